/*
 * Result callback: success delivers hongbao list data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.HongbaoListBean;

public interface IHongbaoListModel {
    void success(HongbaoListBean.DataBean data);

    void error();
}
