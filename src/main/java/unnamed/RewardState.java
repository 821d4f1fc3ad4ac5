package unnamed;

/**
 * 互动广告页面的奖励状态: 页面通知已得奖励时置为 true
 */
public class RewardState {

    /**
     * Process-wide: it keeps its value until set again or the process ends.
     */
    public static boolean rewarded;
}
