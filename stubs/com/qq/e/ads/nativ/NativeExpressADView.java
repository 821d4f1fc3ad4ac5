// Stand-in for the Tencent (GDT) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAdView;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private final String posId;
    private boolean rendered;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData();
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    /** Lays out the plain ad in this view; it reports exposure once on screen. */
    public void render() {
        if (rendered) {
            return;
        }
        rendered = true;
        addView(new PlainAdView(getContext(), "Ad " + posId, new PlainAdView.Events() {
            @Override
            public void onShow() {
                listener.onADExposure(NativeExpressADView.this);
            }

            @Override
            public void onClick() {
                listener.onADClicked(NativeExpressADView.this);
            }

            @Override
            public void onClose() {
                listener.onADClosed(NativeExpressADView.this);
            }
        }));
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        removeAllViews();
    }

    /**
     * Bid outcomes are reported nowhere here, unlike the SDK, which sends them to its server.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
