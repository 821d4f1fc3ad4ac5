package com.obraren.stepaward.push.data;

/**
 * A push message's payload: whether it passes through without opening a page, how its target is opened (0 a
 * route, 1 an SDK launch), and the target.
 */
public class PushMessageInfo {

    private int passThrough;
    private int responseType;
    /**
     * Read as a route when responseType is 0 and as an SDK launch target when it is 1.
     */
    private String responseParams;

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }
}
