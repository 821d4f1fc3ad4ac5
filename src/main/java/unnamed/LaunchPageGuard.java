package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;

public class LaunchPageGuard {
    /**
     * 缓存的启动页检查器，首次使用时由配置的类创建
     */
    private static LaunchChecker<Runnable> launchChecker;

    /**
     * 交给启动页检查器处理 runnable；没有检查器时返回 false
     */
    public static boolean isLaunchAllowed(Runnable runnable) {
        if (runnable != null) {
            if (launchChecker == null && AdSdkManager.getSceneAdParams() != null && AdSdkManager.getSceneAdParams().getLaunchPageChecker() != null) {
                try {
                    launchChecker = (LaunchChecker<Runnable>) AdSdkManager.getSceneAdParams().getLaunchPageChecker().newInstance();
                } catch (Exception e) {
                }
            }

            if (launchChecker != null) {
                return launchChecker.check(runnable);
            }
        }

        return false;
    }
}
