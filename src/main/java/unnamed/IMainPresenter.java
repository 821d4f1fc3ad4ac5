/*
 * The contract for the main page's logic. It covers building, refreshing and selecting tabs,
 * handling the back key, float windows, the guide reward, pop-ups and red-dot counts. The
 * declarations fix no call order, and createTabFragments takes the tab list and returns the
 * fragments to show.
 */
package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面的逻辑
 */
public interface IMainPresenter {

    void updateBottomTab();

    boolean consumeShowFlag();

    void handleBackPress();

    boolean shouldOverrideRoute(Context context, int position);

    boolean isDataReady();

    void checkGuideReward();

    boolean isMineTabType(int type);

    void loadFloatWindow(String startFrom);

    int getFuliTabIndex();

    ArrayList<BaseFragment> createTabFragments(List<MainTabBean> tabs);

    void loadFloatWindowAb();

    void initMainPage();

    void loadAbTestPopUps();

    boolean handleAdTab(MainTabBean tabBean, Context context);

    void onTabSelected(int index);

    void refreshTabs(boolean showError);

    void checkApkType();

    void loadRedDotCount();
}
