/*
 * Turns one position config into a tree of loaders. build groups waterfall items by priority and
 * makes one WaterfallLoaderChain per priority, linking each layer to the next as its parent. Bid
 * items go into one BiddingStratifyGroup, and when both kinds exist an AdLoaderObserver joins
 * them. Each loader comes from createLoader, which asks the item's network for a loader and falls
 * back to PlatformAdLoader. Waiting and expiry times come from the global config's entry for the
 * position type.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the strategy of one load from the position config: the waterfall items make one layer per priority
 * (in ascending order, each layer's loaders in the order of their weight), each layer handing over to the next
 * when it fails; the bidding items make a bidding layer, in order of price. With both, an observer runs the two
 * at once. Each layer and loader waits as long as the global config gives the position type.
 */
public class AdStrategyFactory {

    /**
     * Inputs that build reads. config must be non-null, since build reads it before any check.
     */
    public static class StrategyBuilder {
        public String sessionId;
        public boolean preloaded;
        public Context context;
        public AdWorker worker;
        public PositionConfigBean config;
        public SceneAdRequest request;
        public long elapsedTime;
    }

    public static AdLoaderStratifyGroup build(StrategyBuilder builder) {
        PositionConfigBean config = builder.config;
        // The TreeMap keeps priority keys ascending, so priorities 3, 1, 2 become layers 1, then
        // 2, then 3.
        Map<Integer, List<PositionConfigBean.PositionConfigItem>> layers = new TreeMap<>();
        if (config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                layers.computeIfAbsent(item.getPriorityS(), k -> new ArrayList<>()).add(item);
            }
        }
        AdLoaderChain waterfall = null;
        AdLoaderChain lastLayer = null;
        for (Map.Entry<Integer, List<PositionConfigBean.PositionConfigItem>> layer : layers.entrySet()) {
            List<PositionConfigBean.PositionConfigItem> items = layer.getValue();
            // Items are sorted in this local list, lowest weight first. Weights 5 and 2 put the
            // weight-2 item first.
            items.sort(Comparator.comparingInt(PositionConfigBean.PositionConfigItem::getWeightL));
            AdLoaderChain group = fill(new WaterfallLoaderChain(config(builder, layer.getKey())), builder, items);
            // Each new layer becomes the parent of the layer before it, so a failure moves on to
            // the next priority key. The first layer is kept as the chain's head to return.
            if (lastLayer != null) {
                lastLayer.setParentGroup(group);
            } else {
                waterfall = group;
            }
            lastLayer = group;
        }
        AdLoaderChain bidding = null;
        if (config.getBidConfigs() != null && !config.getBidConfigs().isEmpty()) {
            // The bid list is copied so that sorting does not reorder the config's own list.
            List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>(config.getBidConfigs());
            // Sorts by descending eCPM. Example: 30, 12.5 and a missing value become 30, then
            // 12.5, then the missing one, which counts as 0.
            items.sort((a, b) -> Double.compare(ecpm(b), ecpm(a)));
            bidding = fill(new BiddingStratifyGroup(config(builder, 0)), builder, items);
        }
        if (bidding != null && waterfall != null) {
            AdLoaderObserver observer = new AdLoaderObserver(config(builder, 0), bidding, waterfall);
            // The observer takes the waterfall head's timestamp, which fill set to the position
            // type's overTime.
            observer.setTimestamp(waterfall.getTimestamp());
            return observer;
        }
        // With neither waterfall items nor bid items this returns null, so callers must handle
        // that case.
        return bidding != null ? bidding : waterfall;
    }

    /** Makes the loader of one config item for the worker's request: the item's network's loader, if it has one. */
    public static AdLoader createLoader(AdWorker worker, Context context, String sessionId, SceneAdRequest request,
                                 PositionConfigBean config, PositionConfigBean.PositionConfigItem item) {
        AdSource source = AdCoreManager.getInstance().getSource(item.getAdPlatform());
        AdLoader loader = source.createLoader(context, item, worker.getAdListener(), worker.getParams(), worker.getAdPosId());
        // A network that makes no loader of its own gets the generic PlatformAdLoader built on its
        // source.
        if (loader == null) {
            loader = new PlatformAdLoader(context, source, item, worker.getAdListener(), worker.getParams(), worker.getAdPosId());
        }
        // The global entry for the position type gives each loader its best-waiting time
        // (overTime) and its cache expiry (expireTime).
        GlobalConfigBean.PositionAdTypeConfig typeConfig = AdConfigManager.getInstance().getPositionConfig(config.getAdPositionType());
        loader.setBestWaiting(typeConfig.overTime);
        loader.setCacheExpireTime(typeConfig.expireTime);
        loader.setSessionId(sessionId);
        loader.setSceneAdRequest(request);
        loader.setLimitConfig(config);
        loader.setTargetWorker(worker, sessionId);
        return loader;
    }

    private static AdLoaderChain fill(AdLoaderChain group, StrategyBuilder builder,
                                      List<PositionConfigBean.PositionConfigItem> items) {
        for (PositionConfigBean.PositionConfigItem item : items) {
            group.appendLoader(createLoader(builder.worker, builder.context, builder.sessionId, builder.request,
                    builder.config, item));
        }
        // Set after the loaders are appended. The layer gets the same overTime that each of its
        // loaders got through setBestWaiting.
        group.setTimestamp(AdConfigManager.getInstance().getPositionConfig(builder.config.getAdPositionType()).overTime);
        return group;
    }

    private static AdLoaderConfig config(StrategyBuilder builder, int priority) {
        AdLoaderConfig config = new AdLoaderConfig();
        config.setWorker(builder.worker);
        config.setPositionId(builder.worker.getAdPosId());
        config.setListener(builder.worker.getAdListener());
        config.setContext(builder.context);
        config.setParams(builder.worker.getParams());
        config.setStgId(builder.config.getStgId());
        config.setPositionType(builder.config.getAdPositionType());
        config.setSessionId(builder.sessionId);
        config.setPriority(priority);
        return config;
    }

    private static double ecpm(PositionConfigBean.PositionConfigItem item) {
        // A missing third-party eCPM counts as 0, which sorts such bid items last.
        return item.getThirdEcpm() != null ? item.getThirdEcpm() : 0;
    }
}
