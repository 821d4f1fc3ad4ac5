package com.xm.ark.adcore.ad.data;

import java.util.List;

/** The positions to load ahead at start, and how many loads may run at once. */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            // A missing id prints as "null", e.g. "a1/null".
            return adPosId + "/" + vAdPosId;
        }
    }
}
