/*
 * Creates a group from a name and a coordinate pair by posting to group/create. It reports through
 * CreateGroupPresenter.ICreateGroupInterface rather than IBaseModel, so a refused request can hand
 * both its ok code and its msg to failed().
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CreateGroupBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.presenter.CreateGroupPresenter;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateGroupModel {
    public void createGroup(Context context, String name, double latitude, double longitude, final CreateGroupPresenter.ICreateGroupInterface iCreateGroupInterface) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // Coordinates use the String.valueOf form of a double, so 120.0 is sent as "120.0".
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        GsonResponseHandler<CreateGroupBean> responseHandler = new GsonResponseHandler<CreateGroupBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport failures are only toasted. Neither success() nor failed() is called.
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, CreateGroupBean response) {

                if (statusCode == 200 && response.getOk() == 1) {
                    iCreateGroupInterface.success(response.getData());
                } else if (statusCode == 200) {
                    // Any 200 body with ok other than 1 goes to failed() without a toast here, so
                    // showing msg is left to the interface.
                    iCreateGroupInterface.failed(response.getOk(), response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/create", params, SystemUtil.getHeaderInfo(), responseHandler);
    }
}
