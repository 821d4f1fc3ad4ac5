package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Hooks of the application's start: attach at attachBaseContext, preload and init after it.
 */
public interface AppLifecycleProvider extends IProvider {

    void preload();

    /**
     * application is the host's filter of activities excluded from the tool layer's pages.
     */
    void attach(Context base, Context_Provider application);
}
