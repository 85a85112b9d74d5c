/*
 * Shows the members of one group in a five-column grid that grows page by page, and offers
 * ranking, invite and quit actions. init reads group_id and group_name from the launch bundle,
 * sends the page 1 request, and builds the adapter around userList. The presenter answers through
 * the MyGroupFriendView callbacks, which refill userList in place and notify groupFriendAdapter.
 * While has_more is 1, an empty UserListBean is kept as the grid's last cell, and a child click in
 * the grid asks for page page_find + 1. Dialog buttons and invite icons all report back through
 * OnItemClick, which branches on the view id and on the bundle's type or share_type.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.GroupFriendAdapter;
import com.ww.bubuzheng.bean.GroupFriendBean;
import com.ww.bubuzheng.bean.LogoutGroupBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.presenter.MyGroupFriendPresenter;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.GeneralDialog;
import com.ww.bubuzheng.ui.widget.GeneralOneLineBtnDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGroupFriendActivity extends BaseActivity<MyGroupFriendView, MyGroupFriendPresenter> implements MyGroupFriendView, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_group_ranking)
    TextView tv_group_ranking;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.rv_group_friend)
    RecyclerView rv_group_friend;
    @BindView(R.id.ll_group_ranking)
    LinearLayout ll_group_ranking;
    @BindView(R.id.ll_invite_friend)
    LinearLayout ll_invite_friend;
    @BindView(R.id.ll_quit_group)
    LinearLayout ll_quit_group;

    private GroupFriendAdapter groupFriendAdapter;
    private List<GroupFriendBean.DataBean.UserListBean> userList;
    private CreateDialog dialog;
    /**
     * 1 while the server reports further pages. It is copied from each response and passed to the
     * adapter, and it gates the load-more click.
     */
    private int has_more;
    /**
     * Last page number the server returned. Requests use page_find + 1, so the initial 0 asks for
     * page 1.
     */
    private int page_find;
    private String group_id;
    private String group_name;
    /**
     * Share payload taken from the latest first-page response. Every link and QR-code share in
     * OnItemClick reads it, so it is null until requestUserList has run.
     */
    private GroupFriendBean.DataBean.ShareInfoBean share_info;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_group_friend;
    }

    @Override
    protected MyGroupFriendPresenter createPresenter() {
        return new MyGroupFriendPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData must run before initListener, because the listeners are attached to
        // groupFriendAdapter, which initData creates.
        initToolbar();
        initData();
        initListener();
    }

    private void initListener() {

        groupFriendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Asks only when the last response reported more pages. The page asked for is one
                // past the last page received; for example, after page 2 it asks for 3.
                if (has_more == 1) {
                    mPresenter.requestUserListMore(group_id, page_find + 1);
                }

            }
        });

        ll_group_ranking.setOnClickListener(view -> {
            jumpToActivity(GroupRankingActivity.class);
        });
        ll_invite_friend.setOnClickListener(view -> {
            dialog.setDialog(new InviteFriendDialog(mContext));
            // The invite dialog reports icon taps to mContext cast to OnItemClickListener. This
            // relies on mContext being this activity, which implements that interface, so taps
            // arrive in OnItemClick.
            dialog.setOnItemClickListener((OnItemClickListener) mContext);
            dialog.showDialog();

        });

        ll_quit_group.setOnClickListener(view -> {
            // Only a logged-in VIP gets the confirm dialog (type 3); everyone else gets the VIP
            // upsell dialog (type 2). The type stored in the bundle is what OnItemClick later
            // checks to decide what a button does.
            if (UserInfoUtils.isLogin() && UserInfoUtils.isVipUser()) {

                GeneralOneLineBtnDialog dialog = new GeneralOneLineBtnDialog(mContext);
                this.dialog.setDialog(dialog);
                Bundle bundle = new Bundle();
                bundle.putInt("type",3);
                bundle.putString("title","VIP特权");
                bundle.putString("content","尊贵的VIP，请确认是否退群");
                bundle.putString("btn1","取消");
                bundle.putString("btn2","确定");
                this.dialog.setArguments(bundle);
                this.dialog.setOnItemClickListener(this);
                this.dialog.showDialog();

                dialog.isShowCloseText(false);
                dialog.setBtn2Background(R.drawable.shape_gray_btn);
            } else {

                GeneralDialog dialog = new GeneralDialog(mContext);
                this.dialog.setDialog(dialog);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("title", "VIP特权");
                bundle.putString("content", "退群功能只针对VIP会员开放，VIP会员可以退群，重新加入热门红包群");
                bundle.putString("btn1", "点击查看VIP特权");
                this.dialog.setArguments(bundle);
                this.dialog.setOnItemClickListener(this);
                this.dialog.showDialog();

                dialog.isShowCloseText(false);
                dialog.startBtn1Animation();
            }
        });
    }

    private void initData() {
        // group_id is reused by every page request, by the quit call and by the QR-code requests.
        group_id = getBundle().getString("group_id");
        group_name = getBundle().getString("group_name");
        page_find = 0;
        userList = new ArrayList<>();
        dialog = new CreateDialog(this);
        tv_group_name.setText(group_name);
        mPresenter.requestUserList(group_id, page_find + 1);
        // The adapter wraps this same userList instance, so the callbacks only refill the list and
        // call notifyDataSetChanged.
        groupFriendAdapter = new GroupFriendAdapter(R.layout.item_group_friend, userList);
        rv_group_friend.setLayoutManager(new GridLayoutManager(this, 5,
                LinearLayoutManager.VERTICAL, false));
        rv_group_friend.setAdapter(groupFriendAdapter);
    }


    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText("我的群好友");
        toolBar.setBackground(mContext.getResources().getDrawable(R.drawable.toolbar_bg));
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void requestUserList(GroupFriendBean.DataBean data) {
        // page_find follows the server's page_curr, not the number that was requested.
        has_more = data.getHas_more();
        page_find = data.getPage_curr();
        // Header widgets are set only from page 1. The rank number is coloured through
        // Html.fromHtml, the invite row follows is_show_invite, and the group owner gets no quit
        // row.
        if (page_find == 1) {
            int rank = data.getGroup_info().getRankingX();
            tv_group_ranking.setText(Html.fromHtml("<font color='#FF4F3A'>" + rank + "</font>名 >"));
            if (data.isIs_show_invite()) {
                ll_invite_friend.setVisibility(View.VISIBLE);
            } else {
                ll_invite_friend.setVisibility(View.GONE);
            }

            if (data.isIs_owner()) {
                ll_quit_group.setVisibility(View.GONE);
            } else {
                ll_quit_group.setVisibility(View.VISIBLE);
            }
        }

        List<GroupFriendBean.DataBean.UserListBean> mUserList = data.getUser_list();
        // A first-page result replaces the whole list, dropping earlier pages and any old
        // placeholder.
        userList.clear();
        userList.addAll(mUserList);
        // Placeholder cell for loading more. For example, 20 members with has_more 1 give 21
        // cells; with has_more 0 there are exactly 20.
        if (has_more == 1){
            userList.add(new GroupFriendBean.DataBean.UserListBean());
        }
        groupFriendAdapter.setHasMore(has_more);
        groupFriendAdapter.notifyDataSetChanged();
        share_info = data.getShare_info();
    }

    @Override
    public void requestUserListMore(GroupFriendBean.DataBean data) {
        has_more = data.getHas_more();
        page_find = data.getPage_curr();
        // On page 1 this path reads the rank from data.getRanking() instead of group_info.
        if (page_find == 1) {
            int rank = data.getRanking();
            tv_group_ranking.setText(Html.fromHtml("<font color='#FF4F3A'>" + rank + "</font>名 >"));
        }

        List<GroupFriendBean.DataBean.UserListBean> mUserList = data.getUser_list();
        // Drops the placeholder added by the previous response before appending. A load-more is
        // requested only when has_more was 1, so that placeholder is the last element here.
        userList.remove(userList.size() - 1);
        userList.addAll(mUserList);
        if (has_more == 1){
            userList.add(new GroupFriendBean.DataBean.UserListBean());
        }
        groupFriendAdapter.setHasMore(has_more);
        groupFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean data, int type, String title, String desc) {
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = data.getImg_url();
        if (type == 1) {

            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            wxShareUtil.shareImageToWx(bitmap, title, desc, 1);
                        }
                    });
        }else if(type == 2){
            Intent intent = new Intent(mContext,FaceToFaceInviteActivity.class);
            intent.putExtra("img_url",img_url);
            startActivity(intent);
        }
    }

    @Override
    public void logoutGroupSuccess(LogoutGroupBean.DataBean data) {
        ToastUtils.show("退群成功");
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("showPage","group");
        startActivity(intent);
        finish();
    }

    @Override
    public void OnItemClick(int pos, View view, Bundle bundle) {
        switch (view.getId()){
            case R.id.tv_general_btn1:
                // btn1 acts only for the non-VIP dialog (type 2): it opens the VIP privilege
                // screen and closes this one.
                if (bundle.getInt("type") == 2){
                    jumpToActivity(VipPrivilegeActivity.class);
                    finish();
                }
                break;
            case R.id.tv_general_btn2:
                // Only the VIP confirm dialog (type 3) triggers the exit. The presenter's success
                // path then ends in logoutGroupSuccess.
                if (bundle.getInt("type") == 3){
                    mPresenter.logoutGroup(group_id);
                }
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // All five invite icons share this branch, and share_type picks the action. Types
                // 1 and 2 share the link with last argument 0, and type 3 with 1. Types 4 and 5
                // request a QR-code image that returns to makeAqrcode as type 1 or 2. Any other
                // value does nothing.
                int share_type = bundle.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                switch (share_type){
                    case 1:
                    case 2:
                        wxShareUtil.shareUrlToWx(share_info.getJump_url(),share_info.getTitle(),share_info.getDesc(),share_info.getImg_url(),0);
                        break;
                    case 3:
                        wxShareUtil.shareUrlToWx(share_info.getJump_url(),share_info.getTitle(),share_info.getDesc(),share_info.getImg_url(),1);
                         break;
                    case 4:
                        mPresenter.makeAqrcode(1,share_info.getTitle(),share_info.getDesc(),7,group_id);
                        break;
                    case 5:
                        mPresenter.makeAqrcode(2,share_info.getTitle(),share_info.getDesc(),7,group_id);
                        break;
                }

                break;
        }
    }
}
