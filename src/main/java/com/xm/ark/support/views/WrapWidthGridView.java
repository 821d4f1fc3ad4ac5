package com.xm.ark.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapWidthGridView extends GridView {

    public WrapWidthGridView(Context context) {
        super(context);
    }

    public WrapWidthGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            setMeasuredDimension(getChildAt(0).getWidth() * getNumColumns(), getMeasuredHeight());
        }
    }
}
