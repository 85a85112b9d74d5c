/*
 * Centered dialog offering extra draws. It reads get_jump_count from the arguments and fills the
 * title, content and button for the 4 case (share) or the 6 case (watch a video, with a pulsing
 * button). A button click returns the count to the listener in a Bundle and then closes.
 */
package com.ww.bubuzheng.ui.widget.wheeldialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/***
 * 获取再抽次数弹窗
 */
public class GetJumpCountDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Kept from onCreateView so onClick can send the same count back.
     */
    private int get_jump_count;//次数

    public GetJumpCountDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_getjump_common;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        TextView tv_btn = view.findViewById(R.id.tv_btn);
        TextView tv_close = view.findViewById(R.id.tv_close);

        Bundle arguments = getArguments();
        get_jump_count = arguments.getInt("get_jump_count");
        // Only 4 and 6 have texts. Any other count keeps the layout's own text and no animation.
        if (get_jump_count == 4) {
            tv_dialog_title.setText("再抽" + get_jump_count + "次");
            tv_dialog_content.setText(Html.fromHtml("分享到微信好友，即可获得再抽<font color='#FF7474'>" + get_jump_count + "次</font>权益,100%中红包"));
            // Clears any running animation before the text changes. Only the 6 branch starts
            // scaleanim.
            tv_btn.clearAnimation();
            tv_btn.setText("分享给好友");
        } else if (get_jump_count == 6) {
            tv_dialog_title.setText("再抽" + get_jump_count + "次");
            tv_dialog_content.setText(Html.fromHtml("看视频广告，获得再抽<font color='#FF7474'>" + get_jump_count + "次</font>机会,<font color='#FF7474'>100%中奖</font>"));
            tv_btn.clearAnimation();
            tv_btn.setText("点击看视频再抽" + get_jump_count + "次");
            tv_btn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scaleanim));
        }
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The dialog closes on this button even when no listener is set.
        if (viewId == R.id.tv_btn) {
            if (listener != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("get_jump_count", get_jump_count);
                listener.OnItemClick(v.getId(), v, bundle);
            }
            CloseDialog();
        } else if (viewId == R.id.tv_close) {
            CloseDialog();
        }
    }
}
