/*
 * Shows an app update prompt whose description lines come from the "desc_list" argument and fill a
 * list through UpdateDetailAdapter, while "tip_type" decides whether tapping outside dismisses it.
 * Pressing the update button reports the click to the inherited listener, if one is set, and then
 * closes the dialog.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.UpdateDetailAdapter;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

import java.util.ArrayList;

/**
 * App版本更新提示dialog
 */
public class AppUpdateDialog extends BaseDialog implements View.OnClickListener {

    public AppUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when "tip_type" is absent. Any value other than 1 or 2 leaves
        // outside-touch cancellation as the base dialog configured it.
        int tip_type = bundle.getInt("tip_type");
        // This is null when the argument is missing, and it is handed to the adapter unchanged.
        ArrayList<String> desc_list = bundle.getStringArrayList("desc_list");

        if (tip_type == 1) {
            //点击屏幕外不取消Dialog
            setCanceledOnTouchOutside(false);
        } else if (tip_type == 2) {
            setCanceledOnTouchOutside(true);
        }

        Button btn_update = v.findViewById(R.id.btn_update);
        ListView lv_update_detail = v.findViewById(R.id.lv_update_detail);

        UpdateDetailAdapter updateDetailAdapter = new UpdateDetailAdapter(mContext, desc_list);
        lv_update_detail.setAdapter(updateDetailAdapter);

        btn_update.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_update_app;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update) {
            if (listener != null) {
                listener.OnItemClick(v.getId(), v, null);
            }
            // The dialog closes whether or not a listener is attached.
            CloseDialog();
        }
    }
}
