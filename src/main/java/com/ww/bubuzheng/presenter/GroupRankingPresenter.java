/*
 * Loads a paged ranking list through GroupRankingModel and passes each result to the attached
 * GroupRankingView. Both public methods make the same model request. They differ only in which
 * view callback receives the data and in whether a failure is reported at all.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.RankingBean;
import com.ww.bubuzheng.model.GroupRankingModel;
import com.ww.bubuzheng.ui.activity.group.GroupRankingView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class GroupRankingPresenter extends BasePresenter<GroupRankingView>{

    private GroupRankingModel groupRankingModel = new GroupRankingModel();

    public GroupRankingPresenter(Context context) {
        super(context);
    }

    /**
     * This is the first-page load. If the request fails, the view gets no callback, so nothing on
     * the view side learns about the failure.
     */
    public void requestRanking (int page) {
        groupRankingModel.requestRanking(mContext, page, new IBaseModel<RankingBean.DataBean>() {
            @Override
            public void success(RankingBean.DataBean bean) {
                if (getView() != null){
                    getView().requestRankingSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * This sends the same request as requestRanking with the caller's page. Failures go to
     * loadMoreRankingError, so the view can tell a failed append apart from a failed first load.
     */
    public void loadMoreRanking (int page) {
        groupRankingModel.requestRanking(mContext, page, new IBaseModel<RankingBean.DataBean>() {
            @Override
            public void success(RankingBean.DataBean bean) {
                if (getView() != null){
                    getView().loadMoreRankingSuccess(bean);
                }
            }

            @Override
            public void error() {
                if (getView() != null){
                    getView().loadMoreRankingError();
                }
            }
        });
    }

}
