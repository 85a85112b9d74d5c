package com.ww.bubuzheng;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * Plays the WeChat app's part: installs it in the package manager, and answers the app by
 * starting its wxapi entry activity with a response, in the intent form the open SDK checks.
 */
public final class WeChatSupport {
    private static final String WECHAT = "com.tencent.mm";

    private WeChatSupport() {
    }

    /** Installs WeChat, signed with the certificate the open SDK checks for. */
    public static void installWeChat() throws Exception {
        // The SDK compares WeChat's signature with this field's value. Copying the value lets that
        // check pass without a real certificate.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = WECHAT;
        info.versionCode = 2000;
        info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        // The SDK sends a pay request to the entry WeChat names in its metadata.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WECHAT;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Starts entry (WXEntryActivity or WXPayEntryActivity) with resp as WeChat sends it. */
    public static <T extends Activity> T answer(Class<T> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, SDK version and package passed to a.a for the checksum must be the same
        // values put in the extras below.
        String content = "weixin://sendresp?appid=" + resp.openId;
        int sdkVersion = 0x28000000;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", WECHAT);
        extras.putByteArray("_mmessage_checksum", a.a(content, sdkVersion, WECHAT));
        // Tells the SDK which response class to rebuild, so a PayResp reaches onResp as a PayResp.
        extras.putInt("_wxapi_command_type", resp.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras);
        // setup() runs onCreate, where handleIntent calls onResp and the entry finishes.
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}
