/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: its progress counter. */
package com.callarex.ad;

/**
 * Updates the progress of a {@link FullscreenVideoLayout} and runs again while the video plays.
 */
public class CounterTask implements Runnable {

    private final FullscreenVideoLayout layout;

    public CounterTask(FullscreenVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.updateProgress();
        if (layout.isPlaying()) {
            layout.startCounter();
        }
    }
}
