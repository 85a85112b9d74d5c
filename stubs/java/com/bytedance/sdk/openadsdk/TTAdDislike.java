/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; the dislike dialog of a self-rendered ad. */
package com.bytedance.sdk.openadsdk;

/**
 * The SDK's dislike dialog of an ad.
 */
public interface TTAdDislike {

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    void showDislikeDialog();

    /** Events of the dislike dialog. */
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
