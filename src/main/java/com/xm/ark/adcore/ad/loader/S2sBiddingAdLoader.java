package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringCipher;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.StatisticsReporter;

/**
 * S2S 服务器竞价场景
 * <p>
 * 适用于在本地进行客户端竞价时，服务器已经返回了一个价格的场景。
 * 此时广告的本地竞价价格是服务器返回的价格，需要继续通过本地竞价获取最终的竞价结果
 */
public abstract class S2sBiddingAdLoader extends AdLoader {

    //======start本地竞价相关参数====================================

    /**
     * 是否本地竞价胜利
     */
    @Deprecated
    protected boolean biddingWon;

    /**
     * 竞价胜利的广告，用于竞价成功后上报竞价结果(用于上报竞胜SDK的广告)
     */
    protected AdLoader winLoader;

    /**
     * 竞价失败的广告(用于上报竞价失败SDK的广告)
     */
    protected AdLoader biddingLoader;

    /**
     * 本地竞价失败时对手的出价，单位为分
     */
    protected int biddingEcpmCents;

    //======end本地竞价相关参数====================================

    //======start S2S竞价相关参数====================================

    /**
     * S2S 请求SessionID
     */
    protected String s2sRequestId;

    /**
     * S2S 竞价结果
     */
    protected Double s2sEcpmPrice;

    /**
     * S2S 竞价的唯一ID，上报竞价胜利会用的参数
     */
    protected String s2sBidId;

    /**
     * S2S 竞价返回的数据
     */
    protected String s2sBidData;

    /**
     * 本地竞价胜利时上报的价格，单位为分
     */
    protected int biddingPriceCents;

    public S2sBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String platformPositionId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, platformPositionId);
    }

    //======end S2S竞价相关参数====================================


    /**
     * 元<=>分 的单位换算
     *
     * @param ecpm 单位为 元
     * @return 单位为 分
     */
    protected int ecpmToCents(double ecpm) {
        BigDecimal ecpmDecimal = BigDecimal.valueOf(ecpm);
        BigDecimal lossPriceRate = AdConfigManager.getInstance().getLossPriceRate();
        int targetCents = ecpmDecimal.add(lossPriceRate).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
        return targetCents;
    }

    //======start S2S竞价相关方法====================================

    /**
     * 本地竞价失败回调
     */
    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        super.biddingECPMLoss(winLoader);
        if (isBiddingMode()) {
            this.biddingWon = false;
            addLoadMode(8);
            removeLoadMode(4);

            this.biddingLoader = winLoader;

            //记录竞败的对手广告出价，单位为分
            double ecpm = winLoader.getEcpmByProperty();
            biddingEcpmCents = ecpmToCents(ecpm);

            String straddecpmHolder = StringCipher.decode("");
            String A = straddecpmHolder + this.biddingLoader.getEcpmByProperty();
            String strbeateHolder = StringCipher.decode("");
            String zddHolder = StringCipher.decode("");
            String Z = strbeateHolder + biddingEcpmCents + zddHolder;
            String strEheHolder = StringCipher.decode("");
            String y1 = getSource().getSourceType();
            String zdhzgHolder = StringCipher.decode("");
            String unitHolder = StringCipher.decode("");
            String W = strEheHolder + y1 + zdhzgHolder + biddingEcpmCents + unitHolder;

            //上报竞价失败
            onBiddingLoss();

            String strwnmb2Holder = StringCipher.decode("");
            String sourceTYpe = getSource().getSourceType();
            String weizhiWlholder = StringCipher.decode("");
            String strFyhHolder = StringCipher.decode("");
            String vokU = strwnmb2Holder + sourceTYpe + weizhiWlholder + positionId + strFyhHolder + biddingEcpmCents;
            if (!AdConfigManager.getInstance().isBidCacheEnabled()) {
                String nocacheHolder = StringCipher.decode("");
                loadFailStat(nocacheHolder);
            }

            //竞价失败需要上报竞价数据
            if (!TextUtils.isEmpty(s2sBidData)) {
                // 上报竞价数据
                StatisticsReporter.reportBiddingResult(mStatisticsAdBean, false, biddingEcpmCents);
            }


        }
    }

    /**
     * 本地竞价胜利回调
     */
    @Override
    protected void biddingECPMWin(AdLoader winLoader) {
        super.biddingECPMWin(winLoader);
        if (isBiddingMode()) {
            this.biddingWon = true;
            addLoadMode(4);
            removeLoadMode(8);

            this.winLoader = winLoader;

            //使用服务器返回的价格+ 提高的价格 上报竞价胜利 单位：分
            this.biddingPriceCents = computeBidPriceCents();
            String strEheHolder = StringCipher.decode("");
            String sourceTYpe = getSource().getSourceType();
            String strBedjHolder = StringCipher.decode("");
            String zddHolder = StringCipher.decode("");
            String B = strEheHolder + sourceTYpe + strBedjHolder + this.biddingPriceCents + zddHolder;

            reportBiddingWin();

            String broadcastHolder = StringCipher.decode("");
            String sourceTYpeA = getSource().getSourceType();
            String adhouzxcHolder = StringCipher.decode("");
            String strfYUHolder = StringCipher.decode("");
            String Cbeiap = broadcastHolder + sourceTYpeA + adhouzxcHolder + positionId + strfYUHolder + this.biddingPriceCents;

            //上报竞价数据
            if (!TextUtils.isEmpty(s2sBidId)) {
                StatisticsReporter.reportBiddingResult(mStatisticsAdBean, true, biddingPriceCents);
            }
        }

    }

    /**
     * 服务器返回竞价结果
     */
    protected void onS2sPriceReceived(String s2SRequestId, Double s2sPrice, String s2sBidId, String s2sBidData) {
        this.s2sRequestId = s2SRequestId;
        this.s2sEcpmPrice = s2sPrice;
        this.s2sBidId = s2sBidId;
        this.s2sBidData = s2sBidData;

        //竞价价格
        setCurADSourceEcpmPrice(s2sPrice);

        //重置计时
        resetLoadAdTimeOutHandler();

        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());

        String tyrHolder = StringCipher.decode("");
        String sourceTYpe = getSource().getSourceType();
        String textHolder = StringCipher.decode("");
        String wzhHolder = StringCipher.decode("");
        String A = tyrHolder + sourceTYpe + textHolder + positionId + wzhHolder + s2sPrice;
        biddingS2SGetPriceSuccess();

    }

    protected abstract void doBiddingRequest();

    /**
     * 计时
     */
    protected void startBiddingTimer() {
        String tGHolder = StringCipher.decode("");
        String sourceTYpe = getSource().getSourceType();
        String textHolder = StringCipher.decode("");
        String bdhouxBeip = StringCipher.decode("");
        String A = tGHolder + sourceTYpe + textHolder + positionId + bdhouxBeip;
        startCountTime();
        doBiddingRequest();
    }

    /**
     * 本地竞价胜利时上报的价格，单位为分
     */
    protected int computeBidPriceCents() {
        //本地竞价竞胜时的上报价格（元转成分）
        BigDecimal winPriceRate = AdConfigManager.getInstance().getWinPriceRate();
        double winReduce = Math.floor(Math.random() * 5 + 1);

        double winAddBase = winLoader != null ? winLoader.getEcpmByProperty() : getEcpmByProperty();
        double winEcpm = Math.min(getEcpmByProperty() - winReduce * 0.01, winAddBase + winPriceRate.doubleValue());
        return Math.max(0, BigDecimal.valueOf(winEcpm).multiply(BigDecimal.valueOf(100)).intValue());
    }

    /**
     * 上报多方竞价胜场对应的竞价参数
     */
    protected abstract void reportBiddingWin();

    /**
     * 上报多方竞价的失败对应的竞价参数
     */
    protected abstract void onBiddingLoss();

    /**
     * 该类的广告拉取模式是竞价模式
     *
     * @return true：竞价模式 false：优先级模式
     */
    @Override
    protected boolean isBiddingModeS2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


    //======end S2S竞价相关方法====================================
}
