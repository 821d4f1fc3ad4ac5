package com.xm.ark.adcore.utils.common;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xm.ark.utils.StatusBarUtil;

/**
 * description ：监听键盘事件
 *
 */

public class SoftKeyboardResizer {
    private final FrameLayout contentView;
    private View childView;
    private int lastVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams childLayoutParams;

    public SoftKeyboardResizer(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        childView = contentView.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                resizeContent();
            }
        };
        childView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childLayoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
    }

    /**
     * 获得可视页面高度
     * @return 页面高度
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        childView.getWindowVisibleDisplayFrame(r);

        return (r.bottom - r.top);
    }

    /**
     * 键盘弹出时重新设置高度
     */
    private void resizeContent() {
        int preVisibleHeight = lastVisibleHeight;

        // 计算出可见屏幕的高度
        int currentVisibleHeight = getVisibleHeight();
        //应用可以显示的区域。此处包括应用占用的区域，除去标题栏不算中状态栏
        if (currentVisibleHeight == preVisibleHeight) {
            return;
        }

        // 获取contentView的屏幕高度
        int heightDifference = contentView.getMeasuredHeight() -
                currentVisibleHeight;

        if (heightDifference > (contentView.getMeasuredHeight()/4)) {
            // 键盘被弹出，重新设置高度
            if (Build.VERSION.SDK_INT >= 19) {
                childLayoutParams.height = contentView.getMeasuredHeight() - heightDifference + StatusBarUtil.getStatusBarHeight(contentView.getResources());
            } else {
                childLayoutParams.height = contentView.getMeasuredHeight() - heightDifference;
            }
        } else {
            // 键盘被隐藏
            childLayoutParams.height = contentView.getMeasuredHeight();
        }
        childView.requestLayout();
        lastVisibleHeight = currentVisibleHeight;
    }

    public void release() {
        if (layoutListener != null) {
            if(childView != null) {
                childView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        }
    }
}
