/*
 * Tests the lucky wheel reached from the home tab. openWheel logs in, opens the main screen,
 * switches to HOME, taps the wheel entry and builds the wheel from the captured intent, then waits
 * for its disk/infos request. answerEdited loads a data file, lets the test edit its data object
 * and installs it as the server's answer. spin taps the start button and moves the looper clock
 * one second forward. The tests cover the red packet and WeChat invite, the coin prize doubled by
 * a signed video request, the free exchange, the draw-count limits and refused or failed spins.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest extends AppTestBase {
    /**
     * Set by each openWheel call; a second call replaces it with a new activity.
     */
    private LuckyWheelActivity wheel;

    /** Starts the app as a returning user and taps the wheel on the home tab. */
    private void openWheel() throws Exception {
        logIn();
        MainActivity main = launchMain();
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("HOME");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_lucky_wheel).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LuckyWheelActivity.class.getName(), intent.getComponent().getClassName());
        wheel = Robolectric.buildActivity(LuckyWheelActivity.class, intent).setup().get();
        idleUntil(() -> server.last("disk/infos") != null);
        // A further idle after disk/infos is recorded, so its answer is applied to the views
        // before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers path with its stand-in data file, edited. */
    private void answerEdited(String path, Consumer<JsonObject> edit) throws Exception {
        // path maps to stubs/server/data/<path>.json; only the data object is handed to the edit.
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
        edit.accept(answer.getAsJsonObject("data"));
        server.answer(path, answer.toString());
    }

    private int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Taps the spin button and lets its one-second delay pass. */
    private void spin() {
        wheel.findViewById(R.id.iv_start_draw).performClick();
        // idleFor moves the paused looper's clock forward, running tasks posted with a delay of up
        // to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private Dialog dialogWith(int id) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheWheelWhoseSpinShowsTheRedPacketAndInvitesOnWeChat() throws Exception {
        WeChatSupport.installWeChat();
        openWheel();
        assertEquals("点击去红包群", ((TextView) wheel.findViewById(R.id.tv_share_acquire_times)).getText().toString());
        // The flipper text comes from the infos answer and is filled in after load, so it is
        // polled.
        idleUntil(() -> ((TextView) wheel.findViewById(R.id.tv_fliper)).getText().toString().startsWith("晨跑的阿杰刚刚抽到"));

        spin();
        Dialog red = dialogWith(R.id.btn_invite);
        assertEquals(1, count("disk/draw"));
        assertEquals("¥0.30", text(red, R.id.tv_money));
        red.findViewById(R.id.btn_invite).performClick();
        Dialog invite = dialogWith(R.id.iv_invite3);
        invite.findViewById(R.id.iv_invite3).performClick();
        Intent[] toWeChat = new Intent[1];
        // The WeChat share is started from the application context, so the application's queue is
        // polled.
        idleUntil(() -> (toWeChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        // The shared link carries the user id 100001 as uid.
        assertEquals("https://www.walkreward.example/invite?uid=100001",
                toWeChat[0].getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void powerCoinPrizeDoublesThroughTheVideoAndFreeExchangeLeadsToTheShop() throws Exception {
        // luck_type 3 with luck_value "30" turns the prize into a power-coin dialog showing 30.
        answerEdited("disk/draw", d -> {
            d.getAsJsonObject("disk_info").addProperty("luck_type", 3);
            d.getAsJsonObject("disk_info").addProperty("luck_value", "30");
        });
        openWheel();
        spin();
        Dialog coins = dialogWith(R.id.btn_reward_up);
        assertEquals("恭喜您获得动力币*30", text(coins, R.id.tv_donglibi_num));
        coins.findViewById(R.id.btn_reward_up).performClick();
        idleUntil(() -> server.last("disk/drawVideo") != null);
        // The timeStamp is read back from the request because the client makes it; the sign is the
        // MD5 of the user id, the salt, that timeStamp and the key, joined in that order.
        String timeStamp = server.last("disk/drawVideo").params.get("timeStamp");
        assertEquals(MD5.getMD5("100001" + "YOUR_SIGN_SALT" + timeStamp + "e2a94c7b1f6d4a38b9c05d7e61f2a8c4"),
                server.last("disk/drawVideo").params.get("sign"));
        Dialog more = dialogWith(R.id.tv_donglibi_num);
        // The latest dialog is read again because the bonus text replaces the earlier one.
        idleUntil(() -> "看视频再获得动力币*50".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_donglibi_num)));

        // Changed before the dismiss and spin, so the next draw answers with luck_type 4.
        answerEdited("disk/draw", d -> d.getAsJsonObject("disk_info").addProperty("luck_type", 4));
        more.dismiss();
        spin();
        Dialog free = dialogWith(R.id.tv_to_look);
        free.findViewById(R.id.tv_to_look).performClick();
        assertEquals(ExchangeActivity.class.getName(), shadowOf(wheel).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wheel.isFinishing());
    }

    @Test
    public void sixthSpinAsksForAVideoThatOpensMoreSpinsAndTwelveAreUsedUp() throws Exception {
        // With draw_count 6, the next spin asks for a video instead of calling disk/draw.
        answerEdited("disk/infos", d -> d.getAsJsonObject("disk_info").addProperty("draw_count", 6));
        openWheel();
        spin();
        Dialog ask = dialogWith(R.id.tv_btn);
        assertEquals(0, count("disk/draw"));
        assertEquals("点击看视频再抽6次", text(ask, R.id.tv_btn));
        ask.findViewById(R.id.tv_btn).performClick();
        idleUntil(() -> "每日任务领动力币".equals(((TextView) wheel.findViewById(R.id.tv_share_acquire_times)).getText().toString()));
        // Watching the video records one jumpApp call and grants six more spins.
        assertEquals(1, count("disk/jumpApp"));
        assertEquals("观看成功,获得6次抽奖机会", ShadowToast.getTextOfLatestToast());
        spin();
        idleUntil(() -> count("disk/draw") == 1);

        // openWheel logs in again and builds a new wheel; disk/draw is still counted once from
        // before, and with 12 draws no new draw is made.
        answerEdited("disk/infos", d -> d.getAsJsonObject("disk_info").addProperty("draw_count", 12));
        openWheel();
        spin();
        Dialog usedUp = dialogWith(R.id.btn_lucky_wheel_clock_in);
        assertEquals(1, count("disk/draw"));
        usedUp.findViewById(R.id.btn_lucky_wheel_clock_in).performClick();
        assertEquals("clockin", shadowOf(wheel).getNextStartedActivity().getStringExtra("showPage"));
    }

    @Test
    public void aRefusedOrFailedSpinShowsWhyAndLeavesNoPrize() throws Exception {
        openWheel();
        server.answer("disk/draw", "{\"ok\":0,\"msg\":\"今日次数已用完\"}");
        // Captured before spinning, so the last assertion shows that neither spin opened a prize
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        spin();
        idleUntil(() -> "转盘抽奖今日次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        spin();
        // Waits for the toast to change from the refusal text, which the connection failure's
        // message does.
        idleUntil(() -> !"转盘抽奖今日次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
