/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; an ad's dislike reasons. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * The reasons a user can give for disliking an ad.
 */
public class DislikeInfo {

    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}
