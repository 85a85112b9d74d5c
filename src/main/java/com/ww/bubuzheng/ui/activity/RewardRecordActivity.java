/*
 * Shows the user's paged reward record list, with pull-to-refresh and load-more, and sells a VIP
 * upgrade from it. The presenter is asked for pages and answers through the RewardRecordView
 * callbacks, which fill step_list (the list the adapter draws) and move currentPage. The first
 * page also carries coupon and VIP package data that show or hide two entries. Clicks open dialogs
 * through one shared CreateDialog whose item clicks come back to OnItemClick, which starts
 * sharing, payment or navigation. A WeChat payment result arrives later over EventBus and only
 * counts while AppConfig.payStatus is 7, the value set when that payment is launched.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.RecordListAdapter;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RewardRecordBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.RewardRecordPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.VipPrivilegeDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.LogUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardRecordActivity extends BaseActivity<RewardRecordView, RewardRecordPresenter> implements RewardRecordView, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.ll_vip_package)
    LinearLayout llVipPackage;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.rl_vip_coupon)
    RelativeLayout rlVipCoupon;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.tv_exchange_money)
    TextView tvExchangeMoney;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecordListAdapter recordListAdapter;
    /**
     * Backing list of the adapter: callbacks edit it in place and then call notifyDataSetChanged,
     * so assigning a new list here would leave the adapter drawing the old one.
     */
    private List<RewardRecordBean.DataBean.StepListBean> step_list;
    /**
     * Last page asked for: bumped before each load-more request, stepped back if that request
     * fails, and reset to 1 by refresh and reload.
     */
    private int currentPage;
    private CreateDialog dialog;
    /**
     * expiry_date and coupon_money hold the last vip_info from a first page, zero until one
     * arrives, and are passed to VipPrivilegeDialog by both VIP entries.
     */
    private int expiry_date;
    private double coupon_money;
    private TTAdNative mTTAdNative;
    private UnifiedBannerView bv;
    /**
     * Red packet amount from the last VIP order, shown in the success dialog after either payment
     * route.
     */
    private double vip_red_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so WeChatPayEventBus only receives events
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected RewardRecordPresenter createPresenter() {
        return new RewardRecordPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_reward_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        initListener();
    }

    private void initData() {
        currentPage = 1;
        step_list = new ArrayList<>();
        dialog = new CreateDialog(this);
        rvRecordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter is built on step_list itself, which is why the callbacks change step_list
        // and then notify instead of handing the adapter a new list.
        recordListAdapter = new RecordListAdapter(R.layout.item_record, step_list);
        rvRecordList.setAdapter(recordListAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.top_bg_start));
        // Requests page 1 while step_list is still empty, so appended rows start the list from the
        // top.
        mPresenter.requestStepList(currentPage);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    /**
     * Reloads from scratch: the list is cleared and the adapter told before page 1 is asked for
     * again, so earlier rows are gone even if the request fails.
     */
    private void updateData() {
        currentPage = 1;
        step_list.clear();
        recordListAdapter.notifyDataSetChanged();
        mPresenter.requestStepList(currentPage);
    }

    private void initListener() {
        //上拉加载下拉刷新
        recordListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.i("recordList...onLoadMoreRequested..." + currentPage);
                // Pre-increment sends the next page, e.g. currentPage 2 requests 3;
                // onLoadMoreStepListError steps it back to 2 on failure, so the retry asks for 3
                // again.
                mPresenter.onLoadMoreStepList(++currentPage);
            }
        }, rvRecordList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the refresh runs so no page load starts during
                // it; refreshStepListSuccess and refreshStepListError turn it back on.
                recordListAdapter.setEnableLoadMore(false);
                // Refresh always asks for page 1; currentPage is only reset when that succeeds.
                mPresenter.refreshStepList(1);
            }
        });

        llVipPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDialog(new VipPrivilegeDialog(mContext));
                // The cast needs mContext to implement OnItemClickListener; the dialog's clicks,
                // such as btn_vip_privilege, are then handled in OnItemClick.
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                Bundle bundle = new Bundle();
                bundle.putInt("expiry_date", expiry_date);
                bundle.putDouble("coupon_money", coupon_money);
                dialog.setArguments(bundle);
                dialog.showDialog();
            }
        });

        // Same dialog and same arguments as the VIP package entry, so both entries lead into the
        // same purchase flow.
        rlVipCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDialog(new VipPrivilegeDialog(mContext));
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                Bundle bundle = new Bundle();
                bundle.putInt("expiry_date", expiry_date);
                bundle.putDouble("coupon_money", coupon_money);
                dialog.setArguments(bundle);
                dialog.showDialog();
            }
        });

        tvExchangeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(ExchangeActivity.class);
            }
        });

        tvInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item clicks from this dialog are handled in OnItemClick, where the iv_invite
                // cases read share_type from the bundle.
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            }
        });
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText(R.string.reward_record);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void requestStepListSuccess(RewardRecordBean.DataBean result) {
        int has_more = result.getHas_more();
        int page_curr = result.getPage_curr();
        // Rows are appended, so page 2 lands after page 1; a reload must clear step_list first, as
        // updateData does.
        step_list.addAll(result.getStep_list());
        recordListAdapter.notifyDataSetChanged();
        // has_more 1 ends the current load so more pages can be asked for, 0 marks the list
        // finished, and any other value leaves the load-more state as it is.
        if (has_more == 1) {
            recordListAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            recordListAdapter.loadMoreEnd();
        }
        //第一页附带VIP优惠券和VIP礼包信息
        if (page_curr == 1) {
            // Drops the package animation left from an earlier first page before deciding whether
            // to show it again.
            llVipPackage.clearAnimation();
            //VIP优惠券
            if (result.getCoupon_info() != null) {
                // A missing coupon_info leaves the coupon entry and its texts as they were; the
                // amount here is only displayed, while the dialogs use vip_info's values.
                RewardRecordBean.DataBean.CouponInfoBean couponInfoBean = result.getCoupon_info();
                if (couponInfoBean.isIs_show()) {
                    rlVipCoupon.setVisibility(View.VISIBLE);
                    tvCouponTime.setText("（有效期：" + couponInfoBean.getExpiry_date() + "天）");
                    tvCouponMoney.setText(getString(R.string.money_symbol) + couponInfoBean.getCoupon_money());
                } else {
                    rlVipCoupon.setVisibility(View.GONE);
                }
            }
            //VIP礼包
            if (result.getVip_info() != null) {
                RewardRecordBean.DataBean.VipInfoBean vipInfoBean = result.getVip_info();
                // Stored even when the package is hidden, so the coupon entry's dialog still gets
                // them.
                expiry_date = vipInfoBean.getExpiry_date();
                coupon_money = vipInfoBean.getCoupon_money();
                if (vipInfoBean.isIs_show()) {
                    llVipPackage.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.vip_package_rotate_anim);
                    llVipPackage.setAnimation(animation);
                } else {
                    llVipPackage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onLoadMoreStepListError() {
        // Only acts while a load-more is in progress. loadMoreFail lets the user retry, and
        // currentPage is stepped back so the retry asks for the same page, never going below 1.
        if (recordListAdapter.isLoading()) {
            recordListAdapter.loadMoreFail();
            if (currentPage != 1) {
                --currentPage;
            }
        }
    }

    //接收微信支付结果的event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent event) {
        // payStatus 7 is set by toBuyVipSuccess when the WeChat payment is launched, so results
        // arriving at other times are ignored; a failed result leaves it at 7.
        if (AppConfig.payStatus == 7) {//购买VIP中
            if (event.getIsPaySuccess()) {//支付成功
                // Reset before showing the dialog, so a repeated success event does not show it a
                // second time.
                AppConfig.payStatus = 0;
                // Marks the cached login data as VIP; clicks on the dialog come to OnItemClick,
                // where the withdraw button and close ids are handled.
                UserInfoUtils.getLoginData().setIs_vip(true);
                dialog.setDialog(new WithDrawableDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("title", "恭喜升级VIP");
                bundle.putString("money", "￥" + vip_red_money);
                bundle.putString("button", "点击去提现");
                dialog.setArguments(bundle);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
            }
        }
    }


    @Override
    public void toBuyVipSuccess(ToBuyVipBean.DataBean result, int payWay) {
        // Kept for the success dialog, which appears later from the EventBus or Alipay callback.
        vip_red_money = result.getRed_info().getRed_money();
        // payWay 1 uses WeChat and 2 uses Alipay; any other value stores the red amount and does
        // nothing else.
        if (payWay == 1) {
            //微信支付
            ToBuyVipBean.DataBean.PayInfoBean payInfoBean = result.getPay_info();
            if (payInfoBean != null) {
                WxPayUtil wxPayUtil = new WxPayUtil();
                payInfoBean.setPackagex("Sign=WXPay");
                wxPayUtil.VipPay(payInfoBean);
                // Set only when pay info exists, so WeChatPayEventBus reacts only after a WeChat
                // payment has been started.
                AppConfig.payStatus = 7;
            }
        } else if (payWay == 2) {
            //支付宝支付
            aliPay(result.getAli_payinfo().getOrderString());
        }
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean bean, int type, String jump_url,
                            List<String> title_list, List<String> img_list, List<String> desc_list) {
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = bean.getImg_url();
        if (type == 1) {//分享二维码图片到微信
            Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Random index: (int)(Math.random() * size) lies in 0..size-1, e.g. size 3 and
                    // 0.7 give 2; each list must be non-empty or get(0) throws.
                    wxShareUtil.shareImageToWx(resource, title_list.get(((int) (Math.random() * title_list.size())))
                            , desc_list.get(((int) (Math.random() * desc_list.size()))), 1);
                }
            });

        } else if (type == 2) {//面对面扫码
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    @Override
    public void refreshStepListSuccess(RewardRecordBean.DataBean result) {
        // Refresh replaces rather than appends: the counter goes back to 1 and the list is cleared
        // before page 1's rows are added. Unlike requestStepListSuccess, this does not update the
        // coupon and VIP entries.
        currentPage = 1;
        int has_more = result.getHas_more();
        result.getPage_curr();
        step_list.clear();
        step_list.addAll(result.getStep_list());
        recordListAdapter.notifyDataSetChanged();
        // Load-more is turned back on first: while it is off the adapter ignores the end below.
        recordListAdapter.setEnableLoadMore(true);
        if (has_more == 1) {
            recordListAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            recordListAdapter.loadMoreEnd();
        }
        // Stops the spinner that the SwipeRefreshLayout started on pull.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshStepListError() {
        // On failure the old rows stay; load-more is switched back on and the spinner stopped.
        recordListAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    private void aliPay(String orderString) {
        AlipayUtil alipayUtil = new AlipayUtil(orderString, this);
        // The result listener is set before confirmPay starts the payment, so the outcome comes
        // back through paySuccess or payFailed.
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                // Alipay reports its result directly here, so this route does not look at
                // payStatus.
                UserInfoUtils.getLoginData().setIs_vip(true);
                dialog.setDialog(new WithDrawableDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("title", "恭喜升级VIP");
                bundle.putString("money", "￥" + vip_red_money);
                bundle.putString("button", "点击去提现");
                dialog.setArguments(bundle);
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

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        // Dispatches clicks from every dialog shown through the shared CreateDialog by the clicked
        // view's id; unknown ids are ignored.
        switch (view.getId()) {
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // Share link, texts and images come from the cached login data; each list must be
                // non-empty for the random picks below.
                LoginBean.DataBean.ShareInfoBean shareInfoBean = UserInfoUtils.getLoginData().getShare_info();
                String jump_url = shareInfoBean.getJump_url();
                List<String> title_list = shareInfoBean.getTitle_list();
                List<String> img_list = shareInfoBean.getImg_list();
                List<String> desc_list = shareInfoBean.getDesc_list();
                // Invite items need a non-null bundle. share_type 1 to 3 share the link directly,
                // 4 and 5 ask the presenter for a QR code that returns in makeAqrcode with type 1
                // or 2, and other values do nothing.
                int share_type = bundle.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                switch (share_type) {
                    case 1:
                        // Types 1 and 2 make the same call with last argument 0; type 3 passes 1.
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get(((int) (Math.random() * title_list.size()))), desc_list.get(((int) (Math.random() * desc_list.size()))),
                                img_list.get(((int) (Math.random() * img_list.size()))), 0);
                        break;
                    case 2:
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get(((int) (Math.random() * title_list.size()))), desc_list.get(((int) (Math.random() * desc_list.size()))),
                                img_list.get(((int) (Math.random() * img_list.size()))), 0);
                        break;
                    case 3:
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get(((int) (Math.random() * title_list.size()))), desc_list.get(((int) (Math.random() * desc_list.size()))),
                                img_list.get(((int) (Math.random() * img_list.size()))), 1);
                        break;
                    case 4:
                        mPresenter.makeAqrcode(1, jump_url, title_list, img_list, desc_list);
                        break;
                    case 5://面对面扫码
                        mPresenter.makeAqrcode(2, jump_url, title_list, img_list, desc_list);
                        break;
                }
                break;
            case R.id.tv_withdrawable_button:
                // Opens MainActivity with showPage set to my and closes this screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "my");
                startActivity(intent);
                finish();
                break;
            case R.id.iv_withdrawable_close:
                // Closing the success dialog reloads the list from page 1.
                updateData();
                break;
            case R.id.btn_vip_privilege:
                // Replaces the shared dialog's content with the pay-way dialog; a btn_pay click
                // must carry payWay in its bundle, read below.
                dialog.setDialog(new PayWayDialog(mContext));
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
                break;

            case R.id.btn_pay:
                int payWay = bundle.getInt("payWay");
                mPresenter.toBuyVip(payWay);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in onCreate, so a destroyed screen no longer
        // receives pay events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
