/*
 * Registers one platform lifecycle callback on the application and forwards four of its events
 * (created, resumed, paused, destroyed) to every listener added through addListener. Started,
 * stopped and save-state events are dropped. Listeners live in a static list, so they receive all
 * later events app-wide. Each call to init registers another forwarder, and each forwarder
 * delivers every event again.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听应用内 Activity 的生命周期, 并分发给注册的回调
 */
public class ActivityTracker {

    public interface LifecycleCallback {
        void onActivityCreated(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onActivityResumed(Activity activity);
    }

    /**
     * Copy-on-write lets a listener be added while an event is being delivered. A loop that is
     * already running sees the list as it was when the loop began.
     */
    private static final List<LifecycleCallback> listeners = new CopyOnWriteArrayList<>();

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (LifecycleCallback listener : listeners) {
                    listener.onActivityCreated(activity);
                }
            }

            // These events are not forwarded, because LifecycleCallback has no methods for them.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (LifecycleCallback listener : listeners) {
                    listener.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (LifecycleCallback listener : listeners) {
                    listener.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (LifecycleCallback listener : listeners) {
                    listener.onActivityDestroyed(activity);
                }
            }
        });
    }

    public static void addListener(LifecycleCallback listener) {
        listeners.add(listener);
    }
}
