/*
 * Shows a centered prompt built from the dialog_common layout, with title, content and button text
 * read from the arguments bundle and an optional spacer height. onCreateView reads the arguments
 * directly, so they must be set before the view is built. It then wires both text buttons to
 * onClick. The confirm button reports its id and view to the shared listener with no extra data
 * and then closes, while the close link only closes.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class CopySuccessDialog extends BaseDialog implements View.OnClickListener{

    public CopySuccessDialog(Context context) {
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
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_content = view.findViewById(R.id.tv_dialog_content);
        TextView tv_btn = view.findViewById(R.id.tv_btn);
        TextView tv_close = view.findViewById(R.id.tv_close);
        View view_height = view.findViewById(R.id.view_height);

        Bundle bundle = getArguments();
        // getString returns null for an absent key, so the caller must supply common_title,
        // common_content and common_button to fill the three texts.
        String title = bundle.getString("common_title");
        String content = bundle.getString("common_content");
        String button = bundle.getString("common_button");

        // A missing "view_height" key yields -1, which leaves the spacer as laid out. A value of 0
        // collapses it, and 40 sets it to 40 pixels. The cast needs the spacer's parent to be a
        // LinearLayout.
        int viewHeight = bundle.getInt("view_height", -1);
        if (viewHeight >= 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_height.getLayoutParams();
            params.height = viewHeight;
            view_height.setLayoutParams(params);

        }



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
            case R.id.tv_btn:          //确定按钮
                if(listener!=null){
                    listener.OnItemClick(view.getId(),view,null);
                }
                // Closing sits outside the listener check, so confirm always dismisses the dialog
                // even when nobody is notified.
                CloseDialog();
                break;
            case R.id.tv_close:        //取消按钮
                CloseDialog();
                break;
        }
    }
}
