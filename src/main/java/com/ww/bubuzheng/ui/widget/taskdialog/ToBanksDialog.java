/*
 * Shows a centered dialog with the number of keys the user holds, taken from the key_num argument.
 * Its one button reports its tap to the inherited listener and then closes the dialog.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 去银行
 */

public class ToBanksDialog extends BaseDialog implements View.OnClickListener{
    public ToBanksDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_to_banks;
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);

        //get argument
        Bundle bundle = getArguments();
        // A missing key_num reads as 0.
        int key_num = bundle.getInt("key_num");

        //find view
        Button btnToBanks = (Button)rootView.findViewById(R.id.btn_to_banks);
        // The key count is wrapped in big and font tags, so Html.fromHtml shows only the number
        // enlarged and in #FB0000.
        TextView tvKeysNum = (TextView)rootView.findViewById(R.id.tv_keys_num);

        //set keys num
        tvKeysNum.setText(Html.fromHtml("你有"+"<big><font color='#FB0000'>"+key_num+"</font></big>"+"把钥匙"));

        //set listener
        btnToBanks.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_to_banks:
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                }
                // The dialog closes whether or not a listener is set.
                CloseDialog();
                break;
            default:
                break;

        }
    }
}
