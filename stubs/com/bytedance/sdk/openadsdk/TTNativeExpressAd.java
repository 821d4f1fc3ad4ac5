// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAdView;

public class TTNativeExpressAd {

    private final Context context;
    private final String codeId;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setCanInterruptVideoPlay(boolean interrupt) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Builds the ad's view and reports it rendered. */
    public void render() {
        view = new PlainAdView(context, "Ad " + codeId, new PlainAdView.Events() {
            @Override
            public void onShow() {
                listener.onAdShow(view, 0);
            }

            @Override
            public void onClick() {
                listener.onAdClicked(view, 0);
            }

            @Override
            public void onClose() {
            }
        });
        // Reports a size of 0 by 0, where the SDK reports the rendered width and height.
        PlainAdView.answer(() -> listener.onRenderSuccess(view, 0, 0));
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
