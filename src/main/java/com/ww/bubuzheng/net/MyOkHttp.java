/*
 * Wraps one OkHttpClient, with a 15 s connect and 30 s read timeout, behind a lazily created
 * singleton. Form posts and image uploads each build a request body and share enqueue, which runs
 * the call on OkHttp's threads, reads the whole body, rejects non-2xx codes and then lets deliver
 * turn the text into what the handler's type asks for: a Gson object, a JSONObject or raw text.
 * Downloads take their own path, streaming to a file. Every callback is posted through one
 * main-looper Handler, so handlers may touch views directly.
 */
package com.ww.bubuzheng.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ww.bubuzheng.net.response.DownloadResponseHandler;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.net.response.IResponseHandler;
import com.ww.bubuzheng.net.response.JsonResponseHandler;
import com.ww.bubuzheng.net.response.RawResponseHandler;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client on OkHttp 3: form posts, one-file uploads and downloads, each answer handed
 * to its handler on the main thread.
 */
public class MyOkHttp {
    /**
     * Created on the first getMyOkHttp call, which is synchronized so two threads cannot build two
     * clients.
     */
    private static MyOkHttp myOkHttp;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so each runnable posted here runs on the UI thread in the order
     * posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One Gson instance reused for every parse in deliver.
     */
    private final Gson gson = new Gson();

    private MyOkHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized MyOkHttp getMyOkHttp() {
        if (myOkHttp == null) {
            myOkHttp = new MyOkHttp();
        }
        return myOkHttp;
    }

    /**
     * Posts params as a form; null params send an empty form.
     */
    public void post(Object context, String url, Map<String, String> params, Map<String, String> headers,
                     IResponseHandler responseHandler) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field instead of being dropped, so the key
                // still reaches the server.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(context, url, form.build(), headers, responseHandler);
    }

    /**
     * A form post with no context tag and no headers.
     */
    public void post(String url, Map<String, String> params, IResponseHandler responseHandler) {
        post(null, url, params, null, responseHandler);
    }

    /**
     * Uploads one image file as the multipart part "file".
     */
    public void uploadImg(Object context, String url, File file, Map<String, String> headers,
                          IResponseHandler responseHandler) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        enqueue(context, url, body, headers, responseHandler);
    }

    /**
     * Downloads url into file, reporting progress on the main thread.
     */
    public void download(Object context, String url, final File file, final DownloadResponseHandler handler) {
        // The context becomes the request's tag; null leaves the request untagged.
        Request request = new Request.Builder().url(url).tag(context).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> handler.onFailure(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        mainHandler.post(() -> handler.onFailure("fail status=" + response.code()));
                        return;
                    }
                    // OkHttp gives -1 when the server sends no length; the total is passed on
                    // unchanged, so handlers must guard against it.
                    final long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // A fresh final copy per chunk, because done keeps changing after the
                            // runnable is posted; full 8192-byte reads report 8192, 16384, 24576
                            // and so on in turn.
                            final long current = done;
                            mainHandler.post(() -> handler.onProgress(current, total));
                        }
                    }
                    // Posted only after the output stream has closed, so the file is complete when
                    // onFinish runs.
                    mainHandler.post(() -> handler.onFinish(file));
                } catch (IOException e) {
                    mainHandler.post(() -> handler.onFailure(e.toString()));
                }
            }
        });
    }

    private void enqueue(Object context, String url, RequestBody body, Map<String, String> headers,
                         final IResponseHandler responseHandler) {
        Request.Builder builder = new Request.Builder().url(url).post(body).tag(context);
        if (headers != null) {
            // Headers.of rejects null names or values, so the map must hold none.
            builder.headers(Headers.of(headers));
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> responseHandler.onFailure(0, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Taken before the body is read so the code is at hand for every failure path
                // below.
                final int code = response.code();
                String text;
                try (ResponseBody responseBody = response.body()) {
                    // The whole body is read as a string even for an error status, and the try
                    // closes it afterwards.
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    mainHandler.post(() -> responseHandler.onFailure(code, e.toString()));
                    return;
                }
                // Non-2xx codes end here with a failure carrying the code; the body text is
                // dropped.
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> responseHandler.onFailure(code, "fail status=" + code));
                    return;
                }
                deliver(code, text, responseHandler);
            }
        });
    }

    private void deliver(final int code, String text, final IResponseHandler responseHandler) {
        try {
            if (responseHandler instanceof GsonResponseHandler) {
                GsonResponseHandler<Object> handler = (GsonResponseHandler<Object>) responseHandler;
                // The handler supplies the target type; Gson returns null for an empty body, which
                // is reported as a failure instead of a null success.
                final Object parsed = gson.fromJson(text, handler.getType());
                if (parsed == null) {
                    mainHandler.post(() -> responseHandler.onFailure(code, "fail parse empty answer"));
                } else {
                    mainHandler.post(() -> handler.onSuccess(code, parsed));
                }
            } else if (responseHandler instanceof JsonResponseHandler) {
                // Throws JSONException for text that is not a JSON object, and the catch below
                // turns that into onFailure.
                final JSONObject json = new JSONObject(text);
                mainHandler.post(() -> ((JsonResponseHandler) responseHandler).onSuccess(code, json));
            } else if (responseHandler instanceof RawResponseHandler) {
                // A handler of any other type gets no callback at all.
                mainHandler.post(() -> ((RawResponseHandler) responseHandler).onSuccess(code, text));
            }
        } catch (Exception e) {
            // Parse errors come through onFailure with the HTTP code, so a 200 reply can still end
            // in failure.
            mainHandler.post(() -> responseHandler.onFailure(code, "fail parse " + e));
        }
    }
}
