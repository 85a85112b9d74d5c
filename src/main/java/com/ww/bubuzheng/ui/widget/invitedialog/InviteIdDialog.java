/*
 * Shows a centered dialog where the user types an inviter ID. The underlined close text only
 * dismisses it. The confirm button forwards non-empty input to the listener under the key
 * invite_id and then closes.
 */
package com.ww.bubuzheng.ui.widget.invitedialog;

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

/**
 * 输入邀请人
 */
public class InviteIdDialog extends BaseDialog implements View.OnClickListener {

    private EditText et_invite_id;

    public InviteIdDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_invite_id;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View contentView) {
        setGravity(POSTOPTION.CENTER);
        TextView tv_invite_close = (TextView) contentView.findViewById(R.id.tv_invite_close);
        // Kept as a field because onClick reads its text later, after onCreateView has run.
        et_invite_id = (EditText) contentView.findViewById(R.id.et_invite_id);
        Button btn_invite_confirm = (Button) contentView.findViewById(R.id.btn_invite_confirm);
        tv_invite_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_invite_close.setOnClickListener(this);
        btn_invite_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_close:
                CloseDialog();
                break;
            case R.id.btn_invite_confirm:
                // With no listener, confirm does nothing at all: no toast, no callback, and the
                // dialog stays open.
                if (listener != null) {
                    String phone = et_invite_id.getText().toString();
                    // Only an exactly empty string is rejected; input of spaces alone passes and
                    // is sent as typed.
                    if (phone.isEmpty()) {
                        ToastUtils.show("请输入邀请人ID");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("invite_id", phone);
                        // The callback id is btn_invite_confirm, and the dialog closes only after
                        // the listener returns.
                        listener.OnItemClick(view.getId(), view, bundle);
                        CloseDialog();
                    }
                }
                break;
        }
    }
}
