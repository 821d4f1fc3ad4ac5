/*
 * Requests a coin award over the network and routes the outcome to a CoinAwardView. A response
 * with a positive coin count is shown as that count, while a null body, a count of zero or less,
 * or a failed request is shown as an error built from a localized tip string. The view and context
 * come from BasePresenter as mView and mContext. Both callbacks check these for null before using
 * them, so a response that arrives after they are cleared is dropped. resume, pause and destroy do
 * not touch the request or the view.
 */
package com.quavafen.stepaward.module.dialog.coinAward;

import android.content.Context;
import android.os.Build;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.coin.CoinResponseData;
import com.obraren.tool.network.response.IResponse;

import unnamed.BasePresenter;
import unnamed.IPresenter;

public class CoinAwardPresenter extends BasePresenter<CoinAwardView> implements IPresenter {

    public CoinAwardPresenter(Context sContext, CoinAwardView view) {
        super(sContext, view);
    }

    /**
     * Passes an anonymous IResponse to CoinAwardRequest. Success goes through handleCoinResponse,
     * which holds the null-view and coin-count checks, while failure shows the error tip directly.
     */
    public void requestCoinAward(){
        CoinAwardRequest.sendCoinAwardRequest(new IResponse<CoinResponseData>() {
            @Override
            public void onSuccess(CoinResponseData data) {
                handleCoinResponse(data);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                    return;
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Drops the failure when the view or context is gone, because getString and
                // showError need both.
                if (mView == null || mContext == null){
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                    return;
                }
                mView.showError(mContext.getString(R.string.coin_award_dialog_error_tip));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                    return;
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns without touching the view when mView or mContext is null, so a late response after
     * teardown has no effect.
     */
    private void handleCoinResponse(CoinResponseData data) {
        if (mView == null || mContext == null){
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
                return;
            }
            return;
        }

        // A missing body or a count of zero or less counts as failure. For example, getCoinCount()
        // of 0 shows the error tip, while 5 calls showCoinCount(5).
        if (data == null || data.getCoinCount() <= 0){
            mView.showError(mContext.getString(R.string.coin_award_dialog_error_tip));
        } else {
            mView.showCoinCount(data.getCoinCount());
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            return;
        }
    }

    @Override
    public void resume() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
            return;
        }
    }

    @Override
    public void pause() {
        for (int i = 0; i < 10; i++);
    }

    @Override
    public void destroy() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            return;
        }
    }
}
