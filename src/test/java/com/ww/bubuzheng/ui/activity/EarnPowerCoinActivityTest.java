/*
 * Drives the earn-coins screen end to end. Each test starts the launcher activity, follows its
 * forwarded intent into the main screen, taps the home tab's earn entry and builds the earn
 * activity from the captured intent. The test server's answers are swapped per test, for the task
 * list and the reward results, and its recorded requests are checked for the parameters the screen
 * sent. Helpers drain the started-activity queue, click list rows by adapter position and wait for
 * the newest showing dialog that holds a given view. The main controller is kept so a later intent
 * can reach the same main screen.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/** Earning power coins from the home tab's entry: the task lists, their rewards, the binding dialogs, the links. */
@RunWith(RobolectricTestRunner.class)
public class EarnPowerCoinActivityTest extends AppTestBase {
    /**
     * Set by openEarn and null before it runs; theLinksLeaveForTheirScreens uses it to deliver a
     * new intent to the same main activity.
     */
    private ActivityController<MainActivity> main;

    /** Starts the app for the stand-in's user and taps the home tab's earn-coins entry. */
    private EarnPowerCoinActivity openEarn() {
        // Both preferences are written before any activity is built, so they are already stored
        // when the launcher's setup runs.
        SpUtils.saveBoolean("agree_privacy", true);
        SpUtils.saveString("user_id", "100001");
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // A one-element array lets the lambda below both store the polled intent and test it,
        // since a lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // Blocks until UserInfoUtils reports a login, so the home fragment acts for a logged-in
        // user when its entry is tapped.
        idleUntil(UserInfoUtils::isLogin);
        // Drains whatever was started during startup, so the started() call after the click
        // returns only the earn screen's intent.
        started();
        // The entry is looked up inside the fragment tagged HOME, not in the activity's root view.
        main.get().getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.ll_earn_powercoin).performClick();
        Intent earnIntent = started();
        assertEquals(EarnPowerCoinActivity.class.getName(), earnIntent.getComponent().getClassName());
        EarnPowerCoinActivity earn = Robolectric.buildActivity(EarnPowerCoinActivity.class, earnIntent).setup().get();
        // Returns only once the daily list has laid out at least one row, because clickRow needs
        // view holders to exist.
        idleUntil(() -> ((RecyclerView) earn.findViewById(R.id.rv_daily_task)).getChildCount() > 0);
        return earn;
    }

    /** Drains the started activities and returns the last one, or null. */
    private static Intent started() {
        // Polls the application's queue rather than one activity's, so starts from any activity
        // are seen; each call empties the queue, and nothing started gives null.
        Intent last = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }

    private static String startedClass() {
        Intent intent = started();
        // Passes null through instead of dereferencing it when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void clickRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only
        // visible positions work here; the idle then runs the work the click posted.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogWith(int id) {
        // Checking for the view as well as isShowing matters because an earlier dialog may still
        // be the latest one when this is called.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The stand-in's task list, with the new-user task types and the lists emptied as asked. */
    private static String taskList(boolean empty, int... newTypes) throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root for this file to be found.
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/task/newList.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        // The given types overwrite the type of new_list entries in order: taskList(false, 2, 3,
        // 4) sets the first three rows to 2, 3 and 4. Passing more types than the list has rows
        // makes JsonArray.get throw.
        for (int i = 0; i < newTypes.length; i++) {
            data.getAsJsonArray("new_list").get(i).getAsJsonObject().addProperty("type", newTypes[i]);
        }
        // Emptying runs after the type edits, so with empty set any types passed are discarded.
        if (empty) {
            data.add("new_list", new JsonArray());
            data.add("day_list", new JsonArray());
            data.add("vip_list", new JsonArray());
        }
        return answer.toString();
    }

    @Test
    public void earningCoinsFromTheTaskLists() {
        // Granted on the application before the screen opens, so permission checks during the flow
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        EarnPowerCoinActivity earn = openEarn();
        // These counts come from the unedited task-list data file: three new-user rows and one VIP
        // row.
        assertEquals(3, ((RecyclerView) earn.findViewById(R.id.rv_task)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) earn.findViewById(R.id.rv_vip_task)).getAdapter().getItemCount());
        assertEquals(View.GONE, earn.findViewById(R.id.tv_no_task).getVisibility());

        // The notification task's coins.
        clickRow(earn.getWindow().getDecorView(), R.id.rv_task, 0);
        Dialog done = dialogWith(R.id.tv_content);
        assertEquals("1", server.last("task/newReward").params.get("type"));
        assertTrue(text(done.getWindow().getDecorView(), R.id.tv_content).startsWith("成功获得50动力币"));

        // The daily WeChat sport task, signed with the server time.
        clickRow(earn.getWindow().getDecorView(), R.id.rv_daily_task, 2);
        // Waiting for a dialog other than done is needed because the previous reward dialog also
        // holds tv_content and would satisfy dialogWith at once.
        idleUntil(() -> server.last("task/dayReward") != null && ShadowDialog.getLatestDialog() != done);
        Dialog daily = dialogWith(R.id.tv_content);
        StubServer.Request reward = server.last("task/dayReward");
        assertEquals("60", reward.params.get("type"));
        // The expected sign is the MD5 of the user id 100001, the salt, the server time 1716000000
        // and the trailing key, joined in that order.
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000e2a94c7b1f6d4a38b9c05d7e61f2a8c4"), reward.params.get("sign"));
        assertEquals("成功获取微信运动", text(daily.getWindow().getDecorView(), R.id.tv_title));
        // Compared as doubles with a delta of 0, so the stored coin balance must be exactly 420
        // after both rewards.
        assertEquals(420, UserInfoUtils.getLoginData().getPower_coin(), 0);
    }

    @Test
    public void unfinishedTasksOpenTheirBindingDialogs() throws Exception {
        // Row 0 gets type 2, row 1 type 3 and row 2 type 4. Later in this test, row 1 opens the
        // phone dialog and row 2 the inviter dialog.
        server.answer("task/newList", taskList(false, 2, 3, 4));
        EarnPowerCoinActivity earn = openEarn();
        // An ok of 256 makes row 0 show the failure dialog, and leaves rows 1 and 2 to open their
        // binding dialogs.
        server.answer("task/newReward", "{\"ok\":256,\"msg\":\"未完成\"}");
        clickRow(earn.getWindow().getDecorView(), R.id.rv_task, 0);
        assertEquals("领取失败", text(dialogWith(R.id.tv_dialog_content).getWindow().getDecorView(), R.id.tv_dialog_title));

        // Phone: the code, then the binding and its reward.
        clickRow(earn.getWindow().getDecorView(), R.id.rv_task, 1);
        // The 256 answer is still in place, which is why tapping row 1 opens the phone dialog
        // instead of paying out.
        Dialog phone = dialogWith(R.id.et_phone_num);
        ((EditText) phone.findViewById(R.id.et_phone_num)).setText("13800138000");
        phone.findViewById(R.id.tv_phone_acqurie_verify).performClick();
        idleUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.et_phone_verify)).setText("4821");
        // Switched to success before the verify tap, so the reward claimed after binding succeeds.
        server.answer("task/newReward", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        phone.findViewById(R.id.btn_phone_verify).performClick();
        assertEquals("绑定手机", text(dialogWith(R.id.tv_content).getWindow().getDecorView(), R.id.tv_title));
        assertEquals("4821", server.last("home/bindPhone").params.get("code"));
        // After binding, the reward is claimed again with row 1's type 3.
        idleUntil(() -> "3".equals(server.last("task/newReward").params.get("type")));

        // Inviter.
        server.answer("task/newReward", "{\"ok\":256,\"msg\":\"未完成\"}");
        clickRow(earn.getWindow().getDecorView(), R.id.rv_task, 2);
        Dialog invite = dialogWith(R.id.et_invite_id);
        ((EditText) invite.findViewById(R.id.et_invite_id)).setText("200002");
        server.answer("task/newReward", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        invite.findViewById(R.id.btn_invite_confirm).performClick();
        assertEquals("绑定成功", text(dialogWith(R.id.tv_content).getWindow().getDecorView(), R.id.tv_title));
        assertEquals("200002", server.last("home/bindInvite").params.get("invite_code"));

        // Another ok only says why; a failed connection its error.
        server.answer("task/newReward", "{\"ok\":0,\"msg\":\"已领取过\"}");
        clickRow(earn.getWindow().getDecorView(), R.id.rv_task, 2);
        idleUntil(() -> "已领取过".equals(ShadowToast.getTextOfLatestToast()));
        // Once the server stops, the next reward call cannot connect, and the toast carries the
        // exception's name.
        server.stop();
        clickRow(earn.getWindow().getDecorView(), R.id.rv_task, 2);
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void theLinksLeaveForTheirScreens() throws Exception {
        EarnPowerCoinActivity earn = openEarn();
        clickRow(earn.getWindow().getDecorView(), R.id.rv_daily_task, 1);
        // startedClass drains the queue, so each assertion sees only the activity started by the
        // click just before it.
        assertEquals(LuckyWheelActivity.class.getName(), startedClass());
        clickRow(earn.getWindow().getDecorView(), R.id.rv_vip_task, 0);
        assertEquals(VipPrivilegeActivity.class.getName(), startedClass());
        earn.findViewById(R.id.tv_exchange_goods).performClick();
        assertEquals(ExchangeActivity.class.getName(), startedClass());

        // The clock-in task turns the main screen to its clock-in tab.
        clickRow(earn.getWindow().getDecorView(), R.id.rv_daily_task, 0);
        // The clock-in row does not open a screen of its own; it starts an intent carrying
        // showPage "clockin".
        Intent clockIn = started();
        assertEquals("clockin", clockIn.getStringExtra("showPage"));
        // Delivered to the existing main activity through its controller, which then shows tab
        // index 1.
        main.newIntent(clockIn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FragmentTabHost) main.get().findViewById(R.id.fragment_tabhost)).getCurrentTab());
        // The back-home link starts an intent with showPage "home" and finishes the earn screen.
        earn.findViewById(R.id.tv_click_back_home).performClick();
        assertEquals("home", started().getStringExtra("showPage"));
        assertTrue(earn.isFinishing());

        // Nothing left to do: the no-task note.
        server.answer("task/newList", taskList(true));
        // Built directly, with no intent and no main screen, but still loading the task list,
        // which now has the empty answer.
        EarnPowerCoinActivity empty = Robolectric.buildActivity(EarnPowerCoinActivity.class).setup().get();
        idleUntil(() -> empty.findViewById(R.id.tv_no_task).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.rv_task).getVisibility());
    }
}
