/*
 * Robolectric tests for the clock-in tab of MainActivity, run against a stub HTTP server whose
 * JSON answers each test loads from files and edits. openTab signs in as a returning user and
 * selects the tab, which opens on the match (red-packet) list. openClockList then goes on to the
 * clock list. The helpers switch lists by clicking radio buttons, count requests to spot reloads,
 * and wait on dialogs by the view they hold. The tests then check sign-up with its signed
 * parameters, the coin-shortage and paid-entry flows, tip dialogs, and how error answers and a
 * stopped server are toasted.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.alipay.sdk.app.PayTask;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.EarnPowerCoinActivity;
import com.ww.bubuzheng.ui.activity.ExchangeActivity;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Each test drives one MainActivity through the clock-in tab and checks the screen, the requests
 * the stub server received, and the dialogs, toasts and started activities.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInFragmentTest extends AppTestBase {
    /**
     * Set by openTab; every helper that reads views or started intents uses it, so openTab or
     * openClockList must run first in each test.
     */
    private MainActivity main;

    /**
     * Parses a canned answer from stubs/server/data, relative to the working directory, into a
     * mutable tree so a test can change single fields before handing it to the server.
     */
    private static JsonObject data(String path) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
    }

    /** Starts the app as a returning user (whose sign-in answers are user) and opens the clock-in tab. */
    private void openTab(JsonObject user) throws Exception {
        // Both sign-in requests get the same user object, so a field a test changed (such as
        // is_match_show or power_coin) is seen by whichever answer is applied last.
        server.answer("login/code", user.toString());
        server.answer("home/user", user.toString());
        logIn();
        main = launchMain();
        // Blocks until both sign-in requests have reached the server, so the answers are at least
        // on their way before the wait below.
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        // The sign-in answers refresh the shown tab; they land before the clock-in tab opens.
        long settled = System.currentTimeMillis() + 300;
        // Keeps the looper idling for 300 ms of wall-clock time, so answers coming back off the
        // main thread are posted and handled before the tab changes.
        idleUntil(() -> System.currentTimeMillis() > settled);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("ORDER");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openClockList(JsonObject user) throws Exception {
        openTab(user);
        // The tab opens on the match list, so the test switches over and waits until the clock
        // list has filled the sign-up title.
        toggleLists(() -> text(R.id.tv_baoming_title).length() > 0);
    }

    private void switchTo(int radio) {
        main.findViewById(radio).performClick();
        // Drains the main looper so the fragment swap triggered by the radio click is committed
        // before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the clock list again (through the red-packet tab) and idles until done holds. */
    private void toggleLists(BooleanSupplier done) {
        // Going to the red-packet list first makes the clock list show again even when it is
        // already selected. The tests count clock/lists requests across this to see a reload.
        switchTo(R.id.rb_hongbaosai);
        switchTo(R.id.rb_clock);
        idleUntil(done);
    }

    private Fragment shownList() {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("ORDER");
        // The visible list lives in the tab fragment's child manager in the fl_list container, not
        // in the activity's own manager.
        return tab.getChildFragmentManager().findFragmentById(R.id.fl_list);
    }

    private int count(String path) {
        // Matches the path exactly. Tests take a count before an action and wait for it to grow,
        // to detect a reload.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Dialog dialogWith(int id) {
        // Several dialogs can be built one after another, so it waits for the newest one that is
        // showing and actually holds the wanted view.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the way to pay in the pay-way dialog and pays. */
    private void pay(String way) {
        Dialog payWay = dialogWith(R.id.btn_pay);
        RecyclerView rows = payWay.findViewById(R.id.rv_pay_way);
        // Waits for both pay-way rows to be bound. The tests pick the row by its shown name, and a
        // name that matches no row leaves every row unclicked.
        idleUntil(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (way.equals(((TextView) row.findViewById(R.id.tv_pay_name)).getText().toString())) {
                row.performClick();
            }
        }
        payWay.findViewById(R.id.btn_pay).performClick();
    }

    private String next() {
        // Consumes the next started intent. A null result lets a test assert that an action opened
        // no screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabOpensOnTheMatchesSwitchesListsAndLinksTheirRules() throws Exception {
        // Entry point with matches shown: the tab starts on the red-packet list, and its rule link
        // carries RULE_TYPE3. After switching to the clock list, the rule text and link
        // (RULE_TYPE2) change with it.
        openTab(data("home/user"));
        assertTrue(shownList() instanceof HongbaoListFragment);
        idleUntil(() -> " 红包赛说明".equals(text(R.id.tv_guize)));
        assertEquals("微信运动步数: 6832步", text(R.id.tv_wechat_step));
        main.findViewById(R.id.tv_guize).performClick();
        Intent rule = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(Urls.RULE_TYPE3, rule.getStringExtra("url"));

        switchTo(R.id.rb_clock);
        assertTrue(shownList() instanceof ClockListFragment);
        idleUntil(() -> " 规则说明".equals(text(R.id.tv_guize)));
        main.findViewById(R.id.tv_guize).performClick();
        assertEquals(Urls.RULE_TYPE2, shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        switchTo(R.id.rb_hongbaosai);
        assertTrue(shownList() instanceof HongbaoListFragment);
    }

    @Test
    public void loggingInFromTheTabShowsTheMatches() throws Exception {
        // A refused login (ok 0) is toasted with its msg appended, and the user stays logged out.
        server.answer("login/code", "{\"ok\":0,\"msg\":\"busy\"}");
        // A saved user id makes the app try to log in at launch, which the first answer refuses.
        SpUtils.saveString("user_id", "100001");
        main = launchMain();
        idleUntil(() -> "登录失败busy".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoUtils.isLogin());
        // the start login was refused: the tab logs in itself
        server.answer("login/code", data("login/code").toString());
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("ORDER");
        // Selecting the tab while logged out makes it log in by itself and then request the match
        // list.
        idleUntil(() -> UserInfoUtils.isLogin() && server.last("clock/matchList") != null);
        idleUntil(() -> " 红包赛说明".equals(text(R.id.tv_guize)));
        assertTrue(shownList() instanceof HongbaoListFragment);
    }

    @Test
    public void withoutMatchesTheTabShowsOnlyTheClockList() throws Exception {
        JsonObject user = data("home/user");
        // With is_match_show false, the radio group is hidden, the clock list is shown directly,
        // and the match list is never requested.
        user.getAsJsonObject("data").addProperty("is_match_show", false);
        openTab(user);
        assertEquals(View.GONE, main.findViewById(R.id.radiogroup).getVisibility());
        assertTrue(shownList() instanceof ClockListFragment);
        idleUntil(() -> text(R.id.tv_baoming_title).length() > 0);
        assertNull(server.last("clock/matchList"));
    }

    @Test
    public void signingUpPostsASignedEntryAndShowsTheSuccessDialog() throws Exception {
        openClockList(data("home/user"));
        assertEquals("¥1286.5", text(R.id.tv_baoming_money));
        assertEquals("您未参加此活动", text(R.id.tv_processing_join_activity));
        assertEquals("晨跑的阿杰", text(R.id.tv_zaoqi_name));
        assertEquals("报名", text(R.id.btn_baoming));

        // Taken before the click, so the later wait proves that a successful entry reloads the
        // clock list.
        int lists = count("clock/lists");
        main.findViewById(R.id.btn_baoming).performClick();
        Dialog success = dialogWith(R.id.btn_clock_in_invite);
        StubServer.Request entry = server.last("clock/sign");
        // isBanner is 0 for a plain entry. The same request is sent with 1 after the video offer
        // below.
        assertEquals("0", entry.params.get("isBanner"));
        assertEquals("1716000000", entry.params.get("timeStamp"));
        LoginBean.DataBean user = UserInfoUtils.getLoginData();
        // The sign is the MD5 of user id, salt string, timestamp and the login access token,
        // concatenated in that order. For example, id 100001 and timestamp 1716000000 give the
        // hashed text "100001YOUR_SIGN_SALT1716000000" followed by the token.
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000" + user.getLogin_access_token()), entry.params.get("sign"));
        // The coin balance held by UserInfoUtils after the entry is expected to be 2560.
        assertEquals(2560, user.getPower_coin(), 0);
        assertEquals("点击享受每天红包翻倍", ((TextView) success.findViewById(R.id.btn_clock_in_invite)).getText().toString());
        idleUntil(() -> count("clock/lists") > lists);

        success.findViewById(R.id.btn_clock_in_invite).performClick();
        // The success dialog's invite button opens the VIP screen and closes the dialog.
        assertEquals(VipPrivilegeActivity.class.getName(), next());
        assertFalse(success.isShowing());
    }

    @Test
    public void entryShortOfCoinsOffersAVideoOrShowsWhatIsMissing() throws Exception {
        JsonObject user = data("home/user");
        // With no synced steps and 320 coins, the refusal code 159 leads to the dialog that shows
        // what is missing. With the 500-coin fee, 500 − 320 = 180 coins are short, and the text
        // gives 18000 steps, i.e. 100 steps per coin.
        user.getAsJsonObject("data").addProperty("sync_num", "0");
        user.getAsJsonObject("data").addProperty("power_coin", 320);
        openClockList(user);
        server.answer("clock/sign", "{\"ok\":159,\"msg\":\"动力币不足\"}");
        main.findViewById(R.id.btn_baoming).performClick();
        Dialog missing = dialogWith(R.id.btn_get_step);
        assertEquals("报名需500.0动力币", ((TextView) missing.findViewById(R.id.tv_baoming_dialog_title)).getText().toString());
        assertEquals("还差180.00动力币，需要18000步兑换。", ((TextView) missing.findViewById(R.id.tv_baoming_dialog_content)).getText().toString());
        missing.findViewById(R.id.btn_get_step).performClick();
        assertEquals(EarnPowerCoinActivity.class.getName(), next());
        assertFalse(missing.isShowing());

        // Once steps are synced, the same refusal instead shows the "报名失败" dialog, whose button
        // posts the entry again with isBanner 1.
        UserInfoUtils.getLoginData().setSync_num("6832");
        main.findViewById(R.id.btn_baoming).performClick();
        Dialog video = dialogWith(R.id.tv_clock_btn);
        assertEquals("报名失败", ((TextView) video.findViewById(R.id.tv_dialog_clock_title)).getText().toString());
        video.findViewById(R.id.tv_clock_btn).performClick();
        // Three entries in all: the two refused clicks and the one sent from the video dialog.
        idleUntil(() -> count("clock/sign") == 3);
        assertEquals("1", server.last("clock/sign").params.get("isBanner"));
        assertFalse(video.isShowing());

        // Any other refusal is toasted as "打卡失败" plus the server msg.
        server.answer("clock/sign", "{\"ok\":0,\"msg\":\"活动已截止\"}");
        main.findViewById(R.id.btn_baoming).performClick();
        idleUntil(() -> "打卡失败活动已截止".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedUpUserSeesProgressAndAFailedListToasts() throws Exception {
        openClockList(data("home/user"));
        JsonObject list = data("clock/lists");
        // status 1 in both unStartData and processingData marks the user as signed up: the button
        // reads "已报名", it can't be clicked, and the progress bar and thumb are shown.
        list.getAsJsonObject("data").getAsJsonObject("unStartData").addProperty("status", 1);
        list.getAsJsonObject("data").getAsJsonObject("processingData").addProperty("status", 1);
        server.answer("clock/lists", list.toString());
        toggleLists(() -> "已报名".equals(text(R.id.btn_baoming)));
        assertFalse(main.findViewById(R.id.btn_baoming).isClickable());
        assertEquals("打卡完成！明天凌晨0点分红自动到账", text(R.id.tv_processing_join_activity));
        assertEquals("成功", text(R.id.tv_seekbar_thumb));
        assertTrue(main.findViewById(R.id.sds_processing).isShown());
        assertTrue(main.findViewById(R.id.tv_seekbar_thumb).isShown());

        // An ok-0 list answer is toasted as "打卡列表" plus msg. After server.stop the connection
        // error text is toasted instead, and in both cases the button keeps its signed-up label.
        server.answer("clock/lists", "{\"ok\":0,\"msg\":\"维护中\"}");
        toggleLists(() -> "打卡列表维护中".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        toggleLists(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        assertEquals("已报名", text(R.id.btn_baoming));
    }

    @Test
    public void tipDialogsLeadWhereTheirTipTypeSays() throws Exception {
        openClockList(data("home/user"));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Indexed by tip_type − 1. A null entry means the tip button starts no activity: type 1
        // posts clock/makeShowoff, and type 4 switches to the red-packet list.
        String[] leadsTo = {null, LuckyWheelActivity.class.getName(), ExchangeActivity.class.getName(),
                null, ChallengeCompetitionActivity.class.getName()};
        for (int tipType = 1; tipType <= 5; tipType++) {
            JsonObject list = data("clock/lists");
            JsonObject processing = list.getAsJsonObject("data").getAsJsonObject("processingData");
            processing.addProperty("is_tip", true);
            processing.addProperty("tip_type", tipType);
            // This count appears in the type-1 tip text as "(12)".
            processing.addProperty("total_clock_num", 12);
            server.answer("clock/lists", list.toString());
            int before = count("clock/lists");
            // Waits for a fresh list request, so the tip built from this loop's answer is the one
            // dialogWith finds.
            toggleLists(() -> count("clock/lists") > before);
            Dialog tip = dialogWith(R.id.btn_clock_tolook);
            if (tipType == 1) {
                assertEquals("24点自动分红包,已累计打卡(12)天,向朋友炫耀,会获得额外奖励红包",
                        ((TextView) tip.findViewById(R.id.tv_clock_content)).getText().toString());
            }
            tip.findViewById(R.id.btn_clock_tolook).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tip.isShowing());
            assertEquals(leadsTo[tipType - 1], next());
            if (tipType == 1) {
                idleUntil(() -> server.last("clock/makeShowoff") != null);
                // The showoff request carries the processing entry's clockDate. The end-of-day tip
                // below sends the end entry's date instead.
                assertEquals("20240518", server.last("clock/makeShowoff").params.get("clockDate"));
            } else if (tipType == 4) {
                assertTrue(((RadioButton) main.findViewById(R.id.rb_hongbaosai)).isChecked());
                assertTrue(shownList() instanceof HongbaoListFragment);
            }
        }

        JsonObject list = data("clock/lists");
        // An end-data tip with win_money 5.2 shows the flaunt dialog with the amount formatted as
        // "￥5.2".
        list.getAsJsonObject("data").getAsJsonObject("endData").addProperty("is_tip", true);
        list.getAsJsonObject("data").getAsJsonObject("endData").addProperty("win_money", 5.2);
        server.answer("clock/lists", list.toString());
        // The image URL points back at the stub server, so the download can be seen as a request
        // for clock/showoff.png.
        server.answer("clock/makeShowoff", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"" + server.url() + "clock/showoff.png\"}}");
        // The condition is trivially true; the real wait is in dialogWith, for the flaunt dialog.
        toggleLists(() -> true);
        Dialog flaunt = dialogWith(R.id.btn_flaunt);
        assertEquals("￥5.2", ((TextView) flaunt.findViewById(R.id.tv_money)).getText().toString());
        flaunt.findViewById(R.id.btn_flaunt).performClick();
        idleUntil(() -> server.last("clock/showoff.png") != null);
        assertEquals("20240517", server.last("clock/makeShowoff").params.get("clockDate"));

        // A refused showoff is toasted as "炫耀图生成失败" plus msg.
        server.answer("clock/makeShowoff", "{\"ok\":0,\"msg\":\"图片生成中\"}");
        toggleLists(() -> true);
        dialogWith(R.id.btn_flaunt).findViewById(R.id.btn_flaunt).performClick();
        idleUntil(() -> "炫耀图生成失败图片生成中".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a WeChat SDK pay response. In that SDK errCode 0 means success and -2 means the user
     * cancelled.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void matchSignUpPaysByWeChatAndReloadsOncePaid() throws Exception {
        openTab(data("home/user"));
        // An unpaid match entry is labelled as a 1-yuan paid sign-up. The rows in ll_bisai and
        // ll_end come from the match list answer.
        idleUntil(() -> "支付1元报名".equals(text(R.id.btn_baoming)));
        assertEquals("【05月19日】早起3000步挑战", text(R.id.tv_baoming_title));
        assertEquals("红包=已报名 （6431) *1.0元", text(R.id.tv_baoming_people));
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_bisai)).getChildCount());
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_end)).getChildCount());

        main.findViewById(R.id.btn_baoming).performClick();
        pay("微信");
        // Waits for payStatus to reach 4 after the WeChat pay starts. A successful result sets it
        // back to 0.
        idleUntil(() -> AppConfig.payStatus == 4);
        assertEquals("3107", server.last("clock/matchSign").params.get("matchId"));
        // pay_type "1" marks WeChat; the Alipay test expects "2".
        assertEquals("1", server.last("clock/matchSign").params.get("pay_type"));
        int lists = count("clock/matchList");
        WeChatSupport.answer(WXPayEntryActivity.class, payResp(-2));
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled payment (-2) leaves the match list count unchanged; only errCode 0 triggers
        // the reload.
        assertEquals(lists, count("clock/matchList"));
        WeChatSupport.answer(WXPayEntryActivity.class, payResp(0));
        idleUntil(() -> count("clock/matchList") > lists);
        assertEquals(0, AppConfig.payStatus);
    }

    @Test
    public void matchSignUpByAlipayReloadsOnlyWhenPaidAndRefusalsToast() throws Exception {
        openTab(data("home/user"));
        idleUntil(() -> "支付1元报名".equals(text(R.id.btn_baoming)));
        main.findViewById(R.id.btn_baoming).performClick();
        pay("支付宝");
        // Without a preset result, PayTask yields one the app toasts as "支付失败".
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("clock/matchSign").params.get("pay_type"));

        int lists = count("clock/matchList");
        // resultStatus "9000" is the result this test expects to count as paid and to reload the
        // match list.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        main.findViewById(R.id.btn_baoming).performClick();
        pay("支付宝");
        idleUntil(() -> count("clock/matchList") > lists);

        // A refused match sign-up is toasted as "支付失败" plus the server msg.
        server.answer("clock/matchSign", "{\"ok\":0,\"msg\":\"报名已满\"}");
        main.findViewById(R.id.btn_baoming).performClick();
        pay("支付宝");
        idleUntil(() -> "支付失败报名已满".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void matchTipsCongratulateOrOfferTheWithdrawal() throws Exception {
        JsonObject list = data("clock/matchList");
        JsonObject tip = list.getAsJsonObject("data").getAsJsonObject("tipInfo");
        tip.addProperty("isTip", true);
        tip.addProperty("tipType", 1);
        list.getAsJsonObject("data").getAsJsonObject("signIng").addProperty("status", 1);
        // Answered before openTab, so the very first match list already carries the tip. With
        // tipType 1 and signIng status 1, the congratulation dialog shows and the button is locked
        // as signed up.
        server.answer("clock/matchList", list.toString());
        openTab(data("home/user"));
        Dialog congrats = dialogWith(R.id.tv_dialog_content);
        assertEquals("挑战成功,24点自动分红包!直接提现到微信", ((TextView) congrats.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals("已报名", text(R.id.btn_baoming));
        assertFalse(main.findViewById(R.id.btn_baoming).isClickable());

        tip.addProperty("tipType", 2);
        tip.addProperty("redMoney", 1.26);
        tip.addProperty("matchId", 3105);
        server.answer("clock/matchList", list.toString());
        switchTo(R.id.rb_clock);
        // Switching away and back reloads the match list, which now carries tipType 2 and shows
        // the red-packet dialog with redMoney.
        switchTo(R.id.rb_hongbaosai);
        Dialog red = dialogWith(R.id.btn_common_redpackage);
        assertEquals("￥1.26", ((TextView) red.findViewById(R.id.tv_common_redpackage_money)).getText().toString());
        red.findViewById(R.id.btn_common_redpackage).performClick();
        idleUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The withdraw request sends the tip's matchId.
        assertEquals("3105", server.last("clock/matchExtract").params.get("matchId"));

        // On failure the toast shows data.err_code_des, not msg.
        server.answer("clock/matchExtract", "{\"ok\":-1,\"msg\":\"fail\",\"data\":{\"err_code_des\":\"微信账户未实名\"}}");
        dialogWith(R.id.btn_common_redpackage).findViewById(R.id.btn_common_redpackage).performClick();
        idleUntil(() -> "微信账户未实名".equals(ShadowToast.getTextOfLatestToast()));
    }
}
