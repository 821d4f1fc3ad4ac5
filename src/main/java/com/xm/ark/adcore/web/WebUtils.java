/*
 * Static helpers for hosting web content in a WebView. handleUrl decides whether a URL stays in
 * the WebView or goes to another activity. initWebView applies a fixed settings profile and
 * records the view in a weakly referenced list, and destroyWebView detaches and destroys a view.
 * fillPlaceholders inserts values into a text after a marker, evaluateJavascript runs a script on
 * a DWebView, postJsEvent forwards a status to the default EventBus, and postJson wraps a payload,
 * posts it and mirrors the call to the analytics helper. The only shared state is the webViews
 * list, which is guarded by the class lock.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.step_obraren.StringCipher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.StatusEvent;

import wendu.dsbridge.DWebView;

public class WebUtils {


    /**
     * Returns false, so the WebView loads the page itself, when url starts with either of the
     * first two prefixes; every other URL returns true. url must be non-null, because these prefix
     * checks run before the null test in isSpecialUrl.
     */
    public static boolean handleUrl(Context context, String url) {
        if (url.startsWith(StringCipher.transformString("")) || url.startsWith(StringCipher.transformString("")))
            return false;
        // Special URLs are reported as handled but nothing is launched for them.
        if (isSpecialUrl(url)) {
            return true;
        }
        try {
            // If the launch fails, for example when no activity matches, the exception is
            // swallowed and the method still returns true.
            context.startActivity(new Intent(StringCipher.transformString(""), Uri.parse(url)));
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Null counts as special, and so do four fixed prefixes; any other URL returns false.
     */
    private static boolean isSpecialUrl(String url) {
        if (url == null) return true;

        if (url.startsWith(StringCipher.transformString(""))) {
            return true;
        }
        if (url.startsWith(StringCipher.transformString(""))) {
            return true;
        }
        if (url.startsWith(StringCipher.transformString(""))) {
            return true;
        }
        if (url.startsWith(StringCipher.transformString(""))) {
            return true;
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webview, boolean debugMode) {
        if (webview == null || context == null) return;
        // The application context is used for getDir, so the database directory does not depend on
        // an Activity's lifetime.
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is static, so it applies to every WebView in the process, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(debugMode);
        }
        webview.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webview.getSettings();
        // When settings are null, the method returns before the view is registered and before
        // interfaces are removed.
        if (settings == null) return;
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is missing, and its path is used as the
        // database path.
        settings.setDatabasePath(appContext.getDir(StringCipher.transformString(""), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);

        WebUtils.registerWebView(webview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJavascriptInterfaces(webview);
    }

    /**
     * Removes three named interfaces only below API 17; on newer levels it does nothing.
     */
    public static void removeJavascriptInterfaces(WebView webview) {
        if (webview != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webview.removeJavascriptInterface(StringCipher.transformString(""));
                webview.removeJavascriptInterface(StringCipher.transformString(""));
                webview.removeJavascriptInterface(StringCipher.transformString(""));
            }

        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) return;
        // Below API 15 the view is not removed from its parent before it is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        webView.removeAllViews();
        // The entry in webViews is not removed here; registerWebView prunes it after the view is
        // collected.
        webView.destroy();
    }

    public static void postJsEvent(int taskType, String finishedStr) {
        // A null text is dropped silently; otherwise subscribers of the default bus receive a
        // StatusEvent.
        if (finishedStr == null) return;
        StatusEvent event = new StatusEvent(taskType, finishedStr);
        EventBus.getDefault().post(event);
    }

    /**
     * 填充占位符
     */
    public static String fillPlaceholders(String text, Object... values) {
        // The text is returned unchanged when it is null or blank, or when values is null.
        if (text == null || TextUtils.isEmpty(text.trim()) || values == null) return text;
        int position = text.indexOf(StringCipher.transformString(""));
        if (position != -1) {
            StringBuffer buffer = new StringBuffer();
            // Only the first marker match is used, and the split falls after its first character.
            // For example, with the match at index 4 in a 10-character text, characters 0 to 4 are
            // kept, then the values, then characters 5 to 9.
            buffer.append(text.substring(0, position + 1));
            int index = 0;
            for (Object value : values) {
                // Null values are skipped without a separator. For values ("a", null, 5) the
                // output is the wrapped "a", one separator, then 5.
                if (value != null) {
                    Object temp = value;
                    if (value instanceof String) {
                        temp = StringCipher.transformString("") + value + StringCipher.transformString("");
                    }
                    if (index == 0) {
                        buffer.append(temp);
                    } else {
                        buffer.append(StringCipher.transformString(""));
                        buffer.append(temp);
                    }
                    index++;
                }

            }
            buffer.append(text.substring(position + 1, text.length()));
            text = buffer.toString();
        }
        return text;
    }

    public static void evaluateJavascript(DWebView webView, String script) {
        try {
            // Null or blank scripts are ignored, and any exception from the bridge is only
            // printed.
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily under the class lock; weak references keep registration from holding views
     * alive.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 以弱引用记录webView，并清除已回收的引用
     */
    public static void registerWebView(WebView webView) {
        if (webView == null) return;
        synchronized (WebUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Stale entries are collected and removed after the loop, because removing them while
            // iterating would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> tmp = new ArrayList<>();
            for (WeakReference<WebView> v : webViews) {
                if (v == null) {
                    tmp.add(v);
                } else if (v.get() == null) {
                    tmp.add(v);
                } else if (v.get() == webView) {
                    // If the view is already registered, the method returns early and the stale
                    // entries found in this pass stay for a later call.
                    return;
                }
            }
            webViews.removeAll(tmp);
            webViews.add(new WeakReference<>(webView));

        }

    }

    /**
     * 以POST方式提交包装后的JSON，并同步给埋点框架
     */
    public static void postJson(WebView webView, String url, JSONObject obj) {
        // The body has two fields set to 0 and obj under a third key; if a put throws, whatever
        // was built so far is still posted.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.transformString(""), 0);
            jsonObject.put(StringCipher.transformString(""), 0);
            jsonObject.put(StringCipher.transformString(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] data = jsonObject.toString().getBytes();
        // webView must be non-null; nothing guards this call.
        webView.postUrl(url, data);
        // The analytics helper receives the same url and bytes that were just posted.
        SensorsDataAutoTrackHelper.   postUrl2(webView,url,data);
    }
}
