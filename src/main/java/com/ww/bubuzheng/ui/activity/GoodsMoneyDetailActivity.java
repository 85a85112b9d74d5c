/*
 * Loads one coins-plus-cash goods item through GoodsMoneyDetailPresenter and fills the banner,
 * price lines, introduction pictures, hot recommendations, VIP offer and a rotating strip of
 * exchange news. The response arrives in requestGoodsMoneyDetailSuccess, which stores goodsData
 * for buyGoods and refills the shared lists in place, so the adapters created in initData only
 * need a notify. The pay-way, style and success dialogs all run through one CreateDialog and
 * report back to OnItemClick, which routes by the clicked view's id. A VIP purchase finishes
 * either through the Alipay callback or through a WeChat event gated by AppConfig.payStatus; both
 * paths end in vipPaySuccess.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.GoodsIntroductionAdapter;
import com.ww.bubuzheng.adapter.HotRecommendAdapter;
import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.GoodsMoneyDetailPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.GoodsStyleDialog;
import com.ww.bubuzheng.ui.widget.ShowImgDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.GlideImageLoader;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail of a goods item paid in power coins plus cash (the goods_id extra): pictures, prices, hot
 * recommendations and the VIP offer; buying goes on to GoodsPayActivity with goods_type 2.
 */
public class GoodsMoneyDetailActivity extends BaseActivity<GoodsMoneyDetailView, GoodsMoneyDetailPresenter> implements GoodsMoneyDetailView, OnItemClickListener {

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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yuanjia)
    TextView tvYuanjia;
    @BindView(R.id.tv_goods_introduction)
    TextView tvGoodsIntroduction;
    @BindView(R.id.rv_goods_introduction)
    RecyclerView rvGoodsIntroduction;
    @BindView(R.id.rv_hot_recommend)
    RecyclerView rvHotRecommend;
    @BindView(R.id.tv_vip_members1)
    TextView tvVipMembers1;
    @BindView(R.id.tv_vip_members2)
    TextView tvVipMembers2;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.btn_vip_upgrade)
    Button btnVipUpgrade;
    @BindView(R.id.btn_duihuan)
    Button btnDuihuan;
    @BindView(R.id.ll_vipinfo)
    LinearLayout ll_vipinfo;
    @BindView(R.id.iv_fliper)
    ImageView ivFliper;
    @BindView(R.id.tv_fliper)
    TextView tvFliper;
    @BindView(R.id.ll_fliper)
    LinearLayout ll_fliper;

    /**
     * One dialog holder is reused for every dialog on this screen; each use swaps in a new dialog,
     * its arguments and its listener before showing it.
     */
    private CreateDialog dialog;
    /**
     * Starts as the goods_id extra and is replaced when a hot recommendation is tapped, so reloads
     * after a VIP purchase fetch the item currently shown.
     */
    private String goods_id;
    /**
     * The latest detail response, passed whole to GoodsPayActivity; it is null until the first
     * response arrives.
     */
    private GoodsMoneyDetailBean.DataBean goodsData;
    /**
     * Shared by the banner and the introduction list, so one refill updates both.
     */
    private List<String> photo_list;
    /**
     * Backs the recommendation grid. It is cleared and refilled on each response rather than
     * replaced, because the adapter keeps this same list object.
     */
    private List<GoodsMoneyDetailBean.DataBean.HotRecommentListBean> hotList;
    /**
     * The source list for fliperRunnable. It must not be emptied while the runnable is scheduled,
     * which is why the handler is cleared before each refill.
     */
    private List<GoodsMoneyDetailBean.DataBean.ExchangeListBean> exchange_list;
    private GoodsIntroductionAdapter goodsIntroductionAdapter;
    private HotRecommendAdapter hotRecommendAdapter;
    /**
     * The red-packet amount from the VIP order, shown after the ￥ sign in the success dialog.
     */
    private double vip_red_money;
    /**
     * Index of the next exchange record to show; it wraps to 0 after the last record.
     */
    private int fliperIndex;
    /**
     * Bound to the main looper, so the rotation can update views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat VIP payments report back through WeChatPayEventBus while this screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_goods_money_detail;
    }

    @Override
    protected GoodsMoneyDetailPresenter createPresenter() {
        return new GoodsMoneyDetailPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The toolbar is set up first. initData then builds the adapters that initListener
        // attaches handlers to, so this order must be kept.
        initToolbar();
        initData();
        initListener();
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("商品详情");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    private void initData() {
        dialog = new CreateDialog(this);
        photo_list = new ArrayList<>();
        hotList = new ArrayList<>();
        exchange_list = new ArrayList<>();
        goods_id = getBundle().getString("goods_id");
        // The banner needs its image loader before setImages and start run in the success
        // callback.
        banner.setImageLoader(new GlideImageLoader());

        rvGoodsIntroduction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps photo_list itself, so a clear and addAll on that list show up after
        // notifyDataSetChanged.
        goodsIntroductionAdapter = new GoodsIntroductionAdapter(R.layout.item_goods_introduction, photo_list);
        rvGoodsIntroduction.setAdapter(goodsIntroductionAdapter);

        // Lays out the recommendation cards in two columns.
        rvHotRecommend.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        hotRecommendAdapter = new HotRecommendAdapter(R.layout.item_hotrecommend, hotList);
        rvHotRecommend.setAdapter(hotRecommendAdapter);

        // The first load; its result arrives in requestGoodsMoneyDetailSuccess.
        mPresenter.requestGoodsMoneyDetail(goods_id);
    }

    private void initListener() {
        banner.setOnBannerListener(position -> {
            dialog.setDialog(new ShowImgDialog(mContext));
            Bundle bundle = new Bundle();
            // position indexes photo_list, the same list the banner was given, so the dialog shows
            // the picture that was tapped.
            bundle.putString("picUrl", photo_list.get(position));
            dialog.setArguments(bundle);
            dialog.showDialog();
        });
        // A recommended item replaces the one shown, in this same screen.
        hotRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            goods_id = hotList.get(position).getGoods_id();
            mPresenter.requestGoodsMoneyDetail(goods_id);
        });
        // Both the VIP info block and its button open the same pay-way chooser.
        ll_vipinfo.setOnClickListener(v -> showPayWay());
        btnVipUpgrade.setOnClickListener(v -> showPayWay());
        btnDuihuan.setOnClickListener(v -> buyGoods());
    }

    private void showPayWay() {
        dialog.setDialog(new PayWayDialog(mContext));
        // The chosen pay way comes back through OnItemClick as btn_pay, with a payWay int in the
        // bundle.
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    @Override
    public void requestGoodsMoneyDetailSuccess(GoodsMoneyDetailBean.DataBean data) {
        goodsData = data;
        GoodsMoneyDetailBean.DataBean.GoodsInfoBean goodsInfo = data.getGoods_info();

        // Cleared even when the new photo list is null, so a response without pictures leaves the
        // banner empty instead of showing the previous item's pictures.
        photo_list.clear();
        if (goodsInfo.getPhoto_list() != null) {
            photo_list.addAll(goodsInfo.getPhoto_list());
        }
        banner.setImages(photo_list);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // start is called on every response, which restarts the banner with the new images.
        banner.start();
        goodsIntroductionAdapter.notifyDataSetChanged();

        tvName.setText(goodsInfo.getName());
        // VIP users see only the VIP price; everyone else the normal coins-plus-cash price.
        if (UserInfoUtils.isVipUser()) {
            tvPrice.setText("VIP专享 " + goodsInfo.getVip_exchange_power_coin() + "动力币+" + goodsInfo.getVip_pay_price() + "元");
        } else {
            // The cast to int drops any fractional part of the coin amount, while the VIP lines
            // print their amount as returned.
            tvPrice.setText((int) goodsInfo.getExchange_power_coin() + "动力币+" + goodsInfo.getPay_price() + "元");
        }
        tvYuanjia.setText("原价" + goodsInfo.getPrice() + "元");
        // setFlags replaces all of the paint's flags with strike-through alone.
        tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        hotList.clear();
        if (data.getHot_recomment_list() != null) {
            hotList.addAll(data.getHot_recomment_list());
        }
        hotRecommendAdapter.notifyDataSetChanged();

        // VIP users already get the discount, so the upgrade offer is hidden for them.
        if (UserInfoUtils.isVipUser()) {
            ll_vipinfo.setVisibility(View.GONE);
        } else {
            ll_vipinfo.setVisibility(View.VISIBLE);
            tvVipMembers1.setText("1、VIP购买享折扣价: " + goodsInfo.getVip_exchange_power_coin() + "动力币+" + goodsInfo.getVip_pay_price() + "元");
            // Keeps the layout's button text unless both the configured title and amount are set.
            if (!TextUtils.isEmpty(AppConfig.vip_button_title) && !TextUtils.isEmpty(AppConfig.vip_button_money)) {
                btnVipUpgrade.setText(Html.fromHtml(AppConfig.vip_button_title + " <font color='#E60000'>￥" + AppConfig.vip_button_money + "</font>"));
            }
            GoodsMoneyDetailBean.DataBean.VipInfoBean vip_info = data.getVip_info();
            // An expiry_date of 0 means there is no time-limited offer.
            if (vip_info == null || vip_info.getExpiry_date() == 0) {
                tvLimitTime.setVisibility(View.GONE);
            } else {
                tvLimitTime.setVisibility(View.VISIBLE);
                // Example: an expiry_date of 3 and a coupon_money of 10 give a line with 3 days
                // and 10 after the ￥ sign.
                tvLimitTime.setText("限时: " + vip_info.getExpiry_date() + "天, 支付再减免￥" + vip_info.getCoupon_money());
            }
        }

        // Exchange news rotate every 6 seconds; a reload restarts the rotation.
        mHandler.removeCallbacksAndMessages(null);
        exchange_list.clear();
        if (data.getExchange_list() != null) {
            exchange_list.addAll(data.getExchange_list());
        }
        // The strip is hidden when no exchange records came back.
        ll_fliper.setVisibility(exchange_list.isEmpty() ? View.GONE : View.VISIBLE);
        // Reset so the rotation starts from the first record of the new list; the modulo in the
        // runnable keeps later steps in range.
        fliperIndex = 0;
        if (!exchange_list.isEmpty()) {
            // post shows the first record at once, and the runnable then schedules itself.
            mHandler.post(fliperRunnable);
        }
    }

    /**
     * Shows the record at fliperIndex, advances the index with wraparound and posts itself again
     * after 6000 ms. With 3 records the index runs 0, 1, 2, 0. It stops only when the handler's
     * callbacks are removed.
     */
    private final Runnable fliperRunnable = new Runnable() {
        @Override
        public void run() {
            GoodsMoneyDetailBean.DataBean.ExchangeListBean item = exchange_list.get(fliperIndex);
            tvFliper.setText(item.getDesc());
            ImageLoaderManager.loadCircleImage(mContext, item.getFace_url(), ivFliper);
            fliperIndex = (fliperIndex + 1) % exchange_list.size();
            mHandler.postDelayed(this, 6000);
        }
    };

    private void buyGoods() {
        // Nothing to buy before the detail has loaded.
        if (goodsData == null) {
            return;
        }
        GoodsMoneyDetailBean.DataBean.GoodsInfoBean goodsInfo = goodsData.getGoods_info();
        // A stock count of exactly 0 blocks the purchase with a toast.
        if (goodsInfo.getStock_num() == 0) {
            ToastUtils.show("商品库存不足");
        } else if (goodsInfo.getStyle_list() != null && goodsInfo.getStyle_list().size() > 0) {
            // The chosen style comes back through OnItemClick with btn_confirm.
            Bundle b = new Bundle();
            // Copied into an ArrayList because putStringArrayList takes only that type.
            b.putStringArrayList("style_list", new ArrayList<>(goodsInfo.getStyle_list()));
            dialog.setDialog(new GoodsStyleDialog(mContext));
            dialog.setArguments(b);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else {
            // There are no styles to pick, so an empty style string is passed on.
            toGoodsPay("");
        }
    }

    private void toGoodsPay(String style) {
        Bundle b = new Bundle();
        // goods_type 2 tells GoodsPayActivity to read goods_data as a GoodsMoneyDetailBean.DataBean.
        b.putInt("goods_type", 2);
        b.putString("styles", style);
        // The whole detail object travels to the next screen, so its type must stay Serializable.
        b.putSerializable("goods_data", goodsData);
        jumpToActivity(GoodsPayActivity.class, b);
    }

    @Override
    public void toBuyVipSuccess(ToBuyVipBean.DataBean data, int payWay) {
        // Kept for the success dialog, which follows the asynchronous pay result.
        vip_red_money = data.getRed_info().getRed_money();
        // payWay comes from the pay-way dialog: 1 starts a WeChat payment and 2 an Alipay one; any
        // other value does nothing.
        if (payWay == 1) {
            ToBuyVipBean.DataBean.PayInfoBean payInfo = data.getPay_info();
            if (payInfo != null) {
                // The WeChat pay request is given this fixed package value before VipPay sends it.
                payInfo.setPackagex("Sign=WXPay");
                new WxPayUtil().VipPay(payInfo);
                // Marks the pending WeChat payment as this screen's VIP purchase.
                AppConfig.payStatus = 6;
            }
        } else if (payWay == 2) {
            aliPay(data.getAli_payinfo().getOrderString());
        }
    }

    private void aliPay(String orderString) {
        // Alipay reports back through the callbacks below, and only paySuccess upgrades the user.
        AlipayUtil alipayUtil = new AlipayUtil(orderString, this);
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                vipPaySuccess();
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
        // Only the payment this screen started (payStatus 6) is handled, and only once.
        if (AppConfig.payStatus == 6 && event.getIsPaySuccess()) {
            AppConfig.payStatus = 0;
            vipPaySuccess();
        }
    }

    private void vipPaySuccess() {
        // Marks the cached login data as VIP right away, so isVipUser returns true when the detail
        // is reloaded.
        UserInfoUtils.getLoginData().setIs_vip(true);
        dialog.setDialog(new WithDrawableDialog(mContext));
        Bundle b = new Bundle();
        b.putString("title", "恭喜升级VIP");
        b.putString("money", "￥" + vip_red_money);
        b.putString("button", "点击去提现");
        dialog.setArguments(b);
        // The success dialog's buttons come back through OnItemClick as tv_withdrawable_button or
        // iv_withdrawable_close.
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        // Routes by the clicked view's id, because several dialogs share this one listener.
        switch (view.getId()) {
            case R.id.btn_pay:
                mPresenter.toBuyVip(bundle.getInt("payWay"));
                break;
            case R.id.btn_confirm:
                toGoodsPay(bundle.getString("currentStyle"));
                break;
            case R.id.tv_withdrawable_button:
                // Opens the main screen on its my page and closes this one.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "my");
                startActivity(intent);
                finish();
                break;
            case R.id.iv_withdrawable_close:
                // Reloads so the VIP prices take effect.
                mPresenter.requestGoodsMoneyDetail(goods_id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the rotation before the views are unbound.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Unregistered after super.onDestroy, so pay events stop reaching this screen once it is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
