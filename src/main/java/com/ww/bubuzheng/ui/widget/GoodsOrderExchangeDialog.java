/*
 * Shows a centered confirmation after a goods exchange. The title, message and button label are
 * chosen from the "goods_type" argument and, for type 2, from the number of power-coin exchanges
 * made that day. The main button passes its id to the base dialog's listener and then closes,
 * while the underlined close text only closes.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class GoodsOrderExchangeDialog extends BaseDialog implements View.OnClickListener{

    public GoodsOrderExchangeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(POSTOPTION.CENTER);

        TextView tv_dialog_title = v.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = v.findViewById(R.id.tv_dialog_content);
        TextView tv_btn = v.findViewById(R.id.tv_btn);
        TextView tv_close = v.findViewById(R.id.tv_close);


        Bundle bundle = getArguments();
        // Only goodsType 1 and 2 set any text; any other value leaves the texts from the layout in
        // place.
        int goodsType = bundle.getInt("goods_type");
        String saveMoney = bundle.getString("save_money");

        if (goodsType == 1){
            tv_dialog_title.setText("恭喜节省" + saveMoney +"元");
            tv_dialog_content.setText("省钱兑换，帮人代购，赚￥1元返现");
            tv_btn.setText("点击赚返现");

        }else if (goodsType == 2){
            // 按当天电力币兑换次数显示不同提示
            int exchangePowerCoinDayNum = bundle.getInt("exchange_power_coin_day_num");
            tv_dialog_title.setText("恭喜节省" + saveMoney +"元");
            // A day count of 1 prompts for one more purchase and a count of 2 announces the earned
            // 1元; any other count keeps the title but leaves the content and button text from the
            // layout.
            if (exchangePowerCoinDayNum == 1){
                tv_dialog_content.setText("购买成功，今天再购买1个商品，领￥1元返现");
                tv_btn.setText("点击赚返现");
            }else if (exchangePowerCoinDayNum == 2){
                tv_dialog_content.setText("恭喜完成2次购买，成功获得1元");
                tv_btn.setText("点击领返现");
            }
        }

        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_btn.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.tv_btn:
                // Without a listener the button does nothing and the dialog stays open.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }
    }
}
