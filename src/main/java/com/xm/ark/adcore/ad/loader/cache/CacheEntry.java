package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.TimeUnit;

/**
 * Container for an {@link AdLoader} with the time it was cached.
 */
public class CacheEntry implements Comparable<CacheEntry> {

    /** The loader contained in this entry. */
    public final AdLoader loader;

    /** The time when loader was cached, in milliseconds. */
    private final long cacheTime;

    /** Whether this entry is marked as locked. */
    private boolean locked;

    private final String cacheKey;

    /**
     * Creates a new entry for the specified loader.
     */
    private CacheEntry(AdLoader loader, long cacheTime) {
        this.loader = loader;
        this.cacheTime = cacheTime;
        this.loader.setCacheTime(cacheTime);
        this.locked = false;
        this.cacheKey = StringCipher.decrypt("") + loader.getSceneAdId();
    }

    /**
     * 判断是否为竞价广告
     * 竞价广告识别规则：优先级为 0
     */
    private boolean isBidLoader(AdLoader loader) {
        // 优先级为 0 的广告认为是竞价广告
        return loader != null && loader.getPriorityS() == 0;
    }


    public static CacheEntry create(AdLoader list) {
        return new CacheEntry(list, SystemClock.elapsedRealtime());
    }

    public boolean isExpired() {
        // 竞价缓存开关开启时，竞价广告优先使用全局配置的过期时间
        boolean isBidLoader = isBidLoader(this.loader);
        int expireMin;
        if (isBidLoader && AdConfigManager.getInstance().isBidCacheEnabled()) {
            // 获取竞价缓存时间:
            if(AdCacheStore.getGlobalConfig() != null){
                expireMin = AdCacheStore.getGlobalConfig().bidCacheTimeMinute;
            }
            else {
                // 使用缓存对象中的时间
                expireMin = loader.getCacheExpireTime();
            }
        } else {
            expireMin = loader.getCacheExpireTime();
        }

        long aliveTimeMs = SystemClock.elapsedRealtime() - cacheTime;
        long expireTimeMs = TimeUnit.MINUTES.toMillis(expireMin);
        boolean expired = aliveTimeMs >= expireTimeMs;

        StringBuilder logMsg = new StringBuilder();
        logMsg.append(StringCipher.decrypt("")).append(loader.getSceneAdId())
              .append(StringCipher.decrypt("")).append(loader.getPositionId())
              .append(StringCipher.decrypt("")).append(Integer.toHexString(this.hashCode()))
              .append(StringCipher.decrypt("")).append(isBidLoader)
              .append(StringCipher.decrypt("")).append(aliveTimeMs / 1000).append(StringCipher.decrypt(""))
              .append(expireMin).append(StringCipher.decrypt(""));

        // 优先使用展示缓存的 worker，没有时使用 targetWorker
        final AdWorker showCacheAdWorker = loader.getShowCacheAdWorker() != null? loader.getShowCacheAdWorker(): loader.getTargetWorker();

        if (expired && isBidLoader ) {

            boolean isAdSpl  = showCacheAdWorker != null && (showCacheAdWorker.isPreloadLevel1() || showCacheAdWorker.isPreloadLevel2() || showCacheAdWorker.isPushCacheLoad());
            boolean hadReachStrategyConfig = false;

            if(!isAdSpl && showCacheAdWorker != null){
                hadReachStrategyConfig = showCacheAdWorker.isLoaderInStrategy(loader);

            }
            if(isAdSpl){
                StringCipher.decrypt("");
            }
            if(showCacheAdWorker != null && hadReachStrategyConfig){
                // 加载器仍在 worker 的策略中时，改用加载器自身的缓存时长重新判断是否过期
                int scenExpMin = loader.getCacheExpireTime();
                long exTimeMs = TimeUnit.MINUTES.toMillis(scenExpMin);

                expired = aliveTimeMs >= exTimeMs;
                logMsg.append(StringCipher.decrypt("")).append(loader.getSceneAdId())
                        .append(StringCipher.decrypt("")).append(loader.getPositionId())
                        .append(StringCipher.decrypt(""))
                        .append(scenExpMin)
                        .append(StringCipher.decrypt("")).append(expired);
            }
            else{
                logMsg.append(StringCipher.decrypt("")).append(loader.getSceneAdId())
                        .append(StringCipher.decrypt("")).append(loader.getPositionId())
                        .append(StringCipher.decrypt(""))
                        .append(expireMin)
                        .append(StringCipher.decrypt(""));

            }

        }
        else if(expired ){
            logMsg.append(StringCipher.decrypt("")).append(loader.getSceneAdId())
                  .append(StringCipher.decrypt("")).append(loader.getPositionId())
                  .append(StringCipher.decrypt(""))
                  .append(expireMin)
                  .append(StringCipher.decrypt(""));
        }

        return expired;
    }

    /**
     * 获取剩余的缓存时间（毫秒）
     */
    public long getRemainingTime() {
        long elapsed = SystemClock.elapsedRealtime() - cacheTime;
        long expireMs = loader.getCacheExpireTime() * 60L * 1000L;
        return Math.max(0, expireMs - elapsed);
    }

    /**
     * @param locked the locked to set
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * 比较两个CacheEntry的优先级
     * 优先级规则：
     * 1. 双方同属广告位共享池、高价池或底价池时，按 ECPM 降序排序（底价池 ECPM 相同时按缓存时间）
     * 2. 双方均非竞价广告：按 策略优先级 → 策略权重 → hashCode 排序
     * 3. 其余情况按 ECPM 降序排序
     */
    @Override
    public int compareTo(CacheEntry other) {
        AdLoader otherLoader = other.loader;

        if (this.loader == otherLoader) {
            return 0;
        }

        // 广告位共享池：ECPM 降序（大的在前）
        if (this.loader.isAdCodeSharePoolCache() && otherLoader.isAdCodeSharePoolCache()) {
            if (this.loader.getEcpm() > otherLoader.getEcpm()) {
                return -1;
            } else if (this.loader.getEcpm() < otherLoader.getEcpm()) {
                return 1;
            }
        }
        // 高价池：ECPM 降序
        else if (this.loader.isHighEcpmPoolCache() && otherLoader.isHighEcpmPoolCache()) {
            if (this.loader.getEcpm() > otherLoader.getEcpm()) {
                return -1;
            } else if (this.loader.getEcpm() < otherLoader.getEcpm()) {
                return 1;
            }
        } else if (this.loader.isBottomAdPoolCache() && otherLoader.isBottomAdPoolCache()) {

            // 底价池：ECPM 降序（大的在前）
            if (this.loader.getEcpm() > otherLoader.getEcpm()) {
                return -1;
            } else if (this.loader.getEcpm() < otherLoader.getEcpm()) {
                return 1;
            } else if (this.cacheTime != other.getCacheTime()) { // 如果eCPM相同，按照缓存时间排序（早的在前）
                return this.cacheTime < other.getCacheTime() ? -1 : 1;
            }

        }
        // 均非竞价广告：策略优先级 + 策略权重 + hashCode
        if(!isBidLoader(this.loader) && !isBidLoader(otherLoader)){
            if(this.loader.getPriorityS() < otherLoader.getPriorityS()){
                return -1;
            } else if (this.loader.getPriorityS() > otherLoader.getPriorityS()) {
                return 1;
            } else {
                // 相同优先级，比较权重
                if (this.loader.getWeightL() < otherLoader.getWeightL()) {
                    return -1;
                } else if (this.loader.getWeightL() > otherLoader.getWeightL()) {
                    return 1;
                } else {
                    // 权重也相同，比较hashCode作为最后的区分
                    return Integer.compare(this.loader.hashCode(), otherLoader.hashCode());
                }
            }
        }
        // 含竞价广告时按 ECPM 降序
        if (this.loader.getEcpm() != otherLoader.getEcpm()) {
            return this.loader.getEcpm() > otherLoader.getEcpm() ? -1 : 1;
        }
        return Integer.compare(this.loader.hashCode(), otherLoader.hashCode());
    }

    /**
     * @return the cacheTime
     */
    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * @return the locked
     */
    public boolean isLocked() {
        return locked;
    }

    @Override
    public String toString(){
        return new StringBuilder().append(StringCipher.decrypt("")).append(loader.getPositionType())
                .append(StringCipher.decrypt("")).append(loader.getPriorityS())
                .append(StringCipher.decrypt("")).append(loader.getWeightL())
                .append(StringCipher.decrypt("")).append(loader.getPositionId())
                .append(StringCipher.decrypt("")).append(loader.getSource().getSourceType())
                .append(StringCipher.decrypt("")).append(loader.getEcpm())
                .append('}')
                .append(StringCipher.decrypt("")).append(loader.getTargetWorker() == null? "": loader.getTargetWorker().getCacheKey())

                .append(StringCipher.decrypt("")).toString();
    }
}
