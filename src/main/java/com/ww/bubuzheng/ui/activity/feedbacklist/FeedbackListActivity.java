/*
 * Shows the user's feedback history as a paged list that the presenter fetches, starting with page
 * 1 as soon as the screen is set up. Each page arrives in getFeedbackListSuccess. Page 1 clears
 * the list and switches between the empty-state text and the list; every page is then appended.
 * Loading the next page needs two listeners to agree: the scroll view marks when it sits at its
 * bottom and re-enables load-more, and the adapter's load-more callback asks for currPage + 1 only
 * at the bottom, with more pages and the footer visible. Image taps open a preview dialog, and the
 * two bottom buttons leave the screen.
 */
package com.ww.bubuzheng.ui.activity.feedbacklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.FeedbackListAdapter;
import com.ww.bubuzheng.bean.FeedbackInfoBean;
import com.ww.bubuzheng.presenter.FeedbackListPresenter;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomLoadMoreView;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.ShowImgDialog;
import com.ww.bubuzheng.utils.CreateDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseActivity<FeedbackListView, FeedbackListPresenter> implements FeedbackListView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_feedback_list)
    RecyclerView rvFeedbackList;
    @BindView(R.id.tv_continue_feedback)
    TextView tvContinueFeedback;
    @BindView(R.id.tv_no_feedback)
    TextView tvNoFeedback;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_bottom_btn1)
    TextView tvBottomBtn1;
    @BindView(R.id.tv_bottom_btn2)
    TextView tvBottomBtn2;
    /**
     * Backing list for the adapter: the same instance is handed to FeedbackListAdapter in
     * initData, so it is changed in place and followed by notifyDataSetChanged.
     */
    private List<FeedbackInfoBean.DataBean.FeedbackListBean> mFeedbackListData;
    private FeedbackListAdapter feedbackListAdapter;
    private LinearLayoutManager linearLayoutManager;
    // 是否滚动到底部
    private boolean isScrollBottom;
    // 当前页码
    private int currPage;
    // 对话框创建对象
    private CreateDialog mDialog;
    // 是否还有下一页，0:无，1:有
    private int hasMore;

    @Override
    protected FeedbackListPresenter createPresenter() {
        return new FeedbackListPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData must run before initListener, because the listeners are attached to the adapter
        // and layout manager that initData creates.
        initData();
        initToolbar();
        initListener();

        // Only the first page is requested by number; later page numbers come from page_curr in
        // each response.
        mPresenter.getFeedbackList(1);
    }

    private void initListener() {
        feedbackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (isScrollBottom) {
                    // 判断有下一页
                    if (hasMore == 1) {
                        // 当前显示的最后一条位置加一
                        final int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition() + 1;
                        // 适配器中数据的数量
                        final int itemCount = feedbackListAdapter.getItemCount();

                        // Fires only when the last visible item is the load-more footer, e.g. 10
                        // items and the footer need a last visible position of 10.
                        if (lastVisibleItemPosition == itemCount) {
                            // currPage holds the page number reported by the last successful
                            // response, so after page 2 arrives this asks for page 3.
                            mPresenter.getFeedbackList(currPage + 1);

                            // Clearing the flag stops further load-more callbacks from asking for
                            // the same page again until the scroll view reports its bottom once
                            // more.
                            isScrollBottom = false;
                        }
                    }
                }
            }
        }, rvFeedbackList);

        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int measuredHeight = v.getChildAt(0).getMeasuredHeight();
                final int nestedScrollViewHeight = v.getMeasuredHeight();
                // Greatest scroll offset of the content. For example, content 2400 px tall in an
                // 1800 px viewport reaches its bottom at scrollY 600.
                int scrollViewMeasuredHeight = measuredHeight - nestedScrollViewHeight;
                if (scrollY == scrollViewMeasuredHeight) {
                    isScrollBottom = true;
                    // Load-more is switched off after each page; the bottom switches it on again.
                    if (hasMore == 1) {
                        feedbackListAdapter.setEnableLoadMore(true);
                    }
                } else {
                    // Any position above the bottom blocks load-more requests.
                    isScrollBottom = false;
                }
            }
        });

        feedbackListAdapter.setOnItemShowImgClickListener(new FeedbackListAdapter.ItemShowImgClickListener() {
            @Override
            public void onItemShowImgClick(String picUrl) {
                // One dialog helper is reused. Each tap gives it a new ShowImgDialog and passes
                // the tapped URL under the key "picUrl".
                mDialog.setDialog(new ShowImgDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("picUrl", picUrl);
                mDialog.setArguments(bundle);
                mDialog.showDialog();
            }
        });

        tvBottomBtn1.setOnClickListener(v -> onBottomBtnClick(1));
        tvBottomBtn2.setOnClickListener(v -> onBottomBtnClick(2));
    }


    private void initData() {
        mDialog = new CreateDialog(this);
        mFeedbackListData = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvFeedbackList.setLayoutManager(linearLayoutManager);
        feedbackListAdapter = new FeedbackListAdapter(R.layout.item_feedback_list, mFeedbackListData);
        rvFeedbackList.setAdapter(feedbackListAdapter);
        // The custom footer is what the load-more callback counts as the extra last item when it
        // compares positions.
        feedbackListAdapter.setLoadMoreView(new CustomLoadMoreView());
    }


    private void initToolbar() {
        // 隐藏掉主标题
        toolBar.setTitle("");
        // 设置toolbar的背景
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        // 设置标题
        tvTitle.setText("历史反馈页面");
        // 将toolbar设置为ActionBar
        setSupportActionBar(toolBar);
        // 设置导航图标
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // 设置toolbar的点击事件
        toolBar.setNavigationOnClickListener(v -> finish());


    }

    @Override
    public void getFeedbackListSuccess(FeedbackInfoBean.DataBean data) {
        // has_more is 1 when another page exists and 0 when none does; it gates both the scroll
        // listener and the load-more callback.
        hasMore = data.getHas_more();
        currPage = data.getPage_curr();
        final List<FeedbackInfoBean.DataBean.FeedbackListBean> feedback_list = data.getFeedback_list();

        // Page 1 means a fresh load. An empty or null list shows the no-feedback text and hides
        // the list and the continue button.
        if (currPage == 1) {
            tvNoFeedback.setVisibility(feedback_list != null && feedback_list.size() > 0 ? View.GONE : View.VISIBLE);
            rvFeedbackList.setVisibility(feedback_list != null && feedback_list.size() > 0 ? View.VISIBLE : View.GONE);
            tvContinueFeedback.setVisibility(feedback_list != null && feedback_list.size() > 0 ?
                    View.VISIBLE : View.GONE);
            // Clearing the list only for page 1 keeps earlier pages when later ones are appended.
            mFeedbackListData.clear();
        }

        final List<FeedbackInfoBean.DataBean.FeedbackListBean> feedbackList = feedback_list;
        if (feedbackList != null) {
            mFeedbackListData.addAll(feedbackList);
        }
        feedbackListAdapter.notifyDataSetChanged();

        // 判断有下一页
        if (hasMore == 1) {
            // After a page with more to come, the loading footer is finished and load-more is
            // switched off until the scroll view reaches its bottom again.
            feedbackListAdapter.loadMoreComplete();
            feedbackListAdapter.setEnableLoadMore(false);
        } else {
            // If has_more is neither 1 nor 0, the footer is left as it is.
            if (data.getHas_more() == 0) {
                feedbackListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void getFeedbackListError() {
        // The footer is marked as failed only while a load-more is running, so a failed first-page
        // request leaves the views unchanged.
        if (feedbackListAdapter.isLoading()) {
            feedbackListAdapter.loadMoreFail();
        }
    }

    /**
     * 底部按钮点击事件
     *
     * @param index 点击按钮索引
     */
    public void onBottomBtnClick(int index) {
        // Index 1 comes from the first bottom button and 2 from the second; any other value does
        // nothing.
        switch (index) {
            case 1:
                // 跳转首页
                Intent intent = new Intent(mContext, MainActivity.class);
                // 首页参数
                intent.putExtra("showPage", "home");
                startActivity(intent);
                // Closing this screen after starting the home screen keeps it out of the back
                // stack.
                finish();
                break;
            case 2:
                // 返回上一级
                finish();
                break;
        }
    }
}
