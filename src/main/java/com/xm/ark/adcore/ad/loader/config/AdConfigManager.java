package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.adcore.ad.controller.GlobalConfigManager;
import com.xm.ark.adcore.ad.controller.AdConfigManager2;
import com.xm.ark.adcore.ad.loader.AdConfigDispatcher;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCoreManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdSourceIdManager;
import unnamed.AnalyticsFacade;
import unnamed.GlobalConfigEvent;
import unnamed.StatisticsReporter;

/**
 * 拉取广告配置信息，缓存广告请求位置映射
 */
public class AdConfigManager {

    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();
    }

    /** 用户配置的广告位ID缓存 */
    private final Map<String, String> remotePositionMap = new HashMap<>();
    /** 本地映射配置缓存 */
    private final Map<String, String> cachedPositionMap = new HashMap<>();

    // Position-specific ad type settings.
    private final Map<Integer, GlobalConfigBean.PositionAdTypeConfig> positionConfigMap = new HashMap<>();

    public List<String> uploadMissPositions;

    /** Percentage used to decide whether to report request statistics; value is 0-100. */
    public int requestRate = 100;

    /** 项目ID **/
    private String projectId;

    /** Tracks whether the remote config has been fetched successfully. */
    private final AtomicBoolean configLoaded = new AtomicBoolean(false);
    /** Tracks whether a fetch is currently in progress. */
    private final AtomicBoolean configRequesting = new AtomicBoolean(false);

    /**
     * Loads mapping entries from assets and stores them in the cache.
     */
    private void loadPositionsFromAssets() {
        // 此方法运行在一个新的线程中，不用开启异步
        String assetMapLoadData = ResourceUtils.readAssets2String(StringCipher.decode(""));
        if (assetMapLoadData == null) {
            return;
        }

        List<AdProdID2PosAdIDBean> items = null;
        try {
            items = JSON.parseArray(assetMapLoadData, AdProdID2PosAdIDBean.class);
        } catch (Exception parseEx) {
            parseEx.printStackTrace();
        }
        if (items == null) {
            return;
        }
        try {
            readWriteLock.writeLock().lock();
            for (int idx = 0; idx < items.size(); idx++) {
                AdProdID2PosAdIDBean entry = items.get(idx);
                cachedPositionMap.put(entry.productID, entry.positionId);
            }
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    private void loadBidType() {
        AdSourceIDConfig config = AdSourceIdManager.getInstance().getAdSourceConfig(StringCipher.decode(""));
        if (config != null) {
            bidType = config.bidType;
        }
    }

    private BigDecimal winPriceRate;
    private BigDecimal lossPriceRate;

    private List<String> unusedSharePoolPositionIds;

    private boolean clientBid;

    public boolean isClientBid() {
        return clientBid;
    }

    private Integer bidType;

    private void applyGlobalConfig(GlobalConfigBean config) {
        if (config != null) {
            uploadMissPositions = config.sourceRequestUploadMissPosition;
            Integer rateValue = config.sourceRequestRate;
            requestRate = rateValue != null ? rateValue : 100;

            GlobalConfigBean.AdFrequencyConfig freqConfig = config.adFrequencyConfig;
            if (freqConfig != null) {
                unusedSharePoolPositionIds = freqConfig.unusedSharePoolPositionList;
                clientBid = freqConfig.clientBid;
            }

            try {
                winPriceRate = new BigDecimal(config.winPrice);
                lossPriceRate = new BigDecimal(config.lossPrice);
            } catch (Exception ignore) {
            }

            String sourceConfig = config.appSourceConfig;

            projectId = config.projectId;


            if (!TextUtils.isEmpty(sourceConfig)) {
                AdCacheStore.saveEncodedAdSourceIds(sourceConfig);
                AdSourceIdManager.refresh();

                // Initialize the SDK with the updated app source loader config.
                try {
                    AdCoreManager.getInstance().loadAppSourceConfig();

                    // Resolve the bid type for the current configuration.
                    loadBidType();
                } catch (Exception e) {
                }
            }

            // Load position config.
            if (config.configs != null && !config.configs.isEmpty()) {
                for (GlobalConfigBean.PositionAdTypeConfig positionAdTypeConfig : config.configs) {
                    positionConfigMap.put(positionAdTypeConfig.adType, positionAdTypeConfig);
                }
            }

            // Dispatch to the loader.
            AdConfigDispatcher.dispatchGlobalConfig(config);


        } else {
            uploadMissPositions = new ArrayList<>();
            requestRate = 100;
        }

        EventBus.getDefault().post(new GlobalConfigEvent(config));
    }

    /**
     * 获取共享池ecpm
     */
    public static Double getShareEcpm(){
        GlobalConfigBean config = AdCacheStore.getGlobalConfig();
        if (config != null) {
            GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = config.adFrequencyConfig;
            if (adFrequencyConfig != null) {
                return adFrequencyConfig.shareEcpm;
            }
        }
        return null;
    }

    /**
     * 广告位映射关系初始化，这里要先用产品ID到广告位一级映射
     */
    private void loadPositionMap() {
        Map<String, String> defaultMap = AdCacheStore.getAdSourceIdMap();

        if (defaultMap != null && !defaultMap.isEmpty()) {
            cachedPositionMap.putAll(defaultMap);
        } else {
            CommonCachedExecutors.runInThread(this::loadPositionsFromAssets);
        }
    }

    /**
     * 全局开关
     */
    public static boolean isShareEnabled() {
        GlobalConfigBean config = AdCacheStore.getGlobalConfig();
        if (config != null) {
            GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = config.adFrequencyConfig;
            if (adFrequencyConfig != null) {
                return adFrequencyConfig.shareStatus;
            }
        }
        return false;
    }

    /** 记录上次请求时间，用于计算是否需要重新请求配置数据 */
    private long lastRequestTime = -1;

    /**
     * 初始化广告源和广告位映射
     */
    public void init() {

        //初始化广告源
        AdSourceIdManager.init();

        loadPositionMap();

        if (AdSdkManager.getSceneAdParams().isEnableProductId()) {

            // 延时拉取productId配置
            ThreadUtils.runInUIThreadDelayed(this::loadProductIds, 3000);
        }
    }

    /**
     * 拉取产品ID到广告位的映射配置
     */
    private void loadProductIds() {
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();

        statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
        AdConfigManager2.getInstance(AdSdkManager.getAppContext())
                .getProdIdMappings(new ICommonRequestListener<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {

                if (!data.isEmpty()) {

                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    statisticsAdBean.setConfigResultCode(0);
                    StatisticsReporter.reportStatistics(statisticsAdBean);

                    // 数据写到缓存
                    try {
                        readWriteLock.writeLock().lock();
                        for (int i = 0; i < data.size(); i++) {
                            AdProdID2PosAdIDBean bean = data.get(i);
                            remotePositionMap.put(bean.productID, bean.positionId);
                        }
                        if (!remotePositionMap.isEmpty()) {
                            cachedPositionMap.clear();
                            AdCacheStore.saveAdSourceIdMap(remotePositionMap);
                        }
                    } finally {
                        readWriteLock.writeLock().unlock();
                    }

                }
            }

            @Override
            public void onFail(String errorMsg) {
                statisticsAdBean.setConfigResultCode(-1);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportStatistics(statisticsAdBean);
            }
        });
    }

    /**
     * 是否允许请求广告
     */
    public boolean isRequestAllowed(String adSourceId) {

        // 距上次刷新超过间隔时间，刷新配置
        if (lastRequestTime >= 0 && SystemClock.elapsedRealtime() - lastRequestTime > 12 * 60 * 60 * 1000) {
            refreshConfig();
        }

        // 在补传名单范围内，直接上报
        if (this.uploadMissPositions != null && uploadMissPositions.contains(adSourceId)) {
            String logTag = StatisticsReporter.logTag;
            String message = adSourceId + StringCipher.decode("");
            return true;
        } else {
            Random random = new Random();
            int percentage = random.nextInt(100);

            System.out.println(percentage);

            String logTag = StatisticsReporter.logTag;
            String message = adSourceId + StringCipher.decode("") + requestRate;

            // 如果数字在上报范围内[0,rate)
            if (percentage < requestRate) {
                String resultTag = StatisticsReporter.logTag;
                String resultMessage = adSourceId + StringCipher.decode("");
                return true;
            } else {
                String resultTag = StatisticsReporter.logTag;
                String resultMessage = adSourceId + StringCipher.decode("");
                return false;
            }
        }
    }

    /** 是否开启bid 缓存机制 **/
    public boolean isBidCacheEnabled() {
        GlobalConfigBean config = AdCacheStore.getGlobalConfig();
        if (config != null) {
            GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = config.adFrequencyConfig;
            if (adFrequencyConfig != null) {
                return adFrequencyConfig.bidCacheStatus;
            }
        }
        return false;
    }

    public String getIp() {
        GlobalConfigBean config = AdCacheStore.getGlobalConfig();
        String ip = "";
        if (config != null) {
            ip = config.ip;
        }
        return ip;
    }

    /**
     * 从产品ID获取广告位ID
     *
     * @param productId 产品ID
     * @return 广告位ID
     */
    public String mapProductToPosition(String productId) {
        try {
            readWriteLock.readLock().lock();

            Map<String, String> currentMap = cachedPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                currentMap = remotePositionMap;
            }

            if (currentMap != null && currentMap.containsKey(productId)) {
                String alternateId = currentMap.get(productId);
                return TextUtils.isEmpty(alternateId) ? productId : alternateId; // 找不到
            }
        } finally {
            readWriteLock.readLock().unlock();
        }
        return productId;// 找不到，直接返回原始productId
    }

    /**
     * 是否是不参与公域池的广告位id
     */
    public boolean isUnusedSharePoolPosition(String adPositionId) {
        if (TextUtils.isEmpty(adPositionId)) {
            return false;
        }
        if (unusedSharePoolPositionIds != null && unusedSharePoolPositionIds.size() > 0) {
            boolean result = unusedSharePoolPositionIds.contains(adPositionId);
            StringCipher.decode("");
            String message = StringCipher.decode("") + adPositionId
                    + StringCipher.decode("") + result;
            return result;
        }
        return false;
    }

    /**
     * 获取获量泄率
     */
    public BigDecimal getWinPriceRate() {
        if (this.winPriceRate == null) {
            this.winPriceRate = BigDecimal.valueOf(1);
        }
        return this.winPriceRate;
    }

    /**
     * 配置是否在请求中
     */
    public boolean isRequesting() {
        return configRequesting.get();
    }

    /**
     * 获取广告类型对应的位置配置。
     *
     * @param adType 广告类型。
     * @return 位置配置。
     */
    public GlobalConfigBean.PositionAdTypeConfig getPositionConfig(int adType) {
        if (positionConfigMap.containsKey(adType)) {
            return positionConfigMap.get(adType);
        }
        return GlobalConfigBean.PositionAdTypeConfig.createDefault();
    }

    /**
     * Project id from the global config.
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * Refresh remote global ad configuration.
     */
    public void refreshConfig() {
        //检查广告配置
        configRequesting.set(true);
        GlobalConfigManager.getInstance(AdSdkManager.getAppContext()).fetchGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onSuccess(GlobalConfigBean globalConfigBean) {
                StringCipher.decode("");
                StringCipher.decode("");

                configLoaded.set(true);
                configRequesting.set(false);

                applyGlobalConfig(globalConfigBean);

                AdCacheStore.saveGlobalConfig(globalConfigBean);
                lastRequestTime = SystemClock.elapsedRealtime();

                GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = globalConfigBean.adFrequencyConfig;
                if (adFrequencyConfig != null) {
                    AnalyticsFacade.report(
                            adFrequencyConfig.freqTime,
                            adFrequencyConfig.freqAdIdCeil,
                            adFrequencyConfig.fillSkipRate,
                            adFrequencyConfig.fillAudience);

                }
            }

            @Override
            public void onFail(String errorInfo) {
                configRequesting.set(false);
                GlobalConfigBean globalConfigBean = AdCacheStore.getGlobalConfig();

                applyGlobalConfig(globalConfigBean);

                // 请求失败，下次还可以继续请求
                lastRequestTime = 0;
            }
        });
    }

    /**
     * 获取漏价泄率
     */
    public BigDecimal getLossPriceRate() {
        if (this.lossPriceRate == null) {
            this.lossPriceRate = BigDecimal.valueOf(1);
        }
        return this.lossPriceRate;
    }

    /**
     * 是否存在该产品ID的广告位映射
     */
    public boolean hasPositionMapping(String productId) {
        try {
            readWriteLock.readLock().lock();

            Map<String, String> currentMap = cachedPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                currentMap = remotePositionMap;
            }

            if (currentMap != null && currentMap.containsKey(productId)) {
                return true;
            }
        } finally {
            readWriteLock.readLock().unlock();
        }
        return false;
    }

    /**
     * 获取快手媒体id
     */
    public String getKsMediaId() {
        GlobalConfigBean config = AdCacheStore.getGlobalConfig();
        String mediaId = "";
        if (config != null) {
            mediaId = config.ksMediaId;
        }
        return mediaId;
    }

    /** Returns the bidding type: 1 for server bid, 2 for client bid. */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        return bidType == null ? AdSourceIDConfig.BIDDING_MODE_S2S : bidType;
    }

    /**
     * Returns whether the global config has been fetched successfully.
     *
     * @return true if the config was loaded.
     */
    public boolean isConfigLoaded() {
        return configLoaded.get();
    }

    public boolean isMergeEnabled() {
        GlobalConfigBean config = AdCacheStore.getGlobalConfig();
        if (config != null) {
            GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = config.adFrequencyConfig;
            if (adFrequencyConfig != null) {
                return adFrequencyConfig.mergeStatus;
            }
        }
        return false;
    }

}
