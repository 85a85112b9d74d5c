/*
 * Groups the home screen's server calls, covering goods listings, coin exchange, configuration,
 * tasks, invites and timing. Each method builds form parameters and posts them to a path under
 * Urls.CURRENT_URL with the headers from SystemUtil.getHeaderInfo(). A GsonResponseHandler then
 * parses the body into a bean. Data reaches the caller through IBaseModel.success only when the
 * status is 200 and ok is 1. Only the two goods lists and the config request also call error()
 * when a request fails; the other methods just show a toast, so their callers get no callback in
 * that case.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.bean.DayRedInfoBean;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.bean.KillListBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TaskRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeModel {
    /**
     * Fetches one page of goods with goods_type 8 and category 0 fixed, so only the page number
     * varies; a pageFind of 2 sends page_find "2".
     */
    public void requestGoodsList(Context context,int pageFind,IBaseModel iBaseModel) {
        Map<String,String> params = new HashMap<>();
        params.put("goods_type","8");
        params.put("page_type","1");
        params.put("page_find",String.valueOf(pageFind));
        params.put("category_id","0");
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "config/goodsList",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<GoodsBean>(){
            @Override
            public void onSuccess(int statusCode, GoodsBean response) {
                // Status 200 with ok 1 is the only success path. A 200 with any other ok shows the
                // server's msg, and any other status shows the generic connection string; both are
                // followed by error().
                if(statusCode==200&&response.getOk()==1){
                    GoodsBean.DataBean data = response.getData();
                    iBaseModel.success(data);
                }else if(statusCode==200){
                    ToastUtils.show(response.getMsg());
                    iBaseModel.error();
                }else {
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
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
     * Builds the same request as requestGoodsList but with goods_type 3 and a caller-chosen
     * category, so a categoryId of 5 sends category_id "5" alongside page_find.
     */
    public void requestMoneyGoodsList(Context context, int pageFind,int categoryId, IBaseModel iBaseModel) {
        Map<String,String> params = new HashMap<>();
        params.put("goods_type","3");
        params.put("page_type","1");
        params.put("page_find",String.valueOf(pageFind));
        params.put("category_id",String.valueOf(categoryId));
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "config/goodsList",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<GoodsBean>(){
            @Override
            public void onSuccess(int statusCode, GoodsBean response) {
                if(statusCode==200&&response.getOk()==1){
                    GoodsBean.DataBean data = response.getData();
                    iBaseModel.success(data);
                }else if(statusCode==200){
                    ToastUtils.show(response.getMsg());
                    iBaseModel.error();
                }else {
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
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
     * Sends no parameters; the body is parsed as a LoginBean, and its data is handed to success().
     */
    public void exchangePowerCoin(Context context, IBaseModel iBaseModel) {
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "home/exchangePowerCoin",null, SystemUtil.getHeaderInfo(),new GsonResponseHandler<LoginBean>(){
            @Override
            public void onSuccess(int statusCode, LoginBean response) {
                if(statusCode==200&&response.getOk()==1){
                    iBaseModel.success(response.getData());
                }else if(response.getOk()==-1){
                    ToastUtils.show("兑换动力币失败");
                }else if(statusCode==200){
                    ToastUtils.show(response.getMsg());
                }else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
            // A network failure only shows the toast; iBaseModel hears nothing here or in the
            // non-success branches above.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }
        });
    }
    public void requestConfigBase(Context context, IBaseModel iBaseModel) {
        Map<String,String> params = new HashMap<>();
        // The channel comes from SystemUtil.getChannel with this Context and is the only parameter
        // sent.
        params.put("channel", SystemUtil.getChannel(context));
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "config/base",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<ConfigBaseBean>(){
            @Override
            public void onSuccess(int statusCode, ConfigBaseBean response) {
                if(statusCode==200&&response.getOk()==1){
                    iBaseModel.success(response.getData());
                }else if(statusCode==200){
                    // The server's msg is shown after a fixed prefix here rather than on its own.
                    ToastUtils.show("获取首页配置失败"+response.getMsg());
                    iBaseModel.error();
                }else {
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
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
     * Reports a finished task by its type string; the reply is parsed with the same ConfigBaseBean
     * as the config request, and success() receives its data.
     */
    public void taskComplete(Context context, String type,IBaseModel iBaseModel) {
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "task/complete",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<ConfigBaseBean>(){
            @Override
            public void onSuccess(int statusCode, ConfigBaseBean response) {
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

    /**
     * Both ints go out as decimal text, so a type of 1 and an inviteType of 2 send type "1" and
     * invite_type "2"; InviteRewardModel builds the same request.
     */
    public void makeAqrcode(Context context, int type, int inviteType,IBaseModel iBaseModel) {
        Map<String,String> params = new HashMap<>();
        params.put("type",String.valueOf(type));
        params.put("invite_type",String.valueOf(inviteType));
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "home/makeAqrcode",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<MakeAqrcodeBean>(){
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

    public void killList(Context context, IBaseModel iBaseModel) {
        // An empty map is sent here, where the other parameterless calls pass null.
        HashMap params = new HashMap<>();
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "task/killList",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<KillListBean>(){
            @Override
            public void onSuccess(int statusCode, KillListBean response) {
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

    /**
     * Asks the server for its timestamp and passes the parsed data on only for status 200 with ok
     * 1; other outcomes only toast.
     */
    public void getTimeStamp(Context context, IBaseModel iBaseModel){
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "config/timeStamp",null, SystemUtil.getHeaderInfo(),new GsonResponseHandler<TimeStampBean>(){
            @Override
            public void onSuccess(int statusCode, TimeStampBean response) {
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

    /**
     * The caller supplies the timestamp and sign, and type is fixed at "1"; a timeStamp of 12345
     * is sent as "12345" next to sign and type.
     */
    public void taskReward(Context context, int timeStamp, String sign,IBaseModel iBaseModel){
        Map<String,String> params = new HashMap<>();
        params.put("timeStamp",String.valueOf(timeStamp));
        params.put("sign",sign);
        params.put("type","1");
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "task/reward",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<TaskRewardBean>(){
            @Override
            public void onSuccess(int statusCode, TaskRewardBean response) {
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

    /**
     * Posts with no parameters and hands the parsed daily red data to success(); any failure only
     * shows a toast.
     */
    public void requestDayRedInfo(Context context,IBaseModel iBaseModel){
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "task/dayRed",null, SystemUtil.getHeaderInfo(),new GsonResponseHandler<DayRedInfoBean>(){
            @Override
            public void onSuccess(int statusCode, DayRedInfoBean response) {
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
