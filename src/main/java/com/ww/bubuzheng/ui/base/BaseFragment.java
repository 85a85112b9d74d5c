package com.ww.bubuzheng.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ww.bubuzheng.ui.widget.LoaderPager;

/**
 * Base fragment whose root view is a LoaderPager that wraps the subclass layout.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public Context mContext;
    private Unbinder unbinder;
    protected T mPresenter;

    public LoaderPager contentView;

    //使用LoadPager请求网络
    protected abstract Object requestData();

    //创建相应的P层对象
    protected abstract T createPresenter();

    //返回子类的布局id
    protected abstract int getLayoutId();

    //初始化
    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The LoaderPager is kept across view recreation, so a fragment returning from the back
        // stack reuses the same root view.
        if (contentView == null) {
            contentView = new LoaderPager(container, inflater) {
                @Override
                protected int createSuccessView() {
                    return getLayoutId();
                }

                @Override
                protected Object getNetData() {
                    return requestData();
                }
            };
        }
        // Views are bound against the LoaderPager, so the ids must exist in the layout returned by
        // getLayoutId().
        unbinder = ButterKnife.bind(this, contentView);
        mPresenter = createPresenter();
        // A null presenter is allowed, and ClockInFragment returns one.
        if (mPresenter != null) {
            //绑定视图v层，成为P层连接v层和M层的桥梁
            mPresenter.attachView(this);
            //让p层感知生命周期
            getLifecycle().addObserver(mPresenter);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs only after the view exists, so bound views are usable there.
        init();
    }

    @Override
    public void onDestroyView() {
        // An EMPTY unbinder has nothing to release. The presenter lets the view go with it, so an
        // answer arriving after a tab switch is dropped instead of reaching unbound views.
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    private MaterialDialog mMaterialDialog;

    public void showDialog() {
        if (mMaterialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.progress(true, -1).content("加载中...");
            mMaterialDialog = builder.build();
        }
        if (!mMaterialDialog.isShowing())
            mMaterialDialog.show();
    }

    public void hideDialog() {
        if (mMaterialDialog != null)
            mMaterialDialog.dismiss();
    }

}
