/*
 * Ties one download to one MyCustomDownAppView: execute hides the view's get button, shows its
 * progress bar and text at 0%, and starts MyOkHttp.download to a fixed path built from the app
 * name. Progress moves the bar in whole percent, and both outcomes hand the view to updateData
 * with the stored flag and names; only success goes on to the installer.
 */
package com.ww.bubuzheng.task;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.response.DownloadResponseHandler;
import com.ww.bubuzheng.ui.widget.MyCustomDownAppView;
import com.ww.bubuzheng.utils.CheckAppInstalledUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.io.File;

/**
 * Downloads a reward app's apk to /sdcard/&lt;app name&gt;.apk, showing the progress on its
 * download button, then refreshes the button and opens the installer.
 */
public class DownloadTask {
    private final MyCustomDownAppView mView;
    private final String mAppName;
    private final String mPackageName;
    private final boolean mIsGet;

    public DownloadTask(MyCustomDownAppView view, String appName, String packageName, Boolean isGet) {
        this.mView = view;
        this.mAppName = appName;
        this.mPackageName = packageName;
        // A null Boolean counts as false, avoiding an unboxing NullPointerException.
        this.mIsGet = isGet != null && isGet;
    }

    /**
     * Starts the download of url; the answers arrive on the main thread.
     */
    public void execute(String url) {
        final Context context = mView.getContext();
        // The same app name gives the same path, so a new download overwrites the earlier file.
        final File file = new File("/sdcard/" + mAppName + ".apk");
        final TextView tv_click_get = mView.findViewById(R.id.tv_click_get);
        final TextView tv_progress = mView.findViewById(R.id.tv_progress);
        final ProgressBar pb_down_app = mView.findViewById(R.id.pb_down_app);
        tv_click_get.setVisibility(View.GONE);
        tv_progress.setVisibility(View.VISIBLE);
        pb_down_app.setVisibility(View.VISIBLE);
        pb_down_app.setMax(100);
        pb_down_app.setProgress(0);
        tv_progress.setText("0%");
        MyOkHttp.getMyOkHttp().download(context, url, file, new DownloadResponseHandler() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                // An unknown length arrives as -1, so the bar stays still rather than dividing by
                // it. For 2,500,000 of 10,000,000 bytes, 250,000,000 / 10,000,000 gives 25;
                // multiplying by 100 first keeps the integer division from rounding to 0.
                if (totalBytes > 0) {
                    int percent = (int) (currentBytes * 100 / totalBytes);
                    pb_down_app.setProgress(percent);
                    tv_progress.setText(percent + "%");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A partly written file would count as downloaded, so it is removed.
                file.delete();
                mView.updateData(mIsGet, mPackageName, mAppName);
                ToastUtils.show("下载失败");
            }

            @Override
            public void onFinish(File downloaded) {
                // Refreshed before the installer opens, with the same arguments as on failure.
                mView.updateData(mIsGet, mPackageName, mAppName);
                CheckAppInstalledUtil.installApp(context, downloaded.getAbsolutePath());
            }
        });
    }
}
