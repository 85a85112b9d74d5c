/*
 * Settings screen that shows either exit and clear-data rows or a login row, depending on whether
 * a login record exists and the user counts as logged in. Login uses the saved user_id through the
 * presenter when there is one, and otherwise sends a WeChat authorization request. Results come
 * back through the EventBus subscriber userEventBus or through the SystemSettingView callbacks;
 * the success callback stores the credentials and re-runs initData so the rows match the new
 * state. The EventBus registration made in onCreate is released in onDestroy. Exit, either from
 * the confirm dialog or from the clear-data row, wipes saved preferences, removes the push alias
 * and closes the app.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatLoginEvent;
import com.ww.bubuzheng.presenter.SystemSettingPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.MultipleDialog;
import com.ww.bubuzheng.utils.AppManager;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemSettingActivity extends BaseActivity<SystemSettingView, SystemSettingPresenter> implements OnItemClickListener, SystemSettingView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.ll_exit)
    LinearLayout ll_exit;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_destroy)
    LinearLayout ll_destroy;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    /**
     * Created in initData and reused by every exit click, which installs a fresh MultipleDialog on
     * it each time.
     */
    private CreateDialog createDialog;

    /**
     * Subscribes this activity on the default EventBus so that userEventBus receives
     * WeChatLoginEvent. The matching unregister is in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //注册事件
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected SystemSettingPresenter createPresenter() {
        return new SystemSettingPresenter(this);
    }

    /**
     * initData runs before initListener, so createDialog already exists by the time any click
     * handler can use it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        initListener();
    }

    /**
     * Exit and clear-data rows are shown only when a login record exists and isLogin is true; any
     * other combination shows just the login row. onWXLoginSuccess calls this again after a login,
     * which also replaces createDialog.
     */
    private void initData() {
        createDialog = new CreateDialog(this);
        //判断是否登录
        if (UserInfoUtils.getLoginData() != null && UserInfoUtils.isLogin()) {
            ll_exit.setVisibility(View.VISIBLE);
            ll_destroy.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);

        } else {
            ll_exit.setVisibility(View.GONE);
            ll_destroy.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is the item listener, so the dialog's buttons are handled in
                // OnItemClick.
                createDialog.setDialog(new MultipleDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("title", "退出APP,会错过每天的红包");
                bundle.putString("leftButton", "取消");
                bundle.putString("rightButton", "确定");
                createDialog.setArguments(bundle);
                createDialog.setOnItemClickListener(SystemSettingActivity.this);
                createDialog.showDialog();
            }
        });

        /**
         * 不注销, 只清理缓存
         */
        ll_destroy.setOnClickListener(v->{
            // No server call is made here. All saved preferences are cleared, including the
            // user_id, secret_key and login_access_token written on login, then the push alias is
            // removed and every activity is closed.
            SpUtils.clear();
            MobPush.deleteAlias();
            AppManager.getAppManager().AppExit();
        });

        /**
         * 应用权限
         */
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9 up, this opens the system app-details screen for this package. The
                // else branch covers API 8 and below by naming a settings component directly. The
                // new-task flag is set because the activity is started through mContext.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                }
                mContext.startActivity(intent);
            }
        });

        /**
         * 判断是否微信登录
         */
        ll_login.setOnClickListener(view -> {
            //判断是否有user_id
            if(UserInfoUtils.hasUserId()) {
                // With a saved user_id, the presenter logs in directly with an empty openId and
                // the stored id, and no WeChat round trip or progress dialog happens. Otherwise a
                // WeChat authorization is started.
                mPresenter.onLogin("", SpUtils.getString("user_id"), null);
            }else {
                WXLogin();
            }
        });
    }

    /**
     * 微信登录
     */
    public void WXLogin() {
        // Requires AppConfig.api to be set and WeChat to be installed; otherwise only a toast
        // appears and no dialog is shown. The dialog opened here is hidden again by userEventBus
        // or by the presenter callbacks.
        if (AppConfig.api != null && AppConfig.api.isWXAppInstalled()) {
            showDialog();
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for user-info authorization. The state string is
            // returned unchanged in WeChat's auth response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            AppConfig.api.sendReq(req);
        }else {
            ToastUtils.show("您还未安装微信客户端");
        }
    }

    /**
     * eventBus  接收从微信登录页面登录完成返回值
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(WeChatLoginEvent event) {
        // Delivered on the main thread. Both outcomes hide the progress dialog, but only success
        // switches the rows to the logged-in layout. It sets the rows directly rather than calling
        // initData.
        if (event.isAuthorizedStatus()) {
            hideDialog();
            ToastUtils.show("登录成功！");
            ll_exit.setVisibility(View.VISIBLE);
            ll_destroy.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
        } else {
            hideDialog();
        }
    }

    /**
     * Public entry for starting a presenter login with an openId and user_id. Like the login-row
     * handler, it passes null as the third argument.
     */
    public void onLogin(String openId, String user_id) {
        mPresenter.onLogin(openId, user_id, null);
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText(R.string.system_setting);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // The toolbar navigation icon closes the screen the same way btn_back does.
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // login events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnItemClick(int position, View view, Bundle args) {
        // Only the dialog's right button (id tv_right) acts; a tap on anything else just leaves
        // the dialog's own behaviour. It runs the same three steps as the clear-data row, except
        // that the alias is removed after AppExit is called.
        if (view.getId() == R.id.tv_right) {
            SpUtils.clear();
            AppManager.getAppManager().AppExit();
            MobPush.deleteAlias();
        }
    }

    /**
     * 微信授权登录成功
     */
    @Override
    public void onWXLoginSuccess(LoginBean.DataBean dataBean, Intent intent) {
        // The dialog may not be showing, because a login through a saved user_id never opens it.
        // Hence the check before hiding.
        if (isDialogShow()) {
            hideDialog();
        }
        ToastUtils.show("登录成功！");
        //提交隐私政策授权结果
        MobSDK.submitPolicyGrantResult(true, null);
        String user_id = dataBean.getUser_id();
        String secret_key = dataBean.getSecret_key();
        String login_access_token = dataBean.getLogin_access_token();
        // These keys are what SpUtils.clear wipes on exit. user_id is the value the login row
        // later reads back with SpUtils.getString("user_id").
        SpUtils.saveString("user_id", user_id);
        SpUtils.saveString("secret_key", secret_key);
        SpUtils.saveString("login_access_token", login_access_token);
        /**
         * 保存登录信息的 LoginBean对象
         */
        UserInfoUtils.setLoginData(dataBean);
        /**
         * 设置别名
         */
        MobPush.setAlias(dataBean.getJp_alias());
        /**
         * 设置角标
         */
        MobPush.setShowBadge(true);
        //初始化本界面信息
        this.initData();
    }

    /**
     * 微信授权登录失败
     */
    @Override
    public void onWXLoginFailed() {
        // A failure only dismisses the progress dialog; the rows stay unchanged and no message is
        // shown.
        if (isDialogShow()) {
            hideDialog();
        }
    }
}
