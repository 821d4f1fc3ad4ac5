/*
 * Caches the ad networks' source configs from AdCacheStore in one shared instance. Both init and
 * refresh re-read the store, and lookups go by platform name.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.Map;

/** The ad networks' app ids and keys, as the global config last gave them. */
public class AdSourceIdManager {

    private static final AdSourceIdManager INSTANCE = new AdSourceIdManager();

    /**
     * Volatile so that a refresh on one thread is seen by readers on others. It starts empty, so
     * lookups made before init return null instead of failing.
     */
    private volatile Map<String, AdSourceIDConfig> configs = Collections.emptyMap();

    public static AdSourceIdManager getInstance() {
        return INSTANCE;
    }

    public static void init() {
        refresh();
    }

    public static void refresh() {
        INSTANCE.configs = AdCacheStore.getAdSourceConfigs();
    }

    public AdSourceIDConfig getAdSourceConfig(String platform) {
        // Keys are matched in upper case; for example, "baidu" looks up "BAIDU". A null platform
        // returns null.
        return platform == null ? null : configs.get(platform.toUpperCase());
    }
}
