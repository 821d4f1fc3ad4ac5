/*
 * Reward page whose action button is relabelled "claim"; tapping it hands off to
 * GuideShowPresenter, and onGuideDismissed, called back through the GuideShowListener interface,
 * finishes the page.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 新人奖励弹窗: 显示奖励 (路由参数 reward); 领取时告知服务器弹窗已展示, 之后关闭
 */
public class GuideShowRewardDialogActivity extends BasePageActivity implements GuideShowListener {

    /**
     * Built during field initialisation, before onCreate, with this activity as its listener.
     */
    private final GuideShowPresenter presenter = new GuideShowPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.guide_show_title, getIntent().getStringExtra("reward"));
        actionButton.setText(R.string.claim);
    }

    @Override
    protected void onAction() {
        // Disabling the button first keeps a second tap from starting another showGuide call while
        // the first is still pending.
        actionButton.setEnabled(false);
        presenter.showGuide();
    }

    @Override
    public void onGuideDismissed() {
        finish();
    }
}
