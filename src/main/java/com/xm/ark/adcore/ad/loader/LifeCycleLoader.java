package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.global.AdSourceType;

/** Ties a shown ad to the page that shows it: when the page is destroyed, the ad is destroyed with it. */
public abstract class LifeCycleLoader {

    private Lifecycle hostLifecycle;
    /**
     * One observer object, so removeObserver takes back exactly what was added.
     */
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public abstract void destroy();

    protected abstract AdSourceType getAdSourceType();

    protected void preDoShow(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            observe(((LifecycleOwner) activity).getLifecycle());
        }
    }

    /** Ads of the given forms stay in the container after the show: they are tied to the container's page. */
    protected void postDoShow(ViewGroup container, int positionType, AdSourceType[] types) {
        // Skips when the ad is already tied to a page by preDoShow or an earlier show, so the
        // first tie holds.
        if (container == null || hostLifecycle != null || !(container.getContext() instanceof LifecycleOwner)) {
            return;
        }
        for (AdSourceType type : types) {
            if (type == getAdSourceType()) {
                observe(((LifecycleOwner) container.getContext()).getLifecycle());
                return;
            }
        }
    }

    protected void removeObserver() {
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
    }

    private void observe(Lifecycle lifecycle) {
        // Drops any earlier page first, so the ad follows only one lifecycle at a time.
        removeObserver();
        hostLifecycle = lifecycle;
        lifecycle.addObserver(hostObserver);
    }
}
