package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupRankingActivityTest extends AppTestBase {

    @Test
    public void groupTabLinkOpensTheRankingWithTheUsersGroupsAndPagesOn() throws Exception {
        server.answer("group/ranking", page(1, 1, true));
        GroupRankingActivity ranking = openFromGroupTab();
        RecyclerView list = ranking.findViewById(R.id.rv_group_ranking);
        RecyclerView mine = ranking.findViewById(R.id.my_group_ranking);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals("1", server.last("group/ranking").params.get("page_find"));
        assertEquals("上周群排行", ((TextView) ranking.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.ll_myranking).getVisibility());
        assertEquals("步步红包1群", text(mine, 0, R.id.tv_group_name));
        assertEquals("27", text(mine, 0, R.id.tv_ranking));
        assertEquals("万步走打卡群", text(list, 0, R.id.tv_group_name));

        // Reaching the end asks for page 2 and appends it; the user's groups stay from page 1.
        server.answer("group/ranking", page(2, 0, false));
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 6);
        assertEquals("2", server.last("group/ranking").params.get("page_find"));
        assertEquals("6", text(list, 5, R.id.tv_ranking));
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.ll_myranking).getVisibility());

        // Pulling down starts again from page 1, which replaces the list.
        server.answer("group/ranking", page(1, 0, false));
        SwipeRefreshLayout srl = ranking.findViewById(R.id.srl);
        pull(srl);
        idleUntil(() -> !srl.isRefreshing());
        assertEquals("1", server.last("group/ranking").params.get("page_find"));
        assertEquals(3, rows(list));
        assertEquals(View.GONE, ranking.findViewById(R.id.ll_myranking).getVisibility());
    }

    @Test
    public void refusedAndFailedPagesShowTheMessageAndRetryTheSamePage() throws Exception {
        server.answer("group/ranking", "{\"ok\":0,\"msg\":\"排行统计中\"}");
        GroupRankingActivity ranking = openFromGroupTab();
        RecyclerView list = ranking.findViewById(R.id.rv_group_ranking);
        idleUntil(() -> "排行统计中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(list));

        server.answer("group/ranking", page(1, 1, false));
        pull(ranking.findViewById(R.id.srl));
        idleUntil(() -> rows(list) == 3);
        assertEquals(View.GONE, ranking.findViewById(R.id.ll_myranking).getVisibility());

        // A refused page 2 shows the failed footer; tapping it asks for page 2 again.
        server.answer("group/ranking", "{\"ok\":0,\"msg\":\"稍后再试\"}");
        scrollToEnd(list);
        idleUntil(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View footer = list.getLayoutManager().findViewByPosition(3);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        server.answer("group/ranking", page(2, 0, false));
        footer.performClick();
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 6);
        assertEquals("2", server.last("group/ranking").params.get("page_find"));
    }

    /** Starts the app logged in, opens the group tab and taps its "群排行" link. */
    private GroupRankingActivity openFromGroupTab() throws Exception {
        logIn();
        SpUtils.saveBoolean("agree_privacy", true);
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout links = main.findViewById(R.id.ll_group);
        assertEquals("群排行", ((TextView) links.getChildAt(2).findViewById(R.id.tv_group_item)).getText().toString());
        links.getChildAt(2).performClick();
        return Robolectric.buildActivity(GroupRankingActivity.class, started(GroupRankingActivity.class)).setup().get();
    }

    /** The stand-in's ranking as page `page` with has_more; without mine, the user has no ranked group. */
    private static String page(int page, int hasMore, boolean mine) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/group/ranking.json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("page_curr", page);
        data.addProperty("has_more", hasMore);
        for (int i = 0; i < 3; i++) {
            data.getAsJsonArray("group_list").get(i).getAsJsonObject().addProperty("ranking", (page - 1) * 3 + i + 1);
        }
        if (!mine) {
            data.add("my_group_list", new JsonArray());
        }
        return answer.toString();
    }

    private static Intent started(Class<?> cls) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** Rows of data the list holds, without its load-more footer. */
    private static int rows(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int rows = 0;
        while (adapter.getItem(rows) != null) {
            rows++;
        }
        return rows;
    }

    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Pulls the list down as a user does: the spinner shows and the screen's listener runs. */
    private static void pull(SwipeRefreshLayout srl) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }
}
