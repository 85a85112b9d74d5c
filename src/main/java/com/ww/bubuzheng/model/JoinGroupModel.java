/*
 * Wraps the group-joining requests: paging through groups to join, joining one group by id, and
 * paying to join. Each request posts form parameters under group/ with the shared headers and
 * passes data on only for status 200 with ok 1. A join rejected with status 200 is handed to
 * JoinGroupPresenter.IAddGroup with the ok code and message.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.AddGroupBean;
import com.ww.bubuzheng.bean.AddListBean;
import com.ww.bubuzheng.bean.PayAddBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.presenter.JoinGroupPresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class JoinGroupModel{
    /**
     * lastIndex and pageFind are sent on every call. For example, a findType of 2, lastIndex of 10
     * and pageFind of 1 send find_type "2", last_index "10" and page_find "1" with no coordinates.
     */
    public void addList(Context context, int findType,double longitude,double latitude, int lastIndex, int pageFind, IBaseModel iBaseModel) {
        Map<String,String> params = new HashMap<>();
        params.put("find_type",String.valueOf(findType));
        // coordinates are only sent for find type 1
        if(findType==1){
            params.put("longitude",String.valueOf(longitude));
            params.put("latitude",String.valueOf(latitude));
        }
        params.put("last_index",String.valueOf(lastIndex));
        params.put("page_find",String.valueOf(pageFind));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/addList",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<AddListBean>(){
            @Override
            public void onSuccess(int statusCode, AddListBean response) {
                if(statusCode==200&&response.getOk()==1){
                    iBaseModel.success(response.getData());
                }else if(statusCode==200){
                    ToastUtils.show(response.getMsg());
                }else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
                iBaseModel.error();
            }
        });
    }
    /**
     * groupId goes out as decimal text. No toast is shown for a status 200 rejection, because the
     * ok code and msg are passed to iAddGroup.error instead.
     */
    public void addGroup(Context context, int groupId, JoinGroupPresenter.IAddGroup iAddGroup){
        Map<String,String> params = new HashMap<>();
        params.put("group_id",String.valueOf(groupId));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/add",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<AddGroupBean>(){
            @Override
            public void onSuccess(int statusCode, AddGroupBean response) {
                if(statusCode==200&&response.getOk()==1){
                   iAddGroup.success(response.getData());
                }else if(statusCode==200){
                    iAddGroup.error(response.getOk(),response.getMsg());
                }
                else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }
        });
    }

    /**
     * Only the payment type is sent. The parsed payment data goes to success(), and rejections or
     * failures only show a toast.
     */
    public void payAdd(Context context, int payType, IBaseModel iBaseModel){
        Map<String,String> params = new HashMap<>();
        params.put("pay_type",String.valueOf(payType));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/payAdd",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<PayAddBean>(){
            @Override
            public void onSuccess(int statusCode, PayAddBean response) {
                if(statusCode==200&&response.getOk()==1){
                    iBaseModel.success(response.getData());
                }else if(statusCode==200){
                    ToastUtils.show(response.getMsg());
                }else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }
        });
    }

}
