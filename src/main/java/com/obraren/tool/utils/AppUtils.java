/*
 * Reads the product id from ToolInitializer's config, which must already exist, and reports the
 * test server as AppKeyUtils' test mode.
 */
package com.obraren.tool.utils;

import com.obraren.tool.bucket.ToolInitializer;

/**
 * 产品号与服务器环境
 */
public class AppUtils {

    public static String getProductId() {
        return ToolInitializer.getConfig().getProductId();
    }

    public static boolean isTestServer() {
        return AppKeyUtils.isTestMode();
    }
}
