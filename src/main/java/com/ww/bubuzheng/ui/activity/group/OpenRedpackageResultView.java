/*
 * Callbacks a presenter uses to give the red-packet result screen its data: a doubled packet, the
 * result list and further pages, a timestamp, and load-more failure.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.RedDoubleBean;
import com.ww.bubuzheng.bean.RedResultBean;
import com.ww.bubuzheng.bean.TimeStampBean;

public interface OpenRedpackageResultView {
    void openDoubleRedSuccess(RedDoubleBean.DataBean data);
    void redResultSuccess(RedResultBean.DataBean data);
    void getTimeStampSuccess(TimeStampBean.DataBean data);
    void loadMoreRedResultError();
    void loadMoreRedResultSuccess(RedResultBean.DataBean data);
}
