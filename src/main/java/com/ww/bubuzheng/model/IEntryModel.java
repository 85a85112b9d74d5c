/*
 * Result callback: success delivers login data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.LoginBean;

public interface IEntryModel {

    void success(LoginBean.DataBean data);

    void error();

}
