package com.ww.bubuzheng.ui.fragment.my;

import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.SignInBean;
import com.ww.bubuzheng.bean.TimeStampBean;

import java.util.List;

/**
 * Callbacks for the "my" screen: new-user tasks, daily rewards, sign-in, invite-code and phone
 * binding, and QR-code generation.
 */
public interface IMyView{

    //请求新手任务成功
    void requestNewTaskSuccess(NewTaskBean.DataBean dataBean);

    /**
     * The int type is handed back unchanged with the result, as in HomeView.
     */
    void getTimeStampSuccess(TimeStampBean.DataBean data, int type);

    //领取每日奖励成功
    void dayRewardSuccess(DayRewardBean.DataBean dataBean, int type);

    //领取每日奖励失败
    void dayRewardError(int type);

    //会员签到成功
    void toSignSuccess(SignInBean.DataBean dataBean);
    //未同步今日步数
    void unTodaySyncStep();
    //新手任务步数未同步
    void unNewSyncStep(int reward);
    //完成任务并领取奖励
    void toGetNewRewardSuccess(int taskType,int amount);
    //绑定邀请码成功
    void bindInviteSuccess();
    //绑定手机号成功
    void bingPhoneSuccess();
    //任务未完成
    void toGetNewRewardUnFinished(int taskType);

    /**
     * share_type and invite_url are handed back with the QR-code data, and the three lists are
     * passed through unchanged.
     */
    void makeAqrcode(MakeAqrcodeBean.DataBean data,int share_type,String invite_url,List<String> titles,List<String> icons,List<String> details);
}
