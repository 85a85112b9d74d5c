/*
 * Shows each staff member of the user's bank as a row whose icon and label follow the member's
 * status: ready to activate, working with a countdown, or done for the day. Full binds go through
 * convert. Binds that carry a payload rewrite only the countdown label, so a ticking timer can
 * update rows without reloading the icon. The view holder caches tv_info so the payload path can
 * reach it directly.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.MyBanksBean;
import com.ww.bubuzheng.utils.TimeUtils;

import java.util.List;

public class EmployeeAdapter extends BaseQuickAdapter<MyBanksBean.DataBean.StaffListBean, EmployeeAdapter.EmployeeViewHolder> {

    public EmployeeAdapter(int layoutResId, @Nullable List<MyBanksBean.DataBean.StaffListBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder helper, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, routed to the position-only onBindViewHolder,
        // which in BaseQuickAdapter ends in convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(helper, position);
        } else {
            // the payload carries the remaining countdown in seconds
            int count_down_time = (int) payloads.get(0);

            helper.tv_info.setText(TimeUtils.getHours(count_down_time) + ":"
                    + TimeUtils.getMins(count_down_time) + ":"
                    + TimeUtils.getSeconds(count_down_time));
            // Color, size and background are reapplied to match the status-1 look in convert,
            // since the row may last have been drawn as ready or off.
            helper.tv_info.setTextColor(mContext.getResources().getColor(R.color.red_font));
            helper.tv_info.setTextSize(12);
            helper.tv_info.setBackground(null);
        }
        super.onBindViewHolder(helper, position, payloads);
    }

    @Override
    protected void convert(EmployeeViewHolder helper, MyBanksBean.DataBean.StaffListBean item) {
        ImageView imageView = helper.getView(R.id.iv_head_img);
        TextView info = helper.getView(R.id.tv_info);
        item.getType();
        int status = item.getStatus();
        int count_down_time = item.getCount_down_time();
        item.getTitle();
        int act_type = item.getAct_type();
        item.getAct_need_val();


        // Statuses other than 0, 1 and 2 match no case and change nothing, leaving whatever the
        // recycled views last showed.
        switch (status) {
            case 0:
                imageView.setImageResource(R.mipmap.employee_ready);
                // An act_type other than 1 or 2 leaves the label text unchanged, while the color,
                // size and background still switch.
                if (act_type == 1) {
                    info.setText("动力币激活");
                } else if (act_type == 2) {
                    info.setText("看视频激活");
                }
                info.setTextColor(mContext.getResources().getColor(R.color.black));
                info.setTextSize(10);
                info.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yellow_dialog_button));
                break;
            case 1:
                imageView.setImageResource(R.mipmap.employee_on);
                // The countdown is shown as hours:mins:seconds through TimeUtils, the same layout
                // the payload path uses.
                info.setText(TimeUtils.getHours(count_down_time) + ":" + TimeUtils.getMins(count_down_time) + ":" + TimeUtils.getSeconds(count_down_time));
                info.setTextColor(mContext.getResources().getColor(R.color.red_font));
                info.setTextSize(12);
                info.setBackground(null);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.employee_off);
                info.setText("明天再来");
                info.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_btn));
                info.setTextColor(mContext.getResources().getColor(R.color.black_diaphaneity20));
                info.setTextSize(10);
                break;
        }
    }

    public class EmployeeViewHolder extends BaseViewHolder {
        private TextView tv_info;

        public EmployeeViewHolder(View view) {
            super(view);
            tv_info = view.findViewById(R.id.tv_info);
        }
    }
}
