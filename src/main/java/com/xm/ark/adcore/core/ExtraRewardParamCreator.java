package com.xm.ark.adcore.core;

import java.util.Map;

/** Lets the app build the extra data of a reward callback itself. */
public interface ExtraRewardParamCreator {

    /**
     * This builds the callback's extra data as one string from the given params.
     */
    String createParams(Map<String, String> params);
}
