package com.xm.ark.support.views.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.support.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddCoinDialogTest {

    @After
    public void tearDown() {
        AdTestSupport.stopServer();
    }

    /**
     * The coins-added screen counts up to the amount it is given. (Its open(...) puts the amount and the ad path
     * under the same hidden, blank, extra name, so there the path takes the amount's place.)
     */
    @Test
    public void theCoinDialogShowsItsAmount() throws Exception {
        AdTestSupport.resetAnswers();
        AdTestSupport.startSdk();
        Application app = RuntimeEnvironment.getApplication();
        // Built by hand with EXT_DATA rather than through open(...), for the reason given above,
        // so the amount reaches the dialog.
        Intent intent = new Intent(app, AddCoinDialog.class).putExtra(AddCoinDialog.EXT_DATA, 120);

        AddCoinDialog dialog = Robolectric.buildActivity(AddCoinDialog.class, intent).setup().get();
        // 1800 ms of looper time lets the count-up reach its end value of 120 before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals("120", ((TextView) dialog.findViewById(R.id.tv_add_coin_cash)).getText().toString());
    }
}
