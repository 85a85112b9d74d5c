/*
 * Fills each RedListBean row with its title, creation time and amount, with no branching.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RecvRedBean;

import java.util.List;

public class RecRedAdapter extends BaseQuickAdapter<RecvRedBean.DataBean.RedListBean,RecRedAdapter.RecRedViewHolder> {

    public RecRedAdapter(int layoutResId, List<RecvRedBean.DataBean.RedListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RecRedViewHolder helper, RecvRedBean.DataBean.RedListBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
              .setText(R.id.tv_time,item.getCreate_time())
              .setText(R.id.tv_money,"￥"+item.getRed_money());

    }

    class RecRedViewHolder extends BaseViewHolder {
        public RecRedViewHolder(View view) {
            super(view);
        }
    }
}
