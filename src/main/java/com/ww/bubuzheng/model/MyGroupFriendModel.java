/*
 * Issues three group-related POSTs through MyOkHttp to paths under Urls.CURRENT_URL, each with the
 * SystemUtil header map and a freshly built params map. Replies are sorted one way throughout.
 * Status 200 with ok 1 passes getData() to IBaseModel.success(), and status 200 otherwise toasts
 * the server message. Other statuses toast data_connect_failed, and a transport failure toasts
 * error_msg. error() is never called, so callers learn of failures only through toasts, and
 * nothing is stored between calls.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GroupFriendBean;
import com.ww.bubuzheng.bean.LogoutGroupBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyGroupFriendModel {
    //群好友列表
    public void requestUserList(Context context,String group_id, int pageFind, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        // group_id goes in as given; a null value is stored in the HashMap as is, since HashMap
        // permits null values.
        params.put("group_id", group_id);
        // pageFind is sent as decimal text under page_find, so page 1 becomes "1"; no range check
        // is made here.
        params.put("page_find", String.valueOf(pageFind));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/userList", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<GroupFriendBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, GroupFriendBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            // Each page arrives through its own success() call, one per request,
                            // with getData() forwarded unchanged.
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });

    }
    //获取图片的
    public void makeAqrcode(Context context, int type, int inviteType, String group_id, final IBaseModel iBaseModel) {
        // group_id is sent as is, and both ints are stringified. This
        // posts to the same home/makeAqrcode path as MyModel.makeAqrcode, which sends only type.
        Map<String, String> params = new HashMap<>();
        // type and inviteType both become decimal text, so inviteType 2 is sent as invite_type=2.
        params.put("type", String.valueOf(type));
        params.put("invite_type", String.valueOf(inviteType));
        params.put("group_id",group_id);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<MakeAqrcodeBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            // Unlike the other methods in this class, the failure toast puts a
                            // fixed prefix before the server's message.
                            ToastUtils.show("邀请失败"+response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }
    //退出群
    public void logoutGroup(Context context, String group_id, final IBaseModel iBaseModel) {
        // group_id is sent as is. The only feedback on failure is a toast.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", group_id);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/logout", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<LogoutGroupBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, LogoutGroupBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            // The LogoutGroupBean data goes to success() as is; this class holds
                            // no group state of its own to update.
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }

}
