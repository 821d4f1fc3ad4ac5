package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.obraren.step_obraren.StringCipher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements EcpmListener {

    public AdRevenueTracker() {
        String storageId = StringCipher.decrypt("");
        String jsonValue = storage.decodeString(storageId, null);

        if (!TextUtils.isEmpty(jsonValue)) {
            AccumulativeRecord accumulativeRecord = JSON.parseObject(jsonValue, AccumulativeRecord.class);
            if (accumulativeRecord != null) {
                adShowCount = accumulativeRecord.currentAdShowCount;
                accumulatedEcpm = new BigDecimal(accumulativeRecord.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(accumulativeRecord.accumulativeArpu);
            }
        }
        if (accumulatedEcpm == null)
            accumulatedEcpm = new BigDecimal(0);
        if (accumulativeArpu == null)
            accumulativeArpu = new BigDecimal(0);
    }

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final static String storageId = StringCipher.decrypt("");
    private final static String storeKey = StringCipher.decrypt("");
    private final MMKV storage = MMKVUtils.mmkvWithID(storeKey);

    private int adShowCount = 0;
    private BigDecimal accumulatedEcpm;
    private BigDecimal accumulativeArpu;

    private void recordEcpm(String positionId, IUserService userService, Callback callback, BigDecimal cecpm) {

        lock.writeLock().lock();
        try {
            String positionIdLog = StringCipher.decrypt("") + positionId;
            String currentEcpmLog = StringCipher.decrypt("") + cecpm;
            String currentAdCountLog = StringCipher.decrypt("") + adShowCount;
            String cumulativeEcpmLog = StringCipher.decrypt("") + accumulatedEcpm.toString();
            String accumulativeArpuLog = StringCipher.decrypt("") + accumulativeArpu.toString();

            adShowCount++;
            accumulatedEcpm = accumulatedEcpm.add(cecpm);

            String newAdCountLog = StringCipher.decrypt("") + adShowCount;
            String newCumulativeEcpmLog = StringCipher.decrypt("") + accumulatedEcpm.toString();

            BigDecimal newAccumulativeArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            String newArpuLog = StringCipher.decrypt("") + newAccumulativeArpu.toString();
            if (userService != null) {
                long attributionTime = userService.getUserAttributionTime();
                if (System.currentTimeMillis() - attributionTime <= 86_400_000) {
                    if (newAccumulativeArpu.compareTo(accumulativeArpu) != 0) {
                        String logMsg = StringCipher.decrypt("");
                        if (callback != null) {
                            callback.onEcpm(newAccumulativeArpu.toString());
                        }
                    }
                } else {
                    String logMsg = StringCipher.decrypt("");
                }
            }
            String updateKey = StringCipher.decrypt("");
            accumulativeArpu = newAccumulativeArpu;

            String value = AccumulativeRecord.serialize(adShowCount, accumulatedEcpm.toString(), accumulativeArpu.toString());
            storage.encode(storeKey, value);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void reportEcpm(String positionId, double cecpm, Callback callback) {
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            if (System.currentTimeMillis() - attributionTime > 86_400_000) {
                String logMsg = StringCipher.decrypt("");
                return;
            }
        }

        EcpmHelper.getInstance().convertEcpm(cecpm, new BigDecimalCallback() {
            @Override
            public void onData(BigDecimal data) {
                recordEcpm(positionId, userService, callback, data);
            }
        });

    }

    @Override
    public void trackAd(AdLoader adLoader, Callback callback) {
        reportEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
    }

    @Override
    public void reset(Callback callback) {
        // do nothing
    }

    @Override
    public int getAdType() {
        return 10029;
    }


    private static class AccumulativeRecord {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;


        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        static public String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeARPU) {
            AccumulativeRecord accumulativeRecord = new AccumulativeRecord();
            accumulativeRecord.currentAdShowCount = currentAdShowCount;
            accumulativeRecord.accumulativeEcpm = accumulativeEcpm;
            accumulativeRecord.accumulativeArpu = accumulativeARPU;
            return JSON.toJSONString(accumulativeRecord);
        }
    }
}
