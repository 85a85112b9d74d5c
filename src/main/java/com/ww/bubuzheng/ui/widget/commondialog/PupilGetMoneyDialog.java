/*
 * Centered prompt whose content and button labels come from the arguments, along with an int type
 * that is read once when the view is built. On confirm, the type is echoed back to the shared
 * listener in a new bundle, so the caller can tell which case the dialog was opened for. The
 * dialog then closes regardless. The close link only closes.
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

public class PupilGetMoneyDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Holds the "type" argument between onCreateView and onClick; getInt gives 0 when the key is
     * absent.
     */
    private int type;

    public PupilGetMoneyDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_pupil_get_money;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }



    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tv_content = view.findViewById(R.id.tv_pupil_get_money_dialog_content);
        // Unlike the sibling prompts, the scale animation here is started at once with
        // startAnimation rather than attached with setAnimation.
        TextView tv_btn = view.findViewById(R.id.tv_pupil_get_money_btn);
        TextView tv_close = view.findViewById(R.id.tv_pupil_get_money_close);

        Bundle bundle = getArguments();
        String content = bundle.getString("common_content");
        String button = bundle.getString("common_button");
        type = bundle.getInt("type");

        //开始渲染动画
        tv_btn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scaleanim));

        //初始化数据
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
            case R.id.tv_pupil_get_money_btn:          //确定按钮
                if(listener!=null){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",type);
                    listener.OnItemClick(view.getId(),view,bundle);
                }
                CloseDialog();
                break;
            case R.id.tv_pupil_get_money_close:        //关闭按钮
                CloseDialog();
                break;
            default:
                break;
        }
    }
}
