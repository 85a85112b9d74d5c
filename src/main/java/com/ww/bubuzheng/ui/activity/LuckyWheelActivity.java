/*
 * Shows a spinning prize-wheel screen. Disk info from LuckyWheelPresenter sets the wheel image,
 * the remaining draw_count and today_jump_count, and a list of recent winners that mHandler
 * rotates through a ticker every 6 seconds. A tap on the start button shortens the wheel
 * animation, waits one second, then acts on draw_count: it asks the presenter to draw, puts the
 * draw behind a reward video or a jump-app task, or reports that draws are used up. Draw results
 * update the coin balance and open a prize dialog. The activity is also the dialog item listener,
 * so dialog buttons come back through OnItemClick for sharing, reward videos and navigation.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.DiskBean;
import com.ww.bubuzheng.bean.DrawBean;
import com.ww.bubuzheng.bean.DrawVideoBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.event.WeChatShareEvent;
import com.ww.bubuzheng.presenter.LuckyWheelPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.NetErrorDialog;
import com.ww.bubuzheng.ui.widget.YuEView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.ui.widget.wheeldialog.GetJumpCountDialog;
import com.ww.bubuzheng.ui.widget.wheeldialog.LuckyWheelUseUpDialog;
import com.ww.bubuzheng.ui.widget.wheeldialog.WheelFreeExchangeDialog;
import com.ww.bubuzheng.ui.widget.wheeldialog.WheelPowercoinDialog;
import com.ww.bubuzheng.ui.widget.wheeldialog.WheelRedPackageDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyWheelActivity extends BaseActivity<LuckyWheelView, LuckyWheelPresenter> implements LuckyWheelView, View.OnClickListener, OnItemClickListener {
    @BindView(R.id.iv_start_draw)
    ImageView ivStartDraw;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    YuEView tv_title;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_step_exchange_step)
    TextView tvStepExchangeStep;
    @BindView(R.id.tv_share_acquire_times)
    TextView tvShareAcquireTimes;
    @BindView(R.id.iv_fliper)
    ImageView ivFliper;
    @BindView(R.id.tv_fliper)
    TextView tvFliper;
    @BindView(R.id.ll_fliper)
    LinearLayout ll_fliper;
    private CreateDialog dialog;
    private UnifiedBannerView bv;
    private LinearInterpolator linearInterpolator;
    private Animation rotateAnimation;
    /**
     * Set from the last disk or draw response. onClick's one-second check branches on it, with 2,
     * 6 and 12 or more as special cases.
     */
    private int draw_count;
    /**
     * Last balance handed to tv_title. Each startAdd call passes it as the start value, and only
     * then is it overwritten with the new balance, so that update must follow the call.
     */
    private double localPowerCoin;
    @BindView(R.id.anb_native_banner)
    AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;
    private VideoAdUtils videoAdvertisementUtils;
    /**
     * True between onResume and onPause; onRestart's delayed check reads it.
     */
    private boolean isResume;
    /**
     * Extra-draw tasks done today as this screen knows them. It is loaded from disk info, raised
     * locally by the jump, share and watch callbacks, and decides whether draw_count 6 needs a
     * video first.
     */
    private int today_jump_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so shareEventBus receives share results
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LuckyWheelPresenter createPresenter() {
        return new LuckyWheelPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_lucky_wheel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialog = new CreateDialog(this);
        linearInterpolator = new LinearInterpolator();
        // red_list must exist before requestDiskInfoSuccess copies winners into it and before
        // mHandler reads its size.
        red_list = new ArrayList<>();
        tvShareAcquireTimes.setText("点击去红包群");
        if (UserInfoUtils.isLogin()) {
            // localPowerCoin still holds its default 0 here, so the first call goes from 0 to the
            // stored balance. It only runs for a logged-in user because getLoginData supplies the
            // value.
            tv_title.startAdd(5, localPowerCoin, UserInfoUtils.getLoginData().getPower_coin());
            localPowerCoin = UserInfoUtils.getLoginData().getPower_coin();
        }
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotateanim);
        // The success callback of this request sets the wheel image, the counts and the ticker.
        // Until it returns, draw_count and today_jump_count stay 0.
        mPresenter.requestDiskInfo();
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        videoAdvertisementUtils = new VideoAdUtils(mContext);
        // Loads an express banner into anb_native_banner with the shared TTAdNative; onDestroy
        // releases it.
        anb_native_banner.loadToutiaoExpressAd(this, mTTAdNative, 0, 0);
        ivStartDraw.setOnClickListener(this);
        tvStepExchangeStep.setOnClickListener(this);
        tvShareAcquireTimes.setOnClickListener(this);
        iv_back.setOnClickListener(view -> finish());
    }

    @Override
    public void requestDiskInfoSuccess(DiskBean.DataBean data) {
        DiskBean.DataBean.DiskInfoBean disk_info = data.getDisk_info();
        String pic_url = disk_info.getPic_url();
        ImageLoaderManager.loadImage(mContext, pic_url, ivPic);
        draw_count = disk_info.getDraw_count();
        today_jump_count = disk_info.getToday_jump_count();
        // Clearing first makes the animation restart from its beginning if an earlier disk load
        // already started it.
        ivPic.clearAnimation();
        rotateAnimation.setInterpolator(linearInterpolator);
        ivPic.startAnimation(rotateAnimation);
        // The ticker only starts when the response has at least one winner. Otherwise red_list
        // keeps its earlier contents and no message is sent.
        if (data.getRed_list() != null && data.getRed_list().size() != 0) {
            ll_fliper.clearAnimation();
            red_list.clear();
            red_list.addAll(data.getRed_list());
            Animation animationFliper = AnimationUtils.loadAnimation(mContext, R.anim.scale_fliper);
            ll_fliper.startAnimation(animationFliper);
            Message msg = new Message();
            msg.what = 0;
            // Resetting the index makes the ticker start from the first winner of the new list.
            auto_circulation = 0;
            mHandler.sendMessage(msg);
        }

    }

    @Override
    public void requestToDrawSuccess(DrawBean.DataBean data) {
        // Restores the 16-second duration after onClick shortened it to 600 ms, so the wheel turns
        // slowly again once a result arrives; requestToDrawError does the same on failure.
        rotateAnimation.setDuration(16 * 1000);
        DrawBean.DataBean.DiskInfoBean disk_info = data.getDisk_info();
        DrawBean.DataBean.UserInfoBean user_info = data.getUser_info();
        draw_count = disk_info.getDraw_count();
        int luck_type = disk_info.getLuck_type();
        String luck_value = disk_info.getLuck_value();
        // Animates from the old local balance to the new one, then stores the new balance both in
        // the login data and locally.
        tv_title.startAdd(5, localPowerCoin, user_info.getPower_coin());
        UserInfoUtils.getLoginData().setPower_coin(user_info.getPower_coin());
        localPowerCoin = user_info.getPower_coin();
        // luck_type picks the prize dialog: 2 is a red package with luck_value, 3 is a coin prize
        // plus a reward video, and 4 is a free-exchange dialog. Any other value shows nothing.
        if (luck_type == 2) {
            dialog.setDialog(new WheelRedPackageDialog(this));
            Bundle bundle = new Bundle();
            bundle.putString("luck_value", luck_value);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else if (luck_type == 3) {
            // The video loads while the coin dialog opens. Once the video has been shown,
            // showSuccess starts the getTimeStamp, then drawVideo chain that grants the extra
            // coins; a load failure shows NetErrorDialog instead.
            videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_REWARD_VIDEO_CODE_ID", new IVideoCallback() {
                @Override
                public void showSuccess() {
                    mPresenter.getTimeStamp();
                }

                @Override
                public void loadError() {
                    dialog.setDialog(new NetErrorDialog(mContext));
                    dialog.showDialog();
                }
            });
            dialog.setDialog(new WheelPowercoinDialog(this));
            Bundle bundle = new Bundle();
            bundle.putString("luck_value", luck_value);
            // type 1 marks the wheel-draw coin prize; drawVideoSuccess opens the same dialog with
            // type 2.
            bundle.putInt("type", 1);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else if (luck_type == 4) {
            // Stores the countdown count from the response before the free-exchange dialog opens.
            UserInfoUtils.setFreePowercoinCountdownTimes(user_info.getFree_powercoin_countdown_times());
            dialog.setDialog(new WheelFreeExchangeDialog(this));
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        }
    }

    @Override
    public void requestToDrawError() {
        rotateAnimation.setDuration(16 * 1000);
    }

    @Override
    public void jumpAppSuccess() {
        // Counts the finished jump task toward the daily limit that onClick checks at draw_count
        // 6. The toast text depends on draw_count, and any value other than 2 or 6 shows none.
        this.today_jump_count++;
        switch (draw_count) {
            case 2://点击试玩获得4次抽奖机会
                ToastUtils.show("试玩成功,获得4次抽奖机会");
                break;
            case 6:
                ToastUtils.show("试玩成功,获得6次抽奖机会");
                break;
        }
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean data, int type, String jump_url_s, List<String> title_list, List<String> img_list, List<String> desc_list) {
        WxShareUtil instance = WxShareUtil.getInstance();
        String img_url = data.getImg_url();
        // type 1 loads the QR image as a Bitmap and shares it with a random title and description.
        // type 2 opens FaceToFaceInviteActivity with the image URL, and other values do nothing.
        if (type == 1) {
            Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // (int)(Math.random() * size) gives an index from 0 to size - 1, such as 0, 1
                    // or 2 for three titles; an empty list makes get throw.
                    instance.shareImageToWx(resource, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), 1);
                }
            });
        } else if (type == 2) {
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start_draw:
                // Shortens the wheel animation to 600 ms while the draw decision waits one second.
                rotateAnimation.setDuration(600);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Ordinary counts go straight to toDraw: 0 to 1, 3 to 5 and 7 to 11. For
                        // example, draw_count 4 draws, 6 takes the gated branch, and 12 or more
                        // falls through to the used-up dialog.
                        if (draw_count < 2 || (draw_count > 2 && draw_count < 6) || (draw_count > 6 && draw_count < 12)) {
                            mPresenter.toDraw();
                        } else if (draw_count == 2) {
                            mPresenter.toDraw();
                        } else if (draw_count == 6) {
                            // At draw_count 6 with no jump task done today, a video must be
                            // watched before the next draw. When AppConfig.isAndroidReview is set,
                            // watchJumpApp is called directly instead.
                            if (today_jump_count >= 1) {//一天最多只能获得一次6次抽奖机会
                                mPresenter.toDraw();
                            }else {
                                rotateAnimation.setDuration(16 * 1000);
                                if (AppConfig.isAndroidReview) {
                                    mPresenter.watchJumpApp();
                                }else {
                                    // Loads the video and shows GetJumpCountDialog with
                                    // get_jump_count 6. Its tv_btn reaches OnItemClick, which
                                    // shows the video. showSuccess then calls watchJumpApp, whose
                                    // success raises today_jump_count so the next tap at 6 draws.
                                    videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_REWARD_VIDEO_CODE_ID", new IVideoCallback() {
                                        @Override
                                        public void showSuccess() {
                                            mPresenter.watchJumpApp();
                                        }

                                        @Override
                                        public void loadError() {
                                            dialog.setDialog(new NetErrorDialog(mContext));
                                            dialog.showDialog();
                                        }
                                    });
                                    dialog.setDialog(new GetJumpCountDialog(mContext));
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("get_jump_count", 6);
                                    dialog.setArguments(bundle);
                                    dialog.setOnItemClickListener((OnItemClickListener) mContext);
                                    dialog.showDialog();
                                }

                            }
                        } else {
                            rotateAnimation.setDuration(16 * 1000);
                            dialog.setDialog(new LuckyWheelUseUpDialog(mContext));
                            dialog.setOnItemClickListener((OnItemClickListener) mContext);
                            dialog.showDialog();
                        }
                    }
                }, 1000);
                break;
            case R.id.tv_step_exchange_step:
                // Opens MainActivity on the home page and keeps this screen on the back stack,
                // unlike the group case below, which finishes.
                Intent intent0 = new Intent(mContext, MainActivity.class);
                intent0.putExtra("showPage", "home");
                startActivity(intent0);
                break;
            case R.id.tv_share_acquire_times:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "group");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * position is the id of the tapped view in the current dialog, and bundle carries that
     * dialog's extras, such as share_type or get_jump_count.
     */
    @Override
    public void OnItemClick(int position, View v, Bundle bundle) {
        switch (position) {
            case R.id.btn_lucky_wheel_clock_in:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "clockin");
                startActivity(intent);
                break;
            case R.id.btn_lucky_wheel_back_home:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("showPage", "home");
                startActivity(intent2);
                break;
            case R.id.btn_reward_up:
                // With AppConfig.isAndroidReview set, the video is skipped and the coin bonus
                // chain starts straight from getTimeStamp. Otherwise the video loaded in
                // requestToDrawSuccess is shown.
                if (AppConfig.isAndroidReview) {
                    mPresenter.getTimeStamp();
                }else {
                    videoAdvertisementUtils.showToutiaoRewardVideo(this);
                }
                break;
            case R.id.btn_invite:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // Share content comes from the stored login data, and each list must be non-empty
                // for the random picks below.
                LoginBean.DataBean.ShareInfoBean share_info = UserInfoUtils.getLoginData().getShare_info();
                String jump_url = share_info.getJump_url();
                List<String> title_list = share_info.getTitle_list();
                List<String> img_list = share_info.getImg_list();
                List<String> desc_list = share_info.getDesc_list();
                int share_type = bundle.getInt("share_type");
                WxShareUtil instance = WxShareUtil.getInstance();
                switch (share_type) {
                    // Types 1 and 2 share the link with last argument 0, and type 3 shares it with
                    // 1. Types 4 and 5 first ask the presenter for a QR image, which returns in
                    // makeAqrcode as type 1 or 2.
                    case 2:
                    case 1:
                        String title = title_list.get((int) (Math.random() * title_list.size()));
                        String desc = desc_list.get((int) (Math.random() * desc_list.size()));
                        String img_url = img_list.get((int) (Math.random() * img_list.size()));
                        instance.shareUrlToWx(jump_url, title, desc, img_url, 0);
                        break;
                    case 3:
                        title = title_list.get((int) (Math.random() * title_list.size()));
                        desc = desc_list.get((int) (Math.random() * desc_list.size()));
                        img_url = img_list.get((int) (Math.random() * img_list.size()));
                        instance.shareUrlToWx(jump_url, title, desc, img_url, 1);
                        break;
                    case 4:
                        mPresenter.makeAqrcode(1, jump_url, title_list, img_list, desc_list);
                        break;
                    case 5:
                        mPresenter.makeAqrcode(2, jump_url, title_list, img_list, desc_list);//二维码 面对面
                        break;
                }
                break;
            case R.id.tv_invite_close:
                // Closing the invite dialog clears the pending-share flag that the tv_btn case
                // sets.
                if (shareEarnTimes == 1)
                    shareEarnTimes = 0;
                break;
            case R.id.tv_to_look:
                jumpToActivity(ExchangeActivity.class);
                finish();
                break;
            case R.id.tv_btn:
                // get_jump_count 4 opens the invite dialog and marks a share as pending; 6 shows
                // the reward video loaded in onClick.
                int get_jump_count = bundle.getInt("get_jump_count");
                if (get_jump_count == 4) {//分享
                    dialog.setDialog(new InviteFriendDialog(mContext));
                    dialog.setOnItemClickListener(this);
                    shareEarnTimes = 1;
                    dialog.showDialog();
                } else if (get_jump_count == 6) {//观看
                    videoAdvertisementUtils.showToutiaoRewardVideo(this);
                }
                break;
        }
    }

    @Override
    public void shareJumpAppSuccess() {
        // The first chain picks its toast from the count before the increment and leaves a count
        // of 2 or more unchanged. The second chain then labels the button from the updated count;
        // for example, 0 becomes 1 and shows the six-draw video prompt.
        if (today_jump_count == 0) {
            ToastUtils.show("分享成功,获得4次抽奖机会");
            today_jump_count++;
        } else if (today_jump_count == 1) {
            ToastUtils.show("分享成功,获得6次抽奖机会");
            today_jump_count++;
        } else if (today_jump_count >= 2) {
            ToastUtils.show("分享成功,今日获取抽奖次数已达上限");
        }
        if (today_jump_count == 0) {
            tvShareAcquireTimes.setText("分享赚次数");
        } else if (today_jump_count == 1) {
            tvShareAcquireTimes.setText("看视频再抽六次");
        } else if (today_jump_count >= 2) {
            tvShareAcquireTimes.setText("每日任务领动力币");
        }
    }

    @Override
    public void watchJumpAppSuccess() {
        // Only the first watch of the day is counted, and later successes just report the daily
        // limit. Either way the button label ends on the daily-task text.
        if (today_jump_count == 0) {
            if (!AppConfig.isAndroidReview) {
                ToastUtils.show("观看成功,获得6次抽奖机会");
            }
            today_jump_count++;
        } else if (today_jump_count >= 1) {
            if (!AppConfig.isAndroidReview) {
                ToastUtils.show("观看成功,今日获取抽奖次数已达上限");
            }else {
                ToastUtils.show("今日获取抽奖次数已达上限");
            }
        }
        tvShareAcquireTimes.setText("每日任务领动力币");
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean data) {
        int timeStamp = data.getTimeStamp();
        // The sign is the MD5 of user id, a fixed string, the timestamp from getTimeStamp and the
        // access token, joined in that order. Changing the order or any part changes the sign sent
        // with drawVideo.
        String sign = MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token());
        mPresenter.drawVideo(timeStamp, sign);
    }

    @Override
    public void drawVideoSuccess(DrawVideoBean.DataBean data) {
        // draw_power_coin is the amount won and goes into the dialog; power_coin is the new total
        // and drives the balance update.
        int draw_power_coin = data.getDraw_power_coin();
        double power_coin = data.getPower_coin();
        tv_title.startAdd(5, localPowerCoin, power_coin);
        UserInfoUtils.getLoginData().setPower_coin(power_coin);
        localPowerCoin = power_coin;
        dialog.setDialog(new WheelPowercoinDialog(this));
        Bundle bundle = new Bundle();
        bundle.putString("luck_value", String.valueOf(draw_power_coin));
        bundle.putInt("type", 2);
        dialog.setArguments(bundle);
        dialog.showDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEventBus(WeChatShareEvent weChatShareEvent) {
        // A successful share clears the pending-share flag.
        if (weChatShareEvent.getIsShareSuccess()) {
            if (shareEarnTimes == 1) {
                shareEarnTimes = 0;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If a share was pending, checks 200 ms later whether the activity has resumed and clears
        // the flag if it has not.
        if (shareEarnTimes == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        shareEarnTimes = 0;
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the pending-share flag.
        shareEarnTimes = 0;
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        // Drops queued ticker messages so mHandler stops re-posting once the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
        super.onDestroy();
    }

    /**
     * 1 while a share started from the tv_btn case is pending, 0 otherwise.
     */
    private int shareEarnTimes = 0;
    /**
     * Index of the next winner the ticker shows.
     */
    private int auto_circulation = 0;
    /**
     * Winners copied from the last disk response that had any.
     */
    private List<DiskBean.DataBean.RedListBean> red_list;

    // Cycles through red_list every 6 seconds, wrapping back to the first entry
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // With three winners, indices 0 and 1 take this branch and advance. Index 2 equals
                // size - 1, so it takes the next branch and wraps to 0. Each step is posted again
                // 6 s later.
                if (auto_circulation < red_list.size() - 1) {
                    // The winner's name is followed by prize text wrapped in a font tag built from
                    // the red_font color value.
                    tvFliper.setText(Html.fromHtml(red_list.get(auto_circulation).getName() + "刚刚抽到<font color='" + getResources().getColor(R.color.red_font) + "'>现金红包</font>"));
                    ImageLoaderManager.loadCircleImage(mContext, red_list.get(auto_circulation).getFace_url(), ivFliper);
                    auto_circulation++;
                    mHandler.sendEmptyMessageDelayed(0, 6000);
                } else if (auto_circulation == red_list.size() - 1) {
                    tvFliper.setText(Html.fromHtml(red_list.get(red_list.size()-1).getName() + "刚刚抽到<font color='" + getResources().getColor(R.color.red_font) + "'>现金红包</font>"));
                    ImageLoaderManager.loadCircleImage(mContext, red_list.get(red_list.size()-1).getFace_url(), ivFliper);

                    auto_circulation = 0;
                    mHandler.sendEmptyMessageDelayed(0, 6000);
                }
            }
            super.handleMessage(msg);
        }
    };
}
