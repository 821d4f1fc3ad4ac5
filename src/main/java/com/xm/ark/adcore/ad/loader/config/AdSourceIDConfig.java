package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed configuration for ad-source appId/appKey/appSecret.
 */
public class AdSourceIDConfig {

    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;

    @JSONField(name = "platform")
    public String platform;

    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "appKey")
    public String appKey;

    @JSONField(name = "appSecretKey")
    public String appSecret;

    @JSONField(name = "bidType")
    public int bidType = BIDDING_MODE_C2S;

    public List<String> toList(){
        List<String> list = new ArrayList<>();
        list.add(appId);
        list.add(appKey);
        list.add(appSecret);

        return list;
    }

    @NonNull
    @Override
    public String toString() {
        return StringCipher.decode("") + platform + "'" +
                StringCipher.decode("") + appId + "'" +
                StringCipher.decode("") + appKey + "'" +
                StringCipher.decode("") + appSecret + "'" +
                StringCipher.decode("") + bidType +
                "}";
    }
}
