/*
 * Shows a paged list of records of one of three kinds, picked by currentSelected (1, 2 or 3),
 * which is read from the launching bundle. init builds the adapter in initData before initListener
 * wires the scroll and load-more listeners to it. updateData sets the titles and asks the
 * presenter for page 1. The presenter answers through getClockRecordSuccess or
 * getClockRecordError, which fill mData and drive the adapter's load-more state. After each page
 * that reports more data, load more is switched off, and only the scroll listener switches it back
 * on, when the NestedScrollView reaches its bottom.
 */
package com.ww.bubuzheng.ui.activity.clockrecord;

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
import com.ww.bubuzheng.adapter.ClockRecordAdapter;
import com.ww.bubuzheng.bean.ClockRecordBean;
import com.ww.bubuzheng.presenter.ClockRecordPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomLoadMoreView;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

import java.util.ArrayList;
import java.util.List;

public class ClockRecordActivity extends BaseActivity<ClockRecordView, ClockRecordPresenter> implements ClockRecordView {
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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    /**
     * Copied from each successful response: 1 means more pages exist and 0 means the list is
     * complete.
     */
    private int has_more;
    private boolean isScrollBottom;//滑动到底部

    /**
     * Record kind shown, cycled 1 -> 2 -> 3 -> 1 by tvBtn2; any other value gets no title but is
     * still sent to the presenter.
     */
    private int currentSelected;
    //签到记录的数据集合
    private List<ClockRecordBean.DataBean.LogListBean> mData;
    //签到记录的适配器
    private ClockRecordAdapter clockRecordAdapter;
    //签到记录的线性布局管理器
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number of the last successful response; the next load-more request asks for this plus
     * one.
     */
    private int currentPage;

    @Override
    protected void init(Bundle savedInstanceState) {

        // initData must run first, because initListener registers a listener on
        // clockRecordAdapter, which initData creates.
        initData();
        initToolbar();
        initListener();
    }

    private void initListener() {
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when the offset equals content height minus viewport height;
                // for example, a 3000 px child in an 1800 px view fires only at scrollY 1200,
                // exact equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Undoes the setEnableLoadMore(false) from getClockRecordSuccess, so the
                    // adapter can request the next page.
                    if (has_more == 1) {
                        clockRecordAdapter.setEnableLoadMore(true);
                    }
                }
            }
        });

        //上拉加载
        clockRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The reply reaches getClockRecordSuccess with a page above 1, so its rows are
                // appended instead of replacing the list.
                mPresenter.getClockRecord(currentSelected, currentPage + 1);
            }
        }, rvRecord);


        tvBtn1.setOnClickListener(v -> {
            finish();
        });


        tvBtn2.setOnClickListener(v -> {
            switch (currentSelected) {
                case 1:
                    currentSelected = 2;
                    break;
                case 2:
                    currentSelected = 3;
                    break;
                case 3:
                    currentSelected = 1;
                    break;
            }
            // updateData then refreshes the labels and reloads page 1 of the new kind, and that
            // reply clears the old rows.
            initToolbar();
            updateData();
        });
    }

    private void initData() {
        // Bundle.getInt returns 0 for a missing key, which no switch case matches.
        currentSelected = getBundle().getInt("currentSelected");
        mData = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvRecord.setLayoutManager(linearLayoutManager);
        clockRecordAdapter = new ClockRecordAdapter(R.layout.item_clock_record, mData);
        rvRecord.setAdapter(clockRecordAdapter);
        // The list is filled in place in getClockRecordSuccess and refreshed with
        // notifyDataSetChanged, so mData is never reassigned after this.
        clockRecordAdapter.setLoadMoreView(new CustomLoadMoreView());
        updateData();
    }

    private void initToolbar() {
        //取消默认标题
        toolBar.setTitle("");
        tvTitle.setTextColor(this.getResources().getColor(R.color.black_font));
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.black_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());

    }


    /**
     * Shows the current kind in the title and names the next kind in the cycle on tvBtn2, then
     * always requests page 1.
     */
    private void updateData() {
        switch (currentSelected) {
            case 1:
                tvTitle.setText("我的2元挑战记录");
                tvBtn2.setText("5元挑战记录");
                break;
            case 2:
                tvTitle.setText("我的5元挑战记录");
                tvBtn2.setText("10元挑战记录");
                break;
            case 3:
                tvTitle.setText("我的10元挑战记录");
                tvBtn2.setText("2元挑战记录");
                break;
        }
        mPresenter.getClockRecord(currentSelected, 1);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_clock_record;
    }


    /**
     * 创建Presenter
     *
     * @return 创建后的Presenter
     */
    @Override
    protected ClockRecordPresenter createPresenter() {
        return new ClockRecordPresenter(this);
    }



    @Override
    public void getClockRecordSuccess(ClockRecordBean.DataBean data) {
        currentPage = data.getPage_curr();
        has_more = data.getHas_more();

        // Only a first page decides the empty state and clears old rows; later pages only append.
        if (currentPage == 1) {
            if (data.getLog_list() == null || data.getLog_list().size() <= 0) {
                tvNoData.setVisibility(View.VISIBLE);
                rvRecord.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.GONE);
                rvRecord.setVisibility(View.VISIBLE);
            }
            mData.clear();
        }
        if (data.getLog_list() != null) {
            mData.addAll(data.getLog_list());
        }
        clockRecordAdapter.notifyDataSetChanged();
        // With more data, the spinner is finished and load more is paused until the scroll
        // listener sees the bottom; with has_more 0 the adapter shows the end footer; any other
        // value leaves its state as is.
        if (has_more == 1) {
            clockRecordAdapter.loadMoreComplete();
            clockRecordAdapter.setEnableLoadMore(false);
        } else if (data.getHas_more() == 0) {
            //全部加载完毕
            clockRecordAdapter.loadMoreEnd();
        }

    }

    @Override
    public void getClockRecordError() {
        // Only a failed load-more request changes the screen; a failed first-page load leaves the
        // list and no-data text as they were.
        if (clockRecordAdapter.isLoading()) {
            clockRecordAdapter.loadMoreFail();
        }
    }
}
