/*
 * Creates a group, named in the text field, at the device's last known location. A tap on the
 * create button on API 23 or later first asks for fine location permission and then rechecks the
 * grant. It picks an enabled provider, network before GPS, and passes the name field and the
 * coordinates to the presenter. The presenter answers through createGroupSuccess, which opens the
 * new group's page and closes this one, or through createGroupFailed. The dialogType field is
 * shared between the two dialog-showing paths and OnItemClick, so that the dialog's single button
 * does what the dialog on screen calls for.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CreateGroupBean;
import com.ww.bubuzheng.presenter.CreateGroupPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CommonDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CreateGroupActivity extends BaseActivity<CreateGroupView, CreateGroupPresenter> implements CreateGroupView, View.OnClickListener, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.btn_create_group)
    Button btn_create_group;
    @BindView(R.id.et_group_name)
    EditText et_group_name;
    /**
     * One helper shows both the permission dialog and the failure dialog; each use gives it a new
     * CommonDialog.
     */
    private CreateDialog dialog;
    private RxPermissions rxPermissions;
    private LocationManager locationManager;
    // Dialog类型：1.去授权  2.创建失败提示
    private int dialogType;

    @Override
    protected CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();

        initData();

        // The click listener is attached after initData because onClick uses rxPermissions and
        // locationManager.
        btn_create_group.setOnClickListener(this);
    }

    private void initData() {
        dialog = new CreateDialog(this);
        rxPermissions = new RxPermissions(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A dialogType of 0 means no dialog is waiting for its button; it is also reset to 0 after
        // each handled tap.
        dialogType = 0;
    }

    private void initToolbar() {
        // 隐藏掉主标题
        toolBar.setTitle("");
        // 设置标题
        tvTitle.setText("创建红包群");
        // 设置toolbar，将toolbar设置为ActionBar
        setSupportActionBar(toolBar);

        // 设置导航图标
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // 设置toolbar的点击事件
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_group:
                // Runtime permission requests exist only from API 23. Older versions skip the
                // request and read the location directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    rxPermissions
                            .request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new Consumer<Boolean>() {
                                // The granted flag passed in is not used; the grant is checked
                                // again through checkSelfPermission.
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // 判断是否授权成功
                                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        String provider = judgeProvider(locationManager);
                                        if (provider != null) {
                                            // When no provider is enabled, or the provider has no
                                            // last known fix, no request is sent. Only the
                                            // missing-provider case shows a toast.
                                            Location location = locationManager.getLastKnownLocation(provider);
                                            if (location != null) {
                                                // 按当前位置请求创建群
                                                double latitude = location.getLatitude();
                                                double longitude = location.getLongitude();
                                                // The EditText itself is handed over, so the
                                                // presenter reads the group name when it runs.
                                                mPresenter.createGroup(et_group_name, latitude, longitude);
                                            }
                                        }

                                    } else {
                                        // A refusal opens the dialog whose button leads to the
                                        // app's system settings page.
                                        showPermissionFailDialog();
                                    }
                                }
                            });
                } else {
                    // 无需动态申请授权
                    String provider = judgeProvider(locationManager);
                    if (provider != null) {
                        Location location = locationManager.getLastKnownLocation(provider);
                        if (location != null) {
                            // 按当前位置请求创建群
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            mPresenter.createGroup(et_group_name, latitude, longitude);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 显示定位权限未打开对话框
     */
    private void showPermissionFailDialog() {
        dialog.setDialog(new CommonDialog(this));
        Bundle bundle = new Bundle();
        bundle.putString("common_title", "创建失败");
        bundle.putString("common_content", "创建群需要授权您的位置信息，您的群会显示在全国范围，让附近的人主动找到你");
        bundle.putString("common_button", "点击授权");
        // 显示去授权dialog
        dialogType = 1;
        // dialogType is set before showing, so the button tap is handled as the permission case.
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * 获取可用的定位服务，均未开启时提示并返回null
     *
     * @param locationManager 定位管理器
     */
    private String judgeProvider(LocationManager locationManager) {
        // getProviders(true) lists only enabled providers. With both network and GPS on, network
        // is returned.
        List<String> prodiverList = locationManager.getProviders(true);
        if (prodiverList.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (prodiverList.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else {
            // With neither provider enabled, the user gets a toast and the method falls through to
            // return null.
            Toast.makeText(this, "请打开网络或手机GPS", Toast.LENGTH_SHORT).show();
        }
        return null;
    }


    @Override
    public void createGroupSuccess(CreateGroupBean.DataBean data) {
        int create_group_id = data.getCreate_group_id();

        Bundle bundle = new Bundle();
        // The group page is opened with type 1 and the new group id passed as a string.
        bundle.putInt("type", 1);
        bundle.putString("group_id", String.valueOf(create_group_id));
        jumpToActivity(GetRedPackageGroupActivity.class, bundle);

        // Closing this form means back navigation from the group page skips it.
        finish();
    }

    @Override
    public void createGroupFailed(int code, String message) {
        // Error 279 gets a dialog whose button closes this screen; every other code only shows the
        // server's message as a toast.
        if (code == 279) {
            // 显示之前的群未满500人对话框
            dialog.setDialog(new CommonDialog(this));
            Bundle bundle = new Bundle();
            bundle.putString("common_title", "创建失败");
            bundle.putString("common_content", "之前创建的红包群未满500人，只有满了500人才能创建新的红包群");
            bundle.putString("common_button", "知道了");
            dialog.setArguments(bundle);
            dialogType = 2;
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void OnItemClick(int viewType, View view, Bundle data) {
        // Only a tap on the dialog's tv_btn does anything; dialogType decides whether it opens
        // settings or closes the page.
        if (view.getId() == R.id.tv_btn) {
            if (dialogType == 1) {
                // 1.去授权
                dialogType = 0;
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On API 9 and later the app's own settings page is opened through the application
                // details action and a package URI.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                }
                // FLAG_ACTIVITY_NEW_TASK, added above, lets the settings screen start as its own
                // task.
                mContext.startActivity(intent);
            } else if (dialogType == 2) {
                // 2.创建失败提示，关闭页面
                dialogType = 0;
                // Closing the page after the failure notice returns the user to the previous
                // screen.
                finish();
            }
        }
    }
}
