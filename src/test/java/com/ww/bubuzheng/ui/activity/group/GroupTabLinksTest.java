/*
 * Robolectric tests that start the app logged in, go from the launcher to the main screen's group
 * tab, and follow its links to the group ranking and to the invite reward screen. `server` answers
 * each request path with canned JSON and records the requests. The tests read those records for
 * paging (`page_find`) and code type, and read toasts, dialogs and started intents for what the
 * screens show. `openGroupTab` is the shared path. `openRanking` and `openInviteReward` go on from
 * it, and `next` builds each screen from the intent the previous screen started. `ranking` turns
 * the group ranking JSON file into any page.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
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
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

/** The group ranking and the invite reward page, as the group tab's links lead to them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupTabLinksTest extends AppTestBase {

    /**
     * `makeAqrcode` returns this resource URI to the app logo as `img_url`, so the face-to-face
     * intent's extra can be compared with it exactly.
     */
    private static final String CODE = "android.resource://com.ww.bubuzheng/" + R.mipmap.logo;

    @Test
    public void rankingLinkShowsTheRankingWithTheUsersGroupsAndPagesOn() throws Exception {
        // Page 1 with `has_more` 1 lets the list load more, and `mine` true keeps the user's
        // ranked group.
        server.answer("group/ranking", ranking(1, 1, true));
        GroupRankingActivity ranking = openRanking();
        RecyclerView list = ranking.findViewById(R.id.rv_group_ranking);
        RecyclerView mine = ranking.findViewById(R.id.my_group_ranking);
        // The JSON file gives three groups per page, ranked 1 to 3 on page 1.
        idleUntil(() -> rows(list) == 3);
        assertEquals("1", server.last("group/ranking").params.get("page_find"));
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.ll_myranking).getVisibility());
        assertEquals("步步红包1群", rowText(mine, 0, R.id.tv_group_name));
        assertEquals("27", rowText(mine, 0, R.id.tv_ranking));
        assertEquals("万步走打卡群", rowText(list, 0, R.id.tv_group_name));

        // Reaching the end asks for page 2 and appends it; the user's groups stay from page 1.
        server.answer("group/ranking", ranking(2, 0, false));
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 6);
        assertEquals("2", server.last("group/ranking").params.get("page_find"));
        // Row 5 is the third group of page 2, ranked (2 - 1) * 3 + 2 + 1 = 6.
        assertEquals("6", rowText(list, 5, R.id.tv_ranking));
        // Page 2 was built with an empty `my_group_list`, yet one group is still shown, so only a
        // page 1 answer replaces the user's groups.
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.ll_myranking).getVisibility());

        // Pulling down starts again from page 1, which replaces the list and the user's groups.
        server.answer("group/ranking", ranking(1, 0, false));
        SwipeRefreshLayout srl = ranking.findViewById(R.id.srl);
        pull(srl);
        idleUntil(() -> !srl.isRefreshing());
        assertEquals("1", server.last("group/ranking").params.get("page_find"));
        assertEquals(3, rows(list));
        // The new page 1 has an empty `my_group_list`, which hides the user's ranking block.
        assertEquals(View.GONE, ranking.findViewById(R.id.ll_myranking).getVisibility());
    }

    @Test
    public void refusedRankingPagesShowTheMessageAndRetryTheSamePage() throws Exception {
        // An answer with `ok` 0 shows its `msg` as a toast and adds no rows.
        server.answer("group/ranking", "{\"ok\":0,\"msg\":\"排行统计中\"}");
        GroupRankingActivity ranking = openRanking();
        RecyclerView list = ranking.findViewById(R.id.rv_group_ranking);
        idleUntil(() -> "排行统计中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(list));

        // The pull asks for page 1 again, so the refused first page is retried.
        server.answer("group/ranking", ranking(1, 1, false));
        pull(ranking.findViewById(R.id.srl));
        idleUntil(() -> rows(list) == 3);

        // A refused page 2 shows the failed footer; tapping it asks for page 2 again.
        server.answer("group/ranking", "{\"ok\":0,\"msg\":\"稍后再试\"}");
        scrollToEnd(list);
        idleUntil(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The extra 100 ms lets delayed main-looper work run before the footer is read; it sits at
        // position 3, after the three rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View footer = list.getLayoutManager().findViewByPosition(3);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        server.answer("group/ranking", ranking(2, 0, false));
        footer.performClick();
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 6);
        assertEquals("2", server.last("group/ranking").params.get("page_find"));
    }

    @Test
    public void joinMoreGroupsLinkShowsTheInviteCountsAndSharesToFiveTargets() throws Exception {
        // WeChat must count as installed, or the dialog offers only the two code targets checked
        // in the next test.
        WeChatSupport.installWeChat();
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"" + CODE + "\"}}");
        InviteRewardActivity invite = openInviteReward();
        assertEquals("已邀请0人", text(invite, R.id.tv_invited_people));
        assertEquals("可多加入3个群", text(invite, R.id.tv_can_join_group_num));

        int[] targets = {R.id.iv_invite1, R.id.iv_invite2, R.id.iv_invite3, R.id.iv_invite4};
        // The first two targets share to a WeChat chat and the next two to the timeline, each with
        // the same title.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneSession,
                SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < targets.length; i++) {
            inviteDialog(invite).findViewById(targets[i]).performClick();
            SendMessageToWX.Req req = sentToWeChat();
            assertEquals(scenes[i], req.scene);
            assertEquals("邀你一起走路领红包，每天都能抢", req.message.title);
        }
        Map<String, String> code = server.last("home/makeAqrcode").params;
        // The share targets ask for their code with type 1 and invite_type 6.
        assertEquals("1 6", code.get("type") + " " + code.get("invite_type"));

        // The fifth target is face-to-face. It asks for a code of type 2 and opens
        // FaceToFaceInviteActivity with the returned `img_url`.
        inviteDialog(invite).findViewById(R.id.iv_invite5).performClick();
        Intent[] faceToFace = new Intent[1];
        // The one-slot array lets the lambda store the intent that it found.
        idleUntil(() -> (faceToFace[0] = started(FaceToFaceInviteActivity.class)) != null);
        assertEquals(CODE, faceToFace[0].getStringExtra("img_url"));
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
    }

    @Test
    public void withoutWeChatOnlyTheCodesAreOfferedAndARefusedCodeSaysSo() throws Exception {
        // WeChat is not installed here, so the first two slots carry the QR-code and face-to-face
        // labels.
        server.answer("home/makeAqrcode", "{\"ok\":0,\"msg\":\"，请稍后再试\"}");
        Dialog dialog = inviteDialog(openInviteReward());
        assertEquals("二维码邀请", ((TextView) dialog.findViewById(R.id.tv_invite1)).getText().toString());
        assertEquals("面对面邀请", ((TextView) dialog.findViewById(R.id.tv_invite2)).getText().toString());

        dialog.findViewById(R.id.iv_invite2).performClick();
        // The toast is "邀请失败" followed by the server's `msg` "，请稍后再试".
        idleUntil(() -> "邀请失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
        // A refused code starts no face-to-face screen.
        assertNull(started(FaceToFaceInviteActivity.class));
    }

    /** Starts the app logged in and shows the group tab. */
    private MainActivity openGroupTab() throws Exception {
        logIn();
        // The privacy flag is saved before StartActivity is built, so the launch reads it as
        // already set.
        SpUtils.saveBoolean("agree_privacy", true);
        // Launched with the launcher's MAIN intent. The test then waits for it to start
        // MainActivity and builds that screen from the intent it used.
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        // Idling runs the main-thread work queued by the tab switch before the tab's views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the tab's "群排行" link. */
    private GroupRankingActivity openRanking() throws Exception {
        LinearLayout links = openGroupTab().findViewById(R.id.ll_group);
        // The label check guards the index: child 2 of `ll_group` must be the ranking link.
        assertEquals("群排行", text(links.getChildAt(2), R.id.tv_group_item));
        links.getChildAt(2).performClick();
        return next(GroupRankingActivity.class);
    }

    /** Taps the tab's "加入红包群" link, shows the hot groups, then taps "加入更多群". */
    private InviteRewardActivity openInviteReward() throws Exception {
        ((LinearLayout) openGroupTab().findViewById(R.id.ll_group)).getChildAt(1).performClick();
        // Tab 1 of the join screen is selected, and the test waits until the join count text
        // contains "3" before tapping "加入更多群".
        JoinGroupActivity join = next(JoinGroupActivity.class);
        ((TabLayout) join.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleUntil(() -> text(join, R.id.tv_can_join_group_num).contains("3"));
        join.findViewById(R.id.tv_add_more_group).performClick();
        return next(InviteRewardActivity.class);
    }

    /**
     * Each call taps the button and returns the dialog shown most recently, so every tap in the
     * share loop goes to a dialog opened just before it.
     */
    private static Dialog inviteDialog(InviteRewardActivity invite) {
        invite.findViewById(R.id.btn_invite_friend).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The stand-in's ranking as page `page` with has_more; without mine, the user has no ranked group. */
    private static String ranking(int page, int hasMore, boolean mine) throws Exception {
        // The path is resolved against the working directory and decoded as UTF-8.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/group/ranking.json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("page_curr", page);
        data.addProperty("has_more", hasMore);
        // This loop assumes `group_list` has at least three entries. It ranks them (page - 1) * 3
        // + i + 1, so page 2 gives 4, 5 and 6.
        for (int i = 0; i < 3; i++) {
            data.getAsJsonArray("group_list").get(i).getAsJsonObject().addProperty("ranking", (page - 1) * 3 + i + 1);
        }
        if (!mine) {
            // An empty array stands for a user with no ranked group.
            data.add("my_group_list", new JsonArray());
        }
        return answer.toString();
    }

    /** Builds the screen the last started intent for cls opens. */
    private static <T extends Activity> T next(Class<T> cls) {
        // Fails with an exception if no intent for `cls` has been started.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }
}
