/*
 * Opens the click-pick tab from the main screen and follows the activity it starts. It then plays
 * two rounds of PickActivity: the bottom side wins the first, and after the play-again button the
 * top side wins the second. The winner is told by the drawable resource in the victory image. The
 * local server is closed before the game screen is created.
 */
package com.quavafen.stepaward.module.fake.clickpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.Screens;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The click-pick game, opened from its tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PickGameTest {

    /**
     * Clicks the button until the given view is visible, at most 40 times. A round that never ends
     * then fails the later asserts instead of looping forever.
     */
    private static void tapUntil(View button, View shown) {
        for (int taps = 0; taps < 40 && shown.getVisibility() != View.VISIBLE; taps++) {
            button.performClick();
        }
    }

    @Test
    public void aRoundIsWonByTheSideThatPushesTheWaveToTheOtherEndAndCanBePlayedAgain() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":[{\"id\":376,\"type\":1,\"index\":1,\"title\":\"Pick\"}]}")) {
            ServerSetting.pointAt(server.url());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A click on the tab fragment's root view starts the game screen.
            ToolStart.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ClickPickFragment);
            ((ClickPickFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).getView().performClick();
        }
        // The game is created from the intent the tab started.
        PickActivity game = Screens.create(Screens.nextStarted());
        View top = game.findViewById(R.id.pick_iv_top_click);
        View bottom = game.findViewById(R.id.pick_iv_bottom_click);
        View victory = game.findViewById(R.id.pick_iv_victory);
        // the round starts two seconds after the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, game.findViewById(R.id.pick_tv_preparation).getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // The top side taps once first, then only the bottom side taps until a winner shows.
        top.performClick();
        tapUntil(bottom, victory);
        assertEquals(View.VISIBLE, game.findViewById(R.id.pick_iv_again).getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
        // The round the bottom side won shows the ic_click_red_victory drawable.
        assertEquals(R.drawable.ic_click_red_victory, shadowOf(((ImageView) victory).getDrawable()).getCreatedFromResId());

        // again: a new round, which the other side wins
        game.findViewById(R.id.pick_iv_again).performClick();
        assertEquals(View.GONE, victory.getVisibility());
        assertEquals(View.VISIBLE, top.getVisibility());
        // In this round only the top side taps, and its win shows the ic_click_blue_victory
        // drawable.
        tapUntil(top, victory);
        assertEquals(R.drawable.ic_click_blue_victory, shadowOf(((ImageView) victory).getDrawable()).getCreatedFromResId());

        // The back button must finish the game screen.
        game.findViewById(R.id.pick_iv_back).performClick();
        assertTrue(game.isFinishing());
    }
}
