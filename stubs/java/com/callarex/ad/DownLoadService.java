/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: its app download service; nothing is downloaded. */
package com.callarex.ad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Service that downloads an advertised app. In the stand-in it logs the url and stops.
 */
public class DownLoadService extends Service {

    private static final String EXTRA_URL = "url";

    /** Starts the service for the app at url. */
    public static void startDownload(Context context, String url) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("DownLoadService", "download not done: " + (intent == null ? null : intent.getStringExtra(EXTRA_URL)));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
