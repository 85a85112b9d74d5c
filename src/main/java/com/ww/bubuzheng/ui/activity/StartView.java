/*
 * Callbacks a start screen implements to receive base config data or a failure.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.ConfigBaseBean;

public interface StartView {
    void requestConfigBaseSuccess(ConfigBaseBean.DataBean data);

    void requestConfigBaseError();
}
