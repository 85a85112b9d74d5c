/*
 * Runs the seven-day step challenge screen: a ranking list with paged loading, a countdown, the
 * prize-pool digits, the user's own standing, and the sign-up and invite actions. On start, init
 * asks the presenter for the challenge info, and requestSevenInfoSuccess fills every view from
 * that one response. Sign-up runs as a chain of callbacks: tapping the sign-up area plays a reward
 * video, the video's showSuccess asks for a server timestamp, getTimeStampSuccess signs it and
 * calls toApply, and applySuccess reloads the info and shows a confirmation. Invite dialogs send
 * this activity their clicks through OnItemClick, which hands each share choice to WxShareUtil or
 * to the presenter's makeAqrcode, whose result returns in makeAqrcode. The countdown is a chain of
 * one Handler message per second, and onDestroy cancels it.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.ChallengeCompetitionAdapter;
import com.ww.bubuzheng.bean.ApplyBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.SevenInfo;
import com.ww.bubuzheng.bean.SevenUsersBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.presenter.ChallengeCompetitionPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.CustomLoadMoreView;
import com.ww.bubuzheng.ui.widget.NetErrorDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CommonDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonRedDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Package:com.ww.bubuzheng.ui.activity
 * Description：7天挑战赛
 */
public class ChallengeCompetitionActivity extends BaseActivity<ChallengeCompetitionView, ChallengeCompetitionPresenter>
        implements ChallengeCompetitionView, View.OnClickListener, OnItemClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_challenge_home)
    ImageView ivChallengeHome;
    @BindView(R.id.iv_challenge_invite)
    ImageView ivChallengeInvite;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_rankinglist)
    RecyclerView rvRankingList;
    @BindView(R.id.tv_stage_num)
    TextView tvStageNum;
    @BindView(R.id.tv_ten_thousand)
    TextView tvTenThousand;
    @BindView(R.id.tv_thousand)
    TextView tvThousand;
    @BindView(R.id.tv_hundred)
    TextView tvHundred;
    @BindView(R.id.tv_decade)
    TextView tvDecade;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;
    @BindView(R.id.tv_my_info)
    TextView tvMyInfo;
    @BindView(R.id.iv_my_img)
    ImageView ivMyImg;
    @BindView(R.id.tv_my_step_num)
    TextView tvMyStepNum;
    @BindView(R.id.tv_my_invite_people)
    TextView tvMyInvitePeople;
    @BindView(R.id.tv_my_bonus)
    TextView tvMyBonus;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.rl_baoming)
    RelativeLayout rl_baoming;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_baoming)
    TextView tv_baoming;
    @BindView(R.id.tv_intr)
    TextView tvIntr;
    @BindView(R.id.tv_total_reward)
    TextView tvTotalReward;
    @BindView(R.id.anb_native_banner)
    AdvertisementNativeBanner anb_native_banner;

    /**
     * One dialog host is reused for every popup. Each use swaps in new content with setDialog,
     * then sets arguments and the listener, and then calls showDialog.
     */
    private CreateDialog dialog;

    /**
     * The adapter is built on this exact list, which is changed in place and followed by
     * notifyDataSetChanged, so the field must never be reassigned after init.
     */
    private List<SevenInfo.DataBean.UserListBean> user_list;
    private ChallengeCompetitionAdapter challengeCompetitionAdapter;

    /**
     * Set to 1 on each full reload and raised by one after each appended page; the next page
     * requested is always currentPage + 1.
     */
    private int currentPage;//当前页
    private int hasMore;//是否还有更多的数据  1.还有数据请求  0.没有数据请求
    private String stage_num;
    /**
     * Seconds left in the current period, as given by the server; each Handler tick subtracts one.
     */
    private long count_down_times;//倒计时
    /**
     * Decides the sign-up button text, the message shown when the countdown ends, and whether a
     * tap on the sign-up area invites friends or plays the video.
     */
    private boolean is_sign;
    private TTAdNative mTTAdNative;
    private VideoAdUtils videoAdvertisementUtils;
    private UnifiedBannerView bannerView;

    /**
     * Each what == 1 message subtracts one second, redraws the countdown text and, while seconds
     * remain, queues the next message a second later. For example, starting at 3, the ticks show
     * 2, 1 and 0, and the chain stops after the text for 0 is shown.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvCountDown.setText(countDown(stage_num, --count_down_times));
                if (count_down_times != 0) {
                    toCountDown();
                }

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Taken from the latest info response and null until one arrives; invite share taps do nothing
     * while it is null.
     */
    private SevenInfo.DataBean.ShareInfoBean share_info;

    @Override
    protected ChallengeCompetitionPresenter createPresenter() {
        return new ChallengeCompetitionPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_challenge_competition;
    }

    /**
     * The adapter is attached before the info request so the response has a list to fill. The
     * reward video is loaded here ahead of time so that a tap on the sign-up area can show it
     * straight away.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        user_list = new ArrayList<>();
        dialog = new CreateDialog(this);

        challengeCompetitionAdapter = new ChallengeCompetitionAdapter(R.layout.item_rankinglist, user_list);
        rvRankingList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvRankingList.setAdapter(challengeCompetitionAdapter);

        // Shows the custom footer view while a further page loads, fails or runs out.
        challengeCompetitionAdapter.setLoadMoreView(new CustomLoadMoreView());

        mPresenter.requestSevenInfo();

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.erweima_rotate_anim);
        ivChallengeInvite.setAnimation(animation);
        tvGuize.setText("步数挑战规则");

        //加载广告
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        videoAdvertisementUtils = new VideoAdUtils(mContext);
        //加载信息流广告
        anb_native_banner.loadToutiaoExpressAd(this, mTTAdNative,
                0, 0);

        // Finishing the video is what starts sign-up: showSuccess goes on to getTimeStamp, and a
        // load error only shows the network error dialog.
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

        initListener();
    }

    private void initListener() {
        rl_baoming.setOnClickListener(this);
        ivChallengeHome.setOnClickListener(this);
        ivChallengeInvite.setOnClickListener(this);
        tvGuize.setOnClickListener(this);

        // The adapter calls this when the list scrolls to its end. No request is made unless the
        // last response reported more data; the footer state itself is set by loadMoreComplete or
        // loadMoreEnd in the success handlers.
        challengeCompetitionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasMore == 1) {
                    mPresenter.getSevenUsers(currentPage + 1);
                }
            }
        }, rvRankingList);

    }

    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText("7天挑战赛");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * A full refresh, used on first load and again after a successful sign-up. It resets paging to
     * page 1 and replaces the list contents rather than adding to them.
     */
    @Override
    public void requestSevenInfoSuccess(SevenInfo.DataBean data) {
        currentPage = 1;
        SevenInfo.DataBean.SevenInfoBean seven_info = data.getSeven_info();
        user_list.clear();
        user_list.addAll(data.getUser_list());
        challengeCompetitionAdapter.notifyDataSetChanged();
        hasMore = data.getHas_more();
        SevenInfo.DataBean.MyInfoBean my_info = data.getMy_info();
        stage_num = seven_info.getStage_num();
        String sign_num = seven_info.getSign_num();
        int bonus_pool = seven_info.getBonus_pool();
        // This has to be set before updateMyRankingInfo runs, because that method reads it to
        // decide whether to show the prize dialog.
        count_down_times = seven_info.getCount_down_times();

        tvStageNum.setText("第" + stage_num + "期");


        tvJoinPeople.setText("参与人数: " + sign_num);

        // Only the first character, the currency sign, gets the larger 26dp size; the label on the
        // next line keeps the TextView's own size.
        Spannable span = new SpannableString("￥\n总奖池");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(26, true);
        span.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTotalReward.setText(span);

        is_sign = my_info.isIs_sign();
        // Clears any earlier animation so the scale animation starts again on each reload, for
        // example after sign-up changes the button text.
        rl_baoming.clearAnimation();
        if (is_sign) {
            tv_baoming.setText("邀请1个微信好友+2万步");
            tvIntr.setText(Html.fromHtml("邀请新用户越多，排名越高红包越多"));
        } else {
            tv_baoming.setText("点击看完视频即可报名");
            tvIntr.setText(Html.fromHtml("报名 ↓↓即可得现金红包，第一名<font color='#FDBF16'>￥200</font>"));
        }
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
        rl_baoming.startAnimation(animation);

        countDown(stage_num, count_down_times);
        // drop a countdown tick still pending from an earlier load so only one runs
        mHander.removeMessages(1);
        toCountDown();
        updateTotalRewardPool(bonus_pool);
        updateMyRankingInfo(my_info);

        // Stored for OnItemClick, which builds its WeChat share links from it.
        share_info = data.getShare_info();

        // Puts the footer in the right state for the first page, so a later scroll either loads
        // more or shows the end of the list.
        if (hasMore == 1) {
            challengeCompetitionAdapter.loadMoreComplete();
        } else {
            challengeCompetitionAdapter.loadMoreEnd();
        }
    }

    /**
     * Adds one more page to the end of the list. The page counter moves forward only on success,
     * so a failed page is asked for again with the same number.
     */
    @Override
    public void getSevenUsersSuccess(SevenUsersBean.DataBean data) {
        currentPage++;
        hasMore = data.getHas_more();
        user_list.addAll(data.getUser_list());
        challengeCompetitionAdapter.notifyDataSetChanged();
        if (hasMore == 1) {
            challengeCompetitionAdapter.loadMoreComplete();
        } else {
            challengeCompetitionAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getSevenUsersFail() {
        // Marks a failure only while a load-more is in progress, so the footer offers a retry.
        if (challengeCompetitionAdapter.isLoading()) {
            challengeCompetitionAdapter.loadMoreFail();
        }
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean data, int shareWay, String shareUrl, String title, String imageUrl, String description) {
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = data.getImg_url();
        if (shareWay == 1) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            wxShareUtil.shareImageToWx(resource, title, description, 1);

                        }
                    });
        } else if (shareWay == 2) {
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean data) {
        // The sign is the MD5 of user id, a fixed string, the timestamp and the login access token
        // joined in that order. The same timestamp goes to toApply with it so the two can be
        // checked together.
        int timeStamp = data.getTimeStamp();
        String sign = MD5.getMD5(UserInfoUtils.getUserId()
                + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token());
        mPresenter.toApply(timeStamp, sign, stage_num);
    }

    @Override
    public void applySuccess(ApplyBean.DataBean dataBean) {
        // Reloading updates is_sign, so the sign-up area switches to the invite text. The dialog's
        // button comes back as tv_btn and opens the invite dialog.
        mPresenter.requestSevenInfo();
        dialog.setDialog(new CommonDialog(this));
        Bundle bundle = new Bundle();
        bundle.putString("common_title", "报名成功");
        bundle.putString("common_content", "本期结束前，您在【步步挣】APP里任何地方邀请好友，每邀请1个新用户，计算为20000步");
        bundle.putString("common_button", "点击邀请微信好友");
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * 更新我的排名信息
     */
    private void updateMyRankingInfo(SevenInfo.DataBean.MyInfoBean my_info) {

        // Fills the "my ranking" row from the same response as the list.
        is_sign = my_info.isIs_sign();
        String step_num = my_info.getStep_num();
        String bonus_money = my_info.getBonus_money();
        String face_url = my_info.getFace_url();
        int invite_num = my_info.getInvite_num();
        String name = my_info.getName();
        String ranking_title = my_info.getRanking_title();

        tvMyRanking.setText(ranking_title);
        tvMyInfo.setText(name);
        ImageLoaderManager.loadImage(mContext, face_url, ivMyImg);
        tvMyStepNum.setText(step_num);
        tvMyInvitePeople.setText(invite_num + "人");
        tvMyBonus.setText(bonus_money);

        // When no time is left at load, it shows the prize dialog with the bonus amount. Its
        // button comes back through OnItemClick and opens the invite dialog.
        if (count_down_times == 0) {
            dialog.setDialog(new CommonRedDialog(ChallengeCompetitionActivity.this));
            Bundle bundle = new Bundle();
            bundle.putString("title", "挑战成功,分到");
            bundle.putString("content", bonus_money);
            bundle.putString("button", "喊好友来玩【步步挣】");
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(ChallengeCompetitionActivity.this);
            dialog.showDialog();
        }
    }

    private void toCountDown() {
        // Every tick uses what = 1, the only value the Handler acts on and the one
        // removeMessages(1) clears.
        Message msg = new Message();
        msg.what = 1;
        mHander.sendMessageDelayed(msg, 1000);
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds and leaves out the larger units
     * that are zero. For example, 90061 gives 1 day with 3661 left over, which is 1 hour, 1 minute
     * and 1 second, so it shows the 1天1时1分1秒 form, while 65 shows 1分5秒.
     */
    private String countDown(String stage_num, long count_down_times) {
        long baseDay = 24 * 60 * 60;
        long baseHour = 60 * 60;
        long baseMinute = 60;

        long day = count_down_times / baseDay;
        long hour = (count_down_times % baseDay) / baseHour;
        long minute = ((count_down_times % baseDay) % baseHour) / baseMinute;
        long seconds = ((count_down_times % baseDay) % baseHour) % baseMinute;

        if (day > 0) {
            return "第" + stage_num + "期倒计时: " + day + "天" + hour + "时" + minute + "分" + seconds + "秒";
        } else {
            if (hour > 0) {
                return "第" + stage_num + "期倒计时: " + hour + "时" + minute + "分" + seconds + "秒";
            } else {
                if (minute > 0) {
                    return "第" + stage_num + "期倒计时: " + minute + "分" + seconds + "秒";
                } else {
                    if (seconds > 0) {
                        return "第" + stage_num + "期倒计时: " + seconds + "秒";
                    } else {
                        // Once no seconds remain, the text names the next period, stage_num + 1,
                        // which requires stage_num to be a numeric string. The wording follows
                        // whether the user signed up.
                        if (is_sign) {
                            return "挑战成功,第" + (Integer.parseInt(stage_num) + 1) + "期24点开始";
                        } else {
                            return "失败未分到钱,第" + (Integer.parseInt(stage_num) + 1) + "期24点开始";
                        }
                    }
                }
            }
        }

    }

    /**
     * Writes one digit of the pool into each of five TextViews. For example, 12345 shows 1, 2, 3,
     * 4, 5, and 345 shows 0, 0, 3, 4, 5. Values from 100000 up put every digit above the thousands
     * into the first view: 123456 shows "12" there.
     */
    private void updateTotalRewardPool(int bonus_pool) {
        if (bonus_pool >= 1000 * 10) {
            tvTenThousand.setText(String.valueOf(bonus_pool / (1000 * 10)));
        } else {
            tvTenThousand.setText("0");
        }
        if (bonus_pool >= 100 * 10) {
            tvThousand.setText(String.valueOf((bonus_pool % (1000 * 10) / (100 * 10))));
        } else {
            tvThousand.setText("0");
        }
        if (bonus_pool >= 10 * 10) {
            tvHundred.setText(String.valueOf(bonus_pool % (100 * 10) / (10 * 10)));
        } else {
            tvHundred.setText("0");
        }
        if (bonus_pool >= 10) {
            tvDecade.setText(String.valueOf(bonus_pool % (10 * 10) / (10)));
        } else {
            tvDecade.setText("0");
        }
        tvUnit.setText(String.valueOf(bonus_pool % (10)));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns to MainActivity with showPage set to "home" and closes this screen.
            case R.id.iv_challenge_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
                break;
            case R.id.iv_challenge_invite:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.tv_guize:
                Bundle bundle = new Bundle();
                bundle.putString("url", Urls.RULE_TYPE4);
                jumpToActivity(WebPageActivity.class, bundle);
                break;
            // A signed-up user gets the invite dialog. Anyone else is shown the reward video,
            // whose completion starts the sign-up chain in init.
            case R.id.rl_baoming:
                if (is_sign) {
                    dialog.setDialog(new InviteFriendDialog(mContext));
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                } else {
                    videoAdvertisementUtils.showToutiaoRewardVideo(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemClick(int position, View childView, Bundle args) {
        switch (childView.getId()) {
            case R.id.tv_btn:
            case R.id.btn_red:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.iv_invite5:
            case R.id.iv_invite4:
            case R.id.iv_invite3:
            case R.id.iv_invite2:
            case R.id.iv_invite1:
                if (share_info != null) {
                    String jump_url = share_info.getJump_url();
                    String title = share_info.getTitle();
                    String img_url = share_info.getImg_url();
                    String desc = share_info.getDesc();
                    // If args carries no share_type, getInt returns 0, which falls to the default
                    // case and does nothing.
                    int share_type = args.getInt("share_type");
                    WxShareUtil wxShareUtil = WxShareUtil.getInstance();

                    switch (share_type) {
                        // Types 1 and 2 share a link to WeChat with scene 0, type 3 uses scene 1,
                        // and types 4 and 5 first ask the presenter for a QR image, ending in
                        // makeAqrcode with share way 1 or 2.
                        case 1:
                        case 2:
                            wxShareUtil.shareUrlToWx(jump_url, title, desc, img_url, 0);
                            break;
                        case 3:
                            wxShareUtil.shareUrlToWx(jump_url, title, desc, img_url, 1);
                            break;
                        case 4:
                            mPresenter.makeAqrcode(1, jump_url, title, img_url, desc, 4);
                            break;
                        case 5:
                            mPresenter.makeAqrcode(2, jump_url, title, img_url, desc, 4);
                            break;
                        default:
                            break;
                    }
                }

                break;
            default:
                break;
        }


    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Removing every queued message ends the one-per-second countdown chain, so no tick
        // reaches views after the activity is destroyed.
        if (mHander != null) {
            mHander.removeCallbacksAndMessages(null);
        }

        // Releases the feed ad view and nulls the field so it cannot be destroyed a second time.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
