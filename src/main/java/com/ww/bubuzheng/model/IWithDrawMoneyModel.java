/*
 * Result callback: success delivers withdraw money data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.WithDrawMoneyBean;

public interface IWithDrawMoneyModel {

    void success(WithDrawMoneyBean.DataBean data);

    void error();

}
