/*
 * Shows the launch layout, runs LaunchActivityCallback, then finishes at once. onLaunchCallback
 * starts LaunchAdActivity from the application context.
 */
package com.quavafen.stepaward.module.lauch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.CommonApp;

/**
 * 启动页: 显示启动画面, 转到开屏广告页
 */
public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        LaunchActivityCallback.INSTANCE.invoke();
        finish();
    }

    public static void onLaunchCallback() {
        Context context = CommonApp.getInstance();
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // one from it.
        context.startActivity(new Intent(context, LaunchAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
