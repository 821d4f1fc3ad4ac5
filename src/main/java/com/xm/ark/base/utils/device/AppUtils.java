/*
 * Helpers for processes and packages: the name of the current process, install checks through
 * PackageManager, and starting an activity without the failure reaching the caller.
 */
package com.xm.ark.base.utils.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

public class AppUtils {

    public static String getCurProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, so it is checked before the loop.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Used when the manager is missing or no entry has this pid; Android names an app's main
        // process after its package by default.
        return context.getPackageName();
    }

    public static boolean isInstallAlipay(Context context) {
        return isAppInstall(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // Flags 0 are enough, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
