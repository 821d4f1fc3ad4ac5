package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavafen.stepaward.business.event.ValueHolder;
import com.obraren.step_obraren.StringCipher;
import com.youbale.stepcounter.StepCounterHelper;
import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.utils.StepUtils;

import org.greenrobot.eventbus.EventBus;

public class StepService implements StepCallback {

    private static StepService instance;

    private final static Object lock = new Object();

    private final long intervalMillis = 2 * 1000L;

    private StepManager stepManager;

    private long lastEventTime = 0L;

    private Context appContext;

    private boolean running = false;

    private int stepNum = 0;

    private StepService(Context context) {
        if (null != context) {
            appContext = context.getApplicationContext();
            stepManager = new StepManager(appContext, this);
        }
    }

    public static StepService getInstance(Context context) {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new StepService(context);
                }
            }
        }

        return instance;
    }

    public void startCounting() {
        if (null != appContext) {
            StepCounterHelper.startStepCount(appContext, new StepCounterHelper.OnStepCounterListener() {
                @Override
                public void onInit(boolean isAvailable) {
                    SettingsHelper.setStepSensorAvailable(true, isAvailable);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onStepChange(StepEvent stepEvent) {
                    boolean isRunning = running;
                    if (!isRunning && null != appContext) {
                        if (stepEvent.getTodayStepNum() < stepNum) {
                            //记录当前步数
                            StepCounterHelper.saveStepNum(stepNum, appContext);
                            stepEvent.setTodayStepNum(stepNum);
                            EventBus.getDefault().post(stepEvent);
                            //计步器清零
                            stepNum = 0;
                        }
                        EventBus.getDefault().post(new ValueHolder(stepEvent.getTodayStepNum()));
                        Intent intent = new Intent();
                        intent.putExtra(StringCipher.decrypt(""), stepEvent.getTodayStepNum());
                        if (!StepPermissions.isSyncPaused(appContext) && !StepPermissions.isSyncDisabled(appContext)) {
                            if ((stepEvent.getCurrentTime() - lastEventTime) >= intervalMillis) {
                                lastEventTime = stepEvent.getCurrentTime();
                                if (null != stepManager) {
                                    stepManager.syncStepNum(stepEvent.getTodayStepNum());
                                }
                            }

                        }
                    }
                }
            });
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void start() {
        if (null != appContext) {
            if (StepPermissions.isResetPending(appContext) || StepPermissions.isResetRequired(appContext)) {
                if (StepPermissions.isResetPending(appContext)) {
                    StepPermissions.setResetPending(appContext, false);
                }
                running = true;
                stepManager.reset();
            }
            startCounting();
        }
    }

    @Override
    public void resetSteps(int todayStepNum) {
        stepNum = todayStepNum;
        running = false;
        startCounting();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void refresh() {
        running = false;
        if (null != stepManager && null != appContext) {
            StepUtils mStepUtils = new StepUtils(appContext);
            stepManager.syncStepNum(mStepUtils.getTotalStepNum());
        }
        startCounting();
    }
}
