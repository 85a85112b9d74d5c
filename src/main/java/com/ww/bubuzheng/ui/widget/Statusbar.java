/*
 * Renders a strip of up to three day slots (left, middle, right), each with a date, a step
 * description and a status icon, from a list of ongoing or finished red-packet days. Both setters
 * act only on lists of exactly two or three entries. Two entries go to the left and right slots
 * with the middle slot hidden, three fill all slots in order, and any other size leaves the view
 * untouched. changeStatus draws every slot, mapping a numeric status to an icon and text.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.HongbaoListBean;

import java.util.List;

public class Statusbar extends LinearLayout {

    /**
     * Only the two-argument constructor, used when inflating from XML, sets mContext and looks up
     * these views; the one- and three-argument constructors leave every field null.
     */
    private Context mContext;
    private RelativeLayout rlLeft, rlRight;
    private LinearLayout ll_total;
    private TextView tvLeftTime, tvMiddleTime, tvRightTime;
    private TextView tvLeftStep, tvMiddleStep, tvRightStep;
    private ImageView ivLeft, ivMiddle, ivRight;

    public Statusbar(Context context) {
        super(context);
    }

    public Statusbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is attached to this LinearLayout itself, so the findViewById calls below
        // search its inflated children directly.
        LayoutInflater.from(mContext).inflate(R.layout.view_statusbar, this, true);
        tvLeftTime = findViewById(R.id.tv_left_time);
        tvLeftStep = findViewById(R.id.tv_left_step);
        tvMiddleTime = findViewById(R.id.tv_middle_time);
        tvMiddleStep = findViewById(R.id.tv_middle_step);
        tvRightTime = findViewById(R.id.tv_right_time);
        tvRightStep = findViewById(R.id.tv_right_step);
        ivLeft = findViewById(R.id.iv_left);
        ivMiddle = findViewById(R.id.iv_middle);
        ivRight = findViewById(R.id.iv_right);
        rlLeft = findViewById(R.id.rl_left);
        rlRight = findViewById(R.id.rl_right);
        ll_total = findViewById(R.id.ll_total);
    }


    public Statusbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHongbaoIngListData(List<HongbaoListBean.DataBean.IngDayListBean> ingDayListBeans) {
        // With two entries, the middle text, icon and date and the rlLeft and rlRight containers
        // are hidden. Nothing in this class makes them visible again, so they stay hidden if three
        // entries are supplied later.
        if (ingDayListBeans != null && ingDayListBeans.size() == 2) {
            tvMiddleStep.setVisibility(GONE);
            ivMiddle.setVisibility(GONE);
            tvMiddleTime.setVisibility(GONE);
            rlLeft.setVisibility(GONE);
            rlRight.setVisibility(GONE);
            // The loop with index checks acts as two direct reads: index 0 fills the left slot and
            // index 1 the right slot.
            for (int i = 0; i < ingDayListBeans.size(); i++) {
                if (i == 0) {
                    HongbaoListBean.DataBean.IngDayListBean bean = ingDayListBeans.get(0);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    changeStatus(tvLeftTime, date, status, tvLeftStep, stepDesc, ivLeft);
                } else if (i == 1) {
                    HongbaoListBean.DataBean.IngDayListBean bean = ingDayListBeans.get(1);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    // Only the second entry's isShowSpeed flag is read; true gives the whole strip
                    // the toolbar_bg drawable, false the gray_btn color.
                    boolean isShowSpeed = bean.isIsShowSpeed();
                    changeStatus(tvRightTime, date, status, tvRightStep, stepDesc, ivRight);
                    if (isShowSpeed) {
                        ll_total.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
                    } else {
                        ll_total.setBackgroundColor(getResources().getColor(R.color.gray_btn));
                    }
                }
            }
        } else if (ingDayListBeans != null && ingDayListBeans.size() == 3) {
            // With three entries, index 0 fills the left slot, index 1 the middle and index 2 the
            // right; the first entry's speed flag is never read.
            for (int i = 0; i < ingDayListBeans.size(); i++) {
                if (i == 0) {
                    HongbaoListBean.DataBean.IngDayListBean bean = ingDayListBeans.get(0);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    changeStatus(tvLeftTime, date, status, tvLeftStep, stepDesc, ivLeft);
                } else if (i == 1) {
                    HongbaoListBean.DataBean.IngDayListBean bean = ingDayListBeans.get(1);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    boolean isShowSpeed = bean.isIsShowSpeed();
                    changeStatus(tvMiddleTime, date, status, tvMiddleStep, stepDesc, ivMiddle);
                    // The middle entry's flag colors rlLeft and the right entry's flag colors
                    // rlRight, with the same drawable-or-gray choice as for two entries.
                    if (isShowSpeed) {
                        rlLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
                    } else {
                        rlLeft.setBackgroundColor(getResources().getColor(R.color.gray_btn));
                    }
                } else if (i == 2) {
                    HongbaoListBean.DataBean.IngDayListBean bean = ingDayListBeans.get(2);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    boolean isShowSpeed = bean.isIsShowSpeed();
                    changeStatus(tvRightTime, date, status, tvRightStep, stepDesc, ivRight);
                    if (isShowSpeed) {
                        rlRight.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
                    } else {
                        rlRight.setBackgroundColor(getResources().getColor(R.color.gray_btn));
                    }
                }
            }
        }

    }


    /**
     * 状态 1已赛满,  3进度中  2中途退赛  4 未开赛
     */
    private void changeStatus(TextView textView, String date, int status, TextView tvStep, String stepDesc, ImageView imageView) {
        // The date is always written; a status outside 1 to 4 changes nothing else, so the icon
        // and step text from an earlier call remain.
        textView.setText(date);
        if (status == 1) {
            // Statuses 1, 2 and 3 all show stepDesc, with the right, error and add icons
            // respectively.
            imageView.setImageResource(R.mipmap.right);
            tvStep.setText(stepDesc);
        } else if (status == 2) {
            imageView.setImageResource(R.mipmap.error);
            tvStep.setText(stepDesc);
        } else if (status == 3) {
            imageView.setImageResource(R.mipmap.add);
            tvStep.setText(stepDesc);
        } else if (status == 4) {
            // Status 4 ignores stepDesc and shows a fixed not-started label with the empty icon.
            imageView.setImageResource(R.mipmap.empty);
            tvStep.setText("未开赛");
        }
    }

    /**
     * Fills the slots like setHongbaoIngListData but for finished days, whose entries carry no
     * speed flag, so no slot background depends on an entry.
     */
    public void setHongbaoEndListData(List<HongbaoListBean.EndDayListBean> endDayListBeans) {
        if (endDayListBeans != null && endDayListBeans.size() == 2) {
            tvMiddleStep.setVisibility(GONE);
            ivMiddle.setVisibility(GONE);
            tvMiddleTime.setVisibility(GONE);
            rlLeft.setVisibility(GONE);
            rlRight.setVisibility(GONE);
            // With two finished entries the whole strip always gets the toolbar_bg drawable.
            ll_total.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
            for (int i = 0; i < endDayListBeans.size(); i++) {
                if (i == 0) {
                    HongbaoListBean.EndDayListBean bean = endDayListBeans.get(0);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    changeStatus(tvLeftTime, date, status, tvLeftStep, stepDesc, ivLeft);
                } else if (i == 1) {
                    HongbaoListBean.EndDayListBean bean = endDayListBeans.get(1);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    changeStatus(tvRightTime, date, status, tvRightStep, stepDesc, ivRight);
                }
            }
        } else if (endDayListBeans != null && endDayListBeans.size() == 3) {
            // Three finished entries fill left, middle and right in order and leave the rlLeft and
            // rlRight backgrounds as they were.
            for (int i = 0; i < endDayListBeans.size(); i++) {
                if (i == 0) {
                    HongbaoListBean.EndDayListBean bean = endDayListBeans.get(0);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    changeStatus(tvLeftTime, date, status, tvLeftStep, stepDesc, ivLeft);
                } else if (i == 1) {
                    HongbaoListBean.EndDayListBean bean = endDayListBeans.get(1);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    changeStatus(tvMiddleTime, date, status, tvMiddleStep, stepDesc, ivMiddle);
                } else if (i == 2) {
                    HongbaoListBean.EndDayListBean bean = endDayListBeans.get(2);
                    String date = bean.getDate();
                    int status = bean.getStatus();
                    String stepDesc = bean.getStepDesc();
                    changeStatus(tvRightTime, date, status, tvRightStep, stepDesc, ivRight);
                }
            }
        }

    }
}
