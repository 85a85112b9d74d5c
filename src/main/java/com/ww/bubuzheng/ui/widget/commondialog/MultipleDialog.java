/*
 * Centered two-button choice whose title and button labels come from the argument keys "title",
 * "leftButton" and "rightButton". The right button reports its id and view to the shared listener
 * and closes, but only when a listener is set. The left button always closes without notifying
 * anyone.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class MultipleDialog extends BaseDialog implements View.OnClickListener{

    public MultipleDialog(Context context) {
        super(context);
    }


    @Override
    protected int setContentView() {
        return R.layout.dialog_multiple;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        TextView tv_title = view.findViewById(R.id.tv_title);

        // Absent keys give null from getString, so the caller has to supply all three labels.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String leftButton = bundle.getString("leftButton");
        String rightButton = bundle.getString("rightButton");;

        tv_title.setText(title);
        tv_left.setText(leftButton);
        tv_right.setText(rightButton);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The right button is the affirmative path; with no listener set, the tap leaves the
            // dialog open.
            case R.id.tv_right:          //右边按钮
                if(listener!=null){
                    listener.OnItemClick(view.getId(),view,null);
                    CloseDialog();
                }
                break;
            case R.id.tv_left:        //左边按钮
                CloseDialog();
                break;
        }
    }
}
