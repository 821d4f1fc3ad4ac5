/*
 * Page that fills the base page's text with this package's version name and the current process
 * name, formatted through app_info_text.
 */
package com.quavafen.stepaward.business.appInfo;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;
import com.quavafen.stepaward.base.utils.AppInfoUtils;

/**
 * 应用信息页面: 版本与进程
 */
public class AppInfoActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The format arguments go in this order: version name first, process name second.
        show(R.string.app_info_title, getString(R.string.app_info_text, AppInfoUtils.getVersionName(this, getPackageName()),
                AppInfoUtils.getCurProcessName(this)));
    }
}
