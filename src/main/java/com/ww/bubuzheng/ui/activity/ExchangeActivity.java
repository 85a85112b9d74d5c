/*
 * Shows a goods-exchange page with a cash-back banner and claim button, a grid of new items,
 * category tabs, and a paged goods grid that loads more when the outer scroll view reaches its
 * bottom. init builds the toolbar and adapters, asks ExchangePresenter for page 1, and then wires
 * the listeners. The presenter answers through the ExchangeView callbacks, which append into lists
 * that the adapters share. mHandler ticks a per-second countdown that is stored in UserInfoUtils.
 * updateData clears every list and flag and reloads, and it runs on onRestart and when the reward
 * dialog is closed.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.ExchangeListAdapter;
import com.ww.bubuzheng.adapter.MoneyGoodsAdapter;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.bean.GetRewardBean;
import com.ww.bubuzheng.presenter.ExchangePresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.widget.ExchangeGoodsView;
import com.ww.bubuzheng.ui.widget.GetRewardDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.LogUtils;
import com.ww.bubuzheng.utils.TimeUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换返现更省钱
 */
public class ExchangeActivity extends BaseActivity<ExchangeView, ExchangePresenter> implements ExchangeView, OnItemClickListener {

    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;
    @BindView(R.id.btn_getMoney)
    Button btn_getMoney;
    @BindView(R.id.rv_newlist)
    RecyclerView rvNewlist;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.egv_view)
    ExchangeGoodsView egvView;
    @BindView(R.id.nev_exchange)
    NestedScrollView nev_exchange;
    @BindView(R.id.rv_money_goods)
    RecyclerView rvMoneyGoods;
    @BindView(R.id.iv_back_home)
    ImageView iv_back_home;
    @BindView(R.id.iv_top_button)
    ImageView iv_top_button;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.tv_donglibi_time_limit)
    TextView tvDonglibiTimeLimit;
    @BindView(R.id.tv_limit_hour)
    TextView tvLimitHour;
    @BindView(R.id.tv_left_countdown)
    TextView tvLeftCountdown;
    @BindView(R.id.tv_limit_minute)
    TextView tvLimitMinute;
    @BindView(R.id.tv_right_countdown)
    TextView tvRightCountdown;
    @BindView(R.id.tv_limit_second)
    TextView tvLimitSecond;
    @BindView(R.id.ll_time_limit)
    LinearLayout llTimeLimit;


    /**
     * Backs exchangeListAdapter; item clicks look up a goods id in it by adapter position.
     */
    private List<GoodsBean.DataBean.NewListBean> newList;

    /**
     * Kept in tab order, so a tab's position is the index of its category id.
     */
    private List<GoodsBean.DataBean.CategoryListBean> category_list;

    private ExchangeListAdapter exchangeListAdapter;
    /**
     * True while tabs are being rebuilt; it stops onTabSelected from fetching a category when
     * addTab selects the first new tab.
     */
    private boolean isFirst;
    private MoneyGoodsAdapter moneyGoodsAdapter;
    private List<GoodsBean.DataBean.GoodsListBean> mMoneyGoodsData;
    /**
     * Page of the paged goods last requested; it starts at 1, is raised before each load-more call
     * and is lowered again on failure.
     */
    private int currentMoneyGoodsPage;
    /**
     * Holds the last has_more flag; the scroll listener re-enables load-more only while it is
     * true.
     */
    private boolean moneyGoddsHasMore;
    /**
     * Finger position at ACTION_DOWN, against which dispatchTouchEvent measures each move.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Countdown ticks left, one per second; mHandler decrements it and writes it back to
     * UserInfoUtils on every tick.
     */
    private int freePowercoinCountdownTimes;
    /**
     * Shared dialog host, reused for every reward dialog shown by getRewardSuccess.
     */
    private CreateDialog dialog;

    @Override
    protected ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    protected void init(Bundle mSavedInstanceState) {
        initToolbar();
        // initData must run before requestData and initListener, because both use the lists and
        // adapters it creates.
        initData();
        mPresenter.requestData(currentMoneyGoodsPage);
        initListener();
    }

    /**
     * Pads a whole-number string to at least two digits: "7" gives "07" and "12" stays "12".
     * Integer.parseInt throws NumberFormatException when the text is not a decimal integer.
     */
    public String showTimeFormat(String formatIn) {
        String formatOut;
        int value = Integer.parseInt(formatIn);
        if (value < 10) {
            formatOut = "0" + value;
        } else {
            formatOut = value + "";
        }
        return formatOut;
    }

    private void initListener() {
        nev_exchange.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the very bottom: scrollY equals child height minus viewport height,
                // so content of 3000 px in a 1200 px view needs scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (moneyGoddsHasMore) {
                        // Load-more is switched off after each page arrives and switched back on
                        // here, so the next page is requested only once the outer scroll view hits
                        // bottom.
                        moneyGoodsAdapter.setEnableLoadMore(true);
                    }
                }
            }
        });
        moneyGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; requestLoadMoreDataFailed steps it back
                // if loading fails.
                currentMoneyGoodsPage++;
                mPresenter.requestLoadMoreData(currentMoneyGoodsPage);
            }
        }, rvMoneyGoods);
        exchangeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String goods_id = newList.get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                jumpToActivity(GoodsMoneyDetailActivity.class, bundle);

            }
        });
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("onTabSelected" + tab.getPosition());

                // Skipped while isFirst is set, so building tabs in requestDataSuccess does not
                // start a category request.
                if (!isFirst) {
                    mPresenter.updateData(category_list.get(tab.getPosition()).getId(), new IBaseModel<GoodsBean.DataBean>() {
                        @Override
                        public void success(GoodsBean.DataBean info) {
                            // A new category restarts paging at 1 and replaces the goods list
                            // instead of appending to it.
                            currentMoneyGoodsPage = 1;
                            mMoneyGoodsData.clear();
                            mMoneyGoodsData.addAll(info.getGoods_list());
                            moneyGoodsAdapter.notifyDataSetChanged();
                            if (info.getHas_more() == 1) {
                                moneyGoodsAdapter.loadMoreComplete();
                                moneyGoddsHasMore = true;
                                moneyGoodsAdapter.setEnableLoadMore(false);
                            } else if (info.getHas_more() == 0) {
                                moneyGoodsAdapter.loadMoreEnd();
                                moneyGoddsHasMore = false;
                            }
                        }

                        @Override
                        public void error() {

                        }
                    });

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.i("onTabUnselected" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i("onTabUnselected" + tab.getPosition());
            }
        });
        moneyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String goods_id = mMoneyGoodsData.get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                jumpToActivity(GoodsMoneyDetailActivity.class, bundle);
            }
        });
        iv_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with "showPage" set to "home", then closes this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
            }
        });
        iv_top_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the outer view to the top; the button stays hidden until an upward swipe
                // shows it again.
                nev_exchange.smoothScrollTo(0, 0);
                iv_top_button.setVisibility(View.GONE);
            }
        });
    }

    private void initData() {
        newList = new ArrayList<>();
        category_list = new ArrayList<>();
        currentMoneyGoodsPage = 1;
        isFirst = true;
        moneyGoddsHasMore = true;
        mMoneyGoodsData = new ArrayList<>();
        dialog=new CreateDialog(this);
        rvNewlist.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        exchangeListAdapter = new ExchangeListAdapter(R.layout.item_hotrecommend, newList);
        rvNewlist.setAdapter(exchangeListAdapter);

        rvMoneyGoods.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        moneyGoodsAdapter = new MoneyGoodsAdapter(R.layout.item_hotrecommend, mMoneyGoodsData,2);
        rvMoneyGoods.setAdapter(moneyGoodsAdapter);
        updateTodayGoodsFreeCountDown();
    }

    private void updateTodayGoodsFreeCountDown() {
        // Drops any pending tick first, so calling this again never leaves two tick chains
        // running.
        mHandler.removeCallbacksAndMessages(null);
        if (UserInfoUtils.isLogin()) {
            // The panel shows only for a logged-in user with a non-zero stored count; otherwise
            // the plain deduction text is set, the panel is hidden and no tick is scheduled.
            if (UserInfoUtils.getFreePowercoinCountdownTimes() != 0) {
                llTimeLimit.setVisibility(View.VISIBLE);
                tvDonglibiTimeLimit.setText("0动力币限时");
                freePowercoinCountdownTimes = UserInfoUtils.getFreePowercoinCountdownTimes();
                // Starts the tick chain at once; each tick then reposts the next one.
                mHandler.sendEmptyMessage(1);

            } else {
                tvDonglibiTimeLimit.setText("动力币抵扣低于市场价");
                llTimeLimit.setVisibility(View.GONE);
            }
        } else {
            tvDonglibiTimeLimit.setText("动力币抵扣低于市场价");
            llTimeLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Created during activity construction on the main thread, so its messages run on that thread
     * and may update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 处理msg信息
            int what = msg.what;
            switch (what) {
                case 1:
                    Bundle bundle = msg.getData();
                    // Shows the current count as hours, minutes and seconds, each padded to two
                    // digits by showTimeFormat.
                    tvLimitHour.setText(showTimeFormat(TimeUtils.getHours(freePowercoinCountdownTimes)));
                    tvLimitMinute.setText(showTimeFormat(TimeUtils.getMins(freePowercoinCountdownTimes)));
                    tvLimitSecond.setText(showTimeFormat(TimeUtils.getSeconds(freePowercoinCountdownTimes)));
                    // Each non-zero tick decrements and stores the count, then reposts after 1000
                    // ms; once zero has been shown, updateTodayGoodsFreeCountDown re-reads the
                    // stored value and hides the panel when it reads 0.
                    if (freePowercoinCountdownTimes != 0) {
                        freePowercoinCountdownTimes--;
                        UserInfoUtils.setFreePowercoinCountdownTimes(freePowercoinCountdownTimes);
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else if (freePowercoinCountdownTimes == 0) {
                        updateTodayGoodsFreeCountDown();
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * 更新所有数据
     */
    private void updateData() {
        // Resets the lists, page, has-more flag and isFirst, so the next reply is handled like a
        // first load and the tabs are rebuilt.
        newList.clear();
        exchangeListAdapter.notifyDataSetChanged();
        category_list.clear();
        currentMoneyGoodsPage = 1;
        moneyGoddsHasMore=true;
        isFirst = true;
        tab.removeAllTabs();
        mMoneyGoodsData.clear();
        moneyGoodsAdapter.notifyDataSetChanged();
        mPresenter.requestData(currentMoneyGoodsPage);
    }

    private void initToolbar() {
        // Empties the Toolbar's own title so that only tvTitle's text is shown.
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("兑换返现更省钱");
        setSupportActionBar(toolBar);

        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_exchange;
    }


    @Override
    public void requestDataSuccess(GoodsBean.DataBean dataBean) {
        GoodsBean.DataBean.SubsidyInfoBean subsidy_info = dataBean.getSubsidy_info();
        // Captured by the click listener below; each reload installs a new listener holding the
        // new values.
        final int reward_money = subsidy_info.getReward_money();
        final int exchange_num = subsidy_info.getExchange_num();
        boolean is_reward = subsidy_info.isIs_reward();
        tvRewardMoney.setText("本页商品今天兑换2次,返现" + getString(R.string.money_symbol) + reward_money + "元");
        // is_reward marks the reward as already claimed: the button turns grey and its click
        // handler is removed.
        if (is_reward) {
            btn_getMoney.setText("已领取");
            btn_getMoney.setBackground(getResources().getDrawable(R.drawable.main_gray_btn));
            btn_getMoney.setOnClickListener(null);
        } else {
            btn_getMoney.setText("领￥" + reward_money + "现金");
            btn_getMoney.setBackground(getResources().getDrawable(R.drawable.main_btn));
            // The listener is set only in the unclaimed branch. Once a reward has been claimed, the
            // claimed branch removes any listener set by an earlier load.
            btn_getMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two or more exchanges today request the reward; 0 or 1 only show a toast
                    // with how many are still needed.
                    if (exchange_num>=2){
                        mPresenter.getReward();
                    }else if (exchange_num==0){
                        ToastUtils.show("本页面挑选商品兑换两次,才有返现");
                    }else if (exchange_num==1){
                        ToastUtils.show("已完成1次，今天还差1次兑换");
                    }


                }
            });
        }
        egvView.setData(exchange_num);


        List<GoodsBean.DataBean.NewListBean> new_list = dataBean.getNew_list();
        // Appended, not replaced; updateData clears newList before a reload so items do not double
        // up.
        newList.addAll(new_list);
        exchangeListAdapter.notifyDataSetChanged();
        // Tabs are built only on the first reply after a reset, and category_list is filled in the
        // same order, so tab positions match categories.
        if (isFirst) {
            tab.removeAllTabs();
            category_list.clear();
            category_list.addAll(dataBean.getCategory_list());
            for (GoodsBean.DataBean.CategoryListBean listBean : category_list) {
                String title = listBean.getTitle();
                tab.addTab(tab.newTab().setText(title));

            }
            isFirst = false;
        }

        // Goods are appended to the list the adapter shares; a reset or a tab change clears it
        // first.
        mMoneyGoodsData.addAll(dataBean.getGoods_list());
        moneyGoodsAdapter.notifyDataSetChanged();
        // has_more 1 finishes this load but leaves load-more off until the scroll listener sees
        // the bottom; 0 ends paging; any other value leaves the adapter as it is.
        if (dataBean.getHas_more() == 1) {
            moneyGoodsAdapter.loadMoreComplete();
            moneyGoddsHasMore = true;
            moneyGoodsAdapter.setEnableLoadMore(false);
        } else if (dataBean.getHas_more() == 0) {
            moneyGoodsAdapter.loadMoreEnd();
            moneyGoddsHasMore = false;
        }
    }

    @Override
    public void requestLoadMoreDataSuccess(GoodsBean.DataBean info) {
        mMoneyGoodsData.addAll(info.getGoods_list());
        moneyGoodsAdapter.notifyDataSetChanged();
        if (info.getHas_more() == 1) {
            moneyGoodsAdapter.loadMoreComplete();
            moneyGoddsHasMore = true;
            moneyGoodsAdapter.setEnableLoadMore(false);
        } else if (info.getHas_more() == 0) {
            moneyGoodsAdapter.loadMoreEnd();
            moneyGoddsHasMore = false;
        }
    }

    @Override
    public void requestLoadMoreDataFailed() {
        // Acts only while the adapter is loading; the page steps back one but never below 1, so a
        // retry asks for the same page again.
        if (moneyGoodsAdapter.isLoading()) {
            moneyGoodsAdapter.loadMoreFail();
            if (currentMoneyGoodsPage != 1) {
                currentMoneyGoodsPage = currentMoneyGoodsPage - 1;
            }

        }
    }

    @Override
    public void getRewardSuccess(GetRewardBean.DataBean dataBean) {
        int reward_money = dataBean.getSubsidy_info().getReward_money();
        // A new GetRewardDialog is placed in the shared CreateDialog each time, with the claimed
        // amount under "reward_money" and this activity receiving its clicks.
        dialog.setDialog(new GetRewardDialog(this));
        Bundle bundle = new Bundle();
        bundle.putInt("reward_money", reward_money);
        dialog.setOnItemClickListener(this);
        dialog.setArguments(bundle);
        dialog.showDialog();
    }

    @Override
    public void OnItemClick(int position, View view,Bundle bundle) {
        // The extract button opens MainActivity on its "my" page; the close icon reloads this
        // page, so the claim state is fetched again.
        switch (view.getId()){
            case R.id.btn_reward_extract:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "my");
                startActivity(intent);
                break;
            case R.id.iv_reward_close:
                updateData();
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every touch before the child views do, shows or hides the back-to-top button, then
        // always passes the event on.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) ev.getX();
                mStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int distanceX = endX - mStartX;
                int distanceY = endY - mStartY;
                // Distances are measured from ACTION_DOWN, not from the previous move. A mostly
                // vertical drag of more than 10 px upward shows the button, and more than 10 px
                // downward hides it: down at y=500 and a move to y=480 with x unchanged gives
                // distanceY=-20, so it shows.
                if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY < -10) {
                    iv_top_button.setVisibility(View.VISIBLE);
                } else if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY > 10) {
                    iv_top_button.setVisibility(View.GONE);
                }
                break;
            case MotionEvent.ACTION_UP:

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads all data through updateData.
        updateData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so that none run against this activity after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
