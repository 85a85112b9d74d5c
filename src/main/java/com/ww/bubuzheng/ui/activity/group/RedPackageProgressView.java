/*
 * The presenter calls these on success: progress loaded, timestamp fetched (with the request type
 * sent back), contribution done, and QR image made along with its share target and texts.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.DevoteBean;
import com.ww.bubuzheng.bean.GroupProgressBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;

public interface RedPackageProgressView {

    void requestGroupProgressSuccess(GroupProgressBean.DataBean dataBeans);

    void getTimeStampSuccess(TimeStampBean.DataBean data, int type);

    void devoteSuccess(DevoteBean.DataBean data);

    void makeAqrcode(MakeAqrcodeBean.DataBean data, int share_to, String title, String desc);

}
