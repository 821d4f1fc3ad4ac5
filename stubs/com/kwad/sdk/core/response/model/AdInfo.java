// Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.kwad.sdk.core.response.model;

public class AdInfo {

    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
