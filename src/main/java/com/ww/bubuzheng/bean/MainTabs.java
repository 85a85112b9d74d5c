/*
 * Lists the main screen's tabs in declaration order. Each constant bundles a tag, a drawable id,
 * title text, the Fragment class to show and an argument Bundle, which is null for every constant.
 */
package com.ww.bubuzheng.bean;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.fragment.clockin.ClockInFragment;
import com.ww.bubuzheng.ui.fragment.group.RedPackageGroupFragment;
import com.ww.bubuzheng.ui.fragment.home.HomeFragment;
import com.ww.bubuzheng.ui.fragment.my.MyFragment;

public enum MainTabs {
    HOME("HOME", R.drawable.tab_icon_home, "首页", HomeFragment.class, null),
    /**
     * Its tag is "ORDER", not the constant's name, so tag lookups must use that string.
     */
    CLOCKIN("ORDER", R.drawable.tab_icon_clockin, "3000步打卡", ClockInFragment.class, null),
    GROUP("GROUP", R.drawable.tab_icon_group, "红包群", RedPackageGroupFragment.class, null),
    MY("MY", R.drawable.tab_icon_my, "我的", MyFragment.class, null);

    /**
     * These fields are public and not final, so a write changes the one shared constant for the
     * whole process.
     */
    public String mTag;
    public int mImg;
    public String mTitle;
    public Class<? extends Fragment> mFragmentClass;
    public Bundle mBundle;

    private MainTabs(String tag, int img, String title,
                     Class<? extends Fragment> clx, Bundle bundle) {
        this.mTag = tag;
        this.mImg = img;
        this.mTitle = title;
        this.mFragmentClass = clx;
        this.mBundle = bundle;
    }
}
