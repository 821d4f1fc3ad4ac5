package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/** A native ad of a network: its texts and images, and the listener its events go to. */
public abstract class NativeAd<T> {

    /**
     * The network's own ad object, which the subclass getters read.
     */
    protected T data;
    protected IAdListener adListener;

    protected NativeAd(T data, IAdListener adListener) {
        this.data = data;
        this.adListener = adListener;
    }

    /**
     * Replaces the listener. Subclasses that read the field at event time send later events to the
     * new one.
     */
    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public abstract String getSource();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract boolean isIsApp();

    public abstract void unRegisterView();

    /** The ad's own view (its video or template), laid out in place of its images; null when it has none. */
    public View getAdvancedView() {
        return null;
    }

    /** Hands the laid-out ad to its network, which reports it shown once on screen and clicked through the views. */
    public abstract void registerView(ViewGroup container, List<View> clickViews);
}
