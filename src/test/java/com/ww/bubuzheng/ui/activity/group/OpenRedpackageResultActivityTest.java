/*
 * Drives the red-packet result screen under Robolectric against a stub HTTP server whose JSON
 * answers are read from stubs/server/data and can be rewritten per test. Each test builds the
 * screen with a red_id extra, either directly through open() or by tapping a taken packet in the
 * group chat. It then waits until the group/redLog list has rows and checks the header texts. It
 * also checks what the open button does: doubling through group/double and reloading page one,
 * toasting a refusal, or leaving for group creation. Paging is checked by stopping the server so
 * the next page fails, then starting a new server and retrying from the footer.
 */
package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OpenRedpackageResultActivityTest extends AppTestBase {

    /**
     * Builds the screen for red packet 90871 and blocks until the first redLog page has filled the
     * list. Callers must log in and set any redLog answer before calling, because the page is
     * requested while the screen starts.
     */
    private OpenRedpackageResultActivity open() {
        OpenRedpackageResultActivity activity = Robolectric.buildActivity(OpenRedpackageResultActivity.class,
                new Intent().putExtra("red_id", 90871)).setup().get();
        idleUntil(() -> list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView list(OpenRedpackageResultActivity activity) {
        return activity.findViewById(R.id.rv_user_getinfo);
    }

    /**
     * A RecyclerView has no children until it is measured and laid out, so this forces a 1080 by
     * 20000 pixel layout, tall enough for every row. findViewHolderForAdapterPosition returns null
     * for a position that was not laid out, and that null would throw here.
     */
    private static View row(OpenRedpackageResultActivity activity, int position) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts every request the stub server has recorded for path over the whole test, not only
     * since the last answer change.
     */
    private static long count(StubServer server, String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void takenPacketShowsItsResultAndDoublesIt() throws Exception {
        logIn();
        // replaceFirst flips only the first is_get flag, so exactly one packet in the chat reads
        // as already taken.
        server.answer("group/message", read("group/message").replaceFirst("\"is_get\": false", "\"is_get\": true"));
        GetRedPackageGroupActivity group = Robolectric.buildActivity(GetRedPackageGroupActivity.class,
                new Intent().putExtra("group_id", "1208")).setup().get();
        RecyclerView messages = group.findViewById(R.id.rv_group_message);
        idleUntil(() -> messages.getAdapter().getItemCount() == 3);
        // Same forced layout as row(); the third message has no view holder until this runs.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 20000);
        messages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fl_content_bg).performClick();
        // Robolectric records the started intent but does not launch it, so the result screen is
        // built from the intent the group screen produced, carrying the red_id that screen chose.
        OpenRedpackageResultActivity activity = Robolectric.buildActivity(OpenRedpackageResultActivity.class,
                shadowOf(group).getNextStartedActivity()).setup().get();
        idleUntil(() -> list(activity).getAdapter().getItemCount() > 0);

        View screen = activity.getWindow().getDecorView();
        // The 90871 asserted here came from the tapped message, not from the test.
        assertEquals("90871", server.last("group/redLog").params.get("red_id"));
        assertEquals("1", server.last("group/redLog").params.get("page_find"));
        assertEquals("0.36元", text(screen, R.id.tv_redpackage_money));
        assertEquals("已领3个红包", text(screen, R.id.tv_received_num));
        assertEquals("看完一个视频，本次红包再翻一倍", text(screen, R.id.tv_reminder));
        assertEquals("晨跑的阿杰", text(row(activity, 1), R.id.tv_user_name));

        // Page one is answered again with red_money doubled, so the header turning to 0.72元 proves
        // the screen reloaded redLog after group/double succeeded.
        server.answer("group/redLog", read("group/redLog").replace("\"red_money\": 0.36", "\"red_money\": 0.72"));
        activity.findViewById(R.id.btn_open).performClick();
        idleUntil(() -> "0.72元".equals(text(screen, R.id.tv_redpackage_money)));
        StubServer.Request doubled = server.last("group/double");
        assertEquals("90871", doubled.params.get("red_id"));
        assertEquals("1716000000", doubled.params.get("timeStamp"));
        // The expected sign is the MD5 of the user id, the salt literal, the timestamp sent and
        // the access token, concatenated in that order; any change in order or parts on the app
        // side fails this.
        assertEquals(MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + 1716000000
                + UserInfoUtils.getLoginData().getLogin_access_token()), doubled.params.get("sign"));
        // After doubling, the list reloads page 1 rather than paging on.
        assertEquals("1", server.last("group/redLog").params.get("page_find"));
    }

    @Test
    public void refusedDoublingOnlyShowsItsMessageAndTypeOneLeadsToCreatingAGroup() throws Exception {
        logIn();
        OpenRedpackageResultActivity activity = open();
        // An ok of 0 is a refusal, and its msg is expected back as a toast.
        server.answer("group/double", "{\"ok\":0,\"msg\":\"今日翻倍次数已用完\"}");
        activity.findViewById(R.id.btn_open).performClick();
        idleUntil(() -> "今日翻倍次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // Still one redLog request: a refused doubling does not reload the list.
        assertEquals(1, count(server, "group/redLog"));

        // With type 1 in the redLog answer, the open button starts CreateGroupActivity and
        // finishes the result screen instead of doubling.
        server.answer("group/redLog", read("group/redLog").replace("\"type\": 2", "\"type\": 1"));
        OpenRedpackageResultActivity own = open();
        own.findViewById(R.id.btn_open).performClick();
        assertEquals(CreateGroupActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        assertTrue(own.isFinishing());
    }

    @Test
    public void pagingAppendsTheNextPageAndAFailedPageShowsTheFailFooter() throws Exception {
        logIn();
        // has_more 1 gives the list a load-more footer at position 3, after the three rows of page
        // one.
        server.answer("group/redLog", read("group/redLog").replace("\"has_more\": 0", "\"has_more\": 1"));
        OpenRedpackageResultActivity activity = open();
        // With the server stopped, the request for page two fails.
        server.stop();
        // Called only for its layout, so that position 3 is bound before the wait below.
        row(activity, 3);
        idleUntil(() -> {
            // position 3 may not hold the load-more footer yet
            View fail = row(activity, 3).findViewById(R.id.load_more_load_fail_view);
            return fail != null && fail.getVisibility() == View.VISIBLE;
        });
        // The failed page leaves three rows plus the footer, four items in all.
        assertEquals(4, list(activity).getAdapter().getItemCount());

        // A new server replaces the stopped one, and Urls.CURRENT_URL must point at its address
        // before the retry, or the request would still go to the stopped server.
        server = new StubServer();
        com.ww.bubuzheng.net.Urls.CURRENT_URL = server.start();
        // Page two reports page_curr 2 and red_num 6, so the header count is expected to follow
        // the latest page.
        server.answer("group/redLog", read("group/redLog").replace("\"page_curr\": 1", "\"page_curr\": 2")
                .replace("\"red_num\": 3", "\"red_num\": 6"));
        // Tapping the fail footer retries the page. The second row() lays the list out again, so
        // that 7 items can appear: three rows from each page plus the footer.
        row(activity, 3).performClick();
        row(activity, 3);
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 7);
        assertEquals("2", server.last("group/redLog").params.get("page_find"));
        assertEquals("已领6个红包", text(activity.getWindow().getDecorView(), R.id.tv_received_num));
    }

    /**
     * Returns the raw answer text so a test can edit a field by string replacement. replace()
     * changes every match and replaceFirst only the first.
     */
    private static String read(String path) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
    }
}
