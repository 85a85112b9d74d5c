/*
 * Tests WithDrawMoneyActivity as reached from the my tab of a logged-in user. Most tests go
 * through tapWithdrawOnMy, which logs in, launches main, waits for the user and login requests,
 * switches to MY and taps withdraw. build() then keeps the ActivityController so that the method
 * run after each test can destroy the page and reset AppConfig.extractType. The server is primed
 * per path with edited copies of the data files. Results are read from the page's text views, from
 * toasts, from the latest dialog and from the last request to each path. The VIP test picks a row
 * in the pay-way dialog and feeds WeChat pay responses to WXPayEntryActivity.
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
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class WithDrawMoneyActivityTest extends AppTestBase {
    /**
     * Set by tapWithdrawOnMy, so a test can tap the my tab's withdraw entry a second time.
     */
    private MainActivity main;
    private WithDrawMoneyActivity withdraw;
    /**
     * Kept so that closeWithdraw can destroy the page; it stays null when a test never builds the
     * page.
     */
    private ActivityController<WithDrawMoneyActivity> controller;

    /** Unregisters the page from the process-wide EventBus, so no later test's pay event reaches it. */
    @After
    public void closeWithdraw() {
        // extractType is static AppConfig state that outlives a test, so it is put back to 1
        // before the next test.
        AppConfig.extractType = 1;
        if (controller != null) {
            controller.destroy();
        }
    }

    private void build(Intent intent) {
        controller = Robolectric.buildActivity(WithDrawMoneyActivity.class, intent).setup();
        withdraw = controller.get();
    }

    private static JsonObject data(String path) throws Exception {
        // Reads a data file so that a test can change one field and prime the server with the
        // result.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
    }

    /** Starts the app as a returning user and taps the my tab's withdraw entry. */
    private Intent tapWithdrawOnMy() throws Exception {
        logIn();
        main = launchMain();
        // Both requests must have been made before the tab switch, so the my tab works with the
        // returning user's data.
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_tixian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap starts no activity, as with a short balance.
        return shadowOf(main).getNextStartedActivity();
    }

    private void openWithdraw() throws Exception {
        Intent intent = tapWithdrawOnMy();
        assertEquals(WithDrawMoneyActivity.class.getName(), intent.getComponent().getClassName());
        build(intent);
        // The page counts as loaded once the earnings field shows ￥12.80.
        idleUntil(() -> "￥12.80".equals(text(R.id.tv_my_earnings)));
    }

    private String text(int id) {
        return ((TextView) withdraw.findViewById(id)).getText().toString();
    }

    private Dialog dialogWith(int id) {
        // Waits for a showing dialog that contains the given view, because such dialogs follow a
        // network reply.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void pay(String way) {
        Dialog payWay = ShadowDialog.getLatestDialog();
        RecyclerView rows = payWay.findViewById(R.id.rv_pay_way);
        // Waits until both pay rows are bound, clicks the row whose name equals way, then submits
        // with btn_pay.
        idleUntil(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (way.equals(((TextView) row.findViewById(R.id.tv_pay_name)).getText().toString())) {
                row.performClick();
            }
        }
        payWay.findViewById(R.id.btn_pay).performClick();
    }

    @Test
    public void myTabOpensThePageWhichWithdrawsToWeChatSigned() throws Exception {
        openWithdraw();
        assertEquals("￥1.20", text(R.id.tv_today_friend_extract));
        assertEquals("￥12.8", text(R.id.tv_account_yue));
        assertEquals("提现0.3元", text(R.id.tv_tixian));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.ll_vipinfo).getVisibility());
        assertEquals("限时: 3天, 支付再减免￥5.9", text(R.id.tv_limit_time));

        withdraw.findViewById(R.id.tv_tixian).performClick();
        idleUntil(() -> "已成功提现到您的微信余额".equals(ShadowToast.getTextOfLatestToast()));
        java.util.Map<String, String> sent = server.last("home/extract").params;
        // money carries 30.0 for the 0.3 shown on the button, a factor of 100.
        assertEquals("30.0", sent.get("money"));
        assertEquals("1", sent.get("pay_type"));
        assertEquals("1716000000", sent.get("timeStamp"));
        // The expected sign is the MD5 of the user id, the salt text, the time stamp and the
        // access token, concatenated in that order.
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000e2a94c7b1f6d4a38b9c05d7e61f2a8c4"), sent.get("sign"));
        assertEquals("0.3元", ((TextView) dialogWith(R.id.tv_extract_money).findViewById(R.id.tv_extract_money)).getText().toString());
        // After a successful withdrawal the button's amount drops to 0.0.
        assertEquals("提现0.0元", text(R.id.tv_tixian));

        // The result dialog's button starts main on its home page and finishes the withdraw page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_try_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home", shadowOf(withdraw).getNextStartedActivity().getStringExtra("showPage"));
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void myTabStopsAShortBalanceAndThePageAnEmptyWithdrawable() throws Exception {
        JsonObject user = data("home/user");
        // A balance of 0.2 with nothing withdrawable makes the my tab show a dialog and start no
        // activity.
        user.getAsJsonObject("data").addProperty("money", 0.2);
        user.getAsJsonObject("data").addProperty("extract_money", 0);
        server.answer("home/user", user.toString());
        // login/code gets the same edited user data, so the login answer does not restore the
        // original figures.
        server.answer("login/code", user.toString());
        assertNull(tapWithdrawOnMy());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With extract_num set to 1, the same tap is expected to start the page.
        UserInfoUtils.getLoginData().setExtract_num(1);
        main.findViewById(R.id.tv_tixian).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        build(intent);
        withdraw.findViewById(R.id.tv_tixian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无可提现金额", ShadowToast.getTextOfLatestToast());
        // The page stops at the empty amount before any config/timeStamp request.
        assertNull(server.last("config/timeStamp"));
    }

    @Test
    public void alipayWithdrawalBindsTheAccountFirstOnlyWhenAuthorised() throws Exception {
        JsonObject base = data("config/base");
        // pay_type 2 routes the withdrawal to Alipay, which binds the account first.
        base.getAsJsonObject("data").getAsJsonObject("extract_info").addProperty("pay_type", 2);
        server.answer("config/base", base.toString());
        openWithdraw();
        withdraw.findViewById(R.id.tv_tixian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a granted authorisation result, neither a bind nor an extract request is sent.
        assertNull(server.last("home/alipayBind"));
        assertNull(server.last("home/extract"));

        Bundle granted = new Bundle();
        granted.putString("auth_code", "AUTH2024");
        // Result 9000 with an auth_code makes the page send that code to home/alipayBind as
        // authCode, then withdraw with pay_type 2.
        OpenAuthTask.setNextResult(9000, "ok", granted);
        withdraw.findViewById(R.id.tv_tixian).performClick();
        idleUntil(() -> "已成功提现到您的支付宝余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AUTH2024", server.last("home/alipayBind").params.get("authCode"));
        assertEquals("2", server.last("home/extract").params.get("pay_type"));
        assertTrue(UserInfoUtils.getLoginData().isIs_bind_ali());
    }

    @Test
    public void refusedWithdrawalsShowTheirCause() throws Exception {
        openWithdraw();
        // ok 97 opens the dialog with the real-name hint.
        server.answer("home/extract", "{\"ok\":97,\"msg\":\"未实名\"}");
        withdraw.findViewById(R.id.tv_tixian).performClick();
        dialogWith(R.id.iv_real_name_hint);

        // ok -1 with error data produces a toast that joins err_code and err_code_des.
        server.answer("home/extract", "{\"ok\":-1,\"msg\":\"fail\",\"data\":{\"err_code\":\"NOTENOUGH\",\"err_code_des\":\"余额不足\"}}");
        withdraw.findViewById(R.id.tv_tixian).performClick();
        idleUntil(() -> "提现失败,错误码:NOTENOUGH,余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // ok 0 shows msg as a toast, and the button keeps 0.3 because nothing was withdrawn.
        server.answer("home/extract", "{\"ok\":0,\"msg\":\"今日已提现\"}");
        withdraw.findViewById(R.id.tv_tixian).performClick();
        idleUntil(() -> "今日已提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现0.3元", text(R.id.tv_tixian));

        // A connection failure replaces the last toast and again leaves the amount unchanged.
        server.stop();
        withdraw.findViewById(R.id.tv_tixian).performClick();
        idleUntil(() -> !"今日已提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现0.3元", text(R.id.tv_tixian));
    }

    @Test
    public void vipBoughtFromThePageStaysUnpaidUntilWeChatReportsPaid() throws Exception {
        WeChatSupport.installWeChat();
        openWithdraw();
        withdraw.findViewById(R.id.btn_vip_upgrade).performClick();
        // Paying by Alipay ends in a failure toast, sends pay_type 2 to home/vipOrder and leaves
        // the user without VIP.
        pay("支付宝");
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("home/vipOrder").params.get("pay_type"));
        assertFalse(UserInfoUtils.isVipUser());

        withdraw.findViewById(R.id.ll_vipinfo).performClick();
        pay("微信");
        // Waits until AppConfig.payStatus is 3 before delivering WeChat's pay answers.
        idleUntil(() -> AppConfig.payStatus == 3);
        PayResp cancelled = new PayResp();
        // A non-zero errCode leaves the user without VIP and keeps the offer row visible.
        cancelled.errCode = -2;
        WeChatSupport.answer(WXPayEntryActivity.class, cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserInfoUtils.isVipUser());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.ll_vipinfo).getVisibility());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        WeChatSupport.answer(WXPayEntryActivity.class, paid);
        // The paid answer shows the withdrawable amount in a dialog and hides the offer row.
        Dialog won = dialogWith(R.id.tv_withdrawable_money);
        assertEquals("￥5.0", ((TextView) won.findViewById(R.id.tv_withdrawable_money)).getText().toString());
        assertEquals(View.GONE, withdraw.findViewById(R.id.ll_vipinfo).getVisibility());
        // Counts extractPage requests before the tap, so the wait below can only pass on a new
        // request.
        int pages = (int) server.requests().stream().filter(r -> r.path.equals("home/extractPage")).count();
        won.findViewById(R.id.tv_withdrawable_button).performClick();
        idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("home/extractPage")).count() > pages);
    }
}
