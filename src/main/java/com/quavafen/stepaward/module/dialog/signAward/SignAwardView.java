package com.quavafen.stepaward.module.dialog.signAward;

import com.quavafen.stepaward.base.activity.BaseActivityView;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;

public interface SignAwardView extends BaseActivityView {
    void onSignAdUnavailable();

    void showSignAd(ZjtxSignInShowAdBean signInShowAdBean, boolean z);
}
