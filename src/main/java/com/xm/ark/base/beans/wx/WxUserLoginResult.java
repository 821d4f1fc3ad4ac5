/*
 * Holds the user the SDK's server reports: a user number, two long time values, flags for bound
 * WeChat and Alipay accounts, and the Alipay user id. Unset fields keep Java defaults, 0, false or
 * null. IWxCallback.loginCallback hands it over, and IUserService returns it from getWxUserInfo.
 */
package com.xm.ark.base.beans.wx;

/** The user the SDK's server signed in. */
public class WxUserLoginResult {

    private int mustangUserNum;
    private long ctime;
    private long currentTimeStamp;
    /**
     * Read through isBindWeixinFlag; it is false both when the account is unbound and when the
     * flag was never set.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
