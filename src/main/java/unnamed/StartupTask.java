package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.AdSdkManager;

/** The last step of the SDK's start: the ads of the preload list and the pools start loading. */
public class StartupTask {

    public void run(Context context) {
        // The context is unused. Call this once the SDK itself is set up.
        AdSdkManager.preloadAds();
    }
}
