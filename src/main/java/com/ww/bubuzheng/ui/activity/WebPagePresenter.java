/*
 * Presenter for the web page view that only passes its Context to BasePresenter and adds no
 * behaviour.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Context;

import com.ww.bubuzheng.ui.base.BasePresenter;

/**
 * 功能：webview Presenter
 */

public class WebPagePresenter extends BasePresenter<WebPageView> {

    public WebPagePresenter(Context context) {
        super(context);
    }
}
