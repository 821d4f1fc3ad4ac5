package com.quavafen.stepaward.base.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 主页面各 tab 页的基类
 */
public class BaseFragment extends Fragment {

    /**
     * 页面布局中的 view
     */
    public <T extends View> T findViewById(int id) {
        View root = getView();
        // Null before onCreateView has returned a view, and after the view is destroyed.
        return root == null ? null : root.findViewById(id);
    }

    /**
     * tab 页第一次显示时加载
     */
    public void onLazyLoad() {
    }

    /**
     * 返回键: 页面处理了返回 true, 否则交给主页面
     */
    public boolean onBackPressed() {
        // By default the tab does not handle back, so the main page does.
        return false;
    }
}
