package com.xm.ark.base.services;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's modules, each found by the interface it serves. */
public class ModuleService {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static void init(Context context) {
        SERVICES.put(IModuleSceneAdService.class, new SceneAdModuleService(context.getApplicationContext()));
        SERVICES.put(IUserService.class, new NoSignInUserService());
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
