package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingCustomBean;
import com.obraren.step_obraren.StringCipher;

public final class BiddingNetController extends BaseNetController {
    private static class InstanceHolder {
        private static final BiddingNetController INSTANCE = new BiddingNetController();
    }

    public static BiddingNetController getInstance() {
        return BiddingNetController.InstanceHolder.INSTANCE;
    }


    private BiddingNetController() {
        super(AdSdkManager.getAppContext());
    }

    @Override
    protected String getFunName() {
        return null;
    }

    // 根据配置选择竞价请求方式
    public void requestBidding(String token, String positionId, String moduleId, String externalIp, final ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        if (AdConfigManager.getInstance().isClientBid()) {
            requestCsjBidding(token, positionId, moduleId, externalIp, listener);
        } else {
            requestBiddingByUrl(token, positionId, moduleId, listener);
        }
    }

    private void requestCsjBidding(String token, String positionId, String moduleId, String externalIp, final ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        ProtobufNetRequest.requestBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .customResponse()
                .RequestProtobuf(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(ProtobufUtils.toNonNullString(StatisticsReporter.createSessionId()))
                        .setAdxName(StringCipher.decrypt(""))
                        .setIp(ProtobufUtils.toNonNullString(externalIp))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringCipher.decrypt("") + AdSdkManager.getProductId() + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + moduleId).build())
                        .setSdkToken(ProtobufUtils.toNonNullString(token)).build())
                .Url(StringCipher.decrypt(""))
                .Method(1)
                .Success(response -> {
                    StringCipher.decrypt("");
                    String msg = StringCipher.decrypt("") + JsonFormat.printToString(response);
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    if (response.getAdsCount() > 0) {
                        builder.setPrice(response.getAds(0).getPrice() / 100d);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            for (String url : creative.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(url);
                            }
                            for (String url : creative.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    listener.onSuccess(builder.build());
                })
                .Fail(throwable -> {
                    listener.onFail(throwable.getMessage());
                })
                .build().request();
    }

    private void requestBiddingByUrl(String token, String positionId, String moduleId, final ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        ProtobufNetRequest.requestBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(CSJS2SBiddingBean.Req.newBuilder().setToken(ProtobufUtils.toNonNullString(token))
                        .addAdsLots(StringCipher.decrypt("") + AdSdkManager.getProductId() + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + moduleId).build())
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(),
                        StringCipher.decrypt(""),
                        StringCipher.decrypt("")))
                .Method(1)
                .Success(response -> {
                    StringCipher.decrypt("");
                    String msg = StringCipher.decrypt("") + JsonFormat.printToString(response);
                    listener.onSuccess(response);
                })
                .Fail(throwable -> {
                    listener.onFail(throwable.getMessage());
                })
                .build().request();
    }
}
