package com.xm.ark.adcore.core;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lets one worker at a time load a virtual ad position; the others wait and load when it lets go.
 */
public class AdWorkerManager {

    private static final AdWorkerManager INSTANCE = new AdWorkerManager();

    private final Map<String, AdWorker> holders = new ConcurrentHashMap<>();
    private final Map<String, Queue<AdWorker>> waiting = new ConcurrentHashMap<>();

    public static AdWorkerManager getInstance() {
        return INSTANCE;
    }

    /** Registers the worker for the position; true when another worker holds it, and this one now waits. */
    public synchronized boolean tryRegister(String vAdPosId, AdWorker worker) {
        AdWorker holder = holders.get(vAdPosId);
        // If the holder is destroyed, or the same worker registers again, it takes the position at
        // once.
        if (holder != null && holder != worker && !holder.isDestroyed()) {
            // Waiting workers load in the order they registered.
            waiting.computeIfAbsent(vAdPosId, k -> new ArrayDeque<>()).add(worker);
            return true;
        }
        holders.put(vAdPosId, worker);
        return false;
    }

    public boolean isRegistered(AdWorker worker) {
        return holders.containsValue(worker);
    }

    /** The worker lets go of its position; the next waiting worker loads. */
    public void removeWorker(AdWorker worker) {
        AdWorker next = null;
        synchronized (this) {
            for (Map.Entry<String, AdWorker> entry : holders.entrySet()) {
                if (entry.getValue() == worker) {
                    // Removing from a ConcurrentHashMap while iterating it is allowed, and the
                    // loop stops at the first position found.
                    holders.remove(entry.getKey());
                    Queue<AdWorker> queue = waiting.get(entry.getKey());
                    next = queue != null ? queue.poll() : null;
                    break;
                }
            }
        }
        if (next != null) {
            // The load runs outside the lock, so the next worker's load does not hold the manager.
            next.load();
        }
    }
}
