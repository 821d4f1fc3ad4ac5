/*
 * Shows the base page with a fixed guide tip title and a body built from the coin extra, formatted
 * as a coin count.
 */
package com.quavafen.stepaward.module.dialog.guide.tip;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 新人奖励提示弹窗: 得到的金币 (isHideText 时不显示)
 */
public class GuideRewardTipDialog extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isHideText is true, null is passed as the text so no body line is built; otherwise
        // a missing coin extra shows as 0.
        show(R.string.guide_tip_title, getIntent().getBooleanExtra("isHideText", false) ? null : getString(R.string.coin_count, getIntent().getIntExtra("coin", 0)));
    }
}
