package com.ww.bubuzheng.ui.fragment.clockin;

import com.ww.bubuzheng.bean.ClockInBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.MakeShowOffBean;
import com.ww.bubuzheng.bean.TimeStampBean;

import java.util.List;

/**
 * View callbacks for the clock list screen.
 */
public interface ClockListView {

    void requestClockListSuccess(ClockInBean.DataBean data);

    /**
     * size and current are passed through alongside the timestamp data.
     */
    void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int size,double current);

    /**
     * position and the three image lists are handed back to the view together with the generated
     * code data.
     */
    void makeAqrcode(MakeAqrcodeBean.DataBean data, int position, String aqrcodeUrl, List<String> selectedImgdata, List<String> shopImgData, List<String> selectedImgUrlData);

    void makeShowoffSuccess(MakeShowOffBean.DataBean data);
}
