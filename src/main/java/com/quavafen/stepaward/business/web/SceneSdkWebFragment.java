/*
 * Tab fragment hosting a dsbridge DWebView that loads the URL from its arguments and carries out
 * the page's requests received through DouYinWebInterface. The page can turn on back navigation
 * through history, a reload when the token changes, and scripts run on resume and pause; these
 * flags live in fields read by onResume, onPause and onBackPressed. The token in use when the page
 * loaded is remembered, so onResume can tell whether the login changed.
 */
package com.quavafen.stepaward.business.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.base.fragment.BaseFragment;

import unnamed.AppPrefs;
import wendu.dsbridge.DWebView;

/**
 * 网页 tab 页: 打开 tab 的网址 (主页面放在参数中), 网页经 DouYinWebInterface 要求本页面
 */
public class SceneSdkWebFragment extends BaseFragment implements WebPageHost {

    private DWebView webView;
    private boolean backEnabled;
    private boolean reloadWhenLogin;
    private boolean resumePauseEnabled;
    /**
     * The token seen at the last load or reload; onResume compares it with the cached token.
     */
    private String loadedToken;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new DWebView(requireContext());
        // The bridge object is added before loadUrl, so the page's first script calls can reach
        // it.
        webView.addJavascriptObject(new DouYinWebInterface(this), null);
        loadedToken = AppPrefs.getCachedToken();
        // With no arguments an empty URL is loaded; the argument key comes from StringCipher.
        webView.loadUrl(getArguments() == null ? "" : getArguments().getString(StringCipher.decrypt(""), ""));
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the page loaded with token A, and the cache now holds B; with reload enabled,
        // resuming reloads and records B. TextUtils.equals treats two nulls as equal, so a user
        // who stays logged out causes no reload.
        if (reloadWhenLogin && !TextUtils.equals(loadedToken, AppPrefs.getCachedToken())) {
            reload();
        }
        if (resumePauseEnabled) {
            // Runs only if the page turned on resume/pause calls; the script text comes from
            // StringCipher.
            webView.evaluateJavascript(StringCipher.decrypt(""));
        }
        // The reply stored by DouYinWebInterface.onPageResume is sent and then cleared, so it
        // answers the next resume and not a later one.
        WebCallbackManager.INSTANCE.invokeCallback();
        WebCallbackManager.INSTANCE.clearCallback();
    }

    @Override
    public void onPause() {
        // The pause script runs before super.onPause, while the fragment is still in its resumed
        // state.
        if (resumePauseEnabled) {
            webView.evaluateJavascript(StringCipher.decrypt(""));
        }
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back key; this happens only when the page opted in and the
        // WebView has history, and otherwise the main page handles the key.
        if (backEnabled && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 本页面没有下拉刷新
     */
    @Override
    public void enablePullToRefresh(boolean canRefresh) {
    }

    @Override
    public void enableOnBackPressed(boolean canBack) {
        backEnabled = canBack;
    }

    @Override
    public void enableReloadWhenLogin(boolean canReload) {
        reloadWhenLogin = canReload;
    }

    @Override
    public void enableOnResumeOnPause(boolean canReload) {
        resumePauseEnabled = canReload;
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this tab.
        requireActivity().finish();
    }

    @Override
    public void reload() {
        // Recording the token before reloading keeps onResume from reloading again for the same
        // token.
        loadedToken = AppPrefs.getCachedToken();
        webView.reload();
    }

    /**
     * 本页面没有标题栏
     */
    @Override
    public void setActionButtons(String jsonData) {
    }
}
