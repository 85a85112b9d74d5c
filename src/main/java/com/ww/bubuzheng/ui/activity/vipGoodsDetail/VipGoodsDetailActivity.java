/*
 * Shows one VIP goods item and starts its purchase. On start it reads goods_id from the screen's
 * bundle, prepares the image banner and the introduction list over one shared photo list, and asks
 * the presenter for the details. getVipGoodsSuccess then fills the views and stores the data, the
 * stock and the option lists, and only then wires up the buy button. Buying checks stock, then
 * either goes straight to the payment screen or first opens an option dialog, whose confirm click
 * comes back through OnItemClick with the chosen style and size positions.
 */
package com.ww.bubuzheng.ui.activity.vipGoodsDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.GoodsIntroductionAdapter;
import com.ww.bubuzheng.bean.VipGoodsDetailBean;
import com.ww.bubuzheng.presenter.VipGoodsDetailPresenter;
import com.ww.bubuzheng.ui.activity.GoodsPayActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.ComplexGoodsStyleDialog;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.ShowImgDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.GlideImageLoader;
import com.ww.bubuzheng.utils.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own view for the presenter and as the listener for the option dialog's item
 * clicks.
 */
public class VipGoodsDetailActivity extends BaseActivity<VipGoodsDetailView, VipGoodsDetailPresenter> implements VipGoodsDetailView, OnItemClickListener {

    @BindView(R.id.ll_fliper)
    LinearLayout llFliper;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_fliper)
    ImageView ivFliper;
    @BindView(R.id.tv_fliper)
    TextView tvFliper;
    @BindView(R.id.tv_vip_goods_name)
    TextView tvVipGoodsName;
    @BindView(R.id.tv_vip_goods_price)
    TextView tvVipGoodsPrice;
    @BindView(R.id.tv_vip_goods_discount)
    TextView tvVipGoodsDiscount;
    @BindView(R.id.tv_vip_goods_yuanjia)
    TextView tvVipGoodsYuanjia;
    @BindView(R.id.tv_vip_goods_freight)
    TextView tvVipGoodsFreight;
    @BindView(R.id.rl_vip_goods_info)
    RelativeLayout rlVipGoodsInfo;
    @BindView(R.id.tv_goods_introduction)
    TextView tvGoodsIntroduction;
    @BindView(R.id.rv_goods_introduction)
    RecyclerView rvGoodsIntroduction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.btn_duihuan)
    Button btnDuihuan;
    /**
     * A single list instance shared by the banner click handler and the introduction adapter; it
     * is cleared and refilled in place so the adapter keeps seeing the same object.
     */
    private ArrayList<String> photo_list;
    private GoodsIntroductionAdapter goodsIntroductionAdapter;
    private CreateDialog mDialog;
    private String goods_id;
    /**
     * Whole response, kept for toGoodsPay and for passing to the option dialog; null until
     * getVipGoodsSuccess runs.
     */
    private VipGoodsDetailBean.DataBean vipGoodsData;
    private List<VipGoodsDetailBean.DataBean.SizeListBean> size_list;
    private List<VipGoodsDetailBean.DataBean.StyleListBean> style_list;
    /**
     * Parsed from the response; stays 0 until data arrives, which buyVipGoods treats as out of
     * stock.
     */
    private int stock_num;

    @Override
    protected VipGoodsDetailPresenter createPresenter() {
        return new VipGoodsDetailPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData runs first because it creates mDialog and photo_list, which the banner listener
        // set in initListener reads.
        initData();
        initToolbar();
        initListener();
    }

    private void initListener() {
        banner.setOnBannerListener(position -> {
            // position indexes photo_list, the same list given to the banner in
            // getVipGoodsSuccess, so it matches the image tapped.
            String url = photo_list.get(position);
            // The one CreateDialog is reused; each tap gives it a fresh image dialog and passes
            // the tapped URL under picUrl.
            mDialog.setDialog(new ShowImgDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("picUrl", url);
            mDialog.setArguments(bundle);
            mDialog.showDialog();
        });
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
        photo_list = new ArrayList<>();
        mDialog = new CreateDialog(this);
        goods_id = getBundle().getString("goods_id");
        banner.setImageLoader(new GlideImageLoader());
        // The adapter receives photo_list itself, so the gallery images also fill the introduction
        // list once notifyDataSetChanged is called.
        goodsIntroductionAdapter = new GoodsIntroductionAdapter(R.layout.item_goods_introduction, photo_list);
        rvGoodsIntroduction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGoodsIntroduction.setAdapter(goodsIntroductionAdapter);
        // The reply arrives through getVipGoodsSuccess; nothing on the screen is filled before
        // then.
        mPresenter.requestVipGoodsDetail(goods_id);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vip_goods_detail;
    }

    @Override
    public void getVipGoodsSuccess(VipGoodsDetailBean.DataBean data) {

        vipGoodsData=data;
        //商品信息
        rlVipGoodsInfo.setVisibility(View.VISIBLE);
        VipGoodsDetailBean.DataBean.GoodsInfoBean goods_info = data.getGoods_info();
        String name = goods_info.getName();
        String price = goods_info.getPrice();
        // Integer.parseInt throws NumberFormatException if the stock string is null or not a whole
        // number, which would abort the rest of this method.
        stock_num = Integer.parseInt(goods_info.getStock_num());
        String pay_price = goods_info.getPay_price();

        size_list = data.getSize_list();
        style_list = data.getStyle_list();

        String discount = goods_info.getDiscount();
        //商品图片滚动
        photo_list.clear();
        photo_list.addAll(goods_info.getPhoto_list());
        banner.setImages(photo_list);
        banner.isAutoPlay(true);
        // The banner advances every 2000 ms, that is every two seconds.
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.start();

        //商品详情内容
        goodsIntroductionAdapter.notifyDataSetChanged();

        tvVipGoodsName.setText(name);
        tvVipGoodsDiscount.setText(discount + "折");
        tvVipGoodsPrice.setText(pay_price + "元");
        tvVipGoodsYuanjia.setText("原价" + price + "元");
        tvGoodsIntroduction.setVisibility(View.GONE);

        // The buy button gets its listener only here, so taps before the details arrive do
        // nothing.
        btnDuihuan.setOnClickListener(v -> {
            buyVipGoods();
        });

        llFliper.setVisibility(View.GONE);

    }


    //购买商品
    private void buyVipGoods() {

        // Zero or negative stock stops the purchase with a toast before any option handling.
        if (stock_num <= 0) {
            ToastUtils.show("商品库存不足");
            return;
        }

        // With neither styles nor sizes there is nothing to choose, so positions 0 and 0 are
        // passed, and toGoodsPay skips both lists because they are null or empty.
        if ((style_list == null || style_list.size() <= 0) && (size_list == null || size_list.size() <= 0)) {
            toGoodsPay(0, 0);
        } else {
            Bundle bundle = new Bundle();
            // Otherwise the dialog gets the full data and type 2, and it reports the confirmed
            // choice back through OnItemClick.
            bundle.putSerializable("data", vipGoodsData);
            bundle.putInt("type", 2);
            mDialog.setDialog(new ComplexGoodsStyleDialog(mContext));
            mDialog.setArguments(bundle);
            mDialog.setOnItemClickListener(this);
            mDialog.showDialog();

        }
    }

    //跳转到支付页
    private void toGoodsPay(int currentStylePosition, int currentSizePosition) {
        Bundle bundle = new Bundle();
        // Each list is read only when it is non-empty; for example, with three styles and position
        // 1, styles and style_id come from the second style, while an empty size list adds no size
        // keys.
        if (vipGoodsData.getStyle_list() != null && vipGoodsData.getStyle_list().size() > 0) {
            bundle.putString("styles", vipGoodsData.getStyle_list().get(currentStylePosition).getTitle());
        }
        if (vipGoodsData.getSize_list() != null && vipGoodsData.getSize_list().size() > 0) {
            bundle.putString("sizes", vipGoodsData.getSize_list().get(currentSizePosition).getTitle());
        }
        if (vipGoodsData.getStyle_list() != null && vipGoodsData.getStyle_list().size() > 0) {
            bundle.putString("style_id", String.valueOf(vipGoodsData.getStyle_list().get(currentStylePosition).getStyle_id()));
        }
        if (vipGoodsData.getSize_list() != null && vipGoodsData.getSize_list().size() > 0) {
            bundle.putString("size_id", String.valueOf(vipGoodsData.getSize_list().get(currentSizePosition).getSize_id()));
        }
        // Besides the chosen option keys, the payment screen receives goods_type 3 and the whole
        // data object.
        bundle.putInt("goods_type", 3);
        bundle.putSerializable("goods_data", vipGoodsData);

        jumpToActivity(GoodsPayActivity.class, bundle);
    }

    @Override
    public void OnItemClick(int position, View itemView, Bundle bundle) {
        // Only the confirm button is handled; its bundle carries the positions chosen in the
        // dialog, and a missing key reads as 0.
        switch (itemView.getId()) {

            case R.id.btn_complex_confirm:
                int currentStylePosition = bundle.getInt("currentStylePosition");
                int currentSizePosition = bundle.getInt("currentSizePosition");
                toGoodsPay(currentStylePosition, currentSizePosition);
                break;
        }
    }
}
