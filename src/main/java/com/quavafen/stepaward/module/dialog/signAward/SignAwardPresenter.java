package com.quavafen.stepaward.module.dialog.signAward;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

import unnamed.BasePresenter;
import unnamed.IPresenter;

public class SignAwardPresenter extends BasePresenter<SignAwardView> implements IPresenter {
    private static final String signAwardKey = StringCipher.decrypt("");
    private final SignAwardNetController netController;

    public SignAwardPresenter(Context context, SignAwardView signAwardView) {
        super(context, signAwardView);
        this.netController = new SignAwardNetController(context);
    }

    public void loadDoubleAwardInfo() {
        SignAwardNetController signAwardNetController = this.netController;
        if (signAwardNetController == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        signAwardNetController.requestDoubleAwardInfo(object -> handleSignInResponse(object), volleyError -> {
            volleyError.printStackTrace();
            volleyError.getMessage();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void loadSignAd(final boolean z) {
        SignAwardNetController signAwardNetController = this.netController;
        if (signAwardNetController == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        signAwardNetController.requestSignInAd(3, object -> showSignAdResult(z, object), volleyError -> {
            for (int i = 0; i < 10; i++) {
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override // unnamed.BasePresenter, unnamed.IPresenter
    public void resume() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override // unnamed.BasePresenter, unnamed.IPresenter
    public void pause() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override // unnamed.BasePresenter, unnamed.IPresenter
    public void destroy() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void showSignAdResult(boolean z, JSONObject jSONObject) {
        if (jSONObject != null && this.mView != null) {
            ZjtxSignInShowAdBean signInShowAdBean = JSON.parseObject(jSONObject.toString(), ZjtxSignInShowAdBean.class);
            this.mView.showSignAd(signInShowAdBean, z);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    private void handleSignInResponse(JSONObject jSONObject) {
        if (jSONObject != null) {
            SignAwardView view = this.mView;
            if (view != null) {
                view.onSignAdUnavailable();
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
