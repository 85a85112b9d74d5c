/*
 * Feeds the balance and withdrawal record screen from RewardRecordModel, and also starts a VIP
 * purchase and QR-code generation. Three methods send the same step-list request for a page: first
 * load, pull-up load more and pull-down refresh. They differ only in which view callbacks receive
 * success and failure. Each callback checks getView() because the view may be null by the time the
 * model answers.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RewardRecordBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.model.IToBuyVipModel;
import com.ww.bubuzheng.model.RewardRecordModel;
import com.ww.bubuzheng.ui.activity.RewardRecordView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

import java.util.List;

public class RewardRecordPresenter extends BasePresenter<RewardRecordView> {

    /**
     * One model instance, created in the constructor, serves all requests.
     */
    private RewardRecordModel rewardRecordModel;

    public RewardRecordPresenter(Context mContext) {
        super(mContext);
        rewardRecordModel = new RewardRecordModel();
    }

    /**
     * 获取余额与提现记录
     *
     * @param page 页数
     */
    public void requestStepList(int page) {
        // First load: failures produce no view call.
        rewardRecordModel.requestStepList(mContext, page, new IBaseModel<RewardRecordBean.DataBean>() {
            @Override
            public void success(RewardRecordBean.DataBean data) {
                if (getView() != null) {
                    getView().requestStepListSuccess(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }


    /**
     * 上拉加载获取余额与提现记录
     *
     * @param page 页数
     */
    public void onLoadMoreStepList(int page) {
        // Pull-up load: a failure is reported through onLoadMoreStepListError.
        rewardRecordModel.requestStepList(mContext, page, new IBaseModel<RewardRecordBean.DataBean>() {
            @Override
            public void success(RewardRecordBean.DataBean data) {
                if (getView() != null) {
                    getView().requestStepListSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().onLoadMoreStepListError();
                }

            }

        });
    }

    /**
     * 下拉刷新获取余额与提现记录
     *
     * @param page 页数
     */
    public void refreshStepList(int page) {
        // Refresh uses its own success and error view methods, which keeps it apart from the
        // first-load and load-more paths.
        rewardRecordModel.requestStepList(mContext, page, new IBaseModel<RewardRecordBean.DataBean>() {
            @Override
            public void success(RewardRecordBean.DataBean data) {
                if (getView() != null) {
                    getView().refreshStepListSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().refreshStepListError();
                }

            }

        });
    }

    /**
     * 支付购买vip
     *
     * @param payWay 支付方式
     */
    public void toBuyVip(int payWay) {
        // IToBuyVipModel has only a success method, so a failed purchase produces no view call
        // here. The payWay forwarded to the view is the one the model passes back into the
        // callback, which shadows the method argument.
        rewardRecordModel.toBuyVip(mContext, payWay, new IToBuyVipModel() {
            @Override
            public void success(ToBuyVipBean.DataBean data, int payWay) {
                if (getView() != null) {
                    getView().toBuyVipSuccess(data, payWay);
                }
            }
        });
    }

    /**
     * 生成二维码
     */
    public void makeAqrcode(int type, String jump_url, List<String> title_list, List<String> img_list, List<String> desc_list) {
        // Only type is sent to the model. jump_url and the three lists stay on this side and are
        // returned to the view together with the generated code data, so the view receives
        // everything for the share in one call.
        rewardRecordModel.makeAqrcode(mContext, type, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                if (getView() != null) {
                    getView().makeAqrcode(data, type, jump_url, title_list, img_list, desc_list);
                }
            }

            @Override
            public void error() {
            }

        });
    }

}
