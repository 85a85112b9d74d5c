/*
 * Callbacks through which the presenter returns results to the screen: page loads, load-more
 * failures, refresh outcomes, a VIP order with the chosen payWay, and a QR code with share data.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RewardRecordBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;

import java.util.List;

public interface RewardRecordView {
    void requestStepListSuccess(RewardRecordBean.DataBean result);

    void onLoadMoreStepListError();

    void toBuyVipSuccess(ToBuyVipBean.DataBean result, int payWay);

    void makeAqrcode(MakeAqrcodeBean.DataBean dataBean, int type, String jump_url, List<String> title_list, List<String> img_list, List<String> desc_list);

    void refreshStepListSuccess(RewardRecordBean.DataBean result);

    void refreshStepListError();
}
