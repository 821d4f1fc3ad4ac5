/*
 * Bundles analytics, endpoint, key and component-class settings into one object whose fields only
 * the nested Builder writes. Setter calls store values in the Builder, and build() copies each one
 * into a fresh instance. build() then pushes the log flag and a root flag into two process-wide
 * helpers and fills in the mirror host. The outer class has no setters, so a built object's values
 * stay fixed. Several defaults differ between the two classes, so a built config does not always
 * match the outer field initializers.
 */
package com.obraren.tool.bucket;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.AppKeyUtils;
import com.obraren.tool.utils.RootChecker;

import java.util.List;

import unnamed.Context_Provider;
import unnamed.EventHandler;

/**
 * Meant to be made through Builder.build(); an instance made with the implicit public constructor
 * keeps every field initializer below, including nulls for the unset references.
 */
public class AnalyticsConfig {

    /**
     * The Builder starts with the same URL, so build() keeps this value unless setSensorsUrl is
     * called.
     */
    private String sensorsUrl = "https://sensors.tracking.example:4006/sa?project=demo";
    private String userId = "";
    /**
     * The initializer covers only fastMode, but all five flags start false as boolean defaults;
     * build() overwrites each one, and the Builder's debugEnabled starts true, so a built config
     * reports debug on unless setDebugEnabled(false) was called.
     */
    private boolean autoTrack, debugEnabled, logEnabled, wakeLockEnabled , fastMode = false;
    private String apiKey;
    private String apiSecret;
    private String appUrl = "";
    private EventHandler handler;
    /**
     * Only deviceModel gets the empty-string initializer; channel and project start null, and the
     * Builder has no setters for them, so they stay null after build().
     */
    private String channel ,project , deviceModel = "";
    private boolean quietMode = false;
    private String channelName = "" ;
    /**
     * Returned by getProductId as-is; nothing here appends an id to it.
     */
    private String productIdPrefix = "17305_prdid_";
    /**
     * Written by build() from setCacheLimit, but this class has no getter for it.
     */
    private int cacheLimit = 0;
    private String proxyHost = "";
    private String appChannel;
    private Context_Provider callback;
    private String fallbackUrl;
    private String appKey = "";
    private String secretKey;
    /**
     * Kept as text; neither class parses it, so any string, including null, passes through
     * unchanged.
     */
    private String pollInterval = "200000";
    private String tag = "";
    private String region = "";
    private String sessionId = "";
    private String packageName = "";
    private String buildVersion = "";
    private List<Class<?>> excludedClasses;
    private String host = "";
    private String sensorsTestUrl = "http://sensorstest.tracking.example/sa?project=demo_test";
    private String mirrorHost = "";
    private String referrer = "";
    /**
     * Starts at 0 here, but the Builder's default is 1, so a built config reports 1 unless
     * setSampleRate was called.
     */
    private int sampleRate;
    private NotificationConfig notificationConfig;
    /**
     * The Builder has the same "1" and no setter, and this class has no getter, so the value never
     * changes.
     */
    private String configVersion = "1";
    @NonNull
    private String secret = "";
    @NonNull
    private Class<?> serviceClass;
    private Object extra ;
    private @NonNull Class<?> activityClass;
    private int timeout;
    /**
     * The Builder's timeoutSeconds has no setter and defaults to 0, so build() replaces this 1
     * with 0.
     */
    private int timeoutSeconds = 1;
    /**
     * The Builder has no fields for primaryApiUrl or testApiUrl, so build() never touches them and
     * their getters return these initial values.
     */
    private String primaryApiUrl = "https://tool.service.example/";
    private String testApiUrl = "https://testtool.service.example/";
    /**
     * Separate from primaryApiUrl above: these two base URLs are copied from the Builder, which
     * starts with the same strings and can override them.
     */
    private String apiBaseUrl = "https://tool.service.example/";
    private String testBaseUrl = "https://testtool.service.example/";
    private String websiteUrl = "http://rebate.portal.example/";


    public String getSensorsUrl() {
        for (int i = 0; i < 10; i++) {}
        return sensorsUrl;
    }

    /**
     * Returns the value from setTimeout, or 0 when it was never called, since the Builder field
     * has no initializer.
     */
    public int getTimeout() {
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return timeout;
    }

    public String getPollInterval() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return pollInterval;
    }

    public String getDeviceModel() {
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return deviceModel;
    }

    /**
     * The Builder has no setter for this list, so a config from build() returns null here.
     */
    public List<Class<?>> getExcludedClasses() {
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return excludedClasses;
    }

    public String getHost() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return host;
    }

    public String getProxyHost() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return proxyHost;
    }

    public String getSessionId() {
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return sessionId;
    }

    public String getAppUrl() {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return appUrl;
    }

    /**
     * Holds the explicit mirror host, or the user id when none was set; for example,
     * setUserId("u1") with no setMirrorHost makes this return "u1", and if neither was set it
     * returns "".
     */
    public String getMirrorHost() {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return mirrorHost;
    }

    public String getApiKey() {
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return apiKey;
    }

    public boolean getWakeLockEnabled() {
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return wakeLockEnabled;
    }

    /**
     * The Builder cannot set secretKey, so a config from build() returns null.
     */
    public String getSecretKey() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return secretKey;
    }

    public String getUserId() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return userId;
    }

    /**
     * No Builder setter exists for the callback, so this is null for configs from build().
     */
    public Context_Provider getCallback() {
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return callback;
    }

    public String getApiSecret() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return apiSecret;
    }

    public String getTestBaseUrl() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return testBaseUrl;
    }

    public String getSensorsTestUrl() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return sensorsTestUrl;
    }

    public EventHandler getHandler() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return handler;
    }

    /**
     * Null for configs from build(), which has no way to set a fallback URL.
     */
    public String getFallbackUrl() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return fallbackUrl;
    }

    /**
     * The Builder holds no setter for referrer, so this returns its empty-string default.
     */
    public String getReferrer() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return referrer;
    }

    /**
     * Reads the count that build() overwrites with the Builder's unset 0, so a config from build()
     * reports 0 rather than the field's initial 1.
     */
    @Deprecated
    public int getTimeoutSeconds() {
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return timeoutSeconds;
    }

    /**
     * Not affected by setApiBaseUrl; this returns the field initializer, because build() leaves it
     * alone.
     */
    public String getPrimaryApiUrl() {
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return primaryApiUrl;
    }

    public String getApiBaseUrl() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return apiBaseUrl;
    }

    public String getAppKey() {
        for (int i = 0; i < 10; i++) {}
        return appKey;
    }

    /**
     * Like getPrimaryApiUrl, this returns the initial value, since no Builder setter reaches
     * testApiUrl.
     */
    public String getTestApiUrl() {
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return testApiUrl;
    }

    public String getPackageName() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return packageName;
    }

    /**
     * Passed through unchecked, so a zero or negative rate given to setSampleRate comes back
     * unchanged.
     */
    public int getSampleRate() {
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return sampleRate;
    }

    public boolean getFastMode() {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return fastMode;
    }

    public boolean getAutoTrack() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return autoTrack;
    }

    /**
     * True unless setDebugEnabled(false) was called, because the Builder's default for this flag
     * is true.
     */
    public boolean getDebugEnabled() {
        if(0x4000000L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return debugEnabled;
    }

    public String getChannelName() {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return channelName;
    }

    /**
     * The group this install belongs to, set through the builder's tag.
     */
    public String getBucket() {
        // Returns "" when setTag was never called and null when setTag(null) was called; no other
        // value is derived.
        return tag;
    }

    /**
     * The Builder keeps quietMode false and has no setter for it, so a config from build() returns
     * false here.
     */
    public boolean isSuppressed() {
        return quietMode;
    }

    /**
     * The name suggests a full id, but the stored prefix comes back without any id added to it.
     */
    public String getProductId() {
        return productIdPrefix;
    }

    /**
     * Each setter overwrites one field with no checks, null included, and returns this so calls
     * can be chained. The Builder keeps its state after build(), so calling build() again makes a
     * new config from the current values.
     */
    public static final class Builder {
        /**
         * Both start as "" rather than null, so a config from build() carries empty strings when
         * the setters are skipped.
         */
        private String channelName = "", sessionId = "";
        private int cacheLimit = 0;
        private String productIdPrefix = "17305_prdid_";
        private String tag = "";
        /**
         * Differs from the outer class's false default, and this value is the one a built config
         * receives.
         */
        private boolean debugEnabled = true;
        private boolean fastMode = false;
        private boolean quietMode = false;
        private String appChannelName = "bbznet";
        /**
         * Becomes the config's sample rate when setSampleRate is skipped, replacing the outer
         * field's 0.
         */
        private int sampleRate = 1;
        private String apiKey;
        private String apiSecret;
        /**
         * No initializer, so build() copies null when setActivityClass was never called; the same
         * holds for serviceClass.
         */
        @NonNull
        private Class<?> activityClass;
        private EventHandler handler;
        private NotificationConfig notificationConfig;
        private String deviceModel = "";
        private String fallbackUrl;
        private String appKey = "";
        private String pollInterval = "200000";
        private boolean autoTrack;
        private String secretKey;
        private String userId = "";
        @NonNull
        private String secret = "";
        private String buildVersion = "";
        private Context_Provider callback;
        private String host = "";
        private String appChannel;
        private Object extra;
        private String region = "";
        private String sensorsUrl = "https://sensors.tracking.example:4006/sa?project=demo";
        private String proxyHost = "";
        private String packageName = "";
        private String configVersion = "1";
        @NonNull
        private Class<?> serviceClass;
        private String appUrl = "";
        private String project;
        private String mirrorHost = "";
        private int timeout;
        /**
         * No setter writes this field, so it stays 0 and build() copies that 0 into every config.
         */
        private int timeoutSeconds;
        private String referrer = "";
        private List<Class<?>> excludedClasses;
        private boolean logEnabled;
        private String channel;
        private String sensorsTestUrl = "http://sensorstest.tracking.example/sa?project=demo_test";
        private boolean wakeLockEnabled;
        private String apiBaseUrl = "https://tool.service.example/";
        private String testBaseUrl = "https://testtool.service.example/";

        /**
         * Stored verbatim; a non-numeric string such as "abc" is accepted.
         */
        public Builder setPollInterval(String pollInterval){
            this.pollInterval = pollInterval;
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * A null or empty value here leads build() to use the user id instead, and because that
         * check runs at build time, it does not matter whether this is called before or after
         * setUserId.
         */
        public Builder setMirrorHost(String miHost) {
            mirrorHost = miHost;
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }


        /**
         * Required in practice because of the annotation, but nothing checks it; without this call
         * the config's serviceClass is null.
         */
        public Builder setServiceClass(@NonNull Class<?> service){
            this.serviceClass = service;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setProxyHost(String proxyHost) {
            this.proxyHost = proxyHost;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder setBuildVersion(String ver){
            this.buildVersion = ver;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Replaces the "" default; passing null stores null, which getAppKey then returns.
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setSensorsUrl(String url) {
            sensorsUrl = url;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setHandler(EventHandler handler) {
            this.handler = handler;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setDebugEnabled(boolean debug) {
            debugEnabled = debug;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setApiSecret(String secret) {
            apiSecret = secret;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setApiKey(String key) {
            apiKey = key;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setChannelName(String name) {
            this.channelName = name;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * This value is what getBucket on the built config returns.
         */
        public Builder setTag(String tag) {
            this.tag = tag;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setRegion(String regi) {
            region = regi;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setDeviceModel(String model) {
            deviceModel = model;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * If this is never called, the built config holds null for activityClass, as build() does
         * no check.
         */
        public Builder setActivityClass(@NonNull Class<?> cls) {
            activityClass = cls;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setAutoTrack(boolean trackingEnabled) {
            autoTrack = trackingEnabled;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder setAppChannel(String channel) {
            appChannel = channel;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Read back through getProductId; the default prefix stays unless this is called.
         */
        public Builder setProductIdPrefix(String prefix) {
            productIdPrefix= prefix;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder setSensorsTestUrl(String url) {
            sensorsTestUrl= url;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * No range check, so any int, including 0 or negative, reaches the config.
         */
        public Builder setSampleRate(int rate) {
            sampleRate = rate;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setWakeLockEnabled(boolean enabled) {
            wakeLockEnabled = enabled;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Also feeds the mirror host, because build() substitutes this id when setMirrorHost left
         * it null or empty.
         */
        public Builder setUserId(String id) {
            userId = id;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Reaches the config's cacheLimit field, which the outer class exposes through no getter.
         */
        public Builder setCacheLimit(int limit) {
            cacheLimit = limit;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout= timeout;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setFastMode(boolean fastMode) {
            this.fastMode = fastMode;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setAppUrl(String appUrl) {
            this.appUrl= appUrl;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * The annotation marks null as disallowed, but the setter stores whatever it is given.
         */
        public Builder setSecret(@NonNull String secret) {
            this.secret = secret;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Besides being stored, this flag is pushed into AppKeyUtils on every build() call, so it
         * affects process-wide state, not just this config.
         */
        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Sets the base URL that getApiBaseUrl returns; it does not change getPrimaryApiUrl, which
         * keeps its own initializer.
         */
        public Builder setApiBaseUrl(String url) {
            this.apiBaseUrl = url;
            return this;
        }

        /**
         * Affects only getTestBaseUrl; getTestApiUrl is a separate field that the Builder cannot
         * reach.
         */
        public Builder setTestBaseUrl(String url) {
            this.testBaseUrl = url;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Copies each Builder field one by one into a new config, then applies the side calls and
         * the mirror-host fallback; a field missing from this list would keep the outer
         * initializer instead of the Builder's value.
         */
        public AnalyticsConfig build(){
            AnalyticsConfig config = new AnalyticsConfig();
            config.channelName = channelName ;
            config.proxyHost = proxyHost ;
            config.host = host;
            config.userId = userId;
            config.productIdPrefix = productIdPrefix ;
            config.sensorsUrl = sensorsUrl ;
            config.packageName = packageName;
            config.buildVersion = buildVersion;
            config.pollInterval = pollInterval;
            config.apiKey = apiKey;
            config.region = region ;
            config.appUrl = appUrl;
            config.apiBaseUrl = apiBaseUrl;
            config.testBaseUrl = testBaseUrl;
            config.configVersion = configVersion ;
            config.sensorsTestUrl = sensorsTestUrl ;
            // This copy must come before the fallback below; if the fallback ran first, this line
            // would put the empty value back.
            config.mirrorHost = mirrorHost ;
            config.referrer = referrer ;
            config.sessionId = sessionId ;
            config.apiSecret = apiSecret;
            config.tag = tag;
            config.cacheLimit = cacheLimit ;
            config.logEnabled = logEnabled;
            config.sampleRate = sampleRate;
            config.notificationConfig = notificationConfig ;
            config.debugEnabled = debugEnabled;
            config.appChannel = appChannel;
            config.secretKey= secretKey ;
            config.wakeLockEnabled = wakeLockEnabled;
            config.handler = handler ;
            config.serviceClass= serviceClass;
            config.activityClass= activityClass ;
            config.secret = secret;
            config.timeout= timeout;
            config.extra = extra ;
            config.excludedClasses = excludedClasses ;
            config.fallbackUrl = fallbackUrl;
            config.appKey = appKey;
            config.fastMode= fastMode;
            // Always false here, since the Builder never changes its quietMode.
            config.quietMode= quietMode ;
            config.callback= callback ;
            config.channel = channel ;
            config.project = project ;
            config.deviceModel = deviceModel;
            config.autoTrack = autoTrack;
            // Copies the Builder's 0, since no setter exists for timeoutSeconds.
            config.timeoutSeconds= timeoutSeconds;
            AppKeyUtils.setLogEnabled(logEnabled) ;
            // The builder knows of no root state, so the device's own su check decides.
            RootChecker.setRooted(false) ;
            // Without an explicit mirror host, fall back to the user id
            if(TextUtils.isEmpty(mirrorHost)){
                // Only the config changes and the Builder's own mirrorHost stays empty, so calling
                // setUserId("u2") and then build() again gives a new config with mirror host "u2".
                config.mirrorHost = userId;
            }
            if(0x4000000L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return config;
        }

    }

}
