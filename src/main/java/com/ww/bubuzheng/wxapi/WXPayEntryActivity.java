package com.ww.bubuzheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat open SDK pay entry point: WeChat starts it with the result of a payment, which it posts
 * on EventBus as a WeChatPayEvent before closing.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here as well, because WeChat may start the pay entry in a process where no api was
        // created yet.
        if (AppConfig.api == null) {
            AppConfig.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        if (!AppConfig.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest result when this instance is reused.
        setIntent(intent);
        if (!AppConfig.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * Only errCode 0 counts as paid; a cancel (-2) or error (-1) is posted as unpaid.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            EventBus.getDefault().post(new WeChatPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        // Also closes on non-pay responses, which are not posted.
        finish();
    }
}
