/*
 * Drives WeChat login through Robolectric, from the first launch to the logged-in home screen.
 * Most tests launch StartActivity with privacy consent saved, follow the intent it starts into
 * MainActivity, and tap the red packet in the dialog that the home tab shows to a user without an
 * id. WeChatSupport installs the WeChat app, or leaves it out, and delivers SendAuth responses to
 * WXEntryActivity. The server inherited from AppTestBase is primed with answers and queried for
 * the last request to each path. Results are read from the progress dialog through isDialogShow,
 * from SpUtils storage, from UserInfoUtils login state and from toasts. The last test skips WeChat
 * by seeding stored credentials before the app starts.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import stubserver.StubServer;

/** WeChat login from the home tab's new-user red packet, and the login again with a stored user id. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends AppTestBase {


    /** Launches the app as Android does (consent already given) and opens the main screen. */
    private MainActivity startMain() {
        // With consent stored, the start screen is expected to move on and start the next screen,
        // which the wait below depends on.
        SpUtils.saveBoolean("agree_privacy", true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // A one-element array lets the lambda record the intent it polls for, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // Polls until StartActivity has started another activity, then builds MainActivity from
        // that same intent so it gets the same extras.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Taps the new-user red packet that the home tab shows to a user without an id. */
    private static void tapNewUserRedPacket() {
        // Assumes the latest dialog is the home tab's new-user dialog, which only appears for a
        // user without an id.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_xianjin_redpackage).performClick();
        // Idling runs the work the click posted, such as opening WeChat or showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's user answer with the morning challenge tip switched on. */
    private static String userWithMorningTip() throws Exception {
        // Reads the user answer and switches morning_info.is_tip on, so the home screen opens the
        // early challenge dialog after login.
        JsonObject user = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/home/user.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        user.getAsJsonObject("data").getAsJsonObject("morning_info").addProperty("is_tip", true);
        return user.toString();
    }

    /**
     * errCode picks success or denial, and code is the value the app then sends to login/code as
     * its code parameter.
     */
    private static SendAuth.Resp authAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo";
        return resp;
    }

    @Test
    public void newUserLogsInThroughWeChatAndSeesTheHomeDialogs() throws Exception {
        WeChatSupport.installWeChat();
        // Primed before startMain, so the login request after authorisation gets this answer.
        server.answer("login/code", userWithMorningTip());
        MainActivity main = startMain();
        tapNewUserRedPacket();

        // The WeChat launch is read from the application's shadow rather than from the activity's
        // shadow.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));
        // The progress dialog stays up while the app waits for WeChat's answer.
        assertTrue(main.isDialogShow());

        WeChatSupport.answer(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        // Login finishes only after an asynchronous network call, so this polls instead of idling
        // once.
        idleUntil(UserInfoUtils::isLogin);
        assertEquals("wx-code-1", server.last("login/code").params.get("code"));
        assertFalse(main.isDialogShow());
        assertEquals("100001", SpUtils.getString("user_id"));
        assertEquals("5fc5f699b09bb4944287", SpUtils.getString("secret_key"));
        assertEquals("e2813c05308a654e291f0380cb7d89de", SpUtils.getString("login_access_token"));
        assertEquals("走路达人", UserInfoUtils.getLoginData().getName());
        // The latest dialog is the early challenge dialog because the primed answer set is_tip to
        // true.
        Dialog early = ShadowDialog.getLatestDialog();
        assertTrue(early.isShowing());
        assertEquals("早起挑战", ((TextView) early.findViewById(R.id.tv_early_title)).getText().toString());
        View home = main.getSupportFragmentManager().findFragmentByTag("HOME").getView();
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_lucky_wheel_dot)).getText().toString());
    }

    @Test
    public void withoutWeChatTheLoginOnlyToasts() {
        MainActivity main = startMain();
        tapNewUserRedPacket();
        // Without WeChat the tap only shows a toast: no progress dialog appears and no activity is
        // started.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isDialogShow());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void deniedAuthorisationLogsNobodyIn() throws Exception {
        WeChatSupport.installWeChat();
        MainActivity main = startMain();
        tapNewUserRedPacket();
        assertTrue(main.isDialogShow());

        // A denial carries no code, and no login/code request follows it.
        WeChatSupport.answer(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        // A single idle is enough here because no network call is made.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isDialogShow());
        assertNull(server.last("login/code"));
        assertFalse(UserInfoUtils.isLogin());
    }

    @Test
    public void refusedOrFailedLoginHidesTheProgressAndLogsNobodyIn() throws Exception {
        WeChatSupport.installWeChat();
        MainActivity main = startMain();
        // An answer with ok 0 counts as a refusal, and the toast puts its msg after a fixed
        // prefix.
        server.answer("login/code", "{\"ok\":0,\"msg\":\"code expired\",\"data\":null}");
        tapNewUserRedPacket();
        WeChatSupport.answer(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, "old-code"));
        idleUntil(() -> !main.isDialogShow());
        assertEquals("登录失败code expired", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoUtils.isLogin());
        // hasUserId stays false, so the refused login leaves no user id stored.
        assertFalse(UserInfoUtils.hasUserId());

        // With the server stopped, the next call fails to connect, so the toast names
        // ConnectException.
        server.stop();
        FragmentTabHost tabHost = main.findViewById(R.id.fragment_tabhost);
        // The my tab's avatar is a second way into the same WeChat login.
        tabHost.setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_touxiang).performClick();
        assertTrue(main.isDialogShow());
        WeChatSupport.answer(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-2"));
        idleUntil(() -> !main.isDialogShow());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertFalse(UserInfoUtils.isLogin());
    }

    @Test
    public void storedUserIdLogsInAgainAtStartWithoutWeChat() {
        // Seeding the id, key and token before start makes the app log in again without WeChat.
        SpUtils.saveString("user_id", "100001");
        SpUtils.saveString("secret_key", "5fc5f699b09bb4944287");
        SpUtils.saveString("login_access_token", "e2813c05308a654e291f0380cb7d89de");
        startMain();
        idleUntil(UserInfoUtils::isLogin);

        // The repeat login sends userId instead of code, and repeats the id and token as headers.
        StubServer.Request login = server.last("login/code");
        assertEquals("100001", login.params.get("userId"));
        assertNull(login.params.get("code"));
        assertEquals("100001", login.headers.get("user-id"));
        assertEquals("e2813c05308a654e291f0380cb7d89de", login.headers.get("access-token"));
        // No dialog and no started activity: a returning user sees no red packet and WeChat is
        // never opened.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
