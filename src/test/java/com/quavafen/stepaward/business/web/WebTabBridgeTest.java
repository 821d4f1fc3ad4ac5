/*
 * Checks the JavaScript bridge of a web tab on the main screen. A local server lists one web tab.
 * The test calls the bridge's call method the way the page's script would, then reads the
 * JavaScript the bridge evaluates in reply. The calls read the cached token, register a callback
 * for resume, take over the back press, and close the screen.
 */
package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import unnamed.AppPrefs;
import wendu.dsbridge.DWebView;

/** A web tab of the main screen: its page's JavaScript reaches the app's interface, which asks the page's host. */
@RunWith(RobolectricTestRunner.class)
public class WebTabBridgeTest {

    @After
    public void tearDown() {
        AppPrefs.setCachedToken("");
    }

    /** What the page's script does: _dsbridge.call(name, JSON.stringify({data: ..., _dscbstub: callback})). */
    private static String callFromPage(DWebView webView, String name, String arg) throws Exception {
        // The bridge object registered under DWebView.BRIDGE_NAME is fetched from the shadow, and
        // its call method is found by reflection, because the test has no typed reference to it.
        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        call.setAccessible(true);
        return (String) call.invoke(bridge, name, arg);
    }

    @Test
    public void thePageGetsTheTokenHearsTheResumeAndTakesTheBackPressOnceItAsks() throws Exception {
        // The single tab has type 2; the test then waits for SceneSdkWebFragment to fill the
        // content area.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":[{\"type\":2,\"index\":1,\"title\":\"Web\"}]}")) {
            ServerSetting.pointAt(server.url());
            AppPrefs.setCachedToken("token-1");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            ToolStart.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof SceneSdkWebFragment);
            DWebView page = (DWebView) main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();

            callFromPage(page, "getToken", "{\"_dscbstub\":\"cb1\"}");
            // The reply applies the callback stub to the token as a JSON string: cb1("token-1").
            assertEquals("cb1(\"token-1\")", shadowOf(page).getLastEvaluatedJavascript());

            callFromPage(page, "onPageResume", "{\"_dscbstub\":\"cb2\"}");
            // A pause followed by a resume fires the stored cb2 with no value, evaluated as
            // cb2(null).
            controller.pause().resume();
            assertEquals("cb2(null)", shadowOf(page).getLastEvaluatedJavascript());

            // once the page asks for the back press, it goes back in the page
            shadowOf(page).setCanGoBack(true);
            callFromPage(page, "enableOnBackPressed", "{\"data\":true}");
            // Once the page has taken the back press and can go back, one back press goes back
            // once inside the page and leaves the activity open.
            main.onBackPressed();
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(main.isFinishing());

            callFromPage(page, "close", "{}");
            // Idling the main looper runs any posted work before the test checks that the screen
            // is finishing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isFinishing());
        }
    }
}
