/*
 * Asks VideoRewardApi for a video reward and then calls onRewardGranted on the view, whether the
 * request succeeds or fails. The view check runs twice: once before the request is sent, and again
 * when the asynchronous answer comes back. The destroy, pause and resume lifecycle hooks do
 * nothing.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

import unnamed.BasePresenter;
import unnamed.VideoRewardApi;

public class VideoRewardPresenter extends BasePresenter<RewardVideoView> {

    public VideoRewardPresenter(Context context, RewardVideoView view) {
        super(context, view);
    }

    /**
     * True when either inherited field is null, meaning there is no screen left to send a request
     * for or to call back.
     */
    private boolean isViewUnavailable() {
        return mContext == null || mView == null;
    }

    /**
     * Passes source, reward and timeType to the API unchanged, and returns without sending
     * anything when the view is unavailable.
     */
    public void requestVideoReward(int source, int reward, int timeType) {
        if (isViewUnavailable()) {
            return;
        }
        VideoRewardApi.requestReward(source, reward, timeType, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                handleResponse(data);
            }

            private void handleResponse(JSONObject data) {
                StringCipher.decrypt("");
                data.toString();
                // Checked again because the view may have gone away while the request was in
                // flight.
                if (isViewUnavailable()) {
                    return;
                }
                ((RewardVideoView)mView).onRewardGranted();
            }

            // A failure still grants the reward, and code and msg are not used.
            @Override
            public void onFailure(String code, String msg) {
                StringCipher.decrypt("");
                if (isViewUnavailable()) {
                    return;
                }
                ((RewardVideoView)mView).onRewardGranted();
            }
        });
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
