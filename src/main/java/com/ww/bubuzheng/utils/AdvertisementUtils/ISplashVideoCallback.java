/*
 * Receives VideoAdUtils splash results: the loaded ad, a load error or timeout, and a skip or
 * countdown end.
 */
package com.ww.bubuzheng.utils.AdvertisementUtils;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public interface ISplashVideoCallback {
    void success(TTSplashAd ttSplashAd);

    void error();

    void jump();
}
