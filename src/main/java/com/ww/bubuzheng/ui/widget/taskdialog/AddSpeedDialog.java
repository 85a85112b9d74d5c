/*
 * Shows a rules dialog whose title and body text depend on the "type" argument, with a native
 * banner ad below them. onCreateView fills in the text and starts loading the ad. onClick either
 * just closes the dialog or reports the rule button to the listener and then closes it. dismiss
 * tears down the banner.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MyBanksActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class AddSpeedDialog extends BaseDialog implements View.OnClickListener {

    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public AddSpeedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_bank_rule_btn = (TextView) view.findViewById(R.id.tv_bank_rule_btn);
        anb_native_banner = (AdvertisementNativeBanner) view.findViewById(R.id.anb_native_banner);

        Bundle arguments = getArguments();
        // Only types 1 and 2 set a title and a body. Any other type keeps the layout's default
        // text.
        int type = arguments.getInt("type");
        if (type == 1) {
            tv_title.setText("员工打造钥匙");
            // Html.fromHtml turns the font tags into colored numbering and the br tags into line
            // breaks. That is why each rule is separated by break tags rather than newline
            // characters.
            tv_content.setText(Html.fromHtml("<font color='#00D2E5'>1、</font>每天取钱次数不限，取1次钱需要1把钥匙<br/><br>" +
                    "<font color='#00D2E5'>2、</font>每36000秒（10小时）打造成功1把钥匙</br><br/>" +
                    "<br><font color='#00D2E5'>3、</font>多1个员工打造可提升1倍速度，同时激活的员工越多，倍数叠加越多</br><br/>" +
                    "<br><font color='#00D2E5'>4、</font>5位员工同时激活，仅38分钟即可打造出1把钥匙</br><br/>" +
                    "<br><font color='#00D2E5'>5、</font>升级VIP会员，每天免费领3把钥匙，全年可得1095把钥匙！</br><br/>"));
        } else if (type == 2) {
            tv_title.setText("规则说明");
            tv_content.setText(Html.fromHtml("<font color='#00D2E5'>1、</font>1把钥匙取一次钱，取钱次数不限<br/><br>" +
                    "<font color='#00D2E5'>2、</font>点击员工头像，激活员工打造钥匙</br><br/>" +
                    "<br><font color='#00D2E5'>3、</font>每个员工每天只打造一次，一次1小时</br><br/>" +
                    "<br><font color='#00D2E5'>4、</font>5个员工同时激活，只需38分钟打造出1把钥匙</br><br/>" +
                    "<br><font color='#00D2E5'>5、</font>升级VIP会员，每天免费领3把钥匙，全年可得1095把钥匙！</br><br/>"));
        }

        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The context must be a MyBanksActivity. Any other host makes this cast throw
        // ClassCastException.
        anb_native_banner.loadNativeBannerAd((MyBanksActivity) mContext, mTTAdNative, 0, 0);
        tv_bank_rule_btn.setText("查看VIP特权");
        // The underline flag replaces the paint flags that are already set, so the close label is
        // drawn underlined.
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        tv_bank_rule_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                CloseDialog();
                break;
            // The listener gets a null Bundle here, because the button carries no extra data. The
            // dialog closes afterwards even when no listener is set.
            case R.id.tv_bank_rule_btn:
                if (listener != null)
                    listener.OnItemClick(v.getId(), v, null);
                CloseDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // The banner is destroyed after the base dismissal. It is then set to null so that a
        // second dismiss call skips destroyView.
        super.dismiss();
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_add_speed;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }
}
