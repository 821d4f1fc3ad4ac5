package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.quavafen.stepaward.base.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

public class SoftKeyboardResizer {
    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;
    private Activity      activity;
    private boolean fullScreen;

    //fullscreen 是否为全屏
    private SoftKeyboardResizer( Activity activity, boolean fullScreen) {
        //全屏
        this.fullScreen=fullScreen;
        WeakReference<Activity> weakAct = new WeakReference<>(activity);
        this.activity = weakAct.get();
        //获取Activity中最顶层的view
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (contentView == null){
            return;
        }
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            adjustContentHeight();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 获取当前窗口可见区域的高度
     */
    private int getVisibleHeight() {
        if (contentView == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int result = (r.bottom - r.top);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
    /**
     * 重新调整跟布局的高度
     */
    private void adjustContentHeight() {
        if (contentView == null || contentParams == null || activity == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            //获取根视图的可见区域大小
            Rect r = new Rect();
            contentView.getRootView().getWindowVisibleDisplayFrame(r);
            int rootInvisibleHeight = r.bottom - r.top;
            if (!fullScreen){
               rootInvisibleHeight=rootInvisibleHeight+ StatusBarUtils.getStatusBarHeight(activity);
            }
            //deltaHeight 就是键盘的高度
            int deltaHeight = rootInvisibleHeight-visibleHeight;

            if (deltaHeight > rootInvisibleHeight/4) {//高度比大于屏幕的1/4
                contentParams.height = rootInvisibleHeight - deltaHeight;
            } else {
                contentParams.height = rootInvisibleHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 软键盘
     *
     *
     * @param activity       当前Activity
     * @param fullScreen 当前Activity是否为全屏,true,如果不是全屏，那么高度要加上standar 状态栏高度调节
     */
    public static void attach(Activity activity, boolean fullScreen){
        new SoftKeyboardResizer(activity,fullScreen);
        for (int i = 0; i < 10; i++) {
        }
    }
}
