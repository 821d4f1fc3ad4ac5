package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.appInfo.AppInfoActivity;
import com.quavafen.stepaward.module.aboutus.AboutusActivity;
import com.quavafen.stepaward.module.dialog.autoOpenAd.AutoOpenAdDialogActivity;
import com.quavafen.stepaward.module.dialog.coinAward.CoinAwardDialogActivity;
import com.quavafen.stepaward.module.dialog.countdown.ShowCountdownDialogActivity;
import com.quavafen.stepaward.module.dialog.guide.show.GuideShowRewardDialogActivity;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;
import com.quavafen.stepaward.module.dialog.guide.tip.GuideRewardTipDialog;
import com.quavafen.stepaward.module.dialog.newUser.WheelTipDialogActivity;
import com.quavafen.stepaward.module.dialog.newUser.ad.AdLoadingDialog;
import com.quavafen.stepaward.module.dialog.newUser.redpacket.RedPacketDialog;
import com.quavafen.stepaward.module.dialog.sign.PandaSignInResultDialogActivity;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogActivity;
import com.quavafen.stepaward.module.dialog.sign.SignInResultDialogActivity;
import com.quavafen.stepaward.module.dialog.signAward.SignAwardDialogActivity;
import com.quavafen.stepaward.module.dialog.stepReward.ShowStepRewardDialogActivity;
import com.quavafen.stepaward.module.dialog.videoReward.VideoDialogRewardActivity;
import com.quavafen.stepaward.module.dialog.withdraw.MineWithdrawDialogActivity;
import com.quavafen.stepaward.module.dialog.withdraw.WithDrawGuideDialogAct;
import com.quavafen.stepaward.module.login.LoginActivity;
import com.quavafen.stepaward.module.login.SelectDeviceActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.dialog.PermissionAwardDialogActivity;
import com.quavafen.stepaward.module.redpacket_rain.RedPacketRainActivity;
import com.quavafen.stepaward.module.redpacket_rain.ShowAwardDialogActivity;
import com.quavafen.stepaward.module.setting.SettingActivity;
import com.quavafen.stepaward.module.shortcut.ShortCutActivity;
import com.quavafen.stepaward.module.sign.SignActivity;
import com.quavafen.stepaward.module.withdraw.WithdrawActivity;
import com.quavafen.stepaward.module.withdraw.WithdrawDetailActivity;
import com.quavafen.stepaward.module.withdraw.WithdrawSuccessActivity;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app module's route tables: each path reaches its screen, which shows what the route hands it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRoutesTest {

    @Test
    public void eachPathOfTheAppsTablesResolvesToItsScreen() {
        Object[][] routes = {
                {"/main/AboutusPage", AboutusActivity.class}, {"/main/Dialog/AdLoadingDialog", AdLoadingDialog.class},
                {"/main/Dialog/AutoOpenAdDialog", AutoOpenAdDialogActivity.class},
                {"/main/Dialog/CoinAwardDialog", CoinAwardDialogActivity.class},
                {"/main/Dialog/GuideRewardStartDialog", GuideRewardStartDialog.class},
                {"/main/Dialog/GuideShowRewardDialog", GuideShowRewardDialogActivity.class},
                {"/main/Dialog/GuideTipRewardDialog", GuideRewardTipDialog.class},
                {"/main/Dialog/MineWithdrawDialogActivity", MineWithdrawDialogActivity.class},
                {"/main/Dialog/MineWithdrawDialogActivityB", WithDrawGuideDialogAct.class},
                {"/main/Dialog/PandaSignInResultDialog", PandaSignInResultDialogActivity.class},
                {"/main/Dialog/RedPacketDialog", RedPacketDialog.class},
                {"/main/Dialog/ShowCountdownDialogActivity", ShowCountdownDialogActivity.class},
                {"/main/Dialog/ShowStepRewardDialogActivity", ShowStepRewardDialogActivity.class},
                {"/main/Dialog/SignAwardDialog", SignAwardDialogActivity.class},
                {"/main/Dialog/SignInDialog", SignInDialogActivity.class},
                {"/main/Dialog/SignInResultDialog", SignInResultDialogActivity.class},
                {"/main/Dialog/VideoDialogPage", VideoDialogRewardActivity.class},
                {"/main/Dialog/WheelTipDialogActivity", WheelTipDialogActivity.class},
                {"/main/MainPage", MainActivity.class}, {"/main/SettingPage", SettingActivity.class},
                {"/main/ShortCutActivity", ShortCutActivity.class}, {"/main/SignPage", SignActivity.class},
                {"/account/login", LoginActivity.class}, {"/account/selectDevices", SelectDeviceActivity.class},
                {"/permission/Dialog/CoinAwardDialog", PermissionAwardDialogActivity.class},
                {"/rain/Dialog/CoinAwardDialog", ShowAwardDialogActivity.class}, {"/rain/packet", RedPacketRainActivity.class},
                {"/withdraw/detail", WithdrawDetailActivity.class}, {"/withdraw/page", WithdrawActivity.class},
                {"/withdraw/success", WithdrawSuccessActivity.class},
                {"/web/CommonWebViewPage", CommonWebViewActivity.class}, {"/mine/AppInfoActivity", AppInfoActivity.class},
        };
        for (Object[] route : routes) {
            Postcard postcard = ARouter.getInstance().build((String) route[0]);
            LogisticsCenter.completion(postcard);
            assertEquals((String) route[0], route[1], postcard.getDestination());
        }
    }

    @Test
    public void aPageShowsTheTypedExtrasOfItsRoute() {
        WithdrawSuccessActivity success = Screens.open(ARouter.getInstance().build("/withdraw/success")
                .withString("amount", "1.50").withString("orderNo", "N-7").withLong("time", 86_400_000L));
        assertTrue(Screens.text(success), Screens.text(success).matches("(?s).*1\\.50.*N-7.*1970-01-0[12].*"));

        SignInResultDialogActivity result = Screens.open(ARouter.getInstance().build("/main/Dialog/SignInResultDialog")
                .withInt("rewardCoin", 20).withInt("multiple", 3));
        assertTrue(Screens.text(result), Screens.text(result).contains("+60"));
    }

    @Test
    public void aShortcutOpensItsPageOrElseTheMainScreen() {
        Screens.routeFromThisApplication();
        Robolectric.buildActivity(ShortCutActivity.class).setup();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        Intent withPage = new Intent().putExtra("html", "http://127.0.0.1:1/page");
        Robolectric.buildActivity(ShortCutActivity.class, withPage).setup();
        Intent web = Screens.nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/page", web.getStringExtra(CommonWebViewActivity.KEY_HTML));
    }
}
