/*
 * Page that shows a loading text, asks CoinAwardPresenter for the coin reward and takes the result
 * through the CoinAwardView callbacks, replacing the text with the coin count or an error message.
 * The presenter is created in onCreate and destroyed in onDestroy, before super.onDestroy.
 */
package com.quavafen.stepaward.module.dialog.coinAward;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 金币奖励弹窗: 打开时领取金币奖励, 显示得到的金币数或失败提示
 */
public class CoinAwardDialogActivity extends BasePageActivity implements CoinAwardView {

    private CoinAwardPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.coin_award_title, getString(R.string.loading));
        presenter = new CoinAwardPresenter(this, this);
        presenter.requestCoinAward();
    }

    @Override
    public void showCoinCount(int coinCount) {
        // Writes into the text view that show made visible with the loading text, so the result is
        // never hidden.
        textView.setText(getString(R.string.coin_count, coinCount));
    }

    @Override
    public void showError(String msg) {
        textView.setText(msg);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
