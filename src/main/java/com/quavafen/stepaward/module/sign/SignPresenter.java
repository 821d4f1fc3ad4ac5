package com.quavafen.stepaward.module.sign;

import android.content.Context;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.AppKeyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BasePresenter;
import unnamed.SignRequests;

public class SignPresenter extends BasePresenter<SignView> {
    public SignPresenter(Context context, SignView view) {
        super(context, view);
    }

    @Override
    public void destroy() {
        this.mContext = null;
        this.mView = null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void resume() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void pause() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void toggleNotification(final boolean enabled) {
        SignRequests.setNotificationEnabled(!enabled, new IResponse<String>() {
            @Override
            public void onSuccess(String data) {
                handleResult(data);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void handleResult(String data) {
                if (SignPresenter.this.isViewDetached()) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                SignPresenter.this.mView.setNotificationEnabled(!enabled);
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void requestSignInfo(final String source) {
        SignRequests.requestSignInfo(new IResponse<SignResponseData>() {
            @Override
            public void onSuccess(SignResponseData responseData) {
                handleResult(responseData);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (SignPresenter.this.isViewDetached()) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                SignPresenter.this.mView.showEmptyState();
                SignPresenter.this.mView.showSignState(null);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void handleResult(SignResponseData responseData) {
                if (SignPresenter.this.isViewDetached()) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                SignPresenter.this.mView.showSignState(responseData);
                if (responseData == null || responseData.getCoinState() != 1) {
                    SignPresenter.this.mView.showEmptyState();
                } else {
                    SignPresenter.this.claimSignReward(responseData, source);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private boolean isViewDetached() {
        boolean mCondition = this.mContext == null || this.mView == null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mCondition;
    }

    public void claimSignReward(final SignResponseData responseData, final String source) {
        SignRequests.claimSignReward(new IResponse<SignDialogRewardResData>() {
            @Override
            public void onSuccess(SignDialogRewardResData data) {
                handleResult(data);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (SignPresenter.this.isViewDetached()) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                SignPresenter.this.mView.showEmptyState();
                SignPresenter.this.mView.showSignState(null);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void handleResult(SignDialogRewardResData data) {
                if (SignPresenter.this.isViewDetached()) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                } else if (data == null) {
                    SignPresenter.this.mView.showEmptyState();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                } else {
                    SignPresenter.this.mView.showSignReward(data);
                    boolean isLCPlan = false;
                    if (data.getSignCount() == 7 && data.getStepSignInInfo() != null) {
                        isLCPlan = data.getStepSignInInfo().isNewVer();
                    }
                    SignPresenter.this.trackSignEvent(responseData.getSignCountToday(), source, responseData.getSignCount(), data.getSignInAwardCoin(), isLCPlan);
                    SignPresenter.this.loadSignState();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    private void trackSignEvent(int SignCountToday, String source, int SignContinueDays, int awardCoin, boolean isShowStepAward) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decrypt(""), SignCountToday);
            object.put(StringCipher.decrypt(""), source);
            object.put(StringCipher.decrypt(""), SignContinueDays);
            object.put(StringCipher.decrypt(""), awardCoin);
            object.put(StringCipher.decrypt(""), isShowStepAward);
            if (AppKeyUtils.isDebug()) {
                StringCipher.decrypt("");
                object.toString();
            }
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void loadSignState() {
        SignRequests.loadSignState(new IResponse<Object>() {
            @Override
            public void onSuccess(Object responseData) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
