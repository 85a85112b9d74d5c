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
     * type and baomingNeedPowerCoin are passed through alongside the timestamp data.
     */
    void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int type,double baomingNeedPowerCoin);

    /**
     * type, url and the title, image and description lists are handed back to the view together
     * with the generated code data.
     */
    void makeAqrcode(MakeAqrcodeBean.DataBean data, int type, String url, List<String> title_list, List<String> img_list, List<String> desc_list);

    void makeShowoffSuccess(MakeShowOffBean.DataBean data);
}
