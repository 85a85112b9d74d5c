/* Stand-in for the youth Banner library 1.x, which no registry serves: the constants the app uses. */
package com.youth.banner;

/**
 * Constants of {@link Banner}.
 */
public class BannerConfig {
    /** Indicator gravity: centred under the pictures. */
    public static final int CENTER = 6;
}
