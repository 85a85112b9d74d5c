/*
 * Shows a centered offer of extra wheel draws, built from the integer argument get_jump_count. A
 * count of 4 gives a share-with-friends offer and 6 gives a watch-video offer with an animated
 * button; any other value leaves the layout's own texts. Clicking the action button hands the same
 * count back to the listener in a Bundle, so the caller can tell which offer was taken, and then
 * closes. The underlined close link only closes.
 */
package com.ww.bubuzheng.ui.views.wheeldialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class GetJumpCountDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Kept in a field because onClick needs it after onCreateView returns.
     */
    private int get_jump_count;
    public GetJumpCountDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        TextView tvContent = (TextView) rootView.findViewById(R.id.tv_dialog_content);
        TextView tvBtn = (TextView) rootView.findViewById(R.id.tv_btn);
        TextView tvClose = (TextView) rootView.findViewById(R.id.tv_close);
        get_jump_count = getArguments().getInt("get_jump_count");
        // Both branches build the title as 再抽N次, so a count of 4 gives 再抽4次; the content goes
        // through Html.fromHtml so the count is colored.
        if (get_jump_count == 4) {
            tvTitle.setText("再抽" + get_jump_count + "次");
            tvContent.setText(Html.fromHtml("分享到微信好友，即可获得再抽<font color='#FF7474'>" + get_jump_count + "次</font>权益,100%中红包"));
            tvBtn.clearAnimation();
            tvBtn.setText("分享给好友");
        } else if (get_jump_count == 6) {
            tvTitle.setText("再抽" + get_jump_count + "次");
            tvContent.setText(Html.fromHtml("看视频广告，获得再抽<font color='#FF7474'>" + get_jump_count + "次</font>机会,<font color='#FF7474'>100%中奖</font>"));
            tvBtn.clearAnimation();
            tvBtn.setText("点击看视频再抽" + get_jump_count + "次");
            // Only the count-6 offer runs scaleanim. Both branches first call clearAnimation,
            // which drops any animation already running on the button.
            tvBtn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scaleanim));
        }
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvClose.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.tv_btn:
                //加入回调
                if (listener!=null){
                    Bundle bundle=new Bundle();
                    bundle.putInt("get_jump_count",get_jump_count);
                    listener.OnItemClick(v.getId(),v,bundle);
                }
                CloseDialog();
                break;
        }
    }
}
