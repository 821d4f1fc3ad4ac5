package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Observable;

/**
 * 表示广告加载节点链 用一个链表表示 其中每一项为一个节点 通过loadFinished标志表示加载是否结束
 * 其中loaders用来表示已加载成功不用的链
 */

public abstract class AdLoaderChain extends AdLoaderStratifyGroup {


    /**
     * when using group{group{....}}，we should use the outer one LoaderState
     */
    private final LoaderState loaderState = new LoaderState();
    /**
     * 表示已经加载完成，可能包括已经加载成功或者加载超时
     */
    protected boolean loadFinished;
    /**
     * 用于投递加载超时
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader bestLoader;
    protected ObservableNotifier observers;
    private double topEcpm = -1;

    public AdLoaderChain(AdLoaderConfig config) {
        super(config);
    }

    private void updateLoaderChain() {
        AdLoader loader = firstLoader;
        while (loader != null) {
            if (!loader.mHasLoadResult) break;
            if (loaderState.headLoader != null) {
                if (!loaderState.headLoader.loadSucceed) {
                    loaderState.headLoader = loader;
                }
            } else {
                loaderState.headLoader = loader;
            }
            loader = loader.getNextLoader();
        }
        if (loaderState.headLoader != null && bestLoader != null) {
            loaderState.selectedLoader = bestLoader;
        } else if (loaderState.headLoader != null && loaderState.headLoader.getNextLoader() != null) {
            loaderState.selectedLoader = loaderState.headLoader.getNextLoader();
        } else if (loaderState.headLoader != null && parentGroup != null && parentGroup.firstLoader != null) {
            loaderState.selectedLoader = parentGroup.firstLoader;
        }
    }

    private void notifyFailure() {
        if (worker != null) {
            worker.appendDebugLog(StringCipher.decrypt(""));
        }
        String msg = logPrefix + StringCipher.decrypt("");
        if (listener != null) listener.onAdFailed(StringCipher.decrypt(""));
    }

    private void notifyLoaded2() {
        if (worker != null) {

            AdLoader loader = pollLoader();
            if (loader != null) {
                worker.appendDebugLog(StringCipher.decrypt("") + loader.getSource().getSourceType());
                worker.appendDebugLog(StringCipher.decrypt("") + adType);
                worker.appendDebugLog(StringCipher.decrypt("") + loader.getWeightL());
                worker.appendDebugLog(StringCipher.decrypt("") + worker.isTargetAttached());
                worker.appendDebugLog(StringCipher.decrypt("") + loader.getPositionId());
            }
        }

        String posId = "";
        AdLoader loader = pollLoader();
        if (loader != null) {
            posId = loader.getPositionId();
        }
        String msg = logPrefix + StringCipher.decrypt("") + posId + StringCipher.decrypt("");
        if (listener != null) listener.onAdLoaded();
    }

    /**
     * 保存已加载成功的广告资源
     */
    private void onLoaderSucceed(AdLoader loader) {
        if (loader != null) {
            String msg = logPrefix + StringCipher.decrypt("") + loader.getIndex() + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + loader.getPositionId();
            logBuffer.append(StringCipher.decrypt(""));

            removeLoader(loader, false);
            recordLoader(workerKey, loader);

            logBuffer.append(StringCipher.decrypt(""));

            // 找到加载成功的 放入有效列表中
            appendLoader(loader);
            loaded = true;
            loaders.add(loader);

            if (getWorker() != null && getWorker().isRequestAllowed(workerKey)) {
                worker.reportLoadStats(workerKey);
            }
        } else {
            String msg = logPrefix + StringCipher.decrypt("");
        }
        tryLoadNext();
    }

    private void scheduleTimeout() {
        mainHandler.postDelayed(() -> {
            onTimeout();
        }, timestamp);
    }

    /**
     * 外层链的状态已有头节点时优先使用外层链的状态
     */
    private LoaderState getLoaderState() {
        if (parentGroup != null) {
            if (parentGroup instanceof AdLoaderChain) {
                LoaderState state = ((AdLoaderChain) parentGroup).getLoaderState();
                if (state.headLoader != null) {
                    return state;
                }
            }
        }
        return loaderState;
    }

    private void notifyLoadedAsync(AdLoader loader) {
        String msg = logPrefix + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("");
        if (listener != null) listener.onAdLoaded();
    }

    /**
     * 广告加载超时 取已加载成功的进行展示
     */
    private void onTimeout() {
        bidRecordEnabled = true;
        fallback = false; // reset

        AdLoader best = bestLoader;
        if (best != null) {
            String msg = logPrefix + StringCipher.decrypt("") + best.getPositionId();
            insertLoader(best);
            fallback = true;
            notifyLoaderReady(best);
            msg = logPrefix + StringCipher.decrypt("");
            loadNext();
        } else {
            String msg = logPrefix + StringCipher.decrypt("");
            if (parentGroup == null) {
                // strategy group
                AdLoaderStratifyGroup group = getWorker().getStrategy();
                while (group != null) {
                    if (group.loaders.size() > 0) {
                        best = selectBestLoader(group.loaders);
                        if (best != null) {
                            msg = logPrefix + StringCipher.decrypt("") + best.getPositionId();
                            insertLoader(best);
                            fallback = true;
                            loaders.clear();
                            notifyLoaderReady(best);
                            break;
                        }
                    }
                    group = group.getParentGroup();
                }
                msg = logPrefix + StringCipher.decrypt("");
                loadNext();
                if (best != null) {
                    return;
                }
            }
            notifyAllFailed();
        }
    }

    /**
     * 子节点加载完成的回调
     */
    @Override
    protected void onLoadFailedHandler(AdLoader loader) {
        String msg = logPrefix + StringCipher.decrypt("") + loader.getIndex() + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("");
        logBuffer.append(StringCipher.decrypt("")).append(loader.getPriorityS()).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(loader.getPositionId()).append(StringCipher.decrypt("")).append(loader.getWeightL()).append(StringCipher.decrypt(""));

        handleLoaderResult(loader);
        loadNext();
    }

    /**
     * 加载成功或者加载失败的处理逻辑
     *
     */
    protected void handleLoaderResult(AdLoader targetLoader) {

        if (isEmpty()) {
            String msg = logPrefix + StringCipher.decrypt("");
            return;
        }

        updateLoaderChain();
        logBuffer.append(StringCipher.decrypt(""));
        logBuffer.append(targetLoader.getPositionId());
        logBuffer.append(StringCipher.decrypt(""));
        logBuffer.append(targetLoader.getWeightL());
        logBuffer.append(StringCipher.decrypt(""));

        if (targetLoader.loadSucceed) {
            removeFromCache(targetLoader);

            if (bidRecordEnabled) {
                onLoaderSucceed(targetLoader);
                return;
            }

            boolean allPrecedingFailed = isPrecedingAllFailed(targetLoader);
            if (!loadFinished && allPrecedingFailed) {
                // 加载成功的节点在前面都不成功的情况下直接使用当前节点
                mainHandler.removeCallbacksAndMessages(null);
                fallback = true;
                logBuffer.append(StringCipher.decrypt(""));

                removeLoader(targetLoader, false);
                recordLoader(workerKey, targetLoader);

                insertLoader(targetLoader);
                String msg = logPrefix + StringCipher.decrypt("") + targetLoader.getIndex() + StringCipher.decrypt("") + targetLoader.getPositionId() + StringCipher.decrypt("") + targetLoader.getPositionId();
                bestLoader = targetLoader; // store
                notifyLoaderReady(targetLoader);
                loadFinished = true;
            } else {
                if (bestLoader == null || bestLoader.getWeightL() > targetLoader.getWeightL()) {
                    bestLoader = targetLoader;
                }
                String msg = logPrefix + StringCipher.decrypt("") + targetLoader.getIndex() + StringCipher.decrypt("") + targetLoader.getPositionId() + StringCipher.decrypt("") + targetLoader.getPositionId();
                logBuffer.append(StringCipher.decrypt(""));

                removeLoader(targetLoader, false);
                recordLoader(workerKey, targetLoader);
            }
        } else {
            String msg = logPrefix + StringCipher.decrypt("") + targetLoader.getIndex() + StringCipher.decrypt("") + targetLoader.getPositionId() + StringCipher.decrypt("") + targetLoader.getPositionId();
            if (bidRecordEnabled) {
                msg = logPrefix + StringCipher.decrypt("");
                return;
            }
            if (bestLoader != null && !loadFinished && isPrecedingAllFailed(bestLoader)) {
                // 失败或者没返回结果的 优先级均低于最大的ecpm
                mainHandler.removeCallbacksAndMessages(null);
                fallback = true;
                msg = logPrefix + StringCipher.decrypt("") + bestLoader.getIndex() + StringCipher.decrypt("") + bestLoader.getPositionId() + StringCipher.decrypt("") + bestLoader.getPositionId();
                insertLoader(bestLoader);
                notifyLoaderReady(bestLoader);
                loadFinished = true;
                return;
            } else if (isAllFailed() && bestLoader == null) {
                // end process
                mainHandler.removeCallbacksAndMessages(null);
                fallback = false;
                destroyFirstLoader(true);
                if (!bidRecordEnabled) {
                    msg = logPrefix + StringCipher.decrypt("");
                    notifyAllFailed();
                }
            }
            // try load next
            tryLoadNext();
        }
    }

    protected LoaderState getChainLoaderState() {
        return getLoaderState();
    }

    StringBuffer getLogBuffer() {
        return logBuffer;
    }

    /**
     * 在成功加载完成的节点链表中找到优先级权重最高的节点
     */
    public AdLoader getSucceedLoader(boolean fallback) {
        if (this.fallback) {
            if (firstLoader != null) {
                return firstLoader.getSucceedLoader();
            } else if (!fallback) {
                return null;
            }
            AdLoader loader = obtainLoader(false);
            if (loader != null) {
                String msg = logPrefix + StringCipher.decrypt("") + loader.getPositionId();
                this.fallback = true;
                insertLoader(loader);
                return getSucceedLoader(fallback);
            }
        }
        return null;
    }

    @Override
    protected void onLoadFailedCallback(AdLoader loader) {
        String msg = logPrefix + StringCipher.decrypt("") + loader.getIndex() + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + loader.getEcpm();
        logBuffer.append(StringCipher.decrypt("")).append(loader.getPriorityS()).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(loader.getPositionId()).append(StringCipher.decrypt("")).append(loader.getWeightL()).append(StringCipher.decrypt(""));
        handleLoaderResult(loader);
        loadNext();
    }

    protected boolean hasObservers() {
        return observers != null && observers.countObservers() > 0;
    }

    @Override
    public void clearListener() {
        mainHandler.removeCallbacksAndMessages(null);
        super.clearListener();
    }

    protected void notifyLoaderReady(AdLoader best) {
        if (hasObservers()) {
            AdEvent event = new AdEvent(AdEvent.EVENT_TYPE_READY);
            event.owner = this;
            observers.notifyObservers(event);
        } else {
            tryReplaceLoader(pollLoader());
            String msg = logPrefix + StringCipher.decrypt("");
            ThreadUtils.runInUIThread(() -> {
                notifyLoaded2();
            });
            if (worker != null) {
                worker.reportLoadStats(workerKey);
            }
        }

    }

    public void addObserver(AdLoaderObserver observer) {
        if (observers == null) {
            observers = new ObservableNotifier();
        }
        observers.addObserver(observer);
    }

    @Override
    public void startLoad() {
        loaders.clear();
        if (isEmpty()) {
            notifyAllFailed();
            return;
        }
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            String msg = logPrefix + StringCipher.decrypt("") + cursor.getIndex() + StringCipher.decrypt("") + cursor.getPositionId() + StringCipher.decrypt("") + cursor.getSource().getSourceType() + StringCipher.decrypt("");
            logBuffer.append(StringCipher.decrypt("")).append(getAdType()).append(StringCipher.decrypt(""));
            cursor.load();
            getWorker().incrementRequestNum(workerKey);
            AdLoader next = cursor.getNextLoader();
            if (next == null) { // end-of-loop
                // 链中最后一个 loader 的 ecpm
                topEcpm = cursor.getEcpm();
            }
            cursor = next;
        }
        scheduleTimeout();
        loaderState.selectedLoader = firstLoader;
    }

    protected void notifyAllFailed() {
        if (hasObservers()) {
            if (topEcpm >= 0) {
                AdEvent event = new AdEvent(AdEvent.EVENT_TYPE_ECPM);
                event.ecpm = topEcpm;
                observers.notifyObservers(event);
            }
        }

        if (parentGroup != null) {
            String msg = logPrefix + StringCipher.decrypt("");
            logBuffer.setLength(0);
            parentGroup.startLoad();
        } else {
            String msg = logPrefix + StringCipher.decrypt("");
            startFallback();
            loadFinished = true;
        }
    }

    @Override
    public AdLoader findReadyLoader(boolean fallback) {
        AdLoader loader = getSucceedLoader(fallback);
        if (loader != null) {
            return loader;
        } else if (parentGroup != null) {
            return parentGroup.findReadyLoader(fallback);
        } else {
            return null;
        }
    }

    @Override
    protected void loadNext() {
        if (hasObservers()) {
            AdEvent event = new AdEvent(AdEvent.EVENT_TYPE_FINISH);
            observers.notifyObservers(event);
        } else if (isAllFailed()) {
            if (parentGroup == null) {
                getWorker().reportLoadStats(workerKey);
            }
        } else {
            if (checkAllProcessed() && !fallback) {
                if (parentGroup == null) {
                    getWorker().reportLoadStats(workerKey);
                }
                return;
            }
            if (bidRecordEnabled) {
                AdLoader tryLoader = pollLoader();
                if (tryLoader != null) {
                    getWorker().reportLoadStats(workerKey);
                    return;
                }
                if (parentGroup == null) {
                    getWorker().reportLoadStats(workerKey);
                    return;
                }
            }
            if (checkAllProcessed()) {
                // all loaders has load finished
                getWorker().reportLoadStats(workerKey);
            }
        }
    }

    protected void startFallback() {
        if (hasObservers()) {
            AdEvent event = new AdEvent(AdEvent.EVENT_TYPE_READY);
            observers.notifyObservers(event);
        } else {
            if (tryReplaceLoader(null)) {
                fallback = true;
            }
            AdLoader loader = pollLoader();
            if (loader != null) {
                loading = true;
                fallback = true;
                String msg = logPrefix + StringCipher.decrypt("");
                ThreadUtils.runInUIThread(() -> {
                    notifyLoadedAsync(loader);
                });
            } else {
                String msg = logPrefix + StringCipher.decrypt("");
                ThreadUtils.runInUIThread(() -> {
                    notifyFailure();
                });
            }
            if (worker != null) {
                worker.reportLoadStats(workerKey);
            }
        }
    }

    public static final class LoaderState {
        public AdLoader headLoader; // the first loader which loaded already
        public AdLoader selectedLoader; // the loader which selected
    }

    public static final class AdEvent {

        public final static String EVENT_TYPE_READY = StringCipher.decrypt("");
        public final static String EVENT_TYPE_FINISH = StringCipher.decrypt("");
        public final static String EVENT_TYPE_ECPM = StringCipher.decrypt("");

        public final String type;

        public AdLoaderChain owner;

        public double ecpm;

        public AdEvent(String type) {
            this.type = type;
        }

    }

    public static final class ObservableNotifier extends Observable {

        @Override
        public void notifyObservers(Object data) {
            setChanged();
            super.notifyObservers(data);
        }

    }

}
