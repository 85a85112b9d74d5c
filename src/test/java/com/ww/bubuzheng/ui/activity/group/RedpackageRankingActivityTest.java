package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RedpackageRankingActivityTest extends AppTestBase {

    @Test
    public void groupRankingLinkShowsTheUsersPlaceAndTheMembersPageByPage() throws Exception {
        server.answer("group/inRanking", page(1, 1, 10, false));
        RedpackageRankingActivity ranking = open();
        RecyclerView list = ranking.findViewById(R.id.rv_ranking);
        idleUntil(() -> rows(list) == 10);
        Map<String, String> sent = server.last("group/inRanking").params;
        assertEquals("1208 1 1", sent.get("group_id") + " " + sent.get("type") + " " + sent.get("page_find"));
        assertEquals("走路达人", text(ranking, R.id.tv_my_name));
        assertEquals("12", text(ranking, R.id.tv_my_ranking));
        assertEquals("0.86元", text(ranking, R.id.tv_my_value));
        assertEquals(View.GONE, ranking.findViewById(R.id.iv_my_vip).getVisibility());
        assertEquals("晨跑的阿杰", rowText(list, 0, R.id.tv_name));

        // The end of the list asks for page 2, which is appended.
        server.answer("group/inRanking", page(2, 0, 3, false));
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 13);
        assertEquals("2", server.last("group/inRanking").params.get("page_find"));
        assertEquals("第2页的小李", rowText(list, 10, R.id.tv_name));
    }

    @Test
    public void vipPlaceRefusedPageAndLostConnection() throws Exception {
        server.answer("group/inRanking", "{\"ok\":0,\"msg\":\"排行统计中\"}");
        RedpackageRankingActivity ranking = open();
        idleUntil(() -> "排行统计中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(ranking, R.id.tv_my_name));

        // A VIP's own place shows the VIP mark.
        server.answer("group/inRanking", page(1, 1, 10, true));
        pull(ranking.findViewById(R.id.srl));
        RecyclerView list = ranking.findViewById(R.id.rv_ranking);
        idleUntil(() -> rows(list) == 10);
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.iv_my_vip).getVisibility());

        // Without a connection the next page fails and its footer says so.
        server.stop();
        scrollToEnd(list);
        idleUntil(() -> {
            View footer = list.getLayoutManager().findViewByPosition(10);
            return footer != null && footer.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE;
        });
        assertEquals(10, rows(list));
    }

    /** Starts the app logged in, opens the first group of the group tab, then its ranking link. */
    private RedpackageRankingActivity open() throws Exception {
        logIn();
        SpUtils.saveBoolean("agree_privacy", true);
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        idleUntil(() -> main.findViewById(R.id.rv_group) != null && ((RecyclerView) main.findViewById(R.id.rv_group)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.rv_group)).getChildAt(0).performClick();
        GetRedPackageGroupActivity group = Robolectric.buildActivity(GetRedPackageGroupActivity.class,
                started(GetRedPackageGroupActivity.class)).setup().get();
        group.findViewById(R.id.tv_group_ranking).performClick();
        return Robolectric.buildActivity(RedpackageRankingActivity.class, started(RedpackageRankingActivity.class)).setup().get();
    }

    /** The stand-in's ranking as page `page` of `rows` members (page 2 on starts with 第2页的小李). */
    private static String page(int page, int hasMore, int rows, boolean vip) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/group/inRanking.json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("page_curr", page);
        data.addProperty("has_more", hasMore);
        data.getAsJsonObject("my_info").addProperty("is_vip", vip);
        JsonArray users = data.getAsJsonArray("user_list");
        while (users.size() < rows) {
            users.add(users.get(users.size() - 1).deepCopy());
        }
        if (page > 1) {
            users.get(0).getAsJsonObject().addProperty("name", "第" + page + "页的小李");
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

    private static String text(RedpackageRankingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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

    private static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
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
