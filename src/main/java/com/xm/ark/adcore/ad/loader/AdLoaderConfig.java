/*
 * Holds the inputs of one strategy layer. AdStrategyFactory fills one per layer from the worker
 * and the position config and hands it to the layer's constructor. There are only setters and no
 * checks, so any field left unset stays null or zero.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

/** What a strategy group is built with: its worker, position, strategy, listener and layer. */
public class AdLoaderConfig {

    private AdWorker worker;
    private String positionId;
    private IAdListener2 listener;
    private Context context;
    private AdWorkerParams params;
    private String stgId;
    private int positionType;
    private String sessionId;
    /**
     * Holds the waterfall layer's priority key from the position config. The bidding layer and the
     * combined observer get 0.
     */
    private int priority;

    public AdWorker getWorker() {
        return worker;
    }

    public void setWorker(AdWorker worker) {
        this.worker = worker;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public IAdListener2 getListener() {
        return listener;
    }

    public void setListener(IAdListener2 listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns what setParams stored; the getter and the setter have different names.
     */
    public AdWorkerParams getWorkerParams() {
        return params;
    }

    public void setParams(AdWorkerParams params) {
        this.params = params;
    }

    /** The position's id, under which its config is stored and its pooled loaders are picked. */
    public String getStratifyId() {
        // Returns positionId itself, so the stratify id and the position id are always the same
        // value.
        return positionId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The group's layer: its priority. */
    public int getGroupType() {
        // Example: waterfall items of priority 2 build a layer whose group type is 2, and a
        // bidding layer reports 0.
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
