/*
 * Callback contract for file downloads: progress updates in bytes, then either a failure message
 * or the finished file.
 */
package com.ww.bubuzheng.net.response;

import java.io.File;

/**
 * 下载的回调接口
 */

public abstract class DownloadResponseHandler {

    public abstract void onProgress(long currentBytes, long totalBytes);

    public abstract void onFailure(String errorMsg);

    public abstract void onFinish(File file);
}
