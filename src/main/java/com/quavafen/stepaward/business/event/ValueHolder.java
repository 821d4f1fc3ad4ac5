/*
 * Wraps one private int set at construction; the class declares no accessor for it.
 */
package com.quavafen.stepaward.business.event;

public class ValueHolder {

    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
