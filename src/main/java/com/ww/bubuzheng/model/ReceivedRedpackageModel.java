/*
 * Fetches one page of red packets received in a group with a single POST to group/recvRed, sending
 * SystemUtil's headers. The IBaseModel callback gets success() with getData() when the status is
 * 200 and ok is 1. On any other outcome it gets error() after a toast.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RecvRedBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ReceivedRedpackageModel {
    //已收红包
    public void requestRecvRed(Context context, int page, String group_id, final IBaseModel iBaseModel) {
        // group_id is sent as is and page as page_find.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", group_id);
        params.put("page_find", String.valueOf(page));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/recvRed", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<RecvRedBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        // error() on each failure path means each delivered reply or failure
                        // produces exactly one callback.
                        iBaseModel.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, RecvRedBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            // The page's data is forwarded unchanged; combining pages is left to
                            // the caller.
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            iBaseModel.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            iBaseModel.error();
                        }
                    }
                });

    }


}
