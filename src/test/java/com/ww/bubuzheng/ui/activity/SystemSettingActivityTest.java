/*
 * Drives SystemSettingActivity the way a user reaches it: launch with consent stored, open
 * MainActivity, switch to the MY tab and tap its settings icon. Each test then checks which rows
 * are visible for the login state and what tapping a row does. The rows cover WeChat login or the
 * toast for a missing client, a repeated login by the stored user id, the system app-details page,
 * logout with its confirm dialog, and account removal. MainActivity is kept in a field so the exit
 * tests can check that it finishes along with the settings screen.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentTabHost;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.wxapi.WXEntryActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the my tab: its rows by login state and what each does. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest extends AppTestBase {
    /**
     * Set by openSettings and read by the tests that expect leaving the account to close the main
     * screen as well.
     */
    private MainActivity main;

    /** Launches the app, opens the my tab and taps its settings icon. */
    private SystemSettingActivity openSettings() {
        SpUtils.saveBoolean("agree_privacy", true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // Waits for StartActivity to start its successor, keeping the consumed intent in a
        // one-element array because the lambda cannot assign a local.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        // Idling commits the MY fragment so iv_shezhi can be found before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_shezhi).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Fails at once if the settings icon started anything other than SystemSettingActivity.
        assertEquals(SystemSettingActivity.class.getName(), settings.getComponent().getClassName());
        return Robolectric.buildActivity(SystemSettingActivity.class, settings).setup().get();
    }

    private static void assertRows(SystemSettingActivity settings, boolean loggedIn) {
        // The exit and account rows must show only when logged in, and the login row only when
        // not. Any visibility other than VISIBLE counts as hidden.
        assertEquals(loggedIn, settings.findViewById(R.id.ll_exit).getVisibility() == View.VISIBLE);
        assertEquals(loggedIn, settings.findViewById(R.id.ll_destroy).getVisibility() == View.VISIBLE);
        assertEquals(!loggedIn, settings.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the tap runs whatever the tap posted to the main looper before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void loginRowLogsInThroughWeChat() throws Exception {
        WeChatSupport.installWeChat();
        SystemSettingActivity settings = openSettings();
        assertRows(settings, false);

        click(settings.findViewById(R.id.ll_login));
        // Tapping login shows a dialog and starts an activity in the WeChat package, taken from
        // the application's started-activity queue rather than the settings screen's.
        assertTrue(settings.isDialogShow());
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-3";
        // The response is handed to WXEntryActivity with ERR_OK, and its code "wx-code-3" must
        // reach login/code unchanged as the code parameter.
        WeChatSupport.answer(WXEntryActivity.class, resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isDialogShow());
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertRows(settings, true);
        // The login request finishes off the main thread, so the test waits for UserInfoUtils
        // before reading the recorded request and the stored user id.
        idleUntil(UserInfoUtils::isLogin);
        assertEquals("wx-code-3", server.last("login/code").params.get("code"));
        assertEquals("100001", SpUtils.getString("user_id"));
    }

    @Test
    public void loginRowWithoutWeChatToasts() {
        SystemSettingActivity settings = openSettings();
        click(settings.findViewById(R.id.ll_login));
        // Without installWeChat the client counts as missing, so the tap only toasts, with no
        // dialog and the logged-out rows left as they were.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isDialogShow());
        assertRows(settings, false);
    }

    @Test
    public void loginRowLogsInAgainWithTheStoredUserId() throws Exception {
        // A stored user id makes launch try a login by that id. The ok 0 answer fails it, and the
        // toast joins the failure text with the answer's msg "busy".
        SpUtils.saveString("user_id", "100001");
        server.answer("login/code", "{\"ok\":0,\"msg\":\"busy\",\"data\":null}");
        SystemSettingActivity settings = openSettings();
        idleUntil(() -> "登录失败busy".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoUtils.isLogin());
        assertRows(settings, false);

        // The second answer is the JSON file's normal login body. The login row then retries with
        // the stored id, sent as userId instead of a WeChat code.
        server.answer("login/code", new String(Files.readAllBytes(
                Paths.get("stubs/server/data/login/code.json")), StandardCharsets.UTF_8));
        click(settings.findViewById(R.id.ll_login));
        idleUntil(UserInfoUtils::isLogin);
        assertEquals("100001", server.last("login/code").params.get("userId"));
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("e2813c05308a654e291f0380cb7d89de", SpUtils.getString("login_access_token"));
        assertRows(settings, true);
    }

    @Test
    public void loggedInUserCanOpenTheAppSettingsAndExit() throws Exception {
        logIn();
        SystemSettingActivity settings = openSettings();
        assertRows(settings, true);

        click(settings.findViewById(R.id.ll_setting));
        Intent appSettings = shadowOf(settings).getNextStartedActivity();
        // The setting row opens the system app-details page for this package, passed as a package:
        // data URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", appSettings.getAction());
        assertEquals("package:com.ww.bubuzheng", appSettings.getDataString());

        click(settings.findViewById(R.id.ll_exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tv_left cancels, so the dialog closes and the stored user id is kept.
        click(confirm.findViewById(R.id.tv_left));
        assertFalse(confirm.isShowing());
        assertEquals("100001", SpUtils.getString("user_id"));

        click(settings.findViewById(R.id.ll_exit));
        // tv_right confirms, so the user id becomes the empty string and both the settings screen
        // and MainActivity finish.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertEquals("", SpUtils.getString("user_id"));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountRowClearsTheStoredUserAndClosesTheApp() throws Exception {
        logIn();
        SystemSettingActivity settings = openSettings();
        // The account row acts at once, with no dialog clicked, and also clears the stored access
        // token.
        click(settings.findViewById(R.id.ll_destroy));
        assertFalse(UserInfoUtils.hasUserId());
        // the next start logs in again from what is stored
        assertFalse(UserInfoUtils.isLogin());
        assertEquals("", SpUtils.getString("login_access_token"));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }
}
