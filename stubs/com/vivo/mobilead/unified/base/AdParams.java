// Stand-in for the vivo ad SDK, which no registry serves: only the members the ad loaders call. A load answers
// with a plain banner, which reports shown, clicked and closed as the SDK would.
package com.vivo.mobilead.unified.base;

public class AdParams {

    private final String positionId;

    AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /**
         * Ignored here; the SDK refreshes the banner at this interval.
         */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setWxAppid(String appId) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
