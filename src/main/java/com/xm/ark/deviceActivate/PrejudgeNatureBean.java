package com.xm.ark.deviceActivate;

/** The server's prejudgement of the install: whether the user came without a campaign. */
public class PrejudgeNatureBean {

    /**
     * False until set.
     */
    private boolean natureUser;

    public boolean isNatureUser() {
        return natureUser;
    }

    public void setNatureUser(boolean natureUser) {
        this.natureUser = natureUser;
    }
}
