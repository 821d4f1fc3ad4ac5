package com.quavafen.stepaward.module.dialog.guide.start;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;

public interface UserInfoCallback {
    void onUserInfoLoaded(UserInfo userInfo);
}
