package com.xm.ark.base.beans.wx;

/** The user the SDK's server signed in. */
public class WxUserLoginResult {

    private int mustangUserNum;

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
    }
}
