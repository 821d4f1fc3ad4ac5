/*
 * Shows the base page with the rewardCoin extra as a coin count and a claim button. A tap on the
 * button disables it and asks VideoRewardPresenter for the reward. The presenter answers through
 * RewardVideoView, and a granted reward closes the page. The presenter is released in onDestroy.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 看视频得奖励的弹窗: 显示奖励金币, 领取按钮请求奖励 (来源 coinCode, 计时类型 coinType), 得到后关闭
 */
public class VideoDialogRewardActivity extends BasePageActivity implements RewardVideoView {

    private VideoRewardPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.video_reward_title, getString(R.string.coin_count, getIntent().getIntExtra("rewardCoin", 0)));
        actionButton.setText(R.string.claim);
        presenter = new VideoRewardPresenter(this, this);
    }

    @Override
    protected void onAction() {
        // Disabled before the request, so further taps cannot send a second claim while it is
        // pending.
        actionButton.setEnabled(false);
        // rewardCoin is read again, so the request carries the amount shown in the text; every
        // missing extra is sent as 0.
        presenter.requestVideoReward(getIntent().getIntExtra("coinCode", 0), getIntent().getIntExtra("rewardCoin", 0),
                getIntent().getIntExtra("coinType", 0));
    }

    @Override
    public void onRewardGranted() {
        // Only a granted reward closes the page.
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
