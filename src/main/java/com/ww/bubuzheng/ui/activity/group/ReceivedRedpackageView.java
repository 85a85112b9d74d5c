/*
 * Callbacks a presenter uses to hand received red-packet pages, or a load-more failure, to its
 * view.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.RecvRedBean;

public interface ReceivedRedpackageView {
    void requestRecvRedSuccess(RecvRedBean.DataBean data);
    void loadMoreRecvRedError();
    void loadMoreRecvRedSuccess(RecvRedBean.DataBean data);
}
