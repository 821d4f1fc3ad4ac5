package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.obraren.step_obraren.StringCipher;

import unnamed.OperationCounter;

public class GlobalConfigNetController extends BaseNetController {

    private static final String tag = StringCipher.decrypt("");

    public GlobalConfigNetController(Context context) {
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

    public void fetchConfig(Response.Listener<GlobalConfigBean> successListener,
                            Response.ErrorListener errorListener) {
        String realUrl = getNewUrl(StringCipher.decrypt(""));
        long todayOperationCount = OperationCounter.getInstance().getTodayCount();
        GlobalConfigBeanPb.Req paramsProtoBuf = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) todayOperationCount)
                .setSupportGroupPackages(AdSdkManager.getSceneAdParams().isSupportGroupPackages())
                .build();
        ProtobufNetRequest protobufNetRequest =
                (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(AdSdkManager.getAppContext(),
                        GlobalConfigBeanPb.Resp.getDefaultInstance())
                        .RequestProtobuf(paramsProtoBuf)
                        .Url(realUrl)
                        .Method(Request.Method.POST)
                        .Success(new Response.Listener<GlobalConfigBeanPb.Resp>() {
                            @Override
                            public void onResponse(GlobalConfigBeanPb.Resp response) {
                                if (successListener != null) {
                                    successListener.onResponse(ConfigProtoConverter.convertGlobalConfig(response));
                                }
                            }
                        })
                        .Fail(errorListener)
                        .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                        .build();
        protobufNetRequest.request();
    }

}
