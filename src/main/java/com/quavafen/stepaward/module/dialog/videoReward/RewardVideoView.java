/*
 * View contract the reward-video presenter calls back once a reward is granted.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import com.quavafen.stepaward.base.activity.BaseActivityView;

public interface RewardVideoView extends BaseActivityView {
    void onRewardGranted();
}
