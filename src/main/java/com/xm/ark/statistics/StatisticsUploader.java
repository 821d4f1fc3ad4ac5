package com.xm.ark.statistics;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

import unnamed.StatsTracker;

public class StatisticsUploader extends BaseNetController {

    protected StatisticsUploader(Context context) {
        super(context);
    }

    private void doUpload(String event, JSONObject mapParams) {
        upload(event, mapParams);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    /**
     * 异步执行上报
     */
    public void uploadAsync(final String event, final JSONObject mapParams) {
        CommonCachedExecutors.runInThread(() -> doUpload(event, mapParams));
    }

    public void upload(String event, JSONObject mapParams) {
        StatsTracker.getInstance(mContext).track(event, mapParams);
    }

}
