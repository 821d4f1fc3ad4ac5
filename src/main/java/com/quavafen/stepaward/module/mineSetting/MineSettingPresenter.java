package com.quavafen.stepaward.module.mineSetting;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.stepaward.business.event.ObjectIntEvent;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountRequests;
import unnamed.BasePresenter;
import unnamed.UserSession;

public class MineSettingPresenter extends BasePresenter<MineSettingView> {
    protected MineSettingPresenter(Context context, MineSettingView view) {
        super(context, view);
    }

    @Override
    public void destroy() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void pause() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void resume() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void logout() {
        AccountRequests.logout(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isDestory || MineSettingPresenter.this.mView == null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                UserSession.clear();
                CommonParams.clearCache("");
                EventBus.getDefault().post(new ObjectIntEvent(4));
                MineSettingPresenter.this.mView.onSuccess();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (isDestory || MineSettingPresenter.this.mView == null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                MineSettingPresenter.this.mView.showError(TextUtils.isEmpty(errorMsg) ? StringCipher.decrypt("") : errorMsg);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
