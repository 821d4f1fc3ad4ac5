// Stand-in for Huawei's HMS push SDK, which no registry serves: a connected client gets a push token.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.push.TokenResp;

import java.util.UUID;

public class HuaweiPush {

    public static final Object PUSH_API = new Object();

    public static class HuaweiPushApi {

        private static final String TOKEN = UUID.randomUUID().toString();

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            boolean connected = client != null && client.isConnected();
            return new PendingResult<>(new TokenResult(new TokenResp(connected ? TOKEN : null, connected ? 0 : -1)));
        }

        public static void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
        }
    }
}
