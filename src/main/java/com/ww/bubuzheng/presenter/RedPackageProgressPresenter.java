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
     * @param plan_id 群赚计划id
     */
    public void requestGroupProgress(String plan_id) {
        redPackageProgressModel.requestGroupProgress(mContext, plan_id, new IBaseModel<GroupProgressBean.DataBean>() {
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
     * @param group_id 群ID
     * @param money    捐赠金额(分)
     * @param msg      群主捐赠文案
     * @param is_show  是否展示真实头像和昵称 0-否 1-是
     */
    public void devote(String group_id, int money, String msg, int is_show) {
        // money is in fen, so 100 means one yuan; no range check is made before sending.
        redPackageProgressModel.devote(mContext, group_id, money, msg, is_show, new IBaseModel<DevoteBean.DataBean>() {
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
     * @param aqrcode_url_title     二维码下文案
     * @param aqrcode_url_parm_desc 二维码生成参数描述（用于关联传参）
     * @param aqrcode_url_parm      二维码生成参数（群ID)
     * @param qrcode_url_show       是否需要混淆 1-不需要 2-需要
     */
    public void makeAqrcode(int type, String aqrcode_url_title, String aqrcode_url_parm_desc, int aqrcode_url_parm, String qrcode_url_show) {
        // Only type, the parameter and the show flag go to the model; the title and parameter
        // description stay local and are passed back to the view with the generated code.
        redPackageProgressModel.makeAqrcode(mContext, type, aqrcode_url_parm, qrcode_url_show, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                if (getView() != null) {
                    getView().makeAqrcode(data, type, aqrcode_url_title, aqrcode_url_parm_desc);
                }
            }

            @Override
            public void error() {
            }

        });
    }

}
