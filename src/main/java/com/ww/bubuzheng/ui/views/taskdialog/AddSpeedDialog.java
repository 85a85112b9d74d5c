/*
 * Shows a dialog of key-making rules whose title and HTML body are chosen by an integer "type"
 * argument, with an underlined close link that dismisses it. BaseDialog calls setContentView for
 * the layout id, setPaddingWith for the padding and onCreateView to fill in the inflated view.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class AddSpeedDialog extends BaseDialog implements View.OnClickListener {

    public AddSpeedDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_add_speed;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // Bundle.getInt returns 0 when the key is absent, so any value other than 1 or 2 leaves
        // the title and content as the layout defines them.
        int type = getArguments().getInt("type");
        if (type == 1) {
            tv_title.setText("员工打造钥匙");
            // Html.fromHtml renders the font tags as coloured numbering and the br tags as line
            // breaks, and the doubled breaks put space between the four rules.
            tv_content.setText(Html.fromHtml("<font color='#00D2E5'>1、</font>每天取钱次数不限，取1次钱需要1把钥匙<br/><br>" +
                    "<font color='#00D2E5'>2、</font>每36000秒（10小时）打造成功1把钥匙</br><br/>" +
                    "<br>" +
                    "<font color='#00D2E5'>3、</font>多1个员工打造可提升1倍速度，同时激活的员工越多，倍数叠加越多</br><br/>" +
                    "<br>" +
                    "<font color='#00D2E5'>4、</font>5位员工同时激活，仅38分钟即可打造出1把钥匙</br><br/>"));
        } else if (type == 2) {
            tv_title.setText("规则说明");
            tv_content.setText(Html.fromHtml("<font color='#00D2E5'>1、</font>1把钥匙取一次钱，取钱次数不限<br/><br>" +
                    "<font color='#00D2E5'>2、</font>点击员工头像，激活员工打造钥匙</br><br/>" +
                    "<br>" +
                    "<font color='#00D2E5'>3、</font>每个员工每天只打造一次，一次1小时</br><br/>" +
                    "<br>" +
                    "<font color='#00D2E5'>4、</font>5个员工同时激活，只需38分钟打造出1把钥匙</br><br/>"));
        }
        // setPaintFlags replaces all existing paint flags with the underline flag rather than
        // adding it to them.
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            CloseDialog();
        }
    }
}
