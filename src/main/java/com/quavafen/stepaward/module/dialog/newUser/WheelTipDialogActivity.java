/*
 * Shows the base page with only the wheel tip title, passing null so no body text is given to
 * show.
 */
package com.quavafen.stepaward.module.dialog.newUser;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 转盘提示弹窗
 */
public class WheelTipDialogActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.wheel_tip_title, null);
    }
}
