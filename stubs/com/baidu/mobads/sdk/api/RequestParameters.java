// Stand-in for the Baidu ad SDK, which no registry serves: only the members the ad loaders call. Loads answer
// with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
