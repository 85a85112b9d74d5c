/*
 * Callbacks through which the presenter returns list pages, join results and payment data;
 * addGroupSuccess returns the group id and row position so the screen can match the row.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.AddGroupBean;
import com.ww.bubuzheng.bean.AddListBean;
import com.ww.bubuzheng.bean.PayAddBean;

public interface JoinGroupView {
    void addListSuccess(AddListBean.DataBean dataBean);

    void addListLoadMoreSuccess(AddListBean.DataBean dataBean);

    void addListLoadMoreError();

    void addGroupSuccess(AddGroupBean.DataBean dataBean, int group_id, int position);

    void addGroupError(int code, String message);

    void payAddCallBack(int type,PayAddBean.DataBean payAddBean);
}
