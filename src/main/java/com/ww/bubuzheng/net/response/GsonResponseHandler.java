/*
 * Base callback for responses that Gson parses into T. The constructor reads T from the subclass's
 * generic superclass and stores it, and getType exposes it to the parser.
 */
package com.ww.bubuzheng.net.response;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson 解析Json 回调接口
 */

public abstract class GsonResponseHandler<T> implements IResponseHandler {
    Type mType;

    public GsonResponseHandler() {
        // A subclass that extends this class raw, or through a non-generic intermediate class,
        // yields a plain Class here, and construction fails because T cannot be recovered.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // canonicalize normalizes the first type argument into Gson's own Type form before it is
        // kept for getType.
        mType = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public abstract void onSuccess(int statusCode, T response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {

    }

    public final Type getType() {
        return mType;
    }
}
