/*
 * Shows a centered dialog saying how many power coins the user lacks and how many total steps the
 * exchange needs, with one button to earn coins and one to buy outright. onCreateView reads three
 * values from the inherited arguments Bundle, fills the texts, and wires both buttons to onClick.
 * onClick forwards the tapped view's id to the inherited listener.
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
 *power coin not enough dialog.
 */

public class PowerCoinInSufficientDialog extends BaseDialog implements View.OnClickListener{
    public PowerCoinInSufficientDialog(Context mContext) {
        super(mContext);
    }

    //set laytout content
    @Override
    protected int setContentView() {
        return R.layout.dialog_power_coin_insufficient;
    }

    @Override
    protected void onCreateView(View rootView) {

        setGravity(POSTOPTION.CENTER);//set dialog position center.

        //find view
        TextView tvLackPowerCoin=(TextView)rootView.findViewById(R.id.tv_insufficient_lack_powercoin);
        TextView tvLackStep=(TextView)rootView.findViewById(R.id.tv_insufficient_lack_step);
        Button btnEarnPc=(Button)rootView.findViewById(R.id.btn_sufficient_earn_pc);
        Button btnBuy=(Button)rootView.findViewById(R.id.btn_sufficient_buy);

        //get arguments
        Bundle bundle=getArguments();
        // A missing key reads as 0, so the text would show 0 lacking coins rather than failing.
        int lackPowerCoin=bundle.getInt("lack_power_coin");
        int exchangeStep=bundle.getInt("exchange_step");
        // This value is read as a String and pasted as is into the buy label; a missing key gives
        // null, which string concatenation prints as null.
        String lessExchangePrice=bundle.getString("less_exchange_price");

        //set content
        tvLackPowerCoin.setText(Html.fromHtml("还差" + "<font color='#FB6300'>" +lackPowerCoin+"</font>"+"动力币"));
        // Only the number sits inside the font tag, so Html.fromHtml colours just the number with
        // #FB6300 and leaves the surrounding text in the layout's colour.
        tvLackStep.setText(Html.fromHtml("需要"+"<font color='#FB6300'>"+exchangeStep+"</font>"+"总步数兑换"));
        btnBuy.setText("+"+lessExchangePrice+"元直接购买");

        //set listener
        btnEarnPc.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    //view click listener
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //earn power coin
            case R.id.btn_sufficient_earn_pc:
                // Both buttons report with a null Bundle and close only when a listener is set;
                // without one the tap does nothing and the dialog stays open.
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
            //buy
            case R.id.btn_sufficient_buy:
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
            default:
                break;
        }
    }
}
