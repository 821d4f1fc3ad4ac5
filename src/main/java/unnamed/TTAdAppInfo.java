package unnamed;

import com.bytedance.sdk.openadsdk.TTAdConfig;

public class TTAdAppInfo implements AppInfoProvider<TTAdConfig> {

    private String appId;
    private String versionCode;
    private String versionName;
    private String packageName;

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }
}
