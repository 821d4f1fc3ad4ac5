package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

/**
 * Placeholder until the sign-in screens come in (issue 7): the main screen tells it whether the welfare tab shows.
 */
public class SignTimerController {

    private static final SignTimerController INSTANCE = new SignTimerController();

    private boolean signTabVisible;

    public static SignTimerController getInstance(Context context) {
        return INSTANCE;
    }

    public void setSignTabVisible(boolean visible) {
        signTabVisible = visible;
    }
}
