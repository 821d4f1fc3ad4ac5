/*
 * Page that shows only a title: null text hides the text view, and the inherited action and close
 * buttons both finish it.
 */
package com.quavafen.stepaward.module.dialog.autoOpenAd;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 自动打开广告的提示弹窗
 */
public class AutoOpenAdDialogActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.auto_open_ad_title, null);
    }
}
