package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/** Posted when the global ad config came (null when it failed and none is cached). */
public class GlobalConfigEvent {

    private final GlobalConfigBean config;

    public GlobalConfigEvent(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        // May be null when loading failed and nothing was cached; check before use.
        return config;
    }
}
