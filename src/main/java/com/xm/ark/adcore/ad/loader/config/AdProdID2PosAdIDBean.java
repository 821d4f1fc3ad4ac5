package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Remote mapping between product IDs and ad position IDs.
 */
public class AdProdID2PosAdIDBean {

    /**
     * 产品ID映射到的广告位ID
     */
    @JSONField(name = "positionId")
    public String positionId;
    /**
     * 产品ID
     */
    @JSONField(name = "spaceId")
    public String productID;
}
