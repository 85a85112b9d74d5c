/*
 * Shows a centered unlock notice built around the total_red_count argument, with a watch-video
 * button and a VIP button. Both buttons share one branch that reports the tapped id to the
 * inherited listener and then closes the dialog.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 解锁提示
 */

public class UnLockDialog extends BaseDialog implements View.OnClickListener{
    public UnLockDialog(Context mContext) {
        super(mContext);
    }

    //set laytout content
    @Override
    protected int setContentView() {
        return R.layout.dialog_unlock;
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);

        //get argument
        Bundle bundle = getArguments();
        // A missing total_red_count reads as 0, and the text then shows a limit of 0.
        int totalRedCount=bundle.getInt("total_red_count");

        //find view
        TextView tvContent=(TextView)rootView.findViewById(R.id.tv_content);
        Button btnLookVideo=(Button)rootView.findViewById(R.id.btn_look_video);
        // The message is built as HTML so that Html.fromHtml can colour only the VIP line with
        // #FB0000.
        Button btnLookVip=(Button)rootView.findViewById(R.id.btn_look_vip);

        //set content
        tvContent.setText(Html.fromHtml("限领"+totalRedCount+"个红包，"
                +"<br>"+"看完视频即可解锁限制，"+"</br>"
                +"<br>"+"<font color='#FB0000'>"+"VIP会员无限制"+"</font>"+"</br>"));

        //set listener
        btnLookVideo.setOnClickListener(this);
        btnLookVip.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //看视频 / VIP
            case R.id.btn_look_video:
            // The two cases fall through to one body, so the receiver must use the passed id to
            // tell video from VIP; without a listener neither button closes the dialog.
            case R.id.btn_look_vip:
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
            default:
                break;
        }
    }
}
