package com.ww.bubuzheng.ui.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;

/** The full-screen video of the my tab's "watch a video" task, through the ad stand-in to its reward. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTest extends AppTestBase {

    /** Idles until no call is running and the main looper is empty. */
    private static void settle() throws Exception {
        // Reads MyOkHttp's private client by reflection to count running calls. Renaming the field
        // breaks this.
        Field field = MyOkHttp.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(MyOkHttp.getMyOkHttp());
        int quiet = 0;
        // Needs three quiet checks in a row, 20 ms apart, so a call started from a callback resets
        // the count. After 10 s it gives up without failing and leaves the asserts to fail.
        for (long end = System.currentTimeMillis() + 10_000; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    @Test
    public void watchedFullScreenVideoEarnsTheDayReward() throws Exception {
        // The day's task list gets a "watch a video" task (type 51) at the top.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/task/newList.json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        JsonArray days = answer.getAsJsonObject("data").getAsJsonArray("day_list");
        // deepCopy keeps the type change off the original first entry, which stays in the list
        // behind the copy.
        JsonObject video = days.get(0).getAsJsonObject().deepCopy();
        video.addProperty("type", 51);
        JsonArray withVideo = new JsonArray();
        withVideo.add(video);
        // The video task is placed at position 0, which the click below relies on.
        withVideo.addAll(days);
        answer.getAsJsonObject("data").add("day_list", withVideo);
        server.answer("task/newList", answer.toString());

        logIn();
        MainActivity main = launchMain();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        settle();
        // Opening the tab alone must not collect the day reward.
        assertNull(server.last("task/dayReward"));

        RecyclerView tasks = main.findViewById(R.id.rv_daily_task);
        // The click runs the full-screen video through to its reward request; settle waits for
        // both.
        tasks.getLayoutManager().findViewByPosition(0).performClick();
        settle();
        assertEquals("51", server.last("task/dayReward").params.get("type"));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        org.junit.Assert.assertTrue(content.getText().toString().startsWith("观看完整视频成功获得"));
    }
}
