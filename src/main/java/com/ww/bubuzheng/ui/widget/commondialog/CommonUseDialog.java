/*
 * Configurable dialog whose title, HTML content and up to two buttons come from arguments. Each
 * part is hidden when its text is empty, so one layout serves one-button, two-button and text-only
 * prompts. Either button sends the caller's "type", plus "position" when supplied, to the
 * inherited listener and then closes the dialog. Tapping outside never dismisses it. The close
 * text and the button scale animations appear only when the caller invokes the show methods after
 * the view is built.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class CommonUseDialog extends BaseDialog implements View.OnClickListener {

    private String commonTitle;
    private TextView tvCommonTitle;
    private String commonContent;
    private TextView tvCommonContent;
    private String commonBtn;
    private String commonBtn2;
    private TextView tvBtn;
    private TextView tvBtn2;
    private TextView tvClose;
    /**
     * Caller-defined tag echoed back on every button click; it is 0 when absent.
     */
    private int type;
    /**
     * -1 means not supplied, and in that case no "position" entry is added to the callback bundle.
     */
    private int position;

    public CommonUseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setCanceledOnTouchOutside(false);

        tvCommonTitle = v.findViewById(R.id.tv_common_title);
        tvCommonContent = v.findViewById(R.id.tv_common_content);
        tvBtn = v.findViewById(R.id.tv_btn);
        tvBtn2 = v.findViewById(R.id.tv_btn2);
        tvClose = v.findViewById(R.id.tv_close);

        Bundle bundle = getArguments();
        // Empty-string defaults keep a missing key from reaching setText and Html.fromHtml as
        // null. They also make the visibility checks below hide that part.
        commonTitle = bundle.getString("commonTitle", "");
        commonContent = bundle.getString("commonContent", "");
        commonBtn = bundle.getString("commonBtn", "");
        commonBtn2 = bundle.getString("commonBtn2", "");
        type = bundle.getInt("type", 0);

        tvCommonTitle.setText(commonTitle);
        tvCommonTitle.setVisibility(TextUtils.isEmpty(commonTitle) ? View.GONE : View.VISIBLE);

        // The content is parsed as HTML, so markup such as <b> renders as styling rather than as
        // literal text.
        tvCommonContent.setText(Html.fromHtml(commonContent));
        tvCommonContent.setVisibility(TextUtils.isEmpty(commonContent) ? View.GONE : View.VISIBLE);

        tvBtn.setText(commonBtn);
        tvBtn.setVisibility(TextUtils.isEmpty(commonBtn) ? View.GONE : View.VISIBLE);

        tvBtn2.setText(commonBtn2);
        tvBtn2.setVisibility(TextUtils.isEmpty(commonBtn2) ? View.GONE : View.VISIBLE);

        // Hidden buttons get no click listener, matching the visibility rule above.
        if (!TextUtils.isEmpty(commonBtn)) {
            tvBtn.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(commonBtn2)) {
            tvBtn2.setOnClickListener(this);
        }

        position = bundle.getInt("position", -1);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common_use;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_btn || vId == R.id.tv_btn2) {
            if (listener != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // For example, position 3 adds "position" = 3, while position -1 leaves the key
                // out, so a listener reading it falls back to its own default.
                if(position != -1) {
                    bundle.putInt("position", position);
                }
                listener.OnItemClick(v.getId(), v, bundle);
            }
            CloseDialog();
        }
    }

    /**
     * Uses tvClose, which is set in onCreateView, so this must be called after the view is built.
     * The close text closes the dialog without calling the listener.
     */
    public void showCloseText() {
        tvClose.setVisibility(View.VISIBLE);
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvClose.setOnClickListener(v -> CloseDialog());
    }

    /**
     * An empty first button is hidden, so it gets no animation.
     */
    public void showBtnAnim() {
        if (!TextUtils.isEmpty(commonBtn)) {
            Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.btn_scale_anim);
            tvBtn.setAnimation(scaleAnim);
        }
    }

    /**
     * Same rule as showBtnAnim, applied to the second button.
     */
    public void showBtn2Anim() {
        if (!TextUtils.isEmpty(commonBtn2)) {
            Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.btn_scale_anim);
            tvBtn2.setAnimation(scaleAnim);
        }
    }
}
