package com.xm.ark.support.functions.coin.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class OperateCoinInfo {
    @Keep
    @JSONField(name ="actualCoin")
    private double actualCoin;
    @Keep
    @JSONField(name ="coin")
    private double coin;
    @Keep
    @JSONField(name ="totalAdd")
    private double totalAdd;

    public OperateCoinInfo() {
    }

    @Keep
    public double getActualCoin() {
        return actualCoin;
    }

    @Keep
    public double getCoin() {
        return coin;
    }

    @Keep
    public double getTotalAdd() {
        return totalAdd;
    }

    @Keep
    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }

    @Keep
    public void setCoin(double coin) {
        this.coin = coin;
    }

    @Keep
    public void setTotalAdd(double totalAdd) {
        this.totalAdd = totalAdd;
    }
}
