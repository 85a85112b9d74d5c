/*
 * Shows the VIP privilege screen and runs its purchase flow: it fills a member list and a paged
 * two-column goods grid from presenter callbacks, and displays the upgrade offer and buttons for
 * non-VIP users. The upgrade buttons open a payment-way dialog, whose pick reaches OnItemClick and
 * then the presenter's toBuyVip. The presenter answers through toBuyVipSuccess, which starts
 * WeChat or Alipay payment. Alipay reports back through a callback, while WeChat success arrives
 * as an EventBus event that is honoured only while AppConfig.payStatus is 2. Both success paths
 * mark the cached login data as VIP and show a reward dialog, and closing that dialog refreshes
 * the screen through updateData.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.VipGoodsAdapter;
import com.ww.bubuzheng.adapter.ViperInfoAdapter;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.VipGoodsListBean;
import com.ww.bubuzheng.bean.VipPrivilegeBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.VipPrivilegePresenter;
import com.ww.bubuzheng.ui.activity.vipGoodsDetail.VipGoodsDetailActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.BuyVipDialog;
import com.ww.bubuzheng.ui.widget.CustomLoadMoreView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe： VIP特权主界面
 */
public class VipPrivilegeActivity extends BaseActivity<VipPrivilegeView, VipPrivilegePresenter> implements VipPrivilegeView, OnItemClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_vip_members1)
    TextView tv_vip_members1;
    @BindView(R.id.tv_vip_members2)
    TextView tv_vip_members2;
    @BindView(R.id.tv_limit_time)
    TextView tv_limit_time;
    @BindView(R.id.tv_limit_time2)
    TextView tvLimitTime2;
    @BindView(R.id.btn_vip_upgrade)
    Button btn_vip_upgrade;
    @BindView(R.id.btn_upgrade_vip2)
    Button btnUpgradeVip2;
    @BindView(R.id.rv_viper_info)
    RecyclerView rvViperInfo;
    @BindView(R.id.iv_illustrate_left)
    ImageView ivIllustrateLeft;
    @BindView(R.id.iv_illustrate_right)
    ImageView ivIllustrateRight;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.rv_vip_shop)
    RecyclerView rvVipShop;
    @BindView(R.id.tv_vip_goods_title)
    TextView tvVipGoodsTitle;
    @BindView(R.id.tv_vip_goods_intro)
    TextView tvVipGoodsIntro;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.ll_vip_goods)
    LinearLayout llVipGoods;
    @BindView(R.id.ll_vipinfo)
    LinearLayout llVipinfo;

    /**
     * Backing list of the member-info adapter; it is cleared and refilled in place, so the adapter
     * keeps the same instance.
     */
    private List<VipPrivilegeBean.DataBean.UserListBean> user_list;
    private ViperInfoAdapter viperInfoAdapter;
    /**
     * Offer length and discount from the last VIP info response; both stay 0 until it arrives and
     * are passed as strings to the buy dialog.
     */
    private int expiry_date;
    private double coupon_money;
    /**
     * Red-packet amount from the last purchase response, shown in the success dialog of either
     * payment path.
     */
    private double vip_red_money;
    private GridLayoutManager gridLayoutManager;
    private VipGoodsAdapter vipGoodsAdapter;
    /**
     * Backing list of the goods adapter; page 1 replaces its contents and later pages append to
     * it.
     */
    private List<VipGoodsListBean.DataBean.GoodsListBean> vipGoodsList;
    /**
     * Server flag where 1 means another page exists and 0 means the list is complete; the scroll
     * listener and load-more handling both read it.
     */
    private int vipGoodsHasMore;
    /**
     * Page number reported by the server, not counted locally; the next load-more asks for this
     * plus one.
     */
    private int currVipGoodsPag;
    /**
     * One dialog holder reused for the pay-way, buy-VIP and reward dialogs; each use swaps its
     * content with setDialog before showing it.
     */
    private CreateDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected VipPrivilegePresenter createPresenter() {
        return new VipPrivilegePresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vip_privilege;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initListener attaches listeners to vipGoodsAdapter, which initData
        // creates, so swapping these calls would dereference null.
        initToolbar();
        initData();
        initListener();
    }

    /**
     * Wires scroll-driven paging, goods item clicks, customer service and the home shortcut.
     */
    private void initListener() {
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断是否到底部， 相当于上划加载更多
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (vipGoodsHasMore == 1) {
                        // Load-more is switched off after every page that reports more (see
                        // requestVipListSuccess), so it is switched back on only when the user
                        // reaches the bottom.
                        vipGoodsAdapter.setEnableLoadMore(true);
                    }
                }
            }
        });
        // 加载VIP专区列表分页
        vipGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the one the server last reported; the result comes back
                // through requestVipListSuccess or requestVipListError.
                mPresenter.requestVipList(currVipGoodsPag + 1);
            }
        },rvVipShop);
        // 专区列表按钮点击
        vipGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens when there is no login data, so a logged-out user's tap is
                // ignored.
                if (UserInfoUtils.getLoginData() != null){
                    if (UserInfoUtils.getLoginData().isIs_vip()){
                        // VIP users go to the tapped item's detail screen, identified by its
                        // goods_id.
                        if (vipGoodsList != null && vipGoodsList.size() > 0){
                            String goods_id = vipGoodsList.get(position).getGoods_id();
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id",goods_id);
                            jumpToActivity(VipGoodsDetailActivity.class,bundle);
                        }
                    }else {
                        // Non-VIP users get the buy-VIP dialog instead, fed with the button price
                        // and the current offer values; its upgrade button comes back to
                        // OnItemClick as btn_upgrade_vip.
                        dialog.setDialog(new BuyVipDialog(mContext));
                        Bundle bundle = new Bundle();
                        bundle.putString("reward_gold_title", AppConfig.vip_button_money);
                        bundle.putString("expiry_date", String.valueOf(expiry_date));
                        bundle.putString("coupon_money", String.valueOf(coupon_money));
                        dialog.setArguments(bundle);
                        dialog.setOnItemClickListener(VipPrivilegeActivity.this);
                        dialog.showDialog();
                    }
                }
            }
        });
        //客服
        ivKefu.setOnClickListener(view -> onClickkefuBtn());
        //跳转到首页
        iv_home.setOnClickListener(v -> {
            // Opens MainActivity on its home page and closes this screen.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("showPage", "home");
            startActivity(intent);
            finish();
        });
    }

    /**
     * Opens the customer-service chat page inside WebPageActivity, passing its address under the
     * "url" key.
     */
    public void onClickkefuBtn() {
        Bundle bundle = new Bundle();
        bundle.putString("url","https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
        jumpToActivity(WebPageActivity.class,bundle);
    }



    /**
     * Creates the lists, dialog holder and both adapters, then requests data and sets up the
     * upgrade buttons only when the user is logged in.
     */
    private void initData() {
        user_list = new ArrayList<>();
        vipGoodsList = new ArrayList<>();
        dialog = new CreateDialog(this);
        initVipMembersBg();

        vipGoodsAdapter = new VipGoodsAdapter(R.layout.item_vip_goods, vipGoodsList);
        // Two-column vertical grid for the VIP goods section.
        gridLayoutManager = new GridLayoutManager(mContext, 2,
                GridLayoutManager.VERTICAL, false);
        rvVipShop.setLayoutManager(gridLayoutManager);
        rvVipShop.setAdapter(vipGoodsAdapter);
        // Uses a custom footer view for the adapter's load-more states.
        vipGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());

        rvViperInfo.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        viperInfoAdapter = new ViperInfoAdapter(R.layout.item_viper_info,user_list);
        rvViperInfo.setAdapter(viperInfoAdapter);

        // Stops any earlier shake animation before deciding whether the buttons are shown.
        btn_vip_upgrade.clearAnimation();
        btnUpgradeVip2.clearAnimation();
        if (UserInfoUtils.isLogin()) {
            mPresenter.requestVipInfo();
            // The first goods page is requested here; later pages come only through load-more.
            mPresenter.requestVipList(1);
            if (UserInfoUtils.isVipUser()) {
                btn_vip_upgrade.setVisibility(View.GONE);
                btnUpgradeVip2.setVisibility(View.GONE);
            } else {
                btn_vip_upgrade.setVisibility(View.VISIBLE);
                btnUpgradeVip2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(AppConfig.vip_button_title) && !TextUtils.isEmpty(AppConfig.vip_button_money)) {
                    // Builds the button label as the configured title followed by the price in
                    // red; if either config value is empty, the layout's default text is kept.
                    btn_vip_upgrade.setText(Html.fromHtml(AppConfig.vip_button_title + " <font color='#E60000'>￥" + AppConfig.vip_button_money + "</font>"));
                }
                // One animation instance is started on both buttons, so they shake together.
                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
                btn_vip_upgrade.startAnimation(shakeAnim);
                btn_vip_upgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.setDialog(new PayWayDialog(mContext));
                        // The cast needs mContext to implement OnItemClickListener, so the pay
                        // choice reaches this class's OnItemClick.
                        dialog.setOnItemClickListener((OnItemClickListener) mContext);
                        dialog.showDialog();
                    }
                });
                if (!TextUtils.isEmpty(AppConfig.vip_button_title) && !TextUtils.isEmpty(AppConfig.vip_button_money)) {
                    btnUpgradeVip2.setText(Html.fromHtml(AppConfig.vip_button_title + " <font color='#E60000'>￥" + AppConfig.vip_button_money + "</font>"));
                }
                btnUpgradeVip2.startAnimation(shakeAnim);
                btnUpgradeVip2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.setDialog(new PayWayDialog(mContext));
                        dialog.setOnItemClickListener((OnItemClickListener) mContext);
                        dialog.showDialog();
                    }
                });
            }
        }
    }
    /**
     * Refresh used after the reward dialog is closed: it repeats the VIP info request and redraws
     * the buttons for the current VIP state, but does not reload the goods list.
     */
    public void updateData(){
        // Empties the member list ahead of the new info request, which refills it in
        // requestVipInfoSuccess.
        user_list.clear();
        btn_vip_upgrade.clearAnimation();
        btnUpgradeVip2.clearAnimation();
        if (UserInfoUtils.isLogin()){
            mPresenter.requestVipInfo();
            if (UserInfoUtils.isVipUser()) {
                btn_vip_upgrade.setVisibility(View.GONE);
                btnUpgradeVip2.setVisibility(View.GONE);
            } else {
                btn_vip_upgrade.setVisibility(View.VISIBLE);
                btnUpgradeVip2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(AppConfig.vip_button_title) && !TextUtils.isEmpty(AppConfig.vip_button_money)) {
                    btn_vip_upgrade.setText(Html.fromHtml(AppConfig.vip_button_title + " <font color='#E60000'>￥" + AppConfig.vip_button_money + "</font>"));
                }
                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
                btn_vip_upgrade.startAnimation(shakeAnim);
                btn_vip_upgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.setDialog(new PayWayDialog(mContext));
                        dialog.setOnItemClickListener((OnItemClickListener) mContext);
                        dialog.showDialog();
                    }
                });
                if (!TextUtils.isEmpty(AppConfig.vip_button_title) && !TextUtils.isEmpty(AppConfig.vip_button_money)) {
                    btnUpgradeVip2.setText(Html.fromHtml(AppConfig.vip_button_title + " <font color='#E60000'>￥" + AppConfig.vip_button_money + "</font>"));
                }
                btnUpgradeVip2.startAnimation(shakeAnim);
                btnUpgradeVip2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.setDialog(new PayWayDialog(mContext));
                        dialog.setOnItemClickListener((OnItemClickListener) mContext);
                        dialog.showDialog();
                    }
                });
            }
        }
    }



    /**
     * Fills the fixed privilege text; the HTML uses br tags for line breaks and big red font tags
     * to stress the amounts.
     */
    private void initVipMembersBg() {
            tv_vip_members1.setText("");
            tv_vip_members2.setText(Html.fromHtml("1、商品兑换VIP折扣价，预计全年多省1499元！<br>" +
                    "2、VIP购买商品享折扣价，第1天买2单，<big><font color='#C13C01'>多返￥10！</font></big></br>" +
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
        tvTitle.setText(R.string.vip_privilege);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // The navigation arrow just closes the screen.
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void requestVipInfoSuccess(VipPrivilegeBean.DataBean dataBean) {
        VipPrivilegeBean.DataBean.VipInfoBean vip_info = dataBean.getVip_info();
        //专区
        String goods_left_url = vip_info.getGoods_left_url();
        String goods_right_url = vip_info.getGoods_right_url();
        ImageLoaderManager.loadImage(mContext,goods_left_url,ivIllustrateLeft);
        ImageLoaderManager.loadImage(mContext,goods_right_url,ivIllustrateRight);
        //用户列表
        user_list.clear();
        // The list is cleared before addAll so repeated responses do not pile up entries.
        user_list.addAll(dataBean.getUser_list());
        viperInfoAdapter.notifyDataSetChanged();

        //限时优惠
        expiry_date = vip_info.getExpiry_date();
        coupon_money = vip_info.getCoupon_money();
        // The offer is shown only to non-VIP users and only when the expiry is nonzero; for
        // example, expiry 3 and coupon 5.0 give "限时: 3天, 支付再减免￥5.0" on both lines.
        if (!UserInfoUtils.isVipUser() && expiry_date != 0) {
                tv_limit_time.setVisibility(View.VISIBLE);
                tvLimitTime2.setVisibility(View.VISIBLE);
                tv_limit_time.setText("限时: " + expiry_date + "天, 支付再减免￥" + coupon_money);
                tvLimitTime2.setText("限时: " + expiry_date + "天, 支付再减免￥" + coupon_money);

        } else {
            tv_limit_time.setVisibility(View.GONE);
            tvLimitTime2.setVisibility(View.GONE);
        }
    }

    @Override
    public void toBuyVipSuccess(ToBuyVipBean.DataBean dataBean, int payWay) {
        // Stored before payment starts, because the success dialog shown later reads it.
        vip_red_money = dataBean.getRed_info().getRed_money();
        if (payWay == 1){
            ToBuyVipBean.DataBean.PayInfoBean pay_info = dataBean.getPay_info();
            if (pay_info != null){
                WxPayUtil wxPayUtil = new WxPayUtil();
                // Sets the package field to the fixed "Sign=WXPay" value before handing the order
                // to the WeChat helper.
                pay_info.setPackagex("Sign=WXPay");
                wxPayUtil.VipPay(pay_info);
                // Marks a WeChat payment as pending; WeChatPayEventBus acts only while this is 2.
                AppConfig.payStatus = 2;
            }
        }else if (payWay == 2){
            //支付宝支付
            aliPay(dataBean.getAli_payinfo().getOrderString());
        }
    }

    @Override
    public void requestVipListSuccess(VipGoodsListBean.DataBean dataBean) {
        vipGoodsHasMore = dataBean.getHas_more();
        currVipGoodsPag = dataBean.getPage_curr();
        // With a null goods list, the paging state is still updated but the list and titles stay
        // unchanged.
        if (dataBean.getGoods_list() != null){
            if (currVipGoodsPag == 1){
                tvVipGoodsTitle.setText(dataBean.getTitle());
                tvVipGoodsIntro.setText(dataBean.getIntro());
                vipGoodsList.clear();
                // The whole goods section is hidden when the first page is empty.
                llVipGoods.setVisibility(dataBean.getGoods_list().size() > 0 ? View.VISIBLE : View.GONE);
            }
            vipGoodsList.addAll(dataBean.getGoods_list());
            vipGoodsAdapter.notifyDataSetChanged();
        }
        // When more pages exist, the footer is reset and load-more is switched off until the
        // scroll listener sees the bottom again; when has_more is 0, the footer shows the end
        // state.
        if (vipGoodsHasMore == 1) {
            vipGoodsAdapter.loadMoreComplete();
            vipGoodsAdapter.setEnableLoadMore(false);
        } else if (dataBean.getHas_more() == 0) {
            vipGoodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestVipListError() {
        // Only a failure during a load-more marks the footer failed; a failed first-page request
        // leaves the footer alone.
        if (vipGoodsAdapter.isLoading()){
            vipGoodsAdapter.loadMoreFail();
        }
    }

    /**
     * Describe： 支付宝支付
     */
    private void aliPay(String OrderString){
        // Creates the Alipay helper with the server's order string and this activity; the result
        // callback is set before confirmPay starts the payment.
        AlipayUtil alipayUtil = new AlipayUtil(OrderString,this);
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                // Updates the cached login data at once so VIP checks elsewhere, such as the goods
                // item click, take effect before any refresh.
                UserInfoUtils.getLoginData().setIs_vip(true);
                dialog.setDialog(new WithDrawableDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("title", "恭喜升级VIP");
                bundle.putString("money",  "￥" + vip_red_money);
                bundle.putString("button", "点击去提现");
                dialog.setArguments(bundle);
                // Closing the reward dialog or pressing its button comes back to OnItemClick,
                // which refreshes the screen or opens MainActivity.
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            }

            @Override
            public void payFailed(String error) {
                ToastUtils.show("支付失败");
            }
        });
        alipayUtil.confirmPay();
    }
    /**
     * Describe： 微信支付回调监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent weChatPayEvent){
        // The payStatus check makes only a payment started from toBuyVipSuccess count, and the
        // reset to 0 stops a repeated success event from showing the dialog again.
        if (AppConfig.payStatus == 2 && weChatPayEvent.getIsPaySuccess()){
            AppConfig.payStatus = 0;
            UserInfoUtils.getLoginData().setIs_vip(true);
            dialog.setDialog(new WithDrawableDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("title", "恭喜升级VIP");
            bundle.putString("money",  "￥" + vip_red_money);
            bundle.putString("button", "点击去提现");
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(VipPrivilegeActivity.this);
            dialog.showDialog();
        }
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Payment method chosen in the pay-way dialog: 1 for WeChat, 2 for Alipay, as
                // handled in toBuyVipSuccess.
                int payWay = bundle.getInt("payWay");
                mPresenter.toBuyVip(payWay);
                break;
            case R.id.iv_withdrawable_close:
                // Closing the reward dialog reloads the info so the buttons and offer lines
                // reflect the new VIP state.
                updateData();
                break;
            case R.id.btn_upgrade_vip:
                // The buy-VIP dialog's upgrade button always pays with WeChat.
                mPresenter.toBuyVip(1);
                break;
            case R.id.tv_withdrawable_button:
                // The reward dialog's button goes to MainActivity's "my" page and closes this
                // screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "my");
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus drops its reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
