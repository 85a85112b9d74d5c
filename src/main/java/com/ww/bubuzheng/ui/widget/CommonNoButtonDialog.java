/*
 * Shows a dialog with a title and a reward message taken from the "title" and "content" arguments,
 * and closes only through an underlined close text.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class CommonNoButtonDialog extends BaseDialog implements View.OnClickListener {
    public CommonNoButtonDialog(Context context){
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common_nobutton;
    }

    @Override
    protected void onCreateView(View view) {
        // The arguments bundle is expected to carry both keys; content is spliced into the reward
        // sentence as a step count, so "50" produces a message that 50 steps were earned.
        Bundle bundle=getArguments();
        String title=bundle.getString("title");
        String content=bundle.getString("content");
        TextView tvTitle=(TextView)view.findViewById(R.id.tv_title);
        TextView tvContent=(TextView)view.findViewById(R.id.tv_content);
        TextView tvClose=(TextView)view.findViewById(R.id.tv_close);
        tvTitle.setText(title);
        tvContent.setText("评论成功，获得"+content+"步奖励");
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The close text is the only view wired to this listener, so it is the only control here
        // that closes the dialog.
        tvClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
