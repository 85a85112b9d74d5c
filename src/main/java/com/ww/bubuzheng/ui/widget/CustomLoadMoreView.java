/*
 * Points the list adapter's load-more footer at one layout and names the child view it shows for
 * each state: loading, load failed, and no more data.
 */
package com.ww.bubuzheng.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ww.bubuzheng.R;

/**
 * The lists' load-more footer, from layout view_load_more (loading, failed, no more).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
