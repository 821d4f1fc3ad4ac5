package com.quavafen.stepaward.module.steppage;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 步数 tab 页
 */
public class StepFragment extends BaseFragment {
}
