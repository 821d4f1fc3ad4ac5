package com.quavafen.stepaward.business.web;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 网页 tab 页
 */
public class SceneSdkWebFragment extends BaseFragment {
}
