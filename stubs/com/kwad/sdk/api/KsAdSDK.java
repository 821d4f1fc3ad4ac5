// Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.kwad.sdk.api;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
