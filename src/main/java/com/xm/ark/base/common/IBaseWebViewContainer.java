/*
 * Lists what a page holding the SDK's web view must do when its JavaScript handlers ask: close,
 * reload, reward views, loading states, refresh and back handling.
 */
package com.xm.ark.base.common;

import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/** The page that holds the SDK's web view: what the page's JavaScript handlers ask of it. */
public interface IBaseWebViewContainer {

    void enableOnBackPressed(boolean enable);

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void close();

    void reload();

    void showRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int tipStatus);

    /**
     * BaseWebInterface passes the page's JSON text here unparsed and on the UI thread, as it does
     * for close.
     */
    void setActionButtons(String actionButtons);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void pullToRefresh();

    void onRefreshComplete();

    void showExitRewardView(AdModuleExcitationBean bean);

    boolean onBackPressed();
}
