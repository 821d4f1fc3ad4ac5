package com.quavafen.stepaward.module.main.model;

import android.os.Build;

import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

import unnamed.EventReporter;

public class MainRequests {
    public static void requestGuideReward(IResponse<GuideRewardInfo> responseListener) {
        EventReporter.report(StringCipher.decrypt(""), StringCipher.decrypt(""));
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(responseListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void requestMainTabs(IResponse<List<MainTabBean>> responseListener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(responseListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void requestGuideRewardClaim(IResponse<GuideRewardInfo> responseListener) {
        Network.post(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(responseListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void requestCoinCount(IResponse<Integer> responseListener) {
        Network.get(CommonParams.buildUrl(StringCipher.decrypt(""))).execute(responseListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
