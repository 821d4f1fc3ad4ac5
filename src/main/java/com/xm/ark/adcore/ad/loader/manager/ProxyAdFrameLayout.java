/*
 * Records the screen position where each touch on a wrapped ad lifts, passing it to
 * AdActionControl.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Raw coordinates are recorded only on ACTION_UP, and the super call keeps default
        // interception so children still get the event.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            AdActionControl.getInstance().updateClickXY(ev.getRawX(),ev.getRawY());
        }

        return super.onInterceptTouchEvent(ev);
    }
}
