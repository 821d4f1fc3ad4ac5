package com.xm.ark.adcore.core;

/** A listener that stands in front of the listener given by the caller. */
public interface IAdListenerProxy extends IAdListener2 {

    /**
     * The listener this proxy stands in front of, as the caller gave it.
     */
    IAdListener getSourceListener();
}
