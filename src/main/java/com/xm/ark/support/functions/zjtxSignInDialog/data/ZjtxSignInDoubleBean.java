package com.xm.ark.support.functions.zjtxSignInDialog.data;

import java.io.Serializable;

/**
 * @description: 签到翻倍信息
 */
public class ZjtxSignInDoubleBean implements Serializable {

    private String coinName;
    private int doubleAwardCoin;

    public String getCoinName() {
        return coinName;
    }

    public int getDoubleAwardCoin() {
        return doubleAwardCoin;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setDoubleAwardCoin(int doubleAwardCoin) {
        this.doubleAwardCoin = doubleAwardCoin;
    }
}
