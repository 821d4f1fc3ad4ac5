package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.UsageStatTask;
import com.obraren.step_obraren.StringCipher;

import java.util.Calendar;

public class ScreenAdLimiter {

    public static final String[] excludedClassNames = new String[]{};
    public static final String encryptedKeyA =
        StringCipher.decrypt("8B9/mVcS+KeLBkeHHRPQGw==");
    public static final String encryptedKeyB =
        StringCipher.decrypt("cgLUF8C8soKbjy+cruZEew==");
    public static final String encryptedKeyC =
        StringCipher.decrypt("Piad+2iCzCSiqFGQIv7T/+AGRxJM4ysQpBZbroSaHTI=");

    private final Runnable resetRunnable;

    private int showCount;
    private long elapsedMillis;
    private int savedDayOfYear;
    private RepeatTimer timer;
    private SharePrefenceUtils prefs;
    private long startTime;
    private boolean paused;
    private final String targetActivityName;

    public ScreenAdLimiter(String activity) {
        targetActivityName = activity;
        resetRunnable = this::onTimerFinished;
        startTime = 0;
        elapsedMillis = 0;
        paused = false;
        loadState();
    }

    private void loadState() {

        prefs = new SharePrefenceUtils(AdSdkManager.getAppContext(),
            StringCipher.decrypt("PSJcZazuTXdQ36xD1CEn2M2zWWfHenwxCrsf2vrGeGo="));
        showCount = prefs.getInt(StringCipher.decrypt(
            "6Hsgmass8a8uVkhwNsg49JKm2eJR53OQhDjLuymRUro="));
        savedDayOfYear = prefs.getInt(StringCipher.decrypt(
            "6Hsgmass8a8uVkhwNsg49On6ODNApMKVUQcCiuj2PDU="));
        int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (savedDayOfYear != currentDayOfYear) {
            showCount = 0;
            savedDayOfYear = currentDayOfYear;
        }
    }

    private int getElapsedSeconds() {
        return (int) (elapsedMillis / 1000);
    }

    private void onTimerFinished() {
        String info = StringCipher.decrypt(
            "bfQ0DOxpupFlofiqJxD85TZNhW5jvVN8NFpbC03LgqQbIsGuhkGBrTYfpPwBsXoA"
                + "bSV18FJASZiZZrVq7weclA==");
        updateStartTime();
    }

    private boolean isTargetActivity(Activity activity) {
        String name = activity.getClass().getCanonicalName();
        return name.equals(targetActivityName);
    }

    private void incrementDailyCount(boolean shouldIncrement) {
        int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (savedDayOfYear == currentDayOfYear) {
            if (shouldIncrement) {
                showCount++;
            }
        } else {
            savedDayOfYear = currentDayOfYear;
            showCount = 1;
        }
    }

    private boolean hasTimer() {
        return timer != null;
    }

    private void saveState() {
        prefs.putInt(StringCipher.decrypt(
            "6Hsgmass8a8uVkhwNsg49JKm2eJR53OQhDjLuymRUro="), showCount);
        prefs.putInt(StringCipher.decrypt(
            "6Hsgmass8a8uVkhwNsg49On6ODNApMKVUQcCiuj2PDU="), savedDayOfYear);
    }

    private void updateStartTime() {
        if (paused) {
            paused = false;
            startTime = 0L;
        } else {
            startTime = System.currentTimeMillis();
        }
        elapsedMillis = 0L;
    }

    private void onTimerElapsed() {
        elapsedMillis = elapsedSinceStart();
        incrementDailyCount(false);
        saveState();
        CommonCachedExecutors.runInThread(new UsageStatTask(elapsedMillis,
            showCount));
    }

    private long elapsedSinceStart() {
        return System.currentTimeMillis() - startTime;
    }

    private boolean isExcludedClass(String className) {
        for (String s : excludedClassNames) {
            if (className.contains(s)) {
                return true;
            }
        }
        return false;
    }

    public void onActivityStarted(Activity activity, int processId) {
        if (this.timer == null && isTargetActivity(activity)) {
            this.timer = new RepeatTimer();
            this.timer.schedule(new ElapsedTask(), 60000L, 180000L);
            String log = StringCipher.decrypt(
                "vgSJ0mYkVZNsc3VY+PLuY2MA98VMDHoGvSYBuJElVRw=");
        }
        if (hasTimer()) {
            String log = StringCipher.decrypt(
                "hzcepMoagQbPKbF+lSh0dhoISRPVw2NR/NOlh3miu3k=");
            if (startTime != 0L) {
                elapsedMillis = elapsedSinceStart();
                String info =
                    StringCipher.decrypt("ugOiboO0DxBjJRns7mDKgi+qwkHyD6AQxa1/"
                        + "Ju+Illxhn78tZhWThTIPHOLmhOQw") +
                        getElapsedSeconds() + StringCipher.decrypt("xawVkWhcvmRr6Yu6Q"
                        + "G/uOw==");
            } else {
                String className = activity.getClass().getSimpleName();
                if (!isExcludedClass(className)) {
                    startTime = System.currentTimeMillis();
                    paused = false;
                    if (timer != null) {
                        timer.resume();
                    }
                    String resumeLog = StringCipher.decrypt("u8GrBrX7rLBOeRU4ME4S9w==");
                } else {
                    String info =
                        StringCipher.decrypt("LQXxzMIbzikZZbokybvexlT5IHbAagJ8/"
                            + "m701gznrIIbVZn90OgaZHbjATRWtkf0")
                            + className;
                }
            }
        }
    }

    public void onActivityPaused(Activity activity, int processId) {
        if (!hasTimer()) {
            return;
        }
        elapsedMillis = elapsedSinceStart();
        if (processId == 0) {
            String className = activity.getClass().getSimpleName();
            if (isExcludedClass(className)) {
                String info =
                    StringCipher.decrypt("DhiogujFBd0BPs9QqrCvYfxkXmp/EMIxp+5DGqY/"
                        + "McF7uhpw+Oi6dPbPBPaynDrUV+EUh/6sQ5UH5CN91gqNPg==")
                        + activity.getClass().getSimpleName();
                return;
            }

            String log =
                StringCipher.decrypt("xCbJpEgyJRhiF9XaiNJ5WxsC7SwnoOo8z20dnfDX7CNGP"
                    + "7utzePLsiBC7C3eWV0zxBosjTXwCx5kJV3FsfdxHUKJidFFFJb9h2ukkuVHM/E=");
            paused = true;
            startTime = 0L;
            timer.pause();
        }
        String info = StringCipher.decrypt("wSk+PBnGxbfe+AtjYHJXUw==") +
            getElapsedSeconds() +
            StringCipher.decrypt("xawVkWhcvmRr6Yu6QG/uOw==");
    }

    public void onActivityClosed(Activity activity) {
        if (!isTargetActivity(activity)) {
            return;
        }
        incrementDailyCount(true);
        saveState();
    }

    private class ElapsedTask implements Runnable {
        @Override
        public void run() {
            onTimerElapsed();
            ThreadUtils.runInUIThread(resetRunnable);
        }
    }
}
