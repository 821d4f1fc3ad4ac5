package com.xm.ark.adcore.ad.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告配置转换器：pb->业务类
 */
public class ConfigProtoConverter {

    private static List<GlobalConfigBean.PositionAdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> voList) {
        if (voList == null) {
            return null;
        } else {
            List<GlobalConfigBean.PositionAdTypeConfig> adTypeConfigs = new ArrayList<>();
            for (GlobalConfigBeanPb.PositionAdTypeConfig vo : voList) {
                GlobalConfigBean.PositionAdTypeConfig adTypeConfig = GlobalConfigBean.PositionAdTypeConfig.createDefault();
                try {
                    adTypeConfig.adType = Integer.parseInt(vo.getAdType());
                } catch (NumberFormatException e) {
                    throw new RuntimeException(e);
                }
                if (vo.getExpireTime() > 0) {
                    adTypeConfig.expireTime = vo.getExpireTime();
                }
                if (vo.getOverTime() > 0) {
                    adTypeConfig.overTime = vo.getOverTime();
                }
                adTypeConfigs.add(adTypeConfig);
            }
            return adTypeConfigs;
        }
    }

    private static GlobalConfigBean.AdFrequencyConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto vo) {
        if (vo == null) {
            return null;
        }
        GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = new GlobalConfigBean.AdFrequencyConfig();
        adFrequencyConfig.fillSkipRate = vo.getFillSkipRate();
        adFrequencyConfig.fillAudience = new ArrayList<>(vo.getFillAudienceList());
        adFrequencyConfig.freqTime = vo.getFreqTime();
        adFrequencyConfig.freqAdIdCeil = vo.getFreqAdIdCeil();
        adFrequencyConfig.shareEcpm = (double) vo.getShareEcpm();
        adFrequencyConfig.shareStatus = vo.getShareStatus();
        adFrequencyConfig.mergeStatus = vo.getMergeStatus();
        adFrequencyConfig.firstUnshowRecycleStatus = vo.getFirstUnshowRecycleStatus();
        adFrequencyConfig.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(vo.getHighPriceUnShowRecycleFieldsList());
        adFrequencyConfig.highPriceCacheTime = vo.getHighPriceCacheTime();
        adFrequencyConfig.highPriceBackendNotify = vo.getHighPriceBackendNotify();
        adFrequencyConfig.highPriceUnshowRecycleStatus = vo.getHighPriceUnshowRecycleStatus();
        adFrequencyConfig.bidCacheStatus = vo.getBidCacheStatus();
        if (vo.getUnusedSharePoolPositionListCount() > 0) {
            adFrequencyConfig.unusedSharePoolPositionList = new ArrayList<>(vo.getUnusedSharePoolPositionListList());
        }
        adFrequencyConfig.clientBid = vo.getClientBid();
        return adFrequencyConfig;
    }

    private static List<GlobalConfigBean.BasePoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> voList) {
        if (voList == null) {
            return null;
        } else {
            List<GlobalConfigBean.BasePoolConfig> poolConfigs = new ArrayList<>();
            for (GlobalConfigBeanPb.PoolConfig vo : voList) {
                GlobalConfigBean.BasePoolConfig poolConfig = new GlobalConfigBean.BasePoolConfig();
                poolConfig.adType = vo.getAdType();
                poolConfig.poolId = vo.getPoolId();
                poolConfig.positionIds = vo.getPositionIdList();
                poolConfigs.add(poolConfig);
            }
            return poolConfigs;
        }
    }

    private static List<GlobalConfigBean.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> voList) {
        if (voList == null) {
            return null;
        } else {
            List<GlobalConfigBean.PlatformLimit> platformLimits = new ArrayList<>();
            for (GlobalConfigBeanPb.PlatformLimitVO vo : voList) {
                GlobalConfigBean.PlatformLimit platformLimit = new GlobalConfigBean.PlatformLimit();
                platformLimit.limitedBidding = vo.getLimitedBidding();
                platformLimit.limitedPlatform = vo.getLimitedPlatform();
                platformLimit.limitedTime = vo.getLimitedTime();
                platformLimits.add(platformLimit);
            }
            return platformLimits;
        }
    }

    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig vo) {
        if (vo == null) {
            return null;
        } else {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            if (!TextUtils.isEmpty(vo.getAdId())) {
                item.setAdId(vo.getAdId());
            }
            if (!TextUtils.isEmpty(vo.getAdName())) {
                item.setAdName(vo.getAdName());
            }
            if (!TextUtils.isEmpty(vo.getAdPlatform())) {
                item.setAdPlatform(vo.getAdPlatform());
            }
            if (vo.getAdStyle() != 0) {
                item.setAdStyle(vo.getAdStyle());
            }
            item.setAdType(vo.getAdType());
            if (!TextUtils.isEmpty(vo.getAdTypeName())) {
                item.setAdTypeName(vo.getAdTypeName());
            }
            item.setOpenShare(vo.getOpenShare());
            item.setPriorityS(vo.getOutSort());
            item.setProperty(vo.getProperty());
            item.setRevealEcpm(vo.getRevealEcpm());
            item.setThirdEcpm(vo.getEcpm());
            item.setUseIcon(vo.getUseIcon());
            item.setWeightL(vo.getInSort());
            return item;
        }
    }

    private static List<GlobalConfigBean.EcpmConfig> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> voList) {
        if (voList == null) {
            return null;
        } else {
            List<GlobalConfigBean.EcpmConfig> fields = new ArrayList<>();
            for (GlobalConfigBeanPb.HighPriceUnShowRecycleField vo : voList) {
                GlobalConfigBean.EcpmConfig field = new GlobalConfigBean.EcpmConfig();
                field.ecpm = (double) vo.getEcpm();
                field.positionType = vo.getPositionType();
                fields.add(field);
            }
            return fields;
        }
    }

    /**
     * 广告配置数据转换：pb->业务类
     *
     * @param resp pb数据
     * @return 广告配置
     */
    public static GlobalConfigBean convertGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        if (resp == null) {
            return null;
        } else {
            GlobalConfigBean globalConfigBean = new GlobalConfigBean();
            globalConfigBean.appSourceConfig = resp.getAppSourceConfig();
            globalConfigBean.isUserMustang = resp.getUserMustang();
            globalConfigBean.projectId = resp.getProjectId();
            globalConfigBean.winPrice = String.valueOf(resp.getWiPrice());
            globalConfigBean.lossPrice = String.valueOf(resp.getFaPrice());
            globalConfigBean.sourceRequestRate = resp.getUploadRate();
            globalConfigBean.sourceRequestUploadMissPosition = resp.getUploadMissPositionList();
            globalConfigBean.closePositionList = resp.getClosePositionListList();
            globalConfigBean.filterUploadEventList = resp.getFilterEventListList();
            globalConfigBean.bidCacheTimeMinute = resp.getBidCacheTime();
            globalConfigBean.configs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
            globalConfigBean.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
            globalConfigBean.adFrequencyConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
            globalConfigBean.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
            globalConfigBean.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
            globalConfigBean.ip = resp.getIp();
            globalConfigBean.ksMediaId = resp.getKsMediaId();
            if (AdSdkManager.isDebug()) {
                CommonCachedExecutors.runInThread(() -> {
                    String beanText = StringCipher.decrypt("");
                    String infoText = StringCipher.decrypt("") + JSON.toJSONString(globalConfigBean);
                });
            }
            return globalConfigBean;
        }
    }

    private static List<GlobalConfigBean.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> voList) {
        if (voList == null) {
            return null;
        } else {
            List<GlobalConfigBean.ImpressionLimit> impressionLimits = new ArrayList<>();
            for (GlobalConfigBeanPb.ImpressionLimitVO vo : voList) {
                GlobalConfigBean.ImpressionLimit impressionLimit = new GlobalConfigBean.ImpressionLimit();
                impressionLimit.adPositionType = vo.getAdPositionType();
                impressionLimit.platformLimits = convertPlatformLimits(vo.getPlatformLimitsList());
                impressionLimits.add(impressionLimit);
            }
            return impressionLimits;
        }
    }

    /**
     * 广告位配置数据转换：pb->业务类
     *
     * @param resp pb数据
     * @return 广告位配置
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp resp) {
        if (resp == null) {
            return null;
        } else {
            PositionConfigBean data = new PositionConfigBean();
            if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig vo : resp.getConfigsList()) {
                    PositionConfigBean.PositionConfigItem item = convertAdRule(vo);
                    configs.add(item);
                }
                data.setAdConfig(configs);
            }
            data.setAdPositionType(resp.getAdPositionType());
            if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
                data.setAdPositionTypeName(resp.getAdPositionTypeName());
            }
            if (!TextUtils.isEmpty(resp.getAdPosName())) {
                data.setAdPosName(resp.getAdPosName());
            }
            if (!TextUtils.isEmpty(resp.getCrowdId())) {
                data.setAudienceId(resp.getCrowdId());
            }
            if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig vo : resp.getBidConfigsList()) {
                    PositionConfigBean.PositionConfigItem item = convertAdRule(vo);
                    configs.add(item);
                }
                data.setBidConfigs(configs);
            }
            data.setCacheEmptyAutoPush(resp.getCacheAfterShow());
            data.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
            if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
                data.setCpAdPosId(resp.getCpAdPosId());
            }
            if (!TextUtils.isEmpty(resp.getCrowdId())) {
                data.setCrowdId(resp.getCrowdId());
            }
            data.setEnableCache(resp.getSupportCacheStatus());
            data.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
            data.setIntervalTime((int) resp.getIntervalTime());
            if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
                data.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
            }
            if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
                data.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
            }
            if (!TextUtils.isEmpty(resp.getLimitStg())) {
                data.setLimitStg(resp.getLimitStg());
            }
            if (resp.getModuleId() != 0) {
                data.setModuleId(String.valueOf(resp.getModuleId()));
            }
            if (!TextUtils.isEmpty(resp.getModuleName())) {
                data.setModuleName(resp.getModuleName());
            }
            data.setMuted(resp.getMuted());
            if (!TextUtils.isEmpty(resp.getStgId())) {
                data.setStgId(resp.getStgId());
            }
            if (!TextUtils.isEmpty(resp.getStgName())) {
                data.setStgName(resp.getStgName());
            }
            data.setUsePreStg(resp.getUsePreStg());
            if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
                data.setVAdPosId(resp.getVrAdPosId());
            }
            if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
                data.setVadPosName(resp.getVrAdPosName());
            }
            data.setAlgStrategy(resp.getAlgStrategy());
            if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
                data.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
            }
            data.setPredictId(resp.getPredictId());
            data.setIp(resp.getIp());
            return data;
        }
    }

}
