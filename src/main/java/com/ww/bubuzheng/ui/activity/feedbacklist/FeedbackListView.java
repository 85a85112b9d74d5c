/*
 * Callbacks through which the presenter hands a fetched feedback page, or a failure, to the
 * screen.
 */
package com.ww.bubuzheng.ui.activity.feedbacklist;

import com.ww.bubuzheng.bean.FeedbackInfoBean;

public interface FeedbackListView {

    /**
     * 获取反馈列表成功
     *
     * @param data 反馈列表数据
     */
    void getFeedbackListSuccess(FeedbackInfoBean.DataBean data);

    /**
     * 获取反馈列表失败
     */
    void getFeedbackListError();
}
