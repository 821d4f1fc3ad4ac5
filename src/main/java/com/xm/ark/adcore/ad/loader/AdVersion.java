package com.xm.ark.adcore.ad.loader;

/**
 * The ad networks whose SDK version the SDK reports. None of their SDKs is in the app, so no version and no
 * BuildConfig class is known for any of them.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox, Vloveplay,
    WangMai, YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh, OPPO, VIVO;

    /**
     * Always 0, and both names are always null, so callers must accept that no version is known.
     */
    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return null;
    }

    public String getBuildConfigName() {
        return null;
    }
}
