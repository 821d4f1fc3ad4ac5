/*
 * Decides when the app counts as foreground or background, using the IActivityManager callbacks of
 * this ARouter-registered provider. Creation and destruction add activities to, and remove them
 * from, ActivityStackManager's stack. Pause and resume of unfiltered activities flip
 * ActivityStackManager.isInBackground and notify AppQuitUtils, PageStateUtils and
 * GuideRewardUtils. shouldFilterActivity excludes activities flagged by a reflective isOA check,
 * or whose local class name contains any of a fixed set of fragments. Those screens therefore
 * never toggle the foreground state.
 */
package com.obraren.step_obraren.application;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.base.router.IActivityManager;
import com.quavafen.stepaward.business.utils.DebugLogger;
import com.quavafen.stepaward.business.utils.PageStateUtils;
import com.quavafen.stepaward.module.appQuit.AppQuitUtils;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.sign.SignActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager;

/**
 * 判断应用处于前后台的工具类
 */
@Route(path = "/activity_manager/provider/mallProviderService")
public class AppLifecycleTracker implements IActivityManager {

    private List<Class<?>> filterClasses;

    public AppLifecycleTracker() {
        filterClasses = new ArrayList<>();
    }

    /**
     * Only activities whose class name contains the app package name are checked. The static
     * isOA(Activity) on io.a.recycle.V is invoked with a null target. Any of the caught reflection
     * failures prints the stack trace and counts as not filtered.
     */
    private boolean isOaActivity(Activity activity) {

        String name = activity.getClass().getName();
        if (name.contains(activity.getPackageName())) {
            try {
                Class<?> v = Class.forName("io.a.recycle.V");
                Method isOA = v.getMethod("isOA", Activity.class);
                return (boolean) isOA.invoke(null, activity);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private boolean shouldFilterActivity(Activity activity) {
        if (isOaActivity(activity)) {
            return true;
        }

        // getLocalClassName drops the package prefix only for classes under the app package.
        // Classes from other packages keep their full name, which is why package fragments such as
        // "com.xm.ark" can match SDK activities.
        String currentActName = activity.getLocalClassName();

        if (currentActName.contains("huyimagicoapath")) {
            DebugLogger.debug("devtest", "needToFilter " + true + ", current act = " + currentActName);
            return true;
        }

        // Matching is by substring, and the first hit wins. For example, a local name
        // "com.bytedance.sdk.openadsdk.X" matches "com.bytedance.sdk", and any name containing
        // "LaunchActivity" is filtered too.
        String filterClassNameParts[] = {
                "LSActivity",
                "com.xm.ark",
                "com.bytedance.sdk",
                "net.keep",
                "com.fanjun.keeplive.activity",
                "LaunchActivity",
                "AliasMainActivity",
                "NotifyTopPushActivity"
        };

        for (String filterClassName : filterClassNameParts) {
            if (currentActName.contains(filterClassName)) {
                DebugLogger.debug("devtest", "needToFilter " + true + ", current act = " + currentActName);
                return true;
            }
        }

        DebugLogger.debug("devtest", "needToFilter " + false + ", current act = " + currentActName);
        return false;
    }

    @Override
    public void init(final Context context) {
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // Because the package prefix may already be stripped from the local name, the check below
        // depends only on the text that remains.
        String localClassName = activity.getLocalClassName();
        // Only activities whose local class name contains "com.obraren" enter the stack; removal
        // below is attempted for every activity.
        if (localClassName.contains("com.obraren")) {
            ActivityStackManager.getInstance().addActivity(activity);
        }
    }

    /**
     * 当前activity销毁
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal is attempted for every activity, including ones that were never added.
        ActivityStackManager.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Filtered activities leave all state untouched, so pausing under an SDK screen does not
        // mark the app as backgrounded.
        if (shouldFilterActivity(activity)) {
            return;
        }
        // Set on every unfiltered pause. Moving between two app activities sets it true, then the
        // next resume sets it false again.
        ActivityStackManager.isInBackground = true;

        DebugLogger.debug("devtest", "leaveApp");
        AppQuitUtils.onPagePaused(activity);
        PageStateUtils.onLeaveApp();

        // 离开app
        GuideRewardUtils.leaveApp(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (shouldFilterActivity(activity)) {
            return;
        }

        // Cleared on every unfiltered resume, mirroring the pause path.
        ActivityStackManager.isInBackground = false;

        DebugLogger.debug("devtest", "backToApp");
        // 返回app
        GuideRewardUtils.backToApp();

        //页面显示
        AppQuitUtils.onPageResumed(activity);
        // The page flags are recomputed on each unfiltered resume. For example, resuming a
        // SignInDialogActivity sets isSignPage true and isMainPage false.
        PageStateUtils.isMainPage = activity instanceof MainActivity;
        PageStateUtils.isAppVisible = true;
        PageStateUtils.isSignPage = activity instanceof SignActivity || activity instanceof SignInDialogActivity;
    }

}
