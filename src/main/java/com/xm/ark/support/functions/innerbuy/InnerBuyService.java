package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import org.json.JSONArray;

/**
 * 支付sdk
 */
@Keep
public final class InnerBuyService extends BaseModuleService implements IInnerBuyService {

    private InnerBuyPresenter innerBuyPresenter;

    @Override
    public void bindPhoneToGlobalUser(String phone, CallBackListener<String> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.bindPhoneToGlobalUser(phone, listener, errorListener);
    }

    @Override
    public void getGlobalUser(CallBackListener<FunctionInnerBuy.GlobalUser> listener) {
        innerBuyPresenter.getGlobalUser(listener);
    }

    @Override
    public void init(Application app) {
        super.init(app);
        innerBuyPresenter = new InnerBuyPresenter(app);
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryCommodityList(commodityId, listener, errorListener);
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryCommodityList(listener, errorListener);
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryOrderHistoryList(listener, errorListener);
    }

    @Override
    public void queryOrderStatus(String orderId, CallBackListener<FunctionInnerBuy.OrderStatus> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryOrderStatus(orderId, listener, errorListener);
    }

    @Override
    public void setUserId(String userId) {
        innerBuyPresenter.setUserId(userId);
    }

    @Override
    public String getUserId() {
        return innerBuyPresenter.getUserId();
    }

    @Override
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.orderWithCommodity(orderConfig, listener, errorListener);
    }

    @Override
    public void orderWithCommodity(Activity activity, int orderType, FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.orderWithCommodity(activity, orderType, orderConfig, listener, errorListener);
    }

    @Override
    public void subscribeCommodityByAlipay(FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.subscribeCommodityByAlipay(orderConfig, listener, errorListener);
    }
}
