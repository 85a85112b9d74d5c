/* Stand-in for the youth Banner library 1.x, which no registry serves: its click listener. */
package com.youth.banner.listener;

/**
 * Told which picture of a {@link com.youth.banner.Banner} was clicked.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
