/*
 * A RelativeLayout holding a label, a progress text and a progress bar. updateData picks one of
 * five label texts and status codes from three checks: whether the reward was received, whether
 * the package is installed, and whether an apk named after fileName exists under /sdcard. Callers
 * read the chosen code from the public currentStatus. Only the two-argument constructor inflates
 * the layout and finds the views that updateData uses.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.CheckAppInstalledUtil;

/**
 *@描述:   自定义下载应用按钮的状态
 */
public class MyCustomDownAppView extends RelativeLayout {
    private TextView tv_click_get;
    private TextView tv_progress;
    private ProgressBar pb_down_app;
    private Context mContext;
    /**
     * Every combination of inputs reaches one branch of updateData. The field is 0 by default
     * until the first call.
     */
    public int currentStatus; //0 立即打开  1已领取 2立即领取  3安装领取 4领金币

    public MyCustomDownAppView(Context context) {
        super(context);
    }

    public MyCustomDownAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        //找到布局，自定义的控件中
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become direct children of this view.
        mLayoutInflater.inflate(R.layout.view_my_custom_down_app,this,true);

        tv_click_get = (TextView) findViewById(R.id.tv_click_get);
        tv_progress = (TextView) findViewById(R.id.tv_progress); //进度
        pb_down_app = (ProgressBar) findViewById(R.id.pb_down_app); //进度条
    }

    public MyCustomDownAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 点击下载，更新状态
     */
    public void updateData (boolean isReceive, String appPackage, String fileName){

        // Each call resets to a label-only display, hiding the progress text and bar.
        tv_click_get.setVisibility(VISIBLE);
        pb_down_app.setVisibility(GONE);
        tv_progress.setVisibility(GONE);
        // For example, received and installed gives 0; received but not installed gives 1.
        if (isReceive && CheckAppInstalledUtil.isInstalled(mContext, appPackage)){
            tv_click_get.setText("立即打开");
            currentStatus = 0;
        }else if (isReceive && !CheckAppInstalledUtil.isInstalled(mContext, appPackage)){
            tv_click_get.setText("已领取");
            currentStatus = 1;
        }else if (!CheckAppInstalledUtil.isInstalled(mContext, appPackage) && !CheckAppInstalledUtil.isAppExist(mContext,"/sdcard/"+fileName+".apk")){
            tv_click_get.setText("立即领取");
            currentStatus = 2;
        }else if (!CheckAppInstalledUtil.isInstalled(mContext, appPackage) && CheckAppInstalledUtil.isAppExist(mContext,"/sdcard/"+fileName+".apk")){
            tv_click_get.setText("安装领取");
            currentStatus = 3;
        }else if (CheckAppInstalledUtil.isInstalled(mContext, appPackage)){
            tv_click_get.setText("领金币");
            currentStatus = 4;
        }
    }
}
