// Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    private final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            return this;
        }

        /**
         * The bid response is ignored here.
         */
        public Builder setBidResponse(String response) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
