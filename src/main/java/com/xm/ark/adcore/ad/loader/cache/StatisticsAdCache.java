package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 广告 统计数据 缓存
 */

public class StatisticsAdCache {

    private volatile static StatisticsAdCache instance;

    private LinkedTreeMap<String, StatisticsAdBean> beans = new LinkedTreeMap<>();

    public static StatisticsAdCache getInstance() {
        if (instance == null) {
            synchronized (StatisticsAdCache.class) {
                if (instance == null) {
                    instance = new StatisticsAdCache();
                }
            }
        }

        return instance;
    }

    public void putBean(String positionId, StatisticsAdBean statisticsAdBean) {
        beans.put(positionId, statisticsAdBean);
    }



    public StatisticsAdBean getBean (String positionId) {
        if (TextUtils.isEmpty(positionId)) {
            return null;
        }
        return beans.get(positionId);
    }
}
