/*
 * Connects a Huawei HMS API client with the push API and requests the push token once the
 * connection is up. initPushClient builds the client, wires its callbacks, calls connect and
 * enables normal messages. onConnected calls refreshToken, which starts a thread that either
 * reconnects a disconnected client or asks HuaweiPushApi for the token. The token response is then
 * read in a result callback. All methods share one static client, so a later initPushClient
 * replaces it.
 */
package com.obraren.stepaward.push;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

public class PushTokenManager {

    /**
     * Remains null until initPushClient runs.
     */
    private static HuaweiApiClient apiClient;


    /**
     * 请求token
     */
    private static void requestToken() {
        // Each request starts a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A disconnected client is reconnected and the request ends there. The token is
                // fetched later, when onConnected calls refreshToken again. A null client skips
                // this branch and goes straight to getToken.
                if (apiClient != null && !apiClient.isConnected()) {
                    apiClient.connect();
                    return;
                }
                PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(apiClient);
                tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                    @Override
                    public void onResult(TokenResult result) {
                        // A missing result or a missing token response ends the callback without
                        // further action.
                        if (result == null) {
                            return;
                        }
                        TokenResp tokenRes = result.getTokenRes();
                        if (tokenRes == null) {
                            return;
                        }
                        String msg = "推送初始化 getToken=" + tokenRes.getToken() + " getRetCode=" + tokenRes.getRetCode();
                    }
                });
            }
        }).start();
    }

    static void refreshToken() {
        requestToken();
    }

    public static void initPushClient(Context context) {
        apiClient = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .build();


        apiClient.setConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected() {
                // Every successful connection, including reconnects started in requestToken,
                // triggers another token request.
                refreshToken();
            }

            @Override
            public void onConnectionSuspended(int error) {

            }
        });

        apiClient.setConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                String msg = "推送初始化 错误信息" + result.getErrorCode();
            }
        });

        apiClient.connect();
        // Runs immediately after connect is called, possibly before onConnected has fired.
        HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(apiClient, true);
    }

}
