/*
 * Shows a step-count poster built from server data and lets the user switch between two days,
 * cycle poster styles, save the composed poster to the gallery, or fetch step data through a
 * WeChat mini program. Each click handler set in initListener ends, once its guard passes, in a
 * presenter call (getSports, makeSports or launchWxMiniProgram). The presenter answers through the
 * ExercisePosterView callbacks, which fill the views or download the saved image. The fields
 * img_id, is_yes and next_img_id carry state between requests: getSportsSuccess overwrites img_id
 * and next_img_id from each response, and only the day button flips is_yes. The activity is
 * registered on the default EventBus from onCreate to onDestroy, so the mini program's result can
 * trigger a reload.
 */
package com.ww.bubuzheng.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GetSportsBean;
import com.ww.bubuzheng.bean.MakeSportsBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatMiniProgramEvent;
import com.ww.bubuzheng.presenter.ExercisePosterPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.utils.FileUtil;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExercisePosterActivity extends BaseActivity<ExercisePosterView, ExercisePosterPresenter> implements ExercisePosterView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_user_img)
    ImageView ivUserImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.iv_poster_bg)
    ImageView iv_poster_bg;
    @BindView(R.id.iv_download_img)
    ImageView ivDownloadImg;
    @BindView(R.id.tv_yesterday_poster)
    TextView tvYesterdayPoster;
    @BindView(R.id.tv_change_style)
    TextView tvChangeStyle;
    @BindView(R.id.btn_save_poster)
    Button btnSavePoster;
    @BindView(R.id.ll_top_card)
    LinearLayout ll_top_card;
    @BindView(R.id.btn_acquire_wxchat_step)
    Button btn_acquire_wxchat_step;

    /**
     * Poster style id sent with every getSports and makeSports call; initData sets it to 0 and
     * each getSports response replaces it with curr_img_id.
     */
    int img_id;
    /**
     * Day selector sent with each request, moved between 1 and 0 by the day button; while it is 1
     * the button offers today's poster, while it is 0 it offers yesterday's.
     */
    int is_yes;

    private RxPermissions rxPermissions;
    /**
     * Style id the server offers next; it stays 0 until the first response arrives, so
     * style-change taps before then do nothing.
     */
    private int next_img_id;

    @Override
    protected ExercisePosterPresenter createPresenter() {
        return new ExercisePosterPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_exercise_poster;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without this registration
        // WeChatMiniProgramEventBus is never called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        initListener();
    }

    private void initListener() {
        // Flips is_yes and relabels the button before reloading, e.g. from the initial 1 a tap
        // sets 0, the label offers yesterday's poster, and getSports(img_id, 0) runs.
        tvYesterdayPoster.setOnClickListener(v -> {
            if (is_yes == 0) {
                is_yes = 1;
                tvYesterdayPoster.setText("点击查看今日海报");
                mPresenter.getSports(img_id, is_yes);
            } else if (is_yes == 1) {
                is_yes = 0;
                tvYesterdayPoster.setText("点击查看昨日海报");
                mPresenter.getSports(img_id, is_yes);
            }
        });

        // Moves to the server-suggested style but keeps the current day; the response brings a
        // fresh next_img_id, so repeated taps step through the styles one at a time.
        tvChangeStyle.setOnClickListener(v -> {
            if (next_img_id != 0) {
                img_id = next_img_id;
                mPresenter.getSports(img_id, is_yes);
            }
        });

        btnSavePoster.setOnClickListener(v -> {
            // The storage permission is requested before makeSports; the poster URL that comes
            // back through makeSortsSuccess is then downloaded and written to the gallery.
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    mPresenter.makeSports(img_id, is_yes);
                }
            });
        });

        // Tapping the top card has the same effect as the change-style button.
        ll_top_card.setOnClickListener(v -> {
            if (next_img_id != 0) {
                img_id = next_img_id;
                mPresenter.getSports(img_id, is_yes);
            }
        });

        btn_acquire_wxchat_step.setOnClickListener(v -> {
            // Passes the stored user id and sets the shared AppConfig.acquireWechatStep flag to 2;
            // WeChatMiniProgramEventBus sets it back to 0 when the result event arrives.
            mPresenter.launchWxMiniProgram(SpUtils.getString("user_id"));
            AppConfig.acquireWechatStep = 2;
        });
    }

    /**
     * 小程序获取微信运动步数返回的数据
     *
     * @param weChatMiniProgramEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatMiniProgramEventBus(WeChatMiniProgramEvent weChatMiniProgramEvent) {
        String wechat_step = weChatMiniProgramEvent.getWechatStep();
        // Only a non-empty step string triggers a reload with the current style and day; the flag
        // below is reset in both cases.
        if (!wechat_step.isEmpty()) {
            mPresenter.getSports(img_id, is_yes);
        }
        AppConfig.acquireWechatStep = 0;
    }

    private void initData() {
        // Starts with style 0 and is_yes 1, matching the label set next; rxPermissions is built
        // here, before the first fetch, so it exists before any save tap can use it.
        img_id = 0;
        is_yes = 1;
        tvYesterdayPoster.setText("点击查看今日海报");

        rxPermissions = new RxPermissions(this);
        mPresenter.getSports(img_id, is_yes);
    }

    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.my_exercise_record));
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void getSportsSuccess(GetSportsBean.DataBean bean) {
        String img_url = bean.getImg_url();//海报背景图
        String face_url = bean.getFace_url();//用户头像
        String name = bean.getName();//用户姓名
        String date = bean.getDate();//时间
        String step_num = bean.getStep_num();//步数
        String day_num = bean.getDay_num();
        String aqrcode_url = bean.getAqrcode_url();//二维码
        boolean left_button_show = bean.isLeft_button_show();//是否显示昨日数据按钮
        // Keeping both ids lets later taps and saves request this same style and its successor.
        img_id = bean.getCurr_img_id();
        next_img_id = bean.getNext_img_id();

        ImageLoaderManager.loadImage(mContext, img_url, iv_poster_bg);
        ImageLoaderManager.loadImage(mContext, face_url, ivUserImg);
        tvUserName.setText(name);
        tvTime.setText(date);
        // The &nbsp runs push the small unit label away from the number; Html.fromHtml renders the
        // small tags as reduced text.
        tvStep.setText(Html.fromHtml(step_num + "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp<small><small><font>步</font></small></small>"));
        // Unlike the step line, there is no spacing, so the unit follows the number directly.
        tvCalorie.setText(Html.fromHtml(day_num + "<small><small><font>卡</font></small></small>"));

        ImageLoaderManager.loadImage(this, aqrcode_url, ivDownloadImg);
    }

    @Override
    public void makeSortsSuccess(MakeSportsBean.DataBean dataBean) {
        // The server returns an image URL for the composed poster; it is fetched as a Bitmap and
        // saved through FileUtil, and a toast reports whether saving worked.
        String img_url = dataBean.getImg_url();
        Glide.with(this)
                .asBitmap()   //注意必须调用这个!!
                .load(img_url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The file name is the bitmap's toString plus ".JPEG".
                        boolean isSuccess = FileUtil.saveBitmap(mContext, resource, resource.toString() + ".JPEG");
                        if (isSuccess) {
                            ToastUtils.show("成功保存到手机相册，分享给朋友");
                        } else {
                            ToastUtils.show("保存失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
