/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; the landing page hook. */
package com.qq.e.comm.pi;

import android.content.Context;

/**
 * Asked before an ad's landing page opens; true means the app opened it itself.
 */
public interface CustomLandingPageListener {
    boolean jumpToCustomLandingPage(Context context, String url, String reportUrl);
}
