package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.ad.loader.cache.CachedLoader;

import java.util.HashMap;

interface CacheLoadListener{
    void onCachesLoaded(HashMap<Integer, CachedLoader> loaderHashMap);
}
