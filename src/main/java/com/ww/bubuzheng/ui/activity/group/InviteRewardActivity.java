/*
 * Shows how many people the user has invited and how many more groups they may join, both read
 * from the launching bundle, and lets them share an invite. Tapping the invite button opens an
 * InviteFriendDialog whose item taps come back to OnItemClick. Share types 1 to 3 send a web link
 * to WeChat, while 4 and 5 ask the presenter for a QR image. The presenter answers through
 * makeAqrcode, which either shares the loaded bitmap or opens the face-to-face screen.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.AddListBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.presenter.InviteRewardPresenter;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.WxShareUtil;

public class InviteRewardActivity extends BaseActivity<InviteRewardView, InviteRewardPresenter> implements OnItemClickListener, InviteRewardView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_invited_people)
    TextView tvInvitedPeople;
    @BindView(R.id.tv_can_join_group_num)
    TextView tvCanJoinGroupNum;
    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;
    /**
     * Created in initData and reused on every tap of the invite button, which swaps in a fresh
     * InviteFriendDialog each time.
     */
    private CreateDialog dialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_invite_reward;
    }

    @Override
    protected InviteRewardPresenter createPresenter() {
        return new InviteRewardPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        initListener();
    }

    private void initListener() {
        btnInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDialog(new InviteFriendDialog(mContext));
                // The cast only succeeds when mContext implements OnItemClickListener, as this
                // activity does, so that dialog item taps reach OnItemClick.
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            }
        });
    }

    /**
     * The counts are kept as strings and shown as given, so a missing key makes the label read
     * "null".
     */
    private String invite_num;
    private String can_add_num;
    private AddListBean.DataBean.ShareInfoBean share_info;

    private void initData() {
        Bundle bundle = getBundle();
        invite_num = bundle.getString("invite_num");
        can_add_num = bundle.getString("can_add_num");
        // getSerializable returns null when the extra is absent, and every share branch in
        // OnItemClick checks for that and then does nothing.
        share_info = (AddListBean.DataBean.ShareInfoBean) bundle.getSerializable("share_info");
        // The number is wrapped in big, orange font tags so Html.fromHtml renders it larger and
        // coloured inside the label text.
        tvInvitedPeople.setText(Html.fromHtml("已邀请<big><font color='#FF5C00'>" + invite_num + "</font></big>人"));
        tvCanJoinGroupNum.setText(Html.fromHtml("可多加入<big><font color='#FF5C00'>" + can_add_num + "</font></big>个群"));
        dialog = new CreateDialog(this);
    }

    private void initToolbar() {
        // Clearing the toolbar's own title leaves tvTitle as the only visible title.
        toolBar.setTitle("");
        tvTitle.setText("邀请奖励");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });
    }


    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        // All five invite icons take the same path; the channel is chosen by share_type from the
        // bundle, not by which icon was tapped.
        switch (view.getId()) {
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                int share_type = bundle.getInt("share_type");
                WxShareUtil shareUtil = WxShareUtil.getInstance();
                switch (share_type) {
                    // Types 1 and 2 share the link with a final argument of 0, type 3 with 1; any
                    // other share_type matches no case and nothing happens.
                    case 1:
                    case 2:
                        if (share_info != null) {
                            shareUtil.shareUrlToWx(share_info.getJump_url(), share_info.getTitle(),
                                    share_info.getDesc(), share_info.getImg_url(), 0);
                        }
                        break;
                    case 3:
                        if (share_info != null) {
                            shareUtil.shareUrlToWx(share_info.getJump_url(), share_info.getTitle(),
                                    share_info.getDesc(), share_info.getImg_url(), 1);
                        }
                        break;
                    // Types 4 and 5 ask the presenter for a QR image, passing 1 or 2 as the type
                    // that makeAqrcode later branches on.
                    case 4:
                        if (share_info != null) {
                            mPresenter.makeAqrcode(1, share_info.getTitle(), share_info.getDesc(), 6);
                        }
                        break;
                    case 5:
                        if (share_info != null) {
                            mPresenter.makeAqrcode(2, share_info.getTitle(), share_info.getDesc(), 6);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean data, int type, String title, String desc) {
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = data.getImg_url();
        if (type == 1) { // 微信二维码
            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            wxShareUtil.shareImageToWx(resource, title, desc, 1);
                        }
                    });
        } else if (type == 2) { // 面对面
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }
}
