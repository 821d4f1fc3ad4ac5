/*
 * Bean holding the number of coins granted; the count is 0 until it is set.
 */
package com.quavafen.stepaward.business.net.bean.coin;

/**
 * 领取金币奖励的结果: 得到的金币数
 */
public class CoinResponseData {

    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
