/*
 * Callback that receives the response body as a plain String; progress callbacks are ignored by
 * default.
 */
package com.ww.bubuzheng.net.response;

/**
 *  字符串 返回的回调
 */

public abstract class RawResponseHandler implements IResponseHandler {

    public abstract void onSuccess(int statusCode, String response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }

}
