package com.quavafen.stepaward.module.fake.clickpick;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * Placeholder for the click-pick game's tab until issue 7 brings in the game.
 */
public class ClickPickFragment extends BaseFragment {
}
