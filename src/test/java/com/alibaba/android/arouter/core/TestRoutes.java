package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Registers a provider route the way the route tables do, for tests that look a service up by type.
 */
public class TestRoutes {

    public static void provide(Class<?> service, Class<?> provider) {
        // A path per provider class, so two providers registered here never share a route.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, provider, "/test/" + provider.getSimpleName(), "test", null, -1, Integer.MIN_VALUE);
        // Lookup by type reads providersIndex, keyed by the interface's name; routes maps the path
        // back to the meta.
        Warehouse.providersIndex.put(service.getName(), meta);
        Warehouse.routes.put(meta.getPath(), meta);
        // ARouter starts once a process: a provider made for an earlier test's application is made again, and
        // started with this test's.
        Warehouse.providers.remove(provider);
        try {
            // Points LogisticsCenter's static context, which ARouter hands to a provider's init,
            // at this test's application.
            Field context = LogisticsCenter.class.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
