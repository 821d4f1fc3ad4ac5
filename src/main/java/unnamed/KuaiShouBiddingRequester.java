package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.RequestQueues;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingRequester extends BaseNetController {
    protected KuaiShouBiddingRequester() {
        super(AdSdkManager.getAppContext());
    }

    public static KuaiShouBiddingRequester getInstance() {
        return KuaiShouBiddingRequester.SingletonHolder.INSTANCE;
    }

    @Override
    protected String getHost() {
        return NetSeverUtils.getHost3();
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    public final void requestBidding(String sdkToken, String posId, String reason,
                                     ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> listener) {
        if (AdConfigManager.getInstance().isClientBid()) {
            requestBiddingVolley(sdkToken, posId, AdConfigManager.getInstance().getKsMediaId(), reason, listener);
        } else {
            requestBiddingProtobuf(sdkToken, posId, listener);
        }
    }


    private void requestBiddingProtobuf(String sdkToken, String posId,
                                        ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> listener) {

        ProtobufNetRequest.requestBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(ProtobufUtils.toNonNullString(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(),
                        StringCipher.decrypt(""),
                        StringCipher.decrypt("")))
                .Method(Request.Method.POST)
                .Success(resp -> {
                    String TAG = StringCipher.decrypt("");
                    String desc = StringCipher.decrypt("") + JsonFormat.printToString(resp);

                    listener.onSuccess(resp);
                })
                .Fail(e -> listener.onFail(e.getMessage()))
                .build()
                .request();
    }

    private final void requestBiddingVolley(String sdkToken, String posId, String adSlotId,
                                            String reason, ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> listener) {
        String url = StringCipher.decrypt("");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt(""), adSlotId);
            jsonObject.put(StringCipher.decrypt(""), reason);
            jsonObject.put(StringCipher.decrypt(""), sdkToken);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, new JSONObject()
                    .put(StringCipher.decrypt(""), posId)
                    .put(StringCipher.decrypt(""), 1)
            );

            jsonObject.put(StringCipher.decrypt(""), jsonArray);

            String TAG = StringCipher.decrypt("");

            String desc = StringCipher.decrypt("") + url;
            desc = StringCipher.decrypt("") + jsonObject.toString();

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url,
                    jsonObject,
                    response -> {
                        String TAG2 = StringCipher.decrypt("");
                        String desc2 = StringCipher.decrypt("") + url;
                        desc2 = StringCipher.decrypt("") + response.toString();


                        try {
                            long result = response.optLong(StringCipher.decrypt(""), -1);
                            String errorMsg = response.optString(StringCipher.decrypt(""), "");
                            long llsid = response.optLong(StringCipher.decrypt(""), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringCipher.decrypt(""), ""))
                                    .setCookie(response.optString(StringCipher.decrypt(""), ""))
                                    .setImpAdInfo(response.optString(StringCipher.decrypt(""), ""))
                                    .setExtra(response.optString(StringCipher.decrypt(""), ""));

                            JSONArray adBids = response.optJSONArray(StringCipher.decrypt(""));
                            if (adBids != null && adBids.length() > 0) {
                                JSONObject bid;
                                for (int i = 0; i < adBids.length(); i++) {
                                    bid = adBids.optJSONObject(i);
                                    if (bid != null) {
                                        builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(bid.optLong(StringCipher.decrypt(""), -1))
                                                .setEcpm(bid.optLong(StringCipher.decrypt(""), 0))
                                                .setBidEcpm(bid.optLong(StringCipher.decrypt(""), 0))
                                                .setWinNoticeUrl(bid.optString(StringCipher.decrypt(""), ""))
                                                .setLossNoticeUrl(bid.optString(StringCipher.decrypt(""), ""))
                                                .build());
                                    }
                                }
                            }

                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(builder.build())
                                    .build();

                            listener.onSuccess(resp);
                        } catch (Exception e) {
                            listener.onFail(e.getMessage());
                        }
                    }, error -> {
                String result = StringCipher.decrypt("");
                if (error != null) {
                    result = error.getMessage();
                }
                String TAG1 = StringCipher.decrypt("");
                String desc1 = StringCipher.decrypt("") + url;
                desc1 = StringCipher.decrypt("") + result;
                listener.onFail(result);
            });

            RequestQueue requestQueue = RequestQueues.get(AdSdkManager.getAppContext());
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }

    }

    private static class SingletonHolder {
        private static final KuaiShouBiddingRequester INSTANCE = new KuaiShouBiddingRequester();
    }

}
