/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; the SDK settings. */
package com.bytedance.sdk.openadsdk;

/**
 * SDK settings given to {@link TTAdSdk#init}, made by {@link Builder}; the stand-in needs none of them.
 */
public class TTAdConfig {

    /** Builds a {@link TTAdConfig}; the settings are taken and dropped. */
    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
