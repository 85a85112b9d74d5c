/*
 * Plays an ad video in a BaseVideoView subclass, laying a bottom control bar (seek bar, play and
 * fullscreen buttons, time labels) and an ad panel filled from the adInfo map over the video, and
 * drives the ad's app download and install. A touch on the view toggles the controls. Starting,
 * pausing and ending playback post or remove a counter runnable on a static handler shared by
 * every instance. Completion swaps the overlay's bottom bar for its centre panel and reports to
 * AdManager. installApp reports the click, then handleDownloadStatus looks the URL up in the
 * system DownloadManager: a finished file goes to installApkFile, while a missing or failed entry
 * starts DownLoadService.
 */
package com.callarex.ad;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.callarex.ad.core.AdManager;
import com.callarex.ad.core.NetworkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Locale;

/**
 * Video layout built on {@link BaseVideoView}, with a set of playback controls and an ad overlay.
 */
public class FullscreenVideoLayout extends BaseVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, View.OnTouchListener {
    /**
     * Static and created with the no-argument constructor, so it is bound to the looper of the
     * thread that first initializes this class and is shared by all instances; stopCounter removes
     * only this instance's counterRunnable from it.
     */
    protected static final Handler mainHandler = new Handler();

    protected View adOverlayView;
    protected View controlsView;
    protected SeekBar seekBar;
    protected TextView elapsedTimeView;
    protected TextView totalTimeView;
    protected ImageButton playButton;
    protected ImageButton fullscreenButton;

    /**
     * The runnable that startCounter posts and stopCounter removes; holding it in one field lets
     * removeCallbacks find the same object again.
     */
    protected Runnable counterRunnable = new CounterTask(this);

    /**
     * The listener given to setOnTouchListener; the view's real touch listener is always this
     * class (see initViews), which forwards events here.
     */
    protected View.OnTouchListener touchListener;
    /**
     * Absolute path under external storage where a finished download is expected, rebuilt on each
     * status check.
     */
    private String savedFilePath;
    private String apkFileName;
    Runnable runnable;
    /**
     * Starts empty and is set only by the first installApp call; the delayed runnable reads it
     * when it runs.
     */
    private String downloadUrl = "";
    /**
     * Once true, later installApp calls no longer schedule the delayed check; nothing in this
     * class sets it back.
     */
    private boolean downloadStarted = false;
    /**
     * Per-instance handler used only to post the one delayed download check.
     */
    Handler handler = new Handler();

    /**
     * Default class constructor.
     * @param context   the context.
     */
    public FullscreenVideoLayout(Context context) {
        // Each constructor builds the same runnable; it reads downloadUrl and apkFileName when it
        // runs, not when it is created.
        super(context);
        runnable =  new Runnable() {
            @Override
            public void run() {

                Log.i("DownLoadService","runnable");
                handleDownloadStatus(downloadUrl, apkFileName);
            }
        };
    }


    /**
     * Reports whether the system downloads provider package is usable: the DEFAULT and ENABLED
     * states pass, the three disabled states fail.
     */
    private boolean isDownloadManagerEnabled() {
        try {
            PackageManager pm = activity.getPackageManager();
            int state = pm.getApplicationEnabledSetting("com.android.providers.downloads");
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            // Any lookup failure, such as the package not being installed, counts as disabled, so
            // handleDownloadStatus then starts nothing.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reports the click with the seconds played, works out an .apk file name from the URL, checks
     * the download at once and, on the first call only, schedules a second check 100 ms later.
     */
    public void installApp(String downloadUrl) {

        // Position is in milliseconds; only a position strictly between 0 and the duration counts
        // as mid-playback.
        int sec=getCurrentPosition();
        if(sec>0&&sec<getDuration()){
            float msec=(float)sec;
           // Rounds to whole seconds, e.g. 12345 ms becomes 12.345 and rounds to 12.
           long second = Math.round(msec/1000);;
            long playedSeconds=second/1;
            AdManager.getInstance().reportClick(adInfo, playedSeconds);

        }else{
            // At the start, at the end or with no valid position, the fixed value 99999 is
            // reported in place of the played seconds.
            AdManager.getInstance().reportClick(adInfo, 99999L);
        }
        Log.i("DownLoadService", "installAPP -----");
        // Takes the text after the last slash; a URL with no slash keeps the whole string.
        apkFileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // contains matches ".apk" anywhere in the name, not only as a suffix.
        if (!apkFileName.contains(".apk")) {
            if (apkFileName.length() > 10) {
                // Keeps the last 10 characters, e.g. "download?id=abcdefghijkl" becomes
                // "cdefghijkl" and then "cdefghijkl.apk".
                apkFileName = apkFileName.substring(apkFileName.length() - 10);
            }
            apkFileName = apkFileName + ".apk";
        }
        // Uses the parameter directly, because the downloadUrl field is only set below, on the
        // first call.
        handleDownloadStatus(downloadUrl, apkFileName);
        if(!downloadStarted){
            downloadStarted = true;
            this.downloadUrl = downloadUrl;
            // The runnable repeats handleDownloadStatus once, 100 ms later, with the stored URL
            // and file name; it does not repost itself.
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * Default class constructor.
     * @param context   the context.
     * @param attrs     the attribute set.
     */
    public FullscreenVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same deferred download check as in the single-argument constructor.
        runnable =  new Runnable() {
            @Override
            public void run() {
                Log.i("DownLoadService","runnable");
                handleDownloadStatus(downloadUrl, apkFileName);
        }
    };
    }

    /**
     * Default class constructor.
     * @param context   the context.
     * @param attrs     the attribute set.
     * @param defStyle  the style.
     */
    public FullscreenVideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same deferred download check as in the single-argument constructor.
        runnable =  new Runnable() {
            @Override
            public void run() {
                Log.i("DownLoadService","runnable");
                handleDownloadStatus(downloadUrl, apkFileName);
            }
        };
    }

    /**
     * Runs once the base view is set up; it inflates the overlay and controls only while
     * controlsView is still null, so repeated calls do not add duplicate children.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Calls the superclass setter because this class overrides setOnTouchListener to store an
        // outside listener instead; this makes onTouch the listener that actually receives events.
        super.setOnTouchListener(this);

        // Load the controls view
        if (controlsView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without attaching (false), so the view can be added later with explicit
            // layout params.
            controlsView = inflater.inflate(R.layout.mobad_view_videocontrols, this, false);
            // Load adOverlayView
            adOverlayView = inflater.inflate(R.layout.mobad_activity_video_app, this, false);
            // When adInfo is already set, its "name", "content" and "icon" entries must be
            // non-null, since toString is called on each; otherwise setInfo fills these fields
            // later.
            if (adInfo != null) {
                TextView ad_title = (TextView) adOverlayView.findViewById(R.id.ad_title1);
                TextView ad_describle = (TextView) adOverlayView.findViewById(R.id.ad_title2);
                ImageView ad_icon = (ImageView) adOverlayView.findViewById(R.id.ad_image);

                // The plain views and the "_c" views show the same name, description and icon, so
                // either panel can be shown.
                ad_title.setText(adInfo.get("name").toString());
                ad_describle.setText(adInfo.get("content").toString());
                ad_icon.setImageURI(Uri.parse(adInfo.get("icon").toString()));

                TextView ad_title_c = (TextView) adOverlayView.findViewById(R.id.ad_title1_c);
                TextView ad_describle_c = (TextView) adOverlayView.findViewById(R.id.ad_title2_c);
                ImageView ad_icon_c = (ImageView) adOverlayView.findViewById(R.id.ad_image_c);

                ad_title_c.setText(adInfo.get("name").toString());
                ad_describle_c.setText(adInfo.get("content").toString());
                ad_icon_c.setImageURI(Uri.parse(adInfo.get("icon").toString()));

                LinearLayout center_lay = (LinearLayout) adOverlayView.findViewById(R.id.center_lay);
                // The centre panel stays hidden until onCompletion shows it.
                center_lay.setVisibility(View.GONE);
            }


            // Added before the controls, so the controls, being added later, are drawn above the
            // overlay.
            addView(adOverlayView);




        }

        // Set the controls view
        if (controlsView != null) {
            // Full width and content height, pinned to the bottom edge of this layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(controlsView, params);

            seekBar = (SeekBar) controlsView.findViewById(R.id.vcv_seekbar);
            fullscreenButton = (ImageButton) controlsView.findViewById(R.id.vcv_img_fullscreen);
            playButton = (ImageButton) controlsView.findViewById(R.id.vcv_img_play);
            totalTimeView = (TextView) controlsView.findViewById(R.id.vcv_txt_total);
            elapsedTimeView = (TextView) controlsView.findViewById(R.id.vcv_txt_elapsed);

        }

        // Assign control listeners
        if (playButton != null) {
            playButton.setOnClickListener(this);
        }
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        // Hide the controls
        if (controlsView != null) {
            // Starts fully hidden; the first touch shows it through onTouch.
            controlsView.setVisibility(GONE);
        }
    }

    @Override
    public void pause() {
        Log.d("FullscreenVideoLayout", "pause");
        // The isPlaying guard keeps a repeated pause from touching the counter or player again.
        if (isPlaying()) {
            stopCounter();
            super.pause();
            refreshPlayButton();
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Unregisters this class as touch listener; initViews registers it again.
        super.setOnTouchListener(null);
    }


    @Override
    protected void onDetach() {
        // Removes the controls from the layout while controlsView keeps its reference, so a later
        // initViews skips inflating and adds the same view again.
        super.onDetach();
        if (controlsView != null) {
            removeView(controlsView);
        }
    }

    @Override
    public void reset() {
        Log.d("FullscreenVideoLayout", "reset");
        // The base view is reset first, then the counter is removed so no progress update runs on
        // a reset player.
        super.reset();
        stopCounter();
        refreshPlayButton();
    }

    @Override
    public void start() {
        Log.d("FullscreenVideoLayout", "start");
        // The isPlaying guard stops a second start from posting counterRunnable twice.
        if (!isPlaying()) {
            super.start();
            startCounter();
            refreshPlayButton();
        }
    }

    @Override
    protected void tryToPrepare() {
        Log.d("FullscreenVideoLayout", "tryToPrepare");
        super.tryToPrepare();

        // Only fills the labels if the base call left the player PREPARED or STARTED.
        if (getCurrentState() == PlayerState.PREPARED || getCurrentState() == PlayerState.STARTED) {
            if (elapsedTimeView != null && totalTimeView != null) {
                int length = getDuration();
                if (length > 0) {
                    // The seek bar works in milliseconds, so its progress can go straight to
                    // seekTo.
                    seekBar.setMax(length);
                    seekBar.setProgress(0);

                    // Set initial values
                    length /= 1000;
                    // Splits whole seconds into fields, e.g. 3725000 ms gives 3725 s, so 5 s, 2
                    // min and 1 h, shown as "1:02:05"; the % 24 drops whole days.
                    long length_s = length % 60;
                    long length_m = (length / 60) % 60;
                    long length_h = (length / 3600) % 24;
                    // The elapsed label uses the same width as the total, hours included only when
                    // the video runs for an hour or more.
                    if (length_h > 0) {
                        elapsedTimeView.setText("00:00:00");
                        totalTimeView.setText(String.format(Locale.US, "%d:%02d:%02d", length_h, length_m, length_s));
                    } else {
                        elapsedTimeView.setText("00:00");
                        totalTimeView.setText(String.format(Locale.US, "%02d:%02d", length_m, length_s));
                    }
                    // Reported only when the duration is positive and both time labels exist.
                    AdManager.getInstance().reportPrepared();
                }
            }
            if (controlsView != null) {
                // Re-hides the controls after each successful prepare.
                controlsView.setVisibility(View.GONE);
            }
        }
    }

    public void playEndAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scales from half to full size in both axes about the view's centre over 1000 ms and
        // holds the end state.
        ScaleAnimation scaleAnima = new ScaleAnimation(0.5f,1.0f,0.5f,1.0f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnima.setDuration(1000);
        scaleAnima.setFillAfter(true);
        scaleAnima.setRepeatCount(0);
        scaleAnima.setAnimationListener(new EndAnimationListener(this));
        AlphaAnimation aa = new AlphaAnimation(1.0f,1.0f);
        aa.setRepeatCount(1);
        aa.setDuration(800);

        // Add animation to the set
        set.addAnimation(scaleAnima);
        set.addAnimation(aa);

    }


    @Override
    public void onClick(View v) {
        // Only the play and fullscreen buttons get this listener in initViews, so any other id
        // here means the fullscreen button.
        if (v.getId() == R.id.vcv_img_play) {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        } else {
            setFullscreen(!isFullscreen());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d("FullscreenVideoLayout", "onCompletion");
        super.onCompletion(mediaPlayer);

        stopCounter();
        refreshPlayButton();

        // In the ERROR state the position is not read for the progress labels.
        if(currentState!=PlayerState.ERROR) {
            updateProgress();
        }
        // The end panel is only set up when a callback is set and playback did not end in error.
        if(callback!=null&&currentState!=PlayerState.ERROR) {


            final LinearLayout center_lay = (LinearLayout) adOverlayView.findViewById(R.id.center_lay);
            final LinearLayout bottom_lay = (LinearLayout) adOverlayView.findViewById(R.id.bottom_lay);
            final TextView toast_my = adOverlayView.findViewById(R.id.toast_my);

            // Hides the bottom bar and any hint shown by showHint, leaving the centre panel as the
            // end screen.
            bottom_lay.setVisibility(View.GONE);
            center_lay.setVisibility(View.VISIBLE);
            toast_my.setVisibility(View.GONE);

            playEndAnimation();



            // Reported once per call, only on this non-error path with a callback.
            AdManager.getInstance().reportComplete(adInfo);

            //关闭
            ImageView cancel = (ImageView) adOverlayView.findViewById(R.id.cancle);
            // The close control is drawn at 60% opacity and its click is handled by
            // CancelClickListener with the hosting activity.
            cancel.setAlpha((float) 0.6);
            cancel.setOnClickListener(new CancelClickListener(this,activity));

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stop the counter when the view is detached from window.
        if (getCurrentState() == PlayerState.END) {
            Log.d("FullscreenVideoLayout", "onDetachedFromWindow END");
            stopCounter();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Counter and button are updated after the base handler, and its return value is passed
        // through unchanged.
        boolean res = super.onError(mediaPlayer, what, extra);

        stopCounter();
        refreshPlayButton();

        return res;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removes the counter while the user drags, so it does not overwrite the thumb position.
        stopCounter();
        Log.d("FullscreenVideoLayout", "onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in milliseconds because tryToPrepare set the maximum to the duration.
        seekTo(seekBar.getProgress());
        Log.d("FullscreenVideoLayout", "onStopTrackingTouch");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the frame toggles the controls
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (controlsView != null) {
                if (controlsView.getVisibility() == VISIBLE) {
                    hideControls();
                } else {
                    showControls();
                }
            }
        }
        // Notify the touch listener
        return touchListener != null && touchListener.onTouch(this, event);
    }

    /**
     * Finds the first DownloadManager entry whose URI equals downloadUrl and, only while that
     * entry is running, writes its percent into both overlay progress labels.
     */
    public void updateDownloadProgress() {

        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager downloadManager =
                (DownloadManager) activity.
                        getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = downloadManager.query(query);
        // The query has no filter, so every download visible to this app is scanned in order.
        while (c.moveToNext()) {

            String url = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
            // Exact string match; only the first matching row is used because of the break after
            // the switch.
            if(downloadUrl.equals(url)) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    case DownloadManager.STATUS_PENDING:
                        break;
                    case DownloadManager.STATUS_RUNNING:

                        long total = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        long downloaded = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                        // Multiplies before dividing to keep integer precision, e.g. 2500000 of
                        // 10000000 bytes gives 25.
                        int progress = (int) ((downloaded * 100l) / total);
                        TextView down_progress = (TextView) adOverlayView.findViewById(R.id.ad_progress);
                        if (down_progress != null) {
                            down_progress.setText("下载进度：" + progress + "%");
                        }
                        TextView down_progress_c = (TextView) adOverlayView.findViewById(R.id.down_progress_c);
                        if (down_progress_c != null) {
                            down_progress_c.setText("下载进度：" + progress + "%");

                        }

                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        break;
                }
                break;
            }
        }
        // The cursor is closed after the loop, whether or not a match was found.
        c.close();
    }

    /**
     * Hide the controls view.
     */
    public void hideControls() {
        Log.d("FullscreenVideoLayout", "hideControls");
        if (controlsView != null) {
            // INVISIBLE keeps the bar's layout space, unlike the GONE used in initViews and
            // tryToPrepare; onTouch treats any non-VISIBLE state as hidden.
            controlsView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Show the controls view.
     */
    public void showControls() {
        Log.d("FullscreenVideoLayout", "showControls");
        if (controlsView != null) {
            controlsView.setVisibility(VISIBLE);
        }
    }

    /**
     * Starts the counter which updates the seek bar position.
     */
    protected void startCounter() {
        Log.d("FullscreenVideoLayout", "startCounter");
        // First run comes 200 ms after the post; each start posts once, guarded by isPlaying in
        // start.
        mainHandler.postDelayed(counterRunnable, 200);
    }

    /**
     * Stores the ad data; if the overlay already exists it fills the texts, loads both icons with
     * Glide and wires the action controls, otherwise initViews fills the texts later.
     */
    public void setInfo(HashMap<String, Object> info) {
        this.adInfo = info;
        // "name", "content", "icon", "name_btn" and "open_type" must all be non-null, since
        // toString is called on each.
        if (adOverlayView != null) {
            TextView ad_title = (TextView) adOverlayView.findViewById(R.id.ad_title1);
            TextView ad_describle = (TextView) adOverlayView.findViewById(R.id.ad_title2);
            ImageView ad_icon = (ImageView) adOverlayView.findViewById(R.id.ad_image);

            ad_title.setText(adInfo.get("name").toString());
            ad_describle.setText(adInfo.get("content").toString());


            TextView ad_title_c = (TextView) adOverlayView.findViewById(R.id.ad_title1_c);
            TextView ad_describle_c = (TextView) adOverlayView.findViewById(R.id.ad_title2_c);
            ImageView ad_icon_c = (ImageView) adOverlayView.findViewById(R.id.ad_image_c);

            ad_title_c.setText(adInfo.get("name").toString());
            ad_describle_c.setText(adInfo.get("content").toString());

            LinearLayout center_lay = (LinearLayout) adOverlayView.findViewById(R.id.center_lay);
            center_lay.setVisibility(View.GONE);


            // Glide loads the icon from the string given, in place of the setImageURI used in
            // initViews.
            Glide.with(context).load(adInfo.get("icon").toString()).into(ad_icon);
            Glide.with(context).load(adInfo.get("icon").toString()).into(ad_icon_c);

            //可以点击的部分
            ActionClickListener acl = new ActionClickListener(this, activity);
            LinearLayout layout = (LinearLayout) adOverlayView.findViewById(R.id.bottom_lay);
            ImageView icon_gif = (ImageView) adOverlayView.findViewById(R.id.button_c);
            Button action_button = (Button) adOverlayView.findViewById(R.id.button);
            action_button.setText(""+adInfo.get("name_btn").toString());
            // Only the exact value "webview" picks "icon_gif_view"; any other open_type loads
            // "icon_gif_down".
            if(adInfo.get("open_type").toString().equals("webview")){
                Glide.with(activity).load(adInfo.get("icon_gif_view").toString()).into(icon_gif);
            }else{
                Glide.with(activity).load(adInfo.get("icon_gif_down").toString()).into(icon_gif);
            }

            icon_gif.setAccessibilityDelegate(new IconAccessibilityDelegate(this));
            action_button.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this));


            // The icon and the action button share one ActionClickListener, so both react to a
            // click the same way.
            icon_gif.setOnClickListener(acl);
            action_button.setOnClickListener(acl);

        }

    }

    /**
     * Sets the on touch listener.
     * @param l the listener.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // Stores the listener only; onTouch forwards to it after toggling the controls, and its
        // result becomes onTouch's result.
        this.touchListener = l;
    }

    // ------------------------------------------
    // Class implementation
    // ------------------------------------------

    /**
     * Stops the counter which updates the seek bar position.
     */
    protected void stopCounter() {
        Log.d("FullscreenVideoLayout", "stopCounter");
        // Removes every pending post of this counterRunnable; calling it when nothing is posted
        // does nothing.
        mainHandler.removeCallbacks(counterRunnable);
    }

    /**
     * Reads the current state; the play button is left unchanged.
     */
    protected void refreshPlayButton() {
        if (playButton == null) {
            return;
        }
        getCurrentState();
    }

    /**
     * Updates the UI according to the current playing progress.
     */
    protected void updateProgress() {
        if (elapsedTimeView == null) {
            return;
        }
        int current = getCurrentPosition();
        // Only a position strictly inside the video updates the labels; 0 and the end leave them
        // as they are.
        if (current > 0&&current<getDuration()) {
            seekBar.setProgress(current);
            // From here current holds whole seconds, e.g. 61499 ms rounds to 61 and shows "01:01".
            current = Math.round(current / 1000.0f);
            long current_s = current % 60;
            long current_m = (current / 60) % 60;
            long current_h = (current / 3600) % 24;
            if (current_h > 0) {
                elapsedTimeView.setText(String.format(Locale.US, "%d:%02d:%02d", current_h, current_m, current_s));
            } else {
                elapsedTimeView.setText(String.format(Locale.US, "%02d:%02d", current_m, current_s));
            }
            // The remaining-time label shows the rounded duration minus elapsed seconds, e.g. 90
            // minus 61 gives 29.
            TextView time_now = (TextView) adOverlayView.findViewById(R.id.time_now);
            if (time_now != null) {
                // Remaining seconds of the video
                time_now.setText("" + (Math.round(getDuration() / 1000.0f) - current));
            }
        }
    }


    /**
     * 安装APK
     */

    protected void installApkFile(File file,String  fileName) {

        // Does nothing if the file is null or does not exist on disk.
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri contentUri;

            int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && targetSdkVersion>=Build.VERSION_CODES.N) {
                File envDir = new File(activity.getFilesDir().getPath()+"/downloads");
                if (!envDir.exists()) {
                    envDir.mkdirs();
                }
                String  destFilePath = envDir.getPath()+"/"+fileName;
                // Copies the APK into the app's private files/downloads folder so FileProvider can
                // serve it.
                this.copyFile(file.getPath(),destFilePath);
                File ex = new File(destFilePath);
                // The authority string must match a FileProvider declared in the app manifest, or
                // getUriForFile throws.
                contentUri = FileProvider.getUriForFile(activity,"com.callarex.ad" + ".fileprovider", ex);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_GRANT_READ_URI_PERMISSION);

            } else {
                // Plain file URI with no read grant, used when the N or later path does not apply.
                contentUri = Uri.parse("file://" + file.toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
            activity.startActivity(intent);
        }
    }

    /*** 复制单个文件  ***/
    public  void copyFile(String srcPath,String destPath) {
        // Copies byte for byte only if the source exists; an existing destination is overwritten.
        try {
            File oldFile = new File(srcPath);
            if (oldFile.exists()) { //文件存在时
                FileInputStream inStream = new FileInputStream(srcPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(destPath);
                // Reads in 1444-byte chunks until read returns -1.
                byte[] buffer = new byte[1444];
                int length;
                while ( (length = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, length);
                }
                inStream.close();
                fs.close();

            }

        }
        catch (Exception e) {
            // Errors are printed and not rethrown, so installApkFile goes on to build a URI even
            // after a failed copy.
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }

    /**
     * Scans DownloadManager for the first entry with this URL and acts on its status; exec ends
     * true only when a matching entry is paused, pending, running, or finished with its file
     * present, and any other outcome starts a new download.
     */
    private void handleDownloadStatus(String downloadUrl,String  fileName) {
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager downloadManager =
                (DownloadManager) activity.
                        getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = downloadManager.query(query);
        boolean exec = false;
        // Unfiltered query, so every visible download is scanned until the first URI match.
        while (c.moveToNext()) {

            String url = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
            if (downloadUrl.equals(url)) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // A match counts as handled by default; the failure and missing-file cases set it
                // back to false.
                exec = true;

                switch (status) {
                    // PAUSED and PENDING have no break, so both fall through into the RUNNING case
                    // and show the same percent toast.
                    case DownloadManager.STATUS_PAUSED:
                        Log.i("DownLoadService", ">>>下载暂停");
                    case DownloadManager.STATUS_PENDING:
                        Log.i("DownLoadService", ">>>下载延迟");


                    case DownloadManager.STATUS_RUNNING:
                            long downloadBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            long countBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // Percent by integer maths, e.g. 3000000 of 12000000 bytes gives 25.
                            int rate = (int) (100 * downloadBytes / countBytes);

                            Toast.makeText(activity, "正在下载，已完成" + rate + "%", Toast.LENGTH_LONG).show();
                            Log.i("DownLoadService", ">>>正在下载");

                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // The file is expected under external storage in a "mobad" folder with the
                        // derived file name.
                        Log.i("DownLoadService", ">>>下载完成");
                        //获取文件下载后保存的地址
                        savedFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + File.separator + "mobad" + File.separator + fileName;
                        File apkFile = new File(savedFilePath);
                        if (apkFile.exists()) {
                            // Both branches call installApkFile with the same path.
                            if (Build.VERSION.SDK_INT >= 26) {//8.0新特性

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    installApkFile(apkFile, fileName);
                                }

                            } else {

                                File sourceFile = new File(savedFilePath);
                                installApkFile(sourceFile, fileName);
                            }

                        } else {
                            // The downloaded file is gone, so it is downloaded again
                            exec = false;
                        }
                        break;
                    // A failed download leaves exec false, so the same URL is requested again
                    // below.
                    case DownloadManager.STATUS_FAILED:
                        Log.i("DownLoadService", ">>>下载失败");
                        exec = false;
                        break;
                }
                break;
            }
        }
        c.close();

        // Reached when no entry matched or the matching one failed or lost its file.
        if (!exec) {
            // If the system downloads provider is disabled, nothing is started and no message is
            // shown.
            if(!isDownloadManagerEnabled()){
                return;
            }else {
                NetworkUtil.NetworkType ntype = NetworkUtil.getNetworkType(activity.getApplicationContext());
                // With no network a toast is shown and no download is started.
                if (ntype == NetworkUtil.NetworkType.NET_NO) {
                    Toast.makeText(activity, "现在还没有网哦！", Toast.LENGTH_LONG).show();
                } else {
                    savedFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "mobad" + File.separator + fileName;
                    File apkFile = new File(savedFilePath);
                    showHint("开始下载，请查看下载进度");
                    // The download itself is handed to DownLoadService; the status check reads the
                    // result from DownloadManager later.
                    DownLoadService.startDownload(activity, downloadUrl);  //执行DownloadService的startDownload静态方法

                }
            }

        }
    }

    /**
     *  Toast 显示
     * @param message
     */

    private void showHint(String message){
        // Shows the message in the overlay's own text view and keeps it visible until onCompletion
        // hides it.
        TextView toast_my = (TextView) adOverlayView.findViewById(R.id.toast_my);
        toast_my.setVisibility(View.VISIBLE);
        toast_my.setText(message);
    }

}
