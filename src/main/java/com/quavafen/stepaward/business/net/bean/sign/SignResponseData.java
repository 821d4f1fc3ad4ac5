/*
 * Sign-in status bean with three int fields, read and written through plain getters and setters.
 */
package com.quavafen.stepaward.business.net.bean.sign;

/**
 * 签到信息: 金币状态 (1 可领取), 今日签到次数, 连续签到天数
 */
public class SignResponseData {

    /**
     * Compare the state with 1 rather than testing for nonzero; all three fields read 0 when
     * unset.
     */
    private int coinState;
    /**
     * The count for today is kept apart from the streak held in signCount.
     */
    private int signCountToday;
    private int signCount;

    public int getCoinState() {
        return coinState;
    }

    public void setCoinState(int coinState) {
        this.coinState = coinState;
    }

    public int getSignCountToday() {
        return signCountToday;
    }

    public void setSignCountToday(int signCountToday) {
        this.signCountToday = signCountToday;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
