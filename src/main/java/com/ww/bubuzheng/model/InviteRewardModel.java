/*
 * Builds an invite code request from two caller-supplied ints and passes the returned data to
 * IBaseModel.success when the status is 200 and ok is 1.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class InviteRewardModel {
    /**
     * Posts to home/makeAqrcode with type and invite_type as decimal text, so a type of 2 sends
     * "2". A rejected request shows the server's msg after a fixed prefix, and neither that case
     * nor a network failure calls back to iBaseModel.
     */
    public void makeAqrcode(Context context, int type, int inviteType, IBaseModel iBaseModel) {
        Map<String,String> params = new HashMap<>();
        params.put("type",String.valueOf(type));
        params.put("invite_type",String.valueOf(inviteType));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<MakeAqrcodeBean>(){
            @Override
            public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                if(statusCode==200&&response.getOk()==1){
                    iBaseModel.success(response.getData());
                }else if(statusCode==200){
                    ToastUtils.show("邀请失败"+response.getMsg());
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
