/*
 * Gives one shared object that reports the bucket string from the config ToolInitializer currently
 * holds.
 */
package com.obraren.tool.bucket;

/**
 * 分组信息: 取自交给 ToolInitializer 的 AnalyticsConfig
 */
public class BucketManager {

    private static final BucketManager INSTANCE = new BucketManager();

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public String getBucketInfo() {
        return ToolInitializer.getConfig().getBucket();
    }
}
