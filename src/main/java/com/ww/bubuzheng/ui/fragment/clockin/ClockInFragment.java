/*
 * Screen that hosts two child lists and swaps one into R.id.fl_list through setIndexSelected. init
 * chooses the list and the radio-group visibility from the stored login data, or starts a login
 * through MainActivity when none exists. updateData repeats that choice later and refreshes the
 * shown list. The rules link opens WebPageActivity with a URL chosen by the text that
 * changeTopBanner last set.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.base.BaseFragment;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Position: 赚钱界面
 */

public class ClockInFragment extends BaseFragment {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    //显示运动步数
    @BindView(R.id.tv_wechat_step)
    TextView tv_wechat_step;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    //点击跳转规则说明的
    @BindView(R.id.tv_guize)
    TextView tv_guize;
    @BindView(R.id.rb_clock)
    RadioButton rbClock;
    @BindView(R.id.rb_hongbaosai)
    RadioButton rbHongbaosai;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    private ClockListFragment clockListFragment;
    private HongbaoListFragment hongbaoListFragment;
    /**
     * Index 0 is clockListFragment and index 1 is hongbaoListFragment. setIndexSelected and the
     * radio listener both rely on this order.
     */
    private List<BaseFragment> mFragment;

    @Override
    protected BasePresenter createPresenter() {
        // Because this returns null, BaseFragment skips attaching and lifecycle registration for
        // this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock_in;
    }

    @Override
    protected Object requestData() {
        return "";
    }


    @Override
    protected void init() {
        initToolbar();

        mFragment = new ArrayList<>();
        clockListFragment = new ClockListFragment();
        hongbaoListFragment = new HongbaoListFragment();
        mFragment.add(clockListFragment);
        mFragment.add(hongbaoListFragment);

        // The cast throws under any host other than MainActivity. The cached reference serves the
        // login calls and navigation.
        mainActivity = (MainActivity) getActivity();

        if (UserInfoUtils.isLogin()) {
            if (UserInfoUtils.getLoginData().isIs_match_show()) {
                radiogroup.setVisibility(View.VISIBLE);
                // check runs before initListener attaches the listener, so setIndexSelected has to
                // be called explicitly here.
                radiogroup.check(R.id.rb_hongbaosai);
                setIndexSelected(1);
            } else {
                radiogroup.setVisibility(View.GONE);
                setIndexSelected(0);
            }
            //显示微信运动总步数
            tv_wechat_step.setText("微信运动步数: " + UserInfoUtils.getLoginData().getSync_num() + "步");
        } else if (!UserInfoUtils.hasUserId()) {
            // No login data and no stored user id, so MainActivity.WXLogin is started.
            mainActivity.WXLogin();
        } else if (UserInfoUtils.hasUserId()) {
            // A user id is stored but there is no login data, so onLogin is called with an empty
            // first argument and that id.
            mainActivity.onLogin("", SpUtils.getString("user_id"));
        }

        initListener();
    }

    private void initListener() {
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_clock:
                        setIndexSelected(0);
                        break;
                    case R.id.rb_hongbaosai://红包赛
                        setIndexSelected(1);
                        break;
                }
            }
        });

        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These comparisons must match the exact strings, leading space included, that
                // changeTopBanner sets. For example, changeTopBanner(url, 1) makes the text "
                // 红包赛说明", so RULE_TYPE3 is sent. Any other text leaves the bundle without a url.
                if (tv_guize.getText().toString().equals(" 规则说明")) {
                    bundle.putString("url", Urls.RULE_TYPE2);
                } else if (tv_guize.getText().toString().equals(" 红包赛说明")) {
                    bundle.putString("url", Urls.RULE_TYPE3);
                }
                mainActivity.jumpToActivity(WebPageActivity.class, bundle);
            }
        });
    }

    private MainActivity mainActivity;

    /**
     * Unlike init, this never starts a login and does not check UserInfoUtils.isLogin before
     * reading the login data.
     */
    public void updateData() {
        //判断是否显示红包赛或者走路活动Tab
        if (UserInfoUtils.getLoginData().isIs_match_show()) {
            radiogroup.setVisibility(View.VISIBLE);
            setIndexSelected(1);
            // The listener is attached by now. If the group was not already on rb_hongbaosai, this
            // check fires the listener, and setIndexSelected(1) runs a second time.
            radiogroup.check(R.id.rb_hongbaosai);
            hongbaoListFragment.updateDataHongbaoList();
        } else {
            radiogroup.setVisibility(View.GONE);
            setIndexSelected(0);
            clockListFragment.updateDataClockList();
        }
        tv_wechat_step.setText("微信运动步数: " + UserInfoUtils.getLoginData().getSync_num() + "步");
    }

    /**
     * The child list is swapped into R.id.fl_list using this fragment's child fragment manager; index
     * must be 0 or 1.
     */
    public void setIndexSelected(int index) {
        // mFragment is filled in init, so any call before init fails.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_list, mFragment.get(index));
        transaction.commit();
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(mContext.getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("走路挣红包");
    }

    public void jumpToHongBaoList() {
        // Relies on the listener from initListener to swap in index 1. Nothing happens if that
        // button is already checked.
        radiogroup.check(R.id.rb_hongbaosai);
    }

    /**
     * Types 0 and 1 set the text that the tv_guize click handler matches later. Any other type
     * keeps the previous text, but the banner image is still replaced.
     */
    public void changeTopBanner(String imgUrl, int type) {
        ImageLoaderManager.loadImage(mContext, imgUrl, ivTopBg);
        if (type == 0) {
            tv_guize.setText(" 规则说明");
        } else if (type == 1) {
            tv_guize.setText(" 红包赛说明");
        }
    }
}
