/*
 * Shows one ad inside the inflated fl_native_banner frame. It picks at random between the
 * com.bytedance openadsdk express ads and the com.qq.e banner or native express ads, and does
 * nothing when AppConfig.isAndroidReview is set. Each load path sets the frame height from the
 * display width minus the margins. It then puts the ad view into the frame either directly or, for
 * openadsdk ads, once onRenderSuccess fires in bindAdListener. Dislike and close callbacks empty
 * and hide that same frame. The last loaded ads are kept in fields so destroyView can release
 * them, and only the two-argument constructor inflates the layout and sets the frame that the
 * other methods use.
 */
package com.ww.bubuzheng.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementNativeBanner extends RelativeLayout {

    /**
     * Current qq.e native express view; it is destroyed before a newer one replaces it in
     * onADLoaded, and again in destroyView.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * Loader for qq.e native express ads, built anew on each loadRefreshTencentBannerAd call.
     */
    private NativeExpressAD nativeExpressAD;

    /**
     * Last express ad taken by either openadsdk path; calling render() on it leads to
     * onRenderSuccess in bindAdListener adding its view, and destroyView releases it.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Set only by the two-argument constructor; used for sizing, inflation and the cast to
     * Activity in bindDislikeAction.
     */
    private Context mContext;

    /**
     * Frame that every ad view is added to and that dislike and close callbacks empty and hide;
     * the casts of its layout params to RelativeLayout.LayoutParams need its parent to be a
     * RelativeLayout.
     */
    private FrameLayout fl_native_banner;

    /**
     * Current qq.e banner; it is passed back in as the old banner so getBanner can remove and
     * destroy it before building a new one.
     */
    private UnifiedBannerView bv;

    public AdvertisementNativeBanner(Context context) {
        super(context);
    }

    public AdvertisementNativeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById on the next line can reach the frame.
        LayoutInflater.from(context).inflate(R.layout.view_native_banner, this, true);
        fl_native_banner = findViewById(R.id.fl_native_banner);
    }

    public AdvertisementNativeBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Margins are in dp and narrow the width the ad is sized to; which network is asked is chosen
     * by chance on each call.
     */
    public void loadNativeBannerAd(Activity activity, TTAdNative advertisementAdapter, int MarginLeftDp, int MarginRightDp) {
        if (!AppConfig.isAndroidReview) {
            // Math.random()*10 truncated gives 0 to 9; the five odd values 1, 3, 5, 7 and 9 go to
            // the qq.e banner and the five even ones go to openadsdk, so each gets about half the
            // calls.
            double random = Math.random() * 10;
            int l = (int) random;
            if (l % 2 == 1) {
                loadTencentBannerAd(activity, bv, MarginLeftDp, MarginRightDp);
            } else {
                //加载穿山甲
                float width = SystemUtil.getDisplayWidth(mContext) - Utils.dp2px(mContext, MarginLeftDp + MarginRightDp);
                // Height is a quarter of the width: with a 1080 px display and dp2px returning 90
                // for 15+15 dp of margins, width is 990 px and height is 247.5 px.
                final float height = width / 4f;
                // The image size is passed back in dp through px2dp, the express view size is a
                // fixed 600 by 0, and one ad is requested.
                AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.NativeBannerCode).setSupportDeepLink(true)
                        .setImageAcceptedSize(Utils.px2dp(mContext, width), Utils.px2dp(mContext, height)).setNativeAdType(1)
                        .setExpressViewAcceptedSize(600f, 0)
                        .setAdCount(1).build();
                // An error here falls back to the qq.e banner, so a failed request still tries to
                // fill the frame.
                advertisementAdapter.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        //如果穿山甲加载失败 就加载腾讯广告
                        loadTencentBannerAd(activity, bv, MarginLeftDp, MarginRightDp);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty list leaves the frame as it was, with no fallback.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        mTTAd = ads.get(0);
                        // The listener is bound before render() below, so onRenderSuccess can put
                        // the rendered view into the frame.
                        bindAdListener(mTTAd, activity);
                        // native_ad is inflated without attaching and is added by hand after the
                        // height is set; onRenderSuccess later clears the frame and puts the
                        // rendered ad view in its place.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.native_ad, fl_native_banner, false);
                        if (view == null) {
                            return;
                        }
                        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_native_banner.getLayoutParams();
                        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the
                        // int cast only truncates, for example 247.5 becomes 247.
                        layoutParams.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, height, getResources().getDisplayMetrics()));
                        fl_native_banner.setLayoutParams(layoutParams);
                        fl_native_banner.addView(view);
                        fl_native_banner.setVisibility(VISIBLE);
                        // The rendered view reaches the frame through onRenderSuccess in
                        // bindAdListener, not through this call.
                        mTTAd.render();
                    }
                });
            }
        }
    }

    /**
     * 设置广告页面内容
     */
    private void setAdData(View view, TTNativeAd ttNativeAd) {
        // The dislike button is bound first because the same ImageView is also passed to
        // registerViewForInteraction as the dislike view.
        ImageView imgNativeDislike = view.findViewById(R.id.img_native_dislike);
        bindDislikeAction(ttNativeAd, imgNativeDislike);
        // Only the first image is loaded, and only when the list is non-empty and that image
        // reports valid.
        if (ttNativeAd.getImageList() != null && !ttNativeAd.getImageList().isEmpty()) {
            TTImage image = ttNativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView adImage = view.findViewById(R.id.iv_native_image);
                Glide.with(AdvertisementNativeBanner.this).load(image.getImageUrl()).into(adImage);
            }
        }
        // The whole inflated view is the one click area, and the creative list stays empty.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        List<View> creativeViews = new ArrayList<>();
        ttNativeAd.registerViewForInteraction((ViewGroup) view, clickViews, creativeViews, imgNativeDislike,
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
     * 设置广告的不喜欢
     */
    private void bindDislikeAction(TTNativeAd ad, View dislike) {
        // Casts mContext to Activity, so this view has to be created with an Activity context.
        final TTAdDislike ttAdDislike = ad.getDislikeDialog((Activity) mContext);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing any reason empties and hides the frame.
                    fl_native_banner.removeAllViews();
                    fl_native_banner.setVisibility(GONE);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
        // The click listener is set even when no dialog was returned; clicks then do nothing.
        dislike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }


    /**
     * Callers pass the bv field, so each call destroys the previous banner before the new one is
     * built and its load starts.
     */
    public void loadTencentBannerAd(Activity activity, UnifiedBannerView bv, int MarginLeftDp, int MarginRightDp) {
        this.bv = getBanner(activity, bv, MarginLeftDp, MarginRightDp);
        this.bv.loadAD();
    }

    private UnifiedBannerView getBanner(Activity activity, UnifiedBannerView oldbanner, int MarginLeftDp, int MarginRightDp) {
        // The older banner is detached and destroyed first, so it stops before the new one is
        // shown.
        if (oldbanner != null) {
            fl_native_banner.removeView(oldbanner);
            oldbanner.destroy();
        }
        UnifiedBannerView banner;
        // Clears any other children, such as an earlier openadsdk ad, before the new banner goes
        // in.
        fl_native_banner.removeAllViews();
        banner = new UnifiedBannerView(activity, AppConfig.tencentAdvertisementAppId, "YOUR_TENCENT_BANNER_POS_ID",
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                    }

                    @Override
                    public void onADReceive() {
                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADClosed() {
                        // Closing empties and hides the frame; getBanner, onADLoaded and the
                        // openadsdk path of loadNativeBannerAd make it visible again on a later
                        // load.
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
        banner.setRefresh(0);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_native_banner.getLayoutParams();
        float width = SystemUtil.getDisplayWidth(mContext) - Utils.dp2px(mContext, MarginLeftDp + MarginRightDp);
        // Height is the width divided by 6.4; with the same 990 px width it is about 154.7 px,
        // which the cast below truncates to 154.
        final float height = width / 6.4f;
        layoutParams.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, height, getResources().getDisplayMetrics()));
        fl_native_banner.setLayoutParams(layoutParams);
        fl_native_banner.addView(banner);
        fl_native_banner.setVisibility(VISIBLE);
        return banner;
    }


    public void loadToutiaoExpressAd(Activity activity, TTAdNative advertisementAdapter, int MarginLeftDp, int MarginRightDp) {
        // The frame is cleared before the review check, so with isAndroidReview set it ends up
        // empty.
        fl_native_banner.removeAllViews();
        if (!AppConfig.isAndroidReview) {
            double random = Math.random() * 10;
            int l = (int) random;
            if (l % 2 == 1) {
                loadRefreshTencentBannerAd(activity, MarginLeftDp, MarginRightDp);
            } else {
                //加载穿山甲
                float expressViewWidth = SystemUtil.getDisplayWidth(mContext) - MarginLeftDp - MarginRightDp;
                // The width subtracts the dp margin numbers straight from the pixel width, and the
                // height subtracts dp2px of them before dividing by 1.78. For example, 1080 px
                // with 15 dp on each side gives width 1050, and if dp2px returns 90 the height is
                // (1050-90)/1.78 ≈ 539.3.
                float expressViewHeight = (expressViewWidth - Utils.dp2px(mContext, MarginLeftDp + MarginRightDp)) / 1.78f;
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_native_banner.getLayoutParams();
                // The frame gets this height now, before any ad arrives, and is not made visible
                // here.
                layoutParams.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, expressViewHeight, getResources().getDisplayMetrics()));
                fl_native_banner.setLayoutParams(layoutParams);
                // The same width and height are sent as the accepted express view size, and one ad
                // is requested.
                AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_TOUTIAO_EXPRESS_CODE_ID")
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .setImageAcceptedSize(640, 320)
                        .build();
                //请求广告，对请求回调的广告作渲染处理
                advertisementAdapter.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failure hides the frame with no fallback to the other network, unlike
                        // loadNativeBannerAd.
                        fl_native_banner.removeAllViews();
                        fl_native_banner.setVisibility(GONE);

                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        mTTAd = ads.get(0);
                        bindAdListener(mTTAd, activity);
                        // Nothing is added to the frame here; onRenderSuccess in bindAdListener
                        // puts the rendered view in.
                        mTTAd.render();
                    }
                });

            }
        }
    }

    /**
     * Full width and content height, so the ad's height is left to the SDK view while the frame
     * height is set below.
     */
    private ADSize getMyADSize() {
        return new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a new loader on each call and requests one ad; the listener then puts the first
     * result into the frame.
     */
    private void loadRefreshTencentBannerAd(Activity activity, int marginLeftDp, int marginRightDp) {
        nativeExpressAD = new NativeExpressAD(activity, getMyADSize(), AppConfig.tencentAdvertisementAppId, "YOUR_TENCENT_NATIVE_EXPRESS_POS_ID",
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // The previous view is destroyed before it is replaced, so it stops before
                        // the new one takes the frame.
                        if (nativeExpressADView != null) {
                            nativeExpressADView.destroy();
                        }

                        if (fl_native_banner.getVisibility() != View.VISIBLE) {
                            fl_native_banner.setVisibility(View.VISIBLE);
                        }
                        if (fl_native_banner.getChildCount() > 0) {
                            fl_native_banner.removeAllViews();
                        }

                        // Only the first ad of the list is shown.
                        nativeExpressADView = adList.get(0);
                        // 视频广告
                        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                            nativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                                @Override
                                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                                }

                                @Override
                                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                                }

                                @Override
                                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoCached(NativeExpressADView nativeExpressADView) {

                                }
                            });
                        }
                        // Same height rule as loadToutiaoExpressAd, so both network choices
                        // reserve the same frame height for the same margins.
                        float height = ((float) (SystemUtil.getDisplayWidth(mContext) - marginLeftDp - marginRightDp)
                                - Utils.dp2px(mContext, marginLeftDp + marginRightDp)) / 1.78f;
                        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_native_banner.getLayoutParams();
                        layoutParams.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, height, getResources().getDisplayMetrics()));
                        fl_native_banner.setLayoutParams(layoutParams);
                        fl_native_banner.addView(nativeExpressADView);
                        // The view is attached to the frame before render() is called.
                        nativeExpressADView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        // The null and child-count checks make a close that arrives after the
                        // frame was emptied do nothing.
                        if (fl_native_banner != null && fl_native_banner.getChildCount() > 0) {
                            fl_native_banner.removeAllViews();
                            fl_native_banner.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                    }
                });

        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(1)
                .setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(option);
        // Maximum video duration comes from the host activity's intent extra maxVideoDuration, or
        // 0 when it is absent.
        nativeExpressAD.setMaxVideoDuration(activity.getIntent().getIntExtra("maxVideoDuration", 0));
        // Passing 1 makes getVideoPlayPolicy return 1 at once, so its Wi-Fi check is never reached
        // from here.
        nativeExpressAD.setVideoPlayPolicy(getVideoPlayPolicy(1, activity));
        nativeExpressAD.loadAD(1);
    }

    /**
     * 转换视频广告播放策略，0：无线网下自动播放；1：在所有网络情况下自动播放；2：在所有网络下都不自动播放
     */
    public static int getVideoPlayPolicy(int videoPolicy, Context context) {
        // Inputs 1 and 2 pass through unchanged, input 0 becomes 1 on a connected Wi-Fi network
        // and 2 otherwise, and any other input returns 0.
        if (videoPolicy == 1) {
            return 1;
        } else if (videoPolicy == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo can return null, which counts as not connected.
            boolean isWifiConnected = info != null && info.isConnected();
            return isWifiConnected ? 1 : 2;
        } else if (videoPolicy == 2) {
            return 2;
        }
        return 0;
    }


    /**
     * Used by both openadsdk paths; it sets the render listener that places the ad, the default
     * dislike handling, and a download listener for download ads only.
     */
    private void bindAdListener(TTNativeExpressAd ad, final Activity mActivity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first drops the placeholder inflated by loadNativeBannerAd, so only the
                // rendered view remains.
                fl_native_banner.removeAllViews();
                fl_native_banner.addView(view);
            }
        });
        // Passing false selects the template's default dislike dialog rather than DislikeDialog.
        bindDislike(ad, false, mActivity);

        // 下载类广告才设置下载监听
        if (ad.getInteractionType() != 4) {
            // Any other interaction type returns here without a download listener.
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }


    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, Activity mActivity) {
        // In custom style nothing is bound when the ad offers no filter words, so that ad gets no
        // dislike dialog.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mActivity, dislikeInfo.getFilterWords());
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    fl_native_banner.removeAllViews();
                    fl_native_banner.setVisibility(GONE);
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                fl_native_banner.removeAllViews();
                fl_native_banner.setVisibility(GONE);
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast, and the ad stays in place.
                ToastUtils.show("点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Destroys each of the three held ads that is present; the frame's children and the fields are
     * left as they are.
     */
    public void destroyView() {
        if (bv != null) {
            bv.destroy();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
