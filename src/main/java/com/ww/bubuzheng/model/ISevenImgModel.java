/*
 * Result callback with no payload: success and error only signal outcome.
 */
package com.ww.bubuzheng.model;

public interface ISevenImgModel {

    void success();

    void error();

}
