/*
 * Shows one group's received red packets as a paged list with pull-to-refresh and load-more. The
 * group id comes from the launch bundle. initData builds the adapter over redList and asks the
 * presenter for page 1. A pull asks for page 1 again, and reaching the list's end asks for
 * page_find + 1. The presenter answers through requestRecvRedSuccess, which replaces the list, or
 * loadMoreRecvRedSuccess, which appends to it. Both take the page number and has_more flag from
 * the response. An empty first page shows a link that opens RedPackageProgressActivity for the
 * same group and closes this screen.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.RecRedAdapter;
import com.ww.bubuzheng.bean.RecvRedBean;
import com.ww.bubuzheng.presenter.ReceivedRedpackagePresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

import java.util.ArrayList;
import java.util.List;

public class ReceivedRedpackageActivity extends BaseActivity<ReceivedRedpackageView, ReceivedRedpackagePresenter>  implements ReceivedRedpackageView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_received_redpackage)
    RecyclerView rvReceivedRedpackage;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_no_redpackage)
    TextView tv_no_redpackage;

    /**
     * Taken from page_curr of each response; it stays 0 until the first response. After page 2
     * arrives, load-more asks for page 3.
     */
    private int page_find; // 当前页面
    private String group_id;
    /**
     * The same list object is handed to the adapter, so it is always changed in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<RecvRedBean.DataBean.RedListBean> redList;
    private RecRedAdapter recRedAdapter;

    @Override
    protected ReceivedRedpackagePresenter createPresenter() {
        return new ReceivedRedpackagePresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData must run before initListener, because the listeners are attached to
        // recRedAdapter, which initData creates.
        initToolbar();
        initData();
        initListener();
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while refreshing so a page request cannot overlap the
                // reload; the success callbacks switch it back on.
                recRedAdapter.setEnableLoadMore(false);
                mPresenter.requestRecvRed(1,group_id);
            }
        });
        recRedAdapter.setOnLoadMoreListener(new  BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreRecvRed(page_find +1, group_id);
            }
        },rvReceivedRedpackage);

        tv_no_redpackage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", group_id);
            jumpToActivity(RedPackageProgressActivity.class, bundle);
            // Finishing removes this screen from the back stack, so going back from the progress
            // screen does not return to the empty list.
            finish();
        });
    }

    private void initData() {
        group_id = getBundle().getString("group_id");
        page_find = 0;
        redList = new ArrayList<>();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.top_bg_start));
        recRedAdapter = new RecRedAdapter(R.layout.item_rec_red, redList);
        rvReceivedRedpackage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvReceivedRedpackage.setAdapter(recRedAdapter);
        // No refresh indicator is showing here, so the success callback skips its refresh branch
        // for this first load.
        mPresenter.requestRecvRed(1,group_id);
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("收到的红包");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        //设置toolbar上面的按钮
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_received_redpackage;
    }

    @Override
    public void requestRecvRedSuccess(RecvRedBean.DataBean data) {
        int has_more = data.getHas_more();
        page_find = data.getPage_curr();
        List<RecvRedBean.DataBean.RedListBean> red_list = data.getRed_list();
        // Clearing and refilling the shared list replaces the previous pages while keeping the
        // adapter's list reference valid.
        redList.clear();
        redList.addAll(red_list);
        recRedAdapter.notifyDataSetChanged();

        // True only when the request came from a pull, which had disabled load-more.
        if (mSwipeRefreshLayout.isRefreshing()) {
            recRedAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // With no packets, the whole refresh layout is hidden, so pulling is impossible and only
        // the underlined link remains.
        if (redList.size()  <=  0){
            tv_no_redpackage.setVisibility(View.VISIBLE);
            tv_no_redpackage.setPaintFlags( Paint.UNDERLINE_TEXT_FLAG );
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }else {
            tv_no_redpackage.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // 1 means more pages remain and 0 shows the end footer; any other value leaves the
        // load-more state as it was.
        if (has_more == 1) {
            recRedAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            recRedAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreRecvRedError() {
        // A failure is shown only while a load-more is in progress, so a late error after a
        // refresh has reset the footer changes nothing.
        if (recRedAdapter.isLoading()) {
            recRedAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreRecvRedSuccess(RecvRedBean.DataBean data) {
        int has_more = data.getHas_more();
        page_find = data.getPage_curr();
        List<RecvRedBean.DataBean.RedListBean> red_list = data.getRed_list();
        // Appends the page without updating the empty-list view, which only the first-page
        // callback sets.
        redList.addAll(red_list);
        recRedAdapter.notifyDataSetChanged();

        if (mSwipeRefreshLayout.isRefreshing()) {
            recRedAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (has_more == 1) {
            recRedAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            recRedAdapter.loadMoreEnd();
        }
    }
}
