/*
 * Callback that delivers a generated QR image with its type, title and description.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;

public interface InviteRewardView {

    void makeAqrcode(MakeAqrcodeBean.DataBean data, int type, String title, String desc);
}
