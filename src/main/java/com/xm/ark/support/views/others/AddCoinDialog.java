package com.xm.ark.support.views.others;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.AdTextUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class AddCoinDialog extends BaseActivity implements View.OnClickListener {
    private TextView cashText;
    private TextView countChangeText;
    private TextView countDownText;
    private FrameLayout adContainer;

    private SceneAdPath adPath;
    private AdWorker adWorker;
    private boolean adLoaded;

    public static final String EXT_DATA = StringCipher.decrypt("");
    public static final String EXT_DATA1 = StringCipher.decrypt("");
    public static final String EXT_DATA2 = StringCipher.decrypt("");

    /**
     * 将顶部占位视图的高度设为状态栏高度
     */
    private void adjustStatusBarPadding() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getResources());
        View viewBar = findViewById(R.id.view_bar);
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewBar.setLayoutParams(layoutParams);
    }

    private void initData() {
        Intent intent = getIntent();
        final int addNum = intent.getIntExtra(EXT_DATA, 0);
        final int oldNum = intent.getIntExtra(EXT_DATA1, 0);
        final int fromNum = addNum - oldNum;
        setCashText(String.valueOf(fromNum < 0 ? 0 : fromNum));
        cashText.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCountAnimation(fromNum, addNum);
            }
        }, 200);

        countChangeText.setText(String.format(StringCipher.decrypt(""), oldNum));

        Object obj = intent.getParcelableExtra(StringCipher.decrypt(""));
        if (obj instanceof SceneAdPath) {
            adPath = (SceneAdPath) obj;
        } else {
            adPath = new SceneAdPath();
        }
    }

    private void initView() {
        cashText = findViewById(R.id.tv_add_coin_cash);
        countChangeText = findViewById(R.id.tv_add_count_change_count);
        countDownText = findViewById(R.id.tv_add_coin_count_down);
        adContainer = findViewById(R.id.dialog_gold_coin_change_xmSceneAdContainer);
        AdTextUtils.replacePlaceholdersInView((TextView) findViewById(R.id.tv_add_coin_cash_unit));
        AdTextUtils.replacePlaceholdersInView((TextView) findViewById(R.id.tv_add_count_change_count_unit));

    }

    private void loadAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        SceneAdRequest request = new SceneAdRequest(StringCipher.decrypt(""), adPath);
        adWorker = new AdWorker(this, request, params, new AdLoadListener() {

            @Override
            public void onAdLoaded() {
                adLoaded = true;
                if (adWorker != null) {
                    adWorker.show(AddCoinDialog.this);
                }
            }

            @Override
            public void onAdFailed(String message) {
                ThreadUtils.runInUIThreadDelayed(() -> closeActivity(), 3000);
            }

            @Override
            public void onAdClosed() {
                closeActivity();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                closeActivity();
            }

            private void closeActivity() {
                AddCoinDialog.this.finish();
            }
        });
        adWorker.load();

        ThreadUtils.runInUIThreadDelayed(() -> finishIfAdNotLoaded(), 5000);
    }

    private void finishIfAdNotLoaded() {
        if (!adLoaded) {
            this.finish();
        }
    }

    private void setCashText(String cashNum) {
        if (cashText != null) {
            cashText.setText(cashNum);
        }
    }

    private void onCountUpdate(ValueAnimator animation) {
        setCashText(animation.getAnimatedValue().toString());
    }

    private void startCountAnimation(int from, int to) {
        from = from < 0 || to < 0 ? 0 : from;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(1500);
        animator.addUpdateListener(animation -> {
            onCountUpdate(animation);
        });
        animator.start();
    }


    public static void open(Context context, JSONObject data) {
        if (context == null || data == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AddCoinDialog.class);
        intent.putExtra(EXT_DATA, data.optInt(StringCipher.decrypt("")));
        intent.putExtra(EXT_DATA1, data.optInt(StringCipher.decrypt("")));
        String name = data.optString(StringCipher.decrypt(""));
        String source = data.optString(StringCipher.decrypt(""));
        SceneAdPath adPath = new SceneAdPath(name, source);
        intent.putExtra(StringCipher.decrypt(""), adPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_finish_btn) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_dialog_add_gold_coin_change);
        adjustStatusBarPadding();

        initView();
        initData();
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
        }
    }
}
