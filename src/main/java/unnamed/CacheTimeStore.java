package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringCipher;

/**
 * 缓存时间的持久化存储
 *
 */


public class CacheTimeStore {

    private final SharePrefenceUtils prefs;

    public CacheTimeStore() {
        prefs = new SharePrefenceUtils(AdSdkManager.getAppContext(), StringCipher.decrypt(""));
    }

    public void setCacheTime(long cacheTime) {
        prefs.putLong(StringCipher.decrypt(""), cacheTime);
        this.cacheTime = cacheTime;
    }

    private long cacheTime = 0L;

    public long getCacheTime() {
        // 内存中的值距当前时间超过 30 秒时才重新从存储读取
        if (System.currentTimeMillis() - cacheTime > 30 * 1000L) {
            cacheTime = prefs.getLong(StringCipher.decrypt(""));
        }

        return cacheTime;
    }

    public long getCacheDuration() {
        return 30 * 1000L;
    }
}
