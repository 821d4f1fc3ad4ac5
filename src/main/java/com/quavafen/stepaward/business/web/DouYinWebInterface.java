/*
 * Bridge object exposed to page JavaScript through dsbridge. Each annotated method turns loose
 * JavaScript arguments into a boolean or a string and passes them to the WebPageHost it was built
 * with. Close, reload and keyboard adjustment are posted to the main thread through
 * ThreadDispatcher; the enable calls and setActionButtons run on the thread that makes the
 * JavaScript call. Replies go through action objects that wrap the dsbridge CompletionHandler.
 */
package com.quavafen.stepaward.business.web;

import android.webkit.JavascriptInterface;

import com.obraren.tool.utils.ThreadDispatcher;

import unnamed.AppPrefs;
import wendu.dsbridge.CompletionHandler;

/**
 * 应用网页的 JavaScript 接口 (dsbridge): 网页对所在页面 (WebPageHost) 的要求, 即各项开关、关闭、刷新与标题栏按钮;
 * 以及三个稍后应答的调用: 软键盘弹出时调整页面, 页面回到前台时的回调, 登录 token
 */
public class DouYinWebInterface {

    private final WebPageHost host;

    public DouYinWebInterface(WebPageHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public void enablePullToRefresh(Object enable) {
        // The enable flags are passed on without switching to the main thread, so host
        // implementations should only store them, as SceneSdkWebFragment does.
        host.enablePullToRefresh(isTrue(enable));
    }

    @JavascriptInterface
    public void enableOnBackPressed(Object enable) {
        host.enableOnBackPressed(isTrue(enable));
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(Object enable) {
        host.enableReloadWhenLogin(isTrue(enable));
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(Object enable) {
        host.enableOnResumeOnPause(isTrue(enable));
    }

    @JavascriptInterface
    public void close(Object arg) {
        // close and reload ignore their argument and are posted to the main thread because they
        // act on the activity and the WebView.
        ThreadDispatcher.runOnMainThread(host::close);
    }

    @JavascriptInterface
    public void reload(Object arg) {
        ThreadDispatcher.runOnMainThread(host::reload);
    }

    @JavascriptInterface
    public void setActionButtons(String json) {
        host.setActionButtons(json);
    }

    /**
     * 软键盘弹出时调整页面 (参数为真: 全屏页面), 调整好后应答
     */
    @JavascriptInterface
    public void adjustResize(Object fullScreen, CompletionHandler handler) {
        ThreadDispatcher.runOnMainThread(() -> {
            // attach and the reply run in the same main-thread task, so the page hears back only
            // after the resize handling is in place.
            SoftKeyboardResizer.attach(host.getActivity(), isTrue(fullScreen));
            new ResizeCallbackAction(handler).invoke();
        });
    }

    /**
     * 页面回到前台时应答
     */
    @JavascriptInterface
    public void onPageResume(Object arg, CompletionHandler handler) {
        // The handler is only stored here; it is answered later, when SceneSdkWebFragment.onResume
        // invokes WebCallbackManager's callback.
        WebCallbackManager.INSTANCE.setCallback(new CompletionHandlerNoArgAction(handler));
    }

    /**
     * 以登录 token 应答 (未登录为空)
     */
    @JavascriptInterface
    public void getToken(Object arg, CompletionHandler handler) {
        // Answers at once, on the calling thread, with the cached token.
        new CompletionHandlerStringAction(handler).invoke(AppPrefs.getCachedToken());
    }

    private static boolean isTrue(Object value) {
        // Accepts a Boolean true or any value whose string form is exactly "true": true and "true"
        // pass, while "TRUE", 1 and null all give false.
        return Boolean.TRUE.equals(value) || "true".equals(String.valueOf(value));
    }

    // The answers that the three actions hand on (named as the actions call them)

    static void access$7300(CompletionHandler handler) {
        // Each of these completes the dsbridge handler: the two forms without a value send an
        // empty reply, and the third sends the given string.
        handler.complete();
    }

    static void access$10200(CompletionHandler handler) {
        handler.complete();
    }

    static void access$11200(CompletionHandler handler, String value) {
        handler.complete(value);
    }
}
