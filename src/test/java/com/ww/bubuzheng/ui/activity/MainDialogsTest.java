/*
 * Checks the signed reward claims MainActivity makes (the comment reward, the daily reward and the
 * new-task reward) and the home dialogs it picks from the login answer, down to the screens and
 * WeChat messages their buttons lead to. launch makes the given JSON the login answer, stores
 * consent and a user id, passes through StartActivity and keeps the controller so the @After
 * method can destroy the screen. shown finds the newest showing dialog of a type. installWeChat
 * registers a content provider that records mini program launches, and sentToWeChat rebuilds the
 * message the open SDK started WeChat with. settle and backToHome let pending requests finish and
 * show the home dialogs again by switching tabs. sign computes the sign a claim must carry.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.widget.CommonNoButtonDialog;
import com.ww.bubuzheng.ui.widget.OpenAppRewardDialog;
import com.ww.bubuzheng.ui.widget.RateUsDialog;
import com.ww.bubuzheng.ui.widget.clockdialog.UnClockDialog;
import com.ww.bubuzheng.ui.widget.commondialog.AppUpdateDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonContentDialog;
import com.ww.bubuzheng.ui.widget.commondialog.EarlyDialog;
import com.ww.bubuzheng.ui.widget.groupdialog.ToGroupDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.FreePowerCoinDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.NewUserRedPackageDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.NewUserRedSuccessDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.RedPackageShareDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.StartUpMoneyDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.ToBanksDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.WeekRedDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubserver.StubServer;

/**
 * The rewards the main screen claims (signed comment and daily rewards, the new-task reward) and
 * the home dialogs it picks from the user's data, with the invites and shares they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest extends AppTestBase {
    /**
     * Token appended last to every expected sign.
     */
    private static final String TOKEN = "e2a94c7b1f6d4a38b9c05d7e61f2a8c4";
    /**
     * Null until launch runs; destroyMain uses it to take the screen down.
     */
    private ActivityController<MainActivity> controller;

    /** Plays WeChat's content provider, which the open SDK asks to launch a mini program. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so it is shared by every provider instance and keeps its entries until
         * installWeChat clears it. Each entry is the selection arguments of one launch query.
         */
        static final List<String[]> launches = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the mini program launch path is recorded. Every query, recorded or not, gets a
            // null cursor.
            if (uri.getPath().equals("/launchWXMiniprogram")) {
                launches.add(args);
            }
            return null;
        }

        // Nothing else is asked of it.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Ends the main screen, so that it leaves the process-wide EventBus before the next test. */
    @After
    public void destroyMain() {
        if (controller != null) {
            // Walks the lifecycle down in order, so the screen's teardown runs before the next
            // test.
            controller.pause().stop().destroy();
        }
    }

    /** Installs WeChat as a device has it, signed as the open SDK checks, with its provider. */
    private static void installWeChat() throws Exception {
        WeChatSupport.installWeChat();
        // Cleared before registering, so launch counts start at zero in each test.
        WeChatProvider.launches.clear();
        // Registered under the authority the open SDK queries.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
    }

    private static JsonObject data(String path) throws Exception {
        // The same data files the stub server answers from, so a test can edit one and answer with
        // it.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** Launches the app for a returning user, whose stored id logs in again with this answer. */
    private MainActivity launch(JsonObject login) {
        // Set before StartActivity starts, because the stored id logs in again during start.
        server.answer("login/code", login.toString());
        SpUtils.saveBoolean("agree_privacy", true);
        SpUtils.saveString("user_id", "100001");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // The first activity StartActivity starts is taken as the MainActivity intent.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        idleUntil(UserInfoUtils::isLogin);
        return controller.get();
    }

    /** The newest showing dialog of this type, or null. */
    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, skipping dismissed dialogs, so a dialog shown again returns
        // its latest instance.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) {
                return type.cast(all.get(i));
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static long count(List<?> requests, String path) {
        // Counts requests whose text form starts with the path and a space, so a longer path
        // sharing the prefix is not counted.
        return requests.stream().filter(r -> r.toString().startsWith(path + " ")).count();
    }

    /** The user leaves for the market and comes back: the screen is stopped and started again. */
    private void leaveAndComeBack() {
        // pause and stop, then restart and resume, stand for leaving for the market and coming
        // back; idling runs what the screen posts on return.
        controller.pause().stop();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sign(int timeStamp) {
        // MD5 of the user id, the salt text, the timestamp and TOKEN joined in that order. For
        // 1716000000 that is MD5 of "100001", "YOUR_SIGN_SALT", "1716000000" and TOKEN run
        // together.
        return MD5.getMD5("100001" + "YOUR_SIGN_SALT" + timeStamp + TOKEN);
    }

    /** Idles until no new request has been made for a while, so that all were answered. */
    private void settle() throws InterruptedException {
        int seen;
        // Each round idles the main looper 20 times, 10 ms apart, about 200 ms. It repeats while
        // that round added requests and ends after a round with none.
        do {
            seen = server.requests().size();
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } while (seen != server.requests().size());
    }

    /**
     * Chooses the my tab and comes back to home, which shows the home dialogs again; each tab's
     * requests are answered before it is left.
     */
    private void backToHome(MainActivity main) throws InterruptedException {
        FragmentTabHost tabs = main.findViewById(R.id.fragment_tabhost);
        // Settling before each switch lets the current tab's requests be answered, so late answers
        // do not land on the wrong tab.
        settle();
        tabs.setCurrentTabByTag("MY");
        settle();
        tabs.setCurrentTabByTag("HOME");
    }

    /** The next message the open SDK hands to WeChat. */
    private static SendMessageToWX.Req sentToWeChat(MainActivity main) {
        Intent[] sent = new Intent[1];
        // Asserts the started intent targets WeChat's package, then rebuilds the request from its
        // extras as WeChat would read it.
        idleUntil(() -> (sent[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        return new SendMessageToWX.Req(sent[0].getExtras());
    }

    @Test
    public void ratingTheAppClaimsTheSignedCommentReward() throws Exception {
        JsonObject login = data("login/code");
        JsonObject tip = login.getAsJsonObject("data").getAsJsonObject("good_comment_tip_info");
        // is_tip shows the rate dialog and step_num 3000 is the reward expected in the success
        // text.
        tip.addProperty("is_tip", true);
        tip.addProperty("step_num", 3000);
        MainActivity main = launch(login);
        RateUsDialog rate = shown(RateUsDialog.class);
        assertNotNull(rate);

        // Coming back before pressing the rate button fetches no timestamp, so a claim needs the
        // market visit first.
        leaveAndComeBack();
        assertNull(server.last("config/timeStamp"));

        rate.findViewById(R.id.btn_to_evalute).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.ww.bubuzheng", market.getDataString());
        leaveAndComeBack();
        idleUntil(() -> shown(CommonNoButtonDialog.class) != null);
        StubServer.Request claim = server.last("task/commentReward");
        // The claim carries timestamp 1716000000 and the sign computed from it.
        assertEquals("1716000000", claim.params.get("timeStamp"));
        assertEquals(sign(1716000000), claim.params.get("sign"));
        CommonNoButtonDialog done = shown(CommonNoButtonDialog.class);
        assertEquals("奖励到账", text(done, R.id.tv_title));
        assertEquals("评论成功，获得3000步奖励", text(done, R.id.tv_content));
    }

    @Test
    public void refusedOrFailedSignedClaimsShowWhyAndNoReward() throws Exception {
        JsonObject login = data("login/code");
        login.getAsJsonObject("data").getAsJsonObject("good_comment_tip_info").addProperty("is_tip", true);
        // home/user gets the login answer too, so each return to home shows the rate dialog again.
        server.answer("home/user", login.toString());
        MainActivity main = launch(login);
        // The normal timestamp answer is kept so it can be restored after the failing one.
        String timeStamp = data("config/timeStamp").toString();

        server.answer("config/timeStamp", "{\"ok\":0,\"msg\":\"时间校验失败\"}");
        shown(RateUsDialog.class).findViewById(R.id.btn_to_evalute).performClick();
        leaveAndComeBack();
        idleUntil(() -> "时间校验失败".equals(ShadowToast.getTextOfLatestToast()));

        server.answer("config/timeStamp", timeStamp);
        server.answer("task/commentReward", "{\"ok\":0,\"msg\":\"今日已领取\"}");
        backToHome(main);
        shown(RateUsDialog.class).findViewById(R.id.btn_to_evalute).performClick();
        leaveAndComeBack();
        idleUntil(() -> "今日已领取".equals(ShadowToast.getTextOfLatestToast()));
        // One claim in all: the failed timestamp stopped the first try before any claim was sent.
        assertEquals(1, count(server.requests(), "task/commentReward"));

        // With the server stopped the claim fails to connect; the toast shows the exception and no
        // success dialog appears.
        server.stop();
        backToHome(main);
        shown(RateUsDialog.class).findViewById(R.id.btn_to_evalute).performClick();
        leaveAndComeBack();
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertNull(shown(CommonNoButtonDialog.class));
    }

    @Test
    public void unsyncedStepsAskWeChatThenTheDailyRewardIsClaimed() throws Exception {
        installWeChat();
        MainActivity main = launch(data("login/code"));
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        idleUntil(() -> server.last("task/newList") != null);
        RecyclerView daily = main.findViewById(R.id.rv_daily_task);
        // The daily list is waited on until it holds three items; the third is the one tapped.
        idleUntil(() -> daily.getChildCount() == 3);

        // Answering ok 294 makes the claim open the WeChat mini program instead of paying.
        server.answer("task/dayReward", "{\"ok\":294,\"msg\":\"请先同步微信步数\"}");
        daily.getChildAt(2).performClick();
        idleUntil(() -> WeChatProvider.launches.size() == 1);
        assertEquals("60", server.last("task/dayReward").params.get("type"));
        // Index 2 of the launch query's selection arguments carries the user id as appUid.
        assertTrue(WeChatProvider.launches.get(0)[2].contains("appUid=100001"));

        server.answer("task/dayReward", data("task/dayReward").toString());
        WXLaunchMiniProgram.Resp back = new WXLaunchMiniProgram.Resp();
        back.extMsg = "6832";
        // A mini program response delivered through WXEntryActivity makes the screen claim the
        // daily reward again, this time answered normally.
        WeChatSupport.answer(WXEntryActivity.class, back);
        idleUntil(() -> shown(CommonContentDialog.class) != null);
        StubServer.Request claim = server.last("task/dayReward");
        assertEquals("60", claim.params.get("type"));
        assertEquals(sign(1716000000), claim.params.get("sign"));
        CommonContentDialog done = shown(CommonContentDialog.class);
        assertEquals("成功获取微信运动", text(done, R.id.tv_title));
        assertTrue(text(done, R.id.tv_content).startsWith("奖励你100个动力币"));
        // The step request is cleared once the claim has succeeded.
        assertEquals(0, AppConfig.acquireWechatStep);
    }

    @Test
    public void newTaskRewardIsClaimedWhenTheMiniProgramComesBack() throws Exception {
        installWeChat();
        JsonObject tasks = data("task/newList");
        JsonArray fresh = tasks.getAsJsonObject("data").getAsJsonArray("new_list");
        // The first task is copied and turned into a single task of type 7 worth 50 coins, so the
        // list holds exactly that one.
        JsonObject wxSport = fresh.get(0).getAsJsonObject().deepCopy();
        wxSport.addProperty("type", 7);
        wxSport.addProperty("power_coin", 50);
        fresh = new JsonArray();
        fresh.add(wxSport);
        tasks.getAsJsonObject("data").add("new_list", fresh);
        server.answer("task/newList", tasks.toString());
        MainActivity main = launch(data("login/code"));
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        idleUntil(() -> server.last("task/newList") != null);
        RecyclerView newTasks = main.findViewById(R.id.rv_task);
        idleUntil(() -> newTasks.getChildCount() == 1);

        server.answer("task/newReward", "{\"ok\":294,\"msg\":\"请先同步微信步数\"}");
        newTasks.getChildAt(0).performClick();
        idleUntil(() -> WeChatProvider.launches.size() == 1);
        server.answer("task/newReward", data("task/newReward").toString());
        WeChatSupport.answer(WXEntryActivity.class, new WXLaunchMiniProgram.Resp());
        idleUntil(() -> shown(CommonContentDialog.class) != null);
        assertEquals("7", server.last("task/newReward").params.get("type"));
        CommonContentDialog done = shown(CommonContentDialog.class);
        assertEquals("首次成功获取微信运动", text(done, R.id.tv_title));
        assertTrue(text(done, R.id.tv_content).startsWith("奖励你50个动力币"));

        // A second response claims nothing: the count stays at two, the refused request and the
        // paid claim.
        WeChatSupport.answer(WXEntryActivity.class, new WXLaunchMiniProgram.Resp());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count(server.requests(), "task/newReward"));
    }

    @Test
    public void newUserRedPacketIsOpenedThenFriendsAreInvited() throws Exception {
        JsonObject login = data("login/code");
        JsonObject red = login.getAsJsonObject("data").getAsJsonObject("new_red_info");
        red.addProperty("is_tip", true);
        red.addProperty("red_money", 1.5);
        // home/user gets the login answer so the red packet dialog shows again on returning home
        // after the refusal.
        server.answer("home/user", login.toString());
        server.answer("home/newUserRed", "{\"ok\":0,\"msg\":\"红包已领取\"}");
        MainActivity main = launch(login);
        shown(NewUserRedPackageDialog.class).findViewById(R.id.iv_xianjin_redpackage).performClick();
        idleUntil(() -> "红包已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(NewUserRedSuccessDialog.class));

        server.answer("home/newUserRed", data("home/newUserRed").toString());
        backToHome(main);
        shown(NewUserRedPackageDialog.class).findViewById(R.id.iv_xianjin_redpackage).performClick();
        idleUntil(() -> shown(NewUserRedSuccessDialog.class) != null);
        Dialog success = shown(NewUserRedSuccessDialog.class);
        assertEquals("￥1.5", text(success, R.id.tv_red_package_money));
        success.findViewById(R.id.tv_red_package_invite).performClick();
        assertNotNull(shown(InviteFriendDialog.class));
        // Inviting from the success dialog also shows the guidance image on the main screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_guidance).getVisibility());
    }

    @Test
    public void weekRedPacketIsOpenedAndItsLinkSharedToWeChat() throws Exception {
        installWeChat();
        JsonObject login = data("login/code");
        // tip_status 1 shows the red packet dialog first; opening it leads to the week red packet
        // dialog, whose show button is hidden.
        login.getAsJsonObject("data").getAsJsonObject("week_red").addProperty("tip_status", 1);
        MainActivity main = launch(login);
        shown(NewUserRedPackageDialog.class).findViewById(R.id.iv_xianjin_redpackage).performClick();
        idleUntil(() -> shown(WeekRedDialog.class) != null);
        Dialog week = shown(WeekRedDialog.class);
        assertEquals("5.0元可提现", text(week, R.id.tv_week_red_title));
        assertEquals(View.GONE, week.findViewById(R.id.btn_week_red_show).getVisibility());

        week.findViewById(R.id.btn_week_red_invite).performClick();
        Dialog share = shown(RedPackageShareDialog.class);
        assertEquals("微信邀请", text(share, R.id.tv_share1));
        share.findViewById(R.id.iv_share1).performClick();
        SendMessageToWX.Req req = sentToWeChat(main);
        // The link is shared as a webpage to a WeChat chat, with the title, description and URL
        // given.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("帮我拆周红包，一起领现金", req.message.title);
        assertEquals("邀请好友助力，周红包最高5元", req.message.description);
        assertEquals("https://www.walkreward.example/weekred/invite", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void inviteFromTheWeekRedPacketSharesTheQrImageOrOpensFaceToFace() throws Exception {
        installWeChat();
        JsonObject login = data("login/code");
        JsonObject week = login.getAsJsonObject("data").getAsJsonObject("week_red");
        // tip_status 2 with info status 1 shows the week red packet dialog at once, with its show
        // button.
        week.addProperty("tip_status", 2);
        week.getAsJsonObject("info").addProperty("status", 1);
        server.answer("home/user", login.toString());
        // A refused QR code request makes the invite show the failure toast and share nothing.
        server.answer("home/makeAqrcode", "{\"ok\":0,\"msg\":\"稍后再试\"}");
        MainActivity main = launch(login);
        shown(WeekRedDialog.class).findViewById(R.id.btn_week_red_show).performClick();
        shown(InviteFriendDialog.class).findViewById(R.id.iv_invite4).performClick();
        idleUntil(() -> "邀请失败稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        Path png = Files.createTempFile("qrcode", ".png");
        png.toFile().deleteOnExit();
        // The bytes are written as a real .png file, whose path the server then returns as
        // img_url.
        Files.write(png, Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"" + png + "\"}}");
        backToHome(main);
        shown(WeekRedDialog.class).findViewById(R.id.btn_week_red_show).performClick();
        shown(InviteFriendDialog.class).findViewById(R.id.iv_invite4).performClick();
        SendMessageToWX.Req req = sentToWeChat(main);
        // Sharing the QR image asks for code type 1 and sends an image to the WeChat timeline.
        assertEquals("1", server.last("home/makeAqrcode").params.get("type"));
        assertEquals("1", server.last("home/makeAqrcode").params.get("invite_type"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);

        backToHome(main);
        shown(WeekRedDialog.class).findViewById(R.id.btn_week_red_show).performClick();
        shown(InviteFriendDialog.class).findViewById(R.id.iv_invite5).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Face to face asks for code type 2 and opens FaceToFaceInviteActivity with the returned
        // image path.
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
        assertEquals(png.toString(), next[0].getStringExtra("img_url"));
        FaceToFaceInviteActivity face = Robolectric.buildActivity(FaceToFaceInviteActivity.class, next[0]).setup().get();
        assertEquals("面对面邀请", ((TextView) face.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void otherHomeDialogsLeadWhereTheirButtonsSay() throws Exception {
        installWeChat();
        JsonObject login = data("login/code");
        JsonObject user = login.getAsJsonObject("data");
        user.addProperty("is_tip_bank_startup", true);
        user.getAsJsonObject("bank_info").addProperty("is_tip", true);
        user.getAsJsonObject("bank_info").addProperty("key_num", 3);
        user.getAsJsonObject("morning_info").addProperty("is_tip", true);
        user.getAsJsonObject("version_info").addProperty("is_tip", true);
        // The Java literal holds a backslash followed by n, not a newline; the update list shows
        // two entries, one on each side of it.
        user.getAsJsonObject("version_info").addProperty("desc_list", "修复已知问题\\n打卡更流畅");
        user.getAsJsonObject("clock_tip_info").addProperty("is_tip", true);
        user.getAsJsonObject("group_info").addProperty("is_tip_not_add", true);
        user.addProperty("is_tip_free_powercoin", true);
        user.getAsJsonObject("open_reward_tip_info").addProperty("is_tip", true);
        user.getAsJsonObject("open_reward_tip_info").addProperty("times", 2);
        user.getAsJsonObject("open_reward_tip_info").addProperty("residual_times", 3);
        MainActivity main = launch(login);

        assertEquals("早起挑战", text(shown(EarlyDialog.class), R.id.tv_early_title));
        assertEquals("你有3把钥匙", text(shown(ToBanksDialog.class), R.id.tv_keys_num));
        // times 2 and residual_times 3 end the open-app reward text.
        assertTrue(text(shown(OpenAppRewardDialog.class), R.id.tv_content).endsWith("今天第2次，还有3次"));
        shown(StartUpMoneyDialog.class).findViewById(R.id.iv_start_up).performClick();
        // Each button starts the next activity in the queue, read right after its click: banks,
        // banks, exchange, then the group page.
        assertEquals(MyBanksActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shown(ToBanksDialog.class).findViewById(R.id.btn_to_banks).performClick();
        assertEquals(MyBanksActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shown(FreePowerCoinDialog.class).findViewById(R.id.btn_to_exchange).performClick();
        assertEquals(ExchangeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shown(ToGroupDialog.class).findViewById(R.id.iv_to_group).performClick();
        assertEquals("group", shadowOf(main).getNextStartedActivity().getStringExtra("showPage"));

        AppUpdateDialog update = shown(AppUpdateDialog.class);
        assertEquals(2, ((ListView) update.findViewById(R.id.lv_update_detail)).getAdapter().getCount());
        update.findViewById(R.id.btn_update).performClick();
        assertEquals("market://details?id=com.ww.bubuzheng", shadowOf(main).getNextStartedActivity().getDataString());

        shown(UnClockDialog.class).findViewById(R.id.btn_sync_wechat).performClick();
        assertEquals(1, WeChatProvider.launches.size());
        // Pressing sync launches the mini program once and sets the step request to 1, which a
        // paid daily claim clears again.
        assertEquals(1, AppConfig.acquireWechatStep);
    }
}
