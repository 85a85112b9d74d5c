/*
 * Drives MainActivity under Robolectric from the launcher's StartActivity, with the stub server
 * answering its requests, and checks push jumps, tab red dots, the exit dialog, the new-user
 * guidance and the ongoing notification. startApp stores consent, sets up StartActivity, idles
 * until it has started MainActivity and builds MainActivity from that very intent. startLoggedIn
 * adds a stored user id and waits for the login it triggers. pushLaunch and openPush deliver a
 * push in the two ways the app receives one. started drains the application's queue of started
 * activities, so each call sees only what was started since the last drain.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /** Starts the app from its launcher (consent given) up to the main screen. */
    private static ActivityController<MainActivity> startApp() {
        // The consent flag is stored before StartActivity is set up, so the launch runs as for a
        // user who has already agreed.
        SpUtils.saveBoolean("agree_privacy", true);
        Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // A one-element array lets the lambda below hand its result out, since a captured local
        // must be effectively final.
        Intent[] main = new Intent[1];
        // Every poll drains the queue, so intents for other activities started on the way are
        // dropped and only a MainActivity one ends the wait.
        idleUntil(() -> (main[0] = started(MainActivity.class)) != null);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

    /** Starts the app for the stand-in's user, whose stored id logs in again at start. */
    private static ActivityController<MainActivity> startLoggedIn() {
        // The id must be stored before startApp, because the login again happens during start;
        // isLogin then turns true once the login answer arrives.
        SpUtils.saveString("user_id", "100001");
        ActivityController<MainActivity> main = startApp();
        idleUntil(UserInfoUtils::isLogin);
        return main;
    }

    /** Opens the app as a push does, with extras, and hands the forwarded intent to MainActivity. */
    private static void pushLaunch(ActivityController<MainActivity> main, String jumpType, String goodsId) {
        // Empties the application's queue of started activities, so intents left over from earlier
        // steps cannot be mistaken for this launch's.
        started(Object.class);
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("jump_type", jumpType);
        if (goodsId != null) {
            push.putExtra("goods_id", goodsId);
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class, push).setup().get();
        Intent forwarded = null;
        Intent next;
        // Keeps the last intent that carries jump_type; intents without it are skipped. For "7"
        // with "42" the kept one must name MainActivity and carry goods_id "42", and with no goods
        // id it must carry none.
        while ((next = shadowOf(start).getNextStartedActivity()) != null) {
            forwarded = next.hasExtra("jump_type") ? next : forwarded;
        }
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(goodsId, forwarded.getStringExtra("goods_id"));
        assertTrue(start.isFinishing());
        // newIntent hands the forwarded intent to the already running MainActivity as a new
        // intent; idling the main looper then runs whatever it posted.
        main.newIntent(forwarded);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drains the started activities and returns the last one of cls (any with Object), or null. */
    private static Intent started(Class<?> cls) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Object.class matches every intent. An intent with no component compares its class
            // name as null, so it never matches a real class.
            if (cls == Object.class || cls.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** Hands the receiver MainActivity registered an opened notification with these extras. */
    private static void openPush(String... extras) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count leaves the last key without a value
        // and throws ArrayIndexOutOfBoundsException. With no arguments the map is empty.
        for (int i = 0; i < extras.length; i += 2) {
            map.put(extras[i], extras[i + 1]);
        }
        MobPushNotifyMessage message = new MobPushNotifyMessage();
        message.setExtrasMap(map);
        List<MobPushReceiver> receivers = MobPush.getPushReceivers();
        // The most recently registered receiver is taken to be MainActivity's, so a receiver
        // registered after it would be called instead.
        receivers.get(receivers.size() - 1).onNotifyMessageOpenedReceive(RuntimeEnvironment.getApplication(), message);
    }

    /** The tab_indicator view of a tab (Robolectric's TabHost keeps the indicators itself). */
    private static View indicator(FragmentTabHost tabs, String tag) {
        // The indicator view is read from the shadow's TabSpec for the tag, because Robolectric's
        // TabHost keeps it there.
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs).getSpecByTag(tag));
        return spec.getIndicatorAsView();
    }

    /** Answers path with its stand-in data file, edited. */
    private void answerEdited(String path, Consumer<JsonObject> edit) throws Exception {
        // Read relative to the working directory, as stubs/server/data/<path>.json. The edit only
        // changes the data object and the whole answer is sent, so an empty edit answers with the
        // file unchanged.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        edit.accept(answer.getAsJsonObject("data"));
        server.answer(path, answer.toString());
    }

    @Test
    public void pushLaunchGoesToMainWhichOpensTheGoodsItNames() {
        ActivityController<MainActivity> main = startLoggedIn();
        pushLaunch(main, "7", "42");
        Intent detail = started(GoodsDetailActivity.class);
        assertNotNull(detail);
        assertEquals("42", detail.getStringExtra("goods_id"));
    }

    @Test
    public void coldPushLaunchOpensTheGoodsOnceTheStartLoginHasAnswered() {
        // Consent and user id are stored before the push launches StartActivity, so the start
        // performs the login that the goods jump waits on.
        SpUtils.saveBoolean("agree_privacy", true);
        SpUtils.saveString("user_id", "100001");
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("jump_type", "7").putExtra("goods_id", "G-cold-5");
        Robolectric.buildActivity(StartActivity.class, push).setup();
        Intent[] forwarded = new Intent[1];
        idleUntil(() -> (forwarded[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, forwarded[0]).setup().get();
        Intent[] detail = new Intent[1];
        // The detail activity appears only after the start login has answered; the wait covers
        // that network round trip.
        idleUntil(() -> (detail[0] = started(GoodsDetailActivity.class)) != null);
        assertEquals("G-cold-5", detail[0].getStringExtra("goods_id"));

        // Back on the home tab, its login again does not jump again.
        FragmentTabHost tabs = main.findViewById(R.id.fragment_tabhost);
        tabs.setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the requests made so far, so the wait below looks only at requests sent after
        // HOME is chosen again.
        int logins = server.requests().size();
        tabs.setCurrentTabByTag("HOME");
        idleUntil(() -> server.requests().stream().skip(logins).anyMatch(r -> r.path.equals("login/code")));
        // 300 ms of wall time is allowed for the new login answer to arrive and be handled before
        // checking that no second detail activity started.
        long answered = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > answered);
        assertNull(started(GoodsDetailActivity.class));
    }

    @Test
    public void pushJumpTypesForALoggedInUser() {
        ActivityController<MainActivity> main = startLoggedIn();
        FragmentTabHost tabs = main.get().findViewById(R.id.fragment_tabhost);
        pushLaunch(main, "3", null);
        // Jump type "3" selects tab index 1 and "15" tab index 2; "6" opens the money detail with
        // its goods id and "9" opens sign-in.
        assertEquals(1, tabs.getCurrentTab());
        pushLaunch(main, "15", null);
        assertEquals(2, tabs.getCurrentTab());
        pushLaunch(main, "6", "43");
        assertEquals("43", started(GoodsMoneyDetailActivity.class).getStringExtra("goods_id"));
        pushLaunch(main, "9", null);
        assertNotNull(started(SignInActivity.class));
    }

    @Test
    public void pushForANewUserOpensNothingOrAsksForWeChat() {
        // No user id is stored, so this user is not logged in for any of the pushes below.
        ActivityController<MainActivity> main = startApp();
        pushLaunch(main, "9", null);
        assertNull(started(SignInActivity.class));
        // Toast counts are compared with this baseline, so toasts shown during start do not
        // disturb the arithmetic.
        int toasts = ShadowToast.shownToastCount();
        pushLaunch(main, "13", null);
        assertNull(started(VipPrivilegeActivity.class));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // An opened notification with no user id stored starts the WeChat login too.
        openPush("jump_type", "10");
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(started(LuckyWheelActivity.class));
        // No login/code request at all shows the push did not try the login-again path without a
        // stored id.
        assertNull(server.last("login/code"));

        // One with no jump type at all is handled the same way.
        openPush();
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
    }

    @Test
    public void openedPushLogsInAgainWithTheStoredIdThenJumps() throws Exception {
        // The start login is answered with ok 0, so it fails, shows a toast and leaves the user
        // logged out.
        server.answer("login/code", "{\"ok\":0,\"msg\":\"busy\"}");
        SpUtils.saveString("user_id", "100001");
        startApp();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(UserInfoUtils.isLogin());

        // An empty edit restores the file's normal login answer before the opened push retries the
        // login.
        answerEdited("login/code", data -> { });
        openPush("jump_type", "7", "goods_id", "42");
        idleUntil(UserInfoUtils::isLogin);
        assertEquals("100001", server.last("login/code").params.get("userId"));
        // This login again sends the stored userId and no code parameter.
        assertNull(server.last("login/code").params.get("code"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", started(GoodsDetailActivity.class).getStringExtra("goods_id"));

        // Logged in now: the next one jumps without logging in.
        openPush("jump_type", "10");
        assertNotNull(started(LuckyWheelActivity.class));
        // Two login/code requests in all: the failed one at start and the one the first opened
        // push made; the second push adds none.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("login/code")).count());
    }

    @Test
    public void tabRedDotsFollowTheUsersGroupInfo() throws Exception {
        ActivityController<MainActivity> main = startLoggedIn();
        FragmentTabHost tabs = main.get().findViewById(R.id.fragment_tabhost);
        TextView groupDot = indicator(tabs, "GROUP").findViewById(R.id.tv_tab_red_dot);
        TextView myDot = indicator(tabs, "MY").findViewById(R.id.tv_red_dot);
        assertEquals(View.VISIBLE, groupDot.getVisibility());
        assertEquals("5", groupDot.getText().toString());
        assertEquals(View.VISIBLE, myDot.getVisibility());

        // No new message flag, no reward, no disk draws, no new pupil: both hide on the next
        // refresh, when the user comes back to the main screen.
        answerEdited("home/user", data -> {
            // Each answerEdited starts again from the file, so this edit does not carry over into
            // the next refresh.
            data.getAsJsonObject("group_info").addProperty("is_new_msg", false);
            data.addProperty("disk_surplus_num", 0);
        });
        // pause then resume stands for returning to the main screen, which fetches home/user again
        // and refreshes both dots.
        main.pause().resume();
        idleUntil(() -> groupDot.getVisibility() == View.GONE);
        assertEquals(View.GONE, myDot.getVisibility());

        // A flagged message with a count of 0 stays hidden; a new pupil shown shows the my dot.
        answerEdited("home/user", data -> {
            // is_new_msg is not edited here, so it keeps the file's value while the count is set
            // to 0.
            data.getAsJsonObject("group_info").addProperty("new_msg_num", 0);
            data.addProperty("disk_surplus_num", 0);
            data.addProperty("is_new_pupil", true);
        });
        main.pause().resume();
        idleUntil(() -> myDot.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, groupDot.getVisibility());
    }

    @Test
    public void backAsksToExitAndConfirmingFinishesTheApp() {
        MainActivity main = startLoggedIn().get();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The continue button only dismisses the dialog; the activity keeps running.
        exit.findViewById(R.id.tv_continue_make_money).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tv_confirm_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void closingTheNewUserRedPacketStepsThroughTheGuidanceThenHidesIt() throws Exception {
        // With is_tip set in the login answer, the new-user red packet dialog is shown after
        // login.
        answerEdited("login/code", data -> data.getAsJsonObject("new_red_info").addProperty("is_tip", true));
        MainActivity main = startLoggedIn().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_xianjin_redpackage).performClick();
        // Waits both for the open request and for a dialog that has the close button, since that
        // dialog appears only once the answer is handled.
        idleUntil(() -> server.last("home/newUserRed") != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_newuser_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_newuser_close).performClick();

        ImageView guidance = main.findViewById(R.id.iv_guidance);
        assertEquals(View.VISIBLE, guidance.getVisibility());
        // Each click on the guidance image advances one step: guidance1, then guidance2, then
        // hidden.
        assertEquals(R.mipmap.guidance1, shadowOf(guidance.getDrawable()).getCreatedFromResId());
        guidance.performClick();
        assertEquals(R.mipmap.guidance2, shadowOf(guidance.getDrawable()).getCreatedFromResId());
        guidance.performClick();
        assertEquals(View.GONE, guidance.getVisibility());
    }

    @Test
    public void theOngoingNotificationIsPostedOutsideReviewMode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        answerEdited("config/base", data -> data.addProperty("is_android_review", true));
        startApp();
        assertNull(shadowOf(manager).getNotification(1));

        // A later start outside review mode (a new process: the flag starts false).
        AppConfig.isAndroidReview = false;
        answerEdited("config/base", data -> { });
        startApp();
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        // The notification is checked by id 1: marked ongoing, opening MainActivity, and with a
        // content view that inflates an ImageView.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertTrue(content.findViewById(R.id.iv) instanceof ImageView);
    }
}
