/* Stand-in for the callarex (mob68) reward video ad SDK core, which no registry serves: the ad service is not rebuilt; an ad loads at once and plays through when shown. */
package com.callarex.ad.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callarex.ad.listener.IRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the reward video ad of the app. In the stand-in an ad loads at once (onAdSuccess on the
 * main thread) with empty texts and no video, and showing it reports, on the main thread: play
 * start, play complete, reward, close. Nothing is reported to any server.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private IRewardVideoAdListener listener;
    private HashMap<String, Object> adInfo;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager with(Context context) {
        return this;
    }

    /** Keeps the listener that hears the ad's events; the ids are taken and dropped. */
    public void init(String appId, String placementId, String appKey, IRewardVideoAdListener listener) {
        this.listener = listener;
        this.adInfo = null;
    }

    /** The device id sent with requests; the stand-in sends none. */
    public void setImei(String imei) {
    }

    public void loadAd(final IRewardVideoAdListener listener) {
        this.listener = listener;
        post(() -> {
            HashMap<String, Object> info = new HashMap<>();
            info.put("name", "");
            info.put("content", "");
            info.put("icon", "");
            info.put("video", "");
            adInfo = info;
            listener.onAdSuccess();
        });
    }

    /** True once an ad has loaded. */
    public boolean isReady() {
        return adInfo != null;
    }

    /** The loaded ad's fields ("name", "content", "icon", "video"), or null before a load. */
    public HashMap<String, Object> getAdInfo() {
        return adInfo;
    }

    public void showAd(String fileName) {
        final IRewardVideoAdListener target = listener;
        if (target == null) {
            return;
        }
        post(() -> {
            target.onVideoPlayStart();
            target.onVideoPlayComplete();
            target.onReward(new HashMap<String, String>());
            target.onVideoPlayClose(0);
        });
    }

    /** Click report; nothing is reported in the stand-in. */
    public void reportClick(Map<String, Object> adInfo, long playedSeconds) {
    }

    /** Video ready report; nothing is reported in the stand-in. */
    public void reportPrepared() {
    }

    /** Play complete report; nothing is reported in the stand-in. */
    public void reportComplete(Map<String, Object> adInfo) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
