/*
 * Ties a GroupStrategyView to the base presenter's context and adds no requests or state of its
 * own.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.ui.activity.group.GroupStrategyView;
import com.ww.bubuzheng.ui.base.BasePresenter;

public class GroupStrategyPresenter extends BasePresenter<GroupStrategyView> {


    public GroupStrategyPresenter(Context context) {
        super(context);
    }
}
