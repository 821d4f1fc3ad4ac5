package com.xm.ark.adcore.core.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/** A position config fetched ahead, handed to the worker that loads it. */
public class LoadResultHolder {

    /**
     * Fixed at construction. It may be null, since the constructor does not check it.
     */
    private final PositionConfigBean positionConfig;

    public LoadResultHolder(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }
}
