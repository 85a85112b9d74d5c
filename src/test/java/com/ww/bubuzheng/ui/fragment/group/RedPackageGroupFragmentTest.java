/*
 * Robolectric tests for the red-packet group tab of MainActivity, using canned stub-server answers
 * read as raw JSON text. openGroupTab signs in, selects the "GROUP" tab and waits for the first
 * group/home page to fill the list. row forces a layout large enough to bind any row, which also
 * lets paging run. The tests cover opening a group, the four header links, paging and its fail
 * footer, the join-group tip dialog, and the signed transfer of group earnings into the balance.
 */
package com.ww.bubuzheng.ui.fragment.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.activity.group.CreateGroupActivity;
import com.ww.bubuzheng.ui.activity.group.GetRedPackageGroupActivity;
import com.ww.bubuzheng.ui.activity.group.GroupRankingActivity;
import com.ww.bubuzheng.ui.activity.group.JoinGroupActivity;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Each test opens the group tab on a fresh MainActivity and checks views, started intents and the
 * requests the stub server received.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackageGroupFragmentTest extends AppTestBase {

    /** From the launcher to MainActivity, logged in, with the group tab chosen and its list in. */
    private MainActivity openGroupTab() throws Exception {
        logIn();
        MainActivity main = launchMain();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        // Returns only after the first group/home answer has produced at least one row, so the
        // tests can read rows and header views right away.
        idleUntil(() -> server.last("group/home") != null
                && ((RecyclerView) main.findViewById(R.id.rv_group)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Lays the list out tall enough to hold every row, and returns the row at position. */
    private static View row(RecyclerView list, int position) {
        // A 20000-pixel-high exact layout lets every row be bound. Without it
        // findViewHolderForAdapterPosition can return null, and binding the rows near the end is
        // also what asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String nextScreen(MainActivity main) {
        // Idles first, since the click's navigation may be posted rather than started at once.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void groupTabListsGroupsAndOpensOne() throws Exception {
        MainActivity main = openGroupTab();
        // The first load asks for page_find "1".
        assertEquals("1", server.last("group/home").params.get("page_find"));
        // Advances the looper two seconds so delayed main-thread work runs before the earnings
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("￥3.560", ((TextView) main.findViewById(R.id.tv_group_earning)).getText().toString());

        RecyclerView list = main.findViewById(R.id.rv_group);
        // The second row (position 1) opens GetRedPackageGroupActivity with its group_id passed as
        // a string extra.
        View second = row(list, 1);
        assertEquals("万步走打卡群", ((TextView) second.findViewById(R.id.tv_item_group_name)).getText().toString());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GetRedPackageGroupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1356", intent.getStringExtra("group_id"));
    }

    @Test
    public void linksOpenCreateJoinRankingAndStrategy() throws Exception {
        MainActivity main = openGroupTab();
        ViewGroup links = main.findViewById(R.id.ll_group);
        assertEquals(4, links.getChildCount());
        for (int i = 0; i < 4; i++) {
            // the four links share the row
            assertEquals(links.getWidth() / 4, links.getChildAt(i).getWidth(), 1);
        }
        links.getChildAt(0).performClick();
        assertEquals(CreateGroupActivity.class.getName(), nextScreen(main));
        links.getChildAt(1).performClick();
        assertEquals(JoinGroupActivity.class.getName(), nextScreen(main));
        links.getChildAt(2).performClick();
        assertEquals(GroupRankingActivity.class.getName(), nextScreen(main));
        // The last link opens the strategy web page with RULE_TYPE10.
        links.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Urls.RULE_TYPE10, web.getStringExtra("url"));
    }

    @Test
    public void pagingAppendsTheNextPageAndAFailedPageShowsTheFailFooter() throws Exception {
        // has_more 1 makes the adapter ask for another page. The replace only works if the text
        // matches the file's spacing exactly; otherwise the JSON is left unchanged without any
        // error.
        String more = read("group/home").replace("\"has_more\": 0", "\"has_more\": 1");
        server.answer("group/home", more);
        MainActivity main = openGroupTab();
        server.answer("group/home", more.replace("\"page_curr\": 1", "\"page_curr\": 2"));
        RecyclerView list = main.findViewById(R.id.rv_group);
        row(list, 2);
        // After the page-2 answer is appended, the adapter reports five items, and the request
        // asked for page_find "2".
        idleUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("2", server.last("group/home").params.get("page_find"));

        server.stop();
        row(list, 4);
        // With the server stopped, the next page fails. Position 4 holds the load-more footer,
        // whose fail view must turn visible while the item count stays at five.
        idleUntil(() -> row(list, 4).findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void tipGroupDialogJoinsTheGroup() throws Exception {
        // The default answer has an empty name and face_url and group_id 0. Filling them gives the
        // home answer a group, and the test expects the join dialog for it to open.
        server.answer("group/home", read("group/home").replace("\"face_url\": \"\"", "\"face_url\": \"https://img.walkreward.example/group/1777.png\"")
                .replace("\"group_id\": 0", "\"group_id\": 1777").replace("\"name\": \"\"", "\"name\": \"新人红包群\""));
        MainActivity main = openGroupTab();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("新人红包群", ((TextView) tip.findViewById(R.id.tv_join_group_name)).getText().toString());
        int before = server.requests().size();
        tip.findViewById(R.id.btn_join_group).performClick();
        idleUntil(() -> server.last("group/add") != null);
        assertEquals("1777", server.last("group/add").params.get("group_id"));
        assertFalse(tip.isShowing());
        // Joining posts group/add with that id, closes the dialog, and ends with a fresh
        // group/home request as the latest one.
        idleUntil(() -> server.requests().size() > before + 1 && "group/home".equals(server.requests().get(server.requests().size() - 1).path));
    }

    @Test
    public void saveToMoneySignsTheTransferAndUpdatesTheBalance() throws Exception {
        MainActivity main = openGroupTab();
        main.findViewById(R.id.btn_save_to_money).performClick();
        idleUntil(() -> "成功转入￥3.56".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Request transfer = server.last("group/transfer");
        assertEquals("1716000000", transfer.params.get("timeStamp"));
        // Signed like the clock entry: MD5 of user id, salt string, timestamp and access token, in
        // that order.
        assertEquals(MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + 1716000000
                + UserInfoUtils.getLoginData().getLogin_access_token()), transfer.params.get("sign"));
        // After the 3.56 transfer the stored balance is expected to be 16.36, and the earnings
        // label reads "￥0.0".
        assertEquals(16.36, UserInfoUtils.getLoginData().getMoney(), 0.001);
        assertEquals("￥0.0", ((TextView) main.findViewById(R.id.tv_group_earning)).getText().toString());

        // A refusal is toasted with the msg alone, and the balance stays at 16.36.
        server.answer("group/transfer", "{\"ok\":0,\"msg\":\"暂无可转入金额\"}");
        main.findViewById(R.id.btn_save_to_money).performClick();
        idleUntil(() -> "暂无可转入金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(16.36, UserInfoUtils.getLoginData().getMoney(), 0.001);
    }

    /**
     * Returns the raw text instead of a parsed tree, so tests can change fields with
     * String.replace.
     */
    private static String read(String path) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
    }
}
