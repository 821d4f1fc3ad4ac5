/*
 * Wraps a single layout resource in a Dialog: the constructor inflates the layout and onCreate
 * installs that same view as the content, so contentView exists, and subclasses can find child
 * views in it, before the dialog is shown. show and dismiss pass through to Dialog but drop any
 * Exception it throws, and onStop sets a stopped flag before delegating.
 */
package com.quavafen.stepaward.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.obraren.stepaward.business.R;

/**
 * 功能：单个layout控件的Dialog
 */
public class LayoutDialog extends Dialog {

    protected View contentView;
    private boolean isStopped;
    private int layoutResId;

    /**
     * Delegates to the three-argument constructor, using the customDialog style as the theme.
     */
    public LayoutDialog(Activity context, @LayoutRes int layout) {
        this(context, R.style.customDialog, layout);
    }

    @Override
    public void dismiss() {
        // An Exception thrown by Dialog.dismiss is caught and dropped, so it never reaches the
        // caller.
        try {
            super.dismiss();
        } catch (Exception e) {
        }

        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    @Override
    protected void onStop() {
        isStopped = true;
        super.onStop();

        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void show() {
        try {
            // As with dismiss, an Exception from Dialog.show is swallowed, so a failed show leaves
            // the dialog silently unshown.
            super.show();
        } catch (Exception ignored) {
        }

        if (java.lang.System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public LayoutDialog(Activity context, @StyleRes int themeResId, @LayoutRes int layout) {
        super(context, themeResId);
        layoutResId = layout;
        // getContext() is the themed context set up by super, so the style applies to the inflated
        // views; with a null parent the view stays unattached until onCreate adds it.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }
}
