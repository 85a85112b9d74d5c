/*
 * Follows the group message screen's links into the ranking, received-packets, progress and member
 * screens, plus the group's own invite dialog. Every test first runs openGroup: it starts the app
 * from its launcher intent, opens the main screen's GROUP tab and its first group, and keeps that
 * group screen in a field. open and openProgress then tap a link and build the screen it started
 * from the recorded intent. openProgress also keeps the for-result record, so a test can feed the
 * progress screen's result back to the group. Server answers are made by editing the JSON data
 * files: edited changes the data object, and page sets paging fields and the row count of a list.
 */
package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.pull;
import static com.ww.bubuzheng.TestSupport.rowText;
import static com.ww.bubuzheng.TestSupport.rows;
import static com.ww.bubuzheng.TestSupport.scrollToEnd;
import static com.ww.bubuzheng.TestSupport.sentToWeChat;
import static com.ww.bubuzheng.TestSupport.started;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The red-packet ranking, received packets, progress and member screens, as the group screen's
 * links lead to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupScreenLinksTest extends AppTestBase {

    /**
     * A resource URI of the app logo, given as img_url in makeAqrcode answers; the face-to-face
     * screen must receive it unchanged.
     */
    private static final String CODE = "android.resource://com.ww.bubuzheng/" + R.mipmap.logo;
    /**
     * Set by openGroup; it stays null in a test that never calls openGroup.
     */
    private GetRedPackageGroupActivity group;
    /**
     * Set only by openProgress, and read when the progress screen's result is handed back to the
     * group.
     */
    private ShadowActivity.IntentForResult opened;

    @Test
    public void rankingLinkShowsTheUsersPlaceAndTheMembersPageByPage() throws Exception {
        // Page 1 with has_more 1 and exactly 10 rows, so the end of the list can ask for page 2.
        server.answer("group/inRanking", page("group/inRanking", "user_list", 1, 1, 10).toString());
        RedpackageRankingActivity ranking = open(R.id.tv_group_ranking, RedpackageRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.rv_ranking);
        idleUntil(() -> rows(list) == 10);
        Map<String, String> sent = server.last("group/inRanking").params;
        // The three params are joined into one string so that one assertion compares them all.
        assertEquals("1208 1 1", sent.get("group_id") + " " + sent.get("type") + " " + sent.get("page_find"));
        assertEquals("走路达人 12 0.86元", text(ranking, R.id.tv_my_name) + " " + text(ranking, R.id.tv_my_ranking)
                + " " + text(ranking, R.id.tv_my_value));
        // my_info in the data file is not VIP, so the VIP mark on the user's own place is hidden.
        assertEquals(View.GONE, ranking.findViewById(R.id.iv_my_vip).getVisibility());
        assertEquals("晨跑的阿杰", rowText(list, 0, R.id.tv_name));

        // The end of the list asks for page 2, which is appended.
        JsonObject page2 = page("group/inRanking", "user_list", 2, 0, 3);
        // Page 2 has has_more 0 and 3 rows. Its first row is renamed so that, once appended, it
        // can be found at position 10.
        first(page2, "user_list").addProperty("name", "第二页的小李");
        server.answer("group/inRanking", page2.toString());
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 13);
        assertEquals("2", server.last("group/inRanking").params.get("page_find"));
        assertEquals("第二页的小李", rowText(list, 10, R.id.tv_name));
    }

    @Test
    public void rankingRefusedVipPlaceAndLostConnection() throws Exception {
        server.answer("group/inRanking", "{\"ok\":0,\"msg\":\"排行统计中\"}");
        RedpackageRankingActivity ranking = open(R.id.tv_group_ranking, RedpackageRankingActivity.class);
        idleUntil(() -> "排行统计中".equals(ShadowToast.getTextOfLatestToast()));
        // A refused load leaves the user's own place empty.
        assertEquals("", text(ranking, R.id.tv_my_name));

        // A VIP's own place shows the VIP mark.
        JsonObject vip = page("group/inRanking", "user_list", 1, 1, 10);
        // Only my_info.is_vip changes; pulling to refresh reloads page 1 with it.
        vip.getAsJsonObject("data").getAsJsonObject("my_info").addProperty("is_vip", true);
        server.answer("group/inRanking", vip.toString());
        pull(ranking.findViewById(R.id.srl));
        RecyclerView list = ranking.findViewById(R.id.rv_ranking);
        idleUntil(() -> rows(list) == 10);
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.iv_my_vip).getVisibility());

        // Without a connection the next page fails and its footer says so.
        server.stop();
        // The server is stopped, so the page-2 load fails. The footer at position 10, after the 10
        // rows, shows its fail view, and no rows are added.
        scrollToEnd(list);
        idleUntil(() -> {
            View footer = list.getLayoutManager().findViewByPosition(10);
            return footer != null && footer.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE;
        });
        assertEquals(10, rows(list));
    }

    @Test
    public void receivedLinkListsTheGroupsPacketsPageByPage() throws Exception {
        server.answer("group/recvRed", page("group/recvRed", "red_list", 1, 1, 10).toString());
        ReceivedRedpackageActivity received = open(R.id.tv_received_redpackage, ReceivedRedpackageActivity.class);
        RecyclerView list = received.findViewById(R.id.rv_received_redpackage);
        idleUntil(() -> rows(list) == 10);
        assertEquals("1208 1", server.last("group/recvRed").params.get("group_id") + " " + server.last("group/recvRed").params.get("page_find"));
        // A full page was loaded, so the empty-list text stays hidden.
        assertEquals(View.GONE, received.findViewById(R.id.tv_no_redpackage).getVisibility());
        assertEquals("￥0.36", rowText(list, 0, R.id.tv_money));

        JsonObject page2 = page("group/recvRed", "red_list", 2, 0, 3);
        // Page 2's first packet gets 1.08 so that, appended at position 10, it reads "￥1.08".
        first(page2, "red_list").addProperty("red_money", "1.08");
        server.answer("group/recvRed", page2.toString());
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 13);
        assertEquals("2", server.last("group/recvRed").params.get("page_find"));
        assertEquals("￥1.08", rowText(list, 10, R.id.tv_money));
    }

    @Test
    public void receivedRefusedThenEmptyListLeadsToTheProgress() throws Exception {
        server.answer("group/recvRed", "{\"ok\":0,\"msg\":\"群已解散\"}");
        ReceivedRedpackageActivity received = open(R.id.tv_received_redpackage, ReceivedRedpackageActivity.class);
        idleUntil(() -> "群已解散".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was loaded, so the screen does not claim that nothing was received.
        assertEquals(View.GONE, received.findViewById(R.id.tv_no_redpackage).getVisibility());

        // A page 1 with 0 rows shows the empty text and hides the refresh layout.
        server.answer("group/recvRed", page("group/recvRed", "red_list", 1, 0, 0).toString());
        SwipeRefreshLayout srl = received.findViewById(R.id.srl);
        pull(srl);
        TextView empty = received.findViewById(R.id.tv_no_redpackage);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, srl.getVisibility());

        // Tapping the empty text opens the progress screen for the group and finishes the received
        // screen.
        empty.performClick();
        assertEquals("1208", started(RedPackageProgressActivity.class).getStringExtra("group_id"));
        assertTrue(received.isFinishing());
    }

    @Test
    public void progressRingOpensTheProgressWhoseCoinsRaiseItAndGoBackToTheRing() throws Exception {
        // The devote answer will carry curr_rate 41.0; the 34.5% shown first comes from
        // group/progress.
        server.answer("group/devote", edited("group/devote", data -> data.getAsJsonObject("group_info").addProperty("curr_rate", 41.0)));
        RedPackageProgressActivity progress = openProgress();
        assertEquals("1208", server.last("group/progress").params.get("group_id"));
        assertEquals(" 贡献动力币进度:34.5%", text(progress, R.id.tv_contribution_degree));

        // Task position 2, giving coins, is sent as task_type 3. Below, position 1, the video, is
        // sent as task_type 2.
        task(progress, 2).performClick();
        idleUntil(() -> text(progress, R.id.tv_contribution_degree).endsWith("41.0%"));
        Map<String, String> sent = server.last("group/devote").params;
        assertEquals("1208 3 1716000000", sent.get("group_id") + " " + sent.get("task_type") + " " + sent.get("timeStamp"));
        // The sign is the MD5 of user id 100001, the fixed text, the timestamp and the access
        // token, the same order GetRedPackageGroupActivityTest's sign uses.
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000" + UserInfoUtils.getLoginData().getLogin_access_token()), sent.get("sign"));

        // Back hands the new rate to the group screen, whose ring shows it.
        progress.onBackPressed();
        // Back finishes the progress screen with result code 120.
        assertTrue(progress.isFinishing());
        assertEquals(120, shadowOf(progress).getResultCode());
        // The result is handed to the group under the original request intent, and the ring then
        // shows 41.0 as "41%".
        shadowOf(group).receiveResult(opened.intent, 120, shadowOf(progress).getResultIntent());
        assertEquals("41%", text(group, R.id.tv_progress));
    }

    @Test
    public void progressRefusedVideoContributionNewPacketAndTooFewCoins() throws Exception {
        server.answer("group/devote", "{\"ok\":0,\"msg\":\"今日贡献已达上限\"}");
        RedPackageProgressActivity progress = openProgress();
        task(progress, 2).performClick();
        idleUntil(() -> "今日贡献已达上限".equals(ShadowToast.getTextOfLatestToast()));
        // A refused contribution leaves the percentage unchanged.
        assertEquals(" 贡献动力币进度:34.5%", text(progress, R.id.tv_contribution_degree));

        // A watched video contributes too; this one completes the packet and spends the last coins.
        server.answer("group/devote", edited("group/devote", data -> {
            data.getAsJsonObject("group_info").addProperty("curr_rate", 120.0);
            data.addProperty("new_red_id", 130108);
            data.addProperty("tip_msg", "群红包已发出，快去抢");
            data.getAsJsonObject("user_info").addProperty("power_coin", 0);
        }));
        task(progress, 1).performClick();
        idleUntil(() -> "群红包已发出，快去抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("group/devote").params.get("task_type"));
        // A rate of 120.0 is shown as 100%, so the text stops at a full packet.
        assertEquals(" 贡献动力币进度:100%", text(progress, R.id.tv_contribution_degree));

        // Counts config/timeStamp requests before the tap, to prove that the next tap sends none.
        long stamps = server.requests().stream().filter(r -> r.path.equals("config/timeStamp")).count();
        task(progress, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With 0 coins the contribution is refused on the device with this toast, before any
        // timestamp is requested.
        assertEquals("贡献失败，动力币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(stamps, server.requests().stream().filter(r -> r.path.equals("config/timeStamp")).count());
    }

    @Test
    public void progressInviteTaskSharesTheGroupAsLinkCodeOrFaceToFace() throws Exception {
        // Installing WeChat support lets sentToWeChat return each share request.
        WeChatSupport.installWeChat();
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"" + CODE + "\"}}");
        RedPackageProgressActivity progress = openProgress();
        int[] targets = {R.id.iv_invite1, R.id.iv_invite3, R.id.iv_invite4};
        // scenes runs parallel to targets: iv_invite1 shares to a chat, while iv_invite3 and
        // iv_invite4 share to the timeline.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < targets.length; i++) {
            task(progress, 0).performClick();
            ShadowDialog.getLatestDialog().findViewById(targets[i]).performClick();
            SendMessageToWX.Req req = sentToWeChat();
            assertEquals(scenes[i], req.scene);
            assertEquals("走路领红包，进群一起抢", req.message.title);
        }
        Map<String, String> code = server.last("home/makeAqrcode").params;
        // One of the three shares asked for a code with type 1, invite_type 7 and the group id.
        assertEquals("1 7 1208", code.get("type") + " " + code.get("invite_type") + " " + code.get("group_id"));

        task(progress, 0).performClick();
        // iv_invite5 opens the face-to-face screen with the code's img_url.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite5).performClick();
        Intent[] faceToFace = new Intent[1];
        idleUntil(() -> (faceToFace[0] = started(FaceToFaceInviteActivity.class)) != null);
        assertEquals(CODE, faceToFace[0].getStringExtra("img_url"));
    }

    @Test
    public void moreButtonListsTheMembersAndItsMoreRowLoadsTheNextPage() throws Exception {
        // With has_more 1, the member list shows 3 members and a "more" row, 4 children in all.
        server.answer("group/userList", edited("group/userList", data -> data.addProperty("has_more", 1)));
        MyGroupFriendActivity friends = open(R.id.tv_more, MyGroupFriendActivity.class);
        RecyclerView members = friends.findViewById(R.id.rv_group_friend);
        idleUntil(() -> members.getChildCount() == 4);
        assertEquals("1208 1", server.last("group/userList").params.get("group_id") + " " + server.last("group/userList").params.get("page_find"));
        assertEquals("步步红包1群", text(friends, R.id.tv_group_name));
        assertEquals("12名 >", text(friends, R.id.tv_group_ranking));
        assertEquals("红包群主小周", text(members.getChildAt(0), R.id.tv_user_name));
        // The user is not the owner in the data file, so the quit row is shown.
        assertEquals(View.VISIBLE, friends.findViewById(R.id.ll_quit_group).getVisibility());

        // The last row is "more": it asks for page 2, which takes its place.
        View more = members.getChildAt(3).findViewById(R.id.rl_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The page-2 answer keeps has_more from the file. Its rows take the "more" row's place,
        // giving 6 children, and the last row hides rl_more.
        server.answer("group/userList", edited("group/userList", data -> data.addProperty("page_curr", 2)));
        more.performClick();
        idleUntil(() -> members.getChildCount() == 6);
        assertEquals("2", server.last("group/userList").params.get("page_find"));
        assertEquals(View.GONE, members.getChildAt(5).findViewById(R.id.rl_more).getVisibility());

        friends.findViewById(R.id.ll_group_ranking).performClick();
        assertNotNull(started(GroupRankingActivity.class));
    }

    @Test
    public void membersRefusedAndANonVipLeavingIsSentToTheVipPage() throws Exception {
        server.answer("group/userList", "{\"ok\":0,\"msg\":\"群成员加载失败\"}");
        MyGroupFriendActivity friends = open(R.id.tv_more, MyGroupFriendActivity.class);
        idleUntil(() -> "群成员加载失败".equals(ShadowToast.getTextOfLatestToast()));

        // For a non-VIP, quitting shows a dialog whose button opens the VIP page and finishes the
        // member screen; group/logout is never sent.
        friends.findViewById(R.id.ll_quit_group).performClick();
        Dialog vipOnly = ShadowDialog.getLatestDialog();
        assertEquals("点击查看VIP特权", text(vipOnly.getWindow().getDecorView(), R.id.tv_general_btn1));
        vipOnly.findViewById(R.id.tv_general_btn1).performClick();
        assertNotNull(started(VipPrivilegeActivity.class));
        assertTrue(friends.isFinishing());
        assertNull(server.last("group/logout"));
    }

    @Test
    public void vipLeavesAfterConfirmingAndLandsOnTheGroupTab() throws Exception {
        // is_vip is set in both the login/code and home/user answers, so the user stays VIP after
        // the login that openGroup runs.
        Consumer<JsonObject> vip = data -> data.addProperty("is_vip", true);
        server.answer("login/code", edited("login/code", vip));
        server.answer("home/user", edited("home/user", vip));
        // The first logout is refused with code 0: the screen shows the msg as a toast and stays
        // open.
        server.answer("group/logout", "{\"ok\":0,\"msg\":\"群主不能退群\"}");
        MyGroupFriendActivity friends = open(R.id.tv_more, MyGroupFriendActivity.class);
        assertTrue(UserInfoUtils.isVipUser());

        confirmLeaving(friends);
        idleUntil(() -> "群主不能退群".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(friends.isFinishing());

        // A successful logout shows "退群成功", sends the group id, and opens the main screen with
        // showPage "group".
        server.answer("group/logout", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        confirmLeaving(friends);
        idleUntil(() -> "退群成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1208", server.last("group/logout").params.get("group_id"));
        assertEquals("group", started(MainActivity.class).getStringExtra("showPage"));
        assertTrue(friends.isFinishing());
    }

    @Test
    public void inviteButtonSharesTheGroupLinkToAChatOrToMoments() throws Exception {
        WeChatSupport.installWeChat();
        openGroup();
        int[] targets = {R.id.iv_invite1, R.id.iv_invite2, R.id.iv_invite3};
        // On the group's own invite dialog, iv_invite1 and iv_invite2 share to a chat and
        // iv_invite3 to the timeline.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < targets.length; i++) {
            group.findViewById(R.id.iv_invite).performClick();
            ShadowDialog.getLatestDialog().findViewById(targets[i]).performClick();
            SendMessageToWX.Req req = sentToWeChat();
            assertEquals(scenes[i], req.scene);
            assertEquals("走路领红包，进群一起抢", req.message.title);
        }
    }

    @Test
    public void ownerCannotLeaveAndMemberInvitesShareTheGroup() throws Exception {
        WeChatSupport.installWeChat();
        // is_owner true hides the quit row, which the test waits for because the list loads
        // asynchronously.
        server.answer("group/userList", edited("group/userList", data -> data.addProperty("is_owner", true)));
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"" + CODE + "\"}}");
        MyGroupFriendActivity friends = open(R.id.tv_more, MyGroupFriendActivity.class);
        idleUntil(() -> friends.findViewById(R.id.ll_quit_group).getVisibility() == View.GONE);

        friends.findViewById(R.id.ll_invite_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite3).performClick();
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("走路领红包，进群一起抢", req.message.title);

        friends.findViewById(R.id.ll_invite_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite5).performClick();
        Intent[] faceToFace = new Intent[1];
        idleUntil(() -> (faceToFace[0] = started(FaceToFaceInviteActivity.class)) != null);
        assertEquals(CODE, faceToFace[0].getStringExtra("img_url"));
        Map<String, String> code = server.last("home/makeAqrcode").params;
        // The member screen's code request uses type 2, the same as the group screen's invite
        // dialog.
        assertEquals("2 7 1208", code.get("type") + " " + code.get("invite_type") + " " + code.get("group_id"));
    }

    /** Starts the app logged in and opens the first group of the group tab. */
    private void openGroup() throws Exception {
        logIn();
        // The privacy flag is stored before StartActivity runs; the test then waits for it to
        // start MainActivity.
        SpUtils.saveBoolean("agree_privacy", true);
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        // The tab's list is created and filled asynchronously, so the test waits for both before
        // tapping its first row.
        idleUntil(() -> main.findViewById(R.id.rv_group) != null && ((RecyclerView) main.findViewById(R.id.rv_group)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.rv_group)).getChildAt(0).performClick();
        group = Robolectric.buildActivity(GetRedPackageGroupActivity.class, started(GetRedPackageGroupActivity.class)).setup().get();
        // The ring reads "35%" once the group's data has loaded; tests rely on this before tapping
        // any link.
        idleUntil(() -> text(group, R.id.tv_progress).equals("35%"));
    }

    /** Opens the group, taps its link and builds the screen the link starts. */
    private <T extends Activity> T open(int link, Class<T> screen) throws Exception {
        openGroup();
        group.findViewById(link).performClick();
        // Builds the screen from the intent the link started, so it receives the group's extras.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** Opens the group and taps its progress ring, which waits for the progress's result. */
    private RedPackageProgressActivity openProgress() throws Exception {
        openGroup();
        group.findViewById(R.id.custom_red_package_progress).performClick();
        // The ring starts the progress screen for a result with request code 100; the record is
        // kept in opened for receiveResult.
        opened = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        RedPackageProgressActivity progress = Robolectric.buildActivity(RedPackageProgressActivity.class, opened.intent).setup().get();
        RecyclerView tasks = progress.findViewById(R.id.rv_contribution_task);
        // Rows exist only after the task list has loaded and laid out its 3 children, so task can
        // find them.
        idleUntil(() -> tasks.getChildCount() == 3);
        return progress;
    }

    /** The task row at position: 0 invite friends, 1 watch a video, 2 give power coins. */
    private static View task(RedPackageProgressActivity progress, int position) {
        // findViewByPosition returns null for a row that is not laid out, so this relies on
        // openProgress's wait.
        return ((RecyclerView) progress.findViewById(R.id.rv_contribution_task)).getLayoutManager().findViewByPosition(position);
    }

    /** Taps "退出群" and confirms in the VIP dialog. */
    private static void confirmLeaving(MyGroupFriendActivity friends) {
        friends.findViewById(R.id.ll_quit_group).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定", text(confirm.getWindow().getDecorView(), R.id.tv_general_btn2));
        // tv_general_btn2 is the "确定" button; idling afterwards lets the logout request be sent.
        confirm.findViewById(R.id.tv_general_btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's answer for path, edited. */
    private static String edited(String path, Consumer<JsonObject> edit) throws Exception {
        // The file is parsed, and edit changes its data object in place; the whole answer is then
        // serialized again, so ok and msg stay as in the file.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        edit.accept(answer.getAsJsonObject("data"));
        return answer.toString();
    }

    /** The stand-in's answer for path as page `page` with has_more and `rows` entries in list. */
    private static JsonObject page(String path, String list, int page, int hasMore, int rows) throws Exception {
        // Sets page_curr and has_more through edited, then resizes the list. For example, rows 10
        // pads it by copying its last entry, and rows 0 removes every entry.
        JsonObject answer = JsonParser.parseString(edited(path, data -> {
            data.addProperty("page_curr", page);
            data.addProperty("has_more", hasMore);
        })).getAsJsonObject();
        JsonArray entries = answer.getAsJsonObject("data").getAsJsonArray(list);
        while (entries.size() < rows) {
            // Padding needs at least one entry in the file's list. Each copy is deep, so editing
            // one entry through first does not also change the copies.
            entries.add(entries.get(entries.size() - 1).deepCopy());
        }
        while (entries.size() > rows) {
            // Entries are trimmed from the end, so position 0 keeps the file's first entry.
            entries.remove(entries.size() - 1);
        }
        return answer;
    }

    private static JsonObject first(JsonObject answer, String list) {
        // Returns the list's entry at position 0 itself, not a copy, so edits made through it
        // reach the answer.
        return answer.getAsJsonObject("data").getAsJsonArray(list).get(0).getAsJsonObject();
    }
}
