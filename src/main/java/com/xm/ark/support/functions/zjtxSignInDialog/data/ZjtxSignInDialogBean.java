package com.xm.ark.support.functions.zjtxSignInDialog.data;

import java.io.Serializable;

/**
 * @description: 每日提现（自驱）
 */
public class ZjtxSignInDialogBean implements Serializable {

    /**
     * 奖励金币数
     **/
    private int reward;

    /**
     * 签到第X天数
     **/
    private int signDay = 1;

    /**
     * 奖励单位
     **/
    private String rewardUnit;

    /**
     * 当前提现金额（自驱展示）
     **/
    private String rmb;

    /**
     * 金币来源
     **/
    private String coinFrom = "";

    /**
     * 激励页名称
     **/
    private String fromTitle;

    /**
     * 提现页面的名称
     **/
    private String windowName;

    /**
     * 提现红包图
     **/
    private String redPackUrl;
    /**
     * 是否展示限时翻倍
     **/
    private boolean showDouble = false;

    public String getCoinFrom() {
        return coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public String getRedPackUrl() {
        return redPackUrl;
    }

    public int getReward() {
        return reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getRmb() {
        return rmb;
    }

    public int getSignDay() {
        return signDay;
    }

    public String getWindowName() {
        return windowName;
    }

    public boolean isShowDouble() {
        return showDouble;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public boolean showDouble(){
        return showDouble;
    }
}
