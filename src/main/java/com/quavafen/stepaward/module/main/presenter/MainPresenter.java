package com.quavafen.stepaward.module.main.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.ToastUtils2;
import com.quavafen.stepaward.base.utils.ktx.UrlExtKt;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABManager;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.DeviceModeUtils;
import com.quavafen.stepaward.business.utils.RouteDispatcher;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.compass.CompassActivity;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;
import com.quavafen.stepaward.module.fake.clickpick.ClickPickFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.main.model.MainRequests;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.mine.AuroraMineFragment;
import com.quavafen.stepaward.module.mine.DropMineFragment;
import com.quavafen.stepaward.module.mine.FakeMineFragment;
import com.quavafen.stepaward.module.mine.HappyStepMineFragment;
import com.quavafen.stepaward.module.mine.MineFrag;
import com.quavafen.stepaward.module.mine.PocketStepMineFragment;
import com.quavafen.stepaward.module.mine.RainbowMineFragment;
import com.quavafen.stepaward.module.mine.SumMoreStepMineFragment;
import com.quavafen.stepaward.module.mine.TaurusMineFragment;
import com.quavafen.stepaward.module.mineSetting.SettingMineFragment;
import com.quavafen.stepaward.module.steppage.StepFragment;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.gdtcore.apk.GdtApkCheckListener;
import com.xm.ark.gdtcore.apk.GdtApkChecker;
import com.xm.ark.gdtcore.apk.GdtApkType;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.AppPrefs;
import unnamed.AppStartReporter;
import unnamed.IMainPresenter;
import unnamed.TabModuleRegistry;
import com.obraren.tool.utils.ThreadDispatcher;

public class MainPresenter implements IMainPresenter {

    private boolean firstLaunch = true;
    @Nullable
    private MainView view;
    private boolean isDestroyed;
    private final MainCacheDataModel cacheDataModel;
    @Nullable
    private Context context;
    private int mineTabIndex = -1;
    private int fuliTabIndex = -1;
    // 默认为0，在解析后台返回的tab数据后重新赋值
    private int defaultFuLiTabIndex = 0;
    private boolean hasTabs;
    // 是否已经初始化主页面（防止多次初始化）
    private volatile boolean initialized = false;

    public MainPresenter(Context context, MainView view) {
        this.context = context;
        Context applicationContext = context.getApplicationContext();
        cacheDataModel = new MainCacheDataModel(applicationContext);
        this.view = view;
        isDestroyed = false;
    }

    private void showTabList(List tabs) {
        if (isDestroyed) {
            return;
        }

        view.showTabs(tabs, hasTabs);
    }

    private void fetchTabs(boolean showTab, boolean showError) {

        MainRequests.requestMainTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> data) {
                if (null != data && null != cacheDataModel) {
                    cacheDataModel.saveMainTabs(JSON.toJSONString(data));
                }

                if (showError) {
                    showTabsAsync(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                loadCachedTabsAsync();
                if (showTab) {
                    initSdk();
                }
            }

        });

    }

    private void loadCachedTabs() {
        final MainCacheDataModel model = cacheDataModel;
        if (model == null) {
            return;
        }

        String cachedTabString = model.getMainTabs();
        if (TextUtils.isEmpty(cachedTabString)) {
            return;
        }

        try {

            List<MainTabBean> tabs =
                    JSON.parseArray(cachedTabString, MainTabBean.class);
            hasTabs = (tabs != null && tabs.size() > 0);
            showTabsAsync(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTabsAsync(List<MainTabBean> tabs) {
        if (isDestroyed) {
            return;
        }
        ThreadDispatcher.runOnMainThread(() -> showTabList(tabs));
    }

    private void loadCachedTabsAsync() {
        ThreadDispatcher.runOnBackgroundThread(() -> loadCachedTabs());
    }

    private void initSdk() {
        ToastUtils2.show2(context, StringCipher.decrypt(""));
    }

    /**
     * 显示浮窗
     */
    private void showFloatWindow(FloatWindowABManager manager, FloatWindowABBean floatWindowABBean) {
        if (view == null) {
            return;
        }

        if (manager.isSecondGroup(floatWindowABBean)) {
            return;
        }
        ThreadDispatcher.runOnMainThread(() -> applyFloatWindowTimes(manager, floatWindowABBean));
    }

    private void applyFloatWindowTimes(FloatWindowABManager manager, FloatWindowABBean floatWindowABBean) {

        if (manager.isFirstGroup(floatWindowABBean)) {
            view.selectTab(floatWindowABBean.getTimes());
        } else {
            view.showGuide(false);
        }
    }

    @Override
    public void updateBottomTab() {

        if (view == null) {
            return ;
        }

        if (!AppPrefs.getMainEnabled() && !AppPrefs.getCachedEnabled()) {
            view.showNetworkError();
        } else {
            view.showEmpty();
        }
    }

    @Override
    public boolean consumeShowFlag() {
        if (!DeviceModeUtils.isThirdMode()) {
            return false;
        }
        boolean canShow = cacheDataModel.getShowFlag();
        // 读取后立即重置
        cacheDataModel.setShowFlag(false);
        return canShow;
    }

    @Override
    public void handleBackPress() {
        if (isDataReady() && view != null) {
            ((MainActivity) view).finish();
        } else {
            checkApkType();
        }
    }

    @Override
    public boolean shouldOverrideRoute(Context context, int position) {
        return false;
    }

    @Override
    public boolean isDataReady() {
        if (cacheDataModel.isReady()) {
            return true;
        }
        cacheDataModel.markReady();
        return false;
    }

    /**
     * 请求领取新人奖励
     */
    @Override
    public void checkGuideReward() {
        if (AppPrefs.getMainEnabled() || AppPrefs.getCachedEnabled()) {
            return;
        }
        if (!GuideRewardUtils.isFinishGuide()) { //判断是否完成新手引导弹窗的流程
            requestGuide();
        }
    }

    @Override
    public boolean isMineTabType(int type) {
        return type == 5 || type == 6;
    }

    private void requestGuide() {
        view.showLoading();
        MainRequests.requestGuideRewardClaim(new IResponse<GuideRewardInfo>() {
            @Override
            public void onSuccess(GuideRewardInfo data) {
            }

            @Override
            public void onFailure(String code, String message) {
            }

        });
    }

    @Override
    public void loadFloatWindow(String startFrom) {
        if (view == null || context == null) {
            return;
        }

        if (AppPrefs.getMainEnabled() || AppPrefs.getCachedEnabled()) {
            return;
        }

        FloatWindowABManager instance = FloatWindowABManager.getInstance();
        instance.addCallback(floatWindowABBean -> handleFloatWindowFlag(instance, startFrom, floatWindowABBean));
    }

    private void handleFloatWindowFlag(FloatWindowABManager manager, String startFrom, FloatWindowABBean floatWindowABBean) {
        if (manager.isSecondGroup(floatWindowABBean)) {
            return;
        }
        ThreadDispatcher.runOnMainThread(() -> applyFloatWindowFlag(manager, floatWindowABBean, startFrom));
    }

    private void applyFloatWindowFlag(FloatWindowABManager manager, FloatWindowABBean floatWindowABBean, String startFrom) {
        if (!manager.isFirstGroup(floatWindowABBean)) {
            return;
        }

        boolean isBack = !startFrom.equals(StringCipher.decrypt(""));
        view.showGuide(isBack);
    }

    @Override
    public int getFuliTabIndex() {
        return fuliTabIndex;
    }

    @Nullable
    @Override
    public ArrayList<BaseFragment> createTabFragments(@Nullable List<MainTabBean> tabs) {
        ArrayList tabFragments = new ArrayList<>();
        if (tabs == null) {
            return null;
        }

        Collections.sort(tabs, (t1, t2) -> (null != t1 && null != t2 && t1.getIndex() > t2.getIndex()) ? 1 : -1);

        for (int index = 0; index < tabs.size(); index++) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();

            MainTabBean tabBean = tabs.get(index);
            switch (tabBean.getType()) {
                case 1:
                    switch (tabBean.getId()) {
                        case 0:
                            fuliTabIndex = index;
                            // 把默认展开福利的tab选项设置为当前tabIndex
                            defaultFuLiTabIndex = index;
                            fragment = new FuLiFragment();
                            break;
                        case 3:
                            mineTabIndex = index;
                            fragment = new MineFrag();
                            break;
                        case 31:
                            fuliTabIndex = index;
                            fragment = new DynamicFuLiFragment();
                            break;
                        case 5:
                        case 6:
                            fragment = new EmptyFragment();
                            break;
                        case 7:
                            fragment = new StepFragment();
                            break;
                        case 8:
                            mineTabIndex = index;
                            fragment = new SettingMineFragment();
                            break;
                        case 20:
                            mineTabIndex = index;
                            fragment = new FakeMineFragment();
                            break;
                        case 21:
                            fragment = TabModuleRegistry.getInstance().getStepModule().createTab21Fragment();
                            break;
                        case 49:
                            fragment = TabModuleRegistry.getInstance().getSceneModule().createTab49Fragment();
                            break;
                        case 57:
                            fragment = new HappyStepMineFragment();
                            break;
                        case 66:
                            fragment = TabModuleRegistry.getInstance().getSceneModule().createTab66Fragment();
                            break;
                        case 67:
                            fragment = TabModuleRegistry.getInstance().getSceneModule().createTab67Fragment();
                            break;
                        case 68:
                            fragment = new TaurusMineFragment();
                            break;
                        case 77:
                            fragment = TabModuleRegistry.getInstance().getSceneModule().createTab77Fragment();
                            break;
                        case 78:
                            fragment = new DropMineFragment();
                            break;
                        case 82:
                            fragment = new PocketStepMineFragment();
                            break;
                        case 99:
                            fragment = new SumMoreStepMineFragment();
                            break;
                        case 101:
                        case 165:
                            fragment = new AuroraMineFragment();
                            break;
                        case 102:
                            fragment = new RainbowMineFragment();
                            break;
                        case 164:
                            fragment = TabModuleRegistry.getInstance().getToolModule().createTab164Fragment();
                            break;
                        case 267:
                            fragment = TabModuleRegistry.getInstance().getPluginModule().createTab267Fragment();
                            break;
                        case 268:
                            fragment = TabModuleRegistry.getInstance().getPluginModule().createTab268Fragment();
                            break;
                        case 376:
                            fragment = new ClickPickFragment();
                            break;
                        case 377:
                            fragment = new CompassActivity();
                            break;
                        default:
                            break;

                    }
                    break;
                case 2:
                    fragment = new SceneSdkWebFragment();
                    break;
                case 3:
                    break;
                case 4:
                    // 广告tab，不需要嵌入实际页面
                    fragment = new EmptyFragment();
                    break;
                default:
                    break;
            }


            if (fragment != null) {
                bundle.putInt(StringCipher.decrypt(""), tabBean.getId());
                String url = tabBean.getUrl();
                if (context != null) {
                    url = UrlExtKt.appendQuery(url, StringCipher.decrypt("") + (AppUtils.isInstallAlipay(context) ? 1 : 0));
                }
                bundle.putString(StringCipher.decrypt(""), url);
                bundle.putString(StringCipher.decrypt(""), tabBean.getTitle());
                fragment.setArguments(bundle);
                tabFragments.add(fragment);
            }
        }

        return tabFragments;
    }


    @Override
    public void loadFloatWindowAb() {
        if (context == null) {
            return;
        }

        if (AppPrefs.getMainEnabled() || AppPrefs.getCachedEnabled()) {
            return;
        }

        FloatWindowABManager instance = FloatWindowABManager.getInstance();
        instance.init(context);
        instance.addCallback(floatWindowABBean -> {
            // 是否显示浮窗
            showFloatWindow(instance, floatWindowABBean);
        });

    }

    @Override
    public void initMainPage() {
        if (context == null) {
            return ;
        }

        if (initialized) {
            return ;
        }
        initialized = true;

        // 刷新tab
        refreshTabs(false);

        loadRedDotCount();


        // 我的页面弹窗信息
        loadAbTestPopUps();

        AppStartReporter.report();

        loadFloatWindowAb();
    }

    @Override
    public void loadAbTestPopUps() {

        ApiRequests.requestAbTestPopups(new IResponse<ABTestMyViewPopUpsInfo>() {
            @Override
            public void onSuccess(ABTestMyViewPopUpsInfo data) {
                cacheDataModel.savePopUpsInfo(data.isPopUps(), data.getNum());
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }


    @Override
    public boolean handleAdTab(@NonNull MainTabBean tabBean, Context context) {
        if (tabBean != null && tabBean.getType() == 4) {
            try {
                AdSdkManager.openLaunch(context, tabBean.getStyle());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onTabSelected(int index) {
        RouteDispatcher.splashShown = (index == fuliTabIndex);
        RouteDispatcher.videoReady = (index == defaultFuLiTabIndex);
        SignTimerController.getInstance(context).setSignTabVisible(RouteDispatcher.splashShown);
    }

    @Override
    public void refreshTabs(boolean showError) {
        fetchTabs(showError, true);
    }

    @Override
    public void checkApkType() {
        GdtApkChecker.check(new GdtApkCheckListener() {
            @Override
            public void onApkTypeFailed(GdtApkType.Type type) {

            }

            @Override
            public void onApkType(GdtApkType.Type type) {
                if (view == null) {
                    return;
                }
                if (type == GdtApkType.Type.NO_APP) {
                    ((MainActivity) view).finish();
                } else {
                    view.hideLoading();
                }
            }
        });

    }

    @Override
    public void loadRedDotCount() {
        MainRequests.requestCoinCount(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                RouteDispatcher.delaySeconds = count;
            }

            @Override
            public void onFailure(String code, String message) {
                RouteDispatcher.delaySeconds = 0;
            }
        });
    }

}
