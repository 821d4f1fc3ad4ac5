/*
 * Declares in-app purchases through FunctionInnerBuy's methods and supplies EmptyService as a
 * fallback that serves none of them. Its purchase and query methods report failure through the
 * error listener with code -1 and a fixed message, and they never call the success listener;
 * ModuleService registers an InnerBuyService instead.
 */
package com.xm.ark.base.services;

import android.app.Activity;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;
import com.xm.ark.support.functions.common.CommonResp;

import org.json.JSONArray;

/** In-app purchases. */
public interface IInnerBuyService extends FunctionInnerBuy {

    /** What the SDK hands out while no purchase module is there: each request answers with an error. */
    class EmptyService implements IInnerBuyService {

        /**
         * A null error listener makes the call a silent no-op, since the success listener is never
         * used.
         */
        private static void refuse(CallBackErrorListener errorListener) {
            if (errorListener != null) {
                // Every refusal carries code -1.
                errorListener.onError(new CommonResp(-1, StringCipher.decrypt("")));
            }
        }

        @Override
        public void bindPhoneToGlobalUser(String phone, CallBackListener<String> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }

        @Override
        public void getGlobalUser(CallBackListener<GlobalUser> listener) {
            // The one call that succeeds: it answers at once on the calling thread with a new
            // GlobalUser, and the listener must not be null.
            listener.onSuccess(new GlobalUser());
        }

        @Override
        public void queryCommodityList(String commodityId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }

        @Override
        public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }

        @Override
        public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }

        @Override
        public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }

        /**
         * Stores nothing, so getUserId still returns null after a call.
         */
        @Override
        public void setUserId(String userId) {
        }

        @Override
        public String getUserId() {
            return null;
        }

        @Override
        public void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }

        /**
         * Both order overloads refuse alike, whatever the activity or order type.
         */
        @Override
        public void orderWithCommodity(Activity activity, int orderType, OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }

        @Override
        public void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
            refuse(errorListener);
        }
    }
}
