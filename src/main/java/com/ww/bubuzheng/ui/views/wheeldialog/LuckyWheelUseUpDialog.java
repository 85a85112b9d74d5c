/*
 * Tells the user the day's wheel draws are used up and offers two actions, back-home and clock-in.
 * The text hard-codes the count 12 in orange through Html.fromHtml. Both buttons report their own
 * view id to the listener and then close, so the caller picks the action by id. With no listener
 * set, a click does nothing and the dialog stays open.
 */
package com.ww.bubuzheng.ui.views.wheeldialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class LuckyWheelUseUpDialog extends BaseDialog implements View.OnClickListener{
    public LuckyWheelUseUpDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);
        TextView tvContent =(TextView)rootView.findViewById(R.id.tv_lucky_wheel_content);
        Button btnBackHome = (Button) rootView.findViewById(R.id.btn_lucky_wheel_back_home);
        Button btnClockIn = (Button) rootView.findViewById(R.id.btn_lucky_wheel_clock_in);
        // The 12 is fixed text and is not read from arguments.
        tvContent.setText(Html.fromHtml("<font color='#EA7A35'>12</font>次已抽完,明天等你来哦"));
        btnBackHome.setOnClickListener(this);
        btnClockIn.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_lucky_wheel_useup;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_lucky_wheel_back_home:
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
            case R.id.btn_lucky_wheel_clock_in:
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
        }
    }
}
