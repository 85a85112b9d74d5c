/*
 * Runs the lucky-wheel screen. Loading the wheel data, drawing, reporting app jumps, making share
 * QR codes and the video-reward draw all go through LuckyWheelModel, and results go to
 * LuckyWheelView only while a view is attached. Three methods share the same jumpApp request and
 * differ only in which view callback signals success, so the view can tell a plain jump, a share
 * jump and an ad-watch jump apart. Values the server does not receive, such as the share texts and
 * images, stay in the callback and come back with the result.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.DiskBean;
import com.ww.bubuzheng.bean.DrawBean;
import com.ww.bubuzheng.bean.DrawVideoBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.LuckyWheelModel;
import com.ww.bubuzheng.ui.activity.LuckyWheelView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

import java.util.List;

public class LuckyWheelPresenter extends BasePresenter<LuckyWheelView> {

    private LuckyWheelModel luckyWheelModel = new LuckyWheelModel();

    public LuckyWheelPresenter(Context context) {
        super(context);
    }

    /**
     * 请求转盘显示基础数据
     */
    public void requestDiskInfo() {
        luckyWheelModel.requestDiskInfo(mContext, new IBaseModel<DiskBean.DataBean>() {
            @Override
            public void success(DiskBean.DataBean bean) {
                if (getView() != null) {
                    getView().requestDiskInfoSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 开始抽奖
     */
    public void toDraw() {
        luckyWheelModel.toDraw(mContext, new IBaseModel<DrawBean.DataBean>() {
            @Override
            public void success(DrawBean.DataBean bean) {
                if (getView() != null) {
                    getView().requestToDrawSuccess(bean);
                }
            }

            @Override
            public void error() {
                // This is the only failure in this class that reaches the view, so the view can
                // react to a spin that did not go through.
                if (getView() != null) {
                    getView().requestToDrawError();
                }
            }
        });
    }


    /**
     * 跳转APP请求
     */
    public void jumpApp() {
        // The success payload is discarded, because the view is only told that the request
        // succeeded.
        luckyWheelModel.jumpApp(mContext, new IBaseModel() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().jumpAppSuccess();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 生成二维码请求
     *
     * @param type 1分享，2推荐二维码
     */
    public void makeAqrcode(int type, String jump_url, List<String> title_list, List<String> img_list,
                            List<String> desc_list) {
        // Only type is sent. jump_url and the three lists are held by the callback by reference
        // and handed back with the QR data, so any change the caller makes to those lists before
        // the reply is what the view sees.
        luckyWheelModel.makeAqrcode(mContext, type, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean bean) {
                if (getView() != null) {
                    getView().makeAqrcode(bean, type, jump_url, title_list, img_list, desc_list);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 分享跳转APP请求
     */
    public void shareJumpApp() {
        // This is the same request as jumpApp; only the success callback differs, marking the jump
        // as coming from sharing.
        luckyWheelModel.jumpApp(mContext, new IBaseModel() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().shareJumpAppSuccess();
                }
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * 看广告跳转APP请求
     */
    public void watchJumpApp() {
        // This is the same request as jumpApp, with success reported as coming from watching an
        // ad.
        luckyWheelModel.jumpApp(mContext, new IBaseModel() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().watchJumpAppSuccess();
                }
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * 获取时间戳请求
     */
    public void getTimeStamp() {
        // Only the server-time reply is passed on; a failure is silent.
        luckyWheelModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean bean) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * timeStamp is the server time and sign its signature. The draw result arrives through
     * drawVideoSuccess, and failures are ignored.
     */
    public void drawVideo( int timeStamp , String sign) {
        luckyWheelModel.drawVideo(mContext, timeStamp , sign, new IBaseModel<DrawVideoBean.DataBean>() {
            @Override
            public void success(DrawVideoBean.DataBean bean) {
                if (getView() != null) {
                    getView().drawVideoSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

}
