/*
 * Page that hides its action button, loads user info through GuideUserInfoLoader, and once the
 * info arrives starts AdLauncher with three invokers built from this page. handleClose hides the
 * close button, handleValue shows a disabled countdown on the action button, and handleStart opens
 * the reward page and finishes this one. The coroutine scope and the loader are released in
 * onDestroy.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;
import com.quavafen.stepaward.business.ad.AdLauncher;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 新人红包弹窗: 取得用户信息后, 已登录的用户倒数几秒 (此时不能关闭), 然后打开新人奖励弹窗
 */
public class GuideRewardStartDialog extends BasePageActivity implements UserInfoCallback {

    /**
     * MainScope runs on the main thread, so coroutines launched in it can touch views; it is
     * cancelled in onDestroy.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private GuideUserInfoLoader loader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.guide_start_title, getIntent().getStringExtra("reward"));
        actionButton.setVisibility(View.GONE);
        loader = new GuideUserInfoLoader(this, this);
        loader.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        AdLauncher.launchAd(new GuideCloseInvoker(this), new GuideIntegerInvoker(this), new GuideStartInvoker(this), scope);
    }

    public void handleClose() {
        closeButton.setVisibility(View.GONE);
    }

    public void handleValue(Integer seconds) {
        actionButton.setVisibility(View.VISIBLE);
        // The button is visible but disabled, so it cannot be tapped during the countdown; each
        // call formats the text again with the new number of seconds.
        actionButton.setEnabled(false);
        actionButton.setText(getString(R.string.guide_start_countdown, seconds));
    }

    public void handleStart() {
        // The reward extra is passed on unchanged, so the next page shows the same text.
        ARouter.getInstance().build("/main/Dialog/GuideShowRewardDialog")
                .withString("reward", getIntent().getStringExtra("reward")).navigation(this);
        // This page finishes right after navigating, so only the reward page remains.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the scope stops the coroutines launched in it, so none of them keeps running
        // against a destroyed page.
        CoroutineScopeKt.cancel(scope, null);
        loader.destroy();
        super.onDestroy();
    }
}
