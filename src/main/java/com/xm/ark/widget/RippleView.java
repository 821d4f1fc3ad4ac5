/*
 * Gives this RelativeLayout the theme's selectableItemBackground as its background, but only when
 * no background came from XML or a style. A background that was given is left as it is.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that shows the platform's ripple when pressed, unless a background is given.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This check runs after super has applied the attributes, so a background from XML or a
        // style takes precedence over the default.
        if (getBackground() == null) {
            // The attribute is resolved against the context's theme, and the TypedArray is
            // recycled once its one drawable has been read.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            setBackground(a.getDrawable(0));
            a.recycle();
        }
    }
}
