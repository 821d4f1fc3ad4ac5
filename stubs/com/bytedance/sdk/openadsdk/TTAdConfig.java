// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
}
