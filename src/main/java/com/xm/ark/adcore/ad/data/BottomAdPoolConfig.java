/*
 * Turns the bottom pool's two config lists into typed items. Each config that came becomes a
 * SuccessPositionConfigItem carrying its minCacheAdCount. Each failed config becomes an
 * ErrorPositionConfigItem with a non-null errorMsg. Both kinds get the same subset of fields
 * through copy, and both final lists are filled once, in the constructor.
 */
package com.xm.ark.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/** The bottom pool's configs, split into those that came (with how many ads to keep) and those that failed. */
public class BottomAdPoolConfig {

    public final List<SuccessPositionConfigItem> successItems = new ArrayList<>();
    public final List<ErrorPositionConfigItem> errorItems = new ArrayList<>();

    public BottomAdPoolConfig(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> successConfigs,
                              List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> errorConfigs) {
        // A null input list leaves the matching output list empty rather than null.
        if (successConfigs != null) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : successConfigs) {
                SuccessPositionConfigItem item = new SuccessPositionConfigItem();
                copy(config, item);
                item.minCacheAdCount = config.minCacheAdCount;
                successItems.add(item);
            }
        }
        if (errorConfigs != null) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : errorConfigs) {
                ErrorPositionConfigItem item = new ErrorPositionConfigItem();
                copy(config, item);
                // A null errorMsg becomes "", so isSuccess is false on every error item. Success
                // items keep errorMsg null, so their isSuccess is true.
                item.errorMsg = config.errorMsg != null ? config.errorMsg : "";
                errorItems.add(item);
            }
        }
    }

    /**
     * Copies only these twelve fields. The cache switches, limits and other PositionConfigBean
     * fields stay at their defaults. adConfig and bidConfigs are passed by reference, so the item
     * shares those lists with the source config.
     */
    private static void copy(PositionConfigBean from, BottomAdPoolConfigItem to) {
        to.setAdPositionType(from.getAdPositionType());
        to.setAdPositionTypeName(from.getAdPositionTypeName());
        to.setAdPoolId(from.getAdPoolId());
        to.setAdPoolName(from.getAdPoolName());
        to.setAdPosName(from.getAdPosName());
        to.setVAdPosId(from.getVAdPosId());
        to.setCpAdPosId(from.getCpAdPosId());
        to.setStgId(from.getStgId());
        to.setStgName(from.getStgName());
        to.setIp(from.getIp());
        to.setAdConfig(from.getAdConfig());
        to.setBidConfigs(from.getBidConfigs());
    }

    /** One pool's position config, as the worker that fills the pool loads it. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    /**
     * Only success items carry minCacheAdCount; error items do not have it.
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
