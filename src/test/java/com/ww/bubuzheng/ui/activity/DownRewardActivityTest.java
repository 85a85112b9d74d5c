/*
 * Tests the app-download task. The home tab's first task row becomes the download task by editing
 * the config/base answer, and tapping it opens DownRewardActivity, whose partner-app list loads
 * from the stub server. A partner app is installed in the shadow package manager with a launcher
 * activity, so tapping its row can open it. tryFirstApp taps the first row, advances the paused
 * main looper by the chosen number of seconds, and runs the screen's lifecycle back to resumed.
 * The tests expect the time away to be judged on that return, and a long enough stay to claim
 * task/appReward.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownRewardActivityTest extends AppTestBase {
    private static final String READER = "com.walkreward.partner.reader";
    /**
     * The controller is kept so tryFirstApp can drive the screen's lifecycle; down alone gives
     * only the activity.
     */
    private ActivityController<DownRewardActivity> controller;
    private DownRewardActivity down;

    /** Installs pkg with a launcher activity, as the partner app would be. */
    private static void install(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The package info carries no activities, so a launcher component and its MAIN/LAUNCHER
        // filter are added for a launch intent to resolve to pkg.
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    /** Starts the app as a returning user whose home task row offers the download task, and taps it. */
    private void openDownReward() throws Exception {
        JsonObject base = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/config/base.json")), "UTF-8")).getAsJsonObject();
        JsonObject task = base.getAsJsonObject("data").getAsJsonArray("task_list").get(0).getAsJsonObject();
        // Type b on the first task makes the home row offer the download task; the name set next
        // is what the wait below matches.
        task.addProperty("type", "b");
        task.addProperty("name", "下载领动力币");
        server.answer("config/base", base.toString());
        logIn();
        MainActivity main = launchMain();
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("HOME");
        // Waiting on the row text shows the edited config has been bound before the row is tapped.
        idleUntil(() -> "下载领动力币".equals(((TextView) main.findViewById(R.id.tv_task1)).getText().toString()));
        main.findViewById(R.id.ll_task1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownRewardActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(DownRewardActivity.class, intent).setup();
        down = controller.get();
        // The rows load after setup, so the test waits for a non-empty adapter and then idles once
        // more for binding that was posted.
        idleUntil(() -> ((RecyclerView) down.findViewById(R.id.rv_down_app)).getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return down.findViewById(R.id.rv_down_app);
    }

    private View row(int position) {
        RecyclerView list = list();
        // Under Robolectric the list has no size until it is measured and laid out. A fixed 1080
        // by 1920 layout binds the rows, so a view holder exists for position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.tv_click_get)).getText().toString();
    }

    /** Taps row 0, spends the given seconds in the other app, and comes back. */
    private void tryFirstApp(int seconds) {
        // Only READER is installed, and tapping row 0 must open it, as the package check confirms.
        row(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(READER, opened.getComponent().getPackageName());
        // idleFor moves the looper's clock forward, so the time away is simulated, not slept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // pause and stop mark the user leaving, and restart, start and resume mark the return; the
        // seconds that passed between them decide the claim.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTaskOpensTheAppListAndAnInstalledAppTriedFifteenSecondsEarnsItsReward() throws Exception {
        install(READER);
        openDownReward();
        assertEquals("普通会员：+200", ((TextView) down.findViewById(R.id.common_member)).getText().toString());
        assertEquals("VIP会员：+400", ((TextView) down.findViewById(R.id.vip_member)).getText().toString());
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("天天读书", ((TextView) row(0).findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("领金币", button(row(0)));
        assertEquals("立即领取", button(row(1)));

        // 16 seconds is past the 15-second minimum named in the toast of the next test, so the
        // claim goes out.
        tryFirstApp(16);
        idleUntil(() -> server.last("task/appReward") != null);
        String timeStamp = server.last("task/appReward").params.get("timeStamp");
        assertEquals("31", server.last("task/appReward").params.get("app_id"));
        // The expected sign is rebuilt from the user id, a fixed salt, the request's timeStamp and
        // a fixed key, so it has to match what the app sent.
        assertEquals(MD5.getMD5("100001" + "YOUR_SIGN_SALT" + timeStamp + "e2a94c7b1f6d4a38b9c05d7e61f2a8c4"),
                server.last("task/appReward").params.get("sign"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("成功获得200动力币，动力币可以幸运转盘和换商品。",
                ((TextView) reward.findViewById(R.id.tv_dialog_content)).getText().toString());
    }

    @Test
    public void aShortTryOrARefusedClaimGivesNoReward() throws Exception {
        install(READER);
        openDownReward();
        tryFirstApp(5);
        // At 5 seconds the stay is under the minimum; the missing config/timeStamp request shows
        // that no signed claim was begun.
        assertEquals("需体验15秒才可以领取。", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("config/timeStamp"));

        // The refusal is registered after the short try, so only the second try receives it.
        server.answer("task/appReward", "{\"ok\":0,\"msg\":\"该应用奖励已领取\"}");
        tryFirstApp(16);
        idleUntil(() -> "该应用奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        // A null latest dialog means no dialog was shown at any point in this test, including a
        // reward dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
