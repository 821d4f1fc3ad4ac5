package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.EmptyAdSource;
import com.xm.ark.baiducore.BaiduSource;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.kuaishoucore.KuaiShouSource;
import com.xm.ark.vivocore.VivoSource;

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

    /** Takes the params the networks start with, and registers the networks the app holds. */
    public static void init(SceneAdParams params) {
        INSTANCE.params = params;
        for (AdSource source : new AdSource[]{new CSJSource(), new GDTSource(), new KuaiShouSource(),
                new BaiduSource(), new VivoSource()}) {
            // A source of the same type registered before init is kept, so the app's own
            // registration wins over the default.
            if (!INSTANCE.sources.containsKey(source.getSourceType())) {
                INSTANCE.registerSource(source);
            }
        }
    }

    public void registerSource(AdSource source) {
        // There is one source per type, and a later one replaces the earlier.
        sources.put(source.getSourceType(), source);
    }

    /** The network of an ad platform name; an EmptyAdSource when the app has none of that name. */
    public AdSource getSource(String platform) {
        AdSource source = platform != null ? sources.get(platform) : null;
        // This never returns null: a null or unknown name gives a fresh EmptyAdSource on each
        // call.
        return source != null ? source : new EmptyAdSource();
    }

    /** New app keys came with the global config: the networks start again with them. */
    public void loadAppSourceConfig() {
        for (AdSource source : sources.values()) {
            // Only sources already ready start again, with the params from init, which are null if
            // init was not called.
            if (source.isReady()) {
                source.init(AdSdkManager.getAppContext(), params);
            }
        }
    }
}
