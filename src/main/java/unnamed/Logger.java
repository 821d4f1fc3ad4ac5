package unnamed;

import android.util.Log;

public final class Logger {

    private static volatile boolean enabled = true;

    private static volatile boolean debugEnabled;

    public static void warn(String format, Object... args) {
        log(Log.WARN, null, format, args);
    }

    private static void log(int level, Throwable throwable, String format, Object... args) {
        if (!enabled) return;
        if (args.length > 0) format = String.format(format, args);
        if (throwable != null) {
            if (format == null) {
                format = throwable.getMessage();
            }
            format = String.format("%1$s\n%2$s", format, Log.getStackTraceString(throwable));
        }
        Log.println(level, com.nostra13.universalimageloader.core.ImageLoader.TAG, format);
    }

    public static void logException(Throwable throwable) {
        log(Log.ERROR, throwable, null);
    }


    public static void debug(String format, Object... args) {
        if (debugEnabled) log(Log.DEBUG, null, format, args);
    }

    public static void info(String format, Object... args) {
        log(Log.INFO, null, format, args);
    }

    public static void error(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

}
