/*
 * Holds the user's coin counts for today and in total as plain ints, both 0 until set;
 * Serializable so it can travel whole.
 */
package com.xm.ark.base.common.account;

import java.io.Serializable;

/**
 * The user's coins: today's and all.
 */
public class CoinBean implements Serializable {

    private int todayCoin;
    private int totalCoin;

    public int getTodayCoin() {
        return todayCoin;
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }
}
