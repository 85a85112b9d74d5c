/*
 * Prompts when the step target has not yet been reached. It shows the "title" argument, the steps
 * walked and the steps still missing in red, and a sync button that plays a scale animation. It
 * never sets gravity, so it uses whatever was set before showing, which is centre by default. The
 * button, its only control, notifies the listener and always closes the dialog.
 */
package com.ww.bubuzheng.ui.widget.clockdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class UnClockDialog extends BaseDialog implements View.OnClickListener {
    public UnClockDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_unclock;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        // getInt gives 0 for an absent key, so missing counts show as 0 steps.
        int sync_num = bundle.getInt("sync_num");
        int diff_num = bundle.getInt("diff_num");
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_sync_wechat = view.findViewById(R.id.btn_sync_wechat);
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
        // Started before the view is attached; the animation begins once the view is first drawn.
        btn_sync_wechat.startAnimation(shake);
        tv_title.setText(title);
        tv_content.setText(Html.fromHtml("今天已走路<font color='#FC4444'>"+sync_num+"</font>步<br>还差<font color='#FC4444'>"+diff_num+"</font>步</br>"));
        btn_sync_wechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sync_wechat) {
            if (listener != null) {
                listener.OnItemClick(view.getId(), view, null);
            }
            // Closes whether or not a listener is set, unlike the flaunt and success dialogs.
            CloseDialog();
        }
    }
}
