/*
 * Each load method starts an asynchronous SDK request and stores the loaded ad in a field. The
 * matching show method plays that ad once and clears the field, so a show must follow the load
 * callback or it does nothing. The full-screen path first builds a RewardVideoAd so it can preload
 * while the Toutiao request runs, and plays it instead if that request fails while it is ready.
 * Results reach callers through IVideoCallback (showSuccess, loadError) or, for splash ads,
 * ISplashVideoCallback, which is handed the splash ad rather than having it stored.
 */
package com.ww.bubuzheng.utils.AdvertisementUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.callarex.ad.RewardVideoAd;
import com.callarex.ad.listener.IRewardVideoAdListener;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.HashMap;

/**
 * Loads and shows video ads from the Toutiao SDK, falling back to the mob68 reward video when a
 * Toutiao full-screen load fails; a load that fails without fallback reports loadError. One
 * instance holds at most one pending ad of each kind.
 */
public class VideoAdUtils {

    /**
     * Used for the permission request and for constructing the fallback RewardVideoAd.
     */
    private Context mContext;
    /**
     * Set by the reward load callback and cleared by showToutiaoRewardVideo; a second load before
     * showing replaces the unshown ad.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Has the same lifecycle as mttRewardVideoAd, for full-screen ads.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Rebuilt on every loadToutiaoFullScreenVidel call and read in the full-screen onError to
     * decide on the fallback.
     */
    private RewardVideoAd mRewardVideoAd;

    public VideoAdUtils(Context mContext) {
        this.mContext = mContext;
    }
     /**
     * 判断权限
     * */
    public void requestNecessaryPermission() {
        // Delegates to the shared TTAdManagerHolder instance, passing the Context given at
        // construction.
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
    }

    /**
     * 今日头条——激励视频
     */
    public void loadToutiaoRewardVideo(TTAdNative mTTAdNative, String codeID, final IVideoCallback callback) {
        //加载激励视频广告（竖屏）
        loadRewardAd(mTTAdNative, codeID, 1, callback);
    }

    /**
     * 加载今日头条激励视频广告
     *
     * @param mTTAdNative
     * @param CodeId       今日头条ID
     * @param orientation
     * @param callback
     */
    private void loadRewardAd(TTAdNative mTTAdNative, String CodeId, int orientation, final IVideoCallback callback) {
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserInfoUtils.getUserId()) //用户id,必传参数
                .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Only this load failure reaches the caller; playback errors in onVideoError are not
            // reported.
            @Override
            public void onError(int code, String message) {
                // The reward path has no mob68 fallback, so the failure goes to the caller.
                callback.loadError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // The interaction listener is attached at load time so the close event reaches the
                // callback whenever the ad is later shown.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Success is reported on close whether or not the video completed or was
                        // skipped; onRewardVerify and onSkippedVideo are empty, so the reward is
                        // not tied to verification here.
                        callback.showSuccess();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * 激励视频弹框
     *
     * @param activity
     */
    public void showToutiaoRewardVideo(Activity activity) {
        // Does nothing, and calls no callback, if no ad has loaded yet or the loaded one was
        // already shown.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(activity);
            // Cleared so the same ad object is shown only once; the next show needs another load.
            mttRewardVideoAd = null;
        }
    }

    /**
     * 今日头条——全屏视频
     */
    public void loadToutiaoFullScreenVidel(TTAdNative mTTAdNative, String codeID, String mobCodeId, final IVideoCallback callback) {
        //初始化激励视频广告
        initAdMobAdvertisement(mobCodeId, callback);
        //加载全屏视频广告（竖屏）
        loadFullScreedAd(mTTAdNative, codeID, mobCodeId, 1, callback);
    }

    /**
     * 加载今日头条全屏视频广告
     *
     * @param mTTAdNative
     * @param CodeId      今日头条ID
     * @param mobCodeId   AdMOB ID
     * @param orientation
     * @param callback
     */
    private void loadFullScreedAd(TTAdNative mTTAdNative, String CodeId, final String mobCodeId, int orientation, final IVideoCallback callback) {
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)//这两个参数设置即可，不影响正常逻辑
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // mRewardVideoAd is non-null here because loadToutiaoFullScreenVidel constructs it
            // before starting this request.
            @Override
            public void onError(int code, String message) {
                // The mob68 fallback plays only when it has finished preloading; otherwise the
                // failure goes to the caller.
                if (mRewardVideoAd.isReady()) {
                    // On this path, success comes from onVideoPlayComplete in the fallback
                    // listener, not from onAdClose below.
                    mRewardVideoAd.showAd(mobCodeId);
                } else {
                    callback.loadError();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Unlike the fallback, this path reports success on close even if the
                        // video was skipped.
                        callback.showSuccess();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * 全屏视频弹框
     *
     * @param activity
     */
    public void showToutiaoFullScreenVideo(Activity activity) {
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(activity);
            // Cleared after showing, as in showToutiaoRewardVideo.
            mttFullVideoAd = null;
        }
    }

    /**
     * 加载今日头条开屏广告
     *
     * @param CodeId         广告位ID
     * @param timeOut        请求超时时间
     * @param callback       回调
     * @param mTTAdNative      TTAdNative
     */
    public void loadToutiaoSplashAd(TTAdNative mTTAdNative, String CodeId, int timeOut, final ISplashVideoCallback callback) {
        //请求广告
        mTTAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(CodeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)//这两个参数设置即可，不影响正常逻辑
                .build(), new TTAdNative.SplashAdListener() {
            // Load errors and the expiry of timeOut both map to error(), so the caller cannot tell
            // them apart.
            @Override
            public void onError(int i, String s) {
                callback.error();
            }

            @Override
            public void onTimeout() {
                callback.error();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.i("onResponse","开屏广告请求成功");
                // The caller receives the ad first, and the interaction listener below is attached
                // right after within the same callback.
                callback.success(ttSplashAd);

                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Click and show events are only logged.
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.i("onResponse","开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.i("onResponse","开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        // A user skip and the end of the countdown both call jump(), so the caller
                        // treats them the same.
                        callback.jump();
                        Log.i("onResponse","开屏广告跳过");
                    }

                    @Override
                    public void onAdTimeOver() {
                        callback.jump();
                        Log.i("onResponse","开屏广告倒计时结束");
                    }
                });
            }
        },timeOut );
    }

    /**
     * 初始化AdMob广告
     *
     * @param mobCodeId AdMob广告ID
     * @param callback
     */
    private void initAdMobAdvertisement(String mobCodeId, final IVideoCallback callback) {
        // A fresh instance is built for each full-screen load, and its listener captures this
        // call's callback, so fallback success goes to the current caller.
        mRewardVideoAd = new RewardVideoAd(mContext, "YOUR_APP_ID", mobCodeId, "YOUR_APP_KEY", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // Preloads the video as soon as the ad reports success; the full-screen onError
                // plays the fallback only once isReady() is true.
                mRewardVideoAd.preAd();
                Log.i("onResponse","视频获取成功");
            }

            // A fallback failure is not reported here; the caller gets loadError only if the
            // Toutiao request fails while the fallback is not ready.
            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayClose(long l) {

            }

            @Override
            public void onVideoPlayComplete() {
                // Completion, not close, is the success signal on the fallback path, since
                // onVideoPlayClose is empty.
                callback.showSuccess();
            }

            @Override
            public void onVideoPlayError(String s) {

            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {

            }

            @Override
            public void onAdClick(long time) {

            }

            @Override
            public void onReward(HashMap<String, String> customParams) {

            }
        });
        mRewardVideoAd.onCallPermission();
    }
}
