/*
 * Binds group chat messages of four kinds, chosen by the type field: 1 is a user joining, 2 a red
 * packet, 3 plain text and 4 a native ad. Every row uses one layout holding the views for all
 * kinds. Each case sets the visibility of the join, text, red-packet, ad and claim-hint views so
 * recycled rows do not show leftovers. Join and red-packet texts use Html.fromHtml with font
 * colors to highlight names and VIP tags. The welcome sentence for joins comes from updateData,
 * and ad rows need mContext to be a GetRedPackageGroupActivity. Taps on the message bubble are
 * reported through the base adapter's child click listener for every kind except ads.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GroupMessageBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.group.GetRedPackageGroupActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

/**
 * 群消息
 */
public class GroupMessageAdapter extends BaseQuickAdapter<GroupMessageBean.DataBean.MessageListBean, GroupMessageAdapter.GroupMessageViewHolder> {

    /**
     * Welcome text appended after the new member's name in join messages; it stays null until
     * updateData is called.
     */
    private String user_add_msg;
    /**
     * Replaced with a new ad loader from TTAdManagerHolder each time an ad row is bound.
     */
    private TTAdNative mTTAdNative;

    public GroupMessageAdapter(int layoutResId, List<GroupMessageBean.DataBean.MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GroupMessageViewHolder helper, GroupMessageBean.DataBean.MessageListBean item) {

        int type = item.getType();//消息类型：1=用户进群，2=红包，3=文本，4=广告
        String face_url = item.getFace_url();//微信头像
        boolean is_vip = item.isIs_vip();

        TextView tv_group_name = helper.getView(R.id.tv_group_name);//群名称
        TextView tv_redpackage_content = helper.getView(R.id.tv_redpackage_content); // 内容包名字
        TextView tv_message_time = helper.getView(R.id.tv_message_time);  // 红包信息时间
        TextView tv_redpackage_bottom = helper.getView(R.id.tv_redpackage_bottom); // 红包尾部提示
        TextView tv_group_join = helper.getView(R.id.tv_group_join);// 用户进群显示
        TextView tv_group_content = helper.getView(R.id.tv_group_content); // 文本信息
        TextView tv_group_get_hint = helper.getView(R.id.tv_group_get_hint); // 红包信息 用户获取提示
        ImageView iv_group_header_img = helper.getView(R.id.iv_group_header_img); // 头像显示

        FrameLayout fl_content_bg = helper.getView(R.id.fl_content_bg); // 红包背景
        LinearLayout ll_group_get_redpackage = helper.getView(R.id.ll_group_get_redpackage); //群消息领取提示
        AdvertisementNativeBanner anb_native_banner = helper.getView(R.id.anb_native_banner); //广告布局

        switch (type) {
            case 1: // 用户进群
                tv_group_join.setVisibility(View.VISIBLE);
                tv_group_content.setVisibility(View.VISIBLE);
                tv_redpackage_content.setVisibility(View.GONE);
                tv_redpackage_bottom.setVisibility(View.GONE);
                anb_native_banner.setVisibility(View.GONE);
                // When the inviter has a name, the text reads inviter, 邀请, then the new member.
                // For example, a non-VIP inviter A and a VIP member B give A邀请VIP会员B加入群聊, with
                // names in blue and the VIP tag in orange. Without an inviter it is just the
                // member's name followed by 加入了群.
                if (item.getinvite_info() != null && !TextUtils.isEmpty(item.getinvite_info().getName())) {

                    tv_group_join.setText(Html.fromHtml("<font color='#2A78D0'>"+(item.getinvite_info().isIs_vip() ? "VIP会员" : "")+item.getinvite_info().getName() +
                            "</font>邀请<font color='#FF5400'>" + (is_vip ? "VIP会员" : "") + "</font><font color='#2A78D0'>" + item.getUser_name() + "</font>加入群聊"));
                } else {
                    tv_group_join.setText(Html.fromHtml("<font color='#FF5400'>"+(is_vip ? "VIP会员" : "")+"</font><font color='#2A78D0'>" + item.getUser_name() + "</font>加入了群"));
                }
                fl_content_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.white_chat));
                ll_group_get_redpackage.setVisibility(View.GONE);

                // The welcome line is written only once updateData has supplied a message; before
                // that no welcome text is set here.
                if (user_add_msg != null) {
                    tv_group_content.setText(Html.fromHtml("欢迎<font color='#FF5400'>"+(is_vip ? "VIP会员" : "")+"</font><font color='#2A78D0'>" + item.getUser_name() + "</font>," +user_add_msg));
                }
                break;
            case 2: // 红包布局
                tv_group_join.setVisibility(View.GONE);
                tv_group_content.setVisibility(View.GONE);
                anb_native_banner.setVisibility(View.GONE);
                tv_redpackage_content.setVisibility(View.VISIBLE);
                tv_redpackage_bottom.setVisibility(View.VISIBLE);
                //红包状态文字
                tv_redpackage_content.setText(item.getRed_title());
                //红包背景变色
                if (item.isIs_get()) {
                    fl_content_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.geted));
                    ll_group_get_redpackage.setVisibility(View.VISIBLE);
                    tv_group_get_hint.setText(Html.fromHtml("你领取了" + item.getName() + "的<font color='#FF5400'>红包</font>！"));
                    tv_redpackage_bottom.setText("已领取");
                } else {
                    fl_content_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.unget));
                    ll_group_get_redpackage.setVisibility(View.GONE);
                    tv_redpackage_bottom.setText("点击领取");
                }

                break;
            case 3: // 文本信息
                tv_redpackage_content.setVisibility(View.GONE);
                tv_redpackage_bottom.setVisibility(View.GONE);
                anb_native_banner.setVisibility(View.GONE);
                tv_group_join.setVisibility(View.GONE);
                tv_group_content.setVisibility(View.VISIBLE);
                fl_content_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.white_chat));//背景白色
                ll_group_get_redpackage.setVisibility(View.GONE);
                tv_group_content.setText(item.getContent());
                break;
            case 4: // 广告
                tv_group_join.setVisibility(View.GONE);
                anb_native_banner.setVisibility(View.VISIBLE);
                tv_group_content.setVisibility(View.GONE);
                tv_redpackage_content.setVisibility(View.GONE);
                tv_redpackage_bottom.setVisibility(View.GONE);
                fl_content_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.white_chat));//背景白色
                ll_group_get_redpackage.setVisibility(View.GONE);

                // The banner is given the host activity by casting mContext, so ad rows bind only
                // when the adapter was created with a GetRedPackageGroupActivity context; any
                // other context throws ClassCastException.
                mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
                anb_native_banner.loadToutiaoExpressAd((GetRedPackageGroupActivity) mContext, mTTAdNative, 15, 15);
                break;
        }
        // The time label is shown for any message kind whose show_time is neither null nor empty.
        if (item.getShow_time() != null && !item.getShow_time().equals("")) {// 红包时间显示
            tv_message_time.setVisibility(View.VISIBLE);
            tv_message_time.setText(item.getShow_time());
        } else {
            tv_message_time.setVisibility(View.GONE);
        }

        // Ad rows hide the sender name and avatar and get no bubble click listener. All other
        // kinds load the avatar, set the name and register fl_content_bg for child clicks.
        if (type == 4) { // 显示广告
            tv_group_name.setVisibility(View.GONE);//群消息名称显示
            iv_group_header_img.setVisibility(View.GONE); // 群头像
        } else {
            tv_group_name.setVisibility(View.VISIBLE);//群消息名称显示
            iv_group_header_img.setVisibility(View.VISIBLE); // 群头像
            ImageLoaderManager.loadImage(mContext, face_url, iv_group_header_img);//头像
            helper.setText(R.id.tv_group_name, item.getName()) //名称
                    .addOnClickListener(R.id.fl_content_bg); //点击布局
        }
    }

    /**
     * This only stores the message; rows already on screen change once they are bound again, for
     * example after notifyDataSetChanged.
     */
    public void updateData(String usr_add_msg) {  // 更新显示
        this.user_add_msg = usr_add_msg;
    }


    class GroupMessageViewHolder extends BaseViewHolder {

        public GroupMessageViewHolder(View view) {
            super(view);
        }
    }

}
