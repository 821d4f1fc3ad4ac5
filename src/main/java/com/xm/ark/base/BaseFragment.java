package com.xm.ark.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A fragment of the SDK: its layout is inflated, then its views are found (initView) and filled (initData). */
public abstract class BaseFragment extends Fragment {

    protected boolean mIsInitData;
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means no layout: the fragment then has no view, and findViewById
        // returns null.
        rootView = getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs on every view creation because the views are new each time. initData runs
        // once per fragment instance, so a recreated view reuses the data already loaded.
        initView();
        if (!mIsInitData) {
            initData();
            mIsInitData = true;
        }
    }

    /**
     * Searches only this fragment's root view. Returns null before onCreateView, or when there is
     * no layout.
     */
    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    /** True when the fragment took the back key itself. */
    public boolean onBackPressed() {
        // The default of false leaves the back key to the activity.
        return false;
    }
}
