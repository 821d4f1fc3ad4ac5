/*
 * Fans each ad event out, first to the target listener and then to each listener in the list, in
 * list order. Events of IAdListener2 reach only the listeners that implement it. A show failure
 * with error info is the exception: it falls back to the plain onAdShowFailed. The list is stored
 * as given, not copied, so later changes by its owner are seen by later events.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ExtraRewardInfo;

import java.util.List;

/** Hands each ad event on to the worker's listener and to the listeners added beside it. */
public class AdEventListener implements IAdListener2 {

    /**
     * Not final, so setTargetListener can swap the worker's listener while the extra listeners
     * stay.
     */
    private IAdListener targetListener;
    private final List<IAdListener> listeners;

    public AdEventListener(IAdListener targetListener, List<IAdListener> listeners) {
        this.targetListener = targetListener;
        this.listeners = listeners;
    }

    public void setTargetListener(IAdListener targetListener) {
        this.targetListener = targetListener;
    }

    /**
     * A null target is skipped and a null list means only the target hears the event. The target
     * always hears an event before the extra listeners.
     */
    private void each(java.util.function.Consumer<IAdListener> event) {
        if (targetListener != null) {
            event.accept(targetListener);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                event.accept(listener);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        each(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        each(l -> l.onAdFailed(msg));
    }

    @Override
    public void onAdClicked() {
        each(IAdListener::onAdClicked);
    }

    @Override
    public void onAdShowed() {
        each(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        each(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdClosed() {
        each(IAdListener::onAdClosed);
    }

    @Override
    public void onVideoFinish() {
        each(IAdListener::onVideoFinish);
    }

    @Override
    public void onRewardFinish() {
        each(IAdListener::onRewardFinish);
    }

    @Override
    public void onSkippedVideo() {
        each(IAdListener::onSkippedVideo);
    }

    @Override
    public void onStimulateSuccess() {
        each(IAdListener::onStimulateSuccess);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        each(l -> {
            // Listeners with only the plain interface still learn that the show failed, though
            // without the error info.
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdShowFailed(errorInfo);
            } else {
                l.onAdShowFailed();
            }
        });
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo info) {
        each(l -> {
            // The plain interface has no extra-reward callback, so its listeners never hear this
            // event.
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdExtraReward(info);
            }
        });
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        // Likewise, plain listeners never hear of a failed stimulate.
        each(l -> {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onStimulateFail(errorInfo);
            }
        });
    }
}
