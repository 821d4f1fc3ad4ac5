/*
 * Page showing the app name and version name, read through utilcode's AppUtils rather than the
 * tool package's AppUtils, and formatted into about_text.
 */
package com.quavafen.stepaward.module.aboutus;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 关于我们: 应用名与版本
 */
public class AboutusActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.about_title, getString(R.string.about_text, AppUtils.getAppName(), AppUtils.getAppVersionName()));
    }
}
