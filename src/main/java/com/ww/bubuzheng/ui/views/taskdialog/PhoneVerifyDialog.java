/*
 * Collects a phone number and a verification code in two steps. The acquire link checks the number
 * and passes it to the listener while leaving the dialog open for typing the code. The verify
 * button checks both fields, sends them together and then closes. Any failed check shows a toast
 * and returns without notifying anyone, and the close link dismisses the dialog without a
 * callback.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.Utils;

public class PhoneVerifyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept as fields because onClick reads their text after onCreateView returns.
     */
    private EditText et_phone_num;
    private EditText et_phone_verify;

    public PhoneVerifyDialog(Context context) {
        super(context);
    }


    @Override
    protected int setContentView() {
        return R.layout.dialog_phone_verify;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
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
            case R.id.tv_phone_acqurie_verify:
                // All checks sit inside the listener test, so with no listener the tap does
                // nothing, not even a toast.
                if (listener != null) {
                    String phone_num = et_phone_num.getText().toString();
                    // The empty check runs first so that an empty field gets its own prompt rather
                    // than the invalid-number message.
                    if (phone_num.isEmpty()) {
                        ToastUtils.show("请输入手机号");
                        return;
                    }
                    // Utils.isPhone decides whether the format is valid, and only a number that
                    // passes reaches the listener. The dialog is not closed here, so the user can
                    // still enter the code.
                    if (Utils.isPhone(phone_num)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone_num", phone_num);
                        listener.OnItemClick(v.getId(), v, bundle);
                    } else {
                        ToastUtils.show("请输入正确的手机号");
                    }
                }
                break;
            case R.id.btn_phone_verify:
                if (listener != null) {
                    // The number is read and checked again here because it may have been edited
                    // after a code was requested.
                    String phone_num = et_phone_num.getText().toString();
                    String phone_verify = et_phone_verify.getText().toString();
                    if (phone_num.isEmpty()) {
                        ToastUtils.show("请输入手机号");
                        return;
                    }
                    if (!Utils.isPhone(phone_num)) {
                        ToastUtils.show("请输入正确的手机号");
                        return;
                    }
                    // Checks run in the order number empty, number format, code empty, and only
                    // the first failure is toasted. The code itself is checked for nothing beyond
                    // being non-empty.
                    if (phone_verify.isEmpty()) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("phone_num", phone_num);
                    bundle.putString("phone_verify", phone_verify);
                    listener.OnItemClick(v.getId(), v, bundle);
                    // Closing comes after the callback, so the listener receives both values
                    // before the dialog is dismissed.
                    CloseDialog();
                }
                break;
        }
    }
}
