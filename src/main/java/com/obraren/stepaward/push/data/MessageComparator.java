package com.obraren.stepaward.push.data;

import java.util.Comparator;

/**
 * Orders push messages by the time they came, the newest first.
 */
public class MessageComparator implements Comparator<MessageInfo> {

    @Override
    public int compare(MessageInfo first, MessageInfo second) {
        // Arguments swapped for newest first; Long.compare cannot overflow as subtraction could.
        return Long.compare(second.getTime(), first.getTime());
    }
}
