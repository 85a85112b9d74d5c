/*
 * Fetches one page of the user's feedback history through FeedbackListModel and forwards either
 * the page data or a failure to the feedback list view.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.FeedbackInfoBean;
import com.ww.bubuzheng.model.FeedbackListModel;
import com.ww.bubuzheng.ui.activity.feedbacklist.FeedbackListView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class FeedbackListPresenter extends BasePresenter<FeedbackListView> {

    private final FeedbackListModel feedbackListModel = new FeedbackListModel();

    public FeedbackListPresenter(Context mContext) {
        super(mContext);
    }

    public void getFeedbackList(int pageNum) {
        // pageNum is passed to the model as is. Unlike several other presenters here, a failure is
        // also forwarded, via getFeedbackListError.
        feedbackListModel.getFeedbackList(mContext, pageNum, new IBaseModel<FeedbackInfoBean.DataBean>() {
            @Override
            public void success(FeedbackInfoBean.DataBean data) {
                if (getView() != null) {
                    getView().getFeedbackListSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().getFeedbackListError();
                }
            }
        });
    }
}
