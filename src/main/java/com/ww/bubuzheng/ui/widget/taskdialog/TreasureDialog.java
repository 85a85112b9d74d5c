/*
 * Shows a centered treasure-chest result with the amount from the get_money argument and two
 * buttons. Withdraw reports to the inherited listener and closes the dialog; stay only closes it.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 开启宝箱
 */

public class TreasureDialog extends BaseDialog implements View.OnClickListener{
    public TreasureDialog(Context mContext) {
        super(mContext);
    }

    //set laytout content
    @Override
    protected int setContentView() {
        return R.layout.dialog_treasure;
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);

        //get arguments
        Bundle bundle= getArguments();
        // The double is printed with Java's default formatting, so 5 shows as 5.0元 and 0.1 as
        // 0.1元; a missing key reads as 0.0.
        double getMoney=bundle.getDouble("get_money");

        //find view
        TextView tvMoney=(TextView)rootView.findViewById(R.id.tv_money);
        Button btnWithdraw=(Button)rootView.findViewById(R.id.btn_withdraw);
        Button btnStay=(Button)rootView.findViewById(R.id.btn_stay);

        //set content
        tvMoney.setText(getMoney+"元");

        //set listener
        btnWithdraw.setOnClickListener(this);
        btnStay.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //withdraw
            case R.id.btn_withdraw:
                // Withdraw closes only when a listener is set; without one the tap leaves the
                // dialog open, while stay always closes it.
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
            //stay
            case R.id.btn_stay:
                // Stay never notifies the listener.
                CloseDialog();
                break;
            default:
                break;
        }
    }
}
