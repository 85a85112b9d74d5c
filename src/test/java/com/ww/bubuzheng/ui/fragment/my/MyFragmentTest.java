/*
 * Robolectric tests for the fragment tagged MY: the app starts through launchMain from the base
 * class, and the FragmentTabHost is switched to that tag. Because lists, the sign dialog and
 * rewards arrive over the network, the tests wait with idleUntil for views, dialogs, toasts or
 * request counts rather than for a fixed idle. The helper started drains the application's queue
 * of started intents, so each check sees only the starts caused by the click just made.
 * answerNewTypes rewrites the new-task fixture so rows lead to the phone or inviter binding flows,
 * and server answers are overridden before the request they affect.
 */
package com.ww.bubuzheng.ui.fragment.my;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.text;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.ui.activity.FeedbackActivity;
import com.ww.bubuzheng.ui.activity.GoodsOrderActivity;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.MyBanksActivity;
import com.ww.bubuzheng.ui.activity.RewardRecordActivity;
import com.ww.bubuzheng.ui.activity.SystemSettingActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.activity.WithDrawMoneyActivity;
import com.ww.bubuzheng.ui.activity.apprentice.ApprenticeActivity;
import com.ww.bubuzheng.ui.activity.morning.MorningActivity;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import stubserver.StubServer;

/** The my tab: the user's data, the task lists and their rewards, the daily sign, binding a phone or an inviter, the rows' links. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends AppTestBase {
    private MainActivity main;

    /** Starts the app (with the stand-in's user id stored when loggedIn) and opens the my tab. */
    private View openMyTab(boolean loggedIn) {
        if (loggedIn) {
            // Storing the id is what makes the app log in; without it the tab stays logged out.
            SpUtils.saveString("user_id", "100001");
        }
        main = launchMain();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        View my = main.getSupportFragmentManager().findFragmentByTag("MY").getView();
        if (loggedIn) {
            // Logged in, the task lists and the sign dialog all arrive from requests, so the wait
            // covers all three.
            idleUntil(() -> ((RecyclerView) my.findViewById(R.id.rv_task)).getChildCount() > 0
                    && ((RecyclerView) my.findViewById(R.id.rv_daily_task)).getChildCount() > 0
                    && ShadowDialog.getLatestDialog() != null);
        }
        // Discards starts caused by the launch, so a test's first check sees only its own click.
        started();
        return my;
    }

    /** Drains the started activities and returns the last one, or null. */
    private static Intent started() {
        Intent last = null;
        Intent next;
        // Each call removes one intent; looping until null empties the queue and keeps the last.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }

    private static String startedClass() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Clicks the row at position of a task list. */
    private static void clickRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Looks the row up by adapter position; the holder is null if that row has not been laid
        // out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the newest dialog that holds the view id. */
    private static Dialog dialogWith(int id) {
        // Several dialogs open in turn, so the wait requires the newest one to be showing and to
        // contain the id.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void waitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Answers task/newList with its stand-in data, the types of the new-user tasks changed. */
    private void answerNewTypes(int... types) throws Exception {
        // Starts from the new-task fixture each time, so earlier edits do not carry over.
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/task/newList.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray list = answer.getAsJsonObject("data").getAsJsonArray("new_list");
        for (int i = 0; i < types.length; i++) {
            // Sets the types of the first types.length entries in order; the fixture must have at
            // least that many.
            list.get(i).getAsJsonObject().addProperty("type", types[i]);
        }
        server.answer("task/newList", answer.toString());
    }

    @Test
    public void myTabShowsTheUserAndTasksAndSignsInForTheDay() {
        View my = openMyTab(true);
        assertEquals("走路达人", text(my, R.id.tv_name));
        // The text starts with a space.
        assertEquals(" ID:100001", text(my, R.id.tv_id));
        assertEquals(3, ((RecyclerView) my.findViewById(R.id.rv_task)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) my.findViewById(R.id.rv_daily_task)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) my.findViewById(R.id.rv_vip_task)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_new_task).getVisibility());
        assertEquals("3", text(my, R.id.tv_lucky_wheel_dot));

        // Day 3 of the week: the coin dialog, and days 1 to 3 of the row marked.
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign.isShowing());
        // Day 3 of a seven-day week leaves 7 - 3 = 4 days to go.
        assertEquals("还差4天领现金", text(sign.getWindow().getDecorView(), R.id.tv_days));
        assertEquals("30 个", text(sign.getWindow().getDecorView(), R.id.tv_acquire_donglibi));
        android.widget.LinearLayout week = my.findViewById(R.id.ll_signin_info);
        assertEquals(7, week.getChildCount());
        // Index 2 is day 3 of the row, the day just signed.
        assertEquals("30", ((TextView) week.getChildAt(2).findViewById(R.id.tv)).getText().toString());
        // Opening the tab signs once, not again on each load.
        assertEquals(1, count("home/sign"));

        // Upgrading from the sign dialog opens the VIP screen.
        sign.findViewById(R.id.tv_click_btn).performClick();
        // The text is read from the same dialog as the sign details, so startedClass sees the VIP
        // screen.
        assertEquals(VipPrivilegeActivity.class.getName(), startedClass());
    }

    @Test
    public void signFailureShowsTheMessageAndNoDialog() {
        server.answer("home/sign", "{\"ok\":0,\"msg\":\"今日已签到\"}");
        SpUtils.saveString("user_id", "100001");
        main = launchMain();
        // Waits for the login before opening the tab, so the sign runs as a logged-in user.
        idleUntil(UserInfoUtils::isLogin);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        // The toast joins a fixed prefix and the server's message.
        waitToast("每日登录签到今日已签到");
        // A refused sign shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void collectingNewTaskRewards() {
        // Granted up front so that permission prompts do not get in the way of collecting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        View my = openMyTab(true);
        // Counted before the claim, so the later wait proves that a successful claim reloads the
        // list.
        long lists = count("task/newList");
        clickRow(my, R.id.rv_task, 0);
        Dialog done = dialogWith(R.id.tv_content);
        // Row 0's claim is sent with its task type.
        assertEquals("1", server.last("task/newReward").params.get("type"));
        assertEquals("领取成功", text(done.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(done.getWindow().getDecorView(), R.id.tv_content).startsWith("成功获得50动力币"));
        idleUntil(() -> count("task/newList") > lists);

        // Not done yet (ok 256): the first withdrawal task says so.
        server.answer("task/newReward", "{\"ok\":256,\"msg\":\"未完成\"}");
        clickRow(my, R.id.rv_task, 1);
        Dialog unfinished = dialogWith(R.id.tv_dialog_content);
        assertEquals("领取失败", text(unfinished.getWindow().getDecorView(), R.id.tv_dialog_title));

        // Another ok shows the message; a failed connection its error.
        server.answer("task/newReward", "{\"ok\":0,\"msg\":\"已领取过\"}");
        clickRow(my, R.id.rv_task, 2);
        waitToast("已领取过");
        // With the server stopped the claim fails, and the toast carries the exception's name.
        server.stop();
        clickRow(my, R.id.rv_task, 2);
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void bindingAPhoneThroughItsTask() throws Exception {
        // Row 1 becomes type 3 (the phone binding) and row 2 type 4 (the inviter binding).
        answerNewTypes(1, 3, 4);
        View my = openMyTab(true);
        server.answer("task/newReward", "{\"ok\":256,\"msg\":\"未完成\"}");
        // An unfinished type 3 task opens the phone binding dialog instead of a failure dialog.
        clickRow(my, R.id.rv_task, 1);
        Dialog phone = dialogWith(R.id.et_phone_num);
        assertEquals("3", server.last("task/newReward").params.get("type"));
        EditText number = phone.findViewById(R.id.et_phone_num);

        // The code is asked for a well-formed number only.
        click(phone.getWindow().getDecorView(), R.id.tv_phone_acqurie_verify);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits are rejected without a request.
        number.setText("2380013800");
        click(phone.getWindow().getDecorView(), R.id.tv_phone_acqurie_verify);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("home/getCode"));
        server.answer("home/getCode", "{\"ok\":0,\"msg\":\"发送太频繁\"}");
        number.setText("13800138000");
        click(phone.getWindow().getDecorView(), R.id.tv_phone_acqurie_verify);
        // The prefix plus the server's message.
        waitToast("获取验证码失败发送太频繁");
        server.answer("home/getCode", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        click(phone.getWindow().getDecorView(), R.id.tv_phone_acqurie_verify);
        waitToast("获取验证码成功");
        // The code request carries the number that was accepted.
        assertEquals("13800138000", server.last("home/getCode").params.get("phone"));

        // Binding needs the code; a refused code leaves the task as it was.
        click(phone.getWindow().getDecorView(), R.id.btn_phone_verify);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isShowing());
        ((EditText) phone.findViewById(R.id.et_phone_verify)).setText("4821");
        server.answer("home/bindPhone", "{\"ok\":0,\"msg\":\"验证码错误\"}");
        click(phone.getWindow().getDecorView(), R.id.btn_phone_verify);
        waitToast("绑定手机号失败验证码错误");
        // A refused bind still closes the dialog; the row must be clicked again to retry.
        assertFalse(phone.isShowing());
        StubServer.Request bind = server.last("home/bindPhone");
        assertEquals("13800138000", bind.params.get("phone"));
        assertEquals("4821", bind.params.get("code"));

        // Bound: the reward is collected and shown.
        clickRow(my, R.id.rv_task, 1);
        // Reopened from the row; the fields are filled again on the new dialog.
        phone = dialogWith(R.id.et_phone_num);
        ((EditText) phone.findViewById(R.id.et_phone_num)).setText("13800138000");
        ((EditText) phone.findViewById(R.id.et_phone_verify)).setText("4822");
        server.answer("home/bindPhone", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        server.answer("task/newReward", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        long rewards = count("task/newReward");
        click(phone.getWindow().getDecorView(), R.id.btn_phone_verify);
        Dialog bound = dialogWith(R.id.tv_content);
        assertEquals("绑定手机", text(bound.getWindow().getDecorView(), R.id.tv_title));
        // After a successful bind the task's reward is claimed again for type 3.
        idleUntil(() -> count("task/newReward") > rewards);
        assertEquals("3", server.last("task/newReward").params.get("type"));
    }

    @Test
    public void bindingAnInviterThroughItsTask() throws Exception {
        answerNewTypes(1, 3, 4);
        View my = openMyTab(true);
        server.answer("task/newReward", "{\"ok\":256,\"msg\":\"未完成\"}");
        clickRow(my, R.id.rv_task, 2);
        Dialog invite = dialogWith(R.id.et_invite_id);
        click(invite.getWindow().getDecorView(), R.id.btn_invite_confirm);
        assertEquals("请输入邀请人ID", ShadowToast.getTextOfLatestToast());
        // An empty inviter id sends nothing.
        assertNull(server.last("home/bindInvite"));

        ((EditText) invite.findViewById(R.id.et_invite_id)).setText("200002");
        server.answer("task/newReward", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        click(invite.getWindow().getDecorView(), R.id.btn_invite_confirm);
        Dialog bound = dialogWith(R.id.tv_content);
        // The typed id is sent as invite_code.
        assertEquals("200002", server.last("home/bindInvite").params.get("invite_code"));
        assertEquals("绑定成功", text(bound.getWindow().getDecorView(), R.id.tv_title));
        // After binding, the type 4 task is claimed again.
        idleUntil(() -> "4".equals(server.last("task/newReward").params.get("type")));

        // A refused inviter only says why.
        server.answer("task/newReward", "{\"ok\":256,\"msg\":\"未完成\"}");
        clickRow(my, R.id.rv_task, 2);
        invite = dialogWith(R.id.et_invite_id);
        ((EditText) invite.findViewById(R.id.et_invite_id)).setText("100001");
        // The refusal only shows its message with the failure prefix.
        server.answer("home/bindInvite", "{\"ok\":0,\"msg\":\"不能绑定自己\"}");
        click(invite.getWindow().getDecorView(), R.id.btn_invite_confirm);
        waitToast("绑定失败不能绑定自己");
    }

    @Test
    public void collectingTheDailyRewardSignedWithTheServerTime() throws Exception {
        View my = openMyTab(true);
        clickRow(my, R.id.rv_daily_task, 2);
        Dialog done = dialogWith(R.id.tv_content);
        StubServer.Request reward = server.last("task/dayReward");
        // Row 2 of the daily list claims type 60.
        assertEquals("60", reward.params.get("type"));
        assertEquals("1716000000", reward.params.get("timeStamp"));
        // Same sign as the home tab: user id, constant, server timestamp and second constant, run
        // through MD5.
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000e2a94c7b1f6d4a38b9c05d7e61f2a8c4"), reward.params.get("sign"));
        assertEquals("成功获取微信运动", text(done.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(done.getWindow().getDecorView(), R.id.tv_content).startsWith("奖励你100个动力币"));
        // The stored login data is updated to the new coin balance.
        assertEquals(420, UserInfoUtils.getLoginData().getPower_coin(), 0);

        // Steps not synced today (ok 294): the task's reward is kept for the mini program's return.
        server.answer("task/dayReward", "{\"ok\":294,\"msg\":\"未同步\"}");
        clickRow(my, R.id.rv_daily_task, 2);
        // Keeps the reward (30) in preferences under acquire_chat_reward rather than showing a
        // dialog.
        idleUntil(() -> "30".equals(SpUtils.getString("acquire_chat_reward")));
    }

    @Test
    public void eachRowOpensItsScreen() {
        View my = openMyTab(true);
        // rows and screens are parallel arrays, matched by index.
        int[] rows = {R.id.ll_vip_privilege, R.id.ll_reward_record, R.id.ll_take_redpackage, R.id.ll_product_order,
                R.id.ll_invite_friend, R.id.ll_morning, R.id.ll_mybanks, R.id.iv_shezhi, R.id.tv_tixian};
        Class<?>[] screens = {VipPrivilegeActivity.class, RewardRecordActivity.class, LuckyWheelActivity.class,
                GoodsOrderActivity.class, ApprenticeActivity.class, MorningActivity.class, MyBanksActivity.class,
                SystemSettingActivity.class, WithDrawMoneyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(my, rows[i]);
            // startedClass drains the queue, so the next row starts from an empty one.
            assertEquals(screens[i].getName(), startedClass());
        }

        // Rules and feedback sit under "more".
        assertEquals(View.GONE, my.findViewById(R.id.ll_3).getVisibility());
        click(my, R.id.tv_load_more);
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_3).getVisibility());
        click(my, R.id.ll_rule);
        Intent rule = started();
        assertEquals(WebPageActivity.class.getName(), rule.getComponent().getClassName());
        // The rule row opens the web page with the rule URL constant.
        assertEquals(Urls.RULE_TYPE1, rule.getStringExtra("url"));
        click(my, R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), startedClass());

        // Task rows: the VIP task, the lucky wheel while draws are left.
        clickRow(my, R.id.rv_vip_task, 0);
        assertEquals(VipPrivilegeActivity.class.getName(), startedClass());
        clickRow(my, R.id.rv_daily_task, 1);
        assertEquals(LuckyWheelActivity.class.getName(), startedClass());

        // Too little money to withdraw: the shortage dialog instead.
        UserInfoUtils.getLoginData().setMoney(0.1);
        click(my, R.id.tv_tixian);
        // Nothing starts; the shortage dialog, found by its confirm button, appears instead.
        assertNull(started());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
    }

    @Test
    public void withoutAUserTheRowsAskForWeChatLogin() {
        View my = openMyTab(false);
        for (int row : new int[] {R.id.ll_reward_record, R.id.tv_tixian, R.id.iv_touxiang}) {
            // Resets the toasts so each row's own toast is the one checked.
            ShadowToast.reset();
            click(my, row);
            // Without a user the rows go to the WeChat login, and WeChat is not installed here.
            assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        }
        assertNull(started());
        // Without a user the new-task list is never asked for.
        assertNull(server.last("task/newList"));
    }
}
