/*
 * Callbacks that deliver ranking results and load-more failures to the ranking screen.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.InRankingBean;

public interface RedpackageRankingView {

    void requestRankingSuccess(InRankingBean.DataBean data);

    void loadMoreRankingError();

    void loadMoreRankingSuccess(InRankingBean.DataBean data);
}
