/*
 * Loads a splash ad into its container and turns each ad outcome into a callback object. A
 * successful load shows the ad at once; being shown runs LaunchAdShowCallback. A load failure, a
 * show failure, a close or a skip tap each run LaunchAdCloseCallback. onAdShown toggles the skip
 * view, and onAdClosed hands off to LaunchAdCallback and finishes. onLaunchAdCallback starts
 * MainActivity from the application context.
 */
package com.quavafen.stepaward.module.lauch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.quavafen.stepaward.module.main.MainActivity;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 开屏广告页: 加载并展示开屏广告, 广告关闭、失败或跳过后进入主页面
 */
public class LaunchAdActivity extends AppCompatActivity {

    private View skipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        skipView = findViewById(R.id.launch_ad_skip);
        // A skip tap goes through the same close callback as the ad events, but passes true where
        // they pass false.
        skipView.setOnClickListener(v -> new LaunchAdCloseCallback(this, true).invoke());

        AdWorkerParams params = new AdWorkerParams();
        // Gives the ad worker the container view that the splash ad is placed in.
        params.setBannerContainer(findViewById(R.id.launch_ad_container));
        AdWorker worker = new AdWorker(this, new SceneAdRequest(StringCipher.decrypt("")), params);
        worker.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Shows as soon as loading succeeds, so nothing waits between load and display.
                worker.show(LaunchAdActivity.this);
            }

            @Override
            public void onAdShowed() {
                new LaunchAdShowCallback(LaunchAdActivity.this, true).invoke();
            }

            @Override
            public void onAdFailed(String msg) {
                new LaunchAdCloseCallback(LaunchAdActivity.this, false).invoke();
            }

            @Override
            public void onAdShowFailed() {
                new LaunchAdCloseCallback(LaunchAdActivity.this, false).invoke();
            }

            @Override
            public void onAdClosed() {
                new LaunchAdCloseCallback(LaunchAdActivity.this, false).invoke();
            }
        });
        // load starts the chain; nothing is shown until onAdLoaded arrives.
        worker.load();
    }

    /**
     * 广告展示后显示跳过按钮
     */
    public void onAdShown(boolean showCountdown) {
        // true shows the skip view and false hides it.
        skipView.setVisibility(showCountdown ? View.VISIBLE : View.GONE);
    }

    /**
     * 广告结束(关闭、失败或跳过): 只进入一次主页面
     */
    public void onAdClosed(boolean showCountdown) {
        // Several outcomes can arrive, such as a close after a skip tap. Once finish has run,
        // isFinishing makes every later call return, so LaunchAdCallback runs at most once per
        // activity.
        if (isFinishing()) {
            return;
        }
        skipView.setVisibility(View.GONE);
        LaunchAdCallback.INSTANCE.invoke();
        finish();
    }

    public static void onLaunchAdCallback() {
        Context context = CommonApp.getInstance();
        // The application context needs FLAG_ACTIVITY_NEW_TASK to start MainActivity.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
