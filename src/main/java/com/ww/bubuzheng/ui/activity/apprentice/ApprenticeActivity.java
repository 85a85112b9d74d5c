/*
 * Runs the apprentice page: a paged list of invited users, the reward amount and its status, the
 * inviter section, a rotating tip banner, and invite and share dialogs. init sets up the toolbar,
 * builds the list and animations, and asks the presenter for page 1. The presenter answers through
 * the ApprenticeView callbacks, which refill the list and header. Binding an inviter and moving
 * the reward to the balance each take two steps: the click only requests a server timestamp, and
 * getTimeStampSuccess signs it and sends the real request, choosing which one by btnType 1 or 2.
 * One CreateDialog is reused for every dialog, each dialog's clicks come back to OnItemClick, and
 * mHandler cycles the tip banner until onDestroy clears its queue.
 */
package com.ww.bubuzheng.ui.activity.apprentice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.MyApprenticeAdapter;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.PupilInfoBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.presenter.ApprenticePresenter;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.PupilGetMoneyErrorDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CopySuccessDialog;
import com.ww.bubuzheng.ui.widget.commondialog.PupilBindDialog;
import com.ww.bubuzheng.ui.widget.commondialog.PupilGetMoneyDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for ApprenticePresenter, as the click listener for its own widgets, and as the
 * item listener for every dialog it shows.
 */
public class ApprenticeActivity extends BaseActivity<ApprenticeView, ApprenticePresenter> implements ApprenticeView,
        View.OnClickListener, OnItemClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.btn_invite_friend)
    Button btn_invite_friend;
    @BindView(R.id.rv_myapprentice)
    RecyclerView rv_myapprentice;
    @BindView(R.id.ll_fliper)
    LinearLayout llFliper;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.iv_fliper)
    ImageView ivFliper;
    @BindView(R.id.tv_fliper)
    TextView tvFliper;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.ll_erweima)
    LinearLayout ll_erweima;
    @BindView(R.id.tv_my_reward)
    TextView tv_my_reward;
    @BindView(R.id.tv_my_master)
    TextView tv_my_master;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_to_yue)
    TextView tv_to_yue;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_master_name)
    TextView tv_master_name;
    @BindView(R.id.iv_master_img)
    ImageView iv_master_img;
    @BindView(R.id.et_master_id)
    EditText et_master_id;
    @BindView(R.id.tv_confirm_invite)
    TextView tv_confirm_invite;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * A single dialog holder shared by all popups on this page. setDialog swaps in new content
     * before each showDialog call.
     */
    private CreateDialog dialog;
    /**
     * Tips read by mHandler. The list is cleared and refilled in place rather than replaced, so
     * the handler always reads the latest page-1 tips.
     */
    private List<PupilInfoBean.DataBean.TipListBean> tipList;
    private MyApprenticeAdapter myApprenticeAdapter;
    /**
     * This is the same instance passed to the adapter in initData. Callbacks change it in place
     * and then call notifyDataSetChanged, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<PupilInfoBean.DataBean.UserListBean> userList;
    /**
     * Server flag for paging. 1 means more pages can be loaded and 0 means the last page has
     * arrived; any other value leaves the load-more footer as it is.
     */
    private int has_more;
    /**
     * Index of the next tip mHandler will show. It is reset to 0 whenever a new tip list arrives.
     */
    private int auto_circulation = 0;
    /**
     * The last page requested or loaded. It is raised before each load-more request and lowered
     * again if that request fails.
     */
    private int curr_page;
    /**
     * Share texts and links taken from the page-1 response. They stay null until that response
     * arrives, and every share path skips its work while they are null.
     */
    private PupilInfoBean.DataBean.ShareInfoBean share_info;
    /**
     * Reward amount string from the last page-1 response. It is used in the reward label and in
     * the dialog shown after a transfer succeeds.
     */
    private String top_money;
    private int uid;

    @Override

    protected ApprenticePresenter createPresenter() {
        return new ApprenticePresenter(this);
    }


    @Override

    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        initListener();

    }

    private void initData() {
        // The label is rendered from HTML so its bracketed suffix appears smaller and red.
        tv_my_master.setText(Html.fromHtml("我的师傅 <small><font color='#F33A23'>(邀请我的人):</font></small>"));
        tipList = new ArrayList<>();
        userList = new ArrayList<>();
        dialog = new CreateDialog(this);
        ivErweima.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.erweima_rotate_anim);
        ivErweima.setAnimation(animation);
        Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
        btn_invite_friend.startAnimation(animation1);

        rv_myapprentice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        myApprenticeAdapter = new MyApprenticeAdapter(R.layout.item_myapprentice, userList);
        rv_myapprentice.setAdapter(myApprenticeAdapter);

        // Loads the first page. The answer comes back through requestPupilInfoSuccess.
        mPresenter.requestPupilInfo(1);

    }

    private void initListener() {
        ll_rule.setOnClickListener(this);
        btn_invite_friend.setOnClickListener(this);
        tv_confirm_invite.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_to_yue.setOnClickListener(this);
        myApprenticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page only while the server reports more. The pre-increment
                // asks for page 2 right after page 1 has loaded, and loadMorePupilInfoError undoes
                // the increment if the request fails.
                if (has_more == 1) {
                    Log.i("onResponse", "onLoadMoreRequested");
                    mPresenter.LoadMorePupilInfo(++curr_page);
                }

            }
        }, rv_myapprentice);
        ivErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the QR icon requests a code with btnType 3, and makeAqrcode shows it in
                // the error dialog. All makeAqrcode calls on this page pass 9 as the second
                // argument.
                mPresenter.makeAqrcode(3, 9);
            }
        });


    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(null);
        tvTitle.setText(R.string.reward_apprentice);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener((View v) -> finish());
    }


    @Override

    protected int getLayoutResourceId() {
        return R.layout.activity_apprentice;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // A single bundle variable is shared by the cases that pass arguments on.
        switch (v.getId()) {
            case R.id.ll_rule:
                bundle = new Bundle();
                // The rule page opens in WebPageActivity, which reads the URL under the key "url".
                bundle.putString("url", Urls.RULE_TYPE8);
                jumpToActivity(WebPageActivity.class, bundle);
                break;
            case R.id.btn_invite_friend:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.tv_confirm_invite:
                // An empty ID only shows a toast. Otherwise just a timestamp is requested (btnType
                // 1), and the ID is read again in getTimeStampSuccess, so the text sent is
                // whatever the field holds when the timestamp returns.
                String master_id = et_master_id.getText().toString().trim();
                if (TextUtils.isEmpty(master_id)) {
                    ToastUtils.show("请填写师傅ID号");
                } else
                    mPresenter.getTimeStamp(1);
                break;
            case R.id.tv_copy:
                // This local variable hides the uid field. Nothing happens before
                // requestPupilInfoSuccess has filled the label. After that, the label text is
                // copied as it stands, prefix included.
                String uid = tv_user_id.getText().toString().trim();
                if (!TextUtils.isEmpty(uid)) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", tv_user_id.getText().toString().trim());
                    cm.setPrimaryClip(clipData);
                    dialog.setDialog(new CopySuccessDialog(this));
                    dialog.setOnItemClickListener(this);
                    bundle = new Bundle();
                    bundle.putString("common_title", "复制成功");
                    bundle.putString("common_content", "邀请新用户使用【步步挣】APP，你赚红包，切记让好友来这里输入您的ID号");
                    bundle.putString("common_button", "邀请微信好友");
                    bundle.putInt("view_height", 0);
                    dialog.setArguments(bundle);
                    dialog.showDialog();
                }
                break;
            case R.id.tv_to_yue:
                // The transfer also starts with a timestamp request; btnType 2 tells
                // getTimeStampSuccess to send pupilGetMoney.
                mPresenter.getTimeStamp(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestPupilInfoSuccess(PupilInfoBean.DataBean dataBean) {
        // Handles a page-1 response, including the reloads after a bind or a transfer, and resets
        // paging to match.
        List<PupilInfoBean.DataBean.UserListBean> user_list = dataBean.getUser_list();

        has_more = dataBean.getHas_more();
        // Resets the page counter so the next load-more asks for page 2.
        curr_page = 1;

        // The list is cleared instead of replaced so the adapter keeps the same list.
        userList.clear();
        // A response with no user list leaves the list empty. The emptiness check further down
        // also allows for null.
        if (user_list != null)
            userList.addAll(user_list);
        myApprenticeAdapter.notifyDataSetChanged();
        // loadMoreComplete lets the adapter call onLoadMoreRequested again at the end of the list;
        // loadMoreEnd marks that no more pages remain.
        if (has_more == 1) {
            myApprenticeAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            myApprenticeAdapter.loadMoreEnd();
        }

        PupilInfoBean.DataBean.UserInfoBean user_info = dataBean.getUser_info();
        if (user_info != null) {
            // Status 0 and status 1 differ only in the status text, and both leave the transfer
            // button clickable. Status 2 greys the button out and disables it. Any other status
            // keeps the previous styling.
            if (user_info.getStatus() == 0) {
                tv_status.setText("进行中");
                tv_status.setTextColor(Color.parseColor("#F2341F"));
                tv_status.setBackground(getResources().getDrawable(R.drawable.shape_yellow_dialog_button));
                tv_to_yue.setText("点击转入余额");
                tv_to_yue.setClickable(true);
                tv_to_yue.setTextColor(getResources().getColor(R.color.red_font));
                tv_to_yue.setBackground(getResources().getDrawable(R.drawable.shape_yellow_dialog_button));
            } else if (user_info.getStatus() == 1) {
                tv_status.setText("已结束");
                tv_status.setTextColor(Color.parseColor("#F2341F"));
                tv_status.setBackground(getResources().getDrawable(R.drawable.shape_yellow_dialog_button));
                tv_to_yue.setText("点击转入余额");
                tv_to_yue.setClickable(true);
                tv_to_yue.setTextColor(getResources().getColor(R.color.red_font));
                tv_to_yue.setBackground(getResources().getDrawable(R.drawable.shape_yellow_dialog_button));
            } else if (user_info.getStatus() == 2) {
                tv_status.setText("已结束");
                tv_status.setTextColor(getResources().getColor(R.color.white));
                tv_status.setBackground(getResources().getDrawable(R.drawable.shape_black_t));
                tv_to_yue.setText("已成功领取");
                tv_to_yue.setClickable(false);
                tv_to_yue.setTextColor(getResources().getColor(R.color.white));
                tv_to_yue.setBackground(getResources().getDrawable(R.drawable.shape_gray_dialog_button));
            }
            uid = user_info.getUid();
            tv_user_id.setText("我的ID: " + uid);

            PupilInfoBean.DataBean.UserInfoBean.InviteInfoBean invite_info = user_info.getInvite_info();
            // When there is no inviter info or no avatar URL, the ID input and confirm button are
            // shown so an inviter can be bound. Otherwise the inviter's name and avatar replace
            // them.
            if (invite_info == null || invite_info.getFace_url() == null) {
                tv_master_name.setVisibility(View.GONE);
                iv_master_img.setVisibility(View.GONE);
                et_master_id.setVisibility(View.VISIBLE);
                tv_confirm_invite.setVisibility(View.VISIBLE);
            } else {
                tv_master_name.setVisibility(View.VISIBLE);
                iv_master_img.setVisibility(View.VISIBLE);
                et_master_id.setVisibility(View.GONE);
                tv_confirm_invite.setVisibility(View.GONE);
                iv_master_img.setVisibility(View.VISIBLE);
                tv_master_name.setText(invite_info.getName());
                ImageLoaderManager.loadImage(this, invite_info.getFace_url(), iv_master_img);
            }

            top_money = user_info.getTop_money();
            // A missing amount is shown as 0.0.
            if (top_money == null) {
                tv_my_reward.setText(Html.fromHtml("我的奖励:<big><font color='#F33A23'>0.0元</font></big>"));
            } else
                tv_my_reward.setText(Html.fromHtml("我的奖励:<big><font color='#F33A23'>" + top_money + "元</font></big>"));

        }
        // curr_page was just set to 1, so this block runs on every response handled here.
        if (curr_page == 1) {
            // A null or empty user list shows the hint text in place of the list.
            if (user_list != null && user_list.size() > 0) {
                tv_hint.setVisibility(View.GONE);
                rv_myapprentice.setVisibility(View.VISIBLE);
            } else {

                tv_hint.setVisibility(View.VISIBLE);
                rv_myapprentice.setVisibility(View.GONE);
            }
            List<PupilInfoBean.DataBean.TipListBean> tip_list = dataBean.getTip_list();
            if (tip_list != null && tip_list.size() > 0) {
                // When new tips arrive, the banner animation restarts, the index goes back to 0,
                // and message 0 is sent so the first tip appears at once rather than after the
                // 6-second delay.
                llFliper.clearAnimation();
                llFliper.setVisibility(View.VISIBLE);
                tipList.clear();
                tipList.addAll(tip_list);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_fliper);
                llFliper.startAnimation(animation);
                Message message = new Message();
                message.what = 0;
                auto_circulation = 0;
                mHandler.sendMessage(message);
            } else {
                llFliper.setVisibility(View.GONE);
            }
            share_info = dataBean.getShare_info();

            PupilInfoBean.DataBean.BindTipInfoBean bind_tip_info = dataBean.getBind_tip_info();
            // The bind dialog appears only when the server flags it, and its text includes the
            // server's get_money amount.
            if (bind_tip_info != null && bind_tip_info.isIs_show()) {
                dialog.setDialog(new PupilBindDialog(this));
                dialog.setOnItemClickListener(this);
                Bundle bundle = new Bundle();
                bundle.putString("common_title", "绑定成功");
                bundle.putString("common_content", "你的师傅获得￥" + bind_tip_info.getGet_money() + "元红包奖励，去邀请好友，你也会获得奖励。");
                bundle.putString("common_button", "分享到微信群");
                dialog.setArguments(bundle);
                dialog.showDialog();
            }
        }
    }

    // Rotates through the tip entries, one every 6 seconds
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Example with 3 tips: indices 0 and 1 take the first branch and move the
                    // index to 1, then 2. At 2, which equals size-1, the last tip is shown and the
                    // index wraps to 0. Each branch reschedules itself after 6000 ms, so the loop
                    // runs until its messages are removed. With one tip, only the second branch
                    // runs. With none, size-1 is -1, neither branch matches, and the loop stops.
                    if (auto_circulation < tipList.size() - 1) {

                        tvFliper.setText(tipList.get(auto_circulation).getName() + "  " + tipList.get(auto_circulation).getDesc());
                        ImageLoaderManager.loadCircleImage(mContext, tipList.get(auto_circulation).getFace_url(), ivFliper);

                        auto_circulation++;
                        mHandler.sendEmptyMessageDelayed(0, 6000);
                    } else if (auto_circulation == tipList.size() - 1) {
                        tvFliper.setText(tipList.get(tipList.size() - 1).getName() + "  " + tipList.get(tipList.size() - 1).getDesc());
                        ImageLoaderManager.loadCircleImage(mContext, tipList.get(tipList.size() - 1).getFace_url(), ivFliper);

                        auto_circulation = 0;
                        mHandler.sendEmptyMessageDelayed(0, 6000);
                    }
                    break;
            }


            super.handleMessage(msg);
        }
    };


    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean timeStampBean, int btnType) {
        // The signature is the MD5 of the user ID, a fixed string, the timestamp and the login
        // access token joined together. The same timestamp goes along with it in the request.
        int timeStamp = timeStampBean.getTimeStamp();
        String s = MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token());
        // btnType comes from onClick: 1 binds the entered inviter ID and 2 moves the reward to the
        // balance.
        if (btnType == 1) {
            mPresenter.pupilBind(et_master_id.getText().toString().trim(), timeStamp, s);
        } else if (btnType == 2) {
            mPresenter.pupilGetMoney(timeStamp, s);
        }
    }

    @Override
    public void pupilBindSuccess() {
        // Reloads page 1 so the inviter section switches from the input to the bound inviter.
        mPresenter.requestPupilInfo(1);
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean aqrcodeBean, int btnType) {
        // btnType comes from the caller: 1 from share option 4, 2 from option 5, and 3 from a tap
        // on the QR icon or a failed transfer.
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = aqrcodeBean.getImg_url();
        if (btnType == 1) {
            // Glide loads the code as a Bitmap, and the image is shared only once it is ready.
            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // share_info is set only by a page-1 response, so nothing is shared
                            // before such a response has arrived.
                            if (share_info != null)
                                wxShareUtil.shareImageToWx(resource, share_info.getTitle(), share_info.getDesc(), 1);

                        }
                    });

        } else if (btnType == 2) {
            // Face-to-face invite receives only the image URL, under the key "img_url".
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);

        } else if (btnType == 3) {
            dialog.setDialog(new PupilGetMoneyErrorDialog(this));
            dialog.setOnItemClickListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("erweima_img", img_url);
            dialog.setArguments(bundle);
            dialog.showDialog();
        }
    }

    @Override
    public void pupilGetMoneySuccess() {
        // The page reload is requested while the dialog opens. The dialog uses top_money as
        // currently stored and leaves out the content text when that value is null or empty.
        mPresenter.requestPupilInfo(1);
        dialog.setDialog(new PupilGetMoneyDialog(this));
        dialog.setOnItemClickListener(this);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(top_money)) {
            bundle.putString("common_content", top_money + "元已成功转入我的余额");
        }
        bundle.putString("common_button", "提现");
        dialog.setArguments(bundle);
        dialog.showDialog();
    }

    @Override
    public void pupilGetMoneyError() {
        // A failed transfer reuses the QR path with btnType 3 to show the error dialog with the
        // code.
        mPresenter.makeAqrcode(3, 9);
    }

    @Override
    public void loadMorePupilInfoSuccess(PupilInfoBean.DataBean dataBean) {
        List<PupilInfoBean.DataBean.UserListBean> user_list = dataBean.getUser_list();

        has_more = dataBean.getHas_more();
        // The page number is taken from the server's page_curr, so the server's numbering
        // overrides the local increment.
        curr_page = dataBean.getPage_curr();

        // Rows from later pages are appended to the existing list rather than replacing it.
        if (user_list != null)
            userList.addAll(user_list);
        myApprenticeAdapter.notifyDataSetChanged();
        if (has_more == 1) {
            myApprenticeAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            myApprenticeAdapter.loadMoreEnd();
        }

    }

    @Override
    public void loadMorePupilInfoError() {
        // Acts only while the adapter is loading. loadMoreFail shows the retry footer, and the
        // decrement undoes the pre-increment so a retry asks for the same page. The guard keeps
        // the counter from going below 1.
        if (myApprenticeAdapter.isLoading()) {
            myApprenticeAdapter.loadMoreFail();
            if (curr_page != 1)
                curr_page--;
        }
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        switch (view.getId()) {
            // Both tv_btn and tv_pupilbind_btn reopen the invite dialog through the shared holder.
            case R.id.tv_btn:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.tv_pupil_get_money_btn:
                // Opens MainActivity with showPage set to "my" and closes this page.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "my");
                startActivity(intent);
                finish();
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // share_type comes from the invite dialog's bundle. Types 1 and 2 share the link
                // with a final argument of 0, and type 3 with 1. Types 4 and 5 request a QR code
                // that arrives in makeAqrcode as btnType 1 or 2. Any other value does nothing.
                int share_type = bundle.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                switch (share_type) {
                    case 1:
                    case 2:
                        if (share_info != null)
                            wxShareUtil.shareUrlToWx(share_info.getJump_url(), share_info.getTitle(), share_info.getDesc(), share_info.getImg_url(), 0);
                        break;
                    case 3:
                        if (share_info != null)
                            wxShareUtil.shareUrlToWx(share_info.getJump_url(), share_info.getTitle(), share_info.getDesc(), share_info.getImg_url(), 1);
                        break;
                    case 4:
                        mPresenter.makeAqrcode(1, 9);
                        break;
                    case 5:
                        mPresenter.makeAqrcode(2, 9);
                        break;
                }
                break;


            case R.id.tv_pupilbind_btn:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes all pending messages so the tip rotation stops once the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
