package unnamed;

import java.util.List;

public class AnalyticsFacade {
    public static void report(int module, int action, int label, List<String> pidList) {
        AnalyticsImpl.getInstance().report(module, action, label, pidList);
    }

    public static int queryFlag(String module, String action, String label, boolean firstOption, boolean secondOption) {
        return AnalyticsImpl.getInstance().queryFlag(module, action, label, firstOption, secondOption);
    }

    public static void reportWithParams(String module, String action, String label, int value, String pid) {
        AnalyticsImpl.getInstance().reportWithParams(module, action, label, value, pid);
    }

    public static void track(String module, String action, String label) {
        AnalyticsImpl.getInstance().track(module, action, label);
    }
}
