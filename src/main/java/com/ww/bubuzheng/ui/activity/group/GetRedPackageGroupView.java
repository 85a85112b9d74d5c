package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.GroupMessageBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RobRedPackageBean;
import com.ww.bubuzheng.bean.TimeStampBean;

/**
 * Callbacks the group red packet presenter uses to hand results back to the screen.
 */
public interface GetRedPackageGroupView{
    void updateGroupMessageSuccess(GroupMessageBean.DataBean dataBean);

    void requestGroupMessageSuccess(GroupMessageBean.DataBean dataBean);

    void loadMoreGroupMessageError();

    void loadMoreGroupMessageSuccess(GroupMessageBean.DataBean dataBean);

    void makeAqrcode(MakeAqrcodeBean.DataBean dataBean,  int type, String shareToTitle, String shareToContent);

    /**
     * The red_id, type and position are passed back with the timestamp so the view can finish
     * the action that asked for it.
     */
    void getTimeStampSuccess(TimeStampBean.DataBean timeStampBean, int red_id, int type, int position);

    void lookVideoSuccess(int red_id, int position);

    void robRedpackageSuccess(int red_id, int position);

    /**
     * On failure the code and data arrive together with the red_id and position values, so the
     * view can show both the error and the current state.
     */
    void robRedpackageError(int code, RobRedPackageBean.DataBean data, int red_id, int position);
}
