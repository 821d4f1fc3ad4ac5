/*
 * Display contract for the coin dialog: either a coin count or an error message.
 */
package com.quavafen.stepaward.module.dialog.coinAward;

import com.quavafen.stepaward.base.activity.BaseActivityView;

public interface CoinAwardView extends BaseActivityView {
    void showCoinCount(int coinCount);
    void showError(String msg);
}
