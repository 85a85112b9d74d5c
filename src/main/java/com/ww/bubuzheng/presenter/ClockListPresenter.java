/*
 * Serves the clock-in list fragment: it loads the list, builds show-off and QR-code data, and
 * fetches a timestamp for entry. Results reach ClockListView only when getView() is non-null, and
 * every error callback created here is empty. toEntry works differently: it takes the caller's
 * IBaseModel and hands it to the model directly, so the caller handles that result and no view
 * check happens in this class.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ClockInBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.MakeShowOffBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.ClockListModel;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.fragment.clockin.ClockListView;

import java.util.List;

public class ClockListPresenter extends BasePresenter<ClockListView> {

    private ClockListModel clockListModel = new ClockListModel();

    public ClockListPresenter(Context context) {
        super(context);
    }

    public void requestClockList() {
        clockListModel.requestClockList(mContext, new IBaseModel<ClockInBean.DataBean>() {
            @Override
            public void success(ClockInBean.DataBean data) {
                if (getView() == null) return;
                getView().requestClockListSuccess(data);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * The raw IBaseModel is passed through without wrapping, so getView() is never checked for
     * this request.
     */
    public void toEntry(int timeStamp, String sign, int isBanner, IBaseModel model) {
        clockListModel.toEntry(mContext,timeStamp,sign,isBanner,model);
    }

    /**
     * clockDate goes to the model as given, and the resulting show-off data reaches
     * makeShowoffSuccess.
     */
    public void makeShowoff(String clockDate) {
        clockListModel.makeShowoff(mContext, clockDate, new IBaseModel<MakeShowOffBean.DataBean>() {
            @Override
            public void success(MakeShowOffBean.DataBean data) {
                if (getView() == null) return;
                getView().makeShowoffSuccess(data);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 请求二维码
     */
    public void makeAqrcode(final int type, final String jump_url, final List<String> title_list, final List<String> img_list, final List<String> desc_list) {
        // Only type is sent. jump_url and the three lists stay in the closure and are returned to
        // the view unchanged with the QR data.
        clockListModel.makeAqrcode(mContext, type, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                if (getView() != null) {
                    getView().makeAqrcode(data, type, jump_url, title_list, img_list, desc_list);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Neither argument is sent to the server. Both are captured and passed back unchanged: for
     * isBanner 1 and 2.5 the view receives getTimeStampSuccess(data, 1, 2.5).
     */
    public void getTimeStamp(final int isBanner, final double baomingNeedPowerCoin) {
        clockListModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(data, isBanner, baomingNeedPowerCoin);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
