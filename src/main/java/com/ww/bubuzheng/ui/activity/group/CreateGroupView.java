package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.CreateGroupBean;

/**
 * Callbacks the presenter makes to the create-group screen; code 279 on failure is handled
 * specially.
 */
public interface CreateGroupView {

    /**
     * 创建群组成功
     *
     * @param data 含创建的群ID
     */
    void createGroupSuccess(CreateGroupBean.DataBean data);

    /**
     * 创建群组失败
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void createGroupFailed(int code, String message);


}
