/*
 * Shows one goods item's detail screen: init reads goods_id from the launch bundle, sets up the
 * toolbar, picture banner and exchange-record list, then asks the presenter for the detail.
 * requestGoodsDetailSuccess fills the pictures, prices for the user's tier, the VIP upsell block,
 * the first page of records and a rotating ticker of recent exchanges, and rewires the exchange
 * button. That button opens either a coin-shortfall dialog or buyGoods, which may ask for a style
 * before opening GoodsPayActivity. Dialogs report back through OnItemClick, which routes by the
 * clicked view id to VIP purchase, goods payment, navigation or a reload. VIP payment goes through
 * toBuyVipSuccess by WeChat, finished by an EventBus event guarded by AppConfig.payStatus, or by
 * Alipay, finished by a callback; both end in the same reward dialog.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.DuiHuanRecordAdapter;
import com.ww.bubuzheng.bean.GoodsDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.GoodsDetailPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomLoadMoreView;
import com.ww.bubuzheng.ui.widget.GoodsStyleDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.PowerCoinInSufficientDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.GlideImageLoader;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailView, GoodsDetailPresenter> implements GoodsDetailView, OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_donglibi)
    TextView tvDonglibi;

    @BindView(R.id.tv_donglibi_discount)
    TextView tvDonglibiDiscount;

    @BindView(R.id.tv_yuanjia)
    TextView tvYuanjia;

    @BindView(R.id.btn_duihuan)
    Button btnDuihuan;

    @BindView(R.id.rv_duihuan)
    RecyclerView rvDuihuan;

    @BindView(R.id.btn_vip_upgrade)
    Button btnVipUpgrade;

    @BindView(R.id.ll_vipinfo)
    LinearLayout llVipinfo;

    @BindView(R.id.tv_vip_members1)
    TextView tvVipMembers1;

    @BindView(R.id.tv_vip_members2)
    TextView tvVipMembers2;

    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;

    @BindView(R.id.ll_fliper)
    LinearLayout ll_fliper;

    @BindView(R.id.iv_fliper)
    ImageView ivFliper;

    @BindView(R.id.tv_fliper)
    TextView tvFliper;

    /**
     * One dialog holder reused for every popup here; each use swaps in a new dialog, arguments and
     * listener before showing it.
     */
    private CreateDialog dialog;

    /**
     * Backing list of the record adapter; it is only mutated in place, never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<GoodsDetailBean.DataBean.OrderListBean> order_list;
    private DuiHuanRecordAdapter duiHuanRecordAdapter;
    private String goods_id;
    private GoodsDetailBean.DataBean.AddressInfoBean address_info;
    private GoodsDetailBean.DataBean goodsDetailData;
    /**
     * Paging flag from the server: 1 means more records exist, 0 means the end; any other value
     * leaves the load-more state untouched.
     */
    private int has_more_order;
    /**
     * Page number of the last record page asked for; it starts at 1 because the detail call
     * returns the first page.
     */
    private int goodsMoreOrderPage;
    private List<String> photo_list;
    private String goodsName;
    private List<String> style_list;
    private int stock_num;
    /**
     * Red-packet amount from the last VIP order, kept so the reward dialog can show it once
     * payment succeeds.
     */
    private double vip_red_money;
    /**
     * Entries for the rotating ticker; the handler indexes into this list by auto_circulation.
     */
    private List<GoodsDetailBean.DataBean.ExchangeListBean> exchange_list;

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed to receive WeChatPayEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        // Every later detail and record request uses this id, so it must be read before initData
        // sends the first request.
        goods_id = getBundle().getString("goods_id");
        initData();
        initListener();
    }

    private void initData() {
        // The lists are created before the banner and adapter are wired, since the adapter holds
        // order_list itself and later loads only addAll into it.
        order_list = new ArrayList<>();
        photo_list = new ArrayList<>();
        exchange_list = new ArrayList<>();
        dialog = new CreateDialog(this);
        goodsMoreOrderPage = 1;
        banner.setImageLoader(new GlideImageLoader());

        rvDuihuan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        duiHuanRecordAdapter = new DuiHuanRecordAdapter(R.layout.duihuan_record, order_list);
        rvDuihuan.setAdapter(duiHuanRecordAdapter);
        duiHuanRecordAdapter.setLoadMoreView(new CustomLoadMoreView());

        // The first request; its answer arrives in requestGoodsDetailSuccess or the record list
        // stays empty.
        mPresenter.requestGoodsDetail(goods_id);
    }

    /**
     * Full reload after the VIP dialog closes, since VIP status changes the prices shown.
     * order_list is cleared first because requestGoodsDetailSuccess appends to it rather than
     * replacing. photo_list and exchange_list are cleared in that callback instead, as the banner
     * and the ticker still show them until the answer comes.
     */
    private void updateData() {
        order_list.clear();
        goodsMoreOrderPage = 1;
        mPresenter.requestGoodsDetail(goods_id);
    }

    private void initListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes photo_list, which requestGoodsDetailSuccess fills with the same
                // pictures handed to the banner.
                String picUrl = photo_list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("picUrl", picUrl);
                jumpToActivity(GoodsDetailPicActivity.class, bundle);
            }
        });

        llVipinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both VIP entry points open the same pay-way dialog; the chosen way comes back as
                // btn_pay in OnItemClick.
                dialog.setDialog(new PayWayDialog(mContext));
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            }
        });

        btnVipUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDialog(new PayWayDialog(mContext));
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            }
        });

        duiHuanRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment: the detail call already loaded page 1, so the first load-more
                // asks for page 2; moreOrderFailed steps it back so a retry asks for the same
                // page.
                int page = ++goodsMoreOrderPage;
                mPresenter.moreOrder(goods_id, page);
            }
        }, rvDuihuan);
    }

    /**
     * Fills perks 2 to 9 as HTML, with the big and font tags enlarging and colouring the amounts;
     * perk 1 depends on the goods, so it is set in requestGoodsDetailSuccess.
     */
    private void initVipMembersBg() {

        tvVipMembers2.setText(Html.fromHtml("2、VIP购买商品享折扣价，第1天买2单，<big><font color='#C13C01'>多返￥10！</font></big>" +
                "<br>3、您邀请的好友升级VIP，<big><font color='#C13C01'>第一次奖你￥50，以后每次奖￥30！</font></big></br>" +
                "<br>4、VIP提现一次到账、不限次数、不点广告！</br>" +
                "<br>5、VIP每日获赠50个动力币，全年价值<big><font color='#C13C01'>￥36！</font></big></br>" +
                "<br>6、VIP会员签到有奖动力币和红包翻倍，全年多领现金红包<big><font color='#C13C01'>￥25！</font></big></br>" +
                "<br>7、您邀请的好友每次提现，VIP收益<big><font color='#C13C01'>10%</font></big>，1年轻松多得<big><font color='#C13C01'>¥360</font></big></br>" +
                "<br>8、VIP特价专区，免邮0运费，不限次数，低至1折起，每年可省<big><font color='#C13C01'>3798元</font></big></br>" +
                "<br>9、VIP会员每天获赠3把钱庄钥匙，一年可多取<big><font color='#C13C01'>￥14.4！</font></big></br>"));
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("商品详情");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void requestGoodsDetailSuccess(GoodsDetailBean.DataBean data) {
        // Kept whole because toGoodsPay hands this object to the pay screen.
        goodsDetailData = data;
        address_info = data.getAddress_info();
        GoodsDetailBean.DataBean.GoodsInfoBean goodsInfo = data.getGoods_info();
        GoodsDetailBean.DataBean.VipInfoBean vip_info = data.getVip_info();

        goodsInfo.getGoods_id();
        goodsName = goodsInfo.getName();
        String price = goodsInfo.getPrice();
        // Coin prices are cast to int, so any fraction is dropped: 99.9 becomes 99.
        int exchange_power_coin = (int) goodsInfo.getExchange_power_coin();
        int discount_power_coin = (int) goodsInfo.getDiscount_power_coin();
        int vip_exchange_power_coin = (int) goodsInfo.getVip_exchange_power_coin();
        style_list = goodsInfo.getStyle_list();
        stock_num = goodsInfo.getStock_num();
        // A positive value sends the exchange button to the shortfall dialog instead of buyGoods.
        double less_exchange_price = goodsDetailData.getLess_exchange_price();

        List<String> goods_photo_list = goodsInfo.getPhoto_list();
        // Replaces the pictures; banner clicks index into this same list.
        photo_list.clear();
        photo_list.addAll(goods_photo_list);
        banner.setImages(photo_list);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();

        tvName.setText(goodsName);

        // Three price tiers: VIP sees only the VIP price, a new user sees the normal price struck
        // through beside the discount price, anyone else sees only the normal price.
        if (UserInfoUtils.isVipUser()) {
            tvDonglibi.setText("");
            tvDonglibiDiscount.setText("VIP专享 " + vip_exchange_power_coin + "动力币");

        } else if (UserInfoUtils.isNewUser()) {
            tvDonglibi.setText(exchange_power_coin + "动力币");
            tvDonglibi.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvDonglibiDiscount.setText(discount_power_coin + "动力币");
        } else {
            tvDonglibi.setText("");
            tvDonglibiDiscount.setText(exchange_power_coin + "动力币");

        }

        tvYuanjia.setText(Html.fromHtml("<font color='" + getResources().getColor(R.color.orange) + "'>原价" + price + "元</font>"));
        tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        List<GoodsDetailBean.DataBean.OrderListBean> order_list_data = data.getOrder_list();
        // Stamps the goods name onto each record, so goodsName must already be read from this
        // answer.
        for (GoodsDetailBean.DataBean.OrderListBean orderListBean : order_list_data) {
            orderListBean.setGoodsName(goodsName);
        }
        order_list.addAll(order_list_data);
        duiHuanRecordAdapter.notifyDataSetChanged();

        // Cleared first so repeated loads don't stack animations, and so the pulse stops once the
        // user is VIP.
        btnVipUpgrade.clearAnimation();
        if (UserInfoUtils.isVipUser()) {
            llVipinfo.setVisibility(View.GONE);
        } else {
            llVipinfo.setVisibility(View.VISIBLE);
            // Saving is the normal price minus the VIP price: 500 and 100 coins show 100 with a
            // saving of 400.
            tvVipMembers1.setText("1、VIP兑换享2折: " + vip_exchange_power_coin + "动力币 节省: " + (exchange_power_coin - vip_exchange_power_coin) + "动力币 预计全年多省价值上千元！");

            initVipMembersBg();

            // The button text is replaced only when both config values are non-empty; otherwise
            // the layout's text stays.
            if (!TextUtils.isEmpty(AppConfig.vip_button_title) && !TextUtils.isEmpty(AppConfig.vip_button_money)) {
                btnVipUpgrade.setText(Html.fromHtml(AppConfig.vip_button_title + " <font color='#E60000'>￥" + AppConfig.vip_button_money + "</font>"));
            }

            Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
            btnVipUpgrade.startAnimation(scaleAnim);

            int expiry_date = vip_info.getExpiry_date();
            double coupon_money = vip_info.getCoupon_money();

            // An expiry of 0 days hides the time-limited offer line.
            if (expiry_date == 0) {
                tvLimitTime.setVisibility(View.GONE);
            } else {
                tvLimitTime.setVisibility(View.VISIBLE);
                tvLimitTime.setText("限时: " + expiry_date + "天, 支付再减免￥" + coupon_money);
            }

        }

        // The listener is rebuilt on every load, so it captures this load's goodsInfo and
        // less_exchange_price.
        btnDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shortfall dialog gets the missing coins for the user's tier and a step count
                // a hundred times that.
                if (less_exchange_price > 0) {
                    dialog.setDialog(new PowerCoinInSufficientDialog(mContext));
                    Bundle b = new Bundle();
                    if (UserInfoUtils.isVipUser()) {
                        // The int cast binds before the multiply: a VIP price of 300 and a balance
                        // of 120.5 give floor(179.5) = 179 coins and 17900 steps.
                        b.putInt("lack_power_coin", (int) Math.floor(goodsInfo.getVip_exchange_power_coin() - UserInfoUtils.getLoginData().getPower_coin()));
                        b.putInt("exchange_step", (int) Math.floor(goodsInfo.getVip_exchange_power_coin() - UserInfoUtils.getLoginData().getPower_coin()) * 100);
                        b.putString("less_exchange_price", String.valueOf(less_exchange_price));

                    } else if (UserInfoUtils.getLoginData().isIs_discount_user()) {
                        b.putInt("lack_power_coin", (int) Math.floor(goodsInfo.getDiscount_power_coin() - UserInfoUtils.getLoginData().getPower_coin()));
                        b.putInt("exchange_step", (int) Math.floor(goodsInfo.getDiscount_power_coin() - UserInfoUtils.getLoginData().getPower_coin()) * 100);
                        b.putString("less_exchange_price", String.valueOf(less_exchange_price));

                    } else {
                        b.putInt("lack_power_coin", (int) Math.floor(goodsInfo.getExchange_power_coin() - UserInfoUtils.getLoginData().getPower_coin()));
                        b.putInt("exchange_step", (int) Math.floor(goodsInfo.getExchange_power_coin() - UserInfoUtils.getLoginData().getPower_coin()) * 100);
                        b.putString("less_exchange_price", String.valueOf(less_exchange_price));
                    }
                    dialog.setArguments(b);
                    dialog.setOnItemClickListener((OnItemClickListener) mContext);
                    dialog.showDialog();
                } else {
                    buyGoods();
                }

            }
        });

        // Sets the adapter's load-more state to match whether more record pages exist.
        has_more_order = data.getHas_more_order();
        if (has_more_order == 1) {
            duiHuanRecordAdapter.loadMoreComplete();
        } else if (has_more_order == 0) {
            duiHuanRecordAdapter.loadMoreEnd();
        }

        // The ticker restarts only on a non-empty list; an empty or null list leaves any running
        // ticker on its old entries.
        if (data.getExchange_list() != null && data.getExchange_list().size() != 0) {
            ll_fliper.clearAnimation();
            exchange_list.clear();
            exchange_list.addAll(data.getExchange_list());

            Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.scale_fliper);
            ll_fliper.startAnimation(scaleAnim);

            Message msg = new Message();
            msg.what = 0;
            // Resetting the index and removing pending messages first keeps only one ticker loop
            // running, starting at the first entry.
            auto_circulation = 0;
            mHandler.removeMessages(0);
            mHandler.sendMessage(msg);
        }

    }

    private void buyGoods() {
        // Zero stock stops the purchase with a toast before any dialog opens.
        if (stock_num == 0) {
            ToastUtils.show("商品库存不足");
        } else {
            if (style_list != null && style_list.size() > 0) {
                Bundle b = new Bundle();
                // The cast requires the list to be an ArrayList at runtime, or it throws
                // ClassCastException.
                b.putStringArrayList("style_list", (ArrayList<String>) style_list);
                dialog.setDialog(new GoodsStyleDialog(mContext));
                dialog.setArguments(b);
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            } else {
                // Goods without styles go straight to payment with an empty style string.
                toGoodsPay("");
            }
        }
    }

    private void toGoodsPay(String style) {
        Bundle b = new Bundle();
        // goods_type 1 and the full detail object are what GoodsPayActivity receives; the detail
        // object must be serializable.
        b.putInt("goods_type", 1);
        b.putString("styles", style);
        b.putSerializable("goods_data", goodsDetailData);
        jumpToActivity(GoodsPayActivity.class, b);
    }

    @Override
    public void toBuyVipSuccess(ToBuyVipBean.DataBean data, int payWay) {
        vip_red_money = data.getRed_info().getRed_money();
        if (payWay == 1) {
            ToBuyVipBean.DataBean.PayInfoBean payInfo = data.getPay_info();
            if (payInfo != null) {
                WxPayUtil payUtil = new WxPayUtil();
                // Sets the fixed package value WeChat app payment expects before the pay request
                // is sent.
                payInfo.setPackagex("Sign=WXPay");
                payUtil.VipPay(payInfo);
                // Marks a WeChat VIP payment as pending, so WeChatPayEventBus reacts only to
                // events that follow it.
                AppConfig.payStatus = 5;
            }
        } else if (payWay == 2) {
            aliPay(data.getAli_payinfo().getOrderString());

        }
    }

    @Override
    public void moreOrderSuccess(GoodsDetailBean.DataBean goodsDetailData) {
        has_more_order = goodsDetailData.getHas_more_order();
        List<GoodsDetailBean.DataBean.OrderListBean> order_list_data = goodsDetailData.getOrder_list();
        for (GoodsDetailBean.DataBean.OrderListBean orderListBean : order_list_data) {
            orderListBean.setGoodsName(goodsName);
        }
        order_list.addAll(order_list_data);
        duiHuanRecordAdapter.notifyDataSetChanged();

        if (has_more_order == 1) {
            duiHuanRecordAdapter.loadMoreComplete();
        } else if (has_more_order == 0) {
            duiHuanRecordAdapter.loadMoreEnd();
        }

    }

    @Override
    public void moreOrderFailed() {
        goodsMoreOrderPage--;
        if (duiHuanRecordAdapter.isLoading()) {
            duiHuanRecordAdapter.loadMoreFail();
        }
    }

    private void aliPay(String orderString) {
        // Alipay reports back through the callback set below, not through EventBus, so payStatus
        // is not used on this path.
        final AlipayUtil alipayUtil = new AlipayUtil(orderString, this);
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                // Marks the cached login data as VIP before the reward dialog opens.
                UserInfoUtils.getLoginData().setIs_vip(true);

                dialog.setDialog(new WithDrawableDialog(mContext));
                Bundle b = new Bundle();
                b.putString("title", "恭喜升级VIP");
                b.putString("money", "￥" + vip_red_money);
                b.putString("button", "点击去提现");
                dialog.setArguments(b);
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            }

            @Override
            public void payFailed(String msg) {
                ToastUtils.show("支付失败");
            }
        });
        alipayUtil.confirmPay();

    }

    /**
     * 微信支付回调结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent event) {
        // Both a pending WeChat VIP payment and a success flag are required; payStatus is reset to
        // 0 so the same payment is not handled twice.
        if (AppConfig.payStatus == 5 && event.getIsPaySuccess()) {
            AppConfig.payStatus = 0;
            UserInfoUtils.getLoginData().setIs_vip(true);

            dialog.setDialog(new WithDrawableDialog(mContext));
            Bundle b = new Bundle();
            b.putString("title", "恭喜升级VIP");
            b.putString("money", "￥" + vip_red_money);
            b.putString("button", "点击去提现");
            dialog.setArguments(b);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        }
    }

    @Override
    public void OnItemClick(int type, View view, Bundle bundle) {
        switch (view.getId()) {
            case R.id.btn_pay:
                int payWay = bundle.getInt("payWay");
                mPresenter.toBuyVip(payWay);
                break;
            case R.id.btn_confirm:
                // Comes from the style dialog; the style the user picked is passed on to the pay
                // screen.
                toGoodsPay(bundle.getString("currentStyle"));
                break;
            case R.id.btn_sufficient_earn_pc:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
                break;

            case R.id.btn_sufficient_buy:
                // From the shortfall dialog: retries the purchase, which still checks stock and
                // style.
                buyGoods();
                break;

            case R.id.tv_withdrawable_button:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("showPage", "my");
                startActivity(intent2);
                finish();
                break;

            case R.id.iv_withdrawable_close:
                // Closing the reward dialog reloads the page so prices reflect the new VIP status.
                updateData();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing pending messages stops the ticker from touching views after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Index of the next ticker entry to show; requestGoodsDetailSuccess resets it to 0 when a new
     * list arrives.
     */
    private int auto_circulation = 0;

    // 轮播兑换记录，每6秒切换一条
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // With 3 entries this shows 0, then 1; at index 2 the branch below shows the last
                // entry and resets to 0. A single entry always takes that branch.
                if (auto_circulation < exchange_list.size() - 1) {
                    tvFliper.setText(exchange_list.get(auto_circulation).getDesc());
                    ImageLoaderManager.loadCircleImage(mContext, exchange_list.get(auto_circulation).getFace_url(), ivFliper);
                    auto_circulation++;
                    mHandler.sendEmptyMessageDelayed(0, 6000);

                } else if (auto_circulation == exchange_list.size() - 1) {

                    tvFliper.setText(exchange_list.get(exchange_list.size() - 1).getDesc());
                    ImageLoaderManager.loadCircleImage(mContext, exchange_list.get(exchange_list.size() - 1).getFace_url(), ivFliper);
                    auto_circulation = 0;
                    mHandler.sendEmptyMessageDelayed(0, 6000);
                }

            }


            // Passed on to the default Handler handling after the ticker step.
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutResourceId() {
        // Layout inflated by BaseActivity; every view bound above must exist in it.
        return R.layout.activity_goods_detail;
    }
}
