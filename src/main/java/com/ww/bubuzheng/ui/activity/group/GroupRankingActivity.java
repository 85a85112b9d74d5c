/*
 * Shows a paged ranking list of groups, with a separate short list of the user's own groups above
 * it, through a presenter that calls back via GroupRankingView. init sets up the toolbar, adapters
 * and listeners and asks for page 1. Pull-to-refresh asks for page 1 again, and the list's
 * load-more trigger asks for the page after page_find. requestRankingSuccess replaces the list and
 * loadMoreRankingSuccess appends to it. Both set page_find from the server's page_curr, so the
 * next load-more request follows the last page received.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.GroupRankingAdapter;
import com.ww.bubuzheng.bean.RankingBean;
import com.ww.bubuzheng.presenter.GroupRankingPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupRankingActivity extends BaseActivity<GroupRankingView, GroupRankingPresenter> implements GroupRankingView {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_group_ranking)
    RecyclerView rv_group_ranking;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The adapters are built on these same list objects, so changes must be made in place and
     * followed by a notify call to reach the screen.
     */
    private List<RankingBean.DataBean.GroupListBean> groupRankingList, myGroupRankingList;
    private GroupRankingAdapter groupRankingAdapter, myGroupRankingAdapter;
    /**
     * Last page number reported by the server; it stays 0 until the first response arrives, which
     * makes page_find + 1 equal page 1 for the first request.
     */
    private int page_find;


    @BindView(R.id.my_group_ranking)
    RecyclerView my_group_ranking;

    @BindView(R.id.ll_myranking)
    LinearLayout ll_myranking;

    @Override
    protected GroupRankingPresenter createPresenter() {
        return new GroupRankingPresenter(this);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_group_ranking;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        // initData must run first: it sets page_find to 0, making this a request for page 1, and
        // it creates the adapters that the response handlers update.
        mPresenter.requestRanking(page_find + 1);
        initListener();
    }

    private void initData() {
        page_find = 0;
        //顶部刷新的样式
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.top_bg_start));

        groupRankingList = new ArrayList<>();
        myGroupRankingList = new ArrayList<>();
        //我的名次-------------------------
        myGroupRankingAdapter = new GroupRankingAdapter(R.layout.item_group_ranking, myGroupRankingList, 1);
        my_group_ranking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        my_group_ranking.setAdapter(myGroupRankingAdapter);


        //群内排行
        groupRankingAdapter = new GroupRankingAdapter(R.layout.item_group_ranking, groupRankingList, 2);
        rv_group_ranking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_group_ranking.setAdapter(groupRankingAdapter);


    }

    private void initListener() {

        // Load-more is attached to rv_group_ranking only, so the list of the user's own groups
        // never gets further pages.
        groupRankingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreRanking(page_find + 1);

            }
        }, rv_group_ranking);

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                groupRankingAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                // Refresh always restarts at page 1; load-more is enabled again in
                // requestRankingSuccess once it sees the refresh spinner running.
                mPresenter.requestRanking(1);

            }
        });

    }

    /**
     * 初始化标题
     */
    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(mContext.getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("上周群排行");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // The back arrow only closes this screen.
        toolBar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    public void requestRankingSuccess(RankingBean.DataBean dataBean) {
        int has_more = dataBean.getHas_more();
        page_find = dataBean.getPage_curr();
        List<RankingBean.DataBean.GroupListBean> group_list = dataBean.getGroup_list();

        // Clearing before adding makes this a full replace, used both for the first load and for
        // refresh.
        groupRankingList.clear();
        groupRankingList.addAll(group_list);

        groupRankingAdapter.notifyDataSetChanged();

        // Only a pull-to-refresh leaves the spinner running, so this branch undoes the load-more
        // block set in onRefresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            groupRankingAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // has_more 1 keeps load-more available and 0 shows the end of the list; any other value
        // leaves the load-more state as it was.
        if (has_more == 1) {
            groupRankingAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            groupRankingAdapter.loadMoreEnd();
        }


        // The user's own entries are rebuilt only for page 1; a response with page_curr 2, for
        // example, updates the main list and leaves the my-ranking block untouched.
        if (page_find != 1) {
            return;

        }
        List<RankingBean.DataBean.GroupListBean> my_group_list = dataBean.getMy_group_list();
//判断是否有排名
        myGroupRankingList.clear();
        if (my_group_list != null && my_group_list.size() > 0 ) {
            ll_myranking.setVisibility(View.VISIBLE);
            for (int i = 0; i < my_group_list.size(); i++) {
                // Each entry is copied field by field into a new bean, so only these eight fields
                // reach the adapter.
                RankingBean.DataBean.GroupListBean groupRankingBean = new RankingBean.DataBean.GroupListBean();
                groupRankingBean.setRanking(my_group_list.get(i).getRanking());
                groupRankingBean.setGroup_id(my_group_list.get(i).getGroup_id());
                groupRankingBean.setFace_url(my_group_list.get(i).getFace_url());
                groupRankingBean.setName(my_group_list.get(i).getName());
                groupRankingBean.setAddress(my_group_list.get(i).getAddress());
                groupRankingBean.setUser_name(my_group_list.get(i).getUser_name());
                groupRankingBean.setSign_num(my_group_list.get(i).getSign_num());
                groupRankingBean.setRed_num(my_group_list.get(i).getRed_num());
                myGroupRankingList.add(groupRankingBean);
            }
            myGroupRankingAdapter.notifyDataSetChanged();


        }else{
            // Hidden when the response carries no entries for the user, whether the list is null
            // or empty.
            ll_myranking.setVisibility(View.GONE);
        }


    }

    @Override
    public void loadMoreRankingError() {
        // A failure is reported only while the adapter is in its loading state; an error with no
        // load-more in progress changes nothing.
        if (groupRankingAdapter.isLoading()) {
            groupRankingAdapter.loadMoreFail();
        }

    }

    @Override
    public void loadMoreRankingSuccess(RankingBean.DataBean dataBean) {
        int has_more = dataBean.getHas_more();
        page_find = dataBean.getPage_curr();
        List<RankingBean.DataBean.GroupListBean> group_list = dataBean.getGroup_list();

        // Appends to the rows already shown; load-more never touches the user's own ranking block.
        groupRankingList.addAll(group_list);
        groupRankingAdapter.notifyDataSetChanged();

        if (has_more == 1) {
            groupRankingAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            groupRankingAdapter.loadMoreEnd();
        }


    }
}
