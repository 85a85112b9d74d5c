/*
 * Centered dialog shown when the lucky-wheel draws are used up. It shows a fixed message and
 * forwards either button's click to the listener by view id.
 */
package com.ww.bubuzheng.ui.widget.wheeldialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

// 大转盘使用完弹窗
public class LuckyWheelUseUpDialog extends BaseDialog implements View.OnClickListener {

    public LuckyWheelUseUpDialog(Context context) {
        super(context);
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
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView tv_lucky_wheel_content = view.findViewById(R.id.tv_lucky_wheel_content);
        Button btn_lucky_wheel_back_home = view.findViewById(R.id.btn_lucky_wheel_back_home);
        Button btn_lucky_wheel_clock_in = view.findViewById(R.id.btn_lucky_wheel_clock_in);
        // The count 12 is fixed in this text and colored through Html.fromHtml. It is not read
        // from the arguments.
        tv_lucky_wheel_content.setText(Html.fromHtml("<font color='#EA7A35'>12</font>次已抽完,明天等你来哦"));
        btn_lucky_wheel_back_home.setOnClickListener(this);
        btn_lucky_wheel_clock_in.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons send their own view id with a null Bundle, so the caller tells them apart.
        // Without a listener the click does nothing and the dialog stays open. Other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.btn_lucky_wheel_back_home:
                //返回首页
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            case R.id.btn_lucky_wheel_clock_in:
                //去签到
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }
    }
}
