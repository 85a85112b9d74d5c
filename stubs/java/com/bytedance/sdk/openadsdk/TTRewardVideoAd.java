/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; a reward video plays through at once. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded reward video. Showing it reports, on the main thread: shown, video complete, reward
 * verified, closed.
 */
public class TTRewardVideoAd {

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            // Zero amount and an empty name here; Pangle passes the reward configured for the
            // placement.
            listener.onRewardVerify(true, 0, "");
            listener.onAdClose();
        });
    }

    /** Events of a shown reward video. */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
