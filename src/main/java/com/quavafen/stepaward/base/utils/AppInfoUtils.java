package com.quavafen.stepaward.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.List;

public class AppInfoUtils {
    /**
     * 获取最上层的activity className
     */
    public static String getTopActivityClassName(Context context) {
        String topClassName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipher.decrypt(""));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);
        String packageName = context.getPackageName();
        //遍历所有栈,直到找到最上层的属于当前包名的Activity
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            int size = runningTaskInfos.size();
            int index = 0;
            for (int i = 0; i < size; i++) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(packageName)
                        || runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                    index = i;
                    break;
                }
            }
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(index);
            topClassName = runningTaskInfo.topActivity.getClassName();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return topClassName;
    }


    public static String getVersionName(Context cxt, String packageName) {
        String version = "";
        try {
            PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return version;
    }

    /**
     * 启动应用
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean launched = false;
        try {
            PackageManager packageManager = context.getPackageManager();

            Intent it = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(it);
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return launched;
    }

    /**
     * 获取当前processName
     */
    public static String getCurProcessName(Context context) {
        String processName = AppUtils.getCurProcessName(context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processName;
    }
}
