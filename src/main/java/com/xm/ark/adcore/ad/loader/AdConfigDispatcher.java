package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies the global config's impression limits: after a network's ad of a position type is shown, that
 * network's ads of the type wait the limit's time (seconds) before the pools hand one out again; bidding ads only
 * when the limit says so.
 */
public class AdConfigDispatcher {

    private static final Map<String, List<GlobalConfigBean.PlatformLimit>> LIMITS = new HashMap<>();
    private static final Map<String, Long> LAST_SHOWN = new HashMap<>();

    public static synchronized void dispatchGlobalConfig(GlobalConfigBean config) {
        // Cleared first, so a null config or absent limits lift every wait.
        LIMITS.clear();
        if (config == null || config.impressionLimits == null) {
            return;
        }
        for (GlobalConfigBean.ImpressionLimit limit : config.impressionLimits) {
            // Entries without a type or limits are skipped, and a later entry of the same type
            // replaces an earlier one.
            if (limit.adPositionType != null && limit.platformLimits != null) {
                LIMITS.put(limit.adPositionType, limit.platformLimits);
            }
        }
    }

    /** A shown ad starts its network's wait. */
    public static synchronized void dispatch(AdLoader loader) {
        // Keyed by position type and network, for example "3/" plus the source type.
        // elapsedRealtime keeps the wait right across wall-clock changes.
        LAST_SHOWN.put(key(loader), SystemClock.elapsedRealtime());
    }

    public static synchronized boolean isDispatchBlocked(AdLoader loader) {
        if (loader == null) {
            return false;
        }
        // Limits are keyed by the position type as text, while the wait is kept per type and
        // network.
        List<GlobalConfigBean.PlatformLimit> limits = LIMITS.get(String.valueOf(loader.getPositionType()));
        Long shownAt = LAST_SHOWN.get(key(loader));
        if (limits == null || shownAt == null) {
            return false;
        }
        for (GlobalConfigBean.PlatformLimit limit : limits) {
            // For example, a limitedTime of 30 blocks for 30000 ms after the show. A bidding
            // loader is blocked only when limitedBidding is set.
            if (TextUtils.equals(limit.limitedPlatform, loader.getSource().getSourceType())
                    && (limit.limitedBidding || !loader.isBiddingMode())
                    && SystemClock.elapsedRealtime() - shownAt < limit.limitedTime * 1000L) {
                return true;
            }
        }
        return false;
    }

    /** A fresh ad of a waiting network should not win over the cached ones. */
    public static boolean shouldForceCache(AdLoader loader) {
        return isDispatchBlocked(loader);
    }

    private static String key(AdLoader loader) {
        return loader.getPositionType() + "/" + loader.getSource().getSourceType();
    }
}
