package com.ww.bubuzheng.utils.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts for loading a picture from a URL into an ImageView.
 */
public class ImageLoaderManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The load follows the lifecycle of context; Glide throws if given an Activity that is
        // already destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the picture cropped to a circle, as used for avatars.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Non-square pictures lose their edges to the centred circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
