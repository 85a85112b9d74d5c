/*
 * Shows a group's red-packet contribution progress, with an animated bar and a list of tasks that
 * each add to it. On start it fetches progress for the group id in the intent bundle. Tapping a
 * task opens an invite dialog, plays a reward video, or contributes coins directly. A finished
 * video or a direct contribution fetches a server timestamp, signs it and sends a devote request,
 * and that reply refreshes the bar, the task list and the cached coin balance. Leaving by either
 * back route hands curr_rate to the caller with result code 120.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.ContributionTaskAdapter;
import com.ww.bubuzheng.bean.DevoteBean;
import com.ww.bubuzheng.bean.GroupProgressBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.presenter.RedPackageProgressPresenter;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.NetErrorDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view and as the invite dialog's click listener, so the share
 * buttons in that dialog report back to OnItemClick here.
 */
public class RedPackageProgressActivity extends BaseActivity<RedPackageProgressView, RedPackageProgressPresenter> implements RedPackageProgressView, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_contribution_degree)
    TextView tv_contribution_degree;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_contribution_task)
    RecyclerView rv_contribution_task;
    @BindView(R.id.pb_contribution_rate)
    ProgressBar pb_contribution_rate;
    @BindView(R.id.tv_contribution_hint)
    TextView tv_contribution_hint;


    /**
     * Backing list shared with the adapter; it is always changed in place (clear, then add) and
     * never replaced, so the adapter keeps seeing the same reference.
     */
    private List<GroupProgressBean.DataBean.TaskListBean> taskList;
    private ContributionTaskAdapter contributionTaskAdapter;
    private String group_id;
    /**
     * Set only from the progress response; OnItemClick reads it to build every share, so it holds
     * whatever the last progress load returned.
     */
    private GroupProgressBean.DataBean.ShareInfoBean share_info;

    @Override
    protected RedPackageProgressPresenter createPresenter() {
        return new RedPackageProgressPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        // initData must run first because it reads group_id from the bundle, and initListener
        // comes after because it needs the adapter that initData creates.
        mPresenter.requestGroupProgress(group_id);

        initListener();
    }

    /**
     * The ad loader, dialog holder and video helper are created once in initData and reused for
     * every reward-video load, show and error dialog.
     */
    private TTAdNative mTTAdNative;
    private CreateDialog dialog;
    private VideoAdUtils videoAdvertisementUtils;

    private void initData() {
        group_id = getBundle().getString("group_id");
        taskList = new ArrayList<>();
        dialog = new CreateDialog(this);
        // The adapter is given the taskList field itself, which is why the callbacks refill that
        // list and then call notifyDataSetChanged.
        contributionTaskAdapter = new ContributionTaskAdapter(R.layout.group_task, taskList);
        rv_contribution_task.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_contribution_task.setAdapter(contributionTaskAdapter);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        videoAdvertisementUtils = new VideoAdUtils(mContext);
    }


    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText("红包进度");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // Does the same as onBackPressed, so the caller gets the latest curr_rate whichever way
        // the user leaves.
        toolBar.setNavigationOnClickListener(view -> {
            Intent in = new Intent(this, GetRedPackageGroupActivity.class);
            in.putExtra("curr_rate", curr_rate);
            setResult(120, in);
            finish();
        });
    }

    /**
     * Finishes directly instead of calling super, so result code 120 and curr_rate are set before
     * the activity closes.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(this, GetRedPackageGroupActivity.class);
        in.putExtra("curr_rate", curr_rate);
        setResult(120, in);
        finish();
    }

    /**
     * Latest progress percentage from the server, kept unclamped; only the bar and the label are
     * capped at 100.
     */
    private double curr_rate;

    /**
     * 群资助进度 请求成功
     */
    @Override
    public void requestGroupProgressSuccess(GroupProgressBean.DataBean data) {
        //加载激励视频广告
        videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_AD_CODE_ID", new IVideoCallback() {
            // When the reward video reports success, a type-2 timestamp is requested;
            // getTimeStampSuccess passes that type on to devote.
            @Override
            public void showSuccess() {
                //调用接口获取时间戳
                mPresenter.getTimeStamp(2);
            }

            // A failed video load shows the network error dialog through the shared CreateDialog.
            @Override
            public void loadError() {
                dialog.setDialog(new NetErrorDialog(mContext));
                dialog.showDialog();
            }
        });
        curr_rate = data.getCurr_rate();
        List<GroupProgressBean.DataBean.TaskListBean> taskList = data.getTask_list();
        // Caps the display at 100: a rate of 120 animates the bar to 100 and shows "100%", while
        // 37.5 animates to 37 (the int cast truncates) but the label shows "37.5%".
        if (curr_rate >= 100) {
            setProgressAnimation(0, 100);
            tv_contribution_degree.setText(" 贡献动力币进度:100%");
        } else {
            setProgressAnimation(0, (int) curr_rate);
            tv_contribution_degree.setText(" 贡献动力币进度:" + curr_rate + "%");
        }
        // The empty-list hint is shown only when the response has no tasks.
        if (taskList.size() <= 0) {
            tv_contribution_hint.setVisibility(View.VISIBLE);
        } else {
            tv_contribution_hint.setVisibility(View.GONE);
        }
        // The local taskList shadows the field, so this.taskList is the adapter's list being
        // refilled.
        this.taskList.clear();
        this.taskList.addAll(taskList);
        contributionTaskAdapter.notifyDataSetChanged();
        share_info = data.getShare_info();
    }

    /**
     * Animates the bar's integer progress from one value to another over 1600 ms, running once.
     */
    private void setProgressAnimation(int from, int to) {
        ValueAnimator progressAnimator = ValueAnimator.ofInt(from, to);
        progressAnimator.setDuration(1600);
        progressAnimator.setRepeatCount(0);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The binding's unbind sets this field to null, and the animator can still tick
                // after that, so each frame checks first.
                if (pb_contribution_rate != null) {
                    int currentRate = (int) animation.getAnimatedValue();
                    pb_contribution_rate.setProgress(currentRate);
                }
            }
        });
        progressAnimator.start();
    }

    /**
     * 获取时间戳 请求成功
     */
    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean data, int type) {
        // Signs the request: MD5 of user id, a fixed string literal, the timestamp and the login
        // access token, joined in that order; type is passed on unchanged (2 after a video, 3 for
        // a direct coin contribution).
        int timeStamp = data.getTimeStamp();
        String md5_str = UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token();
        String sign = MD5.getMD5(md5_str);
        mPresenter.devote(group_id, timeStamp, sign, type);
    }


    /**
     * 贡献成功
     */
    @Override
    public void devoteSuccess(DevoteBean.DataBean data) {
        // Loads another reward video with the same callbacks as in requestGroupProgressSuccess.
        videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_AD_CODE_ID", new IVideoCallback() {

            @Override
            public void showSuccess() {
                //调用接口获取时间戳
                mPresenter.getTimeStamp(2);
            }

            @Override
            public void loadError() {
                dialog.setDialog(new NetErrorDialog(mContext));
                dialog.showDialog();
            }
        });
        DevoteBean.DataBean.GroupInfoBean group_info = data.getGroup_info();
        // Animates from the bar's current value, not from 0: at 40 with a new rate of 55 it runs
        // 40 to 55, and a rate of 130 runs 40 to 100.
        curr_rate = group_info.getCurr_rate();
        if (curr_rate >= 100) {
            setProgressAnimation(pb_contribution_rate.getProgress(), 100);
            tv_contribution_degree.setText(" 贡献动力币进度:100%");
        } else {
            setProgressAnimation(pb_contribution_rate.getProgress(), (int) curr_rate);
            tv_contribution_degree.setText(" 贡献动力币进度:" + curr_rate + "%");
        }

        // Updates the cached coin balance, which the task-3 check in initListener reads before the
        // next direct contribution.
        double power_coin = data.getUser_info().getPower_coin();
        UserInfoUtils.getLoginData().setPower_coin(power_coin);

        // The devote reply uses its own task type, so each entry is copied into the progress task
        // type (type, title, red_desc, button_name only) to keep one element type in the adapter's
        // list.
        taskList.clear();
        List<DevoteBean.DataBean.GroupInfoBean.TaskListBean> task_list = group_info.getTask_list();
        for (DevoteBean.DataBean.GroupInfoBean.TaskListBean taskListBean : task_list) {
            GroupProgressBean.DataBean.TaskListBean taskListBean1 = new GroupProgressBean.DataBean.TaskListBean();
            taskListBean1.setTask_type(taskListBean.getTask_type());
            taskListBean1.setTitle(taskListBean.getTitle());
            taskListBean1.setRed_desc(taskListBean.getRed_desc());
            taskListBean1.setButton_name(taskListBean.getButton_name());
            taskList.add(taskListBean1);
        }
        contributionTaskAdapter.notifyDataSetChanged();
        if (task_list.size() <= 0) {
            tv_contribution_hint.setVisibility(View.VISIBLE);
        } else {
            tv_contribution_hint.setVisibility(View.GONE);
        }

        // A positive new_red_id shows the server's tip message as a toast.
        if (data.getNew_red_id() > 0) {
            //有新的红包，弹出提示
            ToastUtils.show(data.getTip_msg());
        }
    }


    /**
     * 分享处理方法
     *
     * @param share_to 1 分享图片到微信，2 打开面对面邀请页
     */
    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean data, int share_to, String title, String desc) {

        // share_to 1 loads img_url as a bitmap and, once it is ready, shares it through
        // shareImageToWx with the given title and desc; share_to 2 opens FaceToFaceInviteActivity
        // with img_url; any other value does nothing.
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();

        String img_url = data.getImg_url();
        if (share_to == 1) {
            Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    wxShareUtil.shareImageToWx(resource, title, desc, 1);
                }
            });

        } else if (share_to == 2) {
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_red_package_progress;
    }

    private void initListener() {
        contributionTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is acted on only when position falls inside the current taskList, so a
                // tap during a refill that has emptied or shortened the list is dropped.
                if (taskList.size() > 0) {
                    if (taskList.size() > position) {
                        int task_type = taskList.get(position).getTask_type();
                        if (task_type == 1) {
                            //分享好友
                            dialog.setDialog(new InviteFriendDialog(mContext));
                            // The dialog's listener is mContext cast to OnItemClickListener; this
                            // activity implements that interface, so the dialog's buttons reach
                            // OnItemClick.
                            dialog.setOnItemClickListener((OnItemClickListener) mContext);
                            dialog.showDialog();
                        } else if (task_type == 2) {
                            //看视频广告
                            videoAdvertisementUtils.showToutiaoRewardVideo(RedPackageProgressActivity.this);
                        } else if (task_type == 3) {
                            //直接捐献动力币
                            if (UserInfoUtils.getLoginData().getPower_coin() < 1) {
                                // Checks the cached balance before contributing; below 1 coin it
                                // only shows a toast, otherwise it requests a type-3 timestamp.
                                ToastUtils.show("贡献失败，动力币不足");
                            } else {
                                mPresenter.getTimeStamp(3);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Only the five invite buttons are handled; share_type from the click bundle picks the share
     * route, and any other view or share_type value does nothing.
     */
    @Override
    public void OnItemClick(int position, View v, Bundle data) {
        switch (v.getId()) {
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                int share_type = data.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                // Types 1 and 2 share the link with last argument 0, type 3 with 1; types 4 and 5
                // ask for a QR image with share_to 1 (image share) or 2 (face-to-face page), both
                // passing 7 and group_id.
                switch (share_type) {
                    case 1:
                    case 2:
                        wxShareUtil.shareUrlToWx(share_info.getJump_url(),
                                share_info.getTitle(),
                                share_info.getDesc(),
                                share_info.getImg_url(),
                                0);
                        break;
                    case 3:
                        wxShareUtil.shareUrlToWx(share_info.getJump_url(),
                                share_info.getTitle(),
                                share_info.getDesc(),
                                share_info.getImg_url(),
                                1);
                        break;
                    case 4:
                        //生成二维码图片分享到微信
                        mPresenter.makeAqrcode(1, share_info.getTitle(), share_info.getDesc(), 7, group_id);
                        break;
                    case 5:
                        //生成面对面邀请二维码
                        mPresenter.makeAqrcode(2, share_info.getTitle(), share_info.getDesc(), 7, group_id);
                        break;
                }
                break;

        }
    }
}
