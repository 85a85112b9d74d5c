/*
 * Centered prompt on its own layout, filled from the "common_title", "common_content" and
 * "common_button" arguments, with an underlined close link. The confirm button notifies the shared
 * listener with its id and view, then closes whether or not a listener is set. The close link only
 * closes, and other ids are ignored.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class PupilBindDialog extends BaseDialog implements View.OnClickListener{

    public PupilBindDialog(Context context) {
        super(context);
    }


    @Override
    protected int setContentView() {
        return R.layout.dialog_pupilbind;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }



    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        // These ids belong to dialog_pupilbind, so the click cases below differ from
        // CopySuccessDialog's even though the flow matches.
        TextView tv_title = view.findViewById(R.id.tv_pupilbind_dialog_title);
        TextView tv_content = view.findViewById(R.id.tv_pupilbind_dialog_content);
        TextView tv_btn = view.findViewById(R.id.tv_pupilbind_btn);
        TextView tv_close = view.findViewById(R.id.tv_pupilbind_close);

        // Arguments must be set before the view is built; getString returns null for any key left
        // out.
        Bundle bundle = getArguments();
        String title = bundle.getString("common_title");
        String content = bundle.getString("common_content");
        String button = bundle.getString("common_button");


        //开始渲染动画
        tv_btn.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scaleanim));

        //初始化数据
        tv_title.setText(title);
        tv_content.setText(content);
        tv_btn.setText(button);

        //设置下划线
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pupilbind_btn:          //确定按钮
                if(listener!=null){
                    listener.OnItemClick(view.getId(),view,null);
                }
                // Closing sits outside the listener check, so confirm always dismisses, as in
                // CopySuccessDialog.
                CloseDialog();
                break;
            case R.id.tv_pupilbind_close:        //关闭按钮
                CloseDialog();
                break;
            default:
                break;
        }
    }
}
