/*
 * Callback that receives a successful response as an org.json JSONObject; progress updates are
 * ignored by default.
 */
package com.ww.bubuzheng.net.response;

import org.json.JSONObject;

/**
 * Json 返回的回调类
 */

public abstract class JsonResponseHandler implements IResponseHandler {

    public abstract void onSuccess(int statusCode, JSONObject response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }
}
