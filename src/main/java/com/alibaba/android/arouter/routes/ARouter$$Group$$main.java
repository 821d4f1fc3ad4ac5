/*
 * Fills the caller's route table with every route of the main group: twenty-two activity routes,
 * most of them dialog screens under /main/Dialog/, plus one provider, MainService. Each entry
 * pairs a mixed-case key with a RouteMeta that holds the lower-cased path, the group main, the
 * target class and an optional map from extra names to integer type codes. Routes without extras
 * pass null instead of a map. Every entry uses the same priority, -1, and Integer.MIN_VALUE as its
 * last argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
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
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.setting.SettingActivity;
import com.quavafen.stepaward.module.shortcut.ShortCutActivity;
import com.quavafen.stepaward.module.sign.SignActivity;
import com.quavafen.stepaward.router.MainService;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that take no extras, like this one, pass null as the parameter map rather than an
    // empty map.
    atlas.put("/main/AboutusPage", RouteMeta.build(RouteType.ACTIVITY, AboutusActivity.class, "/main/aboutuspage", "main", null, -1, -2147483648));
    // Each double-brace HashMap is an anonymous subclass whose initializer block runs the puts, so
    // a fresh parameter map is built on every call to loadInto; here all five extras share the
    // code 8.
    atlas.put("/main/Dialog/AdLoadingDialog", RouteMeta.build(RouteType.ACTIVITY, AdLoadingDialog.class, "/main/dialog/adloadingdialog", "main", new HashMap<String, Integer>() {{put("redPacketValue", 8); put("adId", 8); put("adNumType", 8); put("source", 8); put("status", 8); }}, -1, -2147483648));
    atlas.put("/main/Dialog/AutoOpenAdDialog", RouteMeta.build(RouteType.ACTIVITY, AutoOpenAdDialogActivity.class, "/main/dialog/autoopenaddialog", "main", new HashMap<String, Integer>() {{put("config", 8); }}, -1, -2147483648));
    // isMergeCoin has code 0 and config has 8; the rain group declares the same pair with the same
    // codes under its own CoinAwardDialog key, which is a different key and so does not overwrite
    // this one.
    atlas.put("/main/Dialog/CoinAwardDialog", RouteMeta.build(RouteType.ACTIVITY, CoinAwardDialogActivity.class, "/main/dialog/coinawarddialog", "main", new HashMap<String, Integer>() {{put("config", 8); put("isMergeCoin", 0); }}, -1, -2147483648));
    atlas.put("/main/Dialog/GuideRewardStartDialog", RouteMeta.build(RouteType.ACTIVITY, GuideRewardStartDialog.class, "/main/dialog/guiderewardstartdialog", "main", new HashMap<String, Integer>() {{put("reward", 8); put("isKuaishouMedia", 0); }}, -1, -2147483648));
    atlas.put("/main/Dialog/GuideShowRewardDialog", RouteMeta.build(RouteType.ACTIVITY, GuideShowRewardDialogActivity.class, "/main/dialog/guideshowrewarddialog", "main", new HashMap<String, Integer>() {{put("reward", 8); }}, -1, -2147483648));
    // Of the three extras, reward has 8 and coin has 3, while isHideText has 0, the same code as
    // isKuaishouMedia on the start dialog above.
    atlas.put("/main/Dialog/GuideTipRewardDialog", RouteMeta.build(RouteType.ACTIVITY, GuideRewardTipDialog.class, "/main/dialog/guidetiprewarddialog", "main", new HashMap<String, Integer>() {{put("reward", 8); put("isHideText", 0); put("coin", 3); }}, -1, -2147483648));
    atlas.put("/main/Dialog/MineWithdrawDialogActivity", RouteMeta.build(RouteType.ACTIVITY, MineWithdrawDialogActivity.class, "/main/dialog/minewithdrawdialogactivity", "main", null, -1, -2147483648));
    // The key ends in MineWithdrawDialogActivityB but resolves to WithDrawGuideDialogAct, a
    // different class from the route above; the key is a literal, so renaming either class does
    // not change it.
    atlas.put("/main/Dialog/MineWithdrawDialogActivityB", RouteMeta.build(RouteType.ACTIVITY, WithDrawGuideDialogAct.class, "/main/dialog/minewithdrawdialogactivityb", "main", null, -1, -2147483648));
    atlas.put("/main/Dialog/PandaSignInResultDialog", RouteMeta.build(RouteType.ACTIVITY, PandaSignInResultDialogActivity.class, "/main/dialog/pandasigninresultdialog", "main", new HashMap<String, Integer>() {{put("rewardCoin", 3); }}, -1, -2147483648));
    atlas.put("/main/Dialog/RedPacketDialog", RouteMeta.build(RouteType.ACTIVITY, RedPacketDialog.class, "/main/dialog/redpacketdialog", "main", new HashMap<String, Integer>() {{put("redPacketValue", 8); put("ecpm", 8); put("style", 8); }}, -1, -2147483648));
    atlas.put("/main/Dialog/ShowCountdownDialogActivity", RouteMeta.build(RouteType.ACTIVITY, ShowCountdownDialogActivity.class, "/main/dialog/showcountdowndialogactivity", "main", new HashMap<String, Integer>() {{put("countdownTime", 4); }}, -1, -2147483648));
    // The code for a name is set per route: coinId is 8 here but 3 on VideoDialogPage, so changing
    // one entry does not affect the other.
    atlas.put("/main/Dialog/ShowStepRewardDialogActivity", RouteMeta.build(RouteType.ACTIVITY, ShowStepRewardDialogActivity.class, "/main/dialog/showsteprewarddialogactivity", "main", new HashMap<String, Integer>() {{put("coinId", 8); put("code", 3); put("type", 3); put("config", 8); }}, -1, -2147483648));
    atlas.put("/main/Dialog/SignAwardDialog", RouteMeta.build(RouteType.ACTIVITY, SignAwardDialogActivity.class, "/main/dialog/signawarddialog", "main", new HashMap<String, Integer>() {{put("config", 8); }}, -1, -2147483648));
    // webSign has code 0 and enter has 8; enter appears again on the result dialog below with the
    // same code.
    atlas.put("/main/Dialog/SignInDialog", RouteMeta.build(RouteType.ACTIVITY, SignInDialogActivity.class, "/main/dialog/signindialog", "main", new HashMap<String, Integer>() {{put("webSign", 0); put("enter", 8); }}, -1, -2147483648));
    atlas.put("/main/Dialog/SignInResultDialog", RouteMeta.build(RouteType.ACTIVITY, SignInResultDialogActivity.class, "/main/dialog/signinresultdialog", "main", new HashMap<String, Integer>() {{put("jumpType", 3); put("rewardCoin", 3); put("multiple", 3); put("enter", 8); put("jumpUrl", 8); }}, -1, -2147483648));
    // Six extras are declared, the most of any route in this table.
    atlas.put("/main/Dialog/VideoDialogPage", RouteMeta.build(RouteType.ACTIVITY, VideoDialogRewardActivity.class, "/main/dialog/videodialogpage", "main", new HashMap<String, Integer>() {{put("coinType", 3); put("coinId", 3); put("rewardCoin", 3); put("windowName", 8); put("hasShowCloseAd", 0); put("coinCode", 3); }}, -1, -2147483648));
    atlas.put("/main/Dialog/WheelTipDialogActivity", RouteMeta.build(RouteType.ACTIVITY, WheelTipDialogActivity.class, "/main/dialog/wheeltipdialogactivity", "main", new HashMap<String, Integer>() {{put("saPageEnter", 8); }}, -1, -2147483648));
    // The only provider in this group: its parameter map is null, and its RouteType differs from
    // every other entry here.
    atlas.put("/main/IModuleMainService", RouteMeta.build(RouteType.PROVIDER, MainService.class, "/main/imodulemainservice", "main", null, -1, -2147483648));
    // The key is /main/MainPage but the stored path is /main/mainpage; a case-sensitive Map lookup
    // for the lower-cased string would not find this entry.
    atlas.put("/main/MainPage", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainpage", "main", new HashMap<String, Integer>() {{put("tabId", 3); put("tabName", 8); put("subTabId", 3); put("withdraw", 0); }}, -1, -2147483648));
    atlas.put("/main/SettingPage", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingpage", "main", null, -1, -2147483648));
    atlas.put("/main/ShortCutActivity", RouteMeta.build(RouteType.ACTIVITY, ShortCutActivity.class, "/main/shortcutactivity", "main", new HashMap<String, Integer>() {{put("entry", 8); put("shortType", 8); put("html", 8); }}, -1, -2147483648));
    // put replaces an earlier entry with an equal key, but every key in this method is distinct,
    // so all twenty-three entries are added.
    atlas.put("/main/SignPage", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/main/signpage", "main", new HashMap<String, Integer>() {{put("entry", 8); }}, -1, -2147483648));
  }
}
