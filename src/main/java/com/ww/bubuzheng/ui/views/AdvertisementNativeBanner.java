/*
 * Shows one banner ad inside the container fl_native_banner, with a fixed fallback order.
 * loadBaiduBanner starts with an AdView. If that fails, it clears the container and calls
 * loadNativeBannerAd, which requests one TTNativeAd. If that request errors, loadTencentBannerAd
 * builds a UnifiedBannerView through getBanner. Each path empties the container before adding its
 * own ad view, then resizes it and makes it visible. The close and dislike callbacks empty and
 * hide it again.
 */
package com.ww.bubuzheng.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdvertisementNativeBanner extends RelativeLayout {

    private Context mContext;
    private FrameLayout fl_native_banner;

    public AdvertisementNativeBanner(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates view_native_banner and sets mContext and fl_native_banner.
     * Every load method uses both, so this view is meant to be created from XML.
     */
    public AdvertisementNativeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_native_banner, this, true);
        fl_native_banner = findViewById(R.id.fl_native_banner);

    }

    public AdvertisementNativeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Requests a single native ad. On an SDK error it falls back to loadTencentBannerAd with the
     * same banner and margins. The margins are dp values, and the code subtracts them from the
     * display width to size the container.
     */
    public void loadNativeBannerAd(Activity activity, TTAdNative mTTAdNative, UnifiedBannerView bv, int MarginLeftDp, int MarginRightDp) {
        // When the stored is_android_review flag is true, nothing is requested and no fallback
        // runs, so the container keeps its current state.
        if (!SpUtils.getBoolean("is_android_review")) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AppConfig.NativeBannerCode) //广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(600, 150)
                    .setNativeAdType(1)
                    .setAdCount(1)
                    .build();
            mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
                @Override
                public void onError(int i, String s) {
                    loadTencentBannerAd(activity, bv, MarginLeftDp, MarginRightDp);
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> list) {
                    // Only the first ad is used, which matches setAdCount(1). A null entry leaves
                    // the container untouched.
                    if (list.get(0) == null) {
                        return;
                    }

                    // Inflated with attachToRoot false, so the layout params come from
                    // fl_native_banner but the view is added below, after the container has been
                    // resized.
                    View adView = LayoutInflater.from(mContext).inflate(R.layout.native_ad, fl_native_banner, false);
                    if (adView == null) {
                        return;
                    }
                    RelativeLayout.LayoutParams params = (LayoutParams) fl_native_banner.getLayoutParams();
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value passes through unchanged
                    // and the height is the usable width divided by 3.2. For example, a 1080 px
                    // display with margins converting to 180 px gives (1080 - 180) / 3.2 = 281.25,
                    // which the cast turns into 281 px.
                    params.height = (int) TypedValue.applyDimension(0, ((float) SystemUtil.getDisplayWidth(mContext) - Utils.dp2px(mContext, MarginLeftDp + MarginRightDp)) / 3.2f, getResources()
                            .getDisplayMetrics());
                    fl_native_banner.setLayoutParams(params);
                    fl_native_banner.addView(adView);

                    fl_native_banner.setVisibility(VISIBLE);

                    setAdData(adView, list.get(0));
                }
            });
        }

    }

    /**
     * Binds one TTNativeAd to the inflated native_ad layout: the dislike button, the first image
     * and the interaction registration.
     */
    private void setAdData(View adView, TTNativeAd ttNativeAd) {
        ImageView img_native_dislike = adView.findViewById(R.id.img_native_dislike);
        bindDislikeAction(ttNativeAd, img_native_dislike);

        // The image loads only when the list is non-empty and its first entry is non-null and
        // valid. Otherwise iv_native_image keeps whatever the layout gives it.
        if (ttNativeAd.getImageList() != null && !ttNativeAd.getImageList().isEmpty()) {
            TTImage image = ttNativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView img_native_image = adView.findViewById(R.id.iv_native_image);

                Glide.with(this).load(image.getImageUrl()).into(img_native_image);
            }
        }

        // The whole ad view is the only entry of the first list passed to
        // registerViewForInteraction, and the second list stays empty. The dislike icon is passed
        // separately, and the interaction callbacks do nothing.
        List<View> list = new ArrayList<>();
        list.add(adView);

        List<View> clickViewList = new ArrayList<>();

        //触发创意广告的view（点击下载或拨打电话）
        ttNativeAd.registerViewForInteraction((ViewGroup) adView, list, clickViewList, img_native_dislike,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                    }
                });
    }


    /**
     * Casts mContext to Activity to get the dislike dialog, so this view must live in an Activity
     * context or a ClassCastException is thrown.
     */
    private void bindDislikeAction(TTNativeAd ttNativeAd, View dislikeView) {
        TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog((Activity) mContext);
        if (ttAdDislike != null) {
            // Choosing a reason empties and hides the container. Cancelling leaves the ad shown.
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，移除广告展示
                    fl_native_banner.removeAllViews();
                    fl_native_banner.setVisibility(GONE);
                }

                @Override
                public void onCancel() {
                }
            });
        }

        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * getBanner has already attached the fresh view to the container before loadAD starts the
     * request, so the view is in place when the ad arrives.
     */
    public void loadTencentBannerAd(Activity activity, UnifiedBannerView bv, int MarginLeftDp, int MarginRightDp) {
        bv = getBanner(activity, bv, MarginLeftDp, MarginRightDp);
        bv.loadAD();
    }

    // Destroys the previous banner, if any, before creating a new one
    private UnifiedBannerView getBanner(Activity activity, UnifiedBannerView bv, int MarginLeftDp, int MarginRightDp) {
        if (bv != null) {
            fl_native_banner.removeView(bv);
            bv.destroy();
        }
        // Also clears any other children, such as a native ad view or an AdView from an earlier
        // attempt in the chain.
        this.fl_native_banner.removeAllViews();
        bv = new UnifiedBannerView(activity, AppConfig.tencentAdvertisementAppId, "YOUR_TENCENT_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
            }

            // Closing the banner empties and hides the container, the same as a dislike on the
            // native path.
            @Override
            public void onADClosed() {
                fl_native_banner.removeAllViews();
                fl_native_banner.setVisibility(GONE);
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });

        bv.setRefresh(0);
        RelativeLayout.LayoutParams params = (LayoutParams) fl_native_banner.getLayoutParams();
        // Same width formula as the native path, but divided by 6.4, which gives half the native
        // height. The 900 px example above gives 140.625, cast to 140 px.
        params.height = (int) TypedValue.applyDimension(0, ((float) SystemUtil.getDisplayWidth(mContext) - Utils.dp2px(mContext, MarginLeftDp + MarginRightDp)) / 6.4f, getResources()
                .getDisplayMetrics());
        fl_native_banner.setLayoutParams(params);
        fl_native_banner.addView(bv);

        fl_native_banner.setVisibility(VISIBLE);

        return bv;
    }

    /**
     * First step of the chain. width and height only set the banner's aspect ratio; bv and the
     * margins are handed on to the fallbacks.
     */
    public void loadBaiduBanner(Activity activity, String advertPositionId, int width, int height, int MarginLeftDp, int MarginRightDp, UnifiedBannerView bv) {
        AdView adView = new AdView(mContext, advertPositionId);
        fl_native_banner.removeAllViews();
        // 设置监听器
        adView.setListener(new AdViewListener() {
            public void onAdSwitch() {

            }

            public void onAdShow(JSONObject info) {

            }

            public void onAdReady(AdView adView) {

            }

            // On failure the container is cleared and hidden, and a new TTAdNative is created for
            // loadNativeBannerAd, which can itself fall back to the banner.
            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);

                fl_native_banner.removeAllViews();
                fl_native_banner.setVisibility(GONE);
                TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
                loadNativeBannerAd(activity, mTTAdNative, bv, MarginLeftDp, MarginRightDp);
            }

            public void onAdClose(JSONObject arg0) {

            }

            public void onAdClick(JSONObject arg0) {

            }

        });

        // 将adView添加到父控件中
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);


        // Uses the shorter screen side, so the width does not depend on orientation, and subtracts
        // the margin arguments as given. For example, 1080 x 2340 with margins of 30 and 30 gives
        // 1020. With width 20 and height 3, the height is 1020 * 3 / 20 = 153 in integer math.
        // width must not be zero.
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels) - MarginLeftDp - MarginRightDp;
        int screenHeight = screenWidth * height / width;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);


        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        fl_native_banner.addView(adView, params);
        fl_native_banner.setVisibility(VISIBLE);

    }
}
