/*
 * Page side of the sign screen: it takes the reminder state and shows an empty notice, the sign
 * counts or the reward.
 */
package com.quavafen.stepaward.module.sign;

import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

/**
 * 签到页面
 */
public interface SignView {

    void setNotificationEnabled(boolean enabled);

    void showEmptyState();

    void showSignState(SignResponseData data);

    void showSignReward(SignDialogRewardResData data);
}
