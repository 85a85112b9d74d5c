/*
 * Callbacks the group-friend presenter delivers: first and later member pages, a generated QR-code
 * image with the requested share details, and a completed exit.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.GroupFriendBean;
import com.ww.bubuzheng.bean.LogoutGroupBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;

public interface MyGroupFriendView {
    void requestUserList(GroupFriendBean.DataBean data);
    void requestUserListMore(GroupFriendBean.DataBean data);
    void makeAqrcode(MakeAqrcodeBean.DataBean dataBean,int type, String title, String desc);
    void logoutGroupSuccess(LogoutGroupBean.DataBean data);
}
