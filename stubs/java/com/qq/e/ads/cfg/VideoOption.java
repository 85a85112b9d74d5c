/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; video ad options. */
package com.qq.e.ads.cfg;

/**
 * How video ads play, made by {@link Builder}; the stand-in has no videos, so the options are dropped.
 */
public class VideoOption {

    /** Builds a {@link VideoOption}. */
    public static class Builder {

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
