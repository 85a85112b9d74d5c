/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: its video cache; nothing is downloaded. */
package com.callarex.ad;

import android.content.Context;

import com.callarex.ad.error.ProxyCacheException;

import java.io.File;

/**
 * Preloads ad videos into a cache directory. In the stand-in nothing is fetched: a preload reports
 * the video's cache file ready at once.
 */
public class ProxyManager {

    private final File cacheDirectory;
    private ProxyListener listener;

    private ProxyManager(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public void setListener(ProxyListener listener) {
        this.listener = listener;
    }

    /** Reports the cache file of the video at url ready, on the calling thread. */
    public void preload(String url) {
        if (listener != null) {
            listener.onPreloaded(url, new File(cacheDirectory, url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    /** Builds a {@link ProxyManager}. */
    public static class Builder {

        private File cacheDirectory;

        public Builder(Context context) {
        }

        public Builder cacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
            return this;
        }

        /** Fails when no cache directory was given. */
        public ProxyManager build() throws ProxyCacheException {
            if (cacheDirectory == null) {
                throw new ProxyCacheException("No cache directory");
            }
            return new ProxyManager(cacheDirectory);
        }
    }
}
