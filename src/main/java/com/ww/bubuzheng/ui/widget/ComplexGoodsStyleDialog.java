/*
 * Bottom-anchored picker that lets the user choose a style and a size for a member-priced item and
 * reports both indexes on confirm. onCreateView reads the mode and item from the arguments, binds
 * the views, fills name, image and prices from the first size, and builds one adapter per list.
 * List taps keep currentStylePosition and currentSizePosition in step with the checked item and
 * refresh the image or prices. onClick then hands those indexes to the listener in a Bundle before
 * closing.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.ComplexVipGoodsStyleAdapter;
import com.ww.bubuzheng.bean.VipGoodsDetailBean;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class ComplexGoodsStyleDialog extends BaseDialog  implements View.OnClickListener{
    private TextView tvGoodsName;
    private TextView tvPrice;
    private ImageView ivGoodsImg;
    private ImageView ivClose;
    private TextView tvPayPrice;
    private LinearLayout llStyle;
    private RecyclerView rvGoodsColor;
    private RecyclerView rvGoodsSize;
    private Button btnComplexConfirm;

    /**
     * Mode from the "type" argument: 1 when the key is absent, 0 when there are no arguments at
     * all; only 2 fills the views.
     */
    private int type;
    private VipGoodsDetailBean.DataBean vipData;
    /**
     * Both indexes start at 0 to match the first size shown at creation, so confirming without any
     * tap reports style 0 and size 0.
     */
    private int currentStylePosition=0;
    private int currentSizePosition=0;
    public ComplexGoodsStyleDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_complex_goods_style;
    }



    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.BOTTOM);
        setWindowAnimation(R.style.dialogWindowAnim);
        Bundle bundle=getArguments();
        if(bundle!=null){
            type=bundle.getInt("type",1);
            switch (type){
                case 1:

                    break;
                case 2:
                    // In mode 2 the item arrives as a serialized DataBean under "data"; every
                    // other mode leaves vipData null and the views unfilled.
                    vipData= (VipGoodsDetailBean.DataBean) bundle.getSerializable("data");
                    break;

            }

        }
        tvGoodsName =(TextView)view.findViewById(R.id.tv_goods_name);
        tvPrice=(TextView)view.findViewById(R.id.tv_price);
        ivGoodsImg=(ImageView) view.findViewById(R.id.iv_goods_img);
        ivClose=(ImageView)view. findViewById(R.id.iv_close);
        tvPayPrice=(TextView)view. findViewById(R.id.tv_pay_price);
        llStyle=(LinearLayout)view.findViewById(R.id.ll_style);
        rvGoodsColor=(RecyclerView) view.findViewById(R.id.rv_goods_color);
        rvGoodsSize=(RecyclerView)view. findViewById(R.id.rv_goods_size);
        btnComplexConfirm=(Button)view. findViewById(R.id.btn_complex_confirm);
        if(type==2){
            if(vipData!=null){
                tvGoodsName.setText(vipData.getGoods_info().getName());
                ImageLoaderManager.loadImage(mContext,vipData.getGoods_info().getPhoto_url(),ivGoodsImg);
                // The original price is struck through and the discounted one is enlarged with a
                // big tag via HTML; both read index 0 of the size list, which must hold at least
                // one entry.
                tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice.setText("原价:￥"+vipData.getSize_list().get(0).getPrice());
                tvPayPrice.setText(Html.fromHtml("折扣价:<big>￥"+vipData.getSize_list().get(0).getPay_price()+"</big>"));
                // A null or empty style list hides the whole style row and sets no style adapter,
                // so currentStylePosition stays 0.
                if(vipData.getStyle_list()==null||vipData.getStyle_list().size()<=0){
                    llStyle.setVisibility(View.GONE);
                }else {
                    llStyle.setVisibility(View.VISIBLE);
                    // Five or more styles scroll in one horizontal row and fewer stack vertically,
                    // e.g. 3 styles give three rows while 6 give a sideways strip.
                    if(vipData.getStyle_list().size()>=5){
                        rvGoodsColor.setLayoutManager(new LinearLayoutManager(mContext,OrientationHelper.HORIZONTAL,false));
                    }else {
                        rvGoodsColor.setLayoutManager(new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false));
                    }
                    // Adapter mode 1 lists styles and mode 2 lists sizes, both built from the same
                    // vipData.
                    final ComplexVipGoodsStyleAdapter complexVipGoodsStyleAdapter=new ComplexVipGoodsStyleAdapter(1,vipData);
                    rvGoodsColor.setAdapter(complexVipGoodsStyleAdapter);
                    complexVipGoodsStyleAdapter.setOnXrItemClickListener(new ComplexVipGoodsStyleAdapter.OnXrItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // A style tap stores its index for confirm, moves the check mark with
                            // a full refresh and swaps the main image to that style's photo;
                            // prices stay as they are since they follow the size.
                            currentStylePosition=position;
                            complexVipGoodsStyleAdapter.setCurrentCheckPosition(position);
                            complexVipGoodsStyleAdapter.notifyDataSetChanged();
                            ImageLoaderManager.loadImage(mContext,vipData.getStyle_list().get(position).getPhoto_url(),ivGoodsImg);
                        }
                    });
                }
                rvGoodsSize.setLayoutManager(new LinearLayoutManager(mContext,OrientationHelper.HORIZONTAL,false));
                final ComplexVipGoodsStyleAdapter productSizeAdapter=new ComplexVipGoodsStyleAdapter(2,vipData);
                rvGoodsSize.setAdapter(productSizeAdapter);
                productSizeAdapter.setOnXrItemClickListener(new ComplexVipGoodsStyleAdapter.OnXrItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // A size tap stores its index and reprices both labels from that entry,
                        // e.g. position 2 shows the price and pay_price of the third size.
                        currentSizePosition=position;
                        productSizeAdapter.setCurrentCheckPosition(position);
                        productSizeAdapter.notifyDataSetChanged();
                        tvPrice.setText("原价:￥"+vipData.getSize_list().get(position).getPrice());
                        tvPayPrice.setText(Html.fromHtml("折扣价:<big>￥"+vipData.getSize_list().get(position).getPay_price()+"</big>"));

                    }
                });
            }
        }

        btnComplexConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The button id, the view and both chosen indexes go to the listener when one is set,
            // and the dialog closes either way.
            case R.id.btn_complex_confirm:
                if(listener!=null){
                    Bundle bundle=new Bundle();
                    bundle.putInt("currentStylePosition",currentStylePosition);
                    bundle.putInt("currentSizePosition",currentSizePosition);
                    listener.OnItemClick(v.getId(),v,bundle);
                }

                CloseDialog();
                break;
            // The close icon dismisses without notifying the listener.
            case R.id.iv_close:
                CloseDialog();
                break;
        }
    }
}
