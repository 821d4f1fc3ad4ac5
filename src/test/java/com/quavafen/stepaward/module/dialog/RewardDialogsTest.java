/*
 * Opens each reward dialog through its ARouter path, as the program does. A local server gives the
 * reward or claim answer, and the dialog is driven by clicks and by moving the main looper's
 * clock. Screens.open and Screens.text open a route and read the title and text, and
 * ToolStart.await waits for answers to arrive. The tear-down clears the cached token and resets
 * the guide's stored flag, so later tests begin logged out as a new user.
 */
package com.quavafen.stepaward.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.Screens;
import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.guide.show.GuideShowRewardDialogActivity;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppPrefs;

/** The reward dialogs, each opened through its route as the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {

    /**
     * A loopback address on port 1, where connections are normally refused, so requests sent there
     * fail.
     */
    private static final String NO_SERVER = "http://127.0.0.1:1/";

    @After
    public void tearDown() {
        AppPrefs.setCachedToken("");
        // the guide's flag (its hidden key) outlives the test in the app's store
        PreferenceUtils.putBoolean2(StringCipher.decrypt("7y/1xKjq99Rd1QJ+wJOXpTrp70C3apVGcUPILsdm60A="), false);
    }

    @Test
    public void theCoinAwardShowsTheCoinsGotOrTheErrorTipWhenThereAreNone() throws Exception {
        // The first server reports 30 coins, so the dialog must come to show +30.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"coinCount\":30}}")) {
            ServerSetting.pointAt(server.url());
            Activity dialog = Screens.open(ARouter.getInstance().build("/main/Dialog/CoinAwardDialog").withString("config", "c"));
            // The dialog fills in only after the server answers, so the test waits before
            // asserting.
            ToolStart.await(() -> Screens.text(dialog).contains("+30"));
            assertTrue(Screens.text(dialog), Screens.text(dialog).contains("+30"));
        }
        // A coin count of zero must show the error tip in place of a coin figure.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"coinCount\":0}}")) {
            ServerSetting.pointAt(server.url());
            // the rain group's award dialog is the same dialog
            Activity dialog = Screens.open(ARouter.getInstance().build("/rain/Dialog/CoinAwardDialog"));
            // The tip is read from its string resource, so the check holds in any locale.
            String tip = dialog.getString(R.string.coin_award_dialog_error_tip);
            ToolStart.await(() -> Screens.text(dialog).contains(tip));
            assertTrue(Screens.text(dialog), Screens.text(dialog).contains(tip));
        }
    }

    @Test
    public void theVideoRewardIsClaimedWithItsRouteValuesAndClosesTheDialog() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{}}")) {
            ServerSetting.pointAt(server.url());
            // The dialog shows the 40 reward coins. The claim it sends is checked below against
            // its last parameter, coin type 2.
            Activity dialog = Screens.open(ARouter.getInstance().build("/main/Dialog/VideoDialogPage")
                    .withInt("rewardCoin", 40).withInt("coinCode", 7).withInt("coinType", 2));
            assertTrue(Screens.text(dialog).contains("+40"));
            dialog.findViewById(R.id.page_action).performClick();
            // The click sends the claim and then finishes the dialog; the test waits for the
            // finish.
            ToolStart.await(dialog::isFinishing);
            assertTrue(dialog.isFinishing());
            // the claim's parameters have hidden, so blank, names: the last, the coin type, stands for them all
            assertEquals("{\"\":{\"\":2}}", server.received.get(server.received.size() - 1).body);
        }
    }

    @Test
    public void aLoggedInNewUserCountsDownToTheGuideRewardWhichMarksTheGuideDone() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{}}")) {
            ServerSetting.pointAt(server.url());
            // no token: no countdown
            GuideRewardStartDialog stranger = Screens.open(ARouter.getInstance().build("/main/Dialog/GuideRewardStartDialog"));
            // Waiting for the first request makes sure this dialog has asked the server before the
            // clock moves.
            ToolStart.await(() -> !server.received.isEmpty());
            // Six seconds is past the five-second countdown, so a countdown that had started would
            // be over, and its button would be visible.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.GONE, stranger.findViewById(R.id.page_action).getVisibility());

            // With a token cached, the same route must now count down.
            AppPrefs.setCachedToken("token-1");
            GuideRewardStartDialog start = Screens.open(ARouter.getInstance().build("/main/Dialog/GuideRewardStartDialog")
                    .withString("reward", "0.3元"));
            TextView countdown = start.findViewById(R.id.page_action);
            ToolStart.await(() -> countdown.getVisibility() == View.VISIBLE);
            // The countdown starts at 5, formatted through guide_start_countdown, and the close
            // button stays hidden meanwhile.
            assertEquals(start.getString(R.string.guide_start_countdown, 5), countdown.getText().toString());
            assertEquals(View.GONE, start.findViewById(R.id.page_close).getVisibility());
            // Six seconds covers the five counted down. After that, the start dialog has finished
            // and started the show dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(start.isFinishing());

            // The show dialog is created from the intent the start dialog started, and it carries
            // the route's reward text 0.3元.
            GuideShowRewardDialogActivity show = Screens.create(Screens.nextStarted());
            assertTrue(Screens.text(show).contains("0.3元"));
            assertFalse(GuideRewardUtils.isFinishGuide());
            // The request count before the click. The click must add exactly one request and mark
            // the guide as done.
            int asked = server.received.size();
            show.findViewById(R.id.page_action).performClick();
            ToolStart.await(show::isFinishing);
            assertEquals(asked + 1, server.received.size());
            assertTrue(GuideRewardUtils.isFinishGuide());
        }
    }

    @Test
    public void theSignAwardOffersToDoubleWhileTheSignInAdIsThere() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{}}")) {
            ServerSetting.pointAt(server.url());
            // The double button appears once the dialog has finished loading, and a click on it
            // hides it again.
            Activity dialog = Screens.open(ARouter.getInstance().build("/main/Dialog/SignAwardDialog"));
            View twice = dialog.findViewById(R.id.page_action);
            ToolStart.await(() -> twice.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, twice.getVisibility());
            twice.performClick();
            // After the click the button must go back to GONE.
            ToolStart.await(() -> twice.getVisibility() == View.GONE);
            assertEquals(View.GONE, twice.getVisibility());
        }
    }

    @Test
    public void theCountdownDialogCountsToItsEndAndClosesWithItsScreen() {
        // A countdown of 3000 ms. The dialog is shown by the host activity, so it is read through
        // ShadowDialog, not Screens.text.
        Activity host = Screens.open(ARouter.getInstance().build("/main/Dialog/ShowCountdownDialogActivity")
                .withLong("countdownTime", 3000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Four seconds passes the three-second countdown, after which both the dialog and its host
        // must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void theStepRewardsVideoThatFailsToLoadClosesTheDialog() {
        // With no reachable server, the video's load fails.
        ServerSetting.pointAt(NO_SERVER);
        Activity host = Screens.open(ARouter.getInstance().build("/main/Dialog/ShowStepRewardDialogActivity")
                .withInt("code", 3000).withInt("type", 1).withString("coinId", "task-1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping the watch-video button starts the load. Its failure must dismiss the dialog and
        // finish the host.
        dialog.findViewById(R.id.watch_video_btn).performClick();
        ToolStart.await(host::isFinishing);
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }
}
