package com.quavafen.stepaward.module.mineSetting;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * Placeholder for the settings tab until issue 7 brings in its screen.
 */
public class SettingMineFragment extends BaseFragment {
}
