/*
 * Keeps show counters in AdCacheStore's count objects, loaded once when the singleton is built and
 * saved back after each change. recordShow adds to a position type's today and total counts and to
 * the network's today count. incrementShowCount adds to a per-key count. startNewDay clears the
 * day's maps lazily, before each recording and each read of today's count. All public methods are
 * synchronized on the single instance.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.format.DateUtils;

import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;

import java.util.Map;

/** Counts the ads shown, per position type (today and in all), per network (today) and per counted ad. */
public class ShowCountManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile ShowCountManager instance;

    private final AdCacheStore.TypeShowCount typeCount;
    private final AdCacheStore.SourceShowCount sourceCount;
    private final AdCacheStore.PositionShowCount positionCount;

    private ShowCountManager() {
        typeCount = AdCacheStore.getTypeShowCount();
        sourceCount = AdCacheStore.getSourceShowCount();
        positionCount = AdCacheStore.getPositionShowCount();
    }

    public static ShowCountManager getInstance() {
        if (instance == null) {
            synchronized (ShowCountManager.class) {
                if (instance == null) {
                    instance = new ShowCountManager();
                }
            }
        }
        return instance;
    }

    public synchronized void recordShow(AdLoader loader) {
        startNewDay();
        int type = loader.getPositionType();
        // Example: type 3 shown twice today and once on an earlier day gives today 2 and total 3.
        increment(typeCount.todayTypeShowCountMap, type);
        increment(typeCount.totalTypeShowCountMap, type);
        increment(sourceCount.todaySourceShowCountMap, loader.getSource().getSourceType());
        // Only the two changed count objects are saved; positionCount is saved by
        // incrementShowCount.
        AdCacheStore.saveTypeShowCount(typeCount);
        AdCacheStore.saveSourceShowCount(sourceCount);
    }

    public synchronized int getTodayShowCount(int positionType) {
        startNewDay();
        Integer count = typeCount.todayTypeShowCountMap.get(positionType);
        return count != null ? count : 0;
    }

    public synchronized int getTotalShowCount(int positionType) {
        // Total counts never reset, so no day check is needed before reading them.
        Integer count = typeCount.totalTypeShowCountMap.get(positionType);
        return count != null ? count : 0;
    }

    /** Counts one more show of an ad whose config asks its shows to be counted. */
    public synchronized void incrementShowCount(String recordShowCountKey) {
        // A null key is ignored. The per-key counts are not reset by startNewDay, so they keep
        // growing across days.
        if (recordShowCountKey == null) {
            return;
        }
        increment(positionCount.adPositionCurrentShowCountMap, recordShowCountKey);
        AdCacheStore.saveAdPositionShowCount(positionCount);
    }

    /** The day's counts start at nought each day. */
    private void startNewDay() {
        long now = System.currentTimeMillis();
        // Example: if creationTime is from yesterday, the day's maps are cleared and creationTime
        // becomes now, so later calls on the same day keep their counts.
        if (!DateUtils.isToday(typeCount.creationTime)) {
            typeCount.creationTime = now;
            typeCount.todayTypeShowCountMap.clear();
            typeCount.todayTypeShowCountMapExcludeBingo.clear();
        }
        // Network counts roll over on their own creationTime, separately from the type counts.
        if (!DateUtils.isToday(sourceCount.creationTime)) {
            sourceCount.creationTime = now;
            sourceCount.todaySourceShowCountMap.clear();
        }
    }

    private static <K> void increment(Map<K, Integer> map, K key) {
        Integer count = map.get(key);
        // The first show stores 1; each later show stores the old count plus 1.
        map.put(key, count != null ? count + 1 : 1);
    }
}
