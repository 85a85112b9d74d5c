/*
 * Result callback: success delivers seven info data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.SevenInfo;

public interface ISevenInfoModel {

    void success(SevenInfo.DataBean data);

    void error();

}
