package com.quavafen.stepaward.business.net.bean.abtest;

/**
 * The A/B test pop-ups answer that ApiRequests.requestAbTestPopups parses: whether the "mine" page pops up, and
 * how many times.
 */
public class ABTestMyViewPopUpsInfo {

    private boolean popUps;
    /**
     * Fields left unset keep their defaults, false and 0.
     */
    private int num;

    public boolean isPopUps() {
        return popUps;
    }

    public void setPopUps(boolean popUps) {
        this.popUps = popUps;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
