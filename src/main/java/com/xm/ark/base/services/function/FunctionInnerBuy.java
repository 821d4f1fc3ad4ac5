/*
 * Declares the purchase calls the app makes into the SDK, with the beans they carry. Each call
 * answers later: a result goes to the CallBackListener and a failure to the CallBackErrorListener,
 * except getGlobalUser, setUserId and getUserId, which take no error listener. An order is
 * described by an OrderConfig. orderWithCommodity and subscribeCommodityByAlipay answer with an
 * OrderResult, and queryOrderStatus answers with an OrderStatus.
 */
package com.xm.ark.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The purchase functions the SDK offers to the app. */
public interface FunctionInnerBuy {

    /**
     * The listener gets a String result once the phone is bound to the global user.
     */
    void bindPhoneToGlobalUser(String phone, CallBackListener<String> listener, CallBackErrorListener errorListener);

    void getGlobalUser(CallBackListener<GlobalUser> listener);

    /**
     * CommodityType is kept only in source, so lint checks the argument but any String gets
     * through at run time.
     */
    void queryCommodityList(@CommodityType String commodityId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * The same query with no search word given.
     */
    void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * Looks up one order by its ID and answers with its OrderStatus.
     */
    void queryOrderStatus(String orderId, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener);

    /**
     * A String ID, separate from GlobalUser's long userId.
     */
    void setUserId(String userId);

    String getUserId();

    /**
     * This overload takes no Activity and no orderType.
     */
    void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * @param orderType 0 automatic, 1 WeChat, 2 Alipay
     */
    void orderWithCommodity(Activity activity, int orderType, OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * Orders a subscription through Alipay alone, taking the same OrderConfig and answering with
     * the same OrderResult as orderWithCommodity.
     */
    void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /** The search word of a commodity list. */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** The user of all the maker's apps, with the phone bound to it. */
    class GlobalUser {
        /**
         * Stays 0 until setUserId is called.
         */
        private long userId;
        private String phone;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /** An order as the server answers it. */
    class OrderStatus {
        private String orderId;
        /**
         * Holds 0 until it is set; the meaning of each value is given by the server.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** A paid order. */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** What to buy, and how many. */
    class OrderConfig {
        private String commodityID;
        /**
         * Stays 0 until it is set.
         */
        private int commodityNum;

        public String getCommodityID() {
            return commodityID;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }
    }
}
