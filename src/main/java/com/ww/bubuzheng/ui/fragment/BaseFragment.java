/*
 * Base for presenter-driven fragments whose root view is a LoaderPager. The pager takes its
 * success layout from getLayoutId and its data from requestData. onCreateView builds the pager,
 * binds views with ButterKnife, and then creates and attaches a presenter; init runs afterwards in
 * onViewCreated. It also provides the same lazily built loading dialog as the activity base.
 */
package com.ww.bubuzheng.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ww.bubuzheng.presenter.BasePresenter;
import com.ww.bubuzheng.ui.views.LoaderPager;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    protected T mPresenter;
    private Unbinder unbinder;
    private MaterialDialog mMaterialDialog;
    public  Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // contentView is kept after onDestroyView, so later calls return the same pager without
        // rebuilding its layout and data hooks.
        if (contentView == null) {
            contentView = new LoaderPager(container, inflater
            ) {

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

        // Binding runs on every call, including when the pager is reused, so the fields point at
        // the current view tree.
        unbinder = ButterKnife.bind(this, contentView);


        // Unlike the pager, a new presenter is created and attached on every onCreateView call.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
            mPresenter.onCreate();
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();


    protected abstract Object requestData();

    protected abstract T createPresenter();


    public LoaderPager contentView;

    @Override
    public void onDestroyView() {
        // Unbinder.EMPTY is the no-op unbinder ButterKnife returns for targets that have no
        // bindings, so unbinding it is skipped.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        super.onDestroyView();

    }

    public void showDialog() {
        // The dialog is built from mContext, so this needs onCreateView to have run first.
        if (mMaterialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.progress(true, -1)
                    .content("加载中...");
            mMaterialDialog = builder.build();
        }
        if (!mMaterialDialog.isShowing()) {
            mMaterialDialog.show();
        }

    }

    public void hideDialog() {
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
        }
    }


}
