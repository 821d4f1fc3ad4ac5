/*
 * A Switch whose listener receives the SwitchView itself instead of a CompoundButton. It does this
 * by wrapping the listener before handing it to the platform.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch whose listener is told which SwitchView changed.
 */
public class SwitchView extends Switch {

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads the inherited setter rather than overriding it, since the parameter types
     * differ, so a CompoundButton listener can still be set directly.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // A null listener clears the platform listener. Otherwise the wrapper drops the button
        // argument and passes this view.
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(SwitchView.this, isChecked));
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean isChecked);
    }
}
