/*
 * Declares no callbacks and only gives the web page presenter a view type.
 */
package com.ww.bubuzheng.ui.activity;

public interface WebPageView {
}
