package com.quavafen.stepaward.module.fragment;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 空白页: 不需要实际页面的 tab (广告 tab 等)
 */
public class EmptyFragment extends BaseFragment {
}
