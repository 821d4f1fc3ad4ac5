/*
 * Holds one snapshot of device, app, network and account values as plain private fields, each
 * tagged with a FieldKey annotation that carries its own short string key. Values go in only
 * through the setters, each of which stores the given object as it is. The class has no getters
 * and no code inside it reads the fields back, so anything outside the class can reach them only
 * through the annotations and reflection. Wrapper types such as Long and Integer let a field stay
 * null until it is set, so an absent value can be told apart from zero. Setters mix public,
 * package-private and private access, so code in other packages can fill only the public ones.
 */
package com.vivo.mobilead.antifraud.collect;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An instance can hold any mix of set and null fields, since no setter is required and nothing
 * checks that the fields are filled in.
 */
public class DeviceParams {

    /**
     * Keys run from a1 to a136 with gaps, and no two fields share a key, so each key maps back to
     * exactly one field.
     */
    @FieldKey("a1")
    private String appVersion;

    @FieldKey("a2")
    private String androidId;

    @FieldKey("a3")
    private String imei;

    @FieldKey("a4")
    private String oaid;

    @FieldKey("a5")
    private String model;

    @FieldKey("a6")
    private String manufacturer;

    @FieldKey("a7")
    private String brand;

    @FieldKey("a8")
    private String osVersion;

    /**
     * Long rather than long, so an install time that was never set reads null instead of 0.
     */
    @FieldKey("a9")
    private Long firstInstallTime;

    @FieldKey("a10")
    private String packageName;

    @FieldKey("a11")
    private String signature;

    @FieldKey("a15")
    private String channel;

    /**
     * Collection fields keep the caller's own object, so changes the caller makes to it after the
     * setter call show up here as well.
     */
    @FieldKey("a17")
    private List<String> installedApps;

    /**
     * String-valued map; the maps further down that take Object values can hold values of mixed
     * types under one map.
     */
    @FieldKey("a18")
    private Map<String, String> settings;

    @FieldKey("a19")
    private String locale;

    @FieldKey("a21")
    private String simOperator;

    @FieldKey("a24")
    private String batteryLevel;

    @FieldKey("a29")
    private String timezone;

    @FieldKey("a30")
    private String carrier;

    @FieldKey("a31")
    private String networkOperator;

    /**
     * Integer rather than int for the same reason as the Long fields: null marks "not set", which
     * differs from 0.
     */
    @FieldKey("a32")
    private Integer displayDensity;

    @FieldKey("a33")
    private String resolution;

    @FieldKey("a34")
    private Integer orientation;

    @FieldKey("a36")
    private String wifiMac;

    @FieldKey("a37")
    private Integer batteryStatus;

    @FieldKey("a38")
    private String bootId;

    @FieldKey("a39")
    private String screenSize;

    @FieldKey("a40")
    private Long uptime;

    @FieldKey("a44")
    private String deviceName;

    @FieldKey("a45")
    private String language;

    @FieldKey("a46")
    private Map<String, String> headers;

    @FieldKey("a47")
    private List<String> permissions;

    @FieldKey("a48")
    private Long lastUpdateTime;

    @FieldKey("a50")
    private Map<String, String> extras;

    @FieldKey("a54")
    private String cpuAbi;

    @FieldKey("a55")
    private String ipAddress;

    @FieldKey("a56")
    private String networkType;

    @FieldKey("a57")
    private Integer sdkVersion;

    @FieldKey("a60")
    private String regionCode;

    @FieldKey("a62")
    private String countryCode;

    @FieldKey("a63")
    private List<String> sensorList;

    /**
     * Object values here mean each entry can be a different type, and nothing in this class checks
     * or converts them.
     */
    @FieldKey("a64")
    private Map<String, Object> sensorData;

    @FieldKey("a65")
    private Long timestamp;

    @FieldKey("a66")
    private Map<String, String> memoryInfo;

    @FieldKey("a67")
    private Map<String, String> storageInfo;

    @FieldKey("a68")
    private List<String> cpuFeatures;

    @FieldKey("a69")
    private Long bootTime;

    @FieldKey("a70")
    private Long diskFree;

    @FieldKey("a71")
    private Long cacheTime;

    @FieldKey("a72")
    private Map<String, Integer> cacheSizes;

    @FieldKey("a73")
    private Integer retryCount;

    @FieldKey("a74")
    private Integer maxRetries;

    @FieldKey("a75")
    private Integer cacheHits;

    @FieldKey("a76")
    private String mediaState;

    @FieldKey("a77")
    private Map<String, Object> cacheEntries;

    /**
     * The element type is Object, so members of any type can be added to the same set.
     */
    @FieldKey("a78")
    private Set<Object> seenKeys;

    @FieldKey("a79")
    private String endpoint;

    @FieldKey("a80")
    private String scheme;

    @FieldKey("a83")
    private String proxyHost;

    @FieldKey("a85")
    private Set<String> blacklist;

    @FieldKey("a86")
    private String token;

    @FieldKey("a88")
    private String kernelVersion;

    @FieldKey("a90")
    private Integer errorCode;

    @FieldKey("a92")
    private String referrer;

    @FieldKey("a93")
    private Integer priority;

    @FieldKey("a95")
    private Integer level;

    @FieldKey("a96")
    private String sessionId;

    @FieldKey("a97")
    private String fingerprint;

    @FieldKey("a98")
    private String checksum;

    @FieldKey("a99")
    private String nonce;

    @FieldKey("a100")
    private String hardwareId;

    @FieldKey("a101")
    private String gaid;

    @FieldKey("a102")
    private List<String> accountList;

    @FieldKey("a103")
    private String accountType;

    @FieldKey("a107")
    private Map<String, Object> accountData;

    @FieldKey("a108")
    private String phoneNumber2;

    @FieldKey("a109")
    private String serialNumber2;

    @FieldKey("a110")
    private String hostName;

    @FieldKey("a111")
    private String buildId;

    @FieldKey("a112")
    private Map<String, Object> buildProps;

    /**
     * The only primitive field: it can never be null and reads 0 until enableDebugFlag sets it to
     * 1.
     */
    @FieldKey("a113")
    private int debugFlag;

    @FieldKey("a124")
    private String ssid;

    @FieldKey("a136")
    private String userAgent;

    /**
     * Sets debugFlag to 1 whatever value is passed in, so repeated calls leave it at 1. No method
     * in this class sets it back to 0.
     */
    public final void enableDebugFlag(int i) {
        this.debugFlag = 1;
    }

    /**
     * Private setters can be called only from inside this class; this one, like the other private
     * ones, replaces the field with the given reference.
     */
    private void setMemoryInfo(Map<String, String> map) {
        this.memoryInfo = map;
    }

    private void setOsVersion(String str) {
        this.osVersion = str;
    }

    private void setSimOperator(String str) {
        this.simOperator = str;
    }

    /**
     * Package-private setters such as this one can be called only by classes in the same package.
     */
    final void setErrorCode(Integer num) {
        this.errorCode = num;
    }

    /**
     * Public setters are the part of the class that code in other packages can fill. Passing null
     * resets the field to the unset state.
     */
    public final void setFirstInstallTime(Long l) {
        this.firstInstallTime = l;
    }

    final void setNonce(String str) {
        this.nonce = str;
    }

    /**
     * Stores the list reference as given, with no copy, so passing null clears the field.
     */
    final void setAccountList(List<String> list) {
        this.accountList = list;
    }

    /**
     * The map is kept as the same object the caller holds, not as a copy.
     */
    final void setSettings(Map<String, String> map) {
        this.settings = map;
    }

    /**
     * A null set clears the field; an empty set is stored as empty, so the two stay distinct.
     */
    final void setBlacklist(Set<String> set) {
        this.blacklist = set;
    }

    final void setLevel(Integer num) {
        this.level = num;
    }

    final void setLastUpdateTime(Long l) {
        this.lastUpdateTime = l;
    }

    final void setGaid(String str) {
        this.gaid = str;
    }

    final void setPermissions(List<String> list) {
        this.permissions = list;
    }

    final void setExtras(Map<String, String> map) {
        this.extras = map;
    }

    final void setDisplayDensity(Integer num) {
        this.displayDensity = num;
    }

    /**
     * Any Long is accepted, including null; nothing checks the range or sign of the value.
     */
    final void setTimestamp(Long l) {
        this.timestamp = l;
    }

    final void setSessionId(String str) {
        this.sessionId = str;
    }

    final void setSensorList(List<String> list) {
        this.sensorList = list;
    }

    final void setSensorData(Map<String, Object> map) {
        this.sensorData = map;
    }

    final void setPriority(Integer num) {
        this.priority = num;
    }

    /**
     * Boxed Long, so passing null leaves the field unset instead of holding 0.
     */
    final void setUptime(Long l) {
        this.uptime = l;
    }

    final void setHardwareId(String str) {
        this.hardwareId = str;
    }

    /**
     * Public, so code outside the package can supply the list; the field keeps the caller's list
     * object.
     */
    public final void setInstalledApps(List<String> list) {
        this.installedApps = list;
    }

    final void setHeaders(Map<String, String> map) {
        this.headers = map;
    }

    final void setSeenKeys(Set<Object> set) {
        this.seenKeys = set;
    }

    final void setOrientation(Integer num) {
        this.orientation = num;
    }

    /**
     * Accepts any Long, including null, with no check that it is earlier or later than any other
     * time field.
     */
    public final void setBootTime(Long l) {
        this.bootTime = l;
    }

    final void setFingerprint(String str) {
        this.fingerprint = str;
    }

    final void setCpuFeatures(List<String> list) {
        this.cpuFeatures = list;
    }

    final void setStorageInfo(Map<String, String> map) {
        this.storageInfo = map;
    }

    final void setSdkVersion(Integer num) {
        this.sdkVersion = num;
    }

    /**
     * Public setter for a Long field; null is allowed and means not set.
     */
    public final void setCacheTime(Long l) {
        this.cacheTime = l;
    }

    final void setReferrer(String str) {
        this.referrer = str;
    }

    final void setCacheEntries(Map<String, Object> map) {
        this.cacheEntries = map;
    }

    final void setRetryCount(Integer num) {
        this.retryCount = num;
    }

    final void setKernelVersion(String str) {
        this.kernelVersion = str;
    }

    final void setAccountData(Map<String, Object> map) {
        this.accountData = map;
    }

    final void setBatteryStatus(Integer num) {
        this.batteryStatus = num;
    }

    /**
     * Any value, negative or null, is stored unchanged.
     */
    public final void setDiskFree(Long l) {
        this.diskFree = l;
    }

    final void setChecksum(String str) {
        this.checksum = str;
    }

    /**
     * Map of Integer values; entries may hold null, since the map is stored unchecked.
     */
    final void setCacheSizes(Map<String, Integer> map) {
        this.cacheSizes = map;
    }

    final void setIpAddress(String str) {
        this.ipAddress = str;
    }

    final void setCountryCode(String str) {
        this.countryCode = str;
    }

    /**
     * Public, so code outside the package can set it; the string is stored unchecked, whatever its
     * length or format.
     */
    public final void setRegionCode(String str) {
        this.regionCode = str;
    }

    public final void setDeviceName(String str) {
        this.deviceName = str;
    }

    final void setResolution(String str) {
        this.resolution = str;
    }

    final void setPackageName(String str) {
        this.packageName = str;
    }

    /**
     * The string is stored unchanged; an empty string and null stay distinct.
     */
    public final void setHostName(String str) {
        this.hostName = str;
    }

    final void setMediaState(String str) {
        this.mediaState = str;
    }

    final void setCacheHits(Integer num) {
        this.cacheHits = num;
    }

    final void setProxyHost(String str) {
        this.proxyHost = str;
    }

    final void setScheme(String str) {
        this.scheme = str;
    }

    /**
     * Like the other String setters, this one stores the value as passed, with no trimming or
     * validation.
     */
    final void setAppVersion(String str) {
        this.appVersion = str;
    }

    final void setAndroidId(String str) {
        this.androidId = str;
    }

    final void setImei(String str) {
        this.imei = str;
    }

    final void setOaid(String str) {
        this.oaid = str;
    }

    final void setMaxRetries(Integer num) {
        this.maxRetries = num;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    /**
     * Public setter for the Object-valued map; the map object is kept as passed, so the caller's
     * later edits show up here.
     */
    public final void setBuildProps(Map<String, Object> map) {
        this.buildProps = map;
    }

    final void setLanguage(String str) {
        this.language = str;
    }

    final void setCpuAbi(String str) {
        this.cpuAbi = str;
    }

    final void setNetworkType(String str) {
        this.networkType = str;
    }

    /**
     * Public, unlike most of the String setters around it, so code outside the package can set it.
     */
    public final void setManufacturer(String str) {
        this.manufacturer = str;
    }

    final void setSignature(String str) {
        this.signature = str;
    }

    final void setChannel(String str) {
        this.channel = str;
    }

    final void setBrand(String str) {
        this.brand = str;
    }

    final void setWifiMac(String str) {
        this.wifiMac = str;
    }

    final void setScreenSize(String str) {
        this.screenSize = str;
    }

    final void setLocale(String str) {
        this.locale = str;
    }

    final void setBatteryLevel(String str) {
        this.batteryLevel = str;
    }

    final void setNetworkOperator(String str) {
        this.networkOperator = str;
    }

    final void setTimezone(String str) {
        this.timezone = str;
    }

    final void setCarrier(String str) {
        this.carrier = str;
    }

    final void setModel(String str) {
        this.model = str;
    }

    final void setEndpoint(String str) {
        this.endpoint = str;
    }

    /**
     * Public setter; the value is stored unchanged, and null clears the field.
     */
    public final void setPhoneNumber2(String str) {
        this.phoneNumber2 = str;
    }

    public final void setSerialNumber2(String str) {
        this.serialNumber2 = str;
    }

    public final void setAccountType(String str) {
        this.accountType = str;
    }

    public final void setBuildId(String str) {
        this.buildId = str;
    }

    /**
     * The only setter whose parameter shares the field's name, which is why the assignment needs
     * this.
     */
    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Package-private, so only classes in this package can set the field.
     */
    final void setBootId(String str) {
        this.bootId = str;
    }

    /**
     * The last public setter; like every setter here it only assigns the field and returns
     * nothing.
     */
    public final void setSsid(String str) {
        this.ssid = str;
    }
}
