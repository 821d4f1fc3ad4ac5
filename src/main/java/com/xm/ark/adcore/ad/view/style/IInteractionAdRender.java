package com.xm.ark.adcore.ad.view.style;

/** Lays out a native ad shown as an interstitial. */
public interface IInteractionAdRender extends INativeAdRender {
}
