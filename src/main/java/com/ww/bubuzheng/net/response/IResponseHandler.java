package com.ww.bubuzheng.net.response;

/**
 * 回调基类
 */

public interface IResponseHandler {
    /**
     * 失败回调
     *
     * @param statusCode 状态码
     * @param error_msg  失败原因
     */
    void onFailure(int statusCode, String error_msg);


    /**
     * Progress of a transfer in bytes. Subclasses here ignore it.
     */
    void onProgress(long currentBytes, long totalBytes);
}
