/*
 * Checks the app module's ARouter routes. It opens screens through Screens.open and reads their
 * title and text. It also checks that ShortCutActivity starts the web screen named in its html
 * extra, or MainActivity when that extra is absent.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.dialog.sign.SignInResultDialogActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.shortcut.ShortCutActivity;
import com.quavafen.stepaward.module.withdraw.WithdrawSuccessActivity;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app module's routes: a page shows what its route hands it; a shortcut opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRoutesTest {

    @Test
    public void aPageShowsTheTypedExtrasOfItsRoute() {
        WithdrawSuccessActivity success = Screens.open(ARouter.getInstance().build("/withdraw/success")
                .withString("amount", "1.50").withString("orderNo", "N-7").withLong("time", 86_400_000L));
        // The pattern needs the amount, the order number and the date in that order, across lines.
        // 86,400,000 ms is exactly one day after the epoch, so the date is 1970-01-02 in UTC; 01
        // is also allowed for time zones behind UTC.
        assertTrue(Screens.text(success), Screens.text(success).matches("(?s).*1\\.50.*N-7.*1970-01-0[12].*"));

        SignInResultDialogActivity result = Screens.open(ARouter.getInstance().build("/main/Dialog/SignInResultDialog")
                .withInt("rewardCoin", 20).withInt("multiple", 3));
        // 20 reward coins times a multiple of 3 give the +60 on the page.
        assertTrue(Screens.text(result), Screens.text(result).contains("+60"));
    }

    @Test
    public void aShortcutOpensItsPageOrElseTheMainScreen() {
        // ShortCutActivity is built directly, not through Screens.open, so ARouter's context is
        // pointed at this test's application by hand first.
        Screens.routeFromThisApplication();
        Robolectric.buildActivity(ShortCutActivity.class).setup();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // The URL is only compared as an extra on the started intent; the web screen itself is
        // never created here.
        Intent withPage = new Intent().putExtra("html", "http://127.0.0.1:1/page");
        Robolectric.buildActivity(ShortCutActivity.class, withPage).setup();
        Intent web = Screens.nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/page", web.getStringExtra(CommonWebViewActivity.KEY_HTML));
    }
}
