/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; an express ad's size. */
package com.qq.e.ads.nativ;

/**
 * Wanted size of an express ad (pixels, or MATCH_PARENT / WRAP_CONTENT).
 */
public class ADSize {

    /** The stand-in's ads are empty views, so the size is taken and dropped. */
    public ADSize(int width, int height) {
    }
}
