package com.ww.bubuzheng.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.MyApplication;

import java.io.ByteArrayOutputStream;

/**
 * Shares web links and pictures to WeChat through the registered AppConfig.api. The scene is the
 * SDK's: SendMessageToWX.Req.WXSceneSession (0, a chat) or WXSceneTimeline (1, Moments).
 */
public class WxShareUtil {
    /**
     * Side in pixels, used both as the Glide target size and as the scaled thumbnail size.
     */
    private static final int THUMB_SIZE = 150;
    private static WxShareUtil instance;

    private WxShareUtil() {
    }

    public static synchronized WxShareUtil getInstance() {
        if (instance == null) {
            instance = new WxShareUtil();
        }
        return instance;
    }

    /**
     * Shares a web page; the picture at imgUrl becomes its thumbnail once loaded, and the page is
     * shared without one if the picture cannot be loaded.
     */
    public void shareUrlToWx(String url, String title, String desc, String imgUrl, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // Loaded on the application context, so closing the screen does not cancel it. The share
        // is sent after this method returns, and the target size lets Glide downsample before the
        // callback.
        Glide.with(MyApplication.context).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The Glide-owned bitmap is only read; the message keeps the compressed bytes.
                msg.thumbData = toThumb(resource);
                send(msg, "webpage", scene);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Shares anyway, without a thumbnail.
                send(msg, "webpage", scene);
            }

            // Nothing to release, because the bitmap is not kept.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Shares the picture itself, with a scaled copy as its thumbnail.
     */
    public void shareImageToWx(Bitmap bitmap, String title, String desc, int scene) {
        // The image data is built from the bitmap here, so later changes to it are not shared.
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        msg.description = desc;
        msg.thumbData = toThumb(bitmap);
        send(msg, "img", scene);
    }

    private void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is the type plus the current millis; two shares in the same millisecond get the
        // same tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // AppConfig.api must already be registered with WeChat. The boolean sendReq returns is
        // ignored.
        AppConfig.api.sendReq(req);
    }

    /**
     * A THUMB_SIZE square JPEG, small enough for the SDK's 32 KB thumbnail limit.
     */
    private static byte[] toThumb(Bitmap bitmap) {
        // The aspect ratio is not kept, e.g. 300x150 is stretched to 150x150.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 trades detail for size.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
