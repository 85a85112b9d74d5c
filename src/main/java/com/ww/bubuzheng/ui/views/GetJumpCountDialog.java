/*
 * Shows a centered share prompt that reuses the dialog_common layout and its view ids, filling the
 * title, content and button from the get_jump_count argument. The button reports its id to the
 * listener if one is set and always closes; the close icon only closes.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class GetJumpCountDialog extends BaseDialog implements View.OnClickListener {

    public GetJumpCountDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tvBtn = (TextView) view.findViewById(R.id.tv_btn);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

        Bundle bundle = getArguments();
        // getInt gives 0 when the key is missing, so the title then shows a count of 0.
        int jump_count = bundle.getInt("get_jump_count");

        tvTitle.setText("再抽" + jump_count + "次");
        // Only the count and its unit sit inside the colored font tag, and Html.fromHtml turns the
        // markup into styled text.
        tvContent.setText(Html.fromHtml("分享到微信好友，即可获得再抽" + "<font color='#FF7474'>" + jump_count + "次" + "</font>" + "权益,100%中红包"));
        tvBtn.setText("分享给好友");

        ivClose.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                CloseDialog();

                break;
            case R.id.tv_btn:

                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                }
                // Unlike the other dialogs, closing here does not depend on a listener being set.
                CloseDialog();

                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
