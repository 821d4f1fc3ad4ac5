package com.xm.ark.support.functions.coin.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class CoinConfig {

    @Keep
    @JSONField(name ="configName")
    private String configName;
    @Keep
    @JSONField(name ="convertCoin")
    private double convertCoin;
    @Keep
    @JSONField(name ="sysCode")
    private String sysCode;
    @Keep
    @JSONField(name ="withdrawAble")
    private int withdrawAble;

    @Keep
    public String getConfigName() {
        return configName;
    }

    @Keep
    public double getConvertCoin() {
        return convertCoin;
    }

    @Keep
    public String getSysCode() {
        return sysCode;
    }

    @Keep
    public int getWithdrawAble() {
        return withdrawAble;
    }

    @Keep
    public void setConfigName(String configName) {
        this.configName = configName;
    }

    @Keep
    public void setConvertCoin(double convertCoin) {
        this.convertCoin = convertCoin;
    }

    @Keep
    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    @Keep
    public void setWithdrawAble(int withdrawAble) {
        this.withdrawAble = withdrawAble;
    }
}
