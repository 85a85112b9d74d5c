/*
 * Callbacks for delivering a ranking page, either as a fresh load or as a loaded-more page, and
 * for load-more failure.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.BankRankingBean;

public interface VentureListView {
    void requestRanking(BankRankingBean.DataBean data);

    void loadMoreRankingError();

    void loadMoreRankingSuccess(BankRankingBean.DataBean data);
}
