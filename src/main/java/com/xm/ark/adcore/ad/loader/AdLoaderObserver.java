/*
 * Runs a bidding chain and a waterfall chain side by side as one layer. It observes the head chain
 * and every layer of the inner chain, and rechecks on the UI thread each time one of them
 * notifies. It reports to the listener once, when both chains are done. The ad then shown is the
 * ready loader with the higher eCPM.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * A position with both bidding and waterfall sources: both load at once; when both are done the loaded ad of the
 * higher eCPM is the one shown.
 */
public class AdLoaderObserver extends WaterfallLoaderChain implements Observer {

    private final AdLoaderChain headGroup;
    private final AdLoaderChain innerGroup;
    /**
     * Several chains notify and settle may run many times, but this flag lets only the first run
     * after both chains are done report.
     */
    private boolean notified;

    public AdLoaderObserver(AdLoaderConfig config, AdLoaderChain headGroup, AdLoaderChain innerGroup) {
        super(config);
        this.headGroup = headGroup;
        this.innerGroup = innerGroup;
        headGroup.addObserver(this);
        // Walks the inner chain through its parent links so that later waterfall layers also wake
        // the observer. The cast expects each parent to be an AdLoaderChain.
        for (AdLoaderStratifyGroup group = innerGroup; group != null; group = group.getParentGroup()) {
            ((AdLoaderChain) group).addObserver(this);
        }
    }

    public AdLoaderStratifyGroup getHeadGroup() {
        return headGroup;
    }

    public AdLoaderStratifyGroup getInnerGroup() {
        return innerGroup;
    }

    @Override
    public void startLoad() {
        loading = true;
        headGroup.startLoad();
        innerGroup.startLoad();
    }

    @Override
    public void update(Observable observable, Object event) {
        // Every check runs on the UI thread, where settle reads and sets the notified flag.
        ThreadUtils.runInUIThread(this::settle, false);
    }

    private void settle() {
        if (notified || !isDone(headGroup) || !isDone(innerGroup)) {
            return;
        }
        notified = true;
        loading = false;
        AdLoader best = findReadyLoader(false);
        loaded = best != null;
        if (listener != null) {
            if (best != null) {
                listener.onAdLoaded();
            } else {
                // When neither chain has a ready ad, the failure is reported with an empty
                // message.
                listener.onAdFailed("");
            }
        }
        worker.reportLoadStats(getSessionId());
    }

    /** A chain is done when it has a ready ad, or when it and all layers after it failed. */
    private static boolean isDone(AdLoaderStratifyGroup group) {
        // Example: inner layers A then B. If A has all failed and B is still loading, the chain is
        // not done; once B has a ready ad, or has also all failed, it is done.
        for (; group != null; group = group.getParentGroup()) {
            if (group.findReadyLoader(false) != null) {
                return true;
            }
            if (!group.isAllFailed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public AdLoader findReadyLoader(boolean consume) {
        AdLoader head = headGroup.findReadyLoader(consume);
        AdLoader inner = innerGroup.findReadyLoader(consume);
        if (head == null) {
            return inner;
        }
        // A tie goes to the head chain. Head 10 and inner 10 gives head; head 8 and inner 12 gives
        // inner.
        return inner == null || head.getEcpm() >= inner.getEcpm() ? head : inner;
    }
}
