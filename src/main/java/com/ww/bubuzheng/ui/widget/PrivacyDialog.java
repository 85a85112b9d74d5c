/*
 * Shows a consent dialog whose body text has four tappable bracketed titles and two answer
 * buttons, and reports each tap to the listener inherited from BaseDialog. The layout id comes
 * from setContentView, and the views are wired in onCreateView. Title taps pass a Bundle whose
 * "type" is 1 or 2. Agree and disagree taps pass a null Bundle. Only agree closes the dialog.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener {

    public PrivacyDialog(Context context){
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void onCreateView(View view) {
        // Taps outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        final TextView tv_content = view.findViewById(R.id.tv_content);
        String content = "步步挣非常重视您的个人信息安全和隐私保护。我们在《用户协议》和《隐私政策》描述了我们如何收集、使用，存储和分享用户的个人信息,这些内容包括但不限于:我们收集的信息范围，使用用途;我们如何保护用户的个人信息安全;您对您的个人信息享有的权利等。如果您继续使用我们的服务,表明您理解并接受我们《用户协议》和《隐私政策》的全部内容。";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The end offset is exclusive, so 24 to 30 covers the first 《…》 title: 《 is at index 24
        // and 》 at 29. Tapping it sends type 1.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no listener attached, each title tap does nothing.
                if (listener != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    listener.OnItemClick(tv_content.getId(),tv_content,bundle);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the default link underline and paints the span in blue_font; all four
                // spans repeat this styling.
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.blue_font));
            }
        }, 24, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // each title in 《》 is six characters long including the brackets
        int privacyStart = content.indexOf("《",30);
        // Searching from 30 skips the first title. The next 《 is at index 31, so this span covers
        // 31 to 37 and sends type 2.
        int privacyEnd = privacyStart + 6;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2);
                    listener.OnItemClick(tv_content.getId(),tv_content,bundle);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.blue_font));
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Searching from privacyEnd skips both titles in the first sentence and lands on the third
        // 《 near the end of the text. That title sends type 1 again.
        int agreementStart = content.indexOf("《", privacyEnd);
        int agreementEnd = agreementStart + 6;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    listener.OnItemClick(tv_content.getId(),tv_content,bundle);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.blue_font));
            }
        }, agreementStart, agreementEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The fourth 《 comes right after the third title and sends type 2. The text must keep all
        // four 《 marks: a missing one makes indexOf return -1, which setSpan rejects as a start
        // offset.
        int lastPrivacyStart = content.indexOf("《", agreementEnd);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2);
                    listener.OnItemClick(tv_content.getId(),tv_content,bundle);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.blue_font));
            }
        }, lastPrivacyStart, lastPrivacyStart + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes touches on the text to each ClickableSpan's onClick; without
        // it the spans would only change colour.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(builder, TextView.BufferType.SPANNABLE);

        final TextView tvNoAgree = view.findViewById(R.id.tv_no_agree);
        final TextView tvAgree = view.findViewById(R.id.tv_agree);
        tvNoAgree.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tv_content.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        // Agree reports to the listener and then closes. Disagree only reports, so the dialog
        // stays open and the listener decides what follows.
        switch (v.getId()){
            case R.id.tv_agree:
                if (listener != null){
                    listener.OnItemClick(v.getId(),v,null);
                }
                CloseDialog();
                break;
            case R.id.tv_no_agree:
                if (listener != null){
                    listener.OnItemClick(v.getId(),v,null);
                }
                break;
        }
    }
}
