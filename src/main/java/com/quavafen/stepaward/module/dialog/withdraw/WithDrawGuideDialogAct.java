/*
 * Shows the base page with only the withdraw guide title, passing null so no body text is given to
 * show.
 */
package com.quavafen.stepaward.module.dialog.withdraw;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 提现引导弹窗
 */
public class WithDrawGuideDialogAct extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.withdraw_guide_title, null);
    }
}
