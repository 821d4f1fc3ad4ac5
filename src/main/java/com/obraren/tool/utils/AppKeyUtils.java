/*
 * Static accessors for app flags: the log flag lives in a field set from outside, while the
 * test-mode flag and app key are read from ToolInitializer's config on each call, falling back to
 * false and an empty string while no config exists.
 */
package com.obraren.tool.utils;

import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.bucket.ToolInitializer;

/**
 * 应用开关: 调试(日志)开关由 AnalyticsConfig.Builder.build() 写入, 测试服开关与 appKey 取自 ToolInitializer 的配置
 */
public class AppKeyUtils {

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebug() {
        return logEnabled;
    }

    public static boolean isTestMode() {
        AnalyticsConfig config = ToolInitializer.getConfig();
        return config != null && config.getDebugEnabled();
    }

    public static String getAppKey() {
        AnalyticsConfig config = ToolInitializer.getConfig();
        return config != null ? config.getAppKey() : "";
    }
}
