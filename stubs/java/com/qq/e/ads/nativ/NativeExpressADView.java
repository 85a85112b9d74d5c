/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; an express ad renders an empty view. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

/**
 * View of one loaded express ad. It stays empty; render() reports, on the main thread, render
 * success and then exposure. Its ad is a picture ad, not a video.
 */
public class NativeExpressADView extends FrameLayout {

    /** Ad pattern of a two-picture, two-text ad (2 would be a video). */
    private static final int NATIVE_2IMAGE_2TEXT = 1;

    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return () -> NATIVE_2IMAGE_2TEXT;
    }

    /** Kept for video ads only; the stand-in's ads are no videos. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            // This stub never calls onRenderFail; the real view may fail to render.
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    /** Stops any pending callback. */
    public void destroy() {
        listener = null;
    }
}
