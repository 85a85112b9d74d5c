/*
 * Callbacks through which the home screen's logic hands back the results of its requests. Most
 * deliver the data part of a response bean, some signal a failure with no arguments, and a few
 * carry an extra int such as a type or power_coin that the implementer receives as passed.
 */
package com.ww.bubuzheng.ui.fragment.home;

import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.bean.DayRedInfoBean;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.bean.KillListBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TaskRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;

/**
 * An implementer must handle each callback, including the failure ones, for the calls it triggers.
 */
public interface HomeView {

    //获取配置基础数据
    void requestConfigBaseSuccess(ConfigBaseBean.DataBean dataBean);

    //生成二维码
    void makeAqrcode(MakeAqrcodeBean.DataBean data, int type);

    //请求商品列表失败
    void requestGoodsListFailed();

    //请求商品列表成功
    void requestGoodsListSuccess(GoodsBean.DataBean data);

    //生成二维码
    void faceMakeAqrcode(MakeAqrcodeBean.DataBean data, int type);

    //请求现金兑换商品列表失败
    void requestMoneyGoodsListFailed();

    //请求现金兑换商品列表成功
    void requestMoneyGoodsListSuccess(GoodsBean.DataBean dataBean);

    //请求时间戳成功
    void getTimeStampSuccess(TimeStampBean.DataBean data, int power_coin);

    //请求用户信息成功
    void getUserInfoSuccess(LoginBean.DataBean dataBean);

    //兑换动力币成功
    void exchangePowerCoinSuccess(LoginBean.DataBean dataBean);

    //任务完成，改变任务状态
    void taskCompleteSuccess(ConfigBaseBean.DataBean data, String taskName);

    //请求领取任务奖励成功
    void taskRewardSuccess(TaskRewardBean.DataBean data, int power_coin);

    //请求每日红包信息成功
    void requestDayRedInfoSuccess(DayRedInfoBean.DataBean dataBean);

    /**
     * Receives the data of a KillListBean response. Despite its name it takes a result and issues
     * no request.
     */
    void requestKillList(KillListBean.DataBean dataBean);
}
