/*
 * Sends a sign-in request through SignInModel and, if a view is still attached, passes the result
 * to toSignSuccess. A failure produces no view call.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.SignInBean;
import com.ww.bubuzheng.model.SignInModel;
import com.ww.bubuzheng.ui.activity.SignInView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class SignInPresenter extends BasePresenter<SignInView> {

    /**
     * Created in the constructor; toSign reuses it for each sign-in.
     */
    private SignInModel signInModel;

    public SignInPresenter(Context mContext) {
        super(mContext);
        signInModel = new SignInModel();
    }

    /**
     * 签到
     */
    public void toSign() {
        signInModel.toSign(mContext, new IBaseModel<SignInBean.DataBean>() {
            @Override
            public void success(SignInBean.DataBean data) {
                if (getView() != null) {
                    getView().toSignSuccess(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }

}
