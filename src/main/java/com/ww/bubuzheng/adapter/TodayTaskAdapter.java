/*
 * Binds each daily-task entry to a list row, choosing which action views show and what text they
 * carry from the entry's jump type, power coin count, task type and progress counters. The library
 * calls convert for each row it binds, possibly with a recycled holder, so each jump-type branch
 * sets the visibility of all three action views so a row does not keep another entry's state. Jump
 * types 2 and 3 are handled identically. Jump type 1 adds a type-dependent button label, progress
 * text and a reward-money line.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class TodayTaskAdapter extends BaseQuickAdapter<NewTaskBean.DataBean.DayListBean, TodayTaskAdapter.TodayTaskViewHolder> {

    /**
     * layoutResId is the row layout, which must contain every view id looked up in convert; data
     * is the list backing the rows.
     */
    public TodayTaskAdapter(int layoutResId, List<NewTaskBean.DataBean.DayListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TodayTaskViewHolder helper, NewTaskBean.DataBean.DayListBean item) {
        int type = item.getType();
        String pic_url = item.getPic_url();
        String title = item.getTitle();
        String desc = item.getDesc();
        int power_coin = item.getPower_coin();
        int curNum = item.getCurNum();
        int totalNum = item.getTotalNum();
        String reward_money = item.getReward_money();

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoaderManager.loadImage(mContext, pic_url, ivImg);

        TextView tvClickLingqu = helper.getView(R.id.tv_click_lingqu);
        TextView tvToFinish = helper.getView(R.id.tv_to_finish);
        TextView tvReward = helper.getView(R.id.tv_reward);
        TextView tvIntr = helper.getView(R.id.tv_intr);

        // In each jump-type branch, a nonzero power_coin shows the reward badge and the claim view
        // and hides the finish button, while zero shows only the finish button.
        if (item.getJump_type() == 1) {
            if (power_coin == 0) {
                tvClickLingqu.setVisibility(View.GONE);
                tvReward.setVisibility(View.GONE);
                tvToFinish.setVisibility(View.VISIBLE);
            } else {
                tvClickLingqu.setVisibility(View.VISIBLE);
                tvReward.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_reward, "+" + power_coin + "\n动力币");
                tvToFinish.setVisibility(View.GONE);
            }

            // For the button label, type 54 gets 去领取 only once its progress is complete, e.g.
            // curNum 5 of totalNum 5. At 3 of 5 it falls through to the default 去完成.
            if (type == 54 && totalNum - curNum == 0) {
                tvToFinish.setText("去领取");
            } else if (type == 56) {
                tvToFinish.setText("去领取");
            } else if (type == 57) {
                tvToFinish.setText("去激活");
            } else {
                tvToFinish.setText("去完成");
            }

            // A zero totalNum means plain desc with no progress suffix. Otherwise types 51 and 53
            // append a count, e.g. curNum 1 and totalNum 3 gives desc(1/3) with the 1 in the
            // accent colour. Type 54 appends the remainder, so 5 minus 3 gives 还差2单. Types not
            // listed here do not set tvIntr in this step.
            if (totalNum == 0) {
                tvIntr.setText(desc);
            } else if (type == 51 || type == 53) {
                tvIntr.setText(Html.fromHtml(desc + "(<font color='#E54100'>" + curNum + "</font>/" + totalNum + ")"));
            } else if (type == 54) {
                tvIntr.setText(Html.fromHtml(desc + "(还差<font color='#E54100'>" + (totalNum - curNum) + "</font>单)"));
            } else if (type == 61) {
                tvIntr.setText(desc);
            }
            helper.setText(R.id.tv_title, title);
            // Types 2 and 3 blank the reward money and hide its coin icon. Other types show
            // reward_money and show the icon only when that string is non-empty.
            if (type == 2 || type == 3) {
                helper.setText(R.id.tv_reward_money, "");
                helper.setVisible(R.id.iv_coin_reward, false);
            } else {
                helper.setText(R.id.tv_reward_money, reward_money);
                if (reward_money.equals("")) {
                    helper.setVisible(R.id.iv_coin_reward, false);
                } else {
                    helper.setVisible(R.id.iv_coin_reward, true);
                }
            }
        } else if (item.getJump_type() == 2) {
            if (power_coin == 0) {
                tvClickLingqu.setVisibility(View.GONE);
                tvReward.setVisibility(View.GONE);
                tvToFinish.setVisibility(View.VISIBLE);
                tvToFinish.setText("去看看");
            } else {
                tvClickLingqu.setVisibility(View.VISIBLE);
                tvReward.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_reward, "+" + power_coin + "\n" + "动力币");
                tvToFinish.setVisibility(View.GONE);
            }
            tvIntr.setText(desc);
            helper.setText(R.id.tv_title, title);
            helper.setText(R.id.tv_reward_money, "");
            helper.setVisible(R.id.iv_coin_reward, false);
        } else if (item.getJump_type() == 3) {
            if (power_coin == 0) {
                tvClickLingqu.setVisibility(View.GONE);
                tvReward.setVisibility(View.GONE);
                tvToFinish.setVisibility(View.VISIBLE);
                tvToFinish.setText("去看看");
            } else {
                tvClickLingqu.setVisibility(View.VISIBLE);
                tvReward.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_reward, "+" + power_coin + "\n" + "动力币");
                tvToFinish.setVisibility(View.GONE);
            }
            tvIntr.setText(desc);
            helper.setText(R.id.tv_title, title);
            helper.setText(R.id.tv_reward_money, "");
            helper.setVisible(R.id.iv_coin_reward, false);
        }
    }

    public class TodayTaskViewHolder extends BaseViewHolder {
        public TodayTaskViewHolder(View view) {
            super(view);
        }
    }
}
