package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.RequestQueues;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/* 广点通实时竞价 */
public final class GdtBiddingController extends BaseNetController {

    private GdtBiddingController() {
        super(AdSdkManager.getContext());
    }

    private static class SingletonHolder {
        private static final GdtBiddingController instance = new GdtBiddingController();
    }

    public static GdtBiddingController getInstance() {
        return GdtBiddingController.SingletonHolder.instance;
    }

    @Override
    protected String getFunName() {
        return null;
    }

    public void requestBid(String appId, String tagId, String buyerId, String ip, ICommonRequestListener<GDTS2SBiddingBean.Resp> requestListener) {
        if (AdConfigManager.getInstance().isClientBid()) {
            sendFullBidRequest(appId, tagId, buyerId, ip, requestListener);
        } else {
            sendProtobufBidRequest(appId, tagId, buyerId, requestListener);
        }
    }

    /**
     * 以JSON方式发送bid请求，并把返回结果转换为protobuf对象
     */
    private void sendFullBidRequest(String appId, String tagId, String buyerId, String ip, ICommonRequestListener<GDTS2SBiddingBean.Resp> requestListener) {
        BidRequest bidRequest = new BidRequest();
        bidRequest.requestId = StatisticsReporter.createSessionId();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = StatisticsReporter.createSessionId();
        impression.bidFloorCur = StringCipher.decrypt("");
        BidRequest.Impression.VideoSlot videoSlot = new BidRequest.Impression.VideoSlot();
        videoSlot.height = ScreenUtils.getAppScreenHeight();
        videoSlot.width = ScreenUtils.getAppScreenWidth();
        impression.video = videoSlot;
        impression.tagId = tagId;
        List<BidRequest.Impression> impressionList = new ArrayList<>();
        impressionList.add(impression);
        bidRequest.impressions = impressionList;

        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = Machine.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        String imei = Machine.getIMEI(AdSdkManager.getContext());
        device.ifa = imei;
        device.didMd5 = Md5Utils.MD5Encode(imei);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringCipher.decrypt("");
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringCipher.decrypt("");
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringCipher.decrypt("");
        device.language = StringCipher.decrypt("");
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AdSdkManager.getParams().getOaid();
        deviceExt.androidId = Machine.getAndroidId(AdSdkManager.getContext());
        device.deviceExt = deviceExt;
        bidRequest.device = device;
        BidRequest.SdkExt sdkExt = new BidRequest.SdkExt();
        sdkExt.buyerId = buyerId;
        bidRequest.extension = sdkExt;

        String url =StringCipher.decrypt("");

        try {
            JSONObject requestJsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            String requestUrlMessage = StringCipher.decrypt("") + url;
            StringCipher.decrypt("");
            String requestBodyMessage = StringCipher.decrypt("") + requestJsonObject.toString();
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            RequestQueue requestQueue = RequestQueues.get(AdSdkManager.getContext());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, requestJsonObject, response -> {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                String responseUrlMessage = StringCipher.decrypt("") + url;
                StringCipher.decrypt("");
                String responseBodyMessage = StringCipher.decrypt("") + response.toString();
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                try {
                    GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp
                            .newBuilder()
                            .setId(response.optString(StringCipher.decrypt(""), ""))
                            .setBidid(response.optString(StringCipher.decrypt(""), ""))
                            .setCur(response.optString(StringCipher.decrypt(""), ""))
                            .setToken(response.optString(StringCipher.decrypt(""), ""))
                            .setNbr(response.optString(StringCipher.decrypt(""), ""));
                    JSONArray seatBidJSonArray = response.optJSONArray(StringCipher.decrypt(""));
                    if (seatBidJSonArray != null && seatBidJSonArray.length() > 0) {
                        for (int i = 0; i < seatBidJSonArray.length(); i++) {
                            JSONObject seatBidJSonObject = seatBidJSonArray.optJSONObject(i);
                            if (seatBidJSonObject != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatBidJSonObject.optString(StringCipher.decrypt(""), ""));
                                JSONArray bidJSonArray = seatBidJSonObject.optJSONArray(StringCipher.decrypt(""));
                                if (bidJSonArray != null && bidJSonArray.length() > 0) {
                                    for (int k = 0; k < bidJSonArray.length(); k++) {
                                        JSONObject bidJSonObject = bidJSonArray.optJSONObject(k);
                                        if (bidJSonObject != null) {
                                            GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidJSonObject.optString(StringCipher.decrypt(""), StringCipher.decrypt(""))))
                                                    .setLurl(bidJSonObject.optString(StringCipher.decrypt(""), ""))
                                                    .setNurl(bidJSonObject.optString(StringCipher.decrypt(""), ""))
                                                    .setId(bidJSonObject.optString(StringCipher.decrypt(""), ""))
                                                    .setImpid(bidJSonObject.optString(StringCipher.decrypt(""), ""))
                                                    .setCid(bidJSonObject.optString(StringCipher.decrypt(""), ""))
                                                    .setCrid(bidJSonObject.optString(StringCipher.decrypt(""), ""))
                                                    .setBundle(bidJSonObject.optString(StringCipher.decrypt(""), ""))
                                                    .setH(bidJSonObject.optInt(StringCipher.decrypt(""), device.height))
                                                    .setW(bidJSonObject.optInt(StringCipher.decrypt(""), device.width));
                                            seatBidBuilder.addBid(bidBuilder.build());
                                        }
                                    }
                                }
                                builder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    GDTS2SBiddingBean.Resp build = builder.build();
                    requestListener.onSuccess(build);
                } catch (Exception e) {
                    requestListener.onFail(e.getMessage());
                }
            }, error -> {
                String errorMsg = StringCipher.decrypt("");
                if (error != null) {
                    errorMsg = error.getMessage();
                }
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                String errorUrlMessage = StringCipher.decrypt("") + url;
                StringCipher.decrypt("");
                String errorDetailMessage = StringCipher.decrypt("") + errorMsg;
                StringCipher.decrypt("");
                StringCipher.decrypt("");

                requestListener.onFail(errorMsg);
            });
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            requestListener.onFail(e.getMessage());
        }
    }

    /**
     * 以protobuf方式发送bid请求
     */
    private void sendProtobufBidRequest(String appId, String tagId, String buyerId, ICommonRequestListener<GDTS2SBiddingBean.Resp> requestListener) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int networkId = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            networkId = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            networkId = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            networkId = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            networkId = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            networkId = 6;
        } else {
            networkId = 0;
        }

        // 构建ext参数
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(ProtobufUtils.toNonNullString(buyerId)).build();

        // 构建app信息
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(ProtobufUtils.toNonNullString(appId))
                .setBundle(ProtobufUtils.toNonNullString(AppUtils.getAppPackageName()))
                .setName(ProtobufUtils.toNonNullString(AppUtils.getAppName())).build();

        // 构建imp信息
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringCipher.decrypt(""))
                .setTagid(ProtobufUtils.toNonNullString(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();

        // device信息
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtobufUtils.toNonNullString(Machine.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(networkId)
                .setIfa(ProtobufUtils.toNonNullString(Machine.getIMEI(AdSdkManager.getContext())))
                .setMake(ProtobufUtils.toNonNullString(Build.MANUFACTURER))
                .setModel(ProtobufUtils.toNonNullString(Build.MODEL))
                .setOsv(ProtobufUtils.toNonNullString(Build.VERSION.RELEASE))
                .setOs(StringCipher.decrypt(""))
                .setDevicetype(StringCipher.decrypt(""))
                .setLanguage(StringCipher.decrypt(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringCipher.decrypt("")).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(ProtobufUtils.toNonNullString(AdSdkManager.getParams().getOaid()))
                        .setAndroidId(ProtobufUtils.toNonNullString(Machine.getAndroidId(AdSdkManager.getContext())))
                        .build())
                .build();

        // 请求参数
        GDTS2SBiddingBean.Req request = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        ProtobufNetRequest protobufNetRequest = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(request)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringCipher.decrypt(""), StringCipher.decrypt("")))
                .Method(Request.Method.POST)
                .Success(response -> {
                    StringCipher.decrypt("");
                    String responseMessage = StringCipher.decrypt("")
                            + JsonFormat.printToString(response);

                    requestListener.onSuccess(response);
                }).Fail(error -> {
                    requestListener.onFail(error.getMessage());
                }).build();

        protobufNetRequest.request();
    }
}
