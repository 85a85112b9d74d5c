/*
 * Result callback: success delivers VIP privilege data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.VipPrivilegeBean;

public interface IVipPrivilegeModel {

    void success(VipPrivilegeBean.DataBean data);

    void error();
}
