/*
 * Shows an app update notice with a list of change descriptions and an update button, taking the
 * list and a tip type from the argument Bundle. The tip type decides whether a touch outside
 * dismisses the dialog.
 */
package com.ww.bubuzheng.ui.views.commondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.UpdateDetailAdapter;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

import java.util.ArrayList;

public class AppUpdateDialog extends BaseDialog implements View.OnClickListener {
    public AppUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        Bundle mBundle = getArguments();
        int tip_type = mBundle.getInt("tip_type");
        ArrayList<String> desc_list = mBundle.getStringArrayList("desc_list");

        // This runs after init's not-cancelable-outside default, so type 2 overrides it, while
        // type 1 or any other value keeps it off.
        if (tip_type == 1) {

            setCanceledOnTouchOutside(false);

        } else if (tip_type == 2) {

            setCanceledOnTouchOutside(true);
        }

        Button button = (Button) view.findViewById(R.id.btn_update);
        ListView lv_update_detail = (ListView) view.findViewById(R.id.lv_update_detail);

        lv_update_detail.setAdapter(new UpdateDetailAdapter(mContext, desc_list));

        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:

                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                }

                // Closes whether or not a listener is set, and the listener receives no extra
                // data.
                CloseDialog();

                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_update_app;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
