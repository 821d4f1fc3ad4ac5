package com.quavafen.stepaward.module.setting;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.stepaward.business.event.ObjectIntEvent;
import com.quavafen.stepaward.business.utils.DeviceModeUtils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountRequests;
import unnamed.IPresenter;
import unnamed.UserSession;

public class SettingPresenter implements IPresenter {
    private boolean isDestroyed;
    private SettingView view;

    public SettingPresenter(Context context, SettingView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.isDestroyed = true;
        this.view = null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void logout() {
        if (DeviceModeUtils.isFirstMode()) {
            AccountRequests.logout(new IResponse<Object>() {
                @Override
                public void onSuccess(Object data) {
                    UserSession.clear();
                    CommonParams.clearCache("");
                    EventBus.getDefault().post(new ObjectIntEvent(4));
                    if (!SettingPresenter.this.isDestroyed) {
                        SettingPresenter.this.view.onSuccess();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (!SettingPresenter.this.isDestroyed) {
                        SettingPresenter.this.view.showError(TextUtils.isEmpty(errorMsg) ? StringCipher.decrypt("") : errorMsg);
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
        } else {
            UserSession.clear();
            CommonParams.clearCache("");
            EventBus.getDefault().post(new ObjectIntEvent(4));
            if (!this.isDestroyed) {
                this.view.onSuccess();
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
