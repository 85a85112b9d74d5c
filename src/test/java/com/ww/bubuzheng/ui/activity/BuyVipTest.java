/*
 * Walks the VIP purchase through the real screens and dialogs. The login answer is edited to ask
 * for the VIP tip, which brings up VipPrivilegeDialog on the main screen. Upgrading opens
 * PayWayDialog, paying posts home/vipOrder, and the app then starts WeChat's pay entry.
 * WeChatSupport plays WeChat: it is installed for the open SDK and answers through
 * WXPayEntryActivity with a chosen error code. The tests check the shown prices, the order
 * parameters, AppConfig.payStatus around the payment, the VIP state after each answer, and the
 * reward record's path through the second pay way.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.VipPrivilegeDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;

/** Buying VIP from the main screen and the reward record: VipPrivilegeDialog, PayWayDialog, home/vipOrder, the payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest extends AppTestBase {



    /** A returning user starts the app; the login answer asks for the VIP dialog (vip_info.is_tip). */
    private MainActivity startWithVipTip() throws Exception {
        // The stored login answer is read from the stub data and edited, so is_tip is the only
        // field that differs from what other tests get.
        JsonObject user = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/home/user.json")), "UTF-8")).getAsJsonObject();
        user.getAsJsonObject("data").getAsJsonObject("vip_info").addProperty("is_tip", true);
        // The edited answer has to be registered before launchMain, because the login request goes
        // out while the screen starts.
        server.answer("login/code", user.toString());
        // Installing WeChat, signed as the open SDK expects, lets the payment reach WeChat instead
        // of stopping at the SDK's package check.
        WeChatSupport.installWeChat();
        SpUtils.saveString("user_id", "100001");
        MainActivity main = launchMain();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VipPrivilegeDialog && AppConfig.pay_tip_info != null);
        return main;
    }

    /** Upgrades in the shown VipPrivilegeDialog and pays with the default way (WeChat). */
    private static void upgradeAndPay() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_vip_privilege).performClick();
        // Idling runs the work the click posted, so PayWayDialog is the latest dialog before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog payWay = ShadowDialog.getLatestDialog();
        assertTrue(payWay instanceof PayWayDialog);
        payWay.findViewById(R.id.btn_pay).performClick();
    }

    private static Intent nextTo(Activity from, String pkg) {
        Intent next;
        // Each getNextStartedActivity call removes one intent. The loop therefore consumes the
        // app's own starts and stops at the first intent for pkg, or returns null once the queue
        // is empty.
        while ((next = shadowOf(from).getNextStartedActivity()) != null && !pkg.equals(next.getComponent().getPackageName())) {
            // skips the app's own screens
        }
        return next;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * WeChatSupport.answer builds and sets up WXPayEntryActivity with the response; idling then
     * runs what it posted, so callers can assert straight away.
     */
    private static void answerWeChatPay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        WeChatSupport.answer(WXPayEntryActivity.class, resp);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenSendsTheVipOrderToWeChatAndStaysUnpaid() throws Exception {
        MainActivity main = startWithVipTip();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("限时: 3天, 支付再减免￥5.9", text(vip, R.id.tv_limit_time));
        assertEquals("首月 ￥12", text(vip, R.id.btn_vip_privilege));

        vip.findViewById(R.id.btn_vip_privilege).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.isShowing());
        Dialog payWay = ShadowDialog.getLatestDialog();
        // Two pay ways are offered; the default one used below goes to WeChat, as the order's
        // pay_type of 1 shows.
        assertEquals(2, ((RecyclerView) payWay.findViewById(R.id.rv_pay_way)).getAdapter().getItemCount());
        payWay.findViewById(R.id.btn_pay).performClick();
        Intent[] pay = new Intent[1];
        // The order answer arrives asynchronously and the WeChat start follows it, so the queue is
        // polled until that intent appears.
        idleUntil(() -> (pay[0] = nextTo(main, "com.tencent.mm")) != null);
        assertEquals("1", server.last("home/vipOrder").params.get("pay_type"));
        assertEquals("wx18101530c3d5e7f9a1b2c4d6e8f0a201", pay[0].getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("Sign=WXPay", pay[0].getStringExtra("_wxapi_payreq_packagevalue"));

        answerWeChatPay(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(UserInfoUtils.isVipUser());
        assertFalse(ShadowDialog.getLatestDialog() instanceof WithDrawableDialog);
    }

    @Test
    public void weChatPaidMakesTheUserVipAndOffersTheWithdrawal() throws Exception {
        MainActivity main = startWithVipTip();
        upgradeAndPay();
        // payStatus reaching 8 shows the order answer has been handled and the app is waiting on
        // WeChat; answering earlier would race the order request.
        idleUntil(() -> AppConfig.payStatus == 8);

        answerWeChatPay(BaseResp.ErrCode.ERR_OK);
        assertTrue(UserInfoUtils.isVipUser());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof WithDrawableDialog);
        assertEquals("恭喜升级VIP", text(done, R.id.tv_withdrawable_title));
        assertEquals("￥5.0", text(done, R.id.tv_withdrawable_money));
        // A payStatus back at 0 shows the paid answer ends the payment state set before it.
        assertEquals(0, AppConfig.payStatus);

        // Withdrawing refreshes the home tab and opens the my tab; the home answers that arrive
        // after the switch must not reach its unbound views.
        done.findViewById(R.id.tv_withdrawable_button).performClick();
        // A fixed second of idling gives the late home-tab answers time to arrive, so any failure
        // from unbound views surfaces before the tab is checked.
        long settled = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(3, main.getCurrentTab());
    }

    @Test
    public void refusedOrderShowsTheServersMessageAndSendsNothing() throws Exception {
        // The refusal is registered before startup, so the order request made by upgradeAndPay
        // receives it.
        server.answer("home/vipOrder", "{\"ok\":0,\"msg\":\"订单已失效\"}");
        MainActivity main = startWithVipTip();
        upgradeAndPay();
        // The expected toast is a fixed prefix followed by the msg from the refused answer.
        idleUntil(() -> "支付失败订单已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AppConfig.payStatus);
        // A null here means the queue held no WeChat intent, so nothing was sent.
        assertNull(nextTo(main, "com.tencent.mm"));
    }

    @Test
    public void rewardRecordSellsVipThroughAlipayWhichAnswersUnpaid() throws Exception {
        // logIn and a plain MainActivity take the place of startWithVipTip; WeChat is not
        // installed, because this payment goes through the second pay way.
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_reward_record).performClick();
        Intent next;
        // The loop skips other starts that MainActivity queued until it reaches the reward record
        // intent, which must be in the queue.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(RewardRecordActivity.class.getName()));
        RewardRecordActivity record = Robolectric.buildActivity(RewardRecordActivity.class, next).setup().get();
        // The dialog is opened only once the step list has been requested and pay_tip_info is set,
        // because its limit text is checked below.
        idleUntil(() -> server.last("home/stepList") != null && AppConfig.pay_tip_info != null);
        shadowOf(Looper.getMainLooper()).idle();

        record.findViewById(R.id.ll_vip_package).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipPrivilegeDialog);
        assertEquals("限时: 3天, 支付再减免￥5.9", text(vip, R.id.tv_limit_time));
        vip.findViewById(R.id.btn_vip_privilege).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog payWay = ShadowDialog.getLatestDialog();
        RecyclerView ways = payWay.findViewById(R.id.rv_pay_way);
        // The pay-way list is already laid out, so its second child is the second way; that row is
        // clicked to switch away from the default.
        assertEquals("支付宝", ((TextView) ways.getChildAt(1).findViewById(R.id.tv_pay_name)).getText().toString());
        ways.getChildAt(1).performClick();
        payWay.findViewById(R.id.btn_pay).performClick();

        // The bare failure toast, with no server message after it, is how the unpaid answer shows;
        // a pay_type of 2 confirms the second way was ordered.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("home/vipOrder").params.get("pay_type"));
        assertFalse(UserInfoUtils.isVipUser());
    }
}
