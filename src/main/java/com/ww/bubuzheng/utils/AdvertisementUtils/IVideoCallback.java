package com.ww.bubuzheng.utils.AdvertisementUtils;

/**
 * Video ad outcome: showSuccess once the ad has been watched (or closed), loadError when no ad
 * could be loaded.
 */
public interface IVideoCallback {
    /**
     * Toutiao ads call this on close; the mob68 fallback calls it only after full playback.
     */
    void showSuccess();

    /**
     * No ad could be shown; showSuccess does not follow.
     */
    void loadError();
}
