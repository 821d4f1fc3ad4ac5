package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.EmptyAdSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad networks in the app, by name, with the params they start with. */
public class AdCoreManager {

    private static final AdCoreManager INSTANCE = new AdCoreManager();

    private final Map<String, AdSource> sources = new ConcurrentHashMap<>();
    private SceneAdParams params;

    public static AdCoreManager getInstance() {
        return INSTANCE;
    }

    public static void init(SceneAdParams params) {
        INSTANCE.params = params;
    }

    public void registerSource(AdSource source) {
        sources.put(source.getSourceType(), source);
    }

    /** The network of an ad platform name; an EmptyAdSource when the app has none of that name. */
    public AdSource getSource(String platform) {
        AdSource source = platform != null ? sources.get(platform) : null;
        return source != null ? source : new EmptyAdSource();
    }

    /** New app keys came with the global config: the networks start again with them. */
    public void loadAppSourceConfig() {
        for (AdSource source : sources.values()) {
            if (source.isReady()) {
                source.init(AdSdkManager.getAppContext(), params);
            }
        }
    }
}
