/*
 * Callbacks through which the ranking presenter hands a first page, a further page or a load-more
 * failure back to the screen.
 */
package com.ww.bubuzheng.ui.activity.group;

import com.ww.bubuzheng.bean.RankingBean;

public interface GroupRankingView {
    void requestRankingSuccess(RankingBean.DataBean dataBean);

    void loadMoreRankingError();

    void loadMoreRankingSuccess(RankingBean.DataBean dataBean);


}
