/*
 * Singleton that reports a push client ID to the server at most once per local calendar day for
 * each type, and acts on tapped push messages by opening the launcher activity, an ARouter path or
 * an ad-SDK launch target, then sending a tracking event built from the message's query string.
 * getInstance builds the single instance lazily, and the constructor sets up the data model, the
 * request API, a started background HandlerThread, private preferences and a notification builder.
 * updateClientId and handleMessage are separate entry points with no required call order.
 * handleMessage runs under the same class lock that getInstance uses.
 */
package com.obraren.stepaward.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.stepaward.push.data.MessageComparator;
import com.obraren.stepaward.push.data.MessageInfo;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.statistics.SensorsManager;
import com.obraren.tool.utils.AppKeyUtils;
import com.obraren.tool.utils.LaunchUtils;
import com.obraren.tool.utils.SpUtils;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AppProvider;
import unnamed.ReviewRequester;

/**
 * 推送管理器
 */
public class PushManager2 {
    private final boolean isDebug = AppKeyUtils.isDebug();
    private final String tag = PushManager2.class.getSimpleName();
    private PushDataModel dataModel;
    private ReviewRequester pushApi;
    private HandlerThread handlerThread;
    private NotificationCompat.Builder notificationBuilder;
    private static NotificationManager notificationManager;
    private ArrayList<MessageInfo> messages;
    private MessageComparator messageComparator;
    private SharedPreferences preferences;

    private Context context;
    /**
     * Application context, used for notifications, intents and most SDK launches; context keeps
     * whatever the first getInstance caller passed.
     */
    private Context appContext;

    private Random random;
    /**
     * Preference key is this prefix plus the type, for example KEY_UPDATE_PUSH_ID_6, and it stores
     * the yyyy-MM-dd date of that type's last successful upload.
     */
    private final String pushIdKeyPrefix = "KEY_UPDATE_PUSH_ID_";
    private boolean isPending = false;
    int messageLimit = 100000;
    int pollInterval = 1000;

    /**
     * 构造函数
     *
     * @param context：上下文
     */
    private PushManager2(Context context) {
        this.appContext = context.getApplicationContext();
        this.context = context;
        dataModel = PushDataModel.getInstance(context);
        pushApi = ReviewRequester.getInstance(context);

        handlerThread = new HandlerThread("PushManager");
        handlerThread.start();

        messages = new ArrayList<>();
        messageComparator = new MessageComparator();
        preferences = context.getSharedPreferences("bbz_push_manager", Context.MODE_PRIVATE);
        initNotification();
    }

    /**
     * 初始化消息通知
     */
    private void initNotification() {
        random = new Random();
        // Uses the application context and the icon from AppProvider; auto-cancel removes the
        // notification once it is tapped.
        notificationBuilder = new NotificationCompat.Builder(appContext);
        notificationBuilder.setSmallIcon(AppProvider.getInstance(appContext).getNotificationIcon())
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTicker("您有一条新通知");
        notificationManager = (NotificationManager) appContext.getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * volatile is needed for the double-checked locking below, so another thread never reads a
     * reference to a half-built instance.
     */
    private volatile static PushManager2 instance;

    /**
     * 获取本类实例
     *
     * @param context 上下文
     * @return instance
     */
    public static PushManager2 getInstance(Context context) {
        // The unlocked check skips locking once the instance exists, and the second check stops
        // two racing threads from each constructing one. Only the first caller's context is used;
        // later arguments are ignored.
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 更新推送ID，每种类型每天只上报一次
     *
     * @param type 渠道
     * @param id   客户端ID
     */
    public void updateClientId(final int type, String id) {
        // A null or empty id is reported as a configuration problem and sends no request.
        if (TextUtils.isEmpty(id)) {
            recordUpdateResult(type, "pushId为空，请检查推送配置");
            return;
        }
        // The date is captured before the request and compared by string equality, so a new day
        // yields a different value and allows one more upload for each type.
        final String date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        if (date.equals(SpUtils.getString(pushIdKeyPrefix + type))) {
            recordUpdateResult(type, "pushId 已经更新");
            return;
        }
        pushApi.updatePushId(type, id, new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The date is saved only on success, so a failed upload is retried on the next
                // call the same day.
                SpUtils.putString(pushIdKeyPrefix + type, date);
                recordUpdateResult(type, "success");
            }

            @Override
            public void onFailure(String errorType, String message) {
                recordUpdateResult(type, "updateClientID 失败， " + message);
            }
        });
    }

    private void recordUpdateResult(int type, String msg) {
        // Only type 6 results are posted on the bus under key_update_device_info; results for
        // other types are dropped.
        if (6 == type) {
            com.obraren.tool.core.bus.LiveDataBus.post("key_update_device_info", msg);
        }
    }


    /**
     * 处理消息
     *
     * @param info 推送消息
     */
    public void handleMessage(PushMessageInfo info) {
        synchronized (PushManager2.class) {
            String activityName;
            // A null message falls through to the else branch and just opens the launcher
            // activity.
            if (info != null) {
                int passThrough = info.getPassThrough();
                int responseType = info.getResponseType();
                String responseParams = info.getResponseParams();
                // Navigation happens only when passThrough is 0; other values skip straight to
                // event tracking.
                if (passThrough == 0) {
                    // With no params the app's launcher activity is opened and the method returns,
                    // so no tracking event is sent.
                    if (TextUtils.isEmpty(responseParams)) {
                        activityName = LaunchUtils.getLauncherActivityName(appContext);
                        if (!TextUtils.isEmpty(activityName)) {
                            Intent intent = new Intent();
                            intent.setClassName(appContext.getPackageName(), activityName);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LaunchUtils.startActivity(appContext, intent);
                        }
                        return;
                    }
                    // responseType 0 treats the params as an ARouter URI and 1 hands them to the
                    // ad SDK; any other value does nothing.
                    if (responseType == 0) {
                        ARouter.getInstance().build(Uri.parse(responseParams)).navigation();
                    } else if (responseType == 1) {
                        // csj_game targets are opened with the stored original context and are
                        // skipped if it is null.
                        if (responseParams.contains("csj_game")) {
                            if (context != null) {
                                AdSdkManager.openLaunch(context, responseParams);
                            }
                        } else {
                            AdSdkManager.openLaunch(appContext,
                                    responseParams);
                        }
                    }
                }
                if (responseParams != null && responseParams.contains("pushEvent")) {
                    try {
                        String temp = responseParams.substring(responseParams.indexOf("?") + 1);
                        String[] params = temp.split("&");
                        String event = "pushEvent";
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        jsonObject.put("push_state", "推送点击");
                        for (int i = 0; i < params.length; i++) {
                            String[] split = params[i].split("=");
                            // Any pair whose text contains pushEvent sets the event name. Pairs
                            // with no value are dropped, and a value holding a second "=" is cut
                            // off there.
                            if (params[i].contains("pushEvent")) {
                                if (split.length > 1) {
                                    event = split[1];
                                }
                            } else {
                                if (split.length > 1) {
                                    jsonObject.put(split[0], split[1]);
                                }
                            }
                        }
                        SensorsManager.trackEvent3(event, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                activityName = LaunchUtils.getLauncherActivityName(appContext);
                if (!TextUtils.isEmpty(activityName)) {
                    Intent intent = new Intent();
                    intent.setClassName(appContext.getPackageName(), activityName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LaunchUtils.startActivity(appContext, intent);
                }
            }
        }
    }


}
