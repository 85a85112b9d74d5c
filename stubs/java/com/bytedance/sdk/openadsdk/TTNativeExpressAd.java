/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; an express ad renders an empty view. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.Collections;

/**
 * A loaded express (template) ad. render() reports, on the main thread, render success with an
 * empty view, then shown. It opens a page (no download), and has no dislike reasons.
 */
public class TTNativeExpressAd {

    /** Interaction type: the ad opens a page (4 would be an app download). */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final View expressView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    TTNativeExpressAd(View expressView, float width, float height) {
        this.expressView = expressView;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onRenderSuccess(expressView, width, height);
            listener.onAdShow(expressView, INTERACTION_TYPE_BROWSER);
        });
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /** Kept for download ads only; the stand-in's ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Collections.<FilterWord>emptyList());
    }

    /** An own dislike dialog; the stand-in's ads offer no dislike, so it is never shown. */
    public void setDislikeDialog(Dialog dialog) {
    }

    /** The template dislike dialog's callback; the stand-in's ads offer no dislike, so it is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** Stops any pending callback. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Events of an express ad. */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
