/*
 * Shows the step-count red-packet matches that are open for sign-up, in progress and finished, all
 * drawn from one server response. init creates the shared dialog holder and asks the presenter for
 * the list. requestHongbaoListSuccess then fills the sign-up card, rebuilds both match lists,
 * updates the parent banner and may open a tip dialog. Paying to sign up and withdrawing both
 * start in that dialog, come back through OnItemClick and go to the presenter. Each successful
 * payment or withdrawal fetches the list again, and the AppConfig.payStatus flag links an EventBus
 * payment event back to this screen.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.HongbaoListBean;
import com.ww.bubuzheng.bean.PayBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.HongbaoListPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BaseFragment;
import com.ww.bubuzheng.ui.widget.Statusbar;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CommonDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonRedPackageDialog;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its presenter's view and as the click listener for the dialogs it opens, so dialog
 * buttons report back to this class.
 */
public class HongbaoListFragment extends BaseFragment<HongbaoListView, HongbaoListPresenter>
        implements HongbaoListView, OnItemClickListener {

    @BindView(R.id.tv_baoming_title)
    TextView tvBaomingTitle;
    @BindView(R.id.tv_baoming_money)
    TextView tvBaomingMoney;
    @BindView(R.id.tv_baoming_bushu)
    TextView tvBaomingBushu;
    @BindView(R.id.tv_baoming_people)
    TextView tvBaomingPeople;
    @BindView(R.id.tv_baoming_intr)
    TextView tvBaomingIntr;
    @BindView(R.id.btn_baoming)
    Button btnBaoming;
    @BindView(R.id.ll_bisai)
    LinearLayout llBisai;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;

    /**
     * One holder serves the pay-way picker and both tip dialogs, and setDialog swaps which dialog
     * it shows. It is null until init runs.
     */
    private CreateDialog dialog;
    /**
     * Match id of the match open for sign-up, copied from each list response. OnItemClick sends it
     * with the chosen pay way, so it stays null until the first response has been handled.
     */
    private String baomingMatchId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers with EventBus before the base onCreate runs. onDestroy unregisters, so
        // WeChatPayEventBus only receives events while the fragment exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hongbao_list;
    }

    @Override
    protected void init() {
        // The dialog holder has to exist before the request goes out, because the response handler
        // may show a tip through it.
        dialog = new CreateDialog(getActivity());
        mPresenter.requestHongbaoList();
    }

    @Override
    protected Object requestData() {
        return "";
    }

    @Override
    protected HongbaoListPresenter createPresenter() {
        // The host activity has to be a BaseActivity, otherwise this cast throws
        // ClassCastException.
        return new HongbaoListPresenter((BaseActivity) getActivity());
    }

    /**
     * Redraws the whole screen from one response. It runs again after every payment or withdrawal,
     * so each section first clears or resets what the previous call left.
     */
    @Override
    public void requestHongbaoListSuccess(HongbaoListBean.DataBean data) {
        /*
         * 获取报名信息
         * */
        HongbaoListBean.DataBean.SignIngBean signIngBean = data.getSignIng();
        String signIngDate = signIngBean.getDate();
        String signIngName = signIngBean.getName();
        baomingMatchId = signIngBean.getMatchId();
        double signIngMoney = signIngBean.getTotalMoney();
        String signIngNum = signIngBean.getSignNum();
        String signIngBushu = signIngBean.getSyncStepNum();
        int signIngStatus = signIngBean.getStatus();
        String signIngButtonName = signIngBean.getSignButtonName();
        double signMoney = signIngBean.getSignMoney();
        String signIngIntr = signIngBean.getIntro();

        tvBaomingTitle.setText("【" + signIngDate + "】" + signIngName);
        // signIngMoney is a double, so a total of 100 is shown as 100.0 after the money symbol.
        tvBaomingMoney.setText(getString(R.string.money_symbol) + signIngMoney);
        tvBaomingBushu.setText("每日走满" + signIngBushu + "步分红包");
        // signMoney is also a double, so a per-person fee of 2 is printed as 2.0.
        tvBaomingPeople.setText("红包=已报名 （" + signIngNum + ") *" + signMoney + "元");
        tvBaomingIntr.setText("说明: " + signIngIntr);
        // Stops a shake left over from an earlier draw, so a button whose status is now 1 does not
        // keep animating. Status 0 starts the animation again below.
        btnBaoming.clearAnimation();
        // A status other than 0 or 1 leaves the button's text, background and listener as the
        // previous draw set them.
        if (signIngStatus == 0) {//没报过名
            btnBaoming.setText(signIngButtonName);
            btnBaoming.setBackground(
                    getResources().getDrawable(R.drawable.blue_button));//设置按钮颜色
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);//加载动画资源文件
            btnBaoming.startAnimation(shake);
            btnBaoming.setClickable(true);
            btnBaoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the pay-way picker. Its pay button comes back through OnItemClick with
                    // payWay in the bundle.
                    dialog.setDialog(new PayWayDialog(mContext));
                    dialog.setOnItemClickListener(HongbaoListFragment.this);
                    dialog.showDialog();
                }
            });

        } else if (signIngStatus == 1) {//报过名
            btnBaoming.setText("已报名");
            btnBaoming.setClickable(false);
            btnBaoming.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_button));
        }


        /*
         * 获取比赛中信息
         * */
        llBisai.removeAllViews();
        for (HongbaoListBean.DataBean.IngListBean data1 : data.getIngList()) {
            int ingStatus = data1.getStatus(); // 0 未报名 1报过名

            String ingDate = data1.getDate();
            String ingName = data1.getName();
            String ingPeopleNum = data1.getSignNum();
            int ingMoney = data1.getTotalMoney();
            List<HongbaoListBean.DataBean.IngDayListBean> ingDayList = data1.getDayList();

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_hongbaoinglist, null, false);
            llBisai.addView(view);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_bisai_title);
            TextView tvPeople = (TextView) view.findViewById(R.id.tv_bisai_people);
            TextView tvRedpackage = (TextView) view.findViewById(R.id.tv_bisai_redpackage);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_bisai_content);
            Statusbar sbar = (Statusbar) view.findViewById(R.id.sbar);

            tvTitle.setText("【" + ingDate + "】" + ingName);
            tvPeople.setText(ingPeopleNum);
            tvRedpackage.setText(getString(R.string.money_symbol) + ingMoney);


            // Status 0 shows the text block and hides the day bar. Status 1 hides the text and
            // passes the day list to the Statusbar. Any other value leaves both views as the item
            // layout defines them.
            switch (ingStatus) {
                case 0://没报名的比赛
                    tvContent.setVisibility(View.VISIBLE);
                    sbar.setVisibility(View.GONE);
                    break;
                case 1://报过名的比赛
                    tvContent.setVisibility(View.GONE);
                    sbar.setVisibility(View.VISIBLE);
                    sbar.setHongbaoIngListData(ingDayList);
                    break;
            }
        }


        /*
         * 结束比赛
         * */
        llEnd.removeAllViews();
        List<HongbaoListBean.DataBean.EndListBean> endList = data.getEndList();
        for (HongbaoListBean.DataBean.EndListBean data2 : endList) {
            String endDate = data2.getDate();
            String endName = data2.getName();
            data2.getMatchId();
            int endStatus = data2.getStatus(); // 0 未参加报名 1 挑战失败 2 挑战成功
            String endPeopleNum = data2.getSignNum();
            int endTotalMoney = data2.getTotalMoney();
            String endRedMoney = data2.getRedMoney();
            data2.getExtractStatus();
            List<HongbaoListBean.EndDayListBean> endDayList = data2.getDayList();

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_hongbaoendlist, null, false);
            llEnd.addView(view);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_end_title);
            TextView tvEndContent = (TextView) view.findViewById(R.id.tv_end_content);
            TextView tvPeople = (TextView) view.findViewById(R.id.tv_end_people);
            TextView tvRedpackage = (TextView) view.findViewById(R.id.tv_end_redpackage);
            TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
            TextView tvtixian = (TextView) view.findViewById(R.id.tv_tixian);
            Statusbar sbar = (Statusbar) view.findViewById(R.id.sbar);
            LinearLayout llDetail = (LinearLayout) view.findViewById(R.id.ll_detail);

            tvTitle.setText("【" + endDate + "】" + endName);


            // Status 0 shows the totals block with the per-person share. Status 1 shows only the
            // day bar for the failed run. Status 2 shows the share and the balance note, with the
            // hint in blue. Any other value sets only the title.
            switch (endStatus) {
                case 0://未参加报名的比赛
                    llDetail.setVisibility(View.VISIBLE);
                    tvtixian.setVisibility(View.GONE);

                    sbar.setVisibility(View.GONE);
                    tvEndContent.setText("每人分到" + getString(R.string.money_symbol) + endRedMoney);
                    tvPeople.setText(endPeopleNum);
                    tvRedpackage.setText(getString(R.string.money_symbol) + endTotalMoney);
                    tvHint.setText("您未参加报名");
                    break;
                case 1://挑战失败的比赛
                    llDetail.setVisibility(View.GONE);
                    tvtixian.setVisibility(View.GONE);

                    sbar.setVisibility(View.VISIBLE);
                    tvEndContent.setVisibility(View.GONE);
                    tvHint.setText("挑战失败");

                    sbar.setHongbaoEndListData(endDayList);
                    break;
                case 2://挑战成功的比赛
                    llDetail.setVisibility(View.GONE);
                    sbar.setVisibility(View.GONE);
                    tvtixian.setVisibility(View.VISIBLE);

                    tvEndContent.setText("分到" + getString(R.string.money_symbol) + endRedMoney);
                    tvHint.setText("挑战成功");
                    tvtixian.setText("奖励已到余额");
                    tvHint.setTextColor(getResources().getColor(R.color.blue_font));
                    break;
            }
        }


        /*
         * 顶部banner变换
         * */
        String topBgUrl = data.getTop_bg_url();
        // Finds the parent fragment by the tag "ORDER" and passes it the banner URL. This needs a
        // ClockInFragment added under that tag in the activity's fragment manager, or the cast or
        // the call fails.
        ClockInFragment mainFragment = (ClockInFragment) getActivity().getSupportFragmentManager().findFragmentByTag("ORDER");
        mainFragment.changeTopBanner(topBgUrl, 1);


        /*
         * tip提示
         * */
        HongbaoListBean.DataBean.TipInfoBean tipInfo = data.getTipInfo();
        // A tip is shown on every response where isTip is true, and that includes the refreshes
        // after paying or withdrawing.
        boolean isTip = tipInfo.isIsTip();

        // tipType 1 congratulates; tipType 2 offers the red-packet withdrawal.
        if (isTip) {
            int tipType = tipInfo.getTipType();
            if (tipType==1){

                // A plain notice whose title, content and button text all come from the bundle
                // keys below.
                dialog.setDialog(new CommonDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("common_title", "恭喜");
                bundle.putString("common_content", "挑战成功,24点自动分红包!直接提现到微信");
                bundle.putString("common_button", "知道了");
                dialog.setArguments(bundle);

                dialog.showDialog();
            }else if (tipType==2){

                double money = tipInfo.getRedMoney();
                int matchId = tipInfo.getMatchId();

                dialog.setDialog(new CommonRedPackageDialog(mContext));

                Bundle bundle = new Bundle();
                bundle.putString("common_redpackage_money",String.valueOf(money));
                bundle.putString("common_redpackage_name","现金");
                bundle.putString("common_redpackage_content","打卡成功");
                bundle.putString("common_redpackage_button","点击提现");
                // The match id is sent as a string in other_data and comes back in OnItemClick,
                // which passes it to matchExtract. For example, matchId 12 goes out and comes back
                // as "12".
                bundle.putString("other_data",String.valueOf(matchId));

                dialog.setArguments(bundle);
                // Routes the withdraw button click to OnItemClick.
                dialog.setOnItemClickListener(this);

                dialog.showDialog();
            }
        }
    }

    /**
     * Called after the sign-up order has been created. payWay 1 starts a WxPayUtil payment whose
     * outcome arrives later as a WeChatPayEvent. payWay 2 starts AlipayUtil with a result
     * callback. Any other value does nothing.
     */
    @Override
    public void matchSignSuccess(PayBean.DataBean data, int payWay) {
        if (payWay == 1) {
            PayBean.DataBean.PayInfoBean pay_info = data.getPay_info();
            // Without pay info no payment starts, and payStatus keeps its earlier value.
            if (pay_info == null)
                return;
            WxPayUtil wxPayUtil = new WxPayUtil();
            // Sets the package field to this fixed value before the info is handed to WxPayUtil.
            pay_info.setPackagex("Sign=WXPay");
            wxPayUtil.Pay(pay_info);
            // Marks a payment started from this screen, so that WeChatPayEventBus acts on the next
            // success event.
            AppConfig.payStatus = 4;
        } else if (payWay == 2) {
            String orderString = data.getAli_payinfo().getOrderString();
            aliPay(orderString);
        }
    }

    /**
     * On success the list is fetched again, which turns the button to its signed-up state. On
     * failure only a toast appears and the screen stays as it was.
     */
    private void aliPay(String orderString) {
        AlipayUtil alipayUtils = new AlipayUtil(orderString, getActivity());
        alipayUtils.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                updateDataHongbaoList();
            }

            @Override
            public void payFailed(String results) {
                ToastUtils.show("支付失败");
            }
        });
        // The result listener has to be set before confirmPay, so that the outcome reaches this
        // screen.
        alipayUtils.confirmPay();
    }

    @Override
    public void matchExtractSuccess() {
        // Fetches the list again, so the finished rows and the tip reflect the withdrawal.
        ToastUtils.show("提现成功");
        updateDataHongbaoList();
    }


    /**
     * Runs on the main thread, which the view updates after the refetch need. It acts only while
     * payStatus is 4. A success resets the flag to 0, so a repeated event does not fetch again. A
     * failure leaves the flag at 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent weChatPayEvent) {
        if (AppConfig.payStatus == 4) {
            if (weChatPayEvent.getIsPaySuccess()) {
                AppConfig.payStatus = 0;
                updateDataHongbaoList();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onCreate. Without it EventBus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id, not on the viewId argument. btn_pay from the pay-way
     * picker signs up for baomingMatchId with payWay 1 or 2. btn_common_redpackage from the
     * red-packet tip withdraws the match id stored in other_data. Other ids are ignored.
     */
    @Override
    public void OnItemClick(int viewId, View view, Bundle bundle) {
        switch (view.getId()) {
            case R.id.btn_pay:
                int payWay = bundle.getInt("payWay");//1微信，2支付宝
                mPresenter.matchSign(baomingMatchId, payWay);
                break;

            case R.id.btn_common_redpackage:
                String otherData = bundle.getString("other_data");
                mPresenter.matchExtract(otherData);
                break;


        }
    }

    /**
     * Public entry point for fetching the list again. When mPresenter is null it does nothing
     * instead of throwing.
     */
    public void updateDataHongbaoList() {
        if (mPresenter != null) {
            mPresenter.requestHongbaoList();
        }
    }
}
