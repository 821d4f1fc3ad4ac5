package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {

    private static final String TAG = StringCipher.decrypt("");
    private static volatile AdPreloadManager instance;

    // 使用ConcurrentMap确保线程安全
    private ConcurrentMap<String, AdLoader> loaderCache = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    // 使用volatile修饰基本类型
    private volatile long lastCheckTime;
    // 默认缓存时间 45 分钟
    private static long cacheExpiryMillis = TimeUnit.MINUTES.toMillis(45);

    // 并发控制
    private volatile Set<SceneAdRequest> inFlightRequests = new HashSet<>(); // 参与控制的正在加载中的广告
    private ReadWriteLock lock = new ReentrantReadWriteLock(); // 锁
    private static final int MAX_CONCURRENT = 5; // 最大并发请求数量
    private Queue<SceneAdRequest> waitingQueue = new LinkedBlockingQueue<>(); // 等待队列

    private AdPreloadManager() {
    }

    private void enqueue(SceneAdRequest sceneAdRequest) {
        waitingQueue.add(sceneAdRequest);
    }

    private void addInFlight(SceneAdRequest sceneAdRequest) {
        lock.writeLock().lock();
        try {
            inFlightRequests.add(sceneAdRequest);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static AdPreloadManager getInstance() {
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();
                }
            }
        }
        return instance;
    }

    private void removeInFlight(String productId) {
        lock.writeLock().lock();
        try {
            List<SceneAdRequest> removeSet = new ArrayList<>();
            for (SceneAdRequest sceneAdRequest : inFlightRequests) {
                if (sceneAdRequest.getAdProductId().equals(productId)) {
                    removeSet.add(sceneAdRequest);
                }
            }
            inFlightRequests.removeAll(removeSet);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean hasInFlight(SceneAdRequest sceneAdRequest) {
        lock.readLock().lock();
        try {
            for (SceneAdRequest request : inFlightRequests) {
                if (request.getAdProductId().equals(sceneAdRequest.getAdProductId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    // 检查并重新加载过期广告
    private void preloadExpired() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < cacheExpiryMillis) {
            return;
        }

        if (inFlightRequests.size() == 0 && waitingQueue.size() == 0) {
            StringCipher.decrypt("");
            lastCheckTime = now;
            for (String productId : loaderCache.keySet()) {
                if (loaderCache.get(productId) == null || isExpired(productId)) {
                    Activity top = AdSdkManager.getTopActivity();
                    if (top == null) {
                        continue;
                    }
                    AdLoader loader = loaderCache.get(productId);
                    if (loader != null) {
                        requestAdDefault(top, loader.getSceneAdRequest());
                    }
                }
            }
        }
    }

    private void loadNextQueued() {
        Activity top = AdSdkManager.getTopActivity();
        if (top == null) {
            return;
        }
        SceneAdRequest sceneAdRequest = waitingQueue.poll();
        if (sceneAdRequest != null && !TextUtils.isEmpty(sceneAdRequest.getAdProductId())) {
            requestAdDefault(top, sceneAdRequest);
        }
    }

    private boolean isExpired(String productId) {
        Long loadTime = loadTimes.get(productId);
        return loadTime == null || System.currentTimeMillis() - loadTime >= cacheExpiryMillis;
    }

    /**
     * 对外请求广告接口
     *
     * @param useCache 是否强制使用缓存（AdWorkerParams.setForceCache）
     */
    public void requestAd(Activity activity, SceneAdRequest request, boolean useCache) {
        if (activity == null || activity.getApplicationContext() == null) {
            StringCipher.decrypt("");
            return;
        }

        final String productId = request.getAdProductId();
        // 已有可用的缓存广告，直接返回
        if (loaderCache.get(productId) != null && !isExpired(productId)) {
            String message = StringCipher.decrypt("") + productId;
            return;
        }

        // 检查当前产品是否正在控制的加载中
        if (hasInFlight(request)) {
            String message = StringCipher.decrypt("") + productId;
            return;
        }

        // 如果达到上限了，则加入等待队列
        if (inFlightRequests.size() >= MAX_CONCURRENT) {
            enqueue(request);
            String message = StringCipher.decrypt("") + productId;
            return;
        }

        String message = StringCipher.decrypt("") + productId;

        // 发起广告加载
        AdWorkerParams params = new AdWorkerParams();
        params.setUseCache(true);
        params.setForceCache(useCache);
        AdWorker worker = new AdWorker(activity, request, params);
        worker.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                AdLoader adLoader = worker.getCurrentLoader();
                if (adLoader != null) {
                    loaderCache.put(productId, adLoader.toCache());
                    loadTimes.put(productId, System.currentTimeMillis());

                    StringCipher.decrypt("");
                    String loadedMessage = StringCipher.decrypt("") + productId;
                    // 移除正在加载中的状态
                    removeInFlight(productId);
                    // 加载下一个队列中的广告
                    loadNextQueued();
                    // 检查过期广告
                    preloadExpired();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                removeInFlight(productId);
                loadNextQueued();
                StringCipher.decrypt("");
                String failedMessage = StringCipher.decrypt("") + productId;
                // 检查过期广告
                preloadExpired();
            }
        });

        addInFlight(request);

        worker.load();
    }

    public void setCacheExpiryMinutes(int minutes) {
        cacheExpiryMillis = TimeUnit.MINUTES.toMillis(minutes);
    }

    public void requestAdDefault(Activity activity, SceneAdRequest request) {
        requestAd(activity, request, false);
    }
}
