package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

/**
 * Registers a provider route the way the route tables do, for tests that look a service up by type.
 */
public class TestRoutes {

    public static void provide(Class<?> service, Class<?> provider) {
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, provider, "/test/" + provider.getSimpleName(), "test", null, -1, Integer.MIN_VALUE);
        Warehouse.providersIndex.put(service.getName(), meta);
        Warehouse.routes.put(meta.getPath(), meta);
        // A provider made for an earlier test's application is made again, for this one.
        Warehouse.providers.remove(provider);
    }
}
