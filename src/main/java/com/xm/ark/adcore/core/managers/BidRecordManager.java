package com.xm.ark.adcore.core.managers;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The ads that loaded and wait to be shown, by source session: a load adds its record, a show clears it. */
public class BidRecordManager {

    private static final BidRecordManager INSTANCE = new BidRecordManager();

    /**
     * A concurrent set, so loads and shows on different threads need no lock.
     */
    private final Set<String> unshown = ConcurrentHashMap.newKeySet();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public void notifyLoaded(boolean success, String sessionId, String sourceSessionId, String adPosId,
                             String positionId, int positionType, Double trueEcpm, String sourceId,
                             boolean shown, long time) {
        // A load without a source session is not tracked.
        if (sourceSessionId == null) {
            return;
        }
        if (success && !shown) {
            unshown.add(sourceSessionId);
        } else {
            // A failed load, or one already shown, clears any earlier record for that session.
            unshown.remove(sourceSessionId);
        }
    }

    public void notifyShowed(String sessionId, String sourceSessionId, int positionType) {
        if (sourceSessionId != null) {
            unshown.remove(sourceSessionId);
        }
    }
}
