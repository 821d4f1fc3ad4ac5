package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.EmptyAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringCipher;

/**
 * 平台错误，不做处理，直接返回广告加载异常的回调
 *
 */
public class PlatformAdLoader extends AdLoader {

    protected String sourceType;

    protected String adPlatform;

    protected AdSource adSource;

    protected PlatformAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String source) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, source);
        this.sourceType = adSource != null ? adSource.getSourceType() : "";
        this.adPlatform = positionConfigItem.getAdPlatform();
        this.adSource = adSource == null ? new EmptyAdSource() : adSource;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public void loadAfterInit() {
        String strResDebugLog = StringCipher.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(strResDebugLog);
        sb.append(adType);
        String strLoadFail = StringCipher.decode("");
        String strbuyin = StringCipher.decode("");
        String strEnd = StringCipher.decode("");
        String strEnd2 = StringCipher.decode("");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(strLoadFail);
        sb2.append(adType);
        sb2.append(strbuyin);
        sb2.append(sourceType);
        sb2.append(strEnd);
        sb2.append(adPlatform);
        sb2.append(strEnd2);
        loadFailStat(sb2.toString());
        loadNext();
    }

    @Override
    public AdSource getSource() {
        return adSource;
    }

    @Override
    protected void doShow(Activity activity) {

    }
}
