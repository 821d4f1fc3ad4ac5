package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * The configs of the ad pools that are filled ahead of any request: one position config per pool, each for one
 * position type. The high-eCPM pool reads the first two lists, the bottom pool the last two; in each pair the
 * first holds the pools whose config came, the second those whose config failed (with its errorMsg).
 */
public class HighEcpmPositionConfigBean {

    /**
     * Each list is null when not set; BottomAdPoolConfig takes a null list as empty.
     */
    public List<HighEcpmPositionConfigItem> firstPoolConfigs;
    public List<HighEcpmPositionConfigItem> secondPoolConfigs;
    public List<HighEcpmPositionConfigItem> thirdPoolConfigs;
    public List<HighEcpmPositionConfigItem> fourthPoolConfigs;


    /**
     * The config of one pool; bidLimitEcpm is the lowest eCPM a bid must reach to enter it, minCacheAdCount the
     * number of ads the bottom pool keeps of its position type.
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * Boxed, so null when a config gives no limit; minCacheAdCount reads 0 instead.
         */
        public Double bidLimitEcpm;
        public int minCacheAdCount;
    }
}
