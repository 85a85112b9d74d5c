/*
 * Shows the user's goods orders in a four-tab list, paging through them via the presenter and
 * switching between an empty state and the list. init builds the toolbar, tabs and adapter, reads
 * goods_type and save_money from the launch bundle, asks for page 1 of tab 0, and only then wires
 * the listeners. currentPage and currentTabPosition are shared by every request path: a tab change
 * or up-fetch resets to page 1, load-more advances the page, and a failed load-more steps it back.
 * Replies land in requestGoodsOrderSuccess, which fills order_list, updates the notice bar and may
 * open the exchange dialog.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.GoodsOrderAdapter;
import com.ww.bubuzheng.bean.GoodsOrderBean;
import com.ww.bubuzheng.presenter.GoodsOrderPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.GoodsOrderExchangeDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.utils.CreateDialog;
import com.xiaweizi.marquee.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderActivity extends BaseActivity<GoodsOrderView, GoodsOrderPresenter> implements GoodsOrderView, View.OnClickListener, OnItemClickListener {
    @BindView(R.id.rv_goods_order)
    RecyclerView rvGoodsOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.btn_back_home)
    Button btnBackHome;
    @BindView(R.id.ll_no_goods)
    LinearLayout llNoGoods;
    @BindView(R.id.tv_fanxian)
    TextView tvFanxian;
    @BindView(R.id.tv_lucky_wheel)
    TextView tvLuckyWheel;
    @BindView(R.id.mtv_notification)
    MarqueeTextView mtvNotification;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    /**
     * Read from the launch bundle and 0 when the bundle or key is absent. Only 1 or 2 can trigger
     * the exchange dialog.
     */
    private int goods_type;
    private String saveMoney;
    /**
     * 1-based page within the current tab; initData sets it to 1 before the first request.
     */
    private int currentPage;
    private int currentTabPosition;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Rows currently shown. Item clicks index into it by adapter position, so it is changed before
     * notifyDataSetChanged is called.
     */
    private List<GoodsOrderBean.DataBean.OrderListBean> order_list;
    private boolean popupShow;
    private CreateDialog dialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected GoodsOrderPresenter createPresenter() {
        return new GoodsOrderPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData must come before the request and the listener setup, because it creates the
        // adapter they use and sets the page and tab to 1 and 0.
        initToolbar();
        initData();
        Bundle bundle = getBundle();
        if (bundle != null) {
            goods_type = bundle.getInt("goods_type");
            saveMoney = bundle.getString("save_money");
        }
        // Tabs are added in initData before any tab listener exists, so selecting the first tab
        // does not fire a second request alongside this one.
        mPresenter.requestGoodsOrder(currentPage, currentTabPosition);
        initListener();
    }

    private void initListener() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
                // A new tab always starts over at page 1, so requestGoodsOrderSuccess clears the
                // old tab's rows instead of appending to them.
                currentPage = 1;
                mPresenter.requestGoodsOrder(currentPage, currentTabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("showPage","home");
                startActivity(intent);
                finish();
            }
        });
        goodsOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and loadMoreGoodsOrderError undoes this
                // on failure. For example, page 3 fails, the page goes back to 2, and the next
                // scroll asks for 3 again.
                currentPage++;
                mPresenter.loadMoreGoodsOrder(currentPage, currentTabPosition);
            }
        }, rvGoodsOrder);
        goodsOrderAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // Resetting to page 1 makes the reply replace the list rather than extend it.
                currentPage = 1;
                mPresenter.requestGoodsOrder(currentPage, currentTabPosition);
            }
        });
        goodsOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String goodsId = order_list.get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodsId);
                jumpToActivity(GoodsDetailActivity.class, bundle);
                // Opening a detail closes this screen, so leaving the detail does not return to
                // the order list.
                finish();
            }
        });
        tvFanxian.setOnClickListener(this);
        tvLuckyWheel.setOnClickListener(this);
        iv_kefu.setOnClickListener(this);
    }

    private void initData() {
        order_list = new ArrayList<>();
        popupShow = false;
        currentPage = 1;
        currentTabPosition = 0;
        dialog = new CreateDialog(this);


        //设置Tablayout
        String[] title = {"全部", "待支付", "待发货", "已发货"};
        // Tab order fixes the index sent as currentTabPosition: 0 all, 1 awaiting payment, 2
        // awaiting shipment, 3 shipped.
        for (String s : title) {
            tablayout.addTab(tablayout.newTab().setText(s));
        }
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);

        rvGoodsOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        goodsOrderAdapter = new GoodsOrderAdapter(R.layout.item_goods_order, order_list);
        rvGoodsOrder.setAdapter(goodsOrderAdapter);
    }

    private void initToolbar() {
        // The toolbar's own title is blanked so that only tvTitle shows the screen name.
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText(R.string.goods_order);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    public void requestGoodsOrderSuccess(GoodsOrderBean.DataBean data) {
        int hasMore = data.getHas_more();
        // An empty first page counts as no orders at all. That hides the list and
        // leaves the rows already loaded unchanged.
        if (data.getOrder_list().size() == 0 && currentPage == 1) {
            llNoGoods.setVisibility(View.VISIBLE);
            rvGoodsOrder.setVisibility(View.GONE);
        } else {
            llNoGoods.setVisibility(View.GONE);
            rvGoodsOrder.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows and later pages append to them. For example, page 2 with 10
            // rows after a page 1 of 10 leaves 20.
            if (currentPage == 1) {
                order_list.clear();
            }
            order_list.addAll(data.getOrder_list());
            goodsOrderAdapter.notifyDataSetChanged();
        }
        String txt = data.getTip_titles();
        int exchanges = data.getExchange_power_coin_day_num();
        // 1 re-arms load-more for the next page and 0 shows the end-of-list state. Any other value
        // leaves the load-more state as it was.
        if (hasMore == 1) {
            goodsOrderAdapter.loadMoreComplete();
        } else if (data.getHas_more() == 0) {
            goodsOrderAdapter.loadMoreEnd();
        }

        // An empty tip text hides the notice bar. Otherwise the marquee gets the new text and is
        // restarted on every reply, including later pages.
        if (txt.isEmpty()) {
            llNotification.setVisibility(View.GONE);
        } else {
            llNotification.setVisibility(View.VISIBLE);
            mtvNotification.setText(txt);
            mtvNotification.startScroll();
        }
        // The exchange dialog is shown at most once per screen
        if (goods_type == 1 && !popupShow) {
            dialog.setDialog(new GoodsOrderExchangeDialog(GoodsOrderActivity.this));
            Bundle bundle = new Bundle();
            bundle.putInt("goods_type", goods_type);
            bundle.putString("save_money", saveMoney);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(GoodsOrderActivity.this);
            dialog.showDialog();
            popupShow = true;
        } else if (goods_type == 2 && !popupShow && (exchanges <= 2)) {
            dialog.setDialog(new GoodsOrderExchangeDialog(GoodsOrderActivity.this));
            Bundle bundle = new Bundle();
            bundle.putInt("goods_type", goods_type);
            bundle.putString("save_money", saveMoney);
            bundle.putInt("exchange_power_coin_day_num", exchanges);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(GoodsOrderActivity.this);
            dialog.showDialog();
            popupShow = true;

        }

    }


    @Override
    public void loadMoreGoodsOrderError() {
        // Acts only while the adapter reports a load-more in progress, and it never steps the page
        // below 1.
        if (goodsOrderAdapter.isLoading()) {
            goodsOrderAdapter.loadMoreFail();
            if (currentPage != 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The exchange and lucky-wheel jumps close this screen. The customer-service web page
        // opens on top of it, so going back returns here.
        switch (view.getId()) {
            case R.id.tv_fanxian:
                jumpToActivity(ExchangeActivity.class);
                finish();
                break;

            case R.id.tv_lucky_wheel:
                jumpToActivity(LuckyWheelActivity.class);
                finish();
                break;
            case R.id.iv_kefu:
                String url = "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                jumpToActivity(WebPageActivity.class, bundle);
                break;
        }
    }


    @Override
    public void OnItemClick(int dialogId, View view, Bundle bundle) {
        // Called by the exchange dialog. Only its tv_btn is handled, which jumps to the exchange
        // screen and closes this one.
        switch (view.getId()) {
            case R.id.tv_btn:
                jumpToActivity(ExchangeActivity.class);
                finish();
                break;
        }
    }
}
