package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.widget.Toast;

import com.obraren.tool.utils.ThreadDispatcher;

/**
 * 避免多次Toast显示一段时间现象
 */
public class ToastUtils2 {
    private static Toast toast;

    public static void show2(Context context, String msg) {
        showToast(context, msg, false);
    }


    public static void showToast(final Context context, final String msg, boolean isLongtime) {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    synchronized (ToastUtils2.class) {
                        if (toast == null) {
                            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                        }
                    }
                }
                toast.setText(msg);
                toast.show();
            }
        });
    }
}
