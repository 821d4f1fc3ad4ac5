/*
 * Builds an interstitial ad view. initView, which must be called after construction, asks the
 * style factory for the render of the ad style and lets subclasses wrap it. It then adds the
 * render's container as this view's child, fills it with the ad, and wires the close mark to the
 * listener.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdWorkerParams;

/**
 * A native ad laid out as an interstitial in the style of its ad style number; the ad's network reports it shown
 * and clicked, its close mark closes it.
 */
public class NativeInteractionView2 extends FrameLayout {

    protected final int adStyle;
    protected final AdWorkerParams params;
    protected final NativeAd<?> nativeAd;
    protected final AdLoadListener listener;
    protected int errorClickRate;
    protected int totalCountdownTime;

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd,
                                  AdLoadListener listener) {
        super(context);
        this.adStyle = adStyle;
        this.params = params;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    /**
     * Hook for subclasses to wrap or replace the render; this base version returns it unchanged.
     */
    protected IInteractionAdRender wrapRender(IInteractionAdRender render) {
        return render;
    }

    public void initView() {
        IInteractionAdRender render = wrapRender(NativeAdLayFactory.getInteractionRender(adStyle, getContext(), this,
                nativeAd));
        addView(render.getAdContainer());
        // Filling runs after the container is added, and it also registers the ad's click views.
        render.setNativeDate(nativeAd);
        View close = render.getAdContainer().findViewById(com.xm.ark.R.id.close_btn);
        if (close != null) {
            // A view keeps only one click listener, so this replaces any listener the render set
            // on the same close view while filling, such as BaseFeedRender's remove-from-parent
            // listener. A click then reports closing to the listener instead.
            close.setOnClickListener(v -> listener.onAdClosed());
        }
    }
}
