package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

public interface AdLoaderCache extends ICacheOperate {


    final static String loaderKeyPrefix = StringCipher.decrypt("");

    public int getShowCount(String stgId, boolean remove) ;

    /**
     * 从 缓存池里 获取加载器
     */
    public AdLoader getLoader(String positionId);

    public AdLoader getOrPutLoader(String positionId, @Nullable AdLoader nullableLoader, boolean isNative);


    public void removeLoader(String positionId, AdLoader positionLoader);


    public AdLoader[] getLoaderArray(String positionId, @Nullable AdLoader curLoader, boolean isPreload);

    public AdLoader peekLoader(String positionId);
}
