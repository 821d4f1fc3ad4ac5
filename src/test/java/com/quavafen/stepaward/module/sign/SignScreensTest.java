/*
 * Drives the sign-in screens against a LocalServer that gives every request the same canned body,
 * opening pages by ARouter path through Screens.open and counting the requests the server
 * receives. Three tests cover the claim path, the empty state with the reminder switch, and a
 * failing server. The fourth drives SignTimerController on Robolectric's paused main looper: the
 * dialog should open only after three unbroken seconds on the welfare tab, and only once. Each
 * server test points ServerSetting at its own server before opening the page, because the page
 * sends its first request as it opens.
 */
package com.quavafen.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.Screens;
import com.quavafen.stepaward.business.utils.PageStateUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogActivity;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The sign-in page, its dialog form, and the timer that opens the dialog from the welfare tab. */
@RunWith(RobolectricTestRunner.class)
public class SignScreensTest {

    @Test
    public void aClaimableSignInIsClaimedAndItsRewardShown() throws Exception {
        // coinState 1 with an award is the claimable case. The server sends this same body back to
        // the claim and to the refresh as well.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"coinState\":1,\"signCount\":3,"
                + "\"signCountToday\":1,\"signInAwardCoin\":50}}")) {
            ServerSetting.pointAt(server.url());
            SignActivity page = Screens.open(ARouter.getInstance().build("/main/SignPage").withString("entry", "tab"));
            // the info request, the claim, then the state's refresh
            ToolStart.await(() -> server.received.size() == 3);

            // The page's text is the assertion message, so a failure shows what was on screen. The
            // test expects signCount 3 to appear as "3 天" and the award as "+50".
            assertTrue(Screens.text(page), Screens.text(page).contains("3 天") && Screens.text(page).contains("+50"));
        }
    }

    @Test
    public void nothingToClaimShowsTheEmptyStateAndTheReminderSwitchFollowsTheServer() throws Exception {
        // coinState 0 means there is nothing to claim, so no claim request should follow the info
        // request.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"coinState\":0,\"signCount\":2}}")) {
            ServerSetting.pointAt(server.url());
            // Screens.open types the page as SignActivity, so the dialog form is a subclass of it.
            // The instanceof check confirms that this route opened the dialog form.
            SignActivity page = Screens.open(ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "web"));
            assertTrue(page instanceof SignInDialogActivity);
            ToolStart.await(() -> Screens.text(page).contains(page.getString(R.string.sign_empty)));
            assertTrue(Screens.text(page), Screens.text(page).contains(page.getString(R.string.sign_empty)));

            // page_action is the reminder switch. Its label changes only after the server answers,
            // so the new text is awaited instead of being read at once.
            Button remind = page.findViewById(R.id.page_action);
            remind.performClick();
            ToolStart.await(() -> remind.getText().toString().equals(page.getString(R.string.sign_remind_off)));
            assertEquals(page.getString(R.string.sign_remind_off), remind.getText().toString());
            // the info request, no claim, then the reminder's switch
            assertEquals(2, server.received.size());
            // The info request always comes first, so index 1 is the switch's request.
            assertTrue(server.received.get(1).body, server.received.get(1).body.contains("true"));
        }
    }

    @Test
    public void aFailedSignInfoRequestShowsTheEmptyState() throws Exception {
        // Status 500 with an empty body makes the info request fail, and the page should still
        // fall back to the empty state.
        try (LocalServer server = new LocalServer(500, "")) {
            ServerSetting.pointAt(server.url());
            SignActivity page = Screens.open(ARouter.getInstance().build("/main/SignPage").withString("entry", "tab"));
            // The condition also requires a received request, so the empty text is checked after
            // the request was made and not before it.
            ToolStart.await(() -> !server.received.isEmpty() && Screens.text(page).contains(page.getString(R.string.sign_empty)));
            assertTrue(Screens.text(page), Screens.text(page).contains(page.getString(R.string.sign_empty)));
        }
    }

    @Test
    public void theWelfareTabOpensTheSignInDialogAfterThreeSecondsOnceADay() {
        Screens.routeFromThisApplication();
        // These are shared static flags. They are set here to an app in the foreground with no
        // sign page up, so nothing left by an earlier test affects the timer.
        PageStateUtils.isAppVisible = true;
        PageStateUtils.isSignPage = false;
        SignTimerController timer = SignTimerController.getInstance(RuntimeEnvironment.getApplication());
        // getInstance hands out a shared timer, so the tab is hidden first to cancel anything
        // pending from earlier.
        timer.setSignTabVisible(false);

        // leaving the tab before the time stops the timer
        timer.setSignTabVisible(true);
        // Two seconds pass on, then two off: four seconds in all but never three in a row. No
        // start shows that hiding the tab cancels the countdown instead of pausing it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        timer.setSignTabVisible(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        timer.setSignTabVisible(true);
        // Three unbroken seconds on the tab fire the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(SignInDialogActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // Hiding and showing the tab starts a new countdown. The dialog was already shown today,
        // so the next three seconds start nothing.
        timer.setSignTabVisible(false);
        timer.setSignTabVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(Screens.nextStarted());
        // The shared timer is left hidden so no pending start leaks into later tests.
        timer.setSignTabVisible(false);
    }
}
