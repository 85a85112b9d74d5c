/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; one dislike reason. */
package com.bytedance.sdk.openadsdk;

/**
 * One reason a user can give for disliking an ad.
 */
public class FilterWord {

    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
