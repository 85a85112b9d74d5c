/*
 * Asks the user to rate the app. The rate button runs the scaleanim animation, and a reward line
 * shows the "step_num" argument. Tapping the button reports to the listener and closes; tapping
 * the underlined close link only closes. The dialog is centred and ignores outside taps.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class RateUsDialog extends BaseDialog implements View.OnClickListener {
    public RateUsDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_rateus;
    }

    @Override
    protected void onCreateView(View view) {
        setCanceledOnTouchOutside(false);
        setGravity(POSTOPTION.CENTER);
        final TextView tvContent = view.findViewById(R.id.tv_content);
        final TextView tvClose = view.findViewById(R.id.tv_close);
        final Button btnToEvalute = view.findViewById(R.id.btn_to_evalute);
        // The animation starts as soon as the view is built; its timing and repeat settings come
        // from the scaleanim resource.
        final Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.scaleanim);
        btnToEvalute.startAnimation(animation);

        Bundle bundle = getArguments();
        // getInt returns 0 when "step_num" is absent, so the line would read +0. A null Bundle
        // throws. With 500, the second line reads 奖你+500步 in #C13C01.
        int stepNum = bundle.getInt("step_num");

        String content = "给步步挣App五星好评<br><font color='#C13C01'>奖你+" + stepNum + "步</font></br>";
        tvContent.setText(Html.fromHtml(content));
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvClose.setOnClickListener(this);
        btnToEvalute.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only this tap reaches the listener; the dialog closes whether or not a listener is
            // set.
            case R.id.btn_to_evalute:
                if (listener != null){
                    listener.OnItemClick(v.getId(),v,null);
                }
                CloseDialog();
                break;
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }
}
