package com.quavafen.stepaward.business.web;

import android.app.Activity;

public interface WebPageHost {

    void enablePullToRefresh(boolean canRefresh);

    void enableOnBackPressed(boolean canBack);

    void enableReloadWhenLogin(boolean canReload);

    void enableOnResumeOnPause(boolean canReload);

    Activity getActivity();

    void close();

    void reload();

    void setActionButtons(String jsonData);
}
