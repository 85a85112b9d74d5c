package com.ww.bubuzheng.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Checks, opens and installs other apps for the download-reward tasks.
 */
public class CheckAppInstalledUtil {

    /**
     * Whether the package is installed on the device.
     */
    public static boolean isInstalled(Context context, String packageName) {
        // null or "" is never installed.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flags 0 are enough because only the lookup's success matters. From Android 11,
            // packages hidden by package visibility also report not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the downloaded apk file is there.
     */
    public static boolean isAppExist(Context context, String filePath) {
        File file = new File(filePath);
        // A zero-byte file counts as missing, e.g. a download that wrote nothing.
        return file.isFile() && file.length() > 0;
    }

    /**
     * Starts the installed app at its launcher activity; does nothing if it has none.
     */
    public static void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        // Needed because context may be a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the system installer for the apk file; from Android 7 the file is handed over through
     * the app's FileProvider (authority: package name + ".fileprovider").
     */
    public static void installApp(Context context, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest whose paths cover the
            // file; otherwise getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer can read the content URI only through this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Plain file URIs are accepted only before Android 7.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
