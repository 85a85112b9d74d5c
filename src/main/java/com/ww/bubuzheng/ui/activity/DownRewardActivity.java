/*
 * Shows a three-column grid of apps that the user can download, install, open or try out for
 * power-coin rewards, and claims a reward after a timed trial. init sets up the toolbar, grid and
 * listeners, then asks the presenter for the list, which returns through requestAppListSuccess. A
 * trial click records jumpAppId and starts mHandler's one-second tick while the other app runs. On
 * return, onRestart either requests a timestamp or shows a toast. The timestamp callback signs the
 * reward request with an MD5 digest, and the reward result opens a dialog.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.DownAppAapter;
import com.ww.bubuzheng.bean.AppRewardBean;
import com.ww.bubuzheng.bean.DownRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.presenter.DownRewardPresenter;
import com.ww.bubuzheng.task.DownloadTask;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.MyCustomDownAppView;
import com.ww.bubuzheng.ui.widget.commondialog.CommonDialog;
import com.ww.bubuzheng.utils.CheckAppInstalledUtil;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownRewardActivity extends BaseActivity<DownRewardView, DownRewardPresenter> implements DownRewardView, View.OnClickListener {


    /**
     * Seconds of trial needed; it caps mHandler's counting and is the threshold onRestart compares
     * jumpAppTime against.
     */
    public static final int EXPERIENCE_JUMP_TIME = 15;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.btn_back_home)
    TextView btn_back_home;
    @BindView(R.id.common_member)
    TextView common_member;
    @BindView(R.id.vip_member)
    TextView vip_member;
    @BindView(R.id.rv_down_app)
    RecyclerView rv_down_app;

    private DownAppAapter downAppAapter;
    private List<DownRewardBean.DataBean.AppListBean> appList;
    private CreateDialog dialog;
    /**
     * Id of the app on trial, 0 when none; together with jumpAppTime it tells onRestart whether a
     * trial is pending.
     */
    private int jumpAppId;
    private int jumpAppTime;

    @Override
    protected DownRewardPresenter createPresenter() {
        return new DownRewardPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initListener attaches to downAppAapter, which initData creates, so swapping these calls
        // would hit a null adapter; the list request comes last so its callback finds the grid
        // ready.
        initToolbar();
        initData();
        initListener();

        mPresenter.requestAppList();
    }

    private void initData() {
        appList = new ArrayList<>();
        dialog = new CreateDialog(this);
        jumpAppId = 0;

        rv_down_app.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        downAppAapter = new DownAppAapter(R.layout.item_down_app, appList);
        rv_down_app.setAdapter(downAppAapter);
    }

    private void initListener() {
        btn_back_home.setOnClickListener(this);
        downAppAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownRewardBean.DataBean.AppListBean appListBean = appList.get(position);
                int app_id = appListBean.getApp_id();
                boolean is_get = appListBean.isIs_get();

                String package_name = appListBean.getPackage_name();
                String download_url = appListBean.getDownload_url();
                String app_name = appListBean.getApp_name();

                // The action follows the status held by the clicked cell's view: 0 launches the
                // app, 2 downloads, 3 installs the saved APK, 4 starts a trial; any other value
                // does nothing.
                MyCustomDownAppView myCustomDownAppView = view.findViewById(R.id.my_down_app_view);

                if (myCustomDownAppView.currentStatus == 0) {
                    CheckAppInstalledUtil.startApp(mContext, package_name);
                } else if (myCustomDownAppView.currentStatus == 2) {
                    downloadApk(download_url, myCustomDownAppView, app_name, package_name, is_get);
                } else if (myCustomDownAppView.currentStatus == 3) {
                    String filePath = "/sdcard/" + app_name + ".apk";
                    // The path is built from the app name, so it is resolved first and installed
                    // only if it stays under /sdcard/; a name like "../x" resolves outside and the
                    // click is ignored.
                    if (isInsideFolder(new File("/sdcard/"), new File(filePath))) {
                        CheckAppInstalledUtil.installApp(mContext, filePath);
                    }
                } else if (myCustomDownAppView.currentStatus == 4) {
                    // 体验任务：开始计时，体验15秒后返回才可领取
                    jumpAppTime = 0;
                    jumpAppId = app_id;
                    // The first tick runs at once and counts 1, then one more per second, so
                    // jumpAppTime reaches 15 after about 14 seconds.
                    mHandler.sendEmptyMessage(0);

                    //启动应用
                    CheckAppInstalledUtil.startApp(mContext, package_name);
                }
            }
        });
    }

    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Canonical paths resolve ".." and links; the separator is appended so a sibling such
            // as /sdcard2/a.apk is not taken as inside /sdcard. An IOException counts as outside.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadApk(String url, MyCustomDownAppView view, String app_name, String package_name, Boolean isGet) {
        DownloadTask downloadTask = new DownloadTask(view, app_name, package_name, isGet);
        downloadTask.execute(url);
    }

    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText("下载领动力币");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // The arrow opens MainActivity with showPage "home" and then finishes, whereas
        // btn_back_home only finishes.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_home:
                finish();
                break;
        }
    }

    //处理体验15秒再领取任务
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Counting continues while the value is at most 15, so it stops at 16: from 0
                    // the values run 1 at once, then 2 through 16 a second apart, after which
                    // pending ticks are removed.
                    if (jumpAppTime <= EXPERIENCE_JUMP_TIME) {
                        jumpAppTime++;
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after a trial click set both fields. With 15 or more ticks the reward is
        // requested; otherwise a toast says 15 seconds are needed. Either way the tick stops and
        // both fields reset, so each trial is judged once.
        if (jumpAppTime != 0 && jumpAppId != 0) {
            if (jumpAppTime >= EXPERIENCE_JUMP_TIME) {
                mPresenter.getTimeStamp(jumpAppId);
            } else {
                ToastUtils.show("需体验15秒才可以领取。");
            }
            mHandler.removeCallbacksAndMessages(null);
            jumpAppTime = 0;
            jumpAppId = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void requestAppListSuccess(DownRewardBean.DataBean dataBean) {
        List<DownRewardBean.DataBean.AppListBean> app_list = dataBean.getApp_list();
        DownRewardBean.DataBean.ConfigInfoBean config_info = dataBean.getConfig_info();
        int general_power_coin = config_info.getGeneral_power_coin();
        int vip_power_coin = config_info.getVip_power_coin();

        common_member.setText("普通会员：+" + general_power_coin);
        vip_member.setText("VIP会员：+" + vip_power_coin);

        // Refilled in place instead of replaced, because the click listener reads entries from
        // this field by position.
        appList.clear();
        appList.addAll(app_list);
        downAppAapter.notifyDataSetChanged();
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int param) {
        int timeStamp = dataBean.getTimeStamp();
        // The signature is the MD5 of the user id, a fixed string, the server timestamp and the
        // login access token, joined in that order; param goes on unchanged.
        String raw_data = UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token();
        String md5 = MD5.getMD5(raw_data);
        mPresenter.getAppReward(timeStamp, md5, param);
    }

    @Override
    public void getAppRewardSuccess(AppRewardBean.DataBean dataBean) {
        AppRewardBean.DataBean.UserInfoBean user_info = dataBean.getUser_info();
        int power_coin = user_info.getPower_coin();

        // The dialog is set before its arguments; the bundle supplies the title, a message with
        // the returned power_coin value, and the button label.
        dialog.setDialog(new CommonDialog(this));
        Bundle bundle = new Bundle();
        bundle.putString("common_title","获得奖励");
        bundle.putString("common_content", "成功获得"+power_coin+"动力币，动力币可以幸运转盘和换商品。");
        bundle.putString("common_button","确定");
        dialog.setArguments(bundle);
        dialog.showDialog();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_down_reward;
    }
}
