/*
 * Shows an order confirmation screen for one of three kinds of goods passed in the launching
 * Bundle, fills the shipping form, prices the order, then creates and pays the order. The form is
 * filled from the server's address info when it is complete, or else from values that an earlier
 * payOrder saved in SpUtils. Province, city and area lists are parsed from province.json on a
 * worker thread that mHandler starts, and they feed a three-level picker. Confirm shows a pay-way
 * dialog after presenter validation, payOrder asks the presenter to create the order, and
 * toExchangeSuccess starts WeChat or Alipay payment. Both payment paths open GoodsOrderActivity
 * with the saved amount, and for WeChat the result arrives through EventBus, gated by
 * AppConfig.payStatus.
 */
package com.ww.bubuzheng.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.AreaBean;
import com.ww.bubuzheng.bean.GoodsDetailBean;
import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;
import com.ww.bubuzheng.bean.GoodsPayBean;
import com.ww.bubuzheng.bean.VipGoodsDetailBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.GoodsPayPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.TipsDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.GetJsonDataUtil;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.Utils;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Acts as its own presenter view and as the click listener for the pay-way dialog, so presenter
 * results and dialog clicks both come back into this instance.
 */
public class GoodsPayActivity extends BaseActivity<GoodsPayView, GoodsPayPresenter> implements View.OnClickListener,
        GoodsPayView, OnItemClickListener {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_former_price)
    TextView tvFormerPrice;            //原价
    @BindView(R.id.tv_former_freight)
    TextView tvFormerFreight;       //邮费原价
    @BindView(R.id.tv_freight)
    TextView tvFreight;              //邮费
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_region)
    TextView tvRegion;               //选择区域
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_leave_message)
    EditText etLeaveMessage;
    @BindView(R.id.tv_toexchange)
    TextView tvToexchange;        //确认兑换
    @BindView(R.id.rl_region_picker)
    RelativeLayout rlRegionPicker;
    @BindView(R.id.tv_address_hint)
    TextView tvAddressHint;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;  //合计金额
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_style_show)
    TextView tv_style_show;
    @BindView(R.id.tv_goods_pay_title)
    TextView tv_goods_pay_title;
    @BindView(R.id.tv_goods_pay_hint)
    TextView tv_goods_pay_hint;


    /**
     * The three picker lists run in parallel: index i here matches options2Items.get(i), the city
     * names of that province, and options3Items.get(i).get(j), the area names of city j.
     * getAreaData fills them on the worker thread.
     */
    private List<AreaBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Created once by handler message 0 and kept non-null afterwards, so repeated message 0 posts
     * do not parse the area data again.
     */
    private Thread thread;
    /**
     * One dialog host, reused for both the pay-way dialog and the tips dialog by swapping its
     * content with setDialog.
     */
    private CreateDialog dialog;

    /**
     * Only one of these three is set, the one matching goods_type. The others stay null, and
     * payOrder checks for that.
     */
    private GoodsDetailBean.DataBean goods_data1;
    private GoodsMoneyDetailBean.DataBean goods_data2;
    private VipGoodsDetailBean.DataBean goods_data3;

    /**
     * Set from the server address, from SpUtils or from the picker. They are passed unchanged to
     * isMeetExchange and toExchange.
     */
    private String province, city, area; //地址选择


    /**
     * Values 1, 2 and 3 each select a branch in initData and payOrder. Any other value, including
     * 0 when the extra is absent, leaves the screen unfilled.
     */
    private int goods_type;
    /**
     * Set by the pricing branch in initData and sent to GoodsOrderActivity as a two-decimal
     * absolute value after payment succeeds.
     */
    private double saveMoney;   //节省的价格

    /**
     * Types 1 and 2 read only styles from the Bundle, so sizes and both ids stay null when they
     * are passed to toExchange. Type 3 reads all four with empty-string defaults.
     */
    private String styles;
    private String sizes;
    private String style_id;
    private String size_id;

    @Override
    protected GoodsPayPresenter createPresenter() {
        return new GoodsPayPresenter(this);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_goods_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so WeChat pay events reach this instance
        // only while it exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();

        Bundle bundle = getBundle();
        // getInt returns 0 when the key is missing, which matches no branch below.
        goods_type = bundle.getInt("goods_type");
        if (goods_type == 1 || goods_type == 2) {
            styles = bundle.getString("styles");
        }

        initData(bundle);

        tvToexchange.setOnClickListener(this);
        rlRegionPicker.setOnClickListener(this);
    }

    /**
     * Clears the lists first, so a second run replaces their contents instead of appending to
     * them. Runs on the worker thread started by handler message 0.
     */
    private void getAreaData() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        String areaData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<AreaBean> areaBeans = parseData(areaData);

        options1Items.addAll(areaBeans);
        // Builds the two lower levels in step with the provinces. For example, a first province
        // with cities A and B yields options2Items.get(0) = [A, B] and options3Items.get(0) =
        // [areas of A, areas of B].
        for (int i = 0; i < areaBeans.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int j = 0; j < areaBeans.get(i).getCityList().size(); j++) {
                cityList.add(areaBeans.get(i).getCityList().get(j).getName());

                ArrayList<String> area = new ArrayList<>();
                // Copies the areas into a new list, so the picker holds its own ArrayList rather
                // than the bean's list.
                area.addAll(areaBeans.get(i).getCityList().get(j).getArea());
                areaList.add(area);
            }
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
    }

    /**
     * Parses a JSON array with one Gson AreaBean per element. On any exception it posts message 2
     * so the toast shows on the main thread, and it returns whatever was parsed before the
     * failure, which may be an empty list.
     */
    public ArrayList<AreaBean> parseData(String result) {
        ArrayList<AreaBean> areaBeans = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                areaBeans.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), AreaBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(2);
        }
        return areaBeans;
    }

    /**
     * Fills the form and prices for the active goods type, then sets the hint, creates the dialog
     * and the picker lists, and finally starts area parsing. The lists must exist before message 0
     * is posted, because the worker thread clears and fills them.
     */
    private void initData(Bundle bundle) {
        String addressHint = "";
        if (goods_type == 1) {
            goods_data1 = (GoodsDetailBean.DataBean) bundle.getSerializable("goods_data");
            GoodsDetailBean.DataBean.GoodsInfoBean goods_info = goods_data1.getGoods_info();

            GoodsDetailBean.DataBean.AddressInfoBean address_info = goods_data1.getAddress_info();

            double less_exchange_price = goods_data1.getLess_exchange_price();
            // The server address is used only when full address, phone and consignee are all
            // non-null. Province may still be empty, in which case the region label is left
            // unchanged.
            if (address_info != null && address_info.getFull_address() != null && address_info.getPhone_number() != null && address_info.getConsignee() != null) {
                etName.setText(address_info.getConsignee());
                etPhone.setText(address_info.getPhone_number());
                etAddress.setText(address_info.getFull_address());
                province = address_info.getProvince();
                city = address_info.getCity();
                area = address_info.getArea();
                if (!TextUtils.isEmpty(province)) {
                    tvRegion.setText(province + city + area);
                }
            } else {
                // Fallback keys are the ones payOrder saves after a valid order, so a user's last
                // entered address comes back on the next order.
                if (!TextUtils.isEmpty(SpUtils.getString("my_name"))) {
                    etName.setText(SpUtils.getString("my_name"));
                }
                if (!TextUtils.isEmpty(SpUtils.getString("my_phone"))) {
                    etPhone.setText(SpUtils.getString("my_phone"));
                }
                if (!TextUtils.isEmpty(SpUtils.getString("my_address"))) {
                    etAddress.setText(SpUtils.getString("my_address"));
                }

                // The region is restored only when all three parts were saved, so a partial region
                // never reaches the label or the fields.
                if (!TextUtils.isEmpty(SpUtils.getString("province")) && !TextUtils.isEmpty(SpUtils.getString("city")) && !TextUtils.isEmpty(SpUtils.getString("area"))) {
                    province = SpUtils.getString("province");
                    city = SpUtils.getString("city");
                    area = SpUtils.getString("area");
                    tvRegion.setText(province + city + area);
                }
            }

            ImageLoaderManager.loadImage(mContext, goods_info.getPhoto_url(), ivGoodsImg);

            tvGoodsName.setText(goods_info.getName());

            // With a positive cash price the user pays that amount in cash, and saveMoney is the
            // list price minus it. For example, price "99" with 9.9 gives 89.1.
            if (less_exchange_price > 0) {
                tvPayMoney.setText(less_exchange_price + "元");
                tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + less_exchange_price + " + " + goods_info.getLogistics_cost());
                saveMoney = Double.parseDouble(goods_info.getPrice()) - less_exchange_price;
            } else {
                // Otherwise the price is in power coins, chosen in order: VIP, then discount user,
                // then the normal exchange price. Casting to int drops any fraction, and saveMoney
                // is the full list price.
                if (UserInfoUtils.getLoginData().isIs_vip()) {
                    tvPayMoney.setText((int) goods_info.getVip_exchange_power_coin() + "动力币");
                    tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + goods_info.getLogistics_cost());
                } else {
                    if (UserInfoUtils.getLoginData().isIs_discount_user()) {
                        tvPayMoney.setText((int) goods_info.getDiscount_power_coin() + "动力币");
                        tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + goods_info.getLogistics_cost());
                    } else {
                        tvPayMoney.setText((int) goods_info.getExchange_power_coin() + "动力币");
                        tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + goods_info.getLogistics_cost());
                    }
                }
                saveMoney = Double.parseDouble(goods_info.getPrice());
            }

            tvFormerPrice.setText("原价" + goods_info.getPrice() + "元");
            tvFormerPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            tvFreight.setText("特惠" + goods_info.getLogistics_cost() + "元");
            tvFormerFreight.setText("原价" + goods_info.getPre_logistics_cost() + "元");
            tvFormerFreight.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

            if (!TextUtils.isEmpty(styles)) {
                tv_style_show.setText("款式:" + styles);
            }

            // HTML fragment rendered by Html.fromHtml after all branches. The three types differ
            // only in the final subsidy line.
            addressHint = "详细地址: 省/市、县/区、道路、楼栋号、门牌号等(因地址填错导致快递出错平台不补寄)<br>" +
                    "<font color='#E54100'>步步挣平台补贴一部分运费</font>，由于运费太贵，新疆、西藏、青海、甘肃、宁夏、香港、台湾、澳门暂不支持发货。" +
                    "</br><br>" +
                    "<font color='#E54100'>步步挣平台补贴全部商品价格</font>" +
                    "</br>";
        } else if (goods_type == 2) {
            goods_data2 = (GoodsMoneyDetailBean.DataBean) bundle.getSerializable("goods_data");
            GoodsMoneyDetailBean.DataBean.GoodsInfoBean goods_info = goods_data2.getGoods_info();

            GoodsMoneyDetailBean.DataBean.AddressInfoBean address_info = goods_data2.getAddress_info();

            double less_exchange_price = goods_data2.getLess_exchange_price();
            if (address_info != null && address_info.getFull_address() != null && address_info.getPhone_number() != null && address_info.getConsignee() != null) {
                etName.setText(address_info.getConsignee());
                etPhone.setText(address_info.getPhone_number());
                etAddress.setText(address_info.getFull_address());
                province = address_info.getProvince();
                city = address_info.getCity();
                area = address_info.getArea();
                if (!TextUtils.isEmpty(province)) {
                    tvRegion.setText(province + city + area);
                }
            } else {
                if (!TextUtils.isEmpty(SpUtils.getString("my_name"))) {
                    etName.setText(SpUtils.getString("my_name"));
                }
                if (!TextUtils.isEmpty(SpUtils.getString("my_phone"))) {
                    etPhone.setText(SpUtils.getString("my_phone"));
                }
                if (!TextUtils.isEmpty(SpUtils.getString("my_address"))) {
                    etAddress.setText(SpUtils.getString("my_address"));
                }

                if (!TextUtils.isEmpty(SpUtils.getString("province")) && !TextUtils.isEmpty(SpUtils.getString("city")) && !TextUtils.isEmpty(SpUtils.getString("area"))) {
                    province = SpUtils.getString("province");
                    city = SpUtils.getString("city");
                    area = SpUtils.getString("area");
                    tvRegion.setText(province + city + area);
                }
            }

            ImageLoaderManager.loadImage(mContext, goods_info.getPhoto_url(), ivGoodsImg);

            tvGoodsName.setText(goods_info.getName());

            // Type 2 with a positive cash price: for a non-VIP user, the label shows the floored
            // power-coin balance plus the cash sum. saveMoney is price minus pay_price minus that
            // price, for example 100 - 30 - 5 = 65.
            if (less_exchange_price > 0) {
                if (!UserInfoUtils.isVipUser()) {
                    tvPayMoney.setText((int) Math.floor(UserInfoUtils.getLoginData().getPower_coin()) + "动力币" + Utils.format2Decimal(goods_info.getPay_price() + less_exchange_price) + "元");
                    tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + Utils.format2Decimal(goods_info.getPay_price() + less_exchange_price) + "+" + goods_info.getLogistics_cost());
                    saveMoney = Double.parseDouble(goods_info.getPrice()) - goods_info.getPay_price() - less_exchange_price;
                }
            } else {

                // Without a cash price, a VIP pays vip_pay_price in cash, and a non-VIP pays
                // exchange coins plus pay_price. In both cases saveMoney is the list price minus
                // the cash part.
                if (UserInfoUtils.isVipUser()) {
                    tvPayMoney.setText(goods_info.getVip_pay_price() + "元");
                    tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + goods_info.getVip_pay_price() + " + " + goods_info.getLogistics_cost());
                    saveMoney = Double.parseDouble(goods_info.getPrice()) - goods_info.getVip_pay_price();
                } else {
                    tvPayMoney.setText((int) goods_info.getExchange_power_coin() + "动力币" + "+" + goods_info.getPay_price() + "元");
                    tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + goods_info.getPay_price() + " + " + goods_info.getLogistics_cost());
                    saveMoney = Double.parseDouble(goods_info.getPrice()) - goods_info.getPay_price();
                }
            }

            if (!TextUtils.isEmpty(styles)) {
                tv_style_show.setText("款式:" + styles);
            }

            tvFormerPrice.setText("原价" + goods_info.getPrice() + "元");
            tvFormerPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            tvFreight.setText("特惠" + goods_info.getLogistics_cost() + "元");
            tvFormerFreight.setText("原价" + goods_info.getPre_logistics_cost() + "元");
            tvFormerFreight.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线


            addressHint = "详细地址: 省/市、县/区、道路、楼栋号、门牌号等(因地址填错导致快递出错平台不补寄)<br>" +
                    "<font color='#E54100'>步步挣平台补贴一部分运费</font>，由于运费太贵，新疆、西藏、青海、甘肃、宁夏、香港、台湾、澳门暂不支持发货。" +
                    "</br><br>" +
                    "<font color='#E54100'>步步挣平台补贴20%-50%的商品价格</font>" +
                    "</br>";

        } else if (goods_type == 3) {
            goods_data3 = (VipGoodsDetailBean.DataBean) bundle.getSerializable("goods_data");

            // Empty-string defaults keep the size_id comparison below from running on null.
            styles = bundle.getString("styles", "");
            sizes = bundle.getString("sizes", "");
            style_id = bundle.getString("style_id", "");
            size_id = bundle.getString("size_id", "");


            VipGoodsDetailBean.DataBean.GoodsInfoBean goods_info = goods_data3.getGoods_info();
            VipGoodsDetailBean.DataBean.AddressInfoBean address_info = goods_data3.getAddress_info();

            if (address_info != null && address_info.getFull_address() != null && address_info.getPhone_number() != null && address_info.getConsignee() != null) {
                etName.setText(address_info.getConsignee());
                etPhone.setText(address_info.getPhone_number());
                etAddress.setText(address_info.getFull_address());
                province = address_info.getProvince();
                city = address_info.getCity();
                area = address_info.getArea();
                if (!TextUtils.isEmpty(province)) {
                    tvRegion.setText(province + city + area);
                }
            } else {

                if (!TextUtils.isEmpty(SpUtils.getString("my_name"))) {
                    etName.setText(SpUtils.getString("my_name"));
                }
                if (!TextUtils.isEmpty(SpUtils.getString("my_phone"))) {
                    etPhone.setText(SpUtils.getString("my_phone"));
                }
                if (!TextUtils.isEmpty(SpUtils.getString("my_address"))) {
                    etAddress.setText(SpUtils.getString("my_address"));
                }

                if (!TextUtils.isEmpty(SpUtils.getString("province")) && !TextUtils.isEmpty(SpUtils.getString("city")) && !TextUtils.isEmpty(SpUtils.getString("area"))) {
                    province = SpUtils.getString("province");
                    city = SpUtils.getString("city");
                    area = SpUtils.getString("area");
                    tvRegion.setText(province + city + area);
                }

            }

            String pay_price = "";
            String price = "";
            // Picks the price pair whose size_id matches the chosen size, and the last match wins.
            // With no match both stay empty, and Double.parseDouble("") below throws
            // NumberFormatException.
            List<VipGoodsDetailBean.DataBean.SizeListBean> size_list = goods_data3.getSize_list();
            for (VipGoodsDetailBean.DataBean.SizeListBean goodsMoneySizeBean : size_list) {
                if (size_id.equals(String.valueOf(goodsMoneySizeBean.getSize_id()))) {
                    pay_price = goodsMoneySizeBean.getPay_price();
                    price = goodsMoneySizeBean.getPrice();
                }
            }

            ImageLoaderManager.loadImage(mContext, goods_info.getPhoto_url(), ivGoodsImg);

            if (!TextUtils.isEmpty(styles)) {
                tv_style_show.setText("款式:" + styles + (TextUtils.isEmpty(sizes) ? "" : " 尺寸:" + sizes));
            } else {
                if (!TextUtils.isEmpty(sizes)) {
                    tv_style_show.setText(" 尺寸:" + sizes);
                }
            }

            tvGoodsName.setText(goods_info.getName());
            tvPayMoney.setText(pay_price + "元");
            tvTotalMoney.setText("合计: " + getString(R.string.money_symbol) + pay_price + " + " + goods_info.getLogistics_cost());
            // The saving includes both the price cut and the freight cut. For example, price 199,
            // pay 99, former freight 12 and freight 6 give 100 + 6 = 106.
            saveMoney = Double.parseDouble(price) - Double.parseDouble(pay_price) + Double.parseDouble(goods_info.getPre_logistics_cost()) - Double.parseDouble(goods_info.getLogistics_cost());

            // The raw double is concatenated here, so 106 shows as 106.0, unlike the formatted
            // value sent after payment.
            tv_goods_pay_title.setText("节省的价格:￥" + saveMoney + "元");
            tv_goods_pay_hint.setText("温馨提示：退款会扣除返现的红包");

            tvFormerPrice.setText("原价" + price + "元");
            tvFormerPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            tvFreight.setText("特惠" + goods_info.getLogistics_cost() + "元");
            tvFormerFreight.setText("原价" + goods_info.getPre_logistics_cost() + "元");
            tvFormerFreight.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线


            addressHint = "详细地址: 省/市、县/区、道路、楼栋号、门牌号等(因地址填错导致快递出错平台不补寄)<br>" +
                    "<font color='#E54100'>步步挣平台补贴一部分运费</font>，由于运费太贵，新疆、西藏、青海、甘肃、宁夏、香港、台湾、澳门暂不支持发货。" +
                    "</br><br>" +
                    "<font color='#E54100'>步步挣平台最高补贴您90%的商品价格</font>" +
                    "</br>";
        }


        dialog = new CreateDialog(this);
        tvAddressHint.setText(Html.fromHtml(addressHint));

        // Allocated before message 0 is posted. The handler runs after initData returns, so the
        // worker thread always finds these lists in place.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();


        mHandler.sendEmptyMessage(0);
    }

    /**
     * The navigation icon only finishes the activity. No result is returned.
     */
    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("步步挣更便宜");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        // Confirm validates the form through the presenter. The item listener is attached only on
        // the pay-way path, so only that dialog leads to payOrder.
        switch (v.getId()) {
            case R.id.tv_toexchange:
                if (mPresenter.isMeetExchange(etName.getText().toString(), etPhone.getText().toString(), etAddress.getText().toString(), province, city, area)) {
                    dialog.setDialog(new PayWayDialog(this));
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                } else {
                    dialog.setDialog(new TipsDialog(this));
                    dialog.showDialog();
                }
                break;

            case R.id.rl_region_picker:
                // Routed through the handler, which calls clickRegionPicker on the main thread.
                mHandler.sendEmptyMessage(1);
                break;
        }
    }


    /**
     * Validates again with the current field values before ordering. On success it saves the
     * address under the keys initData reads as a fallback, then calls toExchange with the goods id
     * of the active type. The presenter's result comes back through toExchangeSuccess with the
     * same payWay.
     */
    private void payOrder(int payWay) {
        if (mPresenter.isMeetExchange(etName.getText().toString(), etPhone.getText().toString(), etAddress.getText().toString(), province, city, area)) {

            SpUtils.saveString("my_name", etName.getText().toString());
            SpUtils.saveString("my_phone", etPhone.getText().toString());
            SpUtils.saveString("my_address", etAddress.getText().toString());

            SpUtils.saveString("province", province);
            SpUtils.saveString("city", city);
            SpUtils.saveString("area", area);

            // Each branch also checks that its data object was set, so a goods_type that does not
            // match the Bundle contents sends no request.
            if (goods_type == 1 && goods_data1 != null) {
                mPresenter.toExchange(etName.getText().toString(), etPhone.getText().toString(), province, city, area,
                        etAddress.getText().toString(), etLeaveMessage.getText().toString(), styles, sizes, style_id, size_id, goods_data1.getGoods_info().getGoods_id(), payWay);
            } else if (goods_type == 2 && goods_data2 != null) {
                mPresenter.toExchange(etName.getText().toString(), etPhone.getText().toString(), province, city, area,
                        etAddress.getText().toString(), etLeaveMessage.getText().toString(), styles, sizes, style_id, size_id, goods_data2.getGoods_info().getGoods_id(), payWay);
            } else if (goods_type == 3 && goods_data3 != null) {
                mPresenter.toExchange(etName.getText().toString(), etPhone.getText().toString(), province, city, area,
                        etAddress.getText().toString(), etLeaveMessage.getText().toString(), styles, sizes, style_id, size_id, goods_data3.getGoods_info().getGoods_id(), payWay);
            }
        } else {
            dialog.setDialog(new TipsDialog(this));
            dialog.showDialog();
        }
    }

    /**
     * Message 0 starts area parsing once, message 1 opens the region picker, and message 2 reports
     * a parse failure. Created as a field on the main thread, so every case runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                getAreaData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case 1:
                    //弹出选择地址对话框
                    clickRegionPicker();
                    break;

                case 2:
                    ToastUtils.show("城市数据解析失败");
                    break;
            }
        }
    };

    /**
     * Acts only while payStatus is 1, which toExchangeSuccess sets after it hands the order to
     * WeChat. A failed payment event changes nothing here, so the user stays on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent event) {
        if (AppConfig.payStatus == 1) {
            if (event.getIsPaySuccess()) {
                //支付成功
                AppConfig.payStatus = 0;
                // payStatus is reset before leaving, so a later pay event is ignored by this
                // check. Math.abs means a negative saving of -5 is reported as 5.
                Bundle bundle = new Bundle();
                bundle.putInt("goods_type", goods_type);
                bundle.putString("save_money", Utils.format2Decimal(Math.abs(saveMoney)));
                jumpToActivity(GoodsOrderActivity.class, bundle);
                finish();
            }
        }
    }

    @Override
    public void toExchangeSuccess(GoodsPayBean.DataBean payData, int payWay) {
        // Step counts from the response are copied into the cached login data before payment
        // starts, whichever pay way is used.
        GoodsPayBean.DataBean.StepInfoBean step_info = payData.getStep_info();
        UserInfoUtils.getLoginData().setNew_add_num(step_info.getNew_add_num());
        UserInfoUtils.getLoginData().setTotal_num(step_info.getTotal_num());
        UserInfoUtils.getLoginData().setFriend_num(step_info.getFriend_num());

        // payWay comes from the pay-way dialog extra: 1 is WeChat, 2 is Alipay, and other values
        // start no payment.
        if (payWay == 1) {
            //微信支付
            GoodsPayBean.DataBean.PayInfoBean pay_info = payData.getPay_info();
            // payStatus becomes 1 only when pay info exists and the WeChat request was made, so
            // the event handler stays inactive otherwise. "Sign=WXPay" is the package value the
            // WeChat app-pay request uses.
            if (pay_info != null) {
                WxPayUtil payUtil = new WxPayUtil();
                pay_info.setPackagex("Sign=WXPay");
                payUtil.GoodsPay(pay_info);
                AppConfig.payStatus = 1;
            }
        } else if (payWay == 2) {
            //支付宝支付
            GoodsPayBean.DataBean.AliPayinfoBean ali_payinfo = payData.getAli_payinfo();
            // Only the order string is passed on to Alipay.
            String orderString = ali_payinfo.getOrderString();
            String order_id = ali_payinfo.getOrder_id();
            aliPay(orderString);
        }
    }

    @Override
    public void OnItemClick(int position, View view, Bundle extra) {
        switch (view.getId()) {
            case R.id.btn_pay:
                int payWay = extra.getInt("payWay");
                payOrder(payWay);
                break;
        }
    }

    /**
     * On success it leaves for the order page the same way the WeChat event path does. On failure
     * it only shows a toast, so the form stays filled for a retry.
     */
    private void aliPay(String orderString) {
        AlipayUtil alipayUtil = new AlipayUtil(orderString, this);
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_type", goods_type);
                bundle.putString("save_money", Utils.format2Decimal(Math.abs(saveMoney)));
                jumpToActivity(GoodsOrderActivity.class, bundle);
                finish();
            }

            @Override
            public void payFailed(String err) {
                ToastUtils.show("支付失败");
            }
        });
        alipayUtil.confirmPay();
    }

    private void clickRegionPicker() {
        // Builds a new picker on each call from the shared lists, which may still be empty if
        // parsing has not finished. The local province, city and area shadow the fields, so the
        // results are written back through GoodsPayActivity.this. The picker is not cyclic, and
        // tapping outside does not close it.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = "";
                String province = "";
                String city = "";
                String area = "";
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).getPickerViewText();
                }
                // Each level is read only if it has entries, so a province with no cities gives an
                // empty city string. The options3Items index is safe after the options2Items size
                // check because both lists are filled in step.
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                }
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                }

                GoodsPayActivity.this.province = province;
                GoodsPayActivity.this.city = city;
                GoodsPayActivity.this.area = area;

                // The region label is the plain concatenation of the three names, with no
                // separator, which matches how initData shows saved regions.
                tx = province + city + area;
                tvRegion.setText(tx);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setCyclic(false, false, false).setOutSideCancelable(false).build();

        // The three parallel lists give the cascading wheels: changing the first wheel selects
        // which city and area sublists are shown.
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a queued picker or toast
        // does not run after destroy. The worker thread itself is not stopped.
        if (mHandler != null) {
            //移除回调两种方式:Runable/Message都可以
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }
}
