package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.LoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.QuavafenServerError;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器
 */
public class AdConfigManager2 {

    private static final String tag = StringCipher.decrypt("");

    private final Context appContext;
    private final PositionConfigNetController netController;

    private static volatile AdConfigManager2 instance;


    public static AdConfigManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager2.class) {
                if (instance == null) {
                    instance = new AdConfigManager2(context);
                }
            }
        }
        return instance;
    }

    private AdConfigManager2(Context context) {
        appContext = context.getApplicationContext();
        netController = new PositionConfigNetController(appContext);
    }

    /**
     * 处理加载失败
     *
     * @param positionId 广告位ID
     * @param prodId     应用iD
     * @param listener   监听器
     * @param e          异常
     */
    private void handleLoadError(final String positionId, String prodId, LoadListener listener, VolleyError e) {
        PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(positionId);
        if (positionConfigBean != null) {
            positionConfigBean.setLocalCacheConfig(true);
            dispatchConfig(prodId, positionId, listener, positionConfigBean);
        } else {
            int errorCode = -1;
            String errorMessage = e.getMessage();
            if (e instanceof QuavafenServerError) {
                errorMessage = StringCipher.decrypt("") + errorMessage;
                errorCode = ((QuavafenServerError) e).getErrorCode();
            } else if (e instanceof ParseError) {
                StringBuilder sb = new StringBuilder();
                StackTraceElement[] stackTraceElementList = e.getStackTrace();
                for (StackTraceElement stackTraceElement : stackTraceElementList) {
                    sb.append(StringCipher.decrypt(""))
                            .append(stackTraceElement.toString());
                }
                errorMessage = errorMessage + sb.toString();
            }

            if (listener != null) {
                listener.onFail(errorCode, errorMessage);
            }
        }
    }


    private void applyBeanToItems(String prodId, String positionId, PositionConfigBean config,
                                  ArrayList<PositionConfigBean.PositionConfigItem> adConfig) {
        if (adConfig == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            item.setAdProductID(prodId);
            item.setAdPositionID(positionId);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
            item.setIp(config.getIp());
        }
    }

    private void handleConfigResult(final String positionId, final String prodId, LoadListener listener, PositionConfigBean positionConfig) {
        AdCacheStore.addPendingPosition(positionId);
        PositionConfigBean targetBean = null;
        if (positionConfig != null) {
            positionConfig.setLocalCacheConfig(false);
            if (positionConfig.isUsePreStg()) {
                String resetData = StringCipher.decrypt("");
                String newPositionId = StringCipher.decrypt("") + positionId;
                PositionConfigBean oldBean = AdCacheStore.getPositionConfig(positionId);
                if (oldBean != null) {
                    if (AdSdkManager.isDebug()) {
                        String resetDataTag = StringCipher.decrypt("");
                        String cacheStoreBeanText = StringCipher.decrypt("") + JSON.toJSONString(oldBean);
                    }
                    targetBean = oldBean;
                }
            }
        }
        final PositionConfigBean finalTargetBean = targetBean == null ? positionConfig : targetBean;
        dispatchConfig(prodId, positionId, new LoadListener() {
            @Override
            public void onFail(int errCode, String msg) {
                if (listener != null) {
                    listener.onFail(errCode, msg);
                }
            }

            @Override
            public void onSuccess(PositionConfigBean positionConfigBean) {
                if (listener != null) {
                    listener.onSuccess(positionConfigBean);
                }
                if (positionConfigBean != null && !positionConfigBean.isUsePreStg()) {
                    AdCacheStore.savePositionConfig(positionId, positionConfigBean);
                }
            }
        }, finalTargetBean);
    }

    private void handleHighEcpmResponse(final ICommonRequestListener listener, JSONObject result) {
        HighEcpmPositionConfigBean resultBean = JSON.parseObject(result.toString(), HighEcpmPositionConfigBean.class);
        if (null != resultBean) {
            prepareBeans(resultBean.firstPoolConfigs);
            prepareBeans(resultBean.secondPoolConfigs);
            prepareBeans(resultBean.thirdPoolConfigs);
            prepareBeans(resultBean.fourthPoolConfigs);
        }
        listener.onSuccess(resultBean);
    }

    private void prepareBeans(List<? extends PositionConfigBean> list) {
        if (null != list) {
            for (PositionConfigBean bean : list) {
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                applyBeanToItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                applyBeanToItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
    }

    private void dispatchConfig(String prodId,
                                String positionId,
                                LoadListener listener,
                                PositionConfigBean positionConfigBean) {
        if (listener == null) {
            return;
        }
        if (positionConfigBean == null) {
            String ex = StringCipher.decrypt("");
            listener.onFail(-1, ex);
        } else if (positionConfigBean.isEmpty()) {
            if (!TextUtils.isEmpty(positionConfigBean.getStgId())) {
                listener.onSuccess(positionConfigBean);
            } else {
                String ex = StringCipher.decrypt("");
                listener.onFail(-1, ex);
            }
        } else {
            if (TextUtils.isEmpty(positionConfigBean.getIp())) {
                positionConfigBean.setIp(AdConfigManager.getInstance().getIp());
            }
            applyBeanToItems(prodId, positionId, positionConfigBean, positionConfigBean.getAdConfig());
            applyBeanToItems(prodId, positionId, positionConfigBean, positionConfigBean.getBidConfigs());
            listener.onSuccess(positionConfigBean);
        }
    }

    /**
     * 获取应用id对应的广告位配置
     *
     * @param listener 监听器
     */
    public void getProdIdMappings(final ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        netController.requestSwitchConfig(result -> {
            JSONArray jsonArray = result.optJSONArray(StringCipher.decrypt(""));
            if (null == jsonArray) {
                listener.onFail(null);
            } else {
                List<AdProdID2PosAdIDBean> parseArray = JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class);
                listener.onSuccess(parseArray);
            }
        }, e -> listener.onFail(null));
    }

    /**
     * 获取高价配置
     *
     * @param listener 监听器
     */
    public void getHighEcpmConfig(final ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        netController.requestAdConfigJson(result -> {
            handleHighEcpmResponse(listener, result);
        }, e -> listener.onFail(e.getMessage()));
    }

    /**
     * 请求广告位配置
     *
     * @param prodId     应用id
     * @param positionId 广告位ID
     * @param primaryKey 主键
     * @param listener   监听器
     */
    public void requestPositionConfig(String prodId, String positionId, String primaryKey,
                                      LoadListener listener) {
        netController.requestPositionConfig(
                positionId,
                primaryKey,
                positionConfigBean -> handleConfigResult(positionId, prodId, listener, positionConfigBean),
                e -> handleLoadError(positionId, prodId, listener, e));
    }


    /**
     * 获取预加载配置
     *
     * @param callback 监听器
     */
    public void getPreLoadConfig(ICommonRequestListener<PreLoadBean> callback) {
        netController.requestPositionInfo(
                resultJson -> {
                    PreLoadBean preLoadBean = JSON.parseObject(resultJson.toString(), PreLoadBean.class);
                    if (null == preLoadBean) {
                        callback.onFail(StringCipher.decrypt(""));
                    } else {
                        callback.onSuccess(preLoadBean);
                    }
                }, e -> callback.onFail(e.getMessage()));

    }

}
