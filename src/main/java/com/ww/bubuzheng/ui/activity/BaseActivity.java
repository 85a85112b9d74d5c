/*
 * Base for screens driven by a presenter. onCreate registers the activity with AppManager,
 * inflates the subclass layout, binds views with ButterKnife, creates and attaches the presenter,
 * and then hands off to init. Later lifecycle callbacks are passed on to the presenter when one
 * exists, and onDestroy releases everything in roughly the reverse order. It also offers
 * navigation helpers, fragment replacement, a shared loading dialog and a login check based on the
 * stored user id.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ww.bubuzheng.presenter.BasePresenter;
import com.ww.bubuzheng.utils.AndroidWordAround;
import com.ww.bubuzheng.utils.AppManager;
import com.ww.bubuzheng.utils.SpUtils;

import java.io.Serializable;

/**
 * V is the view contract the presenter talks to; a subclass must implement V itself, because this
 * is cast to V without a check when the presenter is attached.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {
    protected T mPresenter;
    public Context mContext;
    private MaterialDialog mMaterialDialog;
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutResourceId());
        // Binding has to follow setContentView, because ButterKnife looks up the views in the
        // inflated layout.
        bind = ButterKnife.bind(this);
        mContext = this;
        // mContext is set before the presenter and init run, so both of them, and showDialog, can
        // use it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
            mPresenter.onCreate();
        }
        // init runs with the presenter already attached, so a subclass may start requests from it.
        init(savedInstanceState);

        //有导航栏时调整内容视图
        if (AndroidWordAround.checkDeviceHasNavigationBar(this))
            AndroidWordAround.assistActivity(findViewById(android.R.id.content));
    }

    /**
     * May return null; every presenter call in this class checks for that case first.
     */
    protected abstract T createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract int getLayoutResourceId();

    public void jumpToActivity(Class<?> class1) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void jumpToActivity(Class<?> class1, Bundle bundle) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * Returns null when the activity was started without extras, for example by the jumpToActivity
     * overload that takes no Bundle.
     */
    public Bundle getBundle() {
        return getIntent().getExtras();
    }


    public void jumpToActivity(Class<?> class1, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivityForResult(intent, requestCode);
    }


    /**
     * Delegates with no payload, so the started activity receives no "data" extra.
     */
    public void jumpToActivityForResult(Class<?> class1, int requestCode) {
        jumpToActivityForResult(class1, null, requestCode);
    }

    /**
     * The payload is stored under the key "data", so the started activity must read that key.
     */
    public void jumpToActivityForResult(Class<?> class1, Serializable serializable, int requestCode) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (serializable != null) {
            intent.putExtra("data", serializable);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 替换Fragment
     *
     * @param resId    resource id
     * @param fragment fragment
     */
    protected void replaceFragment(int resId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(resId, fragment);
        // commit is asynchronous, so the new fragment is not yet attached when this method
        // returns.
        fragmentTransaction.commit();
    }

    protected void setText(int resId, String text) {
        TextView textView = findViewById(resId);
        textView.setText(text);
    }
    /**
     * 判断是否登录
     *
     */
    protected boolean isLogin(){
        // The user counts as logged in only when a non-empty user_id has been stored; an empty
        // value means logged out.
        if (SpUtils.getString("user_id").equals("")){
            return false;
        }else {
            return true;
        }
    }
    @Override
    public void onBackPressed() {
        // Calling overridePendingTransition(0, 0) after finish turns off the exit animation.
        finish();
        overridePendingTransition(0, 0);
    }


    public void showDialog() {
        // The dialog is built on first use and then reused; progress(true, -1) makes it an
        // indeterminate spinner.
        if (mMaterialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.progress(true, -1)
                    .content("加载中...");
            mMaterialDialog = builder.build();
        }
        // Checking isShowing first means repeated calls do not show the dialog a second time.
        if (!mMaterialDialog.isShowing()) {
            mMaterialDialog.show();
        }

    }

    public void hideDialog() {
        // Does nothing if showDialog has never been called.
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
        }
    }

    public boolean isDialogShow() {
        return mMaterialDialog != null && mMaterialDialog.isShowing();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }

    }

    @Override
    protected void onDestroy() {
        // Teardown reverses onCreate: the presenter is detached and destroyed, the views are
        // unbound, and the activity is removed from AppManager before super.onDestroy.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.onDestroy();
        }
        bind.unbind();
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();

    }


}
