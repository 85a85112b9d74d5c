/*
 * Posts a paging request for the group ranking and routes the parsed reply to an IBaseModel
 * callback. Data is passed on only when the HTTP status is 200 and the body's ok flag is 1. Every
 * other outcome in the handler shows a toast and then calls error().
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RankingBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupRankingModel {
    /**
     * The page number is sent as its decimal text, so a page of 3 goes out as page_find "3".
     */
    public void requestRanking(Context context, int mPageFind, IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("page_find",String.valueOf(mPageFind));
        MyOkHttp.getMyOkHttp().post(context,Urls.CURRENT_URL + "group/ranking",params, SystemUtil.getHeaderInfo(),new GsonResponseHandler<RankingBean>(){
            @Override
            public void onSuccess(int statusCode, RankingBean response) {
                if(statusCode==200&&response.getOk()==1){
                    iBaseModel.success(response.getData());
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
}
