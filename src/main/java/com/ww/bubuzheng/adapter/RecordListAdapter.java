/*
 * Binds step-record rows with a description, a time and a signed step count. All three texts are
 * drawn in step_record_red_font when the record is flagged red and in black otherwise.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RewardRecordBean;

import java.util.List;

public class RecordListAdapter extends BaseQuickAdapter<RewardRecordBean.DataBean.StepListBean,RecordListAdapter.RecordListViewHolder> {
    public RecordListAdapter(int layoutResId, List<RewardRecordBean.DataBean.StepListBean> stepListBeans) {
        super(layoutResId, stepListBeans);
    }

    @Override
    protected void convert(RecordListViewHolder helper, RewardRecordBean.DataBean.StepListBean item) {

        int step_type = item.getStep_type();
        boolean is_red = item.isIs_red();
        String desc = item.getDesc();
        String step_num = item.getStep_num();
        String create_time = item.getCreate_time();

        helper.setText(R.id.tv_record_title,desc)
                .setText(R.id.tv_record_time,create_time);
        // Colors are set in both branches on every bind because a reused row may still hold the
        // other color.
        if(is_red){
            helper.setTextColor(R.id.tv_step_num,mContext.getResources().getColor(R.color.step_record_red_font));
            helper.setTextColor(R.id.tv_record_title,mContext.getResources().getColor(R.color.step_record_red_font));
            helper.setTextColor(R.id.tv_record_time,mContext.getResources().getColor(R.color.step_record_red_font));
        }else{
            helper.setTextColor(R.id.tv_step_num,mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_record_title,mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_record_time,mContext.getResources().getColor(R.color.black));
        }
        // 1 adds steps, 2 deducts them
        if(step_type==1){
            helper.setText(R.id.tv_step_num,"+"+step_num);
        }else if(step_type==2){
            helper.setText(R.id.tv_step_num,"-"+step_num);
        }


    }

    public class RecordListViewHolder extends BaseViewHolder {
        public RecordListViewHolder(View view) {
            super(view);
        }
    }


}
