/*
 * Callbacks through which a WeChat login result reaches the settings screen.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;

import com.ww.bubuzheng.bean.LoginBean;

public interface SystemSettingView {
    /**
     * 微信登录成功
     *
     * @param intent
     */
    void onWXLoginSuccess(LoginBean.DataBean data, Intent intent);

    /**
     * 微信登录失败
     */
    void onWXLoginFailed();

}
