/*
 * Callback for model results: success hands over the data, and error carries no details.
 */
package com.ww.bubuzheng.ui.base;

public interface IBaseModel<T> {
    void success(T data);

    void error();
}
