/*
 * Holds one model per process, created lazily on the first getInstance call and keeping only the
 * application context.
 */
package com.obraren.stepaward.push.data;

import android.content.Context;

/**
 * The push messages' data model, one for the app.
 */
public class PushDataModel {

    private static volatile PushDataModel instance;

    private final Context context;

    private PushDataModel(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushDataModel getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDataModel.class) {
                // Rechecked under the lock, since another thread may have created it meanwhile;
                // volatile publishes the finished object.
                if (instance == null) {
                    instance = new PushDataModel(context);
                }
            }
        }
        return instance;
    }
}
