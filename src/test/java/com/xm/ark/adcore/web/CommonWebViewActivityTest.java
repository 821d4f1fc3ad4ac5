/*
 * Launches CommonWebViewActivity with an intent carrying a page address and, in one test, a title,
 * then imitates the page's JavaScript by calling the bridge object the web view registered. The
 * tests check the handlers' JSON answers and their effects on screen: action buttons in the bar or
 * in a popup, the script a button evaluates, and finishing the activity. The tests idle the main
 * looper before looking at views a handler changed.
 */
package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import wendu.dsbridge.DWebView;

/** The SDK's web page opens its address, and its page's JavaScript calls reach the SDK's handlers, and back. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void pageOpensItsAddressAndTheBridgeReachesTheHandlers() throws Exception {
        // KEY_HTML is the page address, KEY_TITLE the text for the title bar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_HTML, "file:///android_asset/task.html")
                .putExtra(CommonWebViewActivity.KEY_TITLE, "Tasks");
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class,
                intent).setup();
        CommonWebViewActivity activity = controller.get();
        SceneSdkWebView webView = activity.findViewById(R.id.scenesdk_web_webview);
        // The shadow records the last loaded URL; the activity loads KEY_HTML unchanged.
        assertEquals("file:///android_asset/task.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Tasks", ((TextView) activity.findViewById(R.id.scenesdk_web_title)).getText().toString());

        // Type 0 with one button whose javascript is share().
        String answer = callFromPage(webView, "setActionButtons",
                "{\"data\":{\"type\":0,\"buttons\":[{\"type\":1,\"src\":\"Share\",\"javascript\":\"share()\"}]}}");
        // The handler answers code 0 with null data.
        assertEquals("{\"code\":0,\"data\":null}", answer);
        // Runs the queued main-thread work, so the buttons exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup buttons = activity.findViewById(R.id.scenesdk_web_action_buttons);
        assertEquals(1, buttons.getChildCount());
        assertEquals("Share", ((TextView) buttons.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // A click evaluates the button's script in the page.
        buttons.getChildAt(0).performClick();
        assertEquals("share()", shadowOf(webView).getLastEvaluatedJavascript());

        // The close handler's answer is not checked, only that the activity finishes.
        callFromPage(webView, "close", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsSetAgainUnderMoreRunTheirOwnScripts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_HTML, "file:///android_asset/task.html");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        SceneSdkWebView webView = activity.findViewById(R.id.scenesdk_web_webview);
        // The same bar set twice with type 1: first Share, then Rules.
        callFromPage(webView, "setActionButtons",
                "{\"data\":{\"type\":1,\"buttons\":[{\"type\":1,\"src\":\"Share\",\"javascript\":\"share()\"}]}}");
        callFromPage(webView, "setActionButtons",
                "{\"data\":{\"type\":1,\"buttons\":[{\"type\":1,\"src\":\"Rules\",\"javascript\":\"rules()\"}]}}");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup buttons = activity.findViewById(R.id.scenesdk_web_action_buttons);
        // The bar's first button opens a popup instead of running a script.
        buttons.getChildAt(0).performClick();
        // The popup's content shows the buttons of the later call.
        ViewGroup more = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Rules", ((TextView) more.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // Clicking that button runs its own script, rules().
        more.getChildAt(0).performClick();
        assertEquals("rules()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    /** What the page's script does: _dsbridge.call(name, JSON.stringify({data: ...})). */
    static String callFromPage(DWebView webView, String name, String arg) throws Exception {
        // The object the web view registered under DWebView.BRIDGE_NAME, the one the page's script
        // reaches.
        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        // Found by reflection whatever the bridge's declared type; setAccessible lets invoke work
        // if the class or method is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The handler's answer, as the page's script would get it.
        return (String) call.invoke(bridge, name, arg);
    }
}
