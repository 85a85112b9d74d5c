/* Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x, which no registry serves: its default footer, whose layout the app's resources hold. */
package com.chad.library.adapter.base.loadmore;

import com.ww.bubuzheng.R;

/**
 * Default load-more footer: layout {@code brvah_quick_view_load_more} with the views
 * {@code load_more_loading_view}, {@code load_more_load_fail_view} and {@code load_more_load_end_view}.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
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
