package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.model.InviteRewardModel;
import com.ww.bubuzheng.ui.activity.group.InviteRewardView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

/**
 * Presenter for generating invite QR codes.
 */
public class InviteRewardPresenter extends BasePresenter<InviteRewardView> {

    private InviteRewardModel inviteRewardModel = new InviteRewardModel();

    public InviteRewardPresenter(Context context) {
        super(context);
    }

    /**
     * 生成邀请二维码
     *
     * @param type 邀请类型（1邀请打卡粉丝，2邀请会员 ,3邀请抢红包时使用分享）
     * @param title 分享标题
     * @param desc （认证通知）内容
     * @param inviteType 邀请类型，作为invite_type发送
     */
    public void makeAqrcode(int type, String title, String desc, int inviteType) {
        // Only type and inviteType go to the model. title and desc stay local and are handed to
        // the view with the result for building the share content.
        inviteRewardModel.makeAqrcode(mContext, type, inviteType, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean bean) {
                if (getView() != null) {
                    getView().makeAqrcode(bean, type, title, desc);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
