/*
 * Loads the in-group ranking list for one group through RedpackageRankingModel and hands each page
 * to the view. Both public methods send the same model request with group_id, type (1 all, 2 self)
 * and page. They differ only in which view method receives the result and whether a failure is
 * reported.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.InRankingBean;
import com.ww.bubuzheng.model.RedpackageRankingModel;
import com.ww.bubuzheng.ui.activity.group.RedpackageRankingView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

/**
 * 群赚群入群排行榜
 */
public class RedpackageRankingPresenter extends BasePresenter<RedpackageRankingView> {

    private RedpackageRankingModel redpackageRankingModel;

    public RedpackageRankingPresenter(Context mContext) {
        super(mContext);
        redpackageRankingModel = new RedpackageRankingModel();
    }

    /**
     * 获取群入群排行榜
     *
     * @param group_id 群ID
     * @param type       （1-全部，2-自己）
     * @param page       页取
     */
    public void requestRanking(String group_id, int type, int page) {
        // Initial load: a failure is dropped, so the view gets no callback.
        redpackageRankingModel.requestRanking(mContext, group_id, type, page, new IBaseModel<InRankingBean.DataBean>() {
            @Override
            public void success(InRankingBean.DataBean data) {
                if (getView() != null) {
                    getView().requestRankingSuccess(data);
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
     * @param group_id 群ID
     * @param type       （1-全部，2-自己）
     * @param page       页取
     */
    public void loadMoreRanking(String group_id, int type, int page) {
        // Load-more variant. Unlike requestRanking, it calls loadMoreRankingError on failure, so a
        // failed pull-up still reaches the view.
        redpackageRankingModel.requestRanking(mContext, group_id, type, page, new IBaseModel<InRankingBean.DataBean>() {
            @Override
            public void success(InRankingBean.DataBean data) {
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
