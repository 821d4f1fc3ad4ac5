package com.quavafen.stepaward.module.main.view;

import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.List;

public interface MainView {
    void hideLoading();

    void selectTab(int i);

    void showEmpty();

    void showGuide(boolean z);

    void showLoading();

    void showNetworkError();

    void showTabs(List<MainTabBean> list, boolean z);
}
