/*
 * Fetches one page of match logs. The log path is chosen from clockType the same way ClockPayModel
 * chooses its sign path, and the page number is sent as page_find. Every outcome ends in exactly
 * one of success(data) or error(). Each non-success also shows a toast: the server msg for a
 * refused 200, the connection-failure resource for other statuses, or the transport error text.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockRecordBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ClockRecordModel {
    public void getClockRecord(Context context, int clockType, int page, final IBaseModel iBaseModel) {
        // 1, 2 and 3 select matchLog, fiveLog and tenLog. Other values leave url empty, so the
        // request targets the bare base URL.
        String url = "";
        switch (clockType) {
            case 1:
                url = "match/matchLog";
                break;
            case 2:
                url = "match/fiveLog";
                break;
            case 3:
                url = "match/tenLog";
                break;
        }
        Map<String, String> params = new HashMap<>();
        // page is sent as text exactly as given. Nothing here checks its range or its starting
        // number.
        params.put("page_find", page + "");
        GsonResponseHandler<ClockRecordBean> responseHandler = new GsonResponseHandler<ClockRecordBean>() {
            @Override
            public void onSuccess(int statusCode, ClockRecordBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    ClockRecordBean.DataBean data = response.getData();
                    iBaseModel.success(data);
                } else if (statusCode == 200) {
                    ToastUtils.show(response.getMsg());
                    iBaseModel.error();
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
                iBaseModel.error();
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + url, params, SystemUtil.getHeaderInfo(), responseHandler);
    }
}
