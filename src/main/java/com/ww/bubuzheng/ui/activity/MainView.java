/*
 * Declares the callbacks a main-screen presenter uses to report results to its view. These cover
 * timestamp, daily, new-user, comment and weekly-red rewards, WX login success or failure, user
 * info, VIP purchase and QR code data.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;

import com.ww.bubuzheng.bean.CommentRewardBean;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewUserRedBean;
import com.ww.bubuzheng.bean.OpenWeekRedBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;

public interface MainView {
    /**
     * Carries a jump_type next to the timestamp data, unlike the timestamp callback in
     * LuckyWheelView, which has only the data.
     */
    void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int jump_type);
    void dayRewardSuccess(DayRewardBean.DataBean dataBean, int dayType);
    void newUserRedSuccess(NewUserRedBean.DataBean dataBean);
    void toGetNewRewardSuccess(int type);
    /**
     * Login success hands over the Intent together with the user data.
     */
    void onWXLoginSuccess(LoginBean.DataBean dataBean, Intent intent);
    void onWXLoginFailed();
    /**
     * Unlike the lucky wheel version, this one takes a type, a share title and a description
     * instead of string lists.
     */
    void makeAqrcode(MakeAqrcodeBean.DataBean qrCodeBean, int type,String share_title, String desc);
    void commentRewardSuccess(CommentRewardBean.DataBean dataBean);
    void getUserInfoSuccess(LoginBean.DataBean userInfo);
    void toBuyVipSuccess(ToBuyVipBean.DataBean dataBean, int type);
    void openWeekRedSuccess(OpenWeekRedBean.DataBean dataBean);
}
