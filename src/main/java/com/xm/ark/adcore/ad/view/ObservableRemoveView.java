package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;

/** An empty view that tells when it leaves its window, that is when the ad beside it is removed. */
public class ObservableRemoveView extends View {

    private RemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This fires on each detach from a window, not only on removal. With no listener set,
        // nothing happens.
        if (removeListener != null) {
            removeListener.onRemoved();
        }
    }

    public interface RemoveListener {
        void onRemoved();
    }
}
