/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; an ad error, which the stand-in never reports. */
package com.qq.e.comm.util;

/**
 * Why an ad could not be had; the stand-in's ads always load, so it never makes one.
 */
public class AdError {
}
