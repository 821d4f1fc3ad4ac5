package com.quavafen.stepaward.module.dialog.signAward;

import com.quavafen.stepaward.base.activity.BaseActivityView;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

public interface SignAwardView extends BaseActivityView {
    void onSignAdUnavailable();

    void showSignAd(SignInShowAdBean signInShowAdBean, boolean z);
}
