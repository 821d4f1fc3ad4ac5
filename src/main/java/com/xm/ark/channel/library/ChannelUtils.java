package com.xm.ark.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;
import java.util.Map;

/**
 * 渠道号获取工具
 *
 */
public final class ChannelUtils {

    /**
     * 获取渠道号的 Key 和 Value 集合
     *
     * @param context 上下文
     * @return 渠道号的 Key 和 Value 集合
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public static Map<String, String> getChannelInfoMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ChannelReader.getMap(new File(apkPath));
    }

    /**
     * 获取渠道号的详细信息
     *
     * @param context 上下文
     * @return 渠道号的详细信息
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ChannelReader.get(new File(apkPath));
    }

    /**
     * 获取渠道号
     *
     * @param context 上下文
     * @return 渠道号，没有就是空
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        return ChannelUtils.getChannelOrDefault(context, "");
    }

    /**
     * 通过 key 获取渠道号
     *
     * @param context 上下文
     * @param key     头部文件注释的 key 值
     * @return 渠道号的值
     */
    @Nullable
    @SuppressWarnings("WeakerAccess")
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> infoMap = getChannelInfoMap(context);
        if (infoMap == null) {
            return null;
        }
        return infoMap.get(key);
    }

    /**
     * 获取渠道号
     *
     * @param context  上下文
     * @param def      默认值
     * @return 渠道号，如果读取失败，就返回默认值
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String def) {
        ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return def;
        }
        return channelInfo.getChannel();
    }

    /**
     * 获取 apk 的全路径
     *
     * @param context 上下文
     * @return .apk 文件的全路径
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        String apkPath = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            apkPath = appInfo.sourceDir;
        } catch (Throwable t) {
            // ignore
        }
        return apkPath;
    }
}
