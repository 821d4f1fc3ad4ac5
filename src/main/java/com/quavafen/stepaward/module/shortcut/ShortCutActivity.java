/*
 * Trampoline opened from a home-screen shortcut. It routes through ARouter to the web page with
 * the "html" extra, or to the main page when that extra is null or empty, and then finishes
 * itself.
 */
package com.quavafen.stepaward.module.shortcut;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 桌面快捷方式打开的页面: 带网址 (html) 时打开网页, 否则打开主页面
 */
public class ShortCutActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String html = getIntent().getStringExtra("html");
        if (TextUtils.isEmpty(html)) {
            ARouter.getInstance().build("/main/MainPage").navigation(this);
        } else {
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("html", html).navigation(this);
        }
        // Finishing at once keeps this activity off the back stack, so Back on the routed page
        // does not return here.
        finish();
    }
}
