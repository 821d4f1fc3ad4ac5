package com.quavafen.stepaward.module.mineSetting;

import com.quavafen.stepaward.base.activity.BaseActivityView;

public interface MineSettingView extends BaseActivityView {
    void showError(String str);

    void onSuccess();
}
