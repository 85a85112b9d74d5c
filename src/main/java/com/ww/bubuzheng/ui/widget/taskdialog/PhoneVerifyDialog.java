/*
 * Collects a phone number and a verification code. It checks both locally before handing them to
 * the listener. One button asks for a code and leaves the dialog open so the code can be typed in.
 * The other button submits the number and the code, then closes the dialog. Both flows do nothing
 * at all, not even a toast, when no listener is set.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.Utils;

public class PhoneVerifyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The inputs are kept as fields because onClick reads their text at tap time.
     */
    private EditText et_phone_num;
    private EditText et_phone_verify;

    public PhoneVerifyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView tv_phone_close = (TextView) view.findViewById(R.id.tv_phone_close);
        et_phone_num = (EditText) view.findViewById(R.id.et_phone_num);
        et_phone_verify = (EditText) view.findViewById(R.id.et_phone_verify);
        TextView tv_phone_acqurie_verify = (TextView) view.findViewById(R.id.tv_phone_acqurie_verify);
        Button btn_phone_verify = (Button) view.findViewById(R.id.btn_phone_verify);
        tv_phone_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_phone_close.setOnClickListener(this);
        tv_phone_acqurie_verify.setOnClickListener(this);
        btn_phone_verify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_close:
                CloseDialog();
                break;
            // The checks run in order, empty and then format by Utils.isPhone, and the first one
            // that fails shows a toast and stops. Only a valid number reaches the listener, under
            // "phone_num".
            case R.id.tv_phone_acqurie_verify://获取验证码
                if (listener != null) {
                    String phone_num = et_phone_num.getText().toString();
                    if (phone_num.isEmpty())
                        ToastUtils.show("请输入手机号");
                    else if (!Utils.isPhone(phone_num))
                        ToastUtils.show("请输入正确的手机号");
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone_num", phone_num);
                        listener.OnItemClick(v.getId(), v, bundle);
                    }
                }
                break;
            // The checks here are an empty number, then an invalid number, then an empty code.
            // Only when all three pass are "phone_num" and "phone_verify" sent and the dialog
            // closed. On a failure the dialog stays open so the user can correct the input.
            case R.id.btn_phone_verify://提交验证
                if (listener != null) {
                    String phone_num = et_phone_num.getText().toString();
                    String phone_verify = et_phone_verify.getText().toString();
                    if (phone_num.isEmpty())
                        ToastUtils.show("请输入手机号");
                    else if (!Utils.isPhone(phone_num))
                        ToastUtils.show("请输入正确的手机号");
                    else if (phone_verify.isEmpty()) {
                        ToastUtils.show("请输入验证码");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone_num", phone_num);
                        bundle.putString("phone_verify", phone_verify);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_phone_verify;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
