package com.xm.ark.support.functions.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;

import androidx.fragment.app.DialogFragment;

import com.xm.ark.support.R;

/**
 * The SDK's dialogs: a dialog fragment whose window can take the rounded white card as its background.
 */
public class BaseDialog extends DialogFragment {

    private boolean cornerBkg;

    /**
     * Call before the dialog starts, as the background is chosen in onStart.
     */
    protected void setCornerBkgEnable() {
        cornerBkg = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or window nothing is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (cornerBkg) {
                getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_fff_cnr12_rec);
            } else {
                // Otherwise transparent, so the layout draws its own background.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
