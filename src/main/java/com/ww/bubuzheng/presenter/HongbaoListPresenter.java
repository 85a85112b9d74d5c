/*
 * Backs the red-packet list screen. It loads the list, signs up for a match with a chosen payment
 * way and extracts a red packet, each through HongbaoListModel, and passes successes to
 * HongbaoListView when one is attached. Failures from the list and extract requests are not passed
 * on.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.HongbaoListBean;
import com.ww.bubuzheng.bean.IMatchSign;
import com.ww.bubuzheng.bean.PayBean;
import com.ww.bubuzheng.model.HongbaoListModel;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.fragment.clockin.HongbaoListView;

public class HongbaoListPresenter extends BasePresenter<HongbaoListView> {

    private HongbaoListModel hongbaoListModel = new HongbaoListModel();

    public HongbaoListPresenter(Context context) {
        super(context);
    }

    /**
     * 请求红包列表数据
     */
    public void requestHongbaoList() {
        hongbaoListModel.requestHongbaoList(mContext, new IBaseModel<HongbaoListBean.DataBean>() {
            @Override
            public void success(HongbaoListBean.DataBean bean) {
                if (getView() != null) {
                    getView().requestHongbaoListSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 签约
     * @param third_id
     */
    public void matchSign(String third_id, int payWay) {
        // Only a success path is given here. payWay goes to the model and is also returned to
        // matchSignSuccess, so the view can act on the returned PayBean for that payment way.
        hongbaoListModel.matchSign(mContext, third_id, payWay, new IMatchSign() {
            @Override
            public void success(PayBean.DataBean bean) {
                if (getView() != null) {
                    getView().matchSignSuccess(bean, payWay);
                }
            }
        });
    }

    /**
     * 提取
     * @param hongbao_id
     */
    public void matchExtract(String hongbao_id) {
        hongbaoListModel.matchExtract(mContext, hongbao_id, new IBaseModel() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().matchExtractSuccess();
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
