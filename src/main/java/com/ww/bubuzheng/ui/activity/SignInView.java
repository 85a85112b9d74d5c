/*
 * Callback through which the sign-in result reaches the screen.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.SignInBean;

public interface SignInView {
    void toSignSuccess(SignInBean.DataBean data);
}
