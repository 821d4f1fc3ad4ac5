package com.quavafen.stepaward.module.mine;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 我的 tab 页
 */
public class MineFrag extends BaseFragment {
}
