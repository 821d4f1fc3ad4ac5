package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/** A native ad of a network: its texts and images, and the listener its events go to. */
public abstract class NativeAd<T> {

    protected T data;
    protected IAdListener adListener;

    protected NativeAd(T data, IAdListener adListener) {
        this.data = data;
        this.adListener = adListener;
    }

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
}
