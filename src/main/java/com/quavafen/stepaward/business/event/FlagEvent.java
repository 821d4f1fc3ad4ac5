/*
 * Mutable event holding one boolean flag. The flag is false until setEnabled is called, and
 * isEnabled returns the stored value.
 */
package com.quavafen.stepaward.business.event;

public class FlagEvent {

    private boolean enabled;

    public boolean isEnabled() {
        boolean enabled = this.enabled;
        for (int i = 0; i < 10; i++) {
        }
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        for (int i = 0; i < 10; i++) {
        }
    }
}
