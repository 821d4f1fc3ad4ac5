package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.loader.AdVersionRegistry;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.obraren.tool.utils.NetworkTypeUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

import unnamed.OperationCounter;

public class PositionConfigNetController extends BaseNetController {

    private static final String tag = StringCipher.decrypt("");

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    @Override
    protected String getNewUrl(String funName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), funName);
    }

    public void requestAdConfigJson(Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener errorListener) {
        String realUrl = AdSdkManager.getSceneAdParams().isSupportGroupPackages()
                ? getNewUrl(StringCipher.decrypt(""))
                : getNewUrl(StringCipher.decrypt(""));

        JSONObject body = new JSONObject();
        try {
            body.put(StringCipher.decrypt(""), OperationCounter.getInstance().getTodayCount());
            SecurityNetRequest netRequest = (SecurityNetRequest) SecurityNetRequest
                    .requestBuilder(AdSdkManager.getAppContext())
                    .Url(realUrl)
                    .Json(body)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                    .build();
            netRequest.request();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * 请求指定广告位的广告配置
     *
     * @param pos             广告位id
     * @param sessionId       session id
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    public void requestPositionConfig(String pos,
                                      String sessionId,
                                      Response.Listener<PositionConfigBean> successListener,
                                      Response.ErrorListener errorListener) {
        String realUrl = AdSdkManager.getSceneAdParams().isSupportGroupPackages()
                ? getNewUrl(StringCipher.decrypt(""))
                : getNewUrl(StringCipher.decrypt(""));
        AdConfigProto.AdConfigRequest.Builder paramsBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtobufUtils.toNonNullString(pos))
                .setSessionId(ProtobufUtils.toNonNullString(sessionId))
                .setNetworkType(ProtobufUtils.toNonNullString(NetworkTypeUtils.getNetworkTypeName(AdSdkManager.getAppContext())))
                .setOperationCount((int) OperationCounter.getInstance().getTodayCount());

        if (AdCacheStore.isPositionPending(pos)) {
            paramsBuilder.setPreStgId(ProtobufUtils.toNonNullString(AdCacheStore.getStgIdByPosition(pos)));
        } else {
            // log messages are assembled but not written anywhere
            String debugMessage = StringCipher.decrypt("") + pos;
            String fileMessage = StringCipher.decrypt("") + pos + StringCipher.decrypt("");
        }

        AdVersionRegistry.VersionTarget targetVersion = AdVersionRegistry.loadBuildConfigVersion(StringCipher.decrypt(""));
        if (targetVersion != null && targetVersion.targetCode >= 220) {
            paramsBuilder.setBidSupport(true);
        }

        ProtobufNetRequest netRequest =
                (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(AdSdkManager.getAppContext(),
                        AdConfigProto.AdConfigResp.getDefaultInstance()).RequestProtobuf(paramsBuilder.build())
                        .Url(realUrl)
                        .Method(Request.Method.POST)
                        .Success(new Response.Listener<AdConfigProto.AdConfigResp>() {
                            @Override
                            public void onResponse(AdConfigProto.AdConfigResp response) {
                                if (successListener != null) {
                                    successListener.onResponse(ConfigProtoConverter.convertPositionConfig(response));
                                }

                            }
                        })
                        .Fail(errorListener)
                        .build();
        netRequest.request();
    }

    public void requestSwitchConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String realUrl = AdSdkManager.getSceneAdParams().isSupportGroupPackages()
                ? getNewUrl(StringCipher.decrypt(""))
                : getNewUrl(StringCipher.decrypt(""));

        JSONObject temp = new JSONObject();
        SecurityNetRequest netRequest = (SecurityNetRequest) SecurityNetRequest
                .requestBuilder(AdSdkManager.getAppContext())
                .Url(realUrl)
                .Json(temp)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                .build();
        netRequest.request();
    }

    public void requestPositionInfo(Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener errorListener) {
        String realUrl = AdSdkManager.getSceneAdParams().isSupportGroupPackages()
                ? getNewUrl(StringCipher.decrypt(""))
                : getNewUrl(StringCipher.decrypt(""));

        JSONObject temp = new JSONObject();

        SecurityNetRequest netRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkManager.getAppContext())
                .Url(realUrl)
                .Json(temp)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                .build();
        netRequest.request();
    }

}
