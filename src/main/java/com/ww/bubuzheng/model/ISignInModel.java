/*
 * Result callback: success delivers sign-in data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.SignInBean;

public interface ISignInModel {

    void success(SignInBean.DataBean data);

    void error();

}
