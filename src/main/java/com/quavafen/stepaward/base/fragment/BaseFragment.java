package com.quavafen.stepaward.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 主页面各 tab 页的基类
 */
public class BaseFragment extends Fragment {
}
