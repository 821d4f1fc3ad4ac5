package com.obraren.tool.forceupgrade.bean;

/**
 * The server's upgrade offer: the newest version code, whether the upgrade is forced, and the apk's address.
 */
public class UpgradeBean {

    private int maxVersion;
    /**
     * When true, CheckUpgradeDialog cannot be cancelled and hides its later button.
     */
    private boolean isNeedForceUpdate;
    private String url;

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public boolean getIsNeedForceUpdate() {
        return isNeedForceUpdate;
    }

    public void setIsNeedForceUpdate(boolean isNeedForceUpdate) {
        this.isNeedForceUpdate = isNeedForceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
