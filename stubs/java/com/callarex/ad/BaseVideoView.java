/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: its video view, a VideoView in a RelativeLayout. */
package com.callarex.ad;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.callarex.ad.core.AdManager;
import com.callarex.ad.listener.IRewardVideoAdListener;

import java.util.HashMap;

/**
 * Layout that plays the ad's video in a {@link VideoView} and tracks the player's state.
 */
public class BaseVideoView extends RelativeLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /** States of the player. */
    public enum PlayerState {
        IDLE, PREPARED, STARTED, PAUSED, PLAYBACKCOMPLETED, END, ERROR
    }

    protected Context context;
    /** The activity the view lives in, or null when its context is not an activity. */
    protected Activity activity;
    /** The ad's fields ("name", "content", "icon", ...); the loaded ad when the view is made. */
    protected HashMap<String, Object> adInfo;
    /** The ad's listener; nothing sets it in the stand-in, so the end screen is not shown. */
    protected IRewardVideoAdListener callback;
    protected PlayerState currentState = PlayerState.IDLE;

    private VideoView videoView;
    private boolean videoReady;
    private boolean fullscreen;

    public BaseVideoView(Context context) {
        super(context);
        init(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.adInfo = AdManager.getInstance().getAdInfo();
        initViews();
    }

    /** Adds the video view, centered; subclasses add their own views after it. */
    protected void initViews() {
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(videoView, params);
    }

    public PlayerState getCurrentState() {
        return currentState;
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void seekTo(int msec) {
        videoView.seekTo(msec);
    }

    public void start() {
        videoView.start();
        currentState = PlayerState.STARTED;
    }

    public void pause() {
        videoView.pause();
        currentState = PlayerState.PAUSED;
    }

    /** Stops the video; the view can be given a video again. */
    public void reset() {
        videoView.stopPlayback();
        videoReady = false;
        currentState = PlayerState.IDLE;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Hides or shows the status bar of the activity. */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (activity == null) {
            return;
        }
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Marks the player prepared once its video is ready. */
    protected void tryToPrepare() {
        if (videoReady && currentState == PlayerState.IDLE) {
            currentState = PlayerState.PREPARED;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        videoReady = true;
        tryToPrepare();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (currentState != PlayerState.ERROR) {
            currentState = PlayerState.PLAYBACKCOMPLETED;
        }
    }

    /** Marks the error; returns true so that the VideoView shows no dialog. */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        currentState = PlayerState.ERROR;
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetach();
        videoView.stopPlayback();
        currentState = PlayerState.END;
        onRelease();
    }

    /** Called when the view leaves its window, before the player is released. */
    protected void onDetach() {
    }

    /** Called once the player is released; drops its listeners. */
    protected void onRelease() {
        videoView.setOnPreparedListener(null);
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
    }
}
