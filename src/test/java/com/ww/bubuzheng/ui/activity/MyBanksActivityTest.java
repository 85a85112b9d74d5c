/*
 * Drives the bank page under Robolectric against the test server. Each test logs in, reaches the
 * page through the my tab's bank entry and waits for the first bank/info answer. It then checks
 * the page's figures, its dialogs and the requests the server recorded. Canned answers are read
 * from stubs/server/data and can be replaced per path with server.answer before the page opens, so
 * a test decides what the page shows. openBanks sets controller and banks, which the helpers
 * share, and closeBanks destroys the controller after each test.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.UserInfoUtils;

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
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyBanksActivityTest extends AppTestBase {
    /**
     * Set only by openBanks, so it stays null when a test fails before the page opens; closeBanks
     * checks for that.
     */
    private ActivityController<MyBanksActivity> controller;
    private MyBanksActivity banks;

    /** Stops the page's ticking loops, as leaving it does. */
    @After
    public void closeBanks() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Reads the canned answer for a path. For example, data("bank/info") parses
     * stubs/server/data/bank/info.json relative to the working directory. Tests edit the returned
     * tree and pass its string to server.answer, so only the changed fields differ from the
     * default.
     */
    private static JsonObject data(String path) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
    }

    /** Starts the app as a returning user, taps the my tab's bank entry and opens what it starts. */
    private void openBanks() throws Exception {
        logIn();
        MainActivity main = launchMain();
        // Waits until the server has recorded both the home/user and login/code requests before
        // the tab is switched.
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        // Idling the main looper lets the tab switch attach the my fragment, so ll_mybanks exists
        // when it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_mybanks).performClick();
        // The click only queues an Intent on the shadow. The page is built from that same Intent,
        // so any extras the my tab puts on it reach the page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyBanksActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MyBanksActivity.class, intent).setup();
        banks = controller.get();
        // Ready means bank/info was requested and its balance is on screen. An overridden
        // bank/info answer must keep the balance at ￥1.28, or this wait never succeeds.
        idleUntil(() -> server.last("bank/info") != null && "￥1.28".equals(text(R.id.tv_banks_balance)));
    }

    /**
     * Reads a TextView on the bank page. A wrong id fails with an exception rather than an
     * assertion.
     */
    private String text(int id) {
        return ((TextView) banks.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the latest dialog is showing and contains the given view, so a different dialog
     * keeps the wait going. Returns that dialog.
     */
    private Dialog dialogWith(int id) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a staff row by its on-screen position once the list holds three rows. Answers that
     * change staff_list must keep three staff, or this wait never succeeds.
     */
    private void tapStaff(int position) {
        RecyclerView staff = banks.findViewById(R.id.rv_employee);
        idleUntil(() -> staff.getChildCount() == 3);
        staff.getChildAt(position).performClick();
    }

    private int count(String path) {
        // Counts the recorded requests to one path. For example, bank/info counts 2 once the page
        // has loaded a second time after its first load.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void myTabOpensTheBankWhoseStaffAreActivatedByCoins() throws Exception {
        openBanks();
        // With the default answer nothing is being made: 0 of 7200 made, speed 0 and no keys.
        assertEquals("0/7200", text(R.id.tv_dazao_num));
        assertEquals("当前速度:0倍", text(R.id.tv_da_speed));
        assertEquals("0", text(R.id.tv_key_num));
        assertEquals("晨跑的阿杰打开宝箱获得0.88元", text(R.id.tv_fliper));
        RecyclerView staff = banks.findViewById(R.id.rv_employee);
        idleUntil(() -> staff.getChildCount() == 3);
        assertEquals("看视频激活", ((TextView) staff.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());

        // Tapping the first staff row activates with coins directly. The success dialog's text
        // reports the coins taken, the staff activated and the minutes to a key.
        tapStaff(0);
        Dialog done = dialogWith(R.id.tv_content);
        assertEquals("激活成功", text(done, R.id.tv_title));
        assertEquals("本次激活扣除100个动力币，同时激活5个员工，仅需38分钟打造出钥匙", text(done, R.id.tv_content));
        // type 1 with no isBanner marks the direct coin activation. The dialog path in the refusal
        // test sends isBanner 1 instead.
        java.util.Map<String, String> act = server.last("bank/act").params;
        assertEquals("1", act.get("type"));
        assertNull(act.get("isBanner"));
        // The expected sign is the MD5 of one fixed string. If the signing inputs or their order
        // change, this value must change with them.
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000e2a94c7b1f6d4a38b9c05d7e61f2a8c4"), act.get("sign"));
        // The stored login data shows 220 power coins after the activation.
        assertEquals(220, UserInfoUtils.getLoginData().getPower_coin(), 0);
        // A successful activation makes the page request bank/info a second time.
        idleUntil(() -> count("bank/info") == 2);

        banks.findViewById(R.id.iv_venture_list).performClick();
        assertEquals(VentureListActivity.class.getName(), shadowOf(banks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void figuresTickUntilAKeyIsMadeAndAKeyTakesTheMoney() throws Exception {
        // Reshapes the bank/info answer: speed 4, 100 of 120 made, 2 keys, and the third staff
        // working with 10 seconds left.
        JsonObject info = data("bank/info");
        JsonObject user = info.getAsJsonObject("data").getAsJsonObject("user_info");
        user.addProperty("make_speed", 4);
        user.addProperty("curr_make_num", 100);
        user.addProperty("total_make_num", 120);
        user.addProperty("key_num", 2);
        JsonObject working = info.getAsJsonObject("data").getAsJsonArray("staff_list").get(2).getAsJsonObject();
        working.addProperty("status", 1);
        working.addProperty("count_down_time", 10);
        server.answer("bank/info", info.toString());
        openBanks();
        assertEquals("当前速度:4倍 再激活1个:8倍", text(R.id.tv_da_speed));
        assertEquals("100/120", text(R.id.tv_dazao_num));
        // One second of looper time adds one step of 4 at speed 4, so 100 becomes 104.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("104/120", text(R.id.tv_dazao_num));
        RecyclerView staff = banks.findViewById(R.id.rv_employee);
        // The third row's countdown has ticked from 10 to 9 seconds, shown as 00:00:09.
        idleUntil(() -> "00:00:09".equals(((TextView) staff.getChildAt(2).findViewById(R.id.tv_info)).getText().toString()));
        // Four more seconds give 104 + 4 × 4 = 120, which reaches the total, and the page then
        // asks for bank/info again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idleUntil(() -> count("bank/info") == 2);

        // With keys in the answer, the withdraw area opens the treasure dialog instead of the
        // guidance image seen in the no-key test.
        banks.findViewById(R.id.rl_withdraw).performClick();
        Dialog treasure = dialogWith(R.id.btn_withdraw);
        assertEquals("0.58元", text(treasure, R.id.tv_money));
        assertEquals("0", text(R.id.tv_key_num));
        treasure.findViewById(R.id.btn_withdraw).performClick();
        // Taking the money starts an activity with showPage set to my and finishes the bank page.
        Intent my = shadowOf(banks).getNextStartedActivity();
        assertEquals("my", my.getStringExtra("showPage"));
        assertTrue(banks.isFinishing());
    }

    @Test
    public void noKeyShowsTheGuidanceAndTheRulesOpen() throws Exception {
        openBanks();
        // The default answer has no keys, so the tap shows the guidance overlay instead of a
        // dialog, and no config/timeStamp request is sent.
        banks.findViewById(R.id.rl_withdraw).performClick();
        assertEquals(View.VISIBLE, banks.findViewById(R.id.iv_bank_guidance).getVisibility());
        assertNull(server.last("config/timeStamp"));
        banks.findViewById(R.id.iv_bank_guidance).performClick();
        assertEquals(View.GONE, banks.findViewById(R.id.iv_bank_guidance).getVisibility());

        // The speed link and the rules link both open the rule dialog layout, each with its own
        // title. The first dialog is closed through tv_close before the second is opened.
        banks.findViewById(R.id.tv_add_speed).performClick();
        assertEquals("员工打造钥匙", text(dialogWith(R.id.tv_bank_rule_btn), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        banks.findViewById(R.id.tv_rule).performClick();
        Dialog rule = dialogWith(R.id.tv_bank_rule_btn);
        assertEquals("规则说明", text(rule, R.id.tv_title));
        rule.findViewById(R.id.tv_bank_rule_btn).performClick();
        assertEquals(VipPrivilegeActivity.class.getName(), shadowOf(banks).getNextStartedActivity().getComponent().getClassName());
        banks.findViewById(R.id.tv_start_up_guize).performClick();
        // The start-up rules link opens a page whose url extra is Urls.RULE_TYPE6.
        assertEquals(Urls.RULE_TYPE6, shadowOf(banks).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void refusedActivationsAndFailedAnswersOnlyToast() throws Exception {
        JsonObject info = data("bank/info");
        // 60 coins and the second staff at status 2 give one staff already used today and too few
        // coins for the 100-coin activation.
        info.getAsJsonObject("data").getAsJsonObject("user_info").addProperty("power_coin", 60);
        info.getAsJsonObject("data").getAsJsonArray("staff_list").get(1).getAsJsonObject().addProperty("status", 2);
        server.answer("bank/info", info.toString());
        openBanks();
        tapStaff(1);
        // A status-2 staff only shows a toast.
        assertEquals("每个员工每天只能激活一次", ShadowToast.getTextOfLatestToast());
        tapStaff(0);
        Dialog shortOfCoins = dialogWith(R.id.tv_btn2);
        // The shortfall is 100 − 60 = 40 coins. The dialog appears before any bank/act request is
        // sent.
        assertEquals("100个动力币激活，还差40个动力币，返回首页步数换动力币", text(shortOfCoins, R.id.tv_dialog_content));
        assertNull(server.last("bank/act"));
        // The dialog's second button still activates, this time with isBanner 1. A refusal with ok
        // 0 is shown as a toast of its msg.
        server.answer("bank/act", "{\"ok\":0,\"msg\":\"员工休息中\"}");
        shortOfCoins.findViewById(R.id.tv_btn2).performClick();
        idleUntil(() -> "员工休息中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.last("bank/act").params.get("isBanner"));

        // Restarting the activity sends bank/info again. A refused answer toasts its msg and
        // leaves the earlier balance on screen.
        server.answer("bank/info", "{\"ok\":0,\"msg\":\"银行维护中\"}");
        controller.pause().stop().restart();
        idleUntil(() -> "银行维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥1.28", text(R.id.tv_banks_balance));
        // With the server stopped the request fails, and a different toast replaces the
        // maintenance message.
        server.stop();
        controller.pause().stop().restart();
        idleUntil(() -> !"银行维护中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
