/*
 * Common base for the app's activities. onCreate registers the activity with AppManager, sets the
 * subclass layout, binds views with ButterKnife, creates the presenter and attaches this activity
 * to it, runs the subclass init, then adjusts the window when a navigation bar is present.
 * onDestroy undoes the binding and the AppManager entry. Subclasses also get helpers that start
 * activities with extras or a request code, and a progress dialog that is built on first use.
 */
package com.ww.bubuzheng.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ww.bubuzheng.utils.AndroidWordAround;
import com.ww.bubuzheng.utils.AppManager;
import com.ww.bubuzheng.utils.SpUtils;

import java.io.Serializable;

/**
 * Position: BaseActivity类
 *
 * @param V 视图层的基类
 * @param T p层的基类
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * 获取子类布局文件id
     *
     * @return 子类布局id
     */
    protected abstract int getLayoutResourceId();

    /**
     * 创建子类对应的p层对象
     *
     * @return 子类对应的p层
     */
    protected abstract T createPresenter();

    /**
     * 将子类对应的p层对象通过createPresenter方法获取，赋值给mPresenter
     */
    public T mPresenter;

    /**
     * Set to this activity in onCreate. showDialog builds its dialog from it, so the dialog
     * helpers need onCreate to have run first.
     */
    public Context mContext;
    /**
     * Handle returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder bind;

    /**
     * 初始化数据
     */
    protected abstract void init(Bundle savedInstanceState);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将当前Activity添加到AppManager入栈
        AppManager.getAppManager().addActivity(this);

        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views in it.
        setContentView(getLayoutResourceId());
        bind = ButterKnife.bind(this);
        mContext = this;


        //通过createPresenter拿到相应的p层对象，再通过attachView绑定v层对象（这里activity本身就是v层对象）
        mPresenter = createPresenter();
        // A subclass may return null from createPresenter. Attaching and observer registration are
        // then skipped, and mPresenter stays null.
        if (mPresenter != null) {
            mPresenter.attachView(this);
            //让p层感知v层生命周期
            getLifecycle().addObserver(mPresenter);
        }

        // Runs after the views are bound and the presenter is attached, so the subclass init can
        // use both.
        init(savedInstanceState);


        //处理虚拟按键遮挡问题
        if (AndroidWordAround.checkDeviceHasNavigationBar(this)) {
            AndroidWordAround.assistActivity(findViewById(android.R.id.content));
            Window window = getWindow();

            // Translucent bars are turned off. The layout flags let content reach under the status
            // and navigation bars with stable insets, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
            // the window paint the bar colours itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //适配全面屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setNavigationBarColor exists only from API 21, which the enclosing version check
                // ensures.
                getWindow().setNavigationBarColor(Color.BLACK); // 虚拟按键的颜色
            }
        }
    }


    public void jumpToActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void jumpToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Returns the extras of the intent that started this activity, or null when that intent
     * carried none.
     */
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * Works like the Bundle variant, but the result comes back to onActivityResult under
     * requestCode.
     */
    public void jumpToActivity(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void jumpToActivityForResult(Class<?> clazz, int requestCode) {
        jumpToActivityForResult(clazz, null, requestCode);
    }


    /**
     * The payload travels under the extra key "data". The Bundle variants instead merge all of
     * their keys into the extras.
     */
    public void jumpToActivityForResult(Class<?> clazz, Serializable data, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (data != null)
            intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * commit schedules the replacement of whatever fragment sits in container id; it does not run
     * at once.
     */
    protected void replaceFragment(int id, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(id, fragment);
        transaction.commit();
    }

    /**
     * Throws if id has no view in the layout or if that view is not a TextView.
     */
    protected void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }


    /**
     * True when the "user_id" value stored through SpUtils differs from "".
     */
    protected boolean isLogin() {
        return !SpUtils.getString("user_id").equals("");
    }


    @Override
    public void onBackPressed() {
        // Calling overridePendingTransition(0, 0) after finish suppresses the exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        bind.unbind();
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    private MaterialDialog mMaterialDialog;

    /**
     * The first call builds an indeterminate dialog (progress(true, -1)) and later calls reuse it.
     * The isShowing check keeps a repeat call from showing it twice.
     */
    public void showDialog() {
        if (mMaterialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.progress(true, -1).content("加载中...");
            mMaterialDialog = builder.build();
        }
        if (!mMaterialDialog.isShowing())
            mMaterialDialog.show();
    }

    /**
     * Does nothing before the first showDialog, because the dialog is only built there.
     */
    public void hideDialog() {
        if (mMaterialDialog != null)
            mMaterialDialog.dismiss();
    }

    /**
     * False both before the dialog exists and while it is hidden.
     */
    public boolean isDialogShow() {
        if (mMaterialDialog != null && mMaterialDialog.isShowing())
            return true;
        return false;
    }


}
