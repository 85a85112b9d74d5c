/*
 * Tests the group message screen. It covers opening the screen from the group tab, rendering
 * messages, and robbing a red packet with its signed group/rob request. It also covers paging
 * older messages with a pull-down, refreshing at the bottom of the list, the dialogs shown for
 * each rob refusal, and the links and invites that carry the group. The helpers do four jobs: open
 * waits for the first page, row forces a layout so view holders exist, sign computes the expected
 * signature, and read loads the server's JSON data files so tests can change them with string
 * replace before answering.
 */
package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.pull;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GetRedPackageGroupActivityTest extends AppTestBase {

    /**
     * Only group_id is passed. The helper returns once the adapter holds at least one item, so
     * callers can address rows by position.
     */
    private GetRedPackageGroupActivity open(String groupId) {
        Intent intent = new Intent().putExtra("group_id", groupId);
        GetRedPackageGroupActivity activity = Robolectric.buildActivity(GetRedPackageGroupActivity.class, intent).setup().get();
        idleUntil(() -> list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView list(GetRedPackageGroupActivity activity) {
        return activity.findViewById(R.id.rv_group_message);
    }

    private static View row(GetRedPackageGroupActivity activity, int position) {
        RecyclerView list = list(activity);
        // The list is measured and laid out by hand at 1080x20000 px. The tall height binds every
        // row of these short lists, so findViewHolderForAdapterPosition returns a holder instead
        // of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // This throws if position has no bound holder, so callers pass positions inside the loaded
        // list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The expected signature is the MD5 of user id, the fixed text, the timestamp and the login
     * access token, concatenated in that order. Any other order gives a different digest, and the
     * sign assertions fail.
     */
    private static String sign(int timeStamp) {
        return MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp
                + UserInfoUtils.getLoginData().getLogin_access_token());
    }

    /** Opens the red packet of row position and taps "open"; the dialog spins 2.2 s first. */
    private void rob(GetRedPackageGroupActivity activity, int position) {
        // Tapping the content background of an unopened packet opens the dialog titled
        // "恭喜发财，大吉大利".
        row(activity, position).findViewById(R.id.fl_content_bg).performClick();
        Dialog open = ShadowDialog.getLatestDialog();
        assertEquals("恭喜发财，大吉大利", text(open.getWindow().getDecorView(), R.id.tv_title));
        open.findViewById(R.id.iv_open_redpackage).performClick();
        // The open button starts a spin. Advancing the paused main looper by 2200 ms gets past it,
        // so the dialog has closed and the rob request has gone out when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertFalse(open.isShowing());
    }

    @Test
    public void robsARedPacketInAGroupOpenedFromTheGroupTab() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        idleUntil(() -> server.last("group/home") != null);
        RecyclerView groups = main.findViewById(R.id.rv_group);
        // The group list fills asynchronously after group/home, so the test waits for items before
        // forcing the layout and tapping the first row.
        idleUntil(() -> groups.getAdapter().getItemCount() > 0);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 20000);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GetRedPackageGroupActivity activity = Robolectric.buildActivity(GetRedPackageGroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The first page of the data file holds 3 messages, requested with page_find 1 for group
        // 1208, the first group on the tab.
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 3);
        StubServer.Request first = server.last("group/message");
        assertEquals("1208", first.params.get("group_id"));
        assertEquals("1", first.params.get("page_find"));
        // The title shows the group name followed by a number in parentheses, both from the
        // message answer.
        assertEquals("步步红包1群(386)", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("今天大家都走满8000步了吗？", text(row(activity, 1), R.id.tv_group_content));
        assertEquals("点击领取", text(row(activity, 2), R.id.tv_redpackage_bottom));

        // Position 2 is the unopened packet whose bottom label reads "点击领取".
        rob(activity, 2);
        Intent[] result = new Intent[1];
        idleUntil(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        StubServer.Request rob = server.last("group/rob");
        assertEquals("90871", rob.params.get("red_id"));
        assertEquals("1716000000", rob.params.get("timeStamp"));
        // The sign is checked against the same timestamp the request carries, so the digest
        // recomputed here must match byte for byte.
        assertEquals(sign(1716000000), rob.params.get("sign"));
        assertEquals(OpenRedpackageResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals(90871, result[0].getIntExtra("red_id", 0));
        // After a successful rob the row reads "已领取". Tapping it again goes straight to the result
        // screen with red_id 90871, without the open dialog.
        assertEquals("已领取", text(row(activity, 2), R.id.tv_redpackage_bottom));
        row(activity, 2).findViewById(R.id.fl_content_bg).performClick();
        assertEquals(90871, shadowOf(activity).getNextStartedActivity().getIntExtra("red_id", 0));
    }

    @Test
    public void pullDownPagesOlderMessagesAndTheBottomRefreshReplacesOnlyOnNewerOnes() throws Exception {
        logIn();
        // With has_more set to 1, a pull-down may ask for older messages. The first request
        // carries no last_msg_id.
        server.answer("group/message", read("group/message").replace("\"has_more\": 0", "\"has_more\": 1"));
        GetRedPackageGroupActivity activity = open("1208");
        assertNull(server.last("group/message").params.get("last_msg_id"));
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl);
        // The next answer has page_curr 2. The pull adds its 3 messages to the 3 already shown,
        // giving 6, and sends page_find 2 with last_msg_id 58213, an id from the loaded messages.
        server.answer("group/message", read("group/message").replace("\"page_curr\": 1", "\"page_curr\": 2"));
        pull(refresh);
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 6);
        StubServer.Request older = server.last("group/message");
        assertEquals("2", older.params.get("page_find"));
        assertEquals("58213", older.params.get("last_msg_id"));
        assertFalse(refresh.isRefreshing());
        // The page-2 answer still has has_more 0 from the data file, so this pull sends nothing:
        // the refresh stops and group/message stays at 2 requests.
        pull(refresh);
        assertFalse(refresh.isRefreshing());
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("group/message")).count());

        // Forcing a layout first lets the drag scroll the list; the drag to the end sends a third
        // group/message request.
        row(activity, 5);
        dragUp(list(activity));
        idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("group/message")).count() == 3);
        // That answer still has 58213 as its newest id, so the 6 shown items are kept.
        assertEquals(6, list(activity).getAdapter().getItemCount());
        // Replacing 58213 with 58230 makes the answer newer than what is shown. The bottom refresh
        // then replaces the list with the 3 new items, and that request carries page_find 1 and no
        // last_msg_id.
        server.answer("group/message", read("group/message").replace("58213", "58230"));
        row(activity, 5);
        dragUp(list(activity));
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 3);
        assertEquals("1", server.last("group/message").params.get("page_find"));
        assertNull(server.last("group/message").params.get("last_msg_id"));
    }

    @Test
    public void limitReachedUnlocksByVideoOrVipAndOtherRefusalsShowTheirText() throws Exception {
        logIn();
        GetRedPackageGroupActivity activity = open("1208");
        // Code 291 with total_red_count 3 shows an unlock dialog whose text starts with "限领3个红包"
        // and which offers a video button and a VIP button.
        server.answer("group/rob", "{\"ok\":291,\"msg\":\"limit\",\"data\":{\"total_red_count\":3}}");
        rob(activity, 2);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_look_video) != null);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(text(unlock.getWindow().getDecorView(), R.id.tv_content).startsWith("限领3个红包"));
        // The rob answer is switched to success before the video button is tapped.
        server.answer("group/rob", read("group/rob"));
        unlock.findViewById(R.id.btn_look_video).performClick();
        // Tapping the video button sends a signed group/lookVideo request, then a second group/rob
        // request, and then the result screen starts.
        idleUntil(() -> server.last("group/rob") != null && server.requests().stream().filter(r -> r.path.equals("group/rob")).count() == 2);
        assertEquals(sign(1716000000), server.last("group/lookVideo").params.get("sign"));
        idleUntil(() -> shadowOf(activity).getNextStartedActivity() != null);

        server.answer("group/rob", "{\"ok\":291,\"msg\":\"limit\",\"data\":{\"total_red_count\":3}}");
        // A fresh screen gets the same limit answer; its VIP button opens VipPrivilegeActivity and
        // finishes the group screen.
        GetRedPackageGroupActivity second = open("1208");
        rob(second, 2);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_look_vip) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_look_vip).performClick();
        assertEquals(VipPrivilegeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());

        // Code 271 shows a dialog titled with err_title from the answer's data.
        server.answer("group/rob", "{\"ok\":271,\"msg\":\"over\",\"data\":{\"err_title\":\"红包已抢完\",\"err_content\":\"下次早点来\"}}");
        GetRedPackageGroupActivity third = open("1208");
        rob(third, 2);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title) != null);
        assertEquals("红包已抢完", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_title));
        // Code 0 shows msg as a toast, and the row keeps its "点击领取" label.
        server.answer("group/rob", "{\"ok\":0,\"msg\":\"红包不存在\"}");
        rob(third, 2);
        idleUntil(() -> "红包不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点击领取", text(row(third, 2), R.id.tv_redpackage_bottom));
    }

    @Test
    public void invitesAndLinksCarryTheGroup() throws Exception {
        logIn();
        // is_show_seven_jump is set to true before opening, and both image buttons are then
        // expected to have a drawable.
        server.answer("group/message", read("group/message").replace("\"is_show_seven_jump\": false", "\"is_show_seven_jump\": true"));
        GetRedPackageGroupActivity activity = open("1208");
        // both buttons show an image
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_invite)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_challenge)).getDrawable());
        // In the invite dialog, iv_invite2 requests home/makeAqrcode with type 2, invite_type 7
        // and the group id, and then opens the face-to-face screen.
        activity.findViewById(R.id.iv_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite2).performClick();
        Intent[] face = new Intent[1];
        idleUntil(() -> (face[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(FaceToFaceInviteActivity.class.getName(), face[0].getComponent().getClassName());
        StubServer.Request code = server.last("home/makeAqrcode");
        assertEquals("2", code.params.get("type"));
        assertEquals("7", code.params.get("invite_type"));
        assertEquals("1208", code.params.get("group_id"));

        activity.findViewById(R.id.tv_group_ranking).performClick();
        // Each link starts its screen with the group id. The members link passes the group name
        // instead, and the strategy link passes the RULE_TYPE10 url.
        assertEquals("1208", next(activity, RedpackageRankingActivity.class).getStringExtra("group_id"));
        activity.findViewById(R.id.tv_received_redpackage).performClick();
        assertEquals("1208", next(activity, ReceivedRedpackageActivity.class).getStringExtra("group_id"));
        activity.findViewById(R.id.tv_more).performClick();
        assertEquals("步步红包1群", next(activity, MyGroupFriendActivity.class).getStringExtra("group_name"));
        activity.findViewById(R.id.tv_redpackage_strategy).performClick();
        assertEquals(Urls.RULE_TYPE10, next(activity, WebPageActivity.class).getStringExtra("url"));
        activity.findViewById(R.id.custom_red_package_progress).performClick();
        assertEquals("1208", next(activity, RedPackageProgressActivity.class).getStringExtra("group_id"));
        activity.findViewById(R.id.iv_challenge).performClick();
        // The challenge button starts its screen and also finishes the group screen.
        next(activity, ChallengeCompetitionActivity.class);
        assertTrue(activity.isFinishing());
    }

    /** Drags the list slowly upwards and lets go, as a user scrolling to the end does. */
    private static void dragUp(RecyclerView list) {
        // All three events share down time t. The move of 100 px is spread over 10 s of event
        // time, so the gesture is a slow drag and not a fling.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_MOVE, 500, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20000, MotionEvent.ACTION_UP, 500, 400, 0));
    }

    /**
     * Asserts that the next started screen is screen and returns its intent for extra checks.
     */
    private static Intent next(GetRedPackageGroupActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The path is relative to the working directory, and the file is decoded as UTF-8 so the
     * Chinese text survives the replace calls.
     */
    private static String read(String path) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
    }
}
