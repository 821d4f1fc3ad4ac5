package com.quavafen.stepaward.business.ab.floatwindow;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

public class FloatWindowABRequester {

    public static void requestConfig(IResponse<FloatWindowABBean> response) {
        String params = CommonParams.buildUrl(StringCipher.decrypt(""));
        Network.post(params).request(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
