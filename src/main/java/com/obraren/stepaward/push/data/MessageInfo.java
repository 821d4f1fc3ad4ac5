package com.obraren.stepaward.push.data;

/**
 * A push message kept for showing, with the time it came.
 */
public class MessageInfo {

    /**
     * Arrival time; MessageComparator puts larger values first.
     */
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
