package com.xm.ark.base.common.ad;

/** One ad request: the ad position (or product) id, and the path it comes from. */
public class SceneAdRequest {

    private final String adProductId;
    private final SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        // A missing path is replaced by an empty SceneAdPath, so getAdPath never returns null.
        // adProductId is not checked.
        this.adPath = adPath != null ? adPath : new SceneAdPath();
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }
}
