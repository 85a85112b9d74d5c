/*
 * Shows the step-count clock-in challenge screen as three panels: the upcoming day that is open
 * for sign-up, the day in progress and the finished day, plus a row of three featured users, all
 * filled from one presenter response. init asks the presenter for that response when the user is
 * logged in, and requestClockListSuccess renders it, restarts a one-second Handler countdown and
 * may open tip dialogs. Sign-up goes through getTimeStamp and then getTimeStampSuccess, which
 * signs the request, calls toEntry and, on failure, offers a reward video or a coin-shortfall
 * dialog. Dialog buttons return through OnItemClick, which routes to sharing, other activities or
 * a show-off image. When storage permission must be requested first, pendingShowoffDate holds the
 * day until onRequestPermissionsResult.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockInBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.MakeShowOffBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.presenter.ClockListPresenter;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.EarnPowerCoinActivity;
import com.ww.bubuzheng.ui.activity.ExchangeActivity;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BaseFragment;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.widget.NetErrorDialog;
import com.ww.bubuzheng.ui.widget.StopDragSeekbar;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.clockdialog.ClockCommonDialog;
import com.ww.bubuzheng.ui.widget.clockdialog.ClockFlauntDialog;
import com.ww.bubuzheng.ui.widget.clockdialog.ClockInSuccessDialog;
import com.ww.bubuzheng.ui.widget.commondialog.ClockListCommonDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.SignUpDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.FileUtil;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.TimeUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.Utils;
import com.ww.bubuzheng.utils.WxShareUtil;

import java.util.List;

/**
 * Serves as the view that ClockListPresenter reports to, and as the click listener for every
 * dialog it shows through the shared CreateDialog wrapper, so dialog buttons come back to
 * OnItemClick.
 */
public class ClockListFragment extends BaseFragment<ClockListView, ClockListPresenter> implements ClockListView, OnItemClickListener {

    /**
     * One wrapper is reused for every dialog here. Each use calls setDialog first, then
     * setArguments and showDialog, so arguments and listeners always apply to the dialog most
     * recently set.
     */
    private CreateDialog dialog;

    @BindView(R.id.tv_baoming_title)
    TextView tvBaomingTitle;
    @BindView(R.id.tv_baoming_money)
    TextView tvBaomingMoney;
    @BindView(R.id.tv_baoming_people)
    TextView tvBaomingPeople;
    @BindView(R.id.tv_baoming_bushu)
    TextView tvBaomingBushu;

    @BindView(R.id.custom_count_down)
    LinearLayout customCountDownView;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.btn_baoming)
    Button btnBaoming;

    @BindView(R.id.tv_jinxing_title)
    TextView tvJinxingTitle;
    @BindView(R.id.tv_jinxing_people)
    TextView tvJinxingPeople;
    @BindView(R.id.tv_jinxing_estimate)
    TextView tvJinxingEstimate;
    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;
    @BindView(R.id.tv_total_redpackage)
    TextView tvTotalRedpackage;
    @BindView(R.id.tv_processing_join_activity)
    TextView tvProcessingJoinActivity;

    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;
    @BindView(R.id.tv_end_total_money)
    TextView tvEndTotalMoney;
    @BindView(R.id.tv_end_people)
    TextView tvEndPeople;
    @BindView(R.id.tv_end_join_activity)
    TextView tvEndJoinActivity;

    @BindView(R.id.ll_daren)
    LinearLayout llDaren;
    @BindView(R.id.iv_zaoqi_img)
    ImageView ivZaoqiImg;
    @BindView(R.id.iv_zaoqi_vip)
    ImageView ivZaoqiVip;
    @BindView(R.id.tv_zaoqi_name)
    TextView tvZaoqiName;
    @BindView(R.id.tv_zaoqi_content)
    TextView tvZaoqiContent;
    @BindView(R.id.iv_xinyun_img)
    ImageView ivXinyunImg;
    @BindView(R.id.iv_xinyun_vip)
    ImageView ivXinyunVip;
    @BindView(R.id.tv_xinyun_name)
    TextView tvXinyunName;
    @BindView(R.id.tv_xinyun_content)
    TextView tvXinyunContent;
    @BindView(R.id.iv_jiankang_img)
    ImageView ivJiankangImg;
    @BindView(R.id.iv_jiankang_vip)
    ImageView ivJiankangVip;
    @BindView(R.id.tv_jiankang_name)
    TextView tvJiankangName;
    @BindView(R.id.tv_jiankang_content)
    TextView tvJiankangContent;

    /**
     * Seconds left on the sign-up countdown. Each list load resets it from the server, and each
     * Handler tick lowers it by one until it reaches zero.
     */
    private int baomingCutDownSeconds;
    /**
     * The clock dates of the in-progress and finished days, kept from the latest list load. The
     * tip-dialog button and the flaunt button use them to build the show-off image for the right
     * day.
     */
    private String processingClockDate;
    private String endClockDate;
    /**
     * Holds whichever clock date was chosen while the storage permission request is pending, so
     * the permission result knows which day's image to make.
     */
    private String pendingShowoffDate;


    private UnifiedBannerView bannerView;
    private VideoAdUtils videoAdvertisementUtils;

    /**
     * Created in init and passed to the video loader on every sign-up attempt.
     */
    private TTAdNative mTTAdNative;

    @BindView(R.id.rl_processing_line)
    RelativeLayout rlProcessingLine;
    @BindView(R.id.sds_processing)
    StopDragSeekbar sdsProcessing;
    @BindView(R.id.tv_seekbar_thumb)
    TextView tv_seekbar_thumb;


    /**
     * Matched in onRequestPermissionsResult to recognise the storage request made from
     * OnItemClick.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock_list;
    }

    @Override
    protected Object requestData() {
        return "";
    }

    @Override
    protected void init() {
        // The dialog wrapper, ad client and video helper are created before the list request, so
        // presenter callbacks and clicks find them ready.
        dialog = new CreateDialog(getActivity());
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        videoAdvertisementUtils = new VideoAdUtils(mContext);
        // Logged-out users get no request, so the panels keep their layout defaults until
        // updateDataClockList is called.
        if (UserInfoUtils.isLogin()) {
            mPresenter.requestClockList();
        }
    }


    @Override
    protected ClockListPresenter createPresenter() {
        // The presenter is given the host activity cast to BaseActivity, so this fragment must be
        // hosted by a BaseActivity subclass.
        return new ClockListPresenter((BaseActivity) getActivity());
    }

    @Override
    public void requestClockListSuccess(ClockInBean.DataBean data) {
        // The response is read in a fixed order: the sign-up day, the in-progress day, the
        // finished day, then the background image and the featured users.
        ClockInBean.DataBean.UnStartDataBean unStartData = data.getUnStartData();
        String date = unStartData.getDate();
        String weekStr = unStartData.getWeekStr();
        int step = unStartData.getStep();
        double money = unStartData.getMoney();
        int people = unStartData.getPeople();
        double redRatio = unStartData.getRedRatio();
        // The red-packet ratio is persisted as a string under the key "redRatio" on every load.
        SpUtils.saveString("redRatio", String.valueOf(redRatio));
        baomingCutDownSeconds = unStartData.getCutDownSeconds();
        int status = unStartData.getStatus();
        final double baomingNeedPowerCoin = unStartData.getNeedPowerCoin();
        tvBaomingTitle.setText("【" + date + "/" + weekStr + "】" + step + "步打卡活动");
        tvBaomingMoney.setText(getString(R.string.money_symbol) + money);
        tvBaomingBushu.setText(Html.fromHtml("达成<font color='#66E4EF'>" + step + "</font>步即可平分红包"));
        // Shows the packet formula with live numbers. For example, 200 people and a ratio of 0.5
        // render as "(200) *0.5".
        tvBaomingPeople.setText(Html.fromHtml("红包=报名人数 (<font color='#66E4EF'>" + people + "</font>) *" + redRatio));
        // Restarts the countdown from the freshly loaded seconds. Any earlier tick chain is
        // cleared first.
        setCountDownTime();
        // Status 0 means not signed up, so the button is blue and clickable. Status 1 means
        // already signed up, so it is orange and not clickable. Any other value leaves the button
        // as it was.
        if (status == 0) {
            btnBaoming.setBackground(getResources().getDrawable(R.drawable.blue_button));
            btnBaoming.setText("报名");
            btnBaoming.setClickable(true);
            btnBaoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 marks a normal sign-up. The needed coin amount is captured so the
                    // failure dialog in getTimeStampSuccess can show the shortfall.
                    mPresenter.getTimeStamp(0, baomingNeedPowerCoin);
                }
            });
        } else if (status == 1) {
            btnBaoming.setBackground(getResources().getDrawable(R.drawable.orange_button));
            btnBaoming.setText("已报名");
            btnBaoming.setClickable(false);
        }

        ClockInBean.DataBean.ProcessingDataBean processingData = data.getProcessingData();
        String date1 = processingData.getDate();
        String weekStr1 = processingData.getWeekStr();
        int step1 = processingData.getStep();
        processingClockDate = processingData.getClockDate();
        int people1 = processingData.getPeople();
        int total_people = processingData.getTotal_people();
        double money1 = processingData.getMoney();
        double total_money = processingData.getTotal_money();
        int status1 = processingData.getStatus();
        tvJinxingTitle.setText("【" + date1 + "/" + weekStr1 + "】" + step1 + "步打卡活动");
        tvJinxingPeople.setText(String.valueOf(people1));
        tvJinxingEstimate.setText(money1 + "元");
        tvJoinPeople.setText(String.valueOf(total_people));
        tvTotalRedpackage.setText(String.valueOf(total_money));

        // Status 0 (not joined) shows a plain line. Status 1 (joined) shows the seekbar, with its
        // maximum set to the step target and a label that follows the thumb.
        if (status1 == 0) {
            rlProcessingLine.setVisibility(View.VISIBLE);
            sdsProcessing.setVisibility(View.GONE);
            tv_seekbar_thumb.setVisibility(View.GONE);
            tvProcessingJoinActivity.setText("您未参加此活动");
        } else if (status1 == 1) {
            rlProcessingLine.setVisibility(View.GONE);
            sdsProcessing.setVisibility(View.VISIBLE);
            tv_seekbar_thumb.setVisibility(View.VISIBLE);
            sdsProcessing.setMax(step1);
            // The user's synced step count is stored as a string in the login data and is parsed
            // as an integer for both the comparison and the progress.
            final String sync_num = UserInfoUtils.getLoginData().getSync_num();

            // When synced steps meet or pass the target, the bar is pinned full and the label
            // reads success, whatever the surplus.
            if (Integer.parseInt(sync_num) >= step1) {
                tvProcessingJoinActivity.setText("打卡完成！明天凌晨0点分红自动到账");
                sdsProcessing.setProgress(step1);
                tv_seekbar_thumb.setText("成功");

                // With percent at 1 and step1 divided by itself, ratio is 1, so the label sits at
                // the far end of the usable track.
                float percent = 1.0f;
                int totalwidth = sdsProcessing.getWidth();
                float ratio = percent / ((float) step1 / (float) step1);
                // The usable track is the bar width minus 52dp, converted to pixels for this
                // screen.
                int cu_width = totalwidth - Utils.dp2px(mContext, 52);
                float distance = ratio * cu_width;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_seekbar_thumb.getLayoutParams();
                layoutParams.leftMargin = (int) distance;
                tv_seekbar_thumb.setLayoutParams(layoutParams);

            } else {
                tvProcessingJoinActivity.setText("今晚24点前在【步步挣】首页获取微信步数");

                sdsProcessing.setProgress(Integer.parseInt(sync_num));
                tv_seekbar_thumb.setText(sync_num);

                //百分比
                float percent = Integer.parseInt(sync_num) / (float) step1;
                int totalwidth = sdsProcessing.getWidth();
                int cu_width = totalwidth - Utils.dp2px(mContext, 52);
                float distance = percent * cu_width;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_seekbar_thumb.getLayoutParams();
                layoutParams.leftMargin = (int) distance;
                tv_seekbar_thumb.setLayoutParams(layoutParams);
            }
        }

        // Only when is_tip is set does tip_type 1 to 5 pick one of five messages, each shown in a
        // ClockCommonDialog. The type goes into the bundle so the dialog's button, handled under
        // btn_clock_tolook in OnItemClick, knows which action to run. Any other type shows
        // nothing.
        boolean is_tip = processingData.isIs_tip();
        int total_clock_num = processingData.getTotal_clock_num();
        int tip_type = processingData.getTip_type();
        if (is_tip && tip_type == 1) {
            dialog.setDialog(new ClockCommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("content", "24点自动分红包,已累计打卡(" + total_clock_num + ")天,向朋友炫耀,会获得额外奖励红包");
            bundle.putInt("tip_type", 1);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else if (is_tip && tip_type == 2) {
            dialog.setDialog(new ClockCommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("content", "24点红包自动到账!\n幸运转盘每天100%中现金红包");
            bundle.putInt("tip_type", 2);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else if (is_tip && tip_type == 3) {
            dialog.setDialog(new ClockCommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("content", "今晚24点自动瓜分打卡红包!\n动力币兑换商品，每天返￥1红包");
            bundle.putInt("tip_type", 3);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else if (is_tip && tip_type == 4) {
            dialog.setDialog(new ClockCommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("content", "今晚24点分红包!\n走路赚大红包,￥2变￥4!");
            bundle.putInt("tip_type", 4);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else if (is_tip && tip_type == 5) {
            dialog.setDialog(new ClockCommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("content", "今晚24点自动瓜分打卡红包!\n去参加7天挑战赛抢￥1000现金，第一名奖￥200");
            bundle.putInt("tip_type", 5);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        }
        // The finished day's panel: the total pot, the participant count and a result line.
        ClockInBean.DataBean.EndDataBean endData = data.getEndData();
        String date2 = endData.getDate();
        String weekStr2 = endData.getWeekStr();
        String step2 = endData.getStep();
        endClockDate = endData.getClockDate();
        int people2 = endData.getPeople();
        double money2 = endData.getMoney();
        double win_money = endData.getWin_money();
        endData.getInvite_reward();
        int status2 = endData.getStatus();
        tvEndTitle.setText("【" + date2 + "/" + weekStr2 + "】" + step2 + "步打卡活动");
        tvEndTotalMoney.setText(money2 + "元");
        tvEndPeople.setText(people2 + "位");
        // Status 0 means not joined, 1 means steps missed, and 2 means won with the payout already
        // credited. Other values leave the previous text.
        switch (status2) {
            case 0:
                tvEndJoinActivity.setText("您未参加此活动");
                break;
            case 1:
                tvEndJoinActivity.setText("步数未达标，没分到钱！");
                break;
            case 2:
                tvEndJoinActivity.setText("挑战成功，红包已到余额");
                break;
        }

        // When the server asks, a flaunt dialog shows the amount won. Its flaunt button is handled
        // in OnItemClick and builds the show-off image for endClockDate.
        if (endData.isIs_tip()) {
            dialog.setDialog(new ClockFlauntDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("money", String.valueOf(win_money));
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        }

        String top_bg_url = data.getTop_bg_url();
        // The parent clock-in fragment is found by the tag "ORDER" in the activity's fragment
        // manager, so the top banner can take this list's background URL.
        final ClockInFragment clockInFragment = (ClockInFragment) getActivity().getSupportFragmentManager().findFragmentByTag("ORDER");
        clockInFragment.changeTopBanner(top_bg_url, 0);
        List<ClockInBean.DataBean.StartListBean> startList = data.getStartList();
        // The featured row appears only when exactly three entries arrive. Entries 0, 1 and 2 fill
        // the three fixed slots in order, and any other count hides the row.
        if (startList != null && startList.size() == 3) {
            llDaren.setVisibility(View.VISIBLE);
            ClockInBean.DataBean.StartListBean startListBean = startList.get(0);
            ImageLoaderManager.loadCircleImage(mContext, startListBean.getFace_url(), ivZaoqiImg);
            if (startListBean.isIs_vip()) {
                ivZaoqiVip.setVisibility(View.VISIBLE);
            } else {
                ivZaoqiVip.setVisibility(View.GONE);
            }
            tvZaoqiName.setText(startListBean.getUser_name());
            tvZaoqiContent.setText(startListBean.getDesc());

            ClockInBean.DataBean.StartListBean startListBean1 = startList.get(1);
            ImageLoaderManager.loadCircleImage(mContext, startListBean1.getFace_url(), ivXinyunImg);
            if (startListBean1.isIs_vip()) {
                ivXinyunVip.setVisibility(View.VISIBLE);
            } else {
                ivXinyunVip.setVisibility(View.GONE);
            }
            tvXinyunName.setText(startListBean1.getUser_name());
            tvXinyunContent.setText(startListBean1.getDesc());

            ClockInBean.DataBean.StartListBean startListBean2 = startList.get(2);
            ImageLoaderManager.loadCircleImage(mContext, startListBean2.getFace_url(), ivJiankangImg);
            if (startListBean2.isIs_vip()) {
                ivJiankangVip.setVisibility(View.VISIBLE);
            } else {
                ivJiankangVip.setVisibility(View.GONE);
            }
            tvJiankangName.setText(startListBean2.getUser_name());
            tvJiankangContent.setText(startListBean2.getDesc());

        } else {
            llDaren.setVisibility(View.GONE);
        }
    }

    @Override
    public void makeShowoffSuccess(MakeShowOffBean.DataBean data) {
        // Downloads the show-off image as a bitmap with Glide and saves it through FileUtil. The
        // file name is the bitmap's toString plus ".JPEG", and a toast reports whether the save
        // succeeded.
        String img_url = data.getImg_url();
        Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                boolean result = FileUtil.saveBitmap(mContext, resource, resource.toString() + ".JPEG");
                if (result) {
                    ToastUtils.show("成功保存到手机相册，分享给朋友");
                } else {
                    ToastUtils.show("保存失败");
                }
            }
        });
    }

    /**
     * 二维码继续分享：type为1是分享图片到微信 type为2是当面邀请
     */
    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean dataBean, final int type, String url, final List<String> title_list, List<String> img_list, final List<String> desc_list) {
        // Type 1 downloads the QR image and shares it as a picture with a random title and
        // description. Type 2 opens the face-to-face invite screen with the image URL.
        final WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = dataBean.getImg_url();
        if (type == 1) {
            Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // (int)(Math.random() * size) picks an index from 0 to size − 1. A list of
                    // three yields 0, 1 or 2.
                    wxShareUtil.shareImageToWx(resource, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), 1);
                }
            });
        } else if (type == 2) {
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int type, double baomingNeedPowerCoin) {
        // The timestamp comes from the server. The signature is the MD5 of the user id, a fixed
        // salt string, this timestamp and the login access token, concatenated in that order.
        int timeStamp = dataBean.getTimeStamp();
        String s = MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token());
        final ClockListCommonDialog clockListCommonDialog = new ClockListCommonDialog(mContext);
        // A reward video is loaded on every attempt, before the entry result is known, so it is
        // ready if the failure dialog offers it. When the video callback reports success,
        // getTimeStamp(1, 0.0) fetches a new timestamp and re-enters this method with type 1, and
        // the offer dialog closes.
        videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_TOUTIAO_REWARD_CODE_ID", new IVideoCallback() {
            @Override
            public void showSuccess() {
                mPresenter.getTimeStamp(1, 0.0);
                if (clockListCommonDialog != null) {
                    clockListCommonDialog.dismiss();
                }
            }

            @Override
            public void loadError() {
                dialog.setDialog(new NetErrorDialog(mContext));
                dialog.showDialog();
            }
        });
        // Submits the sign-up with the same timestamp that was signed, together with the type. The
        // result arrives in one of the two callbacks below.
        mPresenter.toEntry(timeStamp, s, type, new IBaseModel<LoginBean.DataBean>() {
            @Override
            public void success(LoginBean.DataBean data) {
                // On success, the new power-coin balance is written into the cached login data, a
                // success dialog opens, and the list reloads so the sign-up button shows as
                // registered.
                double power_coin = data.getPower_coin();
                UserInfoUtils.getLoginData().setPower_coin(power_coin);
                dialog.setDialog(new ClockInSuccessDialog(mContext));
                dialog.setOnItemClickListener(ClockListFragment.this);
                dialog.showDialog();
                ClockListFragment.this.updateDataClockList();
            }

            @Override
            public void error() {
                // On failure, a user with more than zero synced steps is offered a video to sign
                // up. A user with zero steps gets the shortfall dialog, which can jump to the home
                // page or the coin-earning screen.
                if (Integer.parseInt(UserInfoUtils.getLoginData().getSync_num()) > 0) {
                    dialog.setDialog(clockListCommonDialog);
                    dialog.setOnItemClickListener(ClockListFragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("common_title", "报名失败");
                    bundle.putString("common_content", "动力币不足，看完视频回来即可报名成功");
                    bundle.putString("common_button", "看视频报名");
                    bundle.putInt("view_height", 0);
                    dialog.setArguments(bundle);
                    dialog.showDialog();
                } else {
                    SignUpDialog clockFailDialog = new SignUpDialog(mContext, R.style.custom_dialog, new SignUpDialog.OnCloseListener() {
                        @Override
                        public void onCloseListener(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new SignUpDialog.OnExchangeListener() {
                        @Override
                        public void onExchangeListener(Dialog dialog) {
                            ((MainActivity) getActivity()).jumpHomePage();
                        }
                    }, new SignUpDialog.OnGetStepListener() {
                        @Override
                        public void onGetStepListener(Dialog dialog) {
                            Intent intent = new Intent(mContext, EarnPowerCoinActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                    clockFailDialog.show();
                    // The content is set after show(). For example, needing 10.0 coins with 7.5
                    // held shows a shortfall of 2.5 and (int)(2.5 × 100) = 250 steps, so each coin
                    // is counted as 100 steps.
                    clockFailDialog.setContent("报名需" + baomingNeedPowerCoin + "动力币", "还差" + Utils.format2Decimal(baomingNeedPowerCoin - UserInfoUtils.getLoginData().getPower_coin()) + "动力币，需要" + (int) ((baomingNeedPowerCoin - UserInfoUtils.getLoginData().getPower_coin()) * 100) + "步兑换。");
                }
            }
        });
    }

    /**
     * Reloads the whole list. It is skipped while the presenter is still null, and otherwise
     * re-renders all panels and restarts the countdown.
     */
    public void updateDataClockList() {
        if (mPresenter != null) {
            mPresenter.requestClockList();
        }
    }


    /**
     * Dispatches on the clicked view's id. cacheData carries the dialog's bundle, which holds
     * share_type for invite icons and tip_type for the tip button.
     */
    @Override
    public void OnItemClick(int position, View view, Bundle cacheData) {

        switch (view.getId()) {
            case R.id.tv_clock_btn:
                // Plays the reward video loaded in getTimeStampSuccess. Its success callback then
                // retries the sign-up with type 1.
                videoAdvertisementUtils.showToutiaoRewardVideo(getActivity());
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:

                LoginBean.DataBean.ShareInfoBean share_info = UserInfoUtils.getLoginData().getShare_info();
                String jump_url = share_info.getJump_url();
                List<String> title_list = share_info.getTitle_list();
                List<String> img_list = share_info.getImg_list();
                List<String> desc_list = share_info.getDesc_list();
                // Share types 1 and 2 share the link with the last argument 0, and type 3 with the
                // last argument 1. Type 4 builds a QR image for sharing, and type 5 builds one for
                // face-to-face invites. Other values do nothing.
                int share_type = cacheData.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                switch (share_type) {
                    case 1:
                    case 2:
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), 0);
                        break;
                    case 3:
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), 1);
                        break;
                    case 4:
                        ((ClockListPresenter) mPresenter).makeAqrcode(1, jump_url, title_list, img_list, desc_list);
                        break;
                    case 5:
                        ((ClockListPresenter) mPresenter).makeAqrcode(2, jump_url, title_list, img_list, desc_list);
                        break;
                }

                break;
            case R.id.btn_clock_in_invite:

                // VIP users go to the lucky wheel, and everyone else goes to the VIP privilege
                // page.
                boolean vipUser = UserInfoUtils.isVipUser();
                if (vipUser) {
                    Intent intent = new Intent(mContext, LuckyWheelActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, VipPrivilegeActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.btn_clock_tolook:
                // The tip type set in requestClockListSuccess selects the action. Type 1 makes the
                // show-off image for the in-progress day, 2 opens the wheel, 3 opens exchange, 4
                // opens the red-packet list, and 5 opens the challenge.
                int tip_type = cacheData.getInt("tip_type");
                switch (tip_type) {
                    case 1:
                        //读写权限
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            // The date is saved before asking, and return skips makeShowoff. The
                            // image is made later in onRequestPermissionsResult if permission is
                            // granted.
                            pendingShowoffDate = processingClockDate;
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
                            return;
                        }
                        mPresenter.makeShowoff(processingClockDate);
                        break;
                    case 2:
                        startActivity(new Intent(mContext, LuckyWheelActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, ExchangeActivity.class));
                        break;
                    case 4:
                        // The jump to the red-packet list happens only when the login data's
                        // match-show flag is set. Otherwise the button does nothing.
                        boolean is_match_show = UserInfoUtils.getLoginData().isIs_match_show();
                        if (is_match_show) {
                            //跳转到红包列表
                            ClockInFragment clockInFragment = (ClockInFragment) getActivity().getSupportFragmentManager().findFragmentByTag("ORDER");
                            clockInFragment.jumpToHongBaoList();
                        }
                        break;
                    case 5:
                        startActivity(new Intent(mContext, ChallengeCompetitionActivity.class));
                        break;
                }
                break;
            case R.id.btn_flaunt:
                // The same permission detour as tip type 1, but for the finished day's date from
                // the flaunt dialog.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    pendingShowoffDate = endClockDate;
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
                    return;
                }
                mPresenter.makeShowoff(endClockDate);
                break;
        }
    }

    public void setCountDownTime() {
        // Clearing pending messages first keeps a single tick chain alive, even when the list
        // reloads mid-countdown. The first tick then runs at once.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Left-pads a numeric string to two digits, so "5" becomes "05" and "12" stays "12". It
     * expects an integer string because it goes through Integer.parseInt.
     */
    public String showTimeFormat(String time) {
        int value = Integer.parseInt(time);
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }

    /**
     * Each what-0 message draws hours, minutes and seconds from baomingCutDownSeconds, then lowers
     * the count and posts itself again one second later. At 1, the tick draws 1 and schedules
     * again. The next tick draws 0 and stops.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://倒计时
                    String hours = TimeUtils.getHours(baomingCutDownSeconds);
                    String mins = TimeUtils.getMins(baomingCutDownSeconds);
                    String seconds = TimeUtils.getSeconds(baomingCutDownSeconds);
                    tvHour.setText(showTimeFormat(hours));
                    tvMinute.setText(showTimeFormat(mins));
                    tvSecond.setText(showTimeFormat(seconds));
                    if (baomingCutDownSeconds != 0) {
                        baomingCutDownSeconds--;
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a single permission is requested, so the first grant result decides the outcome. If
        // granted, the image is built for the date stored before the request.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获取权限后执行的操作
                mPresenter.makeShowoff(pendingShowoffDate);
            } else {
                ToastUtils.show("权限被拒绝,保存失败");
            }

        }


    }

    @Override
    public void onDestroyView() {
        // Stops the countdown chain, so no tick writes to views after they are destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
