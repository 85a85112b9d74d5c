/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; the data bound to an express ad view. */
package com.qq.e.comm.pi;

/**
 * Data of a loaded ad.
 */
public interface AdData {

    /** The ad's form; 2 is a video ad. */
    int getAdPatternType();
}
