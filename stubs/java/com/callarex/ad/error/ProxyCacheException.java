/* Stand-in for the callarex (mob68) reward video ad SDK core, which no registry serves: the ad service is not rebuilt; the video cache's error. */
package com.callarex.ad.error;

/**
 * The video cache proxy could not be set up.
 */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }
}
