/*
 * Follows an in-app purchase through the SDK's inner-buy service twice. With UnpaidPayService
 * answering unpaid, the order must reach the failure callback; after answerPaid(true), it must
 * reach the success callback.
 */
package com.xm.ark.support.functions.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.services.UnpaidPayService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.support.functions.common.CommonResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyTest {

    @After
    public void tearDown() {
        // answerPaid is static and outlives the test, so it is set back to unpaid even when an
        // assertion failed.
        UnpaidPayService.answerPaid(false);
        AdTestSupport.stopServer();
    }

    /**
     * An order reached through the SDK goes to the server, whose payment data the WeChat payment takes: the billing
     * stand-in answers unpaid, unless a test makes it pay.
     */
    @Test
    public void aPurchaseIsAnsweredUnpaid() throws Exception {
        AdTestSupport.resetAnswers();
        AdTestSupport.json = "{\"adLoadQueueSize\":1,\"positionList\":[],\"\":\"cGF5\"}";
        AdTestSupport.startSdk();
        FunctionInnerBuy innerBuy = AdSdkManager.getInnerBuyService();
        FunctionInnerBuy.OrderConfig order = new FunctionInnerBuy.OrderConfig();
        order.setCommodityID("coins-100");
        order.setCommodityNum(1);
        List<CommonResp> errors = new CopyOnWriteArrayList<>();
        List<String> paid = new CopyOnWriteArrayList<>();

        // Success adds the order id to paid and failure adds the CommonResp to errors; both lists
        // tolerate calls from other threads.
        innerBuy.orderWithCommodity(order, result -> paid.add(result.getOrderId()), errors::add);
        AdTestSupport.await(() -> !errors.isEmpty());
        assertEquals(UnpaidPayService.UNPAID, errors.get(0).getCode());
        assertTrue(paid.isEmpty());

        UnpaidPayService.answerPaid(true);
        innerBuy.orderWithCommodity(order, result -> paid.add(result.getOrderId()), errors::add);
        AdTestSupport.await(() -> !paid.isEmpty());
        // Only the second order paid, and its id is the string set in the server answer above.
        assertEquals(List.of("cGF5"), paid);
    }
}
