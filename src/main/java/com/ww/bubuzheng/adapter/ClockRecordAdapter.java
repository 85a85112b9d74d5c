/*
 * Shows one check-in log entry per row: date, deposit, entry time, check-in time and result text,
 * all taken as strings from the bean. Rows are striped by position.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockRecordBean;

import java.util.List;

public class ClockRecordAdapter extends BaseQuickAdapter<ClockRecordBean.DataBean.LogListBean, ClockRecordAdapter.ClockRecordViewHolder> {
    public ClockRecordAdapter(int layoutResId, @Nullable List<ClockRecordBean.DataBean.LogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ClockRecordViewHolder helper, ClockRecordBean.DataBean.LogListBean item) {

        LinearLayout linearLayout = helper.getView(R.id.ll_clock_record);
        helper.setText(R.id.tv_entry_date, item.getClock_date())
                .setText(R.id.tv_deposit, item.getSign_money())
                .setText(R.id.tv_entry_time, item.getSign_time())
                .setText(R.id.tv_clock_time, item.getClock_time())
                .setText(R.id.tv_result, item.getResult_info());

        // Striping follows the adapter position, not the data: position 0 is white, 1 is
        // orange_record, 2 is white again. Both branches set a color, so recycled rows are always
        // repainted.
        if (helper.getAdapterPosition()%2==0){
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.orange_record));
        }
    }

    public class ClockRecordViewHolder extends BaseViewHolder {
        public ClockRecordViewHolder(View view) {
            super(view);
        }
    }
}
