package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.step_obraren.StringCipher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {
    static PendingIntent createActivityPendingIntent(Context context, @IntentType String user, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, className));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final int intentTypeCode = intentTypeCode(user);
        final int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PushAutoTrackHelper.hookIntentGetActivity(context, intentTypeCode,intent,flags);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, intentTypeCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent,context, intentTypeCode,intent,flags);
        return pendingIntent;
    }

    static PendingIntent createLaunchPendingIntent(Context context, String user) {
        //获取启动意图
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(StringCipher.decrypt(""));
        final int intentTypeCode = intentTypeCode(user);
        final int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PushAutoTrackHelper.hookIntentGetActivity(context, intentTypeCode,intent,flags);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, intentTypeCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent,context, intentTypeCode,intent,flags);
        return pendingIntent;
    }


    private static int intentTypeCode(@IntentType String user) {
        return StringCipher.decrypt("").equals(user) ? 2 : 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type3X1 = StringCipher.decrypt("");
        String type1X1 = StringCipher.decrypt("");
    }
}
