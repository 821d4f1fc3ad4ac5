package com.xm.ark.adcore.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;

import wendu.dsbridge.DWebView;

/**
 * The SDK's web view: set up as WebUtils sets web views up, with the SDK's JavaScript handlers (BaseWebInterface)
 * acting on the page that holds it.
 */
public class SceneSdkWebView extends DWebView {

    private IBaseWebViewContainer container;
    private SceneAdPath adPath;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainer(IBaseWebViewContainer container) {
        this.container = container;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void initWebViewInterface() {
        WebUtils.initWebView(getContext(), this, AdSdkManager.isDebug());
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation goes through WebUtils.handleUrl; returning true keeps the web
                // view from loading the address itself.
                return WebUtils.handleUrl(view.getContext(), url);
            }
        });
        // A null namespace registers the handlers under the bridge's default namespace.
        addJavascriptObject(new BaseWebInterface(getContext(), this, container), null);
    }

    /** Loads the page; with clearHistory, back no longer leads to the pages before it. */
    public void loadWebUrl(String url, boolean clearHistory) {
        // A null address leaves the current page and its history as they are.
        if (url == null) {
            return;
        }
        loadUrl(url);
        if (clearHistory) {
            clearHistory();
        }
    }

    /** Goes back in the page's history: false when there is nothing to go back to. */
    public boolean onBackPress() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
