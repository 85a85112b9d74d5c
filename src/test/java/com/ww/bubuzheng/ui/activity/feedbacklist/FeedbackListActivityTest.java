/*
 * Tests FeedbackListActivity: rows and replies, paging, and empty, refused and failed pages.
 * openFromTheApp reaches the list the way a user does, through the launcher, main, the my tab, the
 * feedback screen and its right-hand link, while openDirectly builds the list for a logged-in
 * user. page() builds answers by copying one entry from the data file count times with new ids and
 * page fields. settle() waits on both OkHttp's running calls and the main looper, because requests
 * finish off the main thread and post their results back. pages() lists the page_find parameter of
 * every list request, to check which pages were asked for.
 */
package com.ww.bubuzheng.ui.activity.feedbacklist;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.ui.activity.FeedbackActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.ui.widget.ShowImgDialog;
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

/** The feedback history, opened from the feedback screen: rows with replies, paging, empty and failed pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListActivityTest extends AppTestBase {
    /**
     * The list endpoint's path, used to prime answers, to read the data file and to filter
     * recorded requests.
     */
    private static final String LIST = "other/feedbackList";

    /** Launches the app, opens the my tab, its feedback row and the feedback screen's history link. */
    private FeedbackListActivity openFromTheApp() throws Exception {
        logIn();
        // Saving consent lets the start screen move on to main without the privacy dialog.
        SpUtils.saveBoolean("agree_privacy", true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        settle();
        main.findViewById(R.id.ll_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        feedback.findViewById(R.id.tv_right).performClick();
        // Builds the list from the intent that the feedback screen's history link starts.
        return open(shadowOf(feedback).getNextStartedActivity());
    }

    /** Opens the history as the feedback screen starts it, for a logged-in user. */
    private FeedbackListActivity openDirectly() throws Exception {
        logIn();
        return open(new Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity.class));
    }

    private static FeedbackListActivity open(Intent intent) throws Exception {
        assertEquals(FeedbackListActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, intent).setup().get();
        settle();
        return list;
    }

    /** A page of count entries numbered from first, as the stand-in's data file shapes them. */
    private static String page(int pageCurr, int hasMore, int first, int count) throws Exception {
        // Reads the data file fresh on each call, so edits made for one answer never leak into
        // another.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + LIST + ".json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        // The entry at index 2 is the template: every copy keeps its fields except id. For
        // example, page(2, 0, 11, 4) gives ids 11 to 14 with page_curr 2 and has_more 0.
        JsonObject entry = data.getAsJsonArray("feedback_list").get(2).getAsJsonObject();
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject copy = entry.deepCopy();
            copy.addProperty("id", String.valueOf(first + i));
            list.add(copy);
        }
        data.add("feedback_list", list);
        data.addProperty("page_curr", pageCurr);
        data.addProperty("has_more", hasMore);
        return answer.toString();
    }

    private static void scrollToBottom(FeedbackListActivity list) throws Exception {
        NestedScrollView scroll = list.findViewById(R.id.nsv);
        // Scrolls by the content height minus the viewport height, which brings the bottom of the
        // content into view.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        settle();
    }

    /** Idles until no call is running and the main looper is empty. */
    private static void settle() throws Exception {
        // Reads MyOkHttp's private client field by reflection to see how many calls are still
        // running.
        Field field = MyOkHttp.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(MyOkHttp.getMyOkHttp());
        int quiet = 0;
        // Needs three quiet checks in a row, 20 ms apart, and gives up after 10 seconds; a busy
        // check resets the count, so a reply posted between checks is not missed.
        for (long end = System.currentTimeMillis() + 10_000; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    private List<String> pages() {
        return server.requests().stream().filter(r -> r.path.equals(LIST))
                .map(r -> r.params.get("page_find")).collect(Collectors.toList());
    }

    @Test
    public void historyShowsFeedbackWithRepliesAndLeadsHome() throws Exception {
        FeedbackListActivity list = openFromTheApp();
        // The first request asks for page 1.
        assertEquals("1", server.last(LIST).params.get("page_find"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_feedback).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rv_feedback_list);
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("ID:10482", text(first, R.id.tv_feedback_id));
        assertEquals("已完毕", text(first, R.id.tv_feedback_status));
        assertEquals("您好，步数以微信运动同步为准，请在首页点击同步步数后再查看", text(first, R.id.tv_service_content));
        // The third row has no reply yet: its status is pending and its reply block is hidden.
        View third = rows.getLayoutManager().findViewByPosition(2);
        assertEquals("待处理", text(third, R.id.tv_feedback_status));
        assertEquals(View.GONE, third.findViewById(R.id.ll_service_back).getVisibility());

        // The user's picture opens in the image dialog.
        first.findViewById(R.id.iv_feedback_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowImgDialog);

        // The bottom button starts main on its home page and finishes the list.
        list.findViewById(R.id.tv_bottom_btn1).performClick();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("showPage"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void theBottomOfALongListLoadsTheNextPageOnce() throws Exception {
        server.answer(LIST, page(1, 1, 1, 10));
        FeedbackListActivity list = openDirectly();
        RecyclerView rows = list.findViewById(R.id.rv_feedback_list);
        // Ten rows with has_more 1 leave room for a next page.
        assertEquals(10, rows.getAdapter().getItemCount());

        server.answer(LIST, page(2, 0, 11, 4));
        scrollToBottom(list);
        assertEquals(List.of("1", "2"), pages());
        // Position 13 is the fourteenth row, which holds id 14, the last of page 2's ids 11 to 14.
        assertEquals("ID:14", text(rows.getLayoutManager().findViewByPosition(13), R.id.tv_feedback_id));

        // Page 2 was the last: the bottom asks for nothing more.
        scrollToBottom(list);
        assertEquals(List.of("1", "2"), pages());
    }

    @Test
    public void emptyRefusedAndFailedPages() throws Exception {
        // An empty first page shows tv_no_feedback and hides the list.
        server.answer(LIST, page(1, 0, 1, 0));
        FeedbackListActivity list = openDirectly();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_feedback).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rv_feedback_list).getVisibility());

        // ok 0 shows msg as a toast.
        server.answer(LIST, "{\"ok\":0,\"msg\":\"请先登录\"}");
        openDirectly();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // A failed next page shows the footer's fail view.
        server.answer(LIST, page(1, 1, 1, 10));
        list = openDirectly();
        server.stop();
        scrollToBottom(list);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
        RecyclerView rows = list.findViewById(R.id.rv_feedback_list);
        // The footer sits after the ten rows, at position 10; loading is false after the failure,
        // so a later scroll can try again.
        View footer = rows.getLayoutManager().findViewByPosition(10);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertFalse(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).isLoading());
    }
}
