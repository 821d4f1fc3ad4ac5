/*
 * Keeps one object per service interface in a static concurrent map: init fills it, and getService
 * looks up an interface, giving null before init or for interfaces never registered.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.coin.controller.UserBindManager;
import com.xm.ark.support.functions.innerbuy.InnerBuyService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's modules, each found by the interface it serves. */
public class ModuleService {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static void init(Context context) {
        SERVICES.put(IModuleSceneAdService.class, new SceneAdModuleService(context.getApplicationContext()));
        SERVICES.put(IUserService.class, new UserBindManager(context.getApplicationContext()));
        UnpaidPayService payService = new UnpaidPayService();
        SERVICES.put(IWeChatService.class, payService);
        // The same UnpaidPayService object answers for both WeChat and Alipay.
        SERVICES.put(IAliSdkService.class, payService);
        InnerBuyService innerBuyService = new InnerBuyService();
        // The application context must be an Application, or this cast throws ClassCastException.
        innerBuyService.init((Application) context.getApplicationContext());
        SERVICES.put(IInnerBuyService.class, innerBuyService);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
