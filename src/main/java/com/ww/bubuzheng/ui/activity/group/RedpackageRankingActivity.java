/*
 * Shows a group's ranking: the user's own entry in a header and a list of other users that loads
 * page by page. The first load and pull-to-refresh request page 1 and replace the list. Load-more
 * asks for page_find + 1 and appends. page_find always follows the page_curr the server returns,
 * and the has_more flag sets the adapter's load-more state.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.os.Bundle;
import android.text.Html;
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
import com.ww.bubuzheng.adapter.RankingUserAdapter;
import com.ww.bubuzheng.bean.InRankingBean;
import com.ww.bubuzheng.presenter.RedpackageRankingPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class RedpackageRankingActivity extends BaseActivity<RedpackageRankingView, RedpackageRankingPresenter> implements RedpackageRankingView {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @BindView(R.id.iv_my_img)
    ImageView ivMyImg;
    @BindView(R.id.iv_my_vip)
    ImageView ivMyVip;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_value)
    TextView tvMyValue;
    @BindView(R.id.tv_ranking_value)
    TextView tvRankingValue;
    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;
    private String group_id;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last page number the server reported; it starts at 0, so the first request asks for page 1.
     */
    private int page_find;
    private List<InRankingBean.DataBean.UserListBean> rankingUserList;
    private RankingUserAdapter rankingUserAdapter;
    /**
     * Ranking type, set to 1 in initData and passed to every ranking request here; the header
     * label set alongside it reads "累计红包".
     */
    private int currentType;

    @Override
    protected RedpackageRankingPresenter createPresenter() {
        return new RedpackageRankingPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        initListener();
    }

    private void initListener() {
        // A refresh switches load-more off before requesting page 1; requestRankingSuccess
        // switches it back on when it clears the refresh indicator.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                rankingUserAdapter.setEnableLoadMore(false);
                mPresenter.requestRanking(group_id, currentType, 1);
            }
        });
        rankingUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one received: with page_find at 2 it requests
                // page 3.
                mPresenter.loadMoreRanking(group_id, currentType, page_find + 1);
            }
        }, rvRanking);
    }

    private void initData() {
        group_id = getBundle().getString("group_id");
        page_find = 0;
        currentType = 1;
        rankingUserList = new ArrayList<>();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.top_bg_start));
        rankingUserAdapter = new RankingUserAdapter(R.layout.item_ranking_user, rankingUserList);
        rvRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRanking.setAdapter(rankingUserAdapter);
        tvRankingValue.setText("累计红包");
        //默认按照累计红包排序
        mPresenter.requestRanking(group_id, currentType, page_find + 1);
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_redpackage_ranking;
    }


    /**
     * 请求排行 请求成功
     */
    @Override
    public void requestRankingSuccess(InRankingBean.DataBean data) {
        int has_more = data.getHas_more();
        // Taken from the response rather than counted locally, so a refresh resets it to the
        // server's page, normally 1.
        page_find = data.getPage_curr();
        InRankingBean.DataBean.MyInfoBean my_info = data.getMy_info();
        tvMyName.setText(my_info.getName());
        tvMyRanking.setText(String.valueOf(my_info.getRanking()));
        String total_val = my_info.getTotal_val();
        String val_unit = my_info.getVal_unit();

        // Only total_val is coloured; a total of "12" with unit "步" shows "12" in orange followed
        // by plain "步".
        tvMyValue.setText(Html.fromHtml("<font color='#FF5400'>" + total_val + "</font>" + val_unit));
        ImageLoaderManager.loadImage(this, my_info.getFace_url(), ivMyImg);
        // VIP users get the badge and a yellow name; everyone else gets no badge and the normal
        // name colour.
        if (my_info.isIs_vip()) {
            ivMyVip.setVisibility(View.VISIBLE);
            tvMyName.setTextColor(getResources().getColor(R.color.vip_yellow));
        } else {
            ivMyVip.setVisibility(View.GONE);
            tvMyName.setTextColor(getResources().getColor(R.color.black_ranking));
        }
        List<InRankingBean.DataBean.UserListBean> user_list = data.getUser_list();
        // A first-page response replaces the list instead of appending, so refreshing never
        // duplicates entries.
        this.rankingUserList.clear();
        this.rankingUserList.addAll(user_list);
        rankingUserAdapter.notifyDataSetChanged();
        if (mSwipeRefreshLayout.isRefreshing()) {
            rankingUserAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A has_more of 1 allows further loads and 0 shows the end state; any other value leaves
        // the load-more state unchanged.
        if (has_more == 1) {
            rankingUserAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            rankingUserAdapter.loadMoreEnd();
        }
    }


    /**
     * 数据加载更多 请求成功
     */
    @Override
    public void loadMoreRankingSuccess(InRankingBean.DataBean data) {
        int has_more = data.getHas_more();
        page_find = data.getPage_curr();
        List<InRankingBean.DataBean.UserListBean> user_list = data.getUser_list();
        // Appends to the existing list; page_find has already moved to this page, so the next
        // load-more asks for the one after it.
        this.rankingUserList.addAll(user_list);
        rankingUserAdapter.notifyDataSetChanged();
        if (has_more == 1) {
            rankingUserAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            rankingUserAdapter.loadMoreEnd();
        }
    }


    @Override
    public void loadMoreRankingError() {
        // Marks the load as failed only if the adapter is still loading, so an error arriving
        // after loading has stopped does not change its state.
        if (rankingUserAdapter.isLoading()) {
            rankingUserAdapter.loadMoreFail();
        }
    }
}
