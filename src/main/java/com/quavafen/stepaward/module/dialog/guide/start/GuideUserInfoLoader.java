package com.quavafen.stepaward.module.dialog.guide.start;

import android.content.Context;
import android.os.Build;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.obraren.tool.network.response.IResponse;

import unnamed.IPresenter;
import unnamed.UserInfoApi;

public class GuideUserInfoLoader implements IPresenter {
    private Context context;
    private UserInfoCallback callback;

    public GuideUserInfoLoader(Context context, UserInfoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadUserInfo() {
        UserInfoApi.requestUserInfo(new IResponse<UserInfo>() {
            @Override // com.obraren.tool.network.response.IResponse
            public void onSuccess(UserInfo userInfo) {
                if (GuideUserInfoLoader.this.callback != null) {
                    GuideUserInfoLoader.this.callback.onUserInfoLoaded(userInfo);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override // com.obraren.tool.network.response.IResponse
            public void onFailure(String str, String str2) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
