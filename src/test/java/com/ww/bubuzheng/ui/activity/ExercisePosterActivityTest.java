/*
 * Tests the exercise poster screen reached from the home tab. openPoster logs in through the base
 * class, waits for the user and login requests, switches to the HOME tab, taps the poster entry
 * and builds the poster activity from the captured intent, then waits for its first getSports
 * request. The tests switch the style and the day, save the poster, feed WeChat mini-program
 * responses back through the entry activity, and check request parameters and request counts from
 * the test server's log.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExercisePosterActivityTest extends AppTestBase {
    /**
     * Set by openPoster; text() and every test read it, so openPoster must run first.
     */
    private ExercisePosterActivity poster;

    /** Starts the app as a returning user and taps the exercise poster on the home tab. */
    private void openPoster() throws Exception {
        logIn();
        MainActivity main = launchMain();
        // Both requests must be recorded before the tab is switched and the entry tapped.
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("HOME");
        // Idling lets the home fragment's views attach, so findViewById on the activity finds the
        // poster entry.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_exercise_poster).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExercisePosterActivity.class.getName(), intent.getComponent().getClassName());
        poster = Robolectric.buildActivity(ExercisePosterActivity.class, intent).setup().get();
        idleUntil(() -> server.last("home/getSports") != null);
    }

    private String text(int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }

    private int count(String path) {
        // Counts every request recorded for the path during the test, not just the ones since the
        // last check.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void homeOpensThePosterWhoseStyleAndDaySwitchAndWhichIsMade() throws Exception {
        openPoster();
        // On the first load is_yes is 1 and no img_id is sent at all.
        assertEquals("1", server.last("home/getSports").params.get("is_yes"));
        assertNull(server.last("home/getSports").params.get("img_id"));
        idleUntil(() -> "走路达人".equals(text(R.id.tv_user_name)));
        assertEquals("2024.05.17", text(R.id.tv_time));
        assertEquals("点击查看今日海报", text(R.id.tv_yesterday_poster));

        poster.findViewById(R.id.tv_change_style).performClick();
        // Changing the style sends a second getSports with img_id 2.
        idleUntil(() -> count("home/getSports") == 2);
        assertEquals("2", server.last("home/getSports").params.get("img_id"));
        poster.findViewById(R.id.tv_yesterday_poster).performClick();
        idleUntil(() -> count("home/getSports") == 3);
        // The answer sets the style back to the server's current one.
        idleUntil(() -> poster.img_id == 1);
        assertEquals("0", server.last("home/getSports").params.get("is_yes"));
        assertEquals("点击查看昨日海报", text(R.id.tv_yesterday_poster));

        // The image URL points at an app resource, so the saved poster loads from the app itself
        // rather than from the network.
        server.answer("home/makeSports", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"android.resource://"
                + "com.ww.bubuzheng/" + R.mipmap.logo + "\"}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        poster.findViewById(R.id.btn_save_poster).performClick();
        idleUntil(() -> "成功保存到手机相册，分享给朋友".equals(ShadowToast.getTextOfLatestToast()));
        // The make request carries the style the last answer set, 1, and is_yes 0 from the
        // switched day.
        assertEquals("1", server.last("home/makeSports").params.get("img_id"));
        assertEquals("0", server.last("home/makeSports").params.get("is_yes"));
        assertEquals("0", server.last("home/makeSports").params.get("is_task"));
    }

    @Test
    public void weChatStepsComeBackThroughTheMiniProgramAndReloadThePoster() throws Exception {
        WeChatSupport.installWeChat();
        openPoster();
        poster.findViewById(R.id.btn_acquire_wxchat_step).performClick();
        // The button sets the shared AppConfig flag to 2 while the WeChat step request is pending.
        assertEquals(2, AppConfig.acquireWechatStep);

        WXLaunchMiniProgram.Resp empty = new WXLaunchMiniProgram.Resp();
        // A response without extMsg leaves the poster alone: getSports is still counted once.
        WeChatSupport.answer(WXEntryActivity.class, empty);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("home/getSports"));
        WXLaunchMiniProgram.Resp steps = new WXLaunchMiniProgram.Resp();
        // A response with extMsg set reloads the poster and clears the flag back to 0.
        steps.extMsg = "9120";
        WeChatSupport.answer(WXEntryActivity.class, steps);
        idleUntil(() -> count("home/getSports") == 2);
        assertEquals(0, AppConfig.acquireWechatStep);
    }

    @Test
    public void refusedOrFailedPosterRequestsShowWhy() throws Exception {
        server.answer("home/getSports", "{\"ok\":0,\"msg\":\"暂无运动数据\"}");
        openPoster();
        idleUntil(() -> "暂无运动数据".equals(ShadowToast.getTextOfLatestToast()));
        // A refused getSports leaves the user name empty, and the save below still reaches
        // makeSports.
        assertEquals("", text(R.id.tv_user_name));
        server.answer("home/makeSports", "{\"ok\":0,\"msg\":\"海报生成失败\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        poster.findViewById(R.id.btn_save_poster).performClick();
        idleUntil(() -> "海报生成失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
