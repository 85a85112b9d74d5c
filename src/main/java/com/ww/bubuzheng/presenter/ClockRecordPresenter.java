/*
 * Loads one page of clock-in records of a given type through ClockRecordModel. It reports both
 * success and failure to ClockRecordView, and skips either one when getView() is null.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ClockRecordBean;
import com.ww.bubuzheng.model.ClockRecordModel;
import com.ww.bubuzheng.ui.activity.clockrecord.ClockRecordView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class ClockRecordPresenter extends BasePresenter<ClockRecordView> {

    private final  ClockRecordModel clockRecordModel = new ClockRecordModel();


    public ClockRecordPresenter(Context context) {
        super(context);
    }

    /**
     * The clock type and page are passed straight to the model without checks.
     */
    public void getClockRecord(int clockType, int page) {
        clockRecordModel.getClockRecord(mContext, clockType, page, new IBaseModel<ClockRecordBean.DataBean>() {
            @Override
            public void success(ClockRecordBean.DataBean data) {
                if (getView() == null) return;
                getView().getClockRecordSuccess(data);
            }

            // Unlike most presenters in this package, a failure here reaches the view through
            // getClockRecordError.
            @Override
            public void error() {
                if (getView() == null) return;
                getView().getClockRecordError();
            }
        });
    }
}
