package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.xm.ark.base.utils.thread.ThreadUtils;

/** The handlers that the SDK's web pages call from JavaScript: they act on the page that holds the web view. */
public class BaseWebInterface {

    /**
     * The context and web view are kept for the handlers. Each handler acts only through the
     * container.
     */
    private final Context context;
    private final WebView webView;
    private final IBaseWebViewContainer container;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }

    public IBaseWebViewContainer getContainer() {
        return container;
    }

    /** Closes the page. */
    @JavascriptInterface
    public void close(Object arg) {
        // WebView calls JavascriptInterface methods on its own background thread, so UI work is
        // posted to the UI thread. A null container makes the handler do nothing.
        if (container != null) {
            ThreadUtils.runInUIThread(container::close);
        }
    }

    /** Sets the buttons of the page's title bar, given as JSON. */
    @JavascriptInterface
    public void setActionButtons(String json) {
        // The JSON text is passed on unchanged; parsing it is the container's job.
        if (container != null) {
            ThreadUtils.runInUIThread(() -> container.setActionButtons(json));
        }
    }
}
