/*
 * Binds each group task to a row with its title, description and button label. For task type 3 it
 * adds a footer line about the logged-in user's power-coin balance, read from UserInfoUtils.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GroupProgressBean;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.List;

public class ContributionTaskAdapter extends BaseQuickAdapter<GroupProgressBean.DataBean.TaskListBean, ContributionTaskAdapter.ContributionTaskViewHolder> {
    public ContributionTaskAdapter(int layoutResId, @Nullable List<GroupProgressBean.DataBean.TaskListBean> data) {
        super(layoutResId, data);

    }



    @Override
    protected void convert(ContributionTaskViewHolder helper, GroupProgressBean.DataBean.TaskListBean item) {
        int task_type = item.getTask_type();
        helper.setText(R.id.tv_task_name, item.getTitle())
                .setText(R.id.tv_task_content, item.getRed_desc())
                .setText(R.id.tv_task, item.getButton_name());

        TextView textView = helper.getView(R.id.tv_bottom_font);

        // task type 3 shows the user's power coin balance below the item
        if (task_type == 3) {
            textView.setVisibility(View.VISIBLE);


            // A balance of 0 or less shows "insufficient power coins" in red_font. A balance of 15
            // shows "动力币余额:15个" in black_diaphaneity40.
            if (UserInfoUtils.getLoginData() != null) {
                if (UserInfoUtils.getLoginData().getPower_coin() <= 0) {
                    textView.setText("动力币不足");
                    textView.setTextColor(mContext.getResources().getColor(R.color.red_font));
                } else {
                    textView.setText("动力币余额:" + UserInfoUtils.getLoginData().getPower_coin() + "个");
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_diaphaneity40));
                }
            }
        } else {
            // Other task types hide the footer, so a recycled type-3 row does not carry its
            // balance line over.
            textView.setVisibility(View.GONE);
        }
    }

    class ContributionTaskViewHolder extends BaseViewHolder {
        public ContributionTaskViewHolder(View view) {
            super(view);
        }
    }
}
