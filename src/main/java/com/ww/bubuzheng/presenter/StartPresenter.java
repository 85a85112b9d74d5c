/*
 * Launch-screen presenter with a single call: it fetches the base configuration through HomeModel
 * and reports the outcome to StartView.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.model.HomeModel;
import com.ww.bubuzheng.ui.activity.StartView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

/**
 * 启动页
 */
public class StartPresenter extends BasePresenter<StartView> {

    /**
     * HomeModel instance used here only for the base configuration request.
     */
    private HomeModel homeModel;

    public StartPresenter(Context mContext) {
        super(mContext);
        homeModel = new HomeModel();
    }

    /**
     * 请求基础配置
     */
    public void requestVipInfo() {
        // Requests base configuration. Both outcomes reach the view: success goes to
        // requestConfigBaseSuccess and failure to requestConfigBaseError, so the launch screen
        // hears back either way.
        homeModel.requestConfigBase(mContext, new IBaseModel<ConfigBaseBean.DataBean>() {
            @Override
            public void success(ConfigBaseBean.DataBean data) {
                if (getView() != null) {
                    getView().requestConfigBaseSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().requestConfigBaseError();
                }
            }
        });
    }

}
