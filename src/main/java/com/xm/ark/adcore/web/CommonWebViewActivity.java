/*
 * onCreate builds the page from its intent. It hides the title bar or sets its title, gives the
 * web view the container and its JavaScript handlers, then loads the address. The anonymous
 * container is how page scripts act on this activity: they can close it, reload it, fill the title
 * bar's buttons, and choose whether back walks the page history. Back, from the back key or the
 * bar's button, first goes back inside the web view, and only when that does not happen does the
 * activity close.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * The SDK's web page: a title bar with the buttons the page sets, over the SDK's web view showing the address it
 * was opened with. Its extras are named as the route table of the web pages names them.
 */
public class CommonWebViewActivity extends Activity {

    /** The address of the page. */
    public static final String KEY_HTML = "html";
    /**
     * The title shown in the bar; an empty or absent value keeps the layout's own text.
     */
    public static final String KEY_TITLE = "title";
    /** Whether the page has its title bar (it has by default). */
    public static final String KEY_WITH_HEAD = "withHead";

    private SceneSdkWebView webView;
    private LinearLayout actionButtons;
    private ActionBarButtonController actionBarButtonController;
    /**
     * True by default, so back first walks the web view's history. Once page scripts turn it off
     * through enableOnBackPressed, back closes the page at once.
     */
    private boolean backInPage = true;

    private final IBaseWebViewContainer container = new IBaseWebViewContainer() {
        @Override
        public void enableOnBackPressed(boolean enable) {
            backInPage = enable;
        }

        @Override
        public ViewGroup getBannerContainer() {
            return null;
        }

        @Override
        public ViewGroup getNativeAdGroup() {
            return null;
        }

        @Override
        public void close() {
            finish();
        }

        @Override
        public void reload() {
            webView.reload();
        }

        @Override
        public void showRewardView(AdModuleExcitationBean bean) {
        }

        @Override
        public void updateTipStatus(int tipStatus) {
        }

        @Override
        public void setActionButtons(String actionButtons) {
            // The buttons arrive as JSON text; a null result, or a list without buttons, leaves
            // the bar as it is.
            ActionBarButtonList list = JSON.parseObject(actionButtons, ActionBarButtonList.class);
            if (list != null && list.getButtons() != null) {
                actionBarButtonController.bindData(list, CommonWebViewActivity.this.actionButtons, webView);
            }
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoadingDialog() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void hideLoadingPage() {
        }

        @Override
        public void enablePullToRefresh(boolean enable) {
        }

        @Override
        public void enableReloadWhenLogin(boolean enable) {
        }

        @Override
        public void enableOnResumeOnPause(boolean enable) {
        }

        @Override
        public void pullToRefresh() {
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void showExitRewardView(AdModuleExcitationBean bean) {
        }

        @Override
        public boolean onBackPressed() {
            // True means the web view went back a page and the activity stays; false lets the
            // activity close.
            return backInPage && webView.onBackPress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_web_activity_common_webview);
        // Defaults to true, so the bar shows unless the intent says false.
        if (!getIntent().getBooleanExtra(KEY_WITH_HEAD, true)) {
            findViewById(R.id.scenesdk_web_title_bar).setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.scenesdk_web_title)).setText(title);
        }
        // The bar's back button takes the same path as the back key.
        findViewById(R.id.scenesdk_web_back).setOnClickListener(v -> onBackPressed());
        actionButtons = findViewById(R.id.scenesdk_web_action_buttons);
        actionBarButtonController = new ActionBarButtonController(this);
        webView = findViewById(R.id.scenesdk_web_webview);
        // Has to come before initWebViewInterface, which hands the container to the page's
        // JavaScript handlers; in the other order they would get null.
        webView.setContainer(container);
        webView.initWebViewInterface();
        // A null address loads nothing and leaves the web view empty.
        webView.loadWebUrl(getIntent().getStringExtra(KEY_HTML), true);
    }

    @Override
    public void onBackPressed() {
        // The container decides first; the activity finishes only when the web view cannot or may
        // not go back.
        if (!container.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing resume and pause on to the WebView restarts and pauses the page's extra
        // processing, such as animations, along with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the button controller before the web view it is bound to is destroyed.
        actionBarButtonController.release();
        WebUtils.destroyWebView(webView);
    }
}
