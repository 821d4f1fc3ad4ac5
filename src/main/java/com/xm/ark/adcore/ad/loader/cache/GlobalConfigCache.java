package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @desc   : 全局广告配置缓存
 */
@Keep
public class GlobalConfigCache {
    /**
     * 全局广告配置缓存过期时间24小时
     */
    public static final long EXPIRED_TIMESTAMP = 24 * 60 * 60 * 1000;
    /**
     * 广告配置实体
     */
    public GlobalConfigBean bean;
    /**
     * 缓存配置这次时候的时间戳
     */
    public long cacheTimestamp;

    public GlobalConfigCache() {
    }

    /**
     * 通过时间戳判断缓存是否过期
     *
     * @return true：过期
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - Math.max(0, cacheTimestamp) >= EXPIRED_TIMESTAMP;
    }


    private void logInfo() {
        Date date = new Date(cacheTimestamp + EXPIRED_TIMESTAMP);
        SimpleDateFormat format = new SimpleDateFormat(StringCipher.decode(""), Locale.SIMPLIFIED_CHINESE);
        String formatDate = format.format(date);
        String text = StringCipher.decode("");
        String log = StringCipher.decode("") + formatDate;
    }

    public GlobalConfigCache(GlobalConfigBean bean) {
        this.bean = bean;
        cacheTimestamp = System.currentTimeMillis();
        if (AdSdkManager.isDebug()) {
            logInfo();
        }
    }
}
