/*
 * Each call sends one request through Network and answers only through the StepCallback given at
 * construction. The context is kept for StepPermissions.
 */
package unnamed;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

/**
 * Keeps the step count in step with the server: uploads the day's steps, and on a reset takes the day's steps
 * that the server holds.
 */
public class StepManager {

    private final Context context;
    private final StepCallback callback;

    public StepManager(Context context, StepCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Fire-and-forget upload: both outcomes are ignored, so a failed sync is neither retried nor
     * reported.
     */
    public void syncStepNum(int stepNum) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt("")))
                .param(StringCipher.decrypt(""), stepNum)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
    }

    public void reset() {
        Network.get(CommonParams.buildUrl(StringCipher.decrypt("")))
                .execute(new IResponse<Integer>() {
                    @Override
                    public void onSuccess(Integer todayStepNum) {
                        // Marked done before the callback, so isResetRequired turns false only
                        // after the server has answered. A null count resets to 0.
                        StepPermissions.setResetDone(context);
                        callback.resetSteps(todayStepNum == null ? 0 : todayStepNum);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure reset_done stays unset, so a reset is still required next
                        // time. The callback only refreshes.
                        callback.refresh();
                    }
                });
    }
}
