/*
 * Event wrapping a public int set at construction, which callers can also overwrite directly.
 */
package com.quavafen.stepaward.business.event;

public class IntValueEvent {

    public int value;

    public IntValueEvent(int value) {
        this.value = value;
    }
}
