/*
 * Result callback with only a success path, delivering new task data.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.NewTaskBean;

public interface IMyModel {
    void success(NewTaskBean.DataBean data);
}
