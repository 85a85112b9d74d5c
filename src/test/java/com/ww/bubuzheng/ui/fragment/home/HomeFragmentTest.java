/*
 * Robolectric tests that launch the app through StartActivity into MainActivity and then drive the
 * fragment tagged HOME. Each test sets its server answers first, opens the home with openHome or
 * openStart, and clicks views in that fragment. It then calls settle, so running OkHttp calls and
 * main-looper work finish before it checks adapters, toasts, dialogs, started intents or the
 * request parameters the inherited server recorded. The controller and main fields are set by
 * openStart, read by the helpers, and torn down by closeMain after each test. WeChat is faked
 * through WeChatSupport and the nested WeChatProvider, which records the query arguments it
 * receives.
 */
package com.ww.bubuzheng.ui.fragment.home;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.EarnPowerCoinActivity;
import com.ww.bubuzheng.ui.activity.ExchangeActivity;
import com.ww.bubuzheng.ui.activity.ExercisePosterActivity;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.GoodsDetailActivity;
import com.ww.bubuzheng.ui.activity.GoodsMoneyDetailActivity;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.SignInActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.ui.activity.morning.MorningActivity;
import com.ww.bubuzheng.ui.widget.commondialog.KillListDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteRedPackageDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.ShareSaveDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.LuckyRewardDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.NewUserRedPackageDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.PowercoinRewardDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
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

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

/**
 * The home tab's jobs, from the launcher through StartActivity to MainActivity's HOME tab, against
 * the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestBase {
    /**
     * One path serves two purposes: overriding the goods-list answer and filtering the recorded
     * requests by path.
     */
    private static final String GOODS = "config/goodsList";

    /**
     * Kept so closeMain can take MainActivity through the end of its lifecycle; it stays null when
     * a test fails before openStart builds it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;


    @After
    public void closeMain() {
        // Skipped when no MainActivity was built, since the controller is assigned only inside
        // openStart.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void goodsListsPageOpenTheirGoodsAndRefresh() throws Exception {
        openHome();
        RecyclerView goods = view(R.id.rv_goods);
        RecyclerView moneyGoods = view(R.id.rv_money_goods);
        // At start the first page and the login's refresh both load page 1; either may land last.
        int shown = goods.getAdapter().getItemCount();
        assertTrue(shown > 0);

        // The last power-coin page (has_more 0) starts the money goods list (type 3).
        server.answer(GOODS, data(GOODS).replace("\"has_more\":1", "\"has_more\":0"));
        // Reaching the bottom of the scroll view is what asks for the next page; one scroll here
        // leads to two requests.
        scrollToBottom();
        List<Map<String, String>> pages = params(GOODS);
        // The second-to-last request is the power-coin list's page 2, and the last one starts the
        // money goods list; with has_more 0 no page 3 of the power-coin list is asked.
        assertEquals("2", pages.get(pages.size() - 2).get("page_find"));
        assertEquals("3", pages.get(pages.size() - 1).get("goods_type"));
        // The power-coin list grows by 3 + 1 rows over the count read before scrolling.
        assertEquals(shown + 3 + 1, goods.getAdapter().getItemCount());
        TabLayout tab = view(R.id.tab);
        // The third tab's label comes from the money goods answer, so tabs exist only after that
        // list has loaded.
        assertEquals("京东E卡", tab.getTabAt(2).getText().toString());
        assertEquals(3 + 1, moneyGoods.getAdapter().getItemCount());

        // Restores the unedited answer, whose has_more 1 lets later scrolls ask for further pages.
        server.answer(GOODS, data(GOODS));
        tab.getTabAt(2).select();
        settle();
        // Selecting a tab reloads the money list from page 1 for that tab's category.
        assertEquals("20172", server.last(GOODS).params.get("category_id"));
        assertEquals("1", server.last(GOODS).params.get("page_find"));
        // getChildAt counts laid-out child views of the RecyclerView, so the index picks a row as
        // it appears on screen.
        moneyGoods.getChildAt(2).performClick();
        assertStarted(GoodsMoneyDetailActivity.class, "1003");
        goods.getChildAt(1).performClick();
        assertStarted(GoodsDetailActivity.class, "1002");
        scrollToBottom();
        // With has_more back at 1, scrolling now pages the money goods list (type 3) instead of
        // the power-coin list.
        assertEquals("2", server.last(GOODS).params.get("page_find"));
        assertEquals("3", server.last(GOODS).params.get("goods_type"));
        // Six rows after the category's page 1 and page 2 have both been added.
        assertEquals(6, moneyGoods.getAdapter().getItemCount());

        // Coming back to the app reloads the user, which refreshes the home lists from page 1.
        ((NestedScrollView) view(R.id.nsv_home)).scrollTo(0, 0);
        // Pausing and then resuming the same controller stands for leaving the app and returning
        // to it.
        controller.pause().resume();
        settle();
        assertEquals("1", server.last(GOODS).params.get("page_find"));
        assertEquals(3, goods.getAdapter().getItemCount());
        // The refresh empties the tabs and the money list until they are asked for again.
        assertEquals(0, tab.getTabCount());
        assertEquals(0, moneyGoods.getAdapter().getItemCount());
    }

    @Test
    public void failedPageIsAskedAgainFromTheFailedFooter() throws Exception {
        openHome();
        RecyclerView goods = view(R.id.rv_goods);
        int shown = goods.getAdapter().getItemCount();
        server.answer(GOODS, "{\"ok\":0,\"msg\":\"商品列表维护中\"}");
        scrollToBottom();
        assertEquals("商品列表维护中", ShadowToast.getTextOfLatestToast());
        // A failed page adds one row, the footer, and keeps the rows already shown.
        assertEquals(shown + 1, goods.getAdapter().getItemCount());

        server.answer(GOODS, data(GOODS));
        // The footer is the last laid-out child; clicking it asks the failed page again.
        goods.getChildAt(goods.getChildCount() - 1).performClick();
        settle();
        assertEquals("2", server.last(GOODS).params.get("page_find"));
        // The footer is replaced by the page's rows: shown + 3.
        assertEquals(shown + 3, goods.getAdapter().getItemCount());
    }

    @Test
    public void dayRedPacketAndFlashSaleOpenFromTheHome() throws Exception {
        // Edits the base config so the day red packet dialog shows on its own when the home opens.
        server.answer("config/base", data("config/base").replace("\"is_tip_day_red\": false", "\"is_tip_day_red\": true")
                .replace("\"type\": \"j\"", "\"type\": \"l\""));
        openHome();
        Dialog dayRed = ShadowDialog.getLatestDialog();
        assertTrue(dayRed instanceof InviteRedPackageDialog);
        assertEquals("¥1.68", text(dayRed, R.id.money1));
        assertEquals("1~10元", text(dayRed, R.id.random_money2));
        // The take button stays hidden while the fixture's status is 0.
        assertEquals(View.GONE, dayRed.findViewById(R.id.rl_take_redpackage).getVisibility());

        // Both packets saved: the packet can be taken, on the lucky wheel.
        server.answer("task/dayRed", data("task/dayRed").replace("\"status\": 0", "\"status\": 1"));
        // Opening the packet from its task reloads task/dayRed, so the status-1 answer takes
        // effect.
        view(R.id.ll_task2).performClick();
        settle();
        dayRed = ShadowDialog.getLatestDialog();
        // Once the packet can be taken, the share button is hidden.
        assertEquals(View.GONE, dayRed.findViewById(R.id.btn_share_friend).getVisibility());
        click(dayRed, R.id.rl_take_redpackage);
        assertStarted(LuckyWheelActivity.class, null);

        // The third task opens the flash-sale list dialog.
        view(R.id.ll_task3).performClick();
        settle();
        Dialog killList = ShadowDialog.getLatestDialog();
        assertTrue(killList instanceof KillListDialog);
        RecyclerView killGoods = killList.findViewById(R.id.rlv_kill_goods);
        killGoods.getChildAt(1).performClick();
        assertStarted(GoodsMoneyDetailActivity.class, "2021");
        click(killList, R.id.btn_kill_duihuan);
        assertStarted(ExchangeActivity.class, null);
        // Going on to the exchange closes the flash-sale dialog as well as starting the screen.
        assertFalse(killList.isShowing());
    }

    @Test
    public void tasksAreCompletedAndTheirCoinsCollectedAfterTheVideo() throws Exception {
        openHome();
        // The first task's label, as loaded with the home.
        assertEquals("领动力币", text(null, R.id.tv_task1));
        view(R.id.ll_task1).performClick();
        settle();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof LuckyRewardDialog);
        assertEquals("+100", text(reward, R.id.tv_reward_powercoin));
        // The reward dialog puts a native banner into its container, so the container has at least
        // one child.
        assertTrue(((android.view.ViewGroup) reward.findViewById(R.id.fl_native_banner)).getChildCount() > 0);

        // Watching the video is what sends the task/reward claim.
        click(reward, R.id.btn_watch_video);
        settle();
        Map<String, String> claim = server.last("task/reward").params;
        // The claim carries the timestamp the server sent, not the device clock.
        assertEquals("1716000000", claim.get("timeStamp"));
        // The sign is the MD5 of the user id, a constant, the timestamp and a second constant,
        // concatenated in that order; the test recomputes it with the same helper.
        assertEquals(MD5.getMD5("100001" + "YOUR_SIGN_SALT" + "1716000000" + "e2a94c7b1f6d4a38b9c05d7e61f2a8c4"), claim.get("sign"));
        Dialog got = ShadowDialog.getLatestDialog();
        assertTrue(got instanceof PowercoinRewardDialog);
        assertEquals("动力币+100", text(got, R.id.tv_powercoin_reward));
        assertEquals("动力币: 3660.0", text(null, R.id.tv_user_power_coin));

        // A task flagged click_complete reports completion first, then opens its screen.
        view(R.id.ll_task4).performClick();
        settle();
        // The click sends task/complete with the task's type before the screen is started.
        assertEquals("h", server.last("task/complete").params.get("type"));
        assertStarted(ChallengeCompetitionActivity.class, null);
    }

    @Test
    public void reviewClaimsWithoutVideoAndRefusedClaimOnlyTellsWhy() throws Exception {
        // Review mode makes the first task claim its reward directly, without the reward dialog or
        // the video.
        server.answer("config/base", data("config/base").replace("\"is_android_review\": false", "\"is_android_review\": true"));
        server.answer("task/reward", "{\"ok\":0,\"msg\":\"今日已领取\"}");
        openHome();
        view(R.id.ll_task1).performClick();
        settle();
        assertNotNull(server.last("task/reward"));
        // A refused claim (ok 0) only shows the server's message as a toast.
        assertEquals("今日已领取", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Neither the lucky reward dialog nor the coin reward dialog opened.
        assertFalse(latest instanceof LuckyRewardDialog || latest instanceof PowercoinRewardDialog);
    }

    @Test
    public void syncedWeChatStepsAreExchangedForPowerCoins() throws Exception {
        WeChatSupport.installWeChat();
        // Registers the provider under the authority the open SDK queries, so the launch reaches
        // WeChatProvider.query.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        openHome();
        view(R.id.btn_acquire_wxchat_step).performClick();
        // The SDK passes the launch as selection arguments; index 1 holds the mini program id and
        // index 2 the page path with the user id and channel.
        String[] launch = WeChatProvider.last;
        assertEquals("YOUR_MINI_PROGRAM_ID", launch[1]);
        assertEquals("/pages/me/syncStep/syncStep?appUid=100001&channel=official", launch[2]);

        // The mini program answers with the steps; the user is reloaded and the steps shown.
        server.answer("home/user", data("home/user").replace("\"total_num\": \"6832\"", "\"total_num\": \"9000\""));
        // Counts user loads before the answer, so the next check sees exactly one reload.
        int userLoads = params("home/user").size();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // extMsg carries the synced step count back from the mini program.
        resp.extMsg = "9000";
        WeChatSupport.answer(WXEntryActivity.class, resp);
        settle();
        assertEquals(userLoads + 1, params("home/user").size());
        // Two seconds let the step counter finish counting up to its new value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("9000步", text(null, R.id.tv_today_step));

        view(R.id.tv_exchange_power_coin).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        // The dialog offers 100 steps per coin: 9000 / 100 = 90.00.
        assertEquals("将9000步兑换为90.00个动力币", text(exchange, R.id.dialog_exchange_content));
        click(exchange, R.id.btn_exchange);
        settle();
        assertNotNull(server.last("home/exchangePowerCoin"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The balance is read after the counter has finished counting up.
        assertEquals("动力币: 4,243.00", text(null, R.id.tv_user_power_coin));
    }

    @Test
    public void stepSyncAndExchangeRules() throws Exception {
        openHome();
        view(R.id.btn_acquire_wxchat_step).performClick();
        // Without WeChat installed, the sync only shows a toast.
        assertEquals("请下载安装微信应用", ShadowToast.getTextOfLatestToast());

        // An answer without steps does not reload the user.
        WeChatSupport.installWeChat();
        view(R.id.btn_acquire_wxchat_step).performClick();
        // Counted after the click, so only the mini program's answer can add a user load.
        int userLoads = params("home/user").size();
        WeChatSupport.answer(WXEntryActivity.class, new WXLaunchMiniProgram.Resp());
        settle();
        assertEquals(userLoads, params("home/user").size());

        // The first refusal (ok -1) gives the generic failure toast; the second (ok 0) shows its
        // own message.
        for (String refused : new String[]{"{\"ok\":-1,\"msg\":\"\"}", "{\"ok\":0,\"msg\":\"步数不足\"}"}) {
            server.answer("home/exchangePowerCoin", refused);
            view(R.id.tv_exchange_power_coin).performClick();
            click(ShadowDialog.getLatestDialog(), R.id.btn_exchange);
            settle();
        }
        // showedToast searches every toast shown in the test, so the earlier generic message is
        // still found.
        assertTrue(ShadowToast.showedToast("兑换动力币失败"));
        assertEquals("步数不足", ShadowToast.getTextOfLatestToast());
        // With the server stopped the call fails, and the toast text carries the exception's name.
        server.stop();
        view(R.id.tv_exchange_power_coin).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_exchange);
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        // No exchange went through, so the balance is still the one loaded with the home.
        assertEquals("动力币: 3,560.00", text(null, R.id.tv_user_power_coin));
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        openHome();
        int[] shortcuts = {R.id.ll_exercise_poster, R.id.ll_lucky_wheel, R.id.ll_exchange,
                R.id.ll_challenge_competition, R.id.ll_clock, R.id.ll_earn_powercoin};
        Class<?>[] screens = {ExercisePosterActivity.class, LuckyWheelActivity.class, ExchangeActivity.class,
                ChallengeCompetitionActivity.class, MorningActivity.class, EarnPowerCoinActivity.class};
        // shortcuts and screens are parallel arrays: the view at index i must start the screen at
        // index i.
        for (int i = 0; i < shortcuts.length; i++) {
            view(shortcuts[i]).performClick();
            assertStarted(screens[i], null);
        }
        // Sign-in answers 110 when the user goes on to clock in: the clock-in tab opens.
        view(R.id.ll_signin).performClick();
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Delivers result code 110 to MainActivity as if SignInActivity had finished with it.
        shadowOf(main).receiveResult(signIn, 110, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Tab index 1 is the clock-in tab.
        assertEquals(1, main.getCurrentTab());
    }

    @Test
    public void withoutLoginShortcutsAndGoodsAskForTheLoginFirst() throws Exception {
        WeChatSupport.installWeChat();
        // A stored user whose login is refused is logged in again with the stored id.
        SpUtils.saveString("user_id", "100001");
        server.answer("login/code", "{\"ok\":0,\"msg\":\"登录失效\"}");
        openStart();
        // Counted after start-up, because the launch itself already sends login/code.
        int logins = params("login/code").size();
        view(R.id.ll_lucky_wheel).performClick();
        RecyclerView goods = view(R.id.rv_goods);
        goods.getChildAt(0).performClick();
        settle();
        // Both taps (shortcut and goods row) each trigger one more login, so there are two more
        // requests.
        assertEquals(logins + 2, params("login/code").size());
        // No screen opens while the login is refused.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Without a stored user the WeChat login is asked for.
        SpUtils.saveString("user_id", "");
        view(R.id.ll_signin).performClick();
        Intent wechat = shadowOf(main).getNextStartedActivity();
        // The login request is an intent sent to the WeChat package, with command type 1 in its
        // extras.
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals(1, wechat.getIntExtra("_wxapi_command_type", 0));
    }

    @Test
    public void inviteSharesToWeChatFaceToFaceAndSavesTheCode() throws Exception {
        WeChatSupport.installWeChat();
        // The code image URL points at the app's own logo resource, so loading and saving the
        // image can complete.
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.mipmap.logo + "\"}}");
        openHome();
        int[] targets = {R.id.iv_invite1, R.id.iv_invite3, R.id.iv_invite4};
        // Parallel to targets: the first invite sends to a chat session, the other two to the
        // timeline.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < targets.length; i++) {
            click(inviteDialog(), targets[i]);
            // A one-element array lets the lambda hand the intent it found back to the test.
            Intent[] sent = new Intent[1];
            idleUntil(() -> (sent[0] = shadowOf(main).getNextStartedActivity()) != null);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Rebuilds the SDK request from the intent's extras to read its scene and message.
            req.fromBundle(sent[0].getExtras());
            assertEquals(scenes[i], req.scene);
            assertEquals("我在走路领红包，今天又存了一个", req.message.title);
        }
        // Sharing asks the code image with type 1 and invite_type 5.
        assertEquals("1", server.last("home/makeAqrcode").params.get("type"));
        assertEquals("5", server.last("home/makeAqrcode").params.get("invite_type"));

        click(inviteDialog(), R.id.iv_invite5);
        settle();
        Intent faceToFace = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceToFaceInviteActivity.class.getName(), faceToFace.getComponent().getClassName());
        // The face-to-face screen receives the image URL the server returned.
        assertTrue(faceToFace.getStringExtra("img_url").startsWith("android.resource://"));

        // The day red packet dialog also offers face-to-face sharing, which opens the save dialog.
        click(reopenDayRed(), R.id.face_to_face_share);
        settle();
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save instanceof ShareSaveDialog);
        // Granted before saving, because the save writes the image to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(save, R.id.btn_save_erweima);
        // The code image is loaded and saved to the album.
        idleUntil(() -> "成功保存到手机相册，分享给朋友".equals(ShadowToast.getTextOfLatestToast()));
        // Saving asks the code image with type 3.
        assertEquals("3", server.last("home/makeAqrcode").params.get("type"));
    }

    @Test
    public void newUserIsAskedOnceADayToAllowNotifications() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, a new user is asked to allow them after the new-user packet.
        shadowOf(manager).setNotificationsEnabled(false);
        openStart();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The new-user packet is second to last; the notification prompt is the latest dialog.
        assertTrue(shown.get(shown.size() - 2) instanceof NewUserRedPackageDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Accepting opens the app notification settings for this package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        int dialogs = ShadowDialog.getShownDialogs().size();
        openStart();
        // A second launch shows one more dialog, not the packet and the prompt again.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    // ---- helpers ----

    /** Launches the app as Android does (consent given) with a stored logged-in user. */
    private void openHome() throws Exception {
        // logIn comes from the base class and stores the user that the launch then loads.
        logIn();
        openStart();
    }

    private void openStart() throws Exception {
        // With consent stored, StartActivity goes straight on to the next screen.
        SpUtils.saveBoolean("agree_privacy", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        // Waits for StartActivity to start its next screen; the one-element array carries the
        // intent out of the lambda.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        // MainActivity is built from the very intent StartActivity sent, so its extras reach it.
        controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        main = controller.get();
        settle();
        // Lets the step and coin counters finish counting up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private <T extends View> T view(int id) {
        // Throws NullPointerException if the HOME fragment has not been added or its view has not
        // been created yet.
        return main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(id);
    }

    private String text(Dialog dialog, int id) {
        // A null dialog means the view is looked up in the home fragment.
        return ((TextView) (dialog == null ? view(id) : dialog.findViewById(id))).getText().toString();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs what the click posted to the main looper; network answers still need settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog reopenDayRed() throws Exception {
        view(R.id.ll_task2).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /** The invite dialog, as the day red packet's share button opens it. */
    private Dialog inviteDialog() throws Exception {
        // The day red packet's share button is the way into the invite dialog.
        click(reopenDayRed(), R.id.btn_share_friend);
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof InviteFriendDialog);
        return invite;
    }

    private void scrollToBottom() throws Exception {
        NestedScrollView scroll = view(R.id.nsv_home);
        // The offset is content height minus viewport height, the lowest position; a 3000-pixel
        // child in a 1000-pixel view scrolls to 2000.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        settle();
    }

    private void assertStarted(Class<?> screen, String goodsId) {
        // getNextStartedActivity removes the intent it returns, so consecutive asserts check
        // consecutive starts.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (goodsId != null) {
            assertEquals(goodsId, intent.getStringExtra("goods_id"));
        }
    }

    private List<Map<String, String>> params(String path) {
        // Parameters of every request to the path, in the order the server received them.
        return server.requests().stream().filter(r -> r.path.equals(path)).map(r -> r.params).collect(Collectors.toList());
    }

    private static String data(String path) throws Exception {
        // Reads a fixture from the working directory's stubs/server/data so a test can edit it
        // before answering.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
    }

    /** Idles until no answer is on its way and the main looper has nothing left to run. */
    private void settle() throws Exception {
        // Reflection reaches MyOkHttp's private client, whose dispatcher reports calls still
        // running.
        Field field = MyOkHttp.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(MyOkHttp.getMyOkHttp());
        int quiet = 0;
        // Needs three quiet checks in a row, 20 ms apart; any busy check resets the count. After
        // 10 s it returns without failing.
        for (long end = System.currentTimeMillis() + 10_000; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Quiet means no running OkHttp call and nothing left on the main looper.
            boolean idle = client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }


    /** WeChat's provider, as the open SDK queries it to launch a mini program: keeps the query. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so the test reads it without holding the provider instance Robolectric created.
         */
        static String[] last;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Keeps only the selection arguments, which is where the launch parameters arrive.
            last = args;
            // Returning no cursor is enough for the test; only the arguments matter.
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
