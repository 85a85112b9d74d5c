/*
 * Shows a paged ranking list together with the current user's rank, avatar, name and key count.
 * init asks the presenter for page currentPage + 1, which is page 1. Pull-to-refresh asks for page
 * 1 again, and load-more asks for the page after currentPage. The presenter answers through
 * VentureListView: requestRanking replaces the list and loadMoreRankingSuccess appends to it. Both
 * set currentPage from the response's page_curr and use has_more to drive the adapter's load-more
 * footer.
 */
package com.ww.bubuzheng.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.VentureAdapter;
import com.ww.bubuzheng.bean.BankRankingBean;
import com.ww.bubuzheng.presenter.VentureListPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class VentureListActivity extends BaseActivity<VentureListView, VentureListPresenter> implements VentureListView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_keys)
    TextView tvMyKeys;
    @BindView(R.id.iv_my_img)
    ImageView iv_my_img;
    @BindView(R.id.rv_venture)
    RecyclerView rvVenture;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The adapter's backing list. It is always changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    private List<BankRankingBean.DataBean.UserListBean> userList;
    private VentureAdapter ventureAdapter;
    /**
     * The last page number the server reported; it is 0 until the first response arrives.
     */
    private int currentPage;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_venture_list;
    }

    @Override
    protected VentureListPresenter createPresenter() {
        return new VentureListPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        // initData has just set currentPage to 0, so this first request is for page 1.
        mPresenter.requestRanking(currentPage + 1);
        initListener();
    }

    private void initListener() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 reloads, so a next-page request cannot
                // start in parallel. requestRanking turns it back on when the refresh finishes.
                ventureAdapter.setEnableLoadMore(false);
                mPresenter.requestRanking(1);
            }
        });
        //加载更多
        ventureAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, once page 2 has arrived currentPage is 2, so this asks for page 3.
                mPresenter.loadMoreRanking(currentPage + 1);
            }
        }, rvVenture);

    }

    private void initData() {
        // initData has to run before initListener, since the load-more listener is attached to the
        // adapter created here.
        currentPage = 0;
        userList = new ArrayList<>();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.top_bg_start));
        rvVenture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ventureAdapter = new VentureAdapter(R.layout.item_venture, userList);
        rvVenture.setAdapter(ventureAdapter);

    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("创业榜");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void requestRanking(BankRankingBean.DataBean bean) {
        // A has_more of 1 leaves load-more available and 0 marks the list as finished. Any other
        // value leaves the footer state as it was.
        int hasMore = bean.getHas_more();
        // The page number comes from the response rather than from the request, so after a refresh
        // that returns page 1 the next load-more asks for page 2.
        currentPage = bean.getPage_curr();
        BankRankingBean.DataBean.MyInfoBean myInfoBean = bean.getMy_info();
        int ranking = myInfoBean.getRanking();
        String face_url = myInfoBean.getFace_url();
        String name = myInfoBean.getName();
        int total_key_num = myInfoBean.getTotal_key_num();
        List<BankRankingBean.DataBean.UserListBean> user_list = bean.getUser_list();
        // A first load or refresh replaces the whole list instead of appending to it.
        userList.clear();
        userList.addAll(user_list);
        ventureAdapter.notifyDataSetChanged();
        // True only on the pull-to-refresh path, since the initial load in init never starts the
        // refresh spinner. Load-more is re-enabled here before has_more is applied.
        if (mSwipeRefreshLayout.isRefreshing()) {
            ventureAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (hasMore == 1) {
            ventureAdapter.loadMoreComplete();
        } else if (hasMore == 0) {
            ventureAdapter.loadMoreEnd();
        }
        // The int is turned into text first, because setText with an int would treat it as a
        // string resource id.
        tvMyRanking.setText(ranking + "");
        ImageLoaderManager.loadImage(this, face_url, iv_my_img);
        tvMyName.setText(name);
        // The key count is shown with a 把 suffix, so 12 displays as "12把".
        tvMyKeys.setText(total_key_num + "把");
    }

    /**
     * 加载更多加载错误
     */
    @Override
    public void loadMoreRankingError() {
        // Failure is reported to the adapter only while a load-more is in progress, which keeps
        // the footer's retry state consistent.
        if (ventureAdapter.isLoading()) {
            ventureAdapter.loadMoreFail();
        }
    }

    /**
     * 加载更多成功
     *
     * @param data
     */
    @Override
    public void loadMoreRankingSuccess(BankRankingBean.DataBean data) {
        int hasMore = data.getHas_more();
        currentPage = data.getPage_curr();
        BankRankingBean.DataBean.MyInfoBean myInfoBean = data.getMy_info();
        int ranking = myInfoBean.getRanking();
        String face_url = myInfoBean.getFace_url();
        String name = myInfoBean.getName();
        int total_key_num = myInfoBean.getTotal_key_num();
        List<BankRankingBean.DataBean.UserListBean> user_list = data.getUser_list();
        // Appends the new page after the rows already loaded. The user's own rank, avatar, name
        // and key count are refreshed from this response as well.
        userList.addAll(user_list);
        ventureAdapter.notifyDataSetChanged();
        if (hasMore == 1) {
            ventureAdapter.loadMoreComplete();
        } else if (hasMore == 0) {
            ventureAdapter.loadMoreEnd();
        }
        tvMyRanking.setText(ranking + "");
        ImageLoaderManager.loadImage(this, face_url, iv_my_img);
        tvMyName.setText(name);
        tvMyKeys.setText(total_key_num + "把");
    }
}
