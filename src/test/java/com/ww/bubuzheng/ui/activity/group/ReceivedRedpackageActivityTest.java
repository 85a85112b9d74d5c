package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReceivedRedpackageActivityTest extends AppTestBase {

    @Test
    public void receivedLinkListsTheGroupsPacketsPageByPage() throws Exception {
        server.answer("group/recvRed", page(1, 1, 10));
        ReceivedRedpackageActivity received = open();
        RecyclerView list = received.findViewById(R.id.rv_received_redpackage);
        idleUntil(() -> rows(list) == 10);
        assertEquals("1208", server.last("group/recvRed").params.get("group_id"));
        assertEquals("1", server.last("group/recvRed").params.get("page_find"));
        assertEquals("收到的红包", ((TextView) received.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, received.findViewById(R.id.tv_no_redpackage).getVisibility());
        assertEquals("￥0.36", rowText(list, 0, R.id.tv_money));

        // The end of the list asks for page 2, which is appended.
        server.answer("group/recvRed", page(2, 0, 3));
        scrollToEnd(list);
        idleUntil(() -> rows(list) == 13);
        assertEquals("2", server.last("group/recvRed").params.get("page_find"));
        assertEquals("￥1.08", rowText(list, 10, R.id.tv_money));
    }

    @Test
    public void refusedListShowsTheMessageAndAnEmptyOneLeadsToTheProgress() throws Exception {
        server.answer("group/recvRed", "{\"ok\":0,\"msg\":\"群已解散\"}");
        ReceivedRedpackageActivity received = open();
        idleUntil(() -> "群已解散".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was loaded, so the screen does not claim that nothing was received.
        assertEquals(View.GONE, received.findViewById(R.id.tv_no_redpackage).getVisibility());

        server.answer("group/recvRed", page(1, 0, 0));
        SwipeRefreshLayout srl = received.findViewById(R.id.srl);
        pull(srl);
        TextView empty = received.findViewById(R.id.tv_no_redpackage);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, srl.getVisibility());

        empty.performClick();
        Intent progress = started(RedPackageProgressActivity.class);
        assertEquals("1208", progress.getStringExtra("group_id"));
        assertTrue(received.isFinishing());
    }

    /** Starts the app logged in, opens the first group of the group tab, then its received link. */
    private ReceivedRedpackageActivity open() throws Exception {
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
        group.findViewById(R.id.tv_received_redpackage).performClick();
        return Robolectric.buildActivity(ReceivedRedpackageActivity.class, started(ReceivedRedpackageActivity.class)).setup().get();
    }

    /** The stand-in's packets as page `page` of `rows` packets (page 2 on starts with ￥1.08). */
    private static String page(int page, int hasMore, int rows) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/group/recvRed.json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("page_curr", page);
        data.addProperty("has_more", hasMore);
        JsonArray packets = data.getAsJsonArray("red_list");
        while (packets.size() < rows) {
            packets.add(packets.get(packets.size() - 1).deepCopy());
        }
        while (packets.size() > rows) {
            packets.remove(packets.size() - 1);
        }
        if (page > 1) {
            packets.get(0).getAsJsonObject().addProperty("red_money", "1.08");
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
