/*
 * Holds the SDK's start-up settings in one mutable object. Builder writes each value through its
 * own method into one instance it creates up front, and oOOOo0Oo hands that same instance out.
 * After that, the getters read the fields, a few setters (activity channel, user identity, MTrack)
 * can still change them, and the per-network key arrays sit in a map of their own. Nothing is
 * validated: strings and objects that were never set stay null, and ints and booleans stay 0 or
 * false.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app starts the ad SDK with: its product, channel, version, the ad networks' app ids, the handlers the
 * SDK calls back, and the SDK's switches. Built with {@link #builder()}.
 */
public class SceneAdParams {

    private String prdid;
    private Class<?> mainActivityClass;
    private Class<?> beforeLogoutHandlerClass;
    private int netMode;
    private String channel;
    private String appVersionName;
    private int appVersionCode;
    private int privacyCategory;
    private String appName;
    private String deviceId;
    private String wxAppId;
    private String qqAppId;
    private String csjAppId;
    private String flags;
    private AdSdkManager.ActionCallback gotoLoginHandler;
    /**
     * Null unless the builder was given one, so code that reads getRequestHeaderHandler has to
     * handle null.
     */
    private RequestHeaderHandler requestHeaderHandler;
    private boolean debug;
    private String serviceAppId;
    private boolean enableInnerTrack;
    private String rewardTip;
    private boolean needInitOaid;
    private boolean existsLoginModule;
    private String rsaPublicKey;
    private boolean supportGroupPackages;
    private int activityChannelFlag;
    private String activityChannel;
    /**
     * Written by the builder and again by setUserIdentify, so a read returns the latest value, not
     * the start-up one.
     */
    private String userIdentify;
    private String rewardUnit;
    private String appPrdid;
    private String gdtAppId;
    private String kuaiShouAppId;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String csjGameAppId;
    private boolean needRequestIMEI;
    private boolean enableMTrack;
    private boolean enableProductId;
    /**
     * Starts at -1 rather than Java's 0, and no builder method here writes it.
     */
    private int maxAdCacheMinute = -1;
    /**
     * getLogConfig returns this array itself, not a copy, so a caller's changes to its elements
     * reach this object.
     */
    private LogConfigE[] logConfig;
    private ExtraRewardParamCreator extraRewardParamCreator;
    /** The values of the builder's setters whose field nothing reads, by setter. */
    private final Map<String, Object> otherParams = new HashMap<>();
    /** The app keys of the ad networks, by network. */
    private final Map<String, String[]> appKeys = new HashMap<>();

    /**
     * Each call returns a new Builder with its own fresh SceneAdParams, so two builders never
     * share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getPrdid() {
        return prdid;
    }

    public int getNetMode() {
        return netMode;
    }

    public String getChannel() {
        return channel;
    }

    public int getPrivacyCategory() {
        return privacyCategory;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getFlags() {
        return flags;
    }

    public AdSdkManager.ActionCallback getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getKuaiShouAppId() {
        return kuaiShouAppId;
    }

    public String getMobvistaAppId() {
        return mobvistaAppId;
    }

    public String getMobvistaAppKey() {
        return mobvistaAppKey;
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    /**
     * Unlike most fields, this one can change after building; a value read earlier through
     * getActivityChannel is not updated.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    /**
     * Can flip the flag after building, so isEnableMTrack reflects the latest call.
     */
    public void setEnableMTrack(boolean enableMTrack) {
        this.enableMTrack = enableMTrack;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        return extraRewardParamCreator;
    }

    /** Sets the app key (and, for networks that have one, the second key) of an ad network. */
    public void setAppKeysByAdSource(String adSource, String... keys) {
        // Keeps the varargs array itself. A later call for the same network replaces it, and a
        // call with no keys stores an empty array. An array passed in explicitly is shared, so
        // later changes to it show through here.
        appKeys.put(adSource, keys);
    }

    public String[] getAppKeysByAdSource(String adSource) {
        // Null for a network that was never set; otherwise the stored array itself, not a copy.
        return appKeys.get(adSource);
    }

    /** Builds the JSON head of the SDK's requests, fresh on each call. */
    public interface RequestHeaderHandler {
        JSONObject getRequestHeader();
    }

    /**
     * Every method writes straight into params and returns this, so calls chain in any order. A
     * later call for the same value replaces the earlier one.
     */
    public static class Builder {

        /**
         * Created once per Builder. The build method hands out this same object, so setters called
         * after building still change it, and building twice returns one shared instance.
         */
        private final SceneAdParams params = new SceneAdParams();

        public Builder oooO0oO0(String prdid) {
            params.prdid = prdid;
            return this;
        }

        public Builder oOoOoO0(Class<?> mainActivityClass) {
            params.mainActivityClass = mainActivityClass;
            return this;
        }

        public Builder o0OOOoO(Class<?> beforeLogoutHandlerClass) {
            params.beforeLogoutHandlerClass = beforeLogoutHandlerClass;
            return this;
        }

        public Builder oO0OoO0o(int netMode) {
            params.netMode = netMode;
            return this;
        }

        public Builder oOOo0o0o(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder o0Ooo0o(String appVersionName) {
            params.appVersionName = appVersionName;
            return this;
        }

        public Builder oO0OoooO(int appVersionCode) {
            params.appVersionCode = appVersionCode;
            return this;
        }

        public Builder oooo00o0(int privacyCategory) {
            params.privacyCategory = privacyCategory;
            return this;
        }

        public Builder o0O0O0Oo(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder oOoOOO0o(String deviceId) {
            params.deviceId = deviceId;
            return this;
        }

        public Builder o00o(String wxAppId) {
            params.wxAppId = wxAppId;
            return this;
        }

        public Builder oO0OO0O0(String qqAppId) {
            params.qqAppId = qqAppId;
            return this;
        }

        public Builder oOooOOO(String csjAppId) {
            params.csjAppId = csjAppId;
            return this;
        }

        public Builder oo0ooOo(String flags) {
            params.flags = flags;
            return this;
        }

        public Builder o0ooo0O(AdSdkManager.ActionCallback gotoLoginHandler) {
            params.gotoLoginHandler = gotoLoginHandler;
            return this;
        }

        public Builder o00o0ooo(RequestHeaderHandler requestHeaderHandler) {
            params.requestHeaderHandler = requestHeaderHandler;
            return this;
        }

        public Builder oO0oOOOO(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder oOO0OoO0(String serviceAppId) {
            params.serviceAppId = serviceAppId;
            return this;
        }

        public Builder o0OO00o(boolean enableInnerTrack) {
            params.enableInnerTrack = enableInnerTrack;
            return this;
        }

        public Builder oOO0oooO(String rewardTip) {
            params.rewardTip = rewardTip;
            return this;
        }

        public Builder o0Oo00o0(boolean needInitOaid) {
            params.needInitOaid = needInitOaid;
            return this;
        }

        public Builder o000ooO(boolean existsLoginModule) {
            params.existsLoginModule = existsLoginModule;
            return this;
        }

        public Builder oOoOOOO(String rsaPublicKey) {
            params.rsaPublicKey = rsaPublicKey;
            return this;
        }

        public Builder ooOOoOOo(boolean supportGroupPackages) {
            params.supportGroupPackages = supportGroupPackages;
            return this;
        }

        public Builder oOooOO0(int activityChannelFlag) {
            params.activityChannelFlag = activityChannelFlag;
            return this;
        }

        public Builder o0ooOO00(String activityChannel) {
            params.activityChannel = activityChannel;
            return this;
        }

        public Builder oOoOo0O0(String userIdentify) {
            params.userIdentify = userIdentify;
            return this;
        }

        public Builder ooOOo(String rewardUnit) {
            params.rewardUnit = rewardUnit;
            return this;
        }

        public Builder ooO0oOoo(String appPrdid) {
            params.appPrdid = appPrdid;
            return this;
        }

        public Builder o00000oo(String gdtAppId) {
            params.gdtAppId = gdtAppId;
            return this;
        }

        public Builder oOooO0oo(String kuaiShouAppId) {
            params.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public Builder oO00oooo(String mobvistaAppId) {
            params.mobvistaAppId = mobvistaAppId;
            return this;
        }

        public Builder oOOOooOO(String mobvistaAppKey) {
            params.mobvistaAppKey = mobvistaAppKey;
            return this;
        }

        public Builder oOooOoO(String csjGameAppId) {
            params.csjGameAppId = csjGameAppId;
            return this;
        }

        public Builder oO0o0o0(String value) {
            // Stores the value in otherParams under this method's own name. A second call replaces
            // it, and a null is stored as a null value because HashMap allows null values.
            params.otherParams.put("oO0o0o0", value);
            return this;
        }

        public Builder oo0oooO(String value) {
            params.otherParams.put("oo0oooO", value);
            return this;
        }

        public Builder oOO0OO0O(String value) {
            params.otherParams.put("oOO0OO0O", value);
            return this;
        }

        public Builder oo0oOoo0(String value) {
            params.otherParams.put("oo0oOoo0", value);
            return this;
        }

        public Builder o0O0Oo(String value) {
            params.otherParams.put("o0O0Oo", value);
            return this;
        }

        public Builder ooOOO0o0(String value) {
            params.otherParams.put("ooOOO0o0", value);
            return this;
        }

        public Builder o0ooooOo(String value) {
            params.otherParams.put("o0ooooOo", value);
            return this;
        }

        public Builder oOOoOo00(String value) {
            params.otherParams.put("oOOoOo00", value);
            return this;
        }

        public Builder oOOoOo0O(String value) {
            params.otherParams.put("oOOoOo0O", value);
            return this;
        }

        public Builder o000(String value) {
            params.otherParams.put("o000", value);
            return this;
        }

        public Builder oOOo0o0O(String value) {
            params.otherParams.put("oOOo0o0O", value);
            return this;
        }

        public SceneAdParams oOOOo0Oo() {
            // Returns params without copying it or checking any value, so anything never set is
            // still null, 0 or false here.
            return params;
        }
    }
}
