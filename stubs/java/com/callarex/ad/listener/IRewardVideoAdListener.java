/* Stand-in for the callarex (mob68) reward video ad SDK core, which no registry serves: the ad service is not rebuilt; its ad events. */
package com.callarex.ad.listener;

import java.util.HashMap;

/**
 * Events of a reward video ad, from load to close.
 */
public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String message);

    void onVideoPlayStart();

    void onVideoPlayClose(long playedSeconds);

    void onVideoPlayComplete();

    void onVideoPlayError(String message);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdClick(long playedSeconds);

    void onReward(HashMap<String, String> customParams);
}
