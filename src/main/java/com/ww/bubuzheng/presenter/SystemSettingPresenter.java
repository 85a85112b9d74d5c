/*
 * Completes a WeChat login from the settings screen: the auth code and user id go to
 * MainModel.onLogin, and the outcome is reported to SystemSettingView.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;
import android.content.Intent;

import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.model.MainModel;
import com.ww.bubuzheng.ui.activity.SystemSettingView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class SystemSettingPresenter extends BasePresenter<SystemSettingView> {

    private MainModel mainModel;

    public SystemSettingPresenter(Context mContext) {
        super(mContext);
        mainModel = new MainModel();
    }

    /**
     * 微信登录
     */
    public void onLogin(String authcode, String userId, Intent intent) {
        // The intent argument is not part of the request. The callback holds it and hands it back
        // unchanged with the login data on success. A failure calls onWXLoginFailed without the
        // intent.
        mainModel.onLogin(mContext, authcode, userId, new IBaseModel<LoginBean.DataBean>() {
            @Override
            public void success(LoginBean.DataBean data) {
                if (getView() != null) {
                    getView().onWXLoginSuccess(data, intent);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().onWXLoginFailed();
                }
            }
        });
    }

}
