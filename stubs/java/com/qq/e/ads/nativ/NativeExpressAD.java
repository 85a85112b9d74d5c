/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; every express ad loads at once. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads express (template) ads. In the stand-in every load succeeds at once, on the main thread,
 * with ads that render an empty view.
 */
public class NativeExpressAD {

    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Taken and dropped: the stand-in's ads are no videos. */
    public void setVideoOption(VideoOption videoOption) {
    }

    /** Taken and dropped: the stand-in's ads are no videos. */
    public void setMaxVideoDuration(int maxVideoDuration) {
    }

    /** Taken and dropped: the stand-in's ads are no videos. */
    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    public void loadAD(final int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeExpressADView> ads = new ArrayList<>();
            // This stub always gives exactly max(1, count) ads; the real SDK may return fewer, or
            // call onNoAD instead.
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(ads);
        });
    }

    /** Events of the express ads this loads. */
    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
