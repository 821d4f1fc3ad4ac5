package com.xm.ark.support.views.others;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing until a method is overridden.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    /**
     * Subclasses override only the callbacks they need; the rest stay empty.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
