/*
 * Success callbacks the fragment implements for the list, sign-up payment and withdrawal requests.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import com.ww.bubuzheng.bean.HongbaoListBean;
import com.ww.bubuzheng.bean.PayBean;

public interface HongbaoListView {
    void requestHongbaoListSuccess(HongbaoListBean.DataBean data);
    void matchSignSuccess(PayBean.DataBean data,int payWay);
    void matchExtractSuccess();
}
