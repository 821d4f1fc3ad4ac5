package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/** Receives the position config of one ad position. */
public interface LoadListener {

    /**
     * Called instead of onSuccess when the config cannot be had.
     */
    void onFail(int errorCode, String msg);

    void onSuccess(PositionConfigBean positionConfigBean);
}
