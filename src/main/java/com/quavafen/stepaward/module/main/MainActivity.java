/*
 * Builds the bottom tab bar from what MainPresenter delivers through MainView, with one TextView
 * and one fragment per tab, and swaps the selected fragment into main_content. The status view
 * shows loading, empty or network error, and a tap on it asks for a refresh. MainActivityCallback
 * is posted to run after onCreate. Back presses go first to the current page and then to the
 * presenter.
 */
package com.quavafen.stepaward.module.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.presenter.MainPresenter;
import com.quavafen.stepaward.module.main.view.MainView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面: 底部 tab 来自服务器或缓存, 每个 tab 一个页面
 */
public class MainActivity extends AppCompatActivity implements MainView {

    private MainPresenter presenter;
    private List<MainTabBean> tabs = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();
    private LinearLayout tabBar;
    private TextView statusView;
    private View guideView;
    /**
     * -1 means no tab is selected yet; tabs, pages and tab bar children share the same indices.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tab_bar);
        statusView = findViewById(R.id.main_status);
        guideView = findViewById(R.id.main_guide);
        statusView.setOnClickListener(v -> presenter.refreshTabs(true));
        guideView.setOnClickListener(v -> guideView.setVisibility(View.GONE));

        presenter = new MainPresenter(this, this);
        showLoading();
        presenter.initMainPage();
        MainActivityCallback deferred = new MainActivityCallback(this);
        // Posting to the tab bar runs the callback on the main thread only after onCreate has
        // returned.
        tabBar.post(deferred::invoke);
    }

    /**
     * 页面显示后: 新人奖励与浮窗
     */
    public void handleDeferredAction() {
        presenter.checkGuideReward();
        presenter.loadFloatWindow("");
    }

    @Override
    public void onBackPressed() {
        // A page that handles back consumes it; otherwise the presenter decides what happens.
        if (currentTab >= 0 && pages.get(currentTab).onBackPressed()) {
            return;
        }
        presenter.handleBackPress();
    }

    @Override
    public void showTabs(List<MainTabBean> list, boolean hasTabs) {
        hideLoading();
        ArrayList<BaseFragment> fragments = presenter.createTabFragments(list);
        // A null or empty fragment list keeps the current tabs and only calls updateBottomTab.
        if (fragments == null || fragments.isEmpty()) {
            presenter.updateBottomTab();
            return;
        }
        tabs = list;
        pages = fragments;
        tabBar.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> onTabClicked(index));
            // Width 0 with weight 1 gives every tab an equal share, so with 4 tabs each takes a
            // quarter of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Reset because pages were replaced; otherwise selectTab would skip an index equal to the
        // old selection.
        currentTab = -1;
        selectTab(initialTab());
    }

    /**
     * 路由参数 tabId 指定的 tab, 否则福利 tab, 否则第一个
     */
    private int initialTab() {
        int tabId = getIntent().getIntExtra("tabId", -1);
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabId) {
                return i;
            }
        }
        // Without a tabId match, a Fuli index below 0 falls back to 0; for example, no match and
        // -1 gives the first tab.
        return Math.max(presenter.getFuliTabIndex(), 0);
    }

    private void onTabClicked(int index) {
        // Ad tabs and overridden routes are handled by the presenter and leave the current tab
        // unchanged.
        if (presenter.handleAdTab(tabs.get(index), this) || presenter.shouldOverrideRoute(this, index)) {
            return;
        }
        selectTab(index);
    }

    @Override
    public void selectTab(int index) {
        // An index out of range, or the one already selected, is ignored, so a repeated tap does
        // no work.
        if (index < 0 || index >= pages.size() || index == currentTab) {
            return;
        }
        currentTab = index;
        // commitNowAllowingStateLoss swaps the fragment before returning, and does so even after
        // the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, pages.get(index)).commitNowAllowingStateLoss();
        // Every child of tabBar is a TextView added in showTabs, so the cast holds.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        // The presenter is told only after the fragment and the tab colors have changed.
        presenter.onTabSelected(index);
    }

    @Override
    public void showLoading() {
        showStatus(R.string.main_loading);
    }

    @Override
    public void hideLoading() {
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        showStatus(R.string.main_empty);
    }

    @Override
    public void showNetworkError() {
        showStatus(R.string.main_network_error);
    }

    private void showStatus(int text) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGuide(boolean isBack) {
        // Shows the guide overlay; the click listener set in onCreate hides it again.
        guideView.setVisibility(View.VISIBLE);
    }
}
