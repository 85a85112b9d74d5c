/*
 * Shows one group's message feed, where some rows are red packets, and lets the user open packets,
 * share invites and reach the group's related pages. init reads group_id from the launch bundle
 * and asks the presenter for page 1. The presenter's success callbacks then fill the shared
 * groupMessageList and update page_curr, has_more, last_msg_id and share_info. Those fields drive
 * later requests: pulling down fetches older pages, and scrolling to the bottom rechecks page 1.
 * Opening a packet is a chain: a spin in the dialog, a server timestamp, a signed grab request,
 * then marking the row and opening the result page. Error 291 from the grab offers a reward video,
 * and watching it leads back into the same grab.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.GroupMessageAdapter;
import com.ww.bubuzheng.bean.GroupMessageBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RobRedPackageBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.presenter.GetRedPackageGroupPresenter;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomLoadMoreView;
import com.ww.bubuzheng.ui.widget.CustomRedPackageProgressView;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.NetErrorDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CommonDialog;
import com.ww.bubuzheng.ui.widget.groupdialog.CreateGroupSuccessDialog;
import com.ww.bubuzheng.ui.widget.groupdialog.RedpackageOpenDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.UnLockDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;
import com.xiaweizi.marquee.MarqueeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the presenter's view, as the click listener for its own header buttons, and as the item
 * listener for the dialogs it opens. Those dialogs reach OnItemClick either through this or
 * through mContext cast to OnItemClickListener.
 */
public class GetRedPackageGroupActivity extends BaseActivity<GetRedPackageGroupView, GetRedPackageGroupPresenter>
        implements OnItemClickListener, GetRedPackageGroupView, View.OnClickListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_invite)
    ImageView iv_invite;
    @BindView(R.id.tv_redpackage_strategy)
    TextView tvRedpackageStrategy;
    @BindView(R.id.tv_group_ranking)
    TextView tvGroupRanking;
    @BindView(R.id.tv_received_redpackage)
    TextView tvReceivedRedpackage;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tv_more;
    @BindView(R.id.rv_group_message)
    RecyclerView rv_group_message;
    @BindView(R.id.guide)
    RelativeLayout guide;
    @BindView(R.id.iv_guide_top)
    ImageView iv_guide_top;
    @BindView(R.id.iv_guide_bottom)
    ImageView iv_guide_bottom;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.custom_red_package_progress)
    CustomRedPackageProgressView custom_red_package_progress;
    @BindView(R.id.mtv_notification)
    MarqueeTextView mtvNotification;

    /**
     * Adapter and layout manager both work on groupMessageList, which is filled in place so the
     * adapter keeps seeing the same list object.
     */
    private GroupMessageAdapter groupMessageAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<GroupMessageBean.DataBean.MessageListBean> groupMessageList;

    /**
     * Page number taken from the last reply that set it. It starts at 0, so the first request asks
     * for page 0 + 1 = 1.
     */
    private int page_curr;
    /**
     * Only the value 1 lets a pull-down ask for page_curr + 1. Any other value, including the
     * initial 0, just stops the refresh spinner.
     */
    private int has_more;
    private CreateDialog dialog;
    private RedpackageOpenDialog redpackageOpenDialog;
    private TTAdNative mTTAdNative;
    private VideoAdUtils videoAdvertisementUtils;
    /**
     * Stays null until the first page-1 reply arrives, so every share branch in OnItemClick checks
     * it first.
     */
    private GroupMessageBean.DataBean.ShareInfoBean share_info;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.iv_progress_animation)
    GifImageView iv_progress_animation;//入场动画
    /**
     * Kept as a field because the handler and onActivityResult both read it later to decide
     * whether the progress ring may be shown.
     */
    private boolean is_show_progress;//是否显示发红包进度条
    /**
     * Comes from the launch bundle and goes into every presenter request and child page. It stays
     * null when the activity starts without a bundle.
     */
    private String group_id;
    private String groupName;
    /**
     * Newest message id of the last page-1 reply, which older pages are asked against. A reply
     * without one (0) keeps the id held.
     */
    private int last_msg_id;
    @BindView(R.id.iv_challenge)
    ImageView iv_challenge;//去挑战

    @Override
    protected GetRedPackageGroupPresenter createPresenter() {
        return new GetRedPackageGroupPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initToolbar();

        // One CreateDialog wrapper hosts every popup in turn. Each setDialog swaps in the dialog
        // that is shown next.
        dialog = new CreateDialog(this);
        groupMessageList = new ArrayList<>();
        // Reset to 0 so the first request, page_curr + 1, asks for page 1.
        page_curr = 0;
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.top_bg_start)
        );
        // A single open-packet dialog is kept so OnItemClick can start its rotation after the user
        // taps open.
        redpackageOpenDialog = new RedpackageOpenDialog(mContext);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);//获取TTAdNative对象
        videoAdvertisementUtils = new VideoAdUtils(mContext);

        // Runs before any message loads, so the guide overlay is settled before the handler's
        // message 2 starts checking it.
        showGuide();
        groupMessageAdapter = new GroupMessageAdapter(R.layout.item_group_message, groupMessageList);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_group_message.setLayoutManager(linearLayoutManager);
        // Set before the adapter is attached, so the custom load-more footer is in place from the
        // first bind.
        groupMessageAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_group_message.setAdapter(groupMessageAdapter);

        // Without a launch bundle nothing is requested, and the feed stays empty.
        if (getBundle() != null) {
            int type = getBundle().getInt("type");
            group_id = getBundle().getString("group_id");
            // Type 1 shows the group-created popup on top of the feed, and the first page still
            // loads behind it.
            if (type == 1) {
                dialog.setDialog(new CreateGroupSuccessDialog(this));
                dialog.showDialog();
            }
            // last_msg_id is still 0 here, so the first request carries no reference id.
            mPresenter.requestGroupMessage(group_id, page_curr + 1, last_msg_id);
        }

        initListener();

    }

    private void initListener() {
        // The progress ring and the entry GIF open the same progress page with request code 100.
        // onActivityResult handles the reply under that code.
        custom_red_package_progress.setOnClickListener(view -> {
            Intent intent = new Intent(GetRedPackageGroupActivity.this, RedPackageProgressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("group_id", group_id);
            intent.putExtras(bundle);
            startActivityForResult(intent, 100);
        });

        iv_progress_animation.setOnClickListener(view -> {
            Intent intent = new Intent(GetRedPackageGroupActivity.this, RedPackageProgressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("group_id", group_id);
            intent.putExtras(bundle);
            startActivityForResult(intent, 100);
        });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down loads older history rather than reloading. loadMoreGroupMessageSuccess
                // or loadMoreGroupMessageError later stops the spinner.
                if (has_more == 1) {
                    mPresenter.onLoadMoreRequestGroupMessage(group_id, page_curr + 1, last_msg_id);
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        tvReceivedRedpackage.setOnClickListener(this);
        tvGroupRanking.setOnClickListener(this);
        tvRedpackageStrategy.setOnClickListener(this);
        iv_challenge.setOnClickListener(this);

        rv_group_message.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem comes from onScrolled. When the list settles with its last row
                // visible, page 1 is requested again to check for newer messages. For example,
                // with 20 rows and lastVisibleItem 19, 19 + 1 == 20 triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == groupMessageAdapter.getItemCount()) {
                    mPresenter.updateGroupMessage(group_id, 1, last_msg_id);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        groupMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of type 2 react to child clicks. The position indexes groupMessageList
                // directly, because the adapter is built on that list.
                GroupMessageBean.DataBean.MessageListBean messageListBean = groupMessageList.get(position);
                if (messageListBean.getType() == 2) {
                    int red_id = messageListBean.getRed_id();
                    // A packet already taken goes straight to its result page. Otherwise the open
                    // dialog receives what it needs to draw, plus list_position, which comes back
                    // through OnItemClick.
                    if (messageListBean.isIs_get()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("red_id", red_id);
                        jumpToActivity(OpenRedpackageResultActivity.class, bundle);
                    } else {
                        dialog.setDialog(redpackageOpenDialog);
                        Bundle bundle = new Bundle();
                        bundle.putInt("red_id", red_id);
                        bundle.putInt("list_position", position);
                        bundle.putString("red_title", messageListBean.getRed_title());
                        bundle.putString("name", messageListBean.getName());
                        bundle.putString("face_url", messageListBean.getFace_url());
                        dialog.setArguments(bundle);
                        // The cast needs mContext to be this activity, so the dialog's button taps
                        // reach OnItemClick.
                        dialog.setOnItemClickListener((OnItemClickListener) GetRedPackageGroupActivity.this.mContext);
                        dialog.showDialog();
                    }

                }
            }
        });

        //打开邀请好友页面弹窗
        iv_invite.setOnClickListener(view -> {
            dialog.setDialog(new InviteFriendDialog(mContext));
            dialog.setOnItemClickListener((OnItemClickListener) mContext);
            dialog.showDialog();
        });
    }

    private void showGuide() {
        // Once the flag is saved, the guide never shows again, on this or any later visit.
        if (SpUtils.getBoolean("isHideGetGroupGuide")) {
            guide.setVisibility(View.GONE);
        } else {
            guide.setVisibility(View.VISIBLE);
            iv_guide_top.setVisibility(View.VISIBLE);
            iv_guide_bottom.setVisibility(View.GONE);
            // The guide takes two taps. The first swaps the top image for the bottom one; the
            // second saves the flag and hides the overlay. Hiding it lets the handler's message 2
            // move on.
            guide.setOnClickListener(view -> {
                if (iv_guide_top.getVisibility() == View.VISIBLE) {
                    iv_guide_top.setVisibility(View.GONE);
                    iv_guide_bottom.setVisibility(View.VISIBLE);
                } else {
                    SpUtils.saveBoolean("isHideGetGroupGuide", true);
                    guide.setVisibility(View.GONE);
                }
            });
        }

    }

    private void initToolbar() {
        // The title is cleared so only tvTitle shows the group name and member count set after
        // loading.
        toolBar.setTitle("");
        tv_more.setVisibility(View.VISIBLE);
        toolBar.setBackground(mContext.getResources().getDrawable(R.drawable.toolbar_bg));
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        //返回事件
        toolBar.setNavigationOnClickListener(v -> GetRedPackageGroupActivity.this.finish());

        //更多事件
        tv_more.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", group_id);
            bundle.putString("group_name", groupName);
            jumpToActivity(MyGroupFriendActivity.class, bundle);
        });
    }

    /**
     * Updated on every scroll event and read when scrolling stops, so it holds the last row
     * visible at that moment.
     */
    private int lastVisibleItem = 0;

    @Override
    public void OnItemClick(int list_position, View view, Bundle bundle) {

        switch (view.getId()) {
            case R.id.iv_open_redpackage:
                int red_id = bundle.getInt("red_id");
                int position = bundle.getInt("list_position");
                // The dialog spins for 2200 ms before closing and starting the grab. onDestroy
                // removes this delayed runnable if the activity goes away first.
                redpackageOpenDialog.startRotate();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.CloseDialog();
                        mPresenter.getTimeStamp(red_id, 1, position);
                    }
                }, 2200);
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                int share_type = bundle.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                // Share types 1 to 3 share a web link: types 1 and 2 pass 0 (a chat) as the last
                // argument, type 3 passes 1 (Moments). Types 4 and 5 ask the server for a QR image
                // first: 1 shares the image, and 2 opens the face-to-face page. Nothing happens until
                // share_info has arrived from the first message load.
                switch (share_type) {
                    case 1:
                        if (share_info != null)
                            wxShareUtil.shareUrlToWx(
                                    share_info.getJump_url(),
                                    share_info.getTitle(),
                                    share_info.getDesc(),
                                    share_info.getImg_url(),
                                    0
                            );
                        break;
                    case 2:
                        if (share_info != null)
                            wxShareUtil.shareUrlToWx(
                                    share_info.getJump_url(),
                                    share_info.getTitle(),
                                    share_info.getDesc(),
                                    share_info.getImg_url(),
                                    0);

                        break;
                    case 3:
                        if (share_info != null)
                            wxShareUtil.shareUrlToWx(
                                    share_info.getJump_url(),
                                    share_info.getTitle(),
                                    share_info.getDesc(),
                                    share_info.getImg_url(),
                                    1);
                        break;
                    case 4:
                        if (share_info != null)
                            mPresenter.makeAqrcode(1, share_info.getTitle(), share_info.getDesc(), 7, group_id);
                        break;
                    case 5:
                        if (share_info != null)
                            mPresenter.makeAqrcode(2, share_info.getTitle(), share_info.getDesc(), 7, group_id);
                        break;
                }
                break;
            // Shows the reward video prepared in robRedpackageError. Its callback there continues
            // the grab once the video has shown.
            case R.id.btn_look_video:
                videoAdvertisementUtils.showToutiaoRewardVideo(this);
                break;
            case R.id.btn_look_vip:
                jumpToActivity(VipPrivilegeActivity.class);
                // The feed closes after opening the VIP page, so Back does not return here.
                finish();
                break;
        }
    }

    @Override
    public void requestGroupMessageSuccess(GroupMessageBean.DataBean dataBean) {
        boolean is_show_invite = dataBean.isIs_show_invite();//是否显示邀请入口
        is_show_progress = dataBean.isIs_show_progress();//是否显示开红包进度
        boolean is_show_seven_jump = dataBean.isIs_show_seven_jump();
        float progress_val = dataBean.getProgress_val();//红包进度
        String tip_roll_msg = dataBean.getTip_roll_msg();
        GroupMessageBean.DataBean.GroupInfoBean dataBeanGroup_info = dataBean.getGroup_info();
        // getGroup_info is used without a null check. The title reads, for example, "Runners(12)"
        // for name Runners and sign_num 12.
        groupName = dataBeanGroup_info.getName();

        tvTitle.setText(groupName + "(" + dataBeanGroup_info.getSign_num() + ")");

        String user_add_msg = dataBean.getUser_add_msg();
        // The text for users who joined is handed to the adapter separately from the message rows.
        groupMessageAdapter.updateData(user_add_msg);

        // A reply without an id (0) keeps the one held.
        if (dataBean.getLast_msg_id() != 0) {
            last_msg_id = dataBean.getLast_msg_id();
        }

        if (!TextUtils.isEmpty(dataBean.getEnd_tip_msg())) {
            // A fresh Toast borrows the view of a default toast, so its text and gravity can be
            // set and it can be centred on screen.
            Toast toast = new Toast(this);
            View view = Toast.makeText(this, "", Toast.LENGTH_LONG).getView();
            toast.setView(view);
            toast.setText(dataBean.getEnd_tip_msg());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);   // 设置toast显示的位置
            toast.show();
        }

        // An empty roll message hides the whole notification bar. Otherwise the marquee gets the
        // text and starts scrolling.
        if (tip_roll_msg.isEmpty()) {
            llNotification.setVisibility(View.GONE);
        } else {
            llNotification.setVisibility(View.VISIBLE);
            mtvNotification.setText(tip_roll_msg);
            mtvNotification.startScroll();
        }

        if (is_show_invite)
            iv_invite.setVisibility(View.VISIBLE);
        else
            iv_invite.setVisibility(View.GONE);

        if (is_show_progress) {//显示红包进度条
            custom_red_package_progress.setVisibility(View.VISIBLE);
            // The ring takes 100 as the full scale and the server's progress_val as the filled
            // part.
            custom_red_package_progress.setCirclePercentData(100, progress_val);
        } else {
            custom_red_package_progress.setVisibility(View.GONE);
        }

        if (is_show_seven_jump)
            iv_challenge.setVisibility(View.VISIBLE);
        else
            iv_challenge.setVisibility(View.GONE);

        List<GroupMessageBean.DataBean.MessageListBean> message_list = dataBean.getMessage_list();
        // The reply's order is reversed before display, and this reply replaces all rows shown.
        // The view then scrolls to the end so the last item of the reversed list is visible.
        Collections.reverse(message_list);
        groupMessageList.clear();
        groupMessageList.addAll(message_list);
        groupMessageAdapter.notifyDataSetChanged();
        rv_group_message.scrollToPosition(groupMessageList.size() - 1);
        page_curr = dataBean.getPage_curr();
        has_more = dataBean.getHas_more();
        share_info = dataBean.getShare_info();

        //启动判断进度条是否显示
        if (page_curr == 1 && dataBean.isFirst_in_today())
            mHandler.sendEmptyMessage(2);
    }

    @Override
    public void updateGroupMessageSuccess(GroupMessageBean.DataBean dataBean) {
        List<GroupMessageBean.DataBean.MessageListBean> message_list = dataBean.getMessage_list();
        // Reversed the same way as in requestGroupMessageSuccess, so both lists compare in display
        // order.
        Collections.reverse(message_list);
        // The list is replaced only when both lists are non-empty and their bottom message ids
        // differ. Replacing drops any older pages loaded by pull-down and resets page_curr and
        // has_more to the page-1 values. An empty reply changes nothing but last_msg_id.
        if (groupMessageList != null && groupMessageList.size() > 0 && message_list.size() > 0) {
            //判断当前最后一对，数据是否和更新的最后一条数据一致
            int id = groupMessageList.get(groupMessageList.size() - 1).getMessage_id();
            int new_id = message_list.get(message_list.size() - 1).getMessage_id();
            if (id != new_id) {
                groupMessageList.clear();
                groupMessageList.addAll(message_list);
                groupMessageAdapter.notifyDataSetChanged();
                rv_group_message.scrollToPosition(groupMessageList.size() - 1);
                has_more = dataBean.getHas_more();
                page_curr = dataBean.getPage_curr();
            }
        }

        if (dataBean.getLast_msg_id() != 0) {
            last_msg_id = dataBean.getLast_msg_id();
        }
    }

    @Override
    public void lookVideoSuccess(int red_id, int position) {
        // The video has been credited, so the flow goes back to a type-1 timestamp and from there
        // into the normal grab.
        mPresenter.getTimeStamp(red_id, 1, position);
    }


    @Override
    public void loadMoreGroupMessageSuccess(GroupMessageBean.DataBean dataBean) {
        List<GroupMessageBean.DataBean.MessageListBean> message_list = dataBean.getMessage_list();

        // Taken before merging, so it counts only the newly fetched rows.
        int last_size = message_list.size();
        Collections.reverse(message_list);

        //显示提示信息
        if (!TextUtils.isEmpty(dataBean.getEnd_tip_msg())) {
            Toast toast = new Toast(this);
            View view = Toast.makeText(this, "", Toast.LENGTH_LONG).getView();
            toast.setView(view);
            toast.setText(dataBean.getEnd_tip_msg());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);   // 设置toast显示的位置
            toast.show();
        }

        //把原来的数据拼接到后面
        message_list.addAll(groupMessageList);
        groupMessageList.clear();
        groupMessageList.addAll(message_list);

        //更新adapter
        groupMessageAdapter.notifyDataSetChanged();
        //滚动到某个位置
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_group_message.getLayoutManager();
        // Scrolling with offset 0 to last_size keeps the row that was on top before the load on
        // top afterwards. In the example above, that row is now at position 20.
        linearLayoutManager.scrollToPositionWithOffset(last_size, 0);

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        page_curr = dataBean.getPage_curr();
        has_more = dataBean.getHas_more();
    }

    @Override
    public void loadMoreGroupMessageError() {
        // Failure only stops the spinner. page_curr and has_more stay as they were, so the next
        // pull asks for the same page again.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int red_id, int type, int position) {
        int timeStamp = dataBean.getTimeStamp();
        // The signature is an MD5 over the user id, a fixed string, the server timestamp and the
        // login access token, joined in that order. The server time is used, not the device clock.
        String sign = MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token());
        // Type 1 grabs the packet and type 2 credits the video. Any other type makes no request.
        if (type == 1) mPresenter.robRedpackage(timeStamp, sign, red_id, position);
        else if (type == 2) mPresenter.lookVideo(timeStamp, sign, red_id, position);
    }

    @Override
    public void robRedpackageSuccess(int red_id, int position) {
        // The row is looked up by red_id, since the list may have been replaced or extended after
        // the dialog was opened.
        for (int i = 0; i < groupMessageList.size(); i++) {
            if (groupMessageList.get(i).getType() == 2 && groupMessageList.get(i).getRed_id() == red_id) {
                groupMessageList.get(i).setIs_get(true);
                groupMessageAdapter.notifyItemChanged(i);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("red_id", red_id);
        jumpToActivity(OpenRedpackageResultActivity.class, bundle);
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean dataBean, int type, String title, String desc) {
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String url = dataBean.getImg_url();
        // Type 1 loads the QR image as a Bitmap and shares it with last argument 1, as the Moments
        // link share does. Type 2 hands the image URL to the face-to-face page. Other types do
        // nothing.
        if (type == 1) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            wxShareUtil.shareImageToWx(bitmap, title, desc, 1);
                        }
                    });
        } else if (type == 2) {
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", url);
            startActivity(intent);
        }
    }


    @Override
    public void robRedpackageError(int code, RobRedPackageBean.DataBean dataBean, int red_id, int position) {
        // Code 271 shows the server's error title and text in a common dialog with a fixed button
        // label, and opens that dialog's banner.
        if (code == 271) {
            CommonDialog commonDialog = new CommonDialog(this);
            dialog.setDialog(commonDialog);
            Bundle bundle = new Bundle();
            bundle.putString("common_title", dataBean.getErr_title());
            bundle.putString("common_content", dataBean.getErr_content());
            bundle.putString("common_button", "好的");
            dialog.setArguments(bundle);
            dialog.showDialog();

            commonDialog.openBanner(this);

        } else if (code == 291) {
            int total_red_count = dataBean.getTotal_red_count();
            dialog.setDialog(new UnLockDialog(this));
            Bundle bundle = new Bundle();
            bundle.putInt("total_red_count", total_red_count);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();


            videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_REWARD_VIDEO_CODE_ID", new IVideoCallback() {
                @Override
                public void showSuccess() {
                    // Once the video has shown, a type-2 timestamp leads to lookVideo.
                    // lookVideoSuccess then retries the grab with the same red_id and position.
                    mPresenter.getTimeStamp(red_id, 2, position);
                }

                @Override
                public void loadError() {
                    // If the video fails to load, the network-error dialog replaces the unlock
                    // dialog in the shared wrapper.
                    dialog.setDialog(new NetErrorDialog(mContext));
                    dialog.showDialog();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_challenge://七日挑战
                jumpToActivity(ChallengeCompetitionActivity.class);
                // Like the VIP jump, the challenge page replaces this screen instead of stacking
                // on it.
                finish();
                break;
            case R.id.tv_redpackage_strategy://红包攻略
                bundle = new Bundle();
                bundle.putString("url", Urls.RULE_TYPE10);
                jumpToActivity(WebPageActivity.class, bundle);
                break;
            case R.id.tv_group_ranking://红包排行榜
                bundle = new Bundle();
                bundle.putString("group_id", group_id);
                jumpToActivity(RedpackageRankingActivity.class, bundle);
                break;
            case R.id.tv_received_redpackage:
                bundle = new Bundle();
                bundle.putString("group_id", group_id);
                jumpToActivity(ReceivedRedpackageActivity.class, bundle);
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 from the progress page with result 120 is handled. curr_rate defaults
        // to 0 and is narrowed to float. The ring is updated only if the last page-1 reply allowed
        // it.
        if (requestCode == 100) {
            if (resultCode == 120) {
                double curr_rate = data.getDoubleExtra("curr_rate", 0);
                if (is_show_progress) {
                    custom_red_package_progress.setCirclePercentData(100, (float) curr_rate);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the pending 2200 ms grab runnable and any queued message 2, so neither touches
        // views or dialogs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Message 2 repeats every 2 s while the guide is visible. After that it shows the GIF for 3 s
     * and then brings back the progress ring if it is meant to be shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                if (guide.getVisibility() == View.VISIBLE) {
                    mHandler.sendEmptyMessageDelayed(2, 2000);
                } else {//引导页都看完了
                    // The GIF's visibility marks the step. GONE means the animation has not played
                    // yet; VISIBLE means its 3 s have passed. After the second step no further
                    // message is posted, so the sequence ends.
                    if (iv_progress_animation.getVisibility() == View.GONE) {
                        //显示动画
                        custom_red_package_progress.setVisibility(View.GONE);
                        iv_progress_animation.setVisibility(View.VISIBLE);

                        mHandler.sendEmptyMessageDelayed(2, 3000);
                    } else {
                        //显示红包进度条
                        custom_red_package_progress.setVisibility(is_show_progress ? View.VISIBLE : View.GONE);
                        iv_progress_animation.setVisibility(View.GONE);
                    }

                }
            }
        }
    };

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_get_red_package_group;
    }
}
