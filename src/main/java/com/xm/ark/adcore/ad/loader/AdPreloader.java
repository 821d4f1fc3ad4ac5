package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.controller.AdConfigManager2;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.CacheBiddingInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.obraren.step_obraren.StringCipher;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {
    private static final String TAG = StringCipher.decode("");
    // Positions that currently have a load in progress, guarded by lock
    private final Set<String> loadingPositions = new HashSet<>();
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private int loadQueueSize = 3;

    public static AdPreloader getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final AdPreloader instance = new AdPreloader();
    }

    void preloadWithCache(AdLoaderStratifyGroup adLoaderStratifyGroup, boolean cacheEmpty) {
        if (adLoaderStratifyGroup == null) {
            StringCipher.decode("");
            return;
        }
        String stratifyId = adLoaderStratifyGroup.getStratifyId();
        final String workerKey = adLoaderStratifyGroup.workerKey;
        if (cacheEmpty) {
            String tag = StringCipher.decode("") + workerKey;
            String message = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(stratifyId);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    String disabledTag = StringCipher.decode("") + workerKey;
                    String disabledMessage = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
                    return;
                }
                String enabledTag = StringCipher.decode("") + workerKey;
                String enabledMessage = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
                if (!adLoaderStratifyGroup.checkAllProcessed()) {
                    String pendingTag = StringCipher.decode("") + workerKey;
                    String pendingMessage = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
                    return;
                }
            } else {
                String missingTag = StringCipher.decode("") + workerKey;
                String missingMessage = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
            }
        } else {
            String tag = StringCipher.decode("") + workerKey;
            String message = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
        }
        if (isPositionLoading(workerKey)) {
            String tag = StringCipher.decode("") + workerKey;
            String message = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
            return;
        }
        addLoadingPosition(workerKey);
        String tag = StringCipher.decode("") + workerKey;
        String message = adLoaderStratifyGroup.logPrefix + StringCipher.decode("");
        AdWorker worker = adLoaderStratifyGroup.getWorker();
        AdWorker preloadWorker = AdWorker.cloneWorker(worker);
        preloadWorker.setListener(new AdLoadListener() {
            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                AdPreloader.this.removeLoadingPosition(workerKey);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdPreloader.this.removeLoadingPosition(workerKey);
            }
        });
        if (!TextUtils.isEmpty(worker.getVAdPosId())) {
            if (cacheEmpty) {
                preloadWorker.preload();
            } else {
                preloadWorker.preloadLevel1();
            }
        } else if (cacheEmpty) {
            preloadWorker.loadPushCacheSafe();
        } else {
            preloadWorker.cachePreload();
        }
    }

    void preloadAuto(AdLoaderStratifyGroup adLoaderStratifyGroup) {
        preloadWithCache(adLoaderStratifyGroup, true);
    }

    public boolean isPreloading() {
        return this.loading.get();
    }

    public void requestPreLoad() {
        requestPreLoadConfig(true);
    }

    public void requestPreLoadConfig(final boolean autoContinue) {
        if (this.requesting.compareAndSet(false, true)) {
            AdConfigManager2.getInstance(AdSdkManager.getAppContext()).getPreLoadConfig(new ICommonRequestListener<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean preLoadBean) {
                    AdPreloader.this.handlePreLoadBean(preLoadBean, autoContinue);
                }

                @Override
                public void onFail(String msg) {
                    AdPreloader.this.requesting.set(false);
                }
            });
        } else {
            StringCipher.decode("");
        }
    }

    private void handlePreLoadBean(PreLoadBean preLoadBean, boolean autoContinue) {
        if (!AdSdkManager.isSdkInitialized()) {
            String message = StringCipher.decode("") + AdPreloader.class.getCanonicalName() + StringCipher.decode("");
            return;
        }
        this.loadQueueSize = preLoadBean.adLoadQueueSize;
        String message = StringCipher.decode("") + this.loadQueueSize;
        List list = preLoadBean.positionList;
        String listMessage = StringCipher.decode("") + list.toString();
        if (list.isEmpty()) {
            StringCipher.decode("");
            continuePreload(autoContinue);
            return;
        }
        int count = this.loadQueueSize;
        if (list.size() < count) {
            count = list.size();
        }
        for (int i = 0; i < count; i++) {
            if (list.isEmpty()) {
                return;
            }
            loadAd(list, (PreLoadBean.AdConfigBean) list.get(0), autoContinue);
        }
    }

    private void loadAd(final List<PreLoadBean.AdConfigBean> list, final PreLoadBean.AdConfigBean adConfigBean, final boolean autoContinue) {
        final String adPosId = adConfigBean.adPosId;
        final String vAdPosId = adConfigBean.vAdPosId;
        final String positionId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        if (AdLoaderPool.getSharePoolCache().hasLoader(positionId)) {
            String message = StringCipher.decode("") + adPosId + StringCipher.decode("") + vAdPosId;
            list.remove(adConfigBean);
            loadFirstAd(list, autoContinue);
        } else if (isPositionLoading(positionId)) {
            String message = StringCipher.decode("") + adPosId + StringCipher.decode("") + vAdPosId;
            list.remove(adConfigBean);
            loadFirstAd(list, autoContinue);
        } else {
            addLoadingPosition(positionId);
            SceneAdRequest sceneAdRequest = new SceneAdRequest(adPosId);
            AdLoadListener adListener = new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdPreloader.this.removeLoadingPosition(positionId);
                    AdPreloader.this.loadingConfigs.remove(adConfigBean);
                    StringCipher.decode("");
                    String message = StringCipher.decode("") + adPosId + StringCipher.decode("") + vAdPosId;
                    StringCipher.decode("");
                    String queueMessage = StringCipher.decode("") + AdPreloader.this.loadingConfigs.size() + StringCipher.decode("") + AdPreloader.this.loadingConfigs.toString();
                    AdPreloader.this.loadFirstAd(list, autoContinue);
                    AdPreloader.this.continuePreload(autoContinue);
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    AdPreloader.this.removeLoadingPosition(positionId);
                    AdPreloader.this.loadingConfigs.remove(adConfigBean);
                    StringCipher.decode("");
                    String message = StringCipher.decode("") + adPosId + StringCipher.decode("") + vAdPosId;
                    StringCipher.decode("");
                    String queueMessage = StringCipher.decode("") + AdPreloader.this.loadingConfigs.size() + StringCipher.decode("") + AdPreloader.this.loadingConfigs.toString();
                    AdPreloader.this.loadFirstAd(list, autoContinue);
                    AdPreloader.this.continuePreload(autoContinue);
                }
            };
            AdWorker adWorker = new AdWorker(AdSdkManager.getAppContext(), sceneAdRequest, new AdWorkerParams(), adListener);
            if (!TextUtils.isEmpty(vAdPosId)) {
                adWorker.preload();
            } else {
                adWorker.preloadLevel1();
            }
            list.remove(adConfigBean);
            this.loadingConfigs.add(adConfigBean);
            String message = StringCipher.decode("") + adPosId + StringCipher.decode("") + vAdPosId;
            String queueMessage = StringCipher.decode("") + this.loadingConfigs.size() + StringCipher.decode("") + this.loadingConfigs.toString();
        }
    }

    private void loadFirstAd(List<PreLoadBean.AdConfigBean> list, boolean autoContinue) {
        if (!list.isEmpty()) {
            loadAd(list, list.get(0), autoContinue);
        }
    }

    private void continuePreload(boolean autoContinue) {
        if (autoContinue && this.loadingConfigs.isEmpty()) {
            startPreload();
        } else if (!autoContinue) {
            StringCipher.decode("");
        } else {
            StringCipher.decode("");
        }
    }

    private void startPreload() {
        if (this.loading.compareAndSet(false, true)) {
            StringCipher.decode("");
            HighEcpmPositionLoader.getInstance().loadPending(this.loadQueueSize);
        }
    }

    private boolean isPositionLoading(String positionId) {
        try {
            this.lock.readLock().lock();
            return this.loadingPositions.contains(positionId);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    private void addLoadingPosition(String positionId) {
        this.lock.writeLock().lock();
        try {
            this.loadingPositions.add(positionId);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    private void removeLoadingPosition(String positionId) {
        this.lock.writeLock().lock();
        try {
            this.loadingPositions.remove(positionId);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    void cacheAutoBidding(AdWorker adWorker) {
        if (adWorker != null) {
            String positionId = adWorker.getAdPosId();
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionId);
            if (positionConfig != null && positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = AdLoaderPool.getCachePool().getSharedLoader(adWorker.getCacheKey(), adWorker.getAdPosId(), adWorker.getVAdPosId());
                if (loader != null) {
                    StringCipher.decode("");
                } else {
                    StringCipher.decode("");
                    loader = AdLoaderPool.getSharePoolCache().peekLoader(adWorker.getCurrentCacheKey());
                    if (loader == null) {
                        StringCipher.decode("");
                    } else {
                        StringCipher.decode("");
                    }
                }
                if (loader != null) {
                    String tag = StringCipher.decode("") + positionId;
                    String message = StringCipher.decode("") + loader.getSource().getSourceType() + StringCipher.decode("") + loader.getPositionId() + StringCipher.decode("") + loader.getEcpm();
                    AdWorker biddingWorker = AdWorker.cloneWorker(adWorker);
                    CacheBiddingInfo cacheInfo = new CacheBiddingInfo();
                    cacheInfo.setPositionId(loader.getPositionId());
                    cacheInfo.setSourceType(loader.getSource().getSourceType());
                    cacheInfo.setEcpm(loader.getEcpm());
                    cacheInfo.setPriority(loader.getStatisticsAdBean().getPriority());
                    cacheInfo.setCacheTime(loader.getCacheTime());
                    biddingWorker.cachePlacementLoad(cacheInfo);
                }
            }
        }
    }

    void init() {
        if (this.initialized.compareAndSet(false, true)) {
            StringCipher.decode("");
            BottomAdPoolManager.getInstance().loadBottomAds();
        }
    }
}
