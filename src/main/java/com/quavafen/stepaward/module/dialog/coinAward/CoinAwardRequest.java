/*
 * Sends one POST whose parameters CommonParams builds from a string decrypted by StringCipher, and
 * hands the caller's IResponse to enqueue so the result reaches that callback instead of being
 * returned.
 */
package com.quavafen.stepaward.module.dialog.coinAward;

import com.quavafen.stepaward.business.net.bean.coin.CoinResponseData;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;

public class CoinAwardRequest {

    public static void sendCoinAwardRequest(IResponse<CoinResponseData> response) {
        Network.post(CommonParams.buildParams(StringCipher.decrypt("2NsuW/T3cSK+/MhnV3TD0lmJKqQ/kXcuP8IpCkQwU/GKyzllRTV5Dd8zWpTPCLIy")))
                .enqueue(response);
        for (int i = 0; i < 10; i++);
    }

}
