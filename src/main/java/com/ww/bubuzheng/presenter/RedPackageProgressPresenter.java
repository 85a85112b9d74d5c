package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.DevoteBean;
import com.ww.bubuzheng.bean.GroupProgressBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.RedPackageProgressModel;
import com.ww.bubuzheng.ui.activity.group.RedPackageProgressView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

/**
 * Presenter for the group earning progress page; results go to the view only while it is attached.
 */
public class RedPackageProgressPresenter extends BasePresenter<RedPackageProgressView> {

    private RedPackageProgressModel redPackageProgressModel;

    public RedPackageProgressPresenter(Context mContext) {
        super(mContext);
        redPackageProgressModel = new RedPackageProgressModel();
    }

    /**
     * 获取群赚群进度
     *
     * @param group_id 群ID
     */
    public void requestGroupProgress(String group_id) {
        redPackageProgressModel.requestGroupProgress(mContext, group_id, new IBaseModel<GroupProgressBean.DataBean>() {
            @Override
            public void success(GroupProgressBean.DataBean data) {
                if (getView() != null) {
                    getView().requestGroupProgressSuccess(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }

    /**
     * 获取时间戳
     * @param task_type 任务类型  0-群主广告任务   1-活动任务  2-入群任务
     */
    public void getTimeStamp(int task_type) {
        // task_type is not sent to the server; it is captured here and handed back with the
        // timestamp so the view knows which task asked for it.
        redPackageProgressModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(data, task_type);
                }
            }

            @Override
            public void error() {

            }

        });
    }

    /**
     * 群主捐赠
     *
     * @param group_id  群ID
     * @param timestamp 时间戳
     * @param sign      签名
     * @param task_type 任务类型
     */
    public void devote(String group_id, int timestamp, String sign, int task_type) {
        // timestamp is the server time and sign its signature; no check is made before sending.
        redPackageProgressModel.devote(mContext, group_id, timestamp, sign, task_type, new IBaseModel<DevoteBean.DataBean>() {
            @Override
            public void success(DevoteBean.DataBean data) {
                if (getView() != null) {
                    getView().devoteSuccess(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }

    /**
     * 生成二维码
     *
     * @param type                  1-群视频（群ID）
     * @param title       分享标题
     * @param desc        分享描述
     * @param invite_type 邀请类型
     * @param group_id    群ID
     */
    public void makeAqrcode(int type, String title, String desc, int invite_type, String group_id) {
        // Only type, invite_type and group_id go to the model; the title and
        // description stay local and are passed back to the view with the generated code.
        redPackageProgressModel.makeAqrcode(mContext, type, invite_type, group_id, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                if (getView() != null) {
                    getView().makeAqrcode(data, type, title, desc);
                }
            }

            @Override
            public void error() {
            }

        });
    }

}
