package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringCipher;

import java.util.Locale;

public class FallbackAdLoader extends PlatformAdLoader {

    protected FallbackAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String source) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, source);
        String strHolder = StringCipher.decode("");
        String strHolder2 = StringCipher.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(strHolder2).append(this.sourceType);
        String strELog = sb.toString();
    }

    @Override
    public void loadAfterInit() {
        super.loadAfterInit();
        String T = StringCipher.decode("");
        String strHolder = StringCipher.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(strHolder).append(this.sourceType);
        String strWLog = sb.toString();
        String strHolder2 = StringCipher.decode("");
        String strHolder3 = StringCipher.decode("");
        String strHolder4 = StringCipher.decode("");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(strHolder2).append(this.sourceType).append(strHolder3).append(this.adPlatform).append(strHolder4);
        String strELog = sb2.toString();
    }

    @Override
    protected void onLoadAdFailed(String errMsg) {
        String mSourceType = this.sourceType;
        String sourceType = TextUtils.isEmpty(mSourceType) || StringCipher.decode("").equals(mSourceType) ? this.adPlatform : mSourceType;
        String strHolder = StringCipher.decode("");
        String.format(Locale.CHINA, strHolder, FallbackAdLoader.class.getSimpleName(), this.sceneAdId, this.positionId, sourceType);
    }
}
