/*
 * Creates ad views from ad content and keeps those that finish setup in a map keyed by view id.
 * createView returns a new AdViewImpl at once but configures, registers and optionally starts it
 * later on the main thread. setContext must be given a non-null context before createView, or
 * createView returns null, and setting it back to null also makes pending setups skip. Destroy,
 * resume, start and mute calls act only on BaseAdView instances and print any failure instead of
 * throwing.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.wrapper.ZkViewSDK;

import java.util.HashMap;
import java.util.Map;

public class AdViewManager {

    /**
     * Holds only views whose deferred setup ran; destroyView removes them by id.
     */
    protected HashMap<String, BaseAdView> views = new HashMap<String, BaseAdView>();

    private Context context;

    public View createView(Activity activity,
                                        String adContent, int payBtnVisibility, int videoCtrlMode,
                                        boolean autoStart, HashMap<ZkViewSDK.KEY, Object> devInfo,
                                        ZkViewSDK.SdkCallback sdkCb,
                                        int type, Map ext,
                                        int adType) {

        if (context == null)
            return null;
        // The view is constructed on the calling thread, before any configuration.
        final BaseAdView newView = new AdViewImpl(activity, context, adType,
                adContent, devInfo, type, ext, sdkCb);
        // Posting defers the work, so the caller gets the view before configure and start have
        // run, even when already on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                try {
                    if (newView != null) {
                        // setContext(null) may run between creation and this point; the returned
                        // view is then never configured, registered or started.
                        if (context == null) {
                            // 已经释放了
                            return;
                        }
                        newView.configure(payBtnVisibility, videoCtrlMode);
                        if (views != null) {
                            views.put(newView.getViewId(), newView);
                        }
                        if (autoStart) {
                            newView.start();
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

        });

        return newView;
    }

    /**
     * Destroys the view before removing its id, so if destroy throws, the entry stays in the map;
     * views that are not BaseAdView are ignored.
     */
    public synchronized void destroyView(View adView) {
        try {
            if (adView != null) {
                if (adView instanceof BaseAdView) {
                    ((BaseAdView) adView).destroy();
                    if (views != null
                            && views
                            .containsKey(((BaseAdView) adView)
                                    .getViewId())) {
                        views.remove(((BaseAdView) adView).getViewId());
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized void resumeView(View adView) {
        try {
            if (adView != null) {
                if (adView instanceof BaseAdView) {
                    ((BaseAdView) adView).resume();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized void startView(View adView) {
        try {
            if (adView != null) {
                if (adView instanceof BaseAdView) {
                    ((BaseAdView) adView).start();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setViewMuted(View adView, boolean flag) {
        try {
            if (adView != null) {
                if (adView instanceof BaseAdView) {
                    ((BaseAdView) adView).setVideoMute(flag);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
