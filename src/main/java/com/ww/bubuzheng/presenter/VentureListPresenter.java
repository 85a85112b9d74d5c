/*
 * Loads pages of the bank entry ranking through VentureModel for the venture list screen.
 * requestRanking and loadMoreRanking send the same model request for a page and differ only in the
 * view methods they call.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.BankRankingBean;
import com.ww.bubuzheng.model.VentureModel;
import com.ww.bubuzheng.ui.activity.VentureListView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class VentureListPresenter extends BasePresenter<VentureListView> {

    private VentureModel ventureModel;

    public VentureListPresenter(Context mContext) {
        super(mContext);
        ventureModel = new VentureModel();
    }

    /**
     * 获取银行入账排行榜
     *
     * @param page 页取
     */
    public void requestRanking(int page) {
        // First page: on failure the view gets no call.
        ventureModel.requestRanking(mContext, page, new IBaseModel<BankRankingBean.DataBean>() {
            @Override
            public void success(BankRankingBean.DataBean data) {
                if (getView() != null) {
                    getView().requestRanking(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }

    /**
     * 加载更多
     *
     * @param page 页取
     */
    public void loadMoreRanking(int page) {
        // Load-more: a failure is reported through loadMoreRankingError, so a failed extra page
        // still reaches the view.
        ventureModel.requestRanking(mContext, page, new IBaseModel<BankRankingBean.DataBean>() {
            @Override
            public void success(BankRankingBean.DataBean data) {
                if (getView() != null) {
                    getView().loadMoreRankingSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().loadMoreRankingError();
                }
            }

        });
    }

}
