/*
 * Tests the morning wake-up challenge screen under Robolectric against a stub server with per-test
 * JSON answers, along with the screens it links to: sign-up payment, the record list and the rule
 * page. Most tests log in, launch MainActivity and tap a home entry through tapOnMain. They then
 * build MorningActivity from the started intent and wait for match/matchInfo. Each of the three
 * stake tabs (2, 5 and 10 yuan) calls its own endpoint family, match/..., match/five... and
 * match/ten..., so the answer for a tab is set before it is clicked. Payments go through WeChat
 * and Alipay SDK classes whose next results the tests set, and the static AppConfig.extractType is
 * reset after every test.
 */
package com.ww.bubuzheng.ui.activity.morning;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockMatchInfoBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.activity.EarnPowerCoinActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.activity.clockpay.ClockPayActivity;
import com.ww.bubuzheng.ui.activity.clockrecord.ClockRecordActivity;
import com.ww.bubuzheng.ui.activity.clockrule.ClockRuleActivity;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MorningActivityTest extends AppTestBase {
    /**
     * Set by openMorning and read by text(), clickAndNext() and the tests; it is null until
     * openMorning runs.
     */
    private MorningActivity morning;

    /**
     * extractType is static, so without this reset a value changed in one test would carry into
     * later tests in the same JVM.
     */
    @After
    public void resetExtractType() {
        AppConfig.extractType = 1;
    }

    /**
     * Parses an answer file into a Gson object so a test can change single fields and hand
     * toString() to the server.
     */
    private static JsonObject data(String path) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
    }

    /** Starts the app as a returning user, opens tab and taps entry, and returns what that starts. */
    private Intent tapOnMain(String tab, int entry) throws Exception {
        // logIn() must run before launchMain() so the app starts as a returning user.
        logIn();
        MainActivity main = launchMain();
        // Waits for both start-up requests before switching tabs, so the tabs are built with the
        // user data.
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag(tab);
        // Drains the main looper so the chosen tab's fragment is attached and the entry view
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // Returns null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the challenge from the home screen and waits for its first match info. */
    private void openMorning() throws Exception {
        morning = Robolectric.buildActivity(MorningActivity.class, tapOnMain("HOME", R.id.ll_clock)).setup().get();
        // Waits only for the request to go out; tests that check texts wait again for the answer
        // to be shown.
        idleUntil(() -> server.last("match/matchInfo") != null);
    }

    private String text(int id) {
        return ((TextView) morning.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the newest dialog is showing and contains view id, so an older dialog still on
     * screen is not taken for the expected one.
     */
    private Dialog dialogWith(int id) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the next intent the screen started, or null if the click started none; tests use the
     * null to prove a link is inactive.
     */
    private Intent clickAndNext(int id) {
        morning.findViewById(id).performClick();
        return shadowOf(morning).getNextStartedActivity();
    }

    private int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void homeAndMyOpenTheChallengeWhoseTabsLoadTheirMatchAndLinkOn() throws Exception {
        openMorning();
        // Tab 1 is current on open; each wait checks a total that only the answer for the current
        // tab carries.
        idleUntil(() -> "￥6842".equals(text(R.id.tv_total_money1)));
        assertEquals("明日早起挑战", text(R.id.tv_clock_title1));
        assertEquals("已有3421人报名", text(R.id.tv_clocked_people1));
        assertEquals("明天2元早起挑战", text(R.id.tv_clock_main1));
        assertEquals(View.GONE, morning.findViewById(R.id.ll_content_clocked).getVisibility());
        // Tab 2 loads the 5-yuan match and tab 3 the 10-yuan one.
        morning.findViewById(R.id.tv_tab2).performClick();
        idleUntil(() -> "￥9875".equals(text(R.id.tv_total_money1)));
        assertEquals("明天5元早起挑战", text(R.id.tv_clock_main1));
        morning.findViewById(R.id.tv_tab3).performClick();
        idleUntil(() -> "￥12630".equals(text(R.id.tv_total_money1)));
        assertEquals("10元挑战记录 >", text(R.id.tv_match_record1));

        // With tab 3 current, sign-up passes the 10-yuan sign info and currentSelected 3, and the
        // record link passes the same index.
        Intent pay = clickAndNext(R.id.tv_apply);
        assertEquals(ClockPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10", ((ClockMatchInfoBean.DataBean.SignInfoBean) pay.getSerializableExtra("sign_info")).getSign_money());
        assertEquals(3, pay.getIntExtra("currentSelected", 0));
        Intent record = clickAndNext(R.id.tv_match_record1);
        assertEquals(ClockRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(3, record.getIntExtra("currentSelected", 0));
        Intent rule = clickAndNext(R.id.tv_match_rule1);
        assertEquals(ClockRuleActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("https://img.walkreward.example/morning/rule.png", rule.getStringExtra("rule_img"));
        assertEquals(WebPageActivity.class.getName(), clickAndNext(R.id.iv_kefu).getComponent().getClassName());
        // The bottom home link sends showPage home and finishes this screen.
        Intent home = clickAndNext(R.id.tv_bottom1);
        assertEquals("home", home.getStringExtra("showPage"));
        assertTrue(morning.isFinishing());

        // tapOnMain logs in and launches again; this time the challenge is reached from the MY
        // tab.
        Intent fromMy = tapOnMain("MY", R.id.ll_morning);
        assertEquals(MorningActivity.class.getName(), fromMy.getComponent().getClassName());
    }

    @Test
    public void earnScreenSendsAnUnfinishedMorningTaskToTheChallenge() throws Exception {
        // The second task gets type 9, and newReward answers ok 256 with an unfinished message;
        // the test expects this pair to route the tap to MorningActivity and finish the earn
        // screen.
        JsonObject tasks = data("task/newList");
        tasks.getAsJsonObject("data").getAsJsonArray("new_list").get(1).getAsJsonObject().addProperty("type", 9);
        server.answer("task/newList", tasks.toString());
        server.answer("task/newReward", "{\"ok\":256,\"msg\":\"未完成\"}");
        EarnPowerCoinActivity earn = Robolectric.buildActivity(EarnPowerCoinActivity.class,
                tapOnMain("HOME", R.id.ll_earn_powercoin)).setup().get();
        RecyclerView rows = earn.findViewById(R.id.rv_task);
        // Waits on laid-out children rather than the adapter count, so the row is clickable.
        idleUntil(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).performClick();
        idleUntil(earn::isFinishing);
        assertEquals(MorningActivity.class.getName(), shadowOf(earn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clockPageClocksInCountsDownAndReportsRefusals() throws Exception {
        JsonObject info = data("match/matchInfo");
        JsonObject data = info.getAsJsonObject("data");
        // page_status 2 shows the clock-in page, where sign-up and the rule link must start
        // nothing.
        data.addProperty("page_status", 2);
        data.addProperty("rule_pic_url", "");
        // A countdown of 2 is shown as 00:00:02 and runs out within the three seconds advanced
        // below.
        data.getAsJsonObject("clock_info").addProperty("count_down_times", 2);
        data.getAsJsonObject("clock_info").addProperty("sign_num", 88);
        server.answer("match/matchInfo", info.toString());
        openMorning();
        idleUntil(() -> "88".equals(text(R.id.tv_clock_num2)));
        assertEquals("去打卡", text(R.id.tv_btn2));
        assertEquals("早起挑战时间：05:00-08:00", text(R.id.tv_clock_time));
        assertEquals("倒计时:00:00:02", text(R.id.tv_clock_count_down));
        assertNull(clickAndNext(R.id.tv_apply));
        assertNull(clickAndNext(R.id.tv_match_rule2));
        // When the countdown runs out, matchInfo is fetched again: after the looper advances three
        // seconds, more matchInfo requests are expected than before.
        int infos = count("match/matchInfo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idleUntil(() -> count("match/matchInfo") > infos);

        morning.findViewById(R.id.ll_clock_in).performClick();
        Dialog done = dialogWith(R.id.tv_common_title);
        assertEquals("2元挑战成功", ((TextView) done.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals("20240519", server.last("match/matchClock").params.get("clock_date"));

        // Refusals of clock-in and of the tab 2 info both surface only as toasts.
        server.answer("match/matchClock", "{\"ok\":0,\"msg\":\"不在打卡时间\"}");
        morning.findViewById(R.id.ll_clock_in).performClick();
        idleUntil(() -> "不在打卡时间".equals(ShadowToast.getTextOfLatestToast()));
        server.answer("match/fiveInfo", "{\"ok\":0,\"msg\":\"赛事维护中\"}");
        morning.findViewById(R.id.tv_tab2).performClick();
        idleUntil(() -> "赛事维护中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tipsWithdrawTheRewardOrOfferTheNextSignUp() throws Exception {
        JsonObject info = data("match/matchInfo");
        // With is_tip true the success dialog shows on load, and red_money goes into the reward
        // line as ￥2.35元.
        info.getAsJsonObject("data").getAsJsonObject("succ_tip_info").addProperty("is_tip", true);
        info.getAsJsonObject("data").getAsJsonObject("succ_tip_info").addProperty("red_money", "2.35");
        server.answer("match/matchInfo", info.toString());
        openMorning();
        Dialog success = dialogWith(R.id.tv_clock_success_btn);
        assertEquals("2元早起保证金+奖金", ((TextView) success.findViewById(R.id.tv_clock_title)).getText().toString());
        assertEquals("￥2.35元", ((TextView) success.findViewById(R.id.tv_clock_reward)).getText().toString());
        // With the default withdrawal setting, the withdrawal goes out as pay_type 1 and toasts
        // the WeChat balance message.
        success.findViewById(R.id.tv_clock_success_btn).performClick();
        idleUntil(() -> "已成功提现到您的微信余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.last("match/matchExtract").params.get("pay_type"));

        JsonObject five = data("match/fiveInfo");
        // The tab 2 failure tip shows win_num in its text, and its button starts sign-up for the
        // 5-yuan stake with currentSelected 2.
        five.getAsJsonObject("data").getAsJsonObject("fail_tip_info").addProperty("is_tip", true);
        five.getAsJsonObject("data").getAsJsonObject("fail_tip_info").addProperty("win_num", 120);
        server.answer("match/fiveInfo", five.toString());
        morning.findViewById(R.id.tv_tab2).performClick();
        Dialog failed = dialogWith(R.id.tv_common_title);
        assertEquals("5元挑战失败", ((TextView) failed.findViewById(R.id.tv_common_title)).getText().toString());
        assertTrue(((TextView) failed.findViewById(R.id.tv_common_content)).getText().toString().contains("今天成功120人"));
        failed.findViewById(R.id.tv_btn).performClick();
        Intent pay = shadowOf(morning).getNextStartedActivity();
        assertEquals(ClockPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("currentSelected", 0));
    }

    @Test
    public void alipayWithdrawalBindsTheAccountFirstOnceAuthorised() throws Exception {
        JsonObject base = data("config/base");
        // pay_type 2 in config/base selects Alipay withdrawal. The same tip answer is served for
        // tab 3 so that its dialog appears as well.
        base.getAsJsonObject("data").getAsJsonObject("extract_info").addProperty("pay_type", 2);
        server.answer("config/base", base.toString());
        JsonObject info = data("match/matchInfo");
        info.getAsJsonObject("data").getAsJsonObject("succ_tip_info").addProperty("is_tip", true);
        server.answer("match/matchInfo", info.toString());
        server.answer("match/tenInfo", info.toString());
        openMorning();
        // Before any auth result is set, this tap must send neither the bind nor the withdrawal
        // request.
        dialogWith(R.id.tv_clock_success_btn).findViewById(R.id.tv_clock_success_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.last("home/alipayBind"));
        assertNull(server.last("match/matchExtract"));

        Bundle granted = new Bundle();
        granted.putString("auth_code", "AUTH2024");
        // Status 9000 with an auth_code makes the next authorisation succeed. The code is expected
        // at home/alipayBind as authCode, and the login data is then marked as bound.
        OpenAuthTask.setNextResult(9000, "ok", granted);
        // Switching to tab 3 reloads the page from tenInfo and shows the tip dialog again.
        morning.findViewById(R.id.tv_tab3).performClick();
        idleUntil(() -> server.last("match/tenInfo") != null);
        dialogWith(R.id.tv_clock_success_btn).findViewById(R.id.tv_clock_success_btn).performClick();
        idleUntil(() -> "已成功提现到您的支付宝余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AUTH2024", server.last("home/alipayBind").params.get("authCode"));
        assertEquals("2", server.last("match/tenExtract").params.get("pay_type"));
        assertTrue(UserInfoUtils.getLoginData().isIs_bind_ali());
    }

    /** Opens the challenge on the stake ("2元" or "5元"), taps link and builds the screen it starts. */
    private <T extends Activity> T follow(String stake, int link, Class<T> screen) throws Exception {
        // Only "5元" switches tabs; any other stake stays on tab 1, and the wait checks the
        // headline names the stake before the link is tapped.
        openMorning();
        if (stake.equals("5元")) {
            morning.findViewById(R.id.tv_tab2).performClick();
        }
        idleUntil(() -> text(R.id.tv_clock_main1).equals("明天" + stake + "早起挑战"));
        return Robolectric.buildActivity(screen, clickAndNext(link)).setup().get();
    }

    /** Picks the way to pay in the pay-way dialog and pays. */
    private static void pay(String way) {
        // Uses the latest dialog, which must be the pay-way sheet opened by tv_to_pay. It expects
        // exactly two rows, clicks each row whose name equals way, then presses pay even if no row
        // matched.
        Dialog payWay = ShadowDialog.getLatestDialog();
        RecyclerView rows = payWay.findViewById(R.id.rv_pay_way);
        idleUntil(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (way.equals(((TextView) row.findViewById(R.id.tv_pay_name)).getText().toString())) {
                row.performClick();
            }
        }
        payWay.findViewById(R.id.btn_pay).performClick();
    }

    private static PayResp payResp(int errCode) {
        // In the WeChat SDK, errCode 0 is success and -2 is a user cancel, the two codes the tests
        // below deliver.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void signUpFeeIsPaidByWeChatAndThePageClosesOnlyWhenPaid() throws Exception {
        ClockPayActivity fee = follow("2元", R.id.tv_apply, ClockPayActivity.class);
        assertEquals("报名早起挑战（20240519）", ((TextView) fee.findViewById(R.id.tv_pay_title)).getText().toString());
        assertEquals("2元", ((TextView) fee.findViewById(R.id.tv_clock_money)).getText().toString());
        assertEquals("05:00-08:00", ((TextView) fee.findViewById(R.id.tv_clock_time)).getText().toString());
        fee.findViewById(R.id.tv_to_pay).performClick();
        pay("微信");
        // Waits for AppConfig.payStatus to reach 10 before any WeChat response is delivered.
        idleUntil(() -> AppConfig.payStatus == 10);
        assertEquals("1", server.last("match/matchSign").params.get("pay_type"));
        // A cancel leaves the fee page open; only a success finishes it.
        WeChatSupport.answer(WXPayEntryActivity.class, payResp(-2));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fee.isFinishing());
        WeChatSupport.answer(WXPayEntryActivity.class, payResp(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fee.isFinishing());
    }

    @Test
    public void signUpFeeByAlipayClosesOnlyWhenPaidAndRefusalsToast() throws Exception {
        ClockPayActivity fee = follow("5元", R.id.tv_apply, ClockPayActivity.class);
        fee.findViewById(R.id.tv_to_pay).performClick();
        pay("支付宝");
        // No PayTask result is set yet and the failure toast is expected, but the fiveSign request
        // was still sent with pay_type 2.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("match/fiveSign").params.get("pay_type"));
        assertFalse(fee.isFinishing());

        server.answer("match/fiveSign", "{\"ok\":0,\"msg\":\"报名已截止\"}");
        fee.findViewById(R.id.tv_to_pay).performClick();
        pay("支付宝");
        idleUntil(() -> "报名已截止".equals(ShadowToast.getTextOfLatestToast()));

        // Restores the normal fiveSign answer after the refusal, and resultStatus 9000 then
        // finishes the page.
        server.answer("match/fiveSign", data("match/fiveSign").toString());
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        fee.findViewById(R.id.tv_to_pay).performClick();
        pay("支付宝");
        idleUntil(fee::isFinishing);
    }

    /** A record page of the stand-in's first row repeated rows times. */
    private static String recordPage(int page, int hasMore, int rows) throws Exception {
        // Repeats the first logged row rows times and sets page_curr and has_more, so the page
        // size and end of the list are chosen per call.
        JsonObject log = data("match/matchLog");
        JsonObject pageData = log.getAsJsonObject("data");
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows; i++) {
            list.add(pageData.getAsJsonArray("log_list").get(0));
        }
        pageData.add("log_list", list);
        pageData.addProperty("page_curr", page);
        pageData.addProperty("has_more", hasMore);
        return log.toString();
    }

    @Test
    public void recordListShowsItsRowsLoadsMoreAndCyclesThroughTheStakes() throws Exception {
        ClockRecordActivity record = follow("2元", R.id.tv_match_record1, ClockRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.rv_record);
        TextView title = record.findViewById(R.id.tv_title);
        idleUntil(() -> rows.getChildCount() == 4); // three rows and the no-more footer
        assertEquals("我的2元挑战记录", title.getText().toString());
        assertEquals("1", server.last("match/matchLog").params.get("page_find"));
        assertEquals("成功 +2.35元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_result)).getText().toString());
        assertEquals("未打卡", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_clock_time)).getText().toString());

        // tv_btn2 cycles the stake from 2 to 5 to 10 and back to 2; each step asks its own log
        // endpoint.
        server.answer("match/fiveLog", recordPage(1, 1, 12));
        record.findViewById(R.id.tv_btn2).performClick();
        // Twelve rows on page 1 with has_more 1.
        idleUntil(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("我的5元挑战记录", title.getText().toString());
        server.answer("match/fiveLog", recordPage(2, 0, 2));
        NestedScrollView scroll = record.findViewById(R.id.nsv);
        // Scrolling the NestedScrollView to the bottom requests page 2, which is sent with
        // page_find 2.
        scroll.fullScroll(View.FOCUS_DOWN);
        idleUntil(() -> rows.getAdapter().getItemCount() == 15); // fourteen rows and the no-more footer
        assertEquals("2", server.last("match/fiveLog").params.get("page_find"));

        // With its default answer, the 10-yuan step shows tv_no_data and hides the list.
        record.findViewById(R.id.tv_btn2).performClick();
        idleUntil(() -> record.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("我的10元挑战记录", title.getText().toString());
        assertEquals(View.GONE, rows.getVisibility());
        // A refused 2-yuan log still switches the title, and the refusal shows as a toast.
        server.answer("match/matchLog", "{\"ok\":0,\"msg\":\"记录加载失败\"}");
        record.findViewById(R.id.tv_btn2).performClick();
        idleUntil(() -> "记录加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我的2元挑战记录", title.getText().toString());
        record.findViewById(R.id.tv_btn1).performClick();
        assertTrue(record.isFinishing());
    }

    @Test
    public void ruleScreenShowsTheImageItIsGiven() throws Exception {
        JsonObject info = data("match/matchInfo");
        // rule_pic_url points at the stub server, so loading the image shows up as a request for
        // morning/rule.png.
        info.getAsJsonObject("data").addProperty("rule_pic_url", server.url() + "morning/rule.png");
        server.answer("match/matchInfo", info.toString());
        ClockRuleActivity rule = follow("2元", R.id.tv_match_rule1, ClockRuleActivity.class);
        idleUntil(() -> server.last("morning/rule.png") != null);
        rule.findViewById(R.id.iv_kefu).performClick();
        assertEquals(WebPageActivity.class.getName(), shadowOf(rule).getNextStartedActivity().getComponent().getClassName());
        rule.findViewById(R.id.iv_back).performClick();
        assertTrue(rule.isFinishing());
    }
}
