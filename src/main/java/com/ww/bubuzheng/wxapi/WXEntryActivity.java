package com.ww.bubuzheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatLoginEvent;
import com.ww.bubuzheng.event.WeChatMiniProgramEvent;
import com.ww.bubuzheng.event.WeChatShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat open SDK entry point: WeChat starts it with the answer to a login, share or mini-program
 * request, and it posts that answer on EventBus to the screens that wait for it, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api is normally made by StartActivity; WeChat may start this entry in a fresh process.
        if (AppConfig.api == null) {
            AppConfig.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        // An intent the SDK does not accept brings no callback, so the entry closes itself.
        if (!AppConfig.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest answer when WeChat reuses this instance;
        // without it getIntent() would still return the first one.
        setIntent(intent);
        if (!AppConfig.api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat to this app are not used.
     */
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any errCode other than ERR_OK is posted as a failure, including a cancel or a denial.
        boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
        if (resp instanceof SendAuth.Resp) {
            // The code is exchanged for a login by MainActivity; only an authorised answer has one.
            String code = success ? ((SendAuth.Resp) resp).code : null;
            EventBus.getDefault().post(new WeChatLoginEvent(success, code));
        } else if (resp instanceof SendMessageToWX.Resp) {
            // A share result carries no data; subscribers only learn whether WeChat reported
            // ERR_OK.
            EventBus.getDefault().post(new WeChatShareEvent(success));
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            // The subscribers call isEmpty() on it, so a missing extMsg is passed on as "".
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            EventBus.getDefault().post(new WeChatMiniProgramEvent(extMsg == null ? "" : extMsg));
        }
        // Every path ends here, including response types not listed above, so the entry never
        // stays on screen.
        finish();
    }
}
