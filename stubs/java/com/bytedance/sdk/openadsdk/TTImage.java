/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; a picture of a self-rendered ad. */
package com.bytedance.sdk.openadsdk;

/**
 * One picture of a {@link TTNativeAd}.
 */
public interface TTImage {

    String getImageUrl();

    boolean isValid();
}
