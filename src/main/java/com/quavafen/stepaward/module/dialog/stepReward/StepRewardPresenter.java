/*
 * Posts a step reward through StepRewardRequest, then shows a toast on the given activity with
 * either a fixed granted message or the failure message.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;
import android.widget.Toast;

import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.R;

import org.json.JSONObject;

/**
 * 看完视频后提交步数奖励, 告知结果
 */
public class StepRewardPresenter {

    private final Activity activity;

    public StepRewardPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * steps, level and taskId are passed on to the request unchanged; the outcome arrives only
     * through the callback below.
     */
    public void submitStepReward(int steps, int level, String taskId) {
        StepRewardRequest.postStepReward(steps, level, taskId, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                Toast.makeText(activity, R.string.step_reward_granted, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The toast shows msg exactly as the failure callback delivers it.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
