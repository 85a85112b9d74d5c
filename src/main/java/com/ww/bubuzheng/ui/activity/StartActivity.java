/*
 * Launch screen that waits for privacy consent before initialising SDKs. It then either forwards
 * an incoming jump_type extra straight to MainActivity or waits for the base config to choose a
 * splash ad. requestConfigBaseSuccess picks one of two splash ad SDKs by rotating through
 * open_banners and arms a MSG_GO_MAIN fallback that handleMsg handles. mHasLoaded is shared
 * between the ad callbacks and that fallback: once an ad reports success, failure or presentation,
 * the fallback no longer leaves. Every exit goes through jumpToMainActivity.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.CustomLandingPageListener;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.presenter.StartPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.PrivacyDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.utils.AdvertisementUtils.WeakHandler;
import com.ww.bubuzheng.utils.AppManager;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StartActivity extends BaseActivity<StartView, StartPresenter> implements StartView, WeakHandler.IHandler, OnItemClickListener {

    private static final String TAG = "SplashActivity";
    /**
     * 开屏广告加载超时时间(ms)
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Message code for the fallback exit posted in requestConfigBaseSuccess and handled in
     * handleMsg.
     */
    private static final int MSG_GO_MAIN = 1;

    private CreateDialog dialog;
    @BindView(R.id.splash_container)
    FrameLayout splashContainer;
    private TTAdNative mTTAdNative;
    /**
     * Set by ad callbacks once an ad has loaded, failed or been presented; handleMsg skips its
     * fallback exit while it is true.
     */
    private boolean mHasLoaded;
    /**
     * Splash ad types from the config: 1 selects the TTAdNative splash and 3 the Tencent splash,
     * while other values load no ad.
     */
    private List<Integer> open_banners;
    private SplashAD splashAD;

    private final WeakHandler mHandler = new WeakHandler(this);

    @Override
    protected StartPresenter createPresenter() {
        return new StartPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        open_banners = new ArrayList<>();
        dialog = new CreateDialog(StartActivity.this);
        if (!SpUtils.getBoolean("agree_privacy")) {
            dialog.setDialog(new PrivacyDialog(mContext));
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        }else {
            initData();
        }

    }

    /**
     * Initialises the WeChat API, crash reporting (in debug mode when AppConfig.isRegular is
     * false) and both ad SDKs. It also creates mTTAdNative, which loadSplashAd depends on, and
     * requests VIP info from the presenter.
     */
    private void initData() {
        registerWeChat();
        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", !AppConfig.isRegular);
        GDTADManager.getInstance().initWith(mContext, AppConfig.tencentAdvertisementAppId);
        TTAdManagerHolder.init(StartActivity.this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(StartActivity.this);

        mPresenter.requestVipInfo();

        // A jump_type extra bypasses the splash flow entirely: MainActivity receives the value and
        // this screen finishes.
        if (getIntent().getExtras() != null) {
            Set<String> keys = getIntent().getExtras().keySet();
            if (keys != null && !keys.isEmpty()) {
                for (String key : keys) {
                    Log.i("MobPushLog", "StartActivity:key:" + key);
                    if (key.equals("jump_type")) {
                        String jump_type = getIntent().getExtras().getString("jump_type");
                        Log.i("MobPushLog", "StartActivity:jump_type:" + jump_type);
                        if (splashContainer != null) {
                            splashContainer.removeAllViews();
                        }
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("jump_type", jump_type);
                        // Types 6 and 7 also forward goods_id.
                        if ("6".equals(jump_type) || "7".equals(jump_type)) {
                            intent.putExtra("goods_id", getIntent().getExtras().getString("goods_id"));
                        }
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * The API handle is kept in the static AppConfig.api, then the app id is registered with it.
     */
    private void registerWeChat() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        AppConfig.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用注册到微信
        AppConfig.api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requests a TTAdNative splash with a 1080x1920 image size and deep-link support, allowing
     * AD_TIME_OUT ms. Errors and timeouts set mHasLoaded and leave at once.
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                //期望的广告图片尺寸
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                mHasLoaded = true;
                jumpToMainActivity();
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                jumpToMainActivity();
            }


            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // Removing all messages drops the pending MSG_GO_MAIN fallback, so leaving then
                // depends on the ad's skip or time-over callbacks.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (splashContainer != null) {
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        jumpToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        jumpToMainActivity();
                    }
                });

            }
        }, AD_TIME_OUT);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                //开屏广告加载超时，直接跳过
                if (!mHasLoaded) {
                    jumpToMainActivity();
                }
                break;
        }
    }

    /**
     * Fetches a Tencent splash ad into splashContainer. When no ad is available the screen leaves
     * at once; a shown ad leaves when it is dismissed.
     */
    private void loadTencentSplashAd() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                jumpToMainActivity();
            }

            @Override
            public void onNoAD(AdError adError) {
                mHasLoaded = true;
                jumpToMainActivity();
            }

            @Override
            public void onADPresent() {
                mHasLoaded = true;
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {

            }
        };
        // Once its ad is presented the Tencent splash sets mHasLoaded, so the MSG_GO_MAIN timeout
        // no longer jumps away while the ad is showing.
        splashAD = new SplashAD(this, null, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", listener, 0, null);
        splashAD.fetchAndShowIn(splashContainer);

        GlobalSetting.setCustomLandingPageListener(new CustomLandingPageListener() {
            @Override
            public boolean jumpToCustomLandingPage(Context context, String s, String s1) {
                return false;
            }
        });
    }

    @Override
    public void requestConfigBaseSuccess(ConfigBaseBean.DataBean data) {
        if (TextUtils.isEmpty(AppConfig.vip_button_title) || TextUtils.isEmpty(AppConfig.vip_button_money)) {
            AppConfig.vip_button_title = data.getVip_button_info().getTitle();
            AppConfig.vip_button_money = data.getVip_button_info().getMoney();
        }

        List<ConfigBaseBean.DataBean.PayTipInfoBean> pay_tip_info = data.getPay_tip_info();
        if (AppConfig.pay_tip_info == null) {
            AppConfig.pay_tip_info = pay_tip_info;
        } else {
            AppConfig.pay_tip_info.clear();
            AppConfig.pay_tip_info.addAll(pay_tip_info);
        }

        AppConfig.extractType = data.getExtract_info().getPay_type();

        open_banners = data.getBanner_config().getOpen_banners();

        // In review mode, ads are skipped and no fallback is armed; the screen goes straight to
        // MainActivity.
        if (data.isIs_android_review()) {
            AppConfig.isAndroidReview = data.isIs_android_review();
            jumpToMainActivity();
        } else {
            // Arming the fallback before any load means an unrecognised ad type, which loads
            // nothing, still ends on MainActivity after AD_TIME_OUT ms.
            mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
            if (open_banners!=null && open_banners.size()>0) {
                // The stored openBanner count rotates through open_banners and is incremented on
                // each pick. Example: with [1, 3] and a count of 5, the index is 5 % 2 = 1, so
                // type 3 loads the Tencent splash and 6 is saved.
                int openBanner = SpUtils.getInt("openBanner");
                int index = openBanner % open_banners.size();
                int adverticeType = open_banners.get(index);
                if (adverticeType==1) {
                    loadSplashAd();
                }else if (adverticeType==3) {
                    loadTencentSplashAd();
                }
                SpUtils.saveInt("openBanner",openBanner+1);
            }else {
                loadSplashAd();
            }
        }
    }

    @Override
    public void requestConfigBaseError() {
        jumpToMainActivity();
    }

    /**
     * Common exit: removes any ad view from splashContainer, opens MainActivity and finishes this
     * activity.
     */
    private void jumpToMainActivity() {
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        jumpToActivity(MainActivity.class);
        finish();
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        switch (view.getId()) {
            case R.id.tv_no_agree:
                Toast toast = Toast.makeText(this, "请你同意授权,否则将无法使用步步挣APP功能", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.tv_agree:
                SpUtils.saveBoolean("agree_privacy",true);
                initData();
                break;
            case R.id.tv_content:
                int type = bundle.getInt("type");
                if (type==1) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", Urls.RULE_TYPE5);
                    jumpToActivity(WebPageActivity.class, bundle1);
                } else if (type==2) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", Urls.RULE_TYPE7);
                    jumpToActivity(WebPageActivity.class, bundle2);
                }
                break;
        }
    }

}
