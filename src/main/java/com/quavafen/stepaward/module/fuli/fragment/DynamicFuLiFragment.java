package com.quavafen.stepaward.module.fuli.fragment;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 动态福利 tab 页
 */
public class DynamicFuLiFragment extends BaseFragment {
}
