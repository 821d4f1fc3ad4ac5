package com.quavafen.stepaward.module.fuli.fragment;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 福利 tab 页
 */
public class FuLiFragment extends BaseFragment {
}
