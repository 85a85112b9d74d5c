/*
 * Binds payment-method options with a title, a check mark on the default entry and a built-in icon
 * chosen by matching the title text.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ConfigBaseBean;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<ConfigBaseBean.DataBean.PayTipInfoBean,PayWayAdapter.PayWayViewHolder> {

    public PayWayAdapter(int layoutResId, List<ConfigBaseBean.DataBean.PayTipInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(PayWayViewHolder helper, ConfigBaseBean.DataBean.PayTipInfoBean item) {

        String title = item.getTitle();
        int type = item.getType();
        boolean is_default = item.isIs_default();

        // The check mark follows each entry's own flag, so if several entries are flagged default,
        // each one shows it.
        if(is_default){
            helper.setVisible(R.id.iv_duigou,true);
        }else{
            helper.setVisible(R.id.iv_duigou,false);
        }

        helper.setText(R.id.tv_pay_name,title);
        ImageView img = helper.getView(R.id.iv_pay_img);

        // The icon is chosen by exact title text, and a title other than these two sets no image
        // here.
        if(title.equals("微信")){
            img.setImageResource(R.mipmap.weixin_pay);
        }else if(title.equals("支付宝")){
            img.setImageResource(R.mipmap.zhifubao_pay);
        }

    }


    class PayWayViewHolder extends BaseViewHolder {
        public PayWayViewHolder(View view) {
            super(view);
        }
    }
}
