/*
 * Declares one callback, success, that receives a PayBean.DataBean.
 */
package com.ww.bubuzheng.bean;

public interface IMatchSign {
    void success(PayBean.DataBean data);
}
