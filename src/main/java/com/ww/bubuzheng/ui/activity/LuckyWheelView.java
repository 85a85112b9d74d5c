/*
 * Declares the callbacks a lucky-wheel presenter uses to report results back to its screen. These
 * cover timestamp, QR code, draw, disk info, draw video and several app-jump outcomes, and only
 * drawing has a separate error callback.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.DiskBean;
import com.ww.bubuzheng.bean.DrawBean;
import com.ww.bubuzheng.bean.DrawVideoBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;

import java.util.List;

public interface LuckyWheelView {
    void watchJumpAppSuccess();

    void makeAqrcode(MakeAqrcodeBean.DataBean qrCodeBean, int type, String jump_url_s, List<String> title_list, List<String> img_list, List<String> desc_list);

    void getTimeStampSuccess(TimeStampBean.DataBean timeStamp);

    void jumpAppSuccess();

    void shareJumpAppSuccess();

    void requestToDrawSuccess(DrawBean.DataBean data);

    void requestToDrawError();

    void requestDiskInfoSuccess(DiskBean.DataBean data);

    void drawVideoSuccess(DrawVideoBean.DataBean data);
}
