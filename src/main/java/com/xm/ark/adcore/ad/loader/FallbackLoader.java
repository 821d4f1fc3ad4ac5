package com.xm.ark.adcore.ad.loader;

import com.xm.ark.base.utils.thread.ThreadUtils;

/** The group of a worker that takes an ad already loaded (from a pool, or loaded ahead): it is ready at once. */
public class FallbackLoader extends WaterfallLoaderChain {

    private final AdLoader boundLoader;

    private FallbackLoader(AdLoaderConfig config, AdLoader boundLoader) {
        super(config);
        this.boundLoader = boundLoader;
    }

    public static AdLoaderStratifyGroup create(AdLoaderConfig config, AdLoader loader) {
        return new FallbackLoader(config, loader);
    }

    @Override
    public void startLoad() {
        // Binds the loaded ad to this worker's session and listener before it becomes the group's
        // loader.
        boundLoader.toEntity(context, worker, workerParams, getSessionId(), listener);
        resetWithLoader(boundLoader);
        fallback = true;
        loaded = true;
        // Posted, so onAdLoaded comes after startLoad returns, as it would with a real load.
        ThreadUtils.runInUIThread(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
