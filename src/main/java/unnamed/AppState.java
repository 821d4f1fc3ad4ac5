/*
 * Holds the mode as a private static int that starts as normal. Any other value counts as
 * restricted.
 */
package unnamed;

/**
 * 应用所处的模式: 交给广告 SDK 的隐私类别, 受限模式下不做通知初始化
 */
public class AppState {

    public static final int MODE_NORMAL = 0;

    private static int mode = MODE_NORMAL;

    public static int getMode() {
        return mode;
    }

    public static boolean isRestricted() {
        return mode != MODE_NORMAL;
    }
}
