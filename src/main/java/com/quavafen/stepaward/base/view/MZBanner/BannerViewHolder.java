package com.quavafen.stepaward.base.view.MZBanner;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    /**
     * 创建View
     */
    View createView(Context context);

    /**
     * 当Bind数据的时候
     */
    void onBind(Context context, int position, T data);
}
