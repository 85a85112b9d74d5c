/*
 * Callbacks the presenter uses to hand group-home pages, join results, load-more outcomes,
 * timestamps and transfer results to the screen; RedPackageGroupFragment implements all of them.
 */
package com.ww.bubuzheng.ui.fragment.group;

import com.ww.bubuzheng.bean.GroupHomeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.TransferBean;

/**
 * 红包群
 */

public interface RedPackageGroupView {

    void requestGroupHome(GroupHomeBean.DataBean dataBean);

    void addGroupSuccess(String msg);

    void onLoadMoreGroupHomeError();

    void onLoadMoreGroupHomeSuccess(GroupHomeBean.DataBean dataBean);

    void getTimeStampSuccess(TimeStampBean.DataBean dataBean);

    void transferSuccess(TransferBean.DataBean dataBean);
}
