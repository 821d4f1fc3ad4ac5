/*
 * Response bean for a sign-in reward: the streak length, the coins awarded, and a nested step
 * sign-in object with one flag.
 */
package com.quavafen.stepaward.business.net.bean.sign;

/**
 * 签到奖励: 连续签到天数, 奖励金币; 第 7 天另有步数签到信息
 */
public class SignDialogRewardResData {

    private int signCount;
    private int signInAwardCoin;
    /**
     * Stays null unless it is set, so check it for null before reading isNewVer.
     */
    private StepSignInInfo stepSignInInfo;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getSignInAwardCoin() {
        return signInAwardCoin;
    }

    public void setSignInAwardCoin(int signInAwardCoin) {
        this.signInAwardCoin = signInAwardCoin;
    }

    public StepSignInInfo getStepSignInInfo() {
        return stepSignInInfo;
    }

    public void setStepSignInInfo(StepSignInInfo stepSignInInfo) {
        this.stepSignInInfo = stepSignInInfo;
    }

    /**
     * 步数签到信息: 是否新版
     */
    public static class StepSignInInfo {

        /**
         * False until set, so a missing value reads as the old version.
         */
        private boolean newVer;

        public boolean isNewVer() {
            return newVer;
        }

        public void setNewVer(boolean newVer) {
            this.newVer = newVer;
        }
    }
}
