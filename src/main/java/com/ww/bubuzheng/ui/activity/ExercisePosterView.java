/*
 * Callbacks the presenter uses to hand poster data and the saved-poster result back to the screen.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GetSportsBean;
import com.ww.bubuzheng.bean.MakeSportsBean;

public interface ExercisePosterView {
    void getSportsSuccess(GetSportsBean.DataBean dataBean);

    void makeSortsSuccess(MakeSportsBean.DataBean dataBean);
}
