package com.quavafen.stepaward.module.dialog.stepReward;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

public class StepRewardRequest {
    public static void postStepReward(int i, int i2, String str, IResponse<JSONObject> iResponse) {
        Network.post(CommonParams.wrap(StringCipher.decrypt(""))).param(StringCipher.decrypt(""), i).param(StringCipher.decrypt(""), i2).param(StringCipher.decrypt(""), str).call(iResponse);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
