package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;
import android.util.Log;

import com.obraren.step_obraren.StringCipher;

public final class CrashReportLogger {
    public static final String TAG = StringCipher.decrypt("");
    private static LogLevelController filter = new LogLevelController();

    public static final void logInfo(String message, String detail, Object caller) {
        if(filter.isLevelEnabled(4)) {
            buildLogMessage(message, caller);
        }

        if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
    }
    public static final String stackTraceToString(Throwable throwable) {
        String stackTrace = Log.getStackTraceString(throwable);
        if (System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return stackTrace;
    }

    public static final void logError(String message, String detail, Object caller) {
        if(filter.isLevelEnabled(6)) {
            buildLogMessage(message, caller);
        }
        if (System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    private static final String buildLogMessage(String message, Object caller) {
        StringBuilder builder = new StringBuilder(StringCipher.decrypt(""));

        try {
            if(caller != null) {
                builder.append(caller.getClass().getName());
                builder.append(StringCipher.decrypt(""));
                StackTraceElement element = (new Exception()).getStackTrace()[2];
                builder.append(element.getMethodName()).append(StringCipher.decrypt(""));
            }
            builder.append(message);
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
        return builder.toString();
    }

    public static final void logErrorWithThrowable(String message, String detail, Throwable throwable) {
        if(filter.isLevelEnabled(6)) {
            buildLogMessage(message, (Object)null);
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public static final void logDebug(String message, String detail) {
        if(filter.isLevelEnabled(3)) {
            buildLogMessage(message, (Object)null);
        }
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
    }
}
