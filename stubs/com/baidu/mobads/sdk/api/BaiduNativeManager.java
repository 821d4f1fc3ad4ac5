// Stand-in for the Baidu ad SDK, which no registry serves: only the members the ad loaders call. Loads answer
// with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.PlainAdView;

public class BaiduNativeManager {

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this(context, adPlaceId);
    }

    /**
     * Loads here never call onNoAd or onNativeFail, unlike the Baidu SDK.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        PlainAdView.answer(() -> listener.onNativeLoad(
                Collections.<NativeResponse>singletonList(new XAdNativeResponse(adPlaceId))));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int code, String msg);

        void onNativeFail(int code, String msg);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
