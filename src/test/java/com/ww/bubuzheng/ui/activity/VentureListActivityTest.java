/*
 * Walks from MainActivity's MY tab through MyBanksActivity into VentureListActivity and checks the
 * bank ranking list. It covers the user's own rank, row texts and colours, paging by scrolling to
 * the end, a retry after a failed page, and a pull-down refresh that starts again from page 1.
 * Ranking pages are built from one JSON file by page(), which sets page_curr, has_more and the
 * rank numbers. Each test sets the next answer before the action that should request it. The
 * MyBanksActivity controller is kept so closeBanks can destroy it after each test.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.pull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class VentureListActivityTest extends AppTestBase {
    /**
     * Set by openRanking. It stays null when a test fails before MyBanksActivity is built, which
     * closeBanks checks.
     */
    private ActivityController<MyBanksActivity> banks;
    private VentureListActivity venture;

    @After
    public void closeBanks() {
        if (banks != null) {
            banks.destroy();
        }
    }

    private static JsonObject data(String path) throws Exception {
        // Paths are relative to the working directory; "bank/ranking", for example, reads
        // stubs/server/data/bank/ranking.json.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
    }

    /** The stand-in's ranking as page page_curr, with has_more and its rows renumbered from first. */
    private static String page(int pageCurr, int hasMore, int first) throws Exception {
        JsonObject ranking = data("bank/ranking");
        JsonObject data = ranking.getAsJsonObject("data");
        data.addProperty("page_curr", pageCurr);
        data.addProperty("has_more", hasMore);
        JsonArray rows = data.getAsJsonArray("user_list");
        for (int i = 0; i < rows.size(); i++) {
            // Ranks are numbered in row order from first: page(2, 0, 4) gives ranks 4, 5 and 6
            // when the file holds three rows.
            rows.get(i).getAsJsonObject().addProperty("ranking", first + i);
        }
        return ranking.toString();
    }

    /** Waits, without running the screen, until the server has answered count ranking requests. */
    private void awaitRankingRequests(int count) throws InterruptedException {
        // Real time is used instead of looper idling, so the screen's main-thread work does not
        // move on while waiting. The loop ends on reaching count or after ten seconds, whichever
        // comes first, and never fails by itself.
        long deadline = System.currentTimeMillis() + 10_000;
        while (server.requests().stream().filter(r -> r.path.equals("bank/ranking")).count() < count
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
    }

    /** From the app's start: my tab, the bank, then its ranking link, with page 1 answered first. */
    private void openRanking(String firstPage) throws Exception {
        // The first page is set before anything opens, since the ranking screen asks for page 1 as
        // it is created.
        server.answer("bank/ranking", firstPage);
        logIn();
        MainActivity main = launchMain();
        // Waits for the launch's user and login requests so the MY tab is opened as a logged-in
        // user.
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_mybanks).performClick();
        banks = Robolectric.buildActivity(MyBanksActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idleUntil(() -> server.last("bank/info") != null);
        banks.get().findViewById(R.id.iv_venture_list).performClick();
        venture = Robolectric.buildActivity(VentureListActivity.class, shadowOf(banks.get()).getNextStartedActivity()).setup().get();
        awaitRankingRequests(1);
    }

    /** Scrolls the list to its end, as a user does to reach the next page. */
    private void scrollToEnd(int rowsShown) {
        // The item count includes the list's end item, so 4 means page 1's three rows plus that
        // item, as the refresh check below also counts.
        idleUntil(() -> rows().getAdapter().getItemCount() >= rowsShown);
        // Scrolling to the last adapter position is what makes the list ask for the next page.
        rows().scrollToPosition(rows().getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView rows() {
        return venture.findViewById(R.id.rv_venture);
    }

    private String rowText(int position, int id) {
        return ((TextView) rows().getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void bankRankingShowsMeAndLoadsTheNextPageAtTheEnd() throws Exception {
        openRanking(page(1, 1, 1));
        server.answer("bank/ranking", page(2, 0, 4));
        scrollToEnd(4);
        // Two ranking requests and at least six items show that page 2 was asked for and appended.
        idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("bank/ranking")).count() == 2
                && rows().getAdapter().getItemCount() >= 6);
        assertEquals("1", server.requests().stream().filter(r -> r.path.equals("bank/ranking")).findFirst().get().params.get("page_find"));
        assertEquals("2", server.last("bank/ranking").params.get("page_find"));
        // The own-rank fields come from the answer's data for this user, not from the rows.
        assertEquals("1286", ((TextView) venture.findViewById(R.id.tv_my_ranking)).getText().toString());
        assertEquals("步行者小王", ((TextView) venture.findViewById(R.id.tv_my_name)).getText().toString());
        assertEquals("0把", ((TextView) venture.findViewById(R.id.tv_my_keys)).getText().toString());
        rows().scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 5 holds rank 6, drawn in black_diaphaneity20, while rank 1 below is drawn in
        // yellow_font.
        TextView sixth = rows().findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_ranking);
        assertEquals("6", sixth.getText().toString());
        assertEquals(venture.getResources().getColor(R.color.black_diaphaneity20), sixth.getCurrentTextColor());
        // Scrolling back to the top puts rank 1 at child 0, since getChildAt indexes only the
        // views currently laid out.
        rows().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晨跑的阿杰", rowText(0, R.id.tv_name));
        assertEquals("86把", rowText(0, R.id.tv_keys));
        assertEquals(venture.getResources().getColor(R.color.yellow_font), ((TextView) rows().getChildAt(0).findViewById(R.id.tv_ranking)).getCurrentTextColor());
    }

    @Test
    public void aFailedPageIsAskedAgainAndPullingDownStartsOver() throws Exception {
        openRanking(page(1, 1, 1));
        // An ok 0 answer has its msg shown as a toast and adds no rows.
        server.answer("bank/ranking", "{\"ok\":0,\"msg\":\"排行榜更新中\"}");
        scrollToEnd(4);
        idleUntil(() -> "排行榜更新中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("bank/ranking").params.get("page_find"));
        assertEquals(4, rows().getAdapter().getItemCount());

        server.answer("bank/ranking", page(2, 0, 4));
        // Position 3 is the item after page 1's three rows, and tapping it asks for page 2 again.
        rows().findViewHolderForAdapterPosition(3).itemView.performClick();
        idleUntil(() -> rows().getAdapter().getItemCount() >= 6);
        assertEquals("2", server.last("bank/ranking").params.get("page_find"));

        server.answer("bank/ranking", page(1, 0, 1));
        SwipeRefreshLayout srl = venture.findViewById(R.id.srl);
        // The refresh answer is page 1 with has_more 0, and it replaces the list instead of
        // appending to it.
        pull(srl);
        // page 1 replaces the six rows: three and the list's end footer
        idleUntil(() -> !srl.isRefreshing() && rows().getAdapter().getItemCount() == 4);
        assertEquals("1", server.last("bank/ranking").params.get("page_find"));
    }
}
