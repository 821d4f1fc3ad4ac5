/*
 * Drives the login page and the settings screens against a local server that answers every test
 * request with one fixed JSON body, then checks the cached token and the requests the server
 * recorded. Each test points ServerSetting at its server before it opens a screen, so the screens'
 * requests land in server.received. The cached token lives in AppPrefs, shared by all tests, so
 * tearDown empties it.
 */
package com.quavafen.stepaward.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.Screens;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.mineSetting.SettingMineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

/** Login, the choice of account, and logout from the settings page and the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Without this, a token stored by one test would still be cached when the next test starts.
     */
    @After
    public void tearDown() {
        AppPrefs.setCachedToken("");
    }

    @Test
    public void aPhoneLoginKeepsTheSessionAndClosesTheLoginPage() throws Exception {
        // The answer's data carries token-2, the value the login should store.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"token\":\"token-2\"}}")) {
            ServerSetting.pointAt(server.url());
            // The style extra is 1 here; the phone and code fields filled below are looked up on
            // this page.
            Activity login = Screens.open(ARouter.getInstance().build("/account/login").withInt("style", 1));
            ((EditText) login.findViewById(R.id.login_phone)).setText("13800000000");
            ((EditText) login.findViewById(R.id.login_code)).setText("1234");
            login.findViewById(R.id.login_by_phone).performClick();
            // The login completes after the click returns, so the test waits for the page to
            // finish before checking.
            ToolStart.await(login::isFinishing);
            assertTrue(login.isFinishing());
            // token-2 can only have come from the server's answer, so this shows the answer was
            // stored.
            assertEquals("token-2", AppPrefs.getCachedToken());
            // The first recorded request must carry the typed code.
            assertTrue(server.received.get(0).body.contains("1234"));
        }
    }

    @Test
    public void aDeviceWithSeveralAccountsOpensTheirChoiceAndOneAccountSignsInAtOnce() throws Exception {
        // isManyUser 1 with two accounts in userMessageDtos: the click should open the choice page
        // instead of finishing.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"isManyUser\":1,\"userMessageDtos\":[{\"id\":1},{\"id\":2}]}}")) {
            ServerSetting.pointAt(server.url());
            Activity login = Screens.open(ARouter.getInstance().build("/account/login"));
            login.findViewById(R.id.login_device).performClick();
            // The click starts another activity; it is built from the next started intent so its
            // content can be checked.
            Activity choice = Screens.create(Screens.nextStarted());
            assertTrue(choice instanceof SelectDeviceActivity);
            // The page's text, also the failure message, must mention 2, from the two accounts in
            // the answer.
            assertTrue(Screens.text(choice), Screens.text(choice).contains("2"));
        }
        // A second server whose answer has isManyUser 0.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"isManyUser\":0}}")) {
            ServerSetting.pointAt(server.url());
            Activity login = Screens.open(ARouter.getInstance().build("/account/login"));
            login.findViewById(R.id.login_device).performClick();
            ToolStart.await(login::isFinishing);
            // while the main switch is on, no login request follows the check
            assertTrue(login.isFinishing());
            // Exactly one request, the device check.
            assertEquals(1, server.received.size());
        }
    }

    @Test
    public void logoutFromTheSettingsPageOrTabEndsTheSession() throws Exception {
        // One tab entry, id 8 titled Settings. The same body answers every request, the logout
        // call included.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":[{\"id\":8,\"type\":1,\"index\":1,\"title\":\"Settings\"}]}")) {
            ServerSetting.pointAt(server.url());
            AppPrefs.setCachedToken("token-1");
            Activity settings = Screens.open(ARouter.getInstance().build("/main/SettingPage"));
            // Counts the requests made while opening the page, so the logout's own request can be
            // told apart.
            int asked = server.received.size();
            settings.findViewById(R.id.page_action).performClick();
            ToolStart.await(settings::isFinishing);
            // The click adds exactly one request.
            assertEquals(asked + 1, server.received.size());
            assertEquals("", AppPrefs.getCachedToken());

            // A fresh token for the second path, through the main screen's tab.
            AppPrefs.setCachedToken("token-2");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The main page is set up asynchronously; wait until its content is the settings
            // fragment built from the id 8 tab.
            ToolStart.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof SettingMineFragment);
            main.findViewById(R.id.page_action).performClick();
            // Logout from the tab also finishes later, so the test polls for the empty token.
            ToolStart.await(() -> AppPrefs.getCachedToken().isEmpty());
            assertEquals("", AppPrefs.getCachedToken());
        }
    }
}
