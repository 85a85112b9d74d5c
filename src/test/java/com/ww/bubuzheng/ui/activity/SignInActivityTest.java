/*
 * Checks the daily sign-in screen reached from the home tab. openSignIn logs in, drains the starts
 * made during launch, taps the sign entry and builds SignInActivity from the for-result Intent,
 * keeping that request in a field. Each test waits for the home/sign answer and then checks the
 * seven-day row, the reward dialog or the links. The last test passes the screen's result code
 * back to MainActivity by hand and checks which tab becomes current.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in from the home tab's daily sign entry: the week's days, the day's reward, the three links. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends AppTestBase {
    /**
     * main and request are set by openSignIn and reused later: request.intent rebuilds the screen
     * and is passed back in receiveResult.
     */
    private MainActivity main;
    private ShadowActivity.IntentForResult request;

    /** Starts the app for the stand-in's user and taps the home tab's daily sign entry. */
    private SignInActivity openSignIn() {
        SpUtils.saveString("user_id", "100001");
        main = launchMain();
        idleUntil(UserInfoUtils::isLogin);
        // Empties the start queue, so the next for-result start that is read belongs to the sign
        // screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drains what the start opened
        }
        main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.ll_signin).performClick();
        // The entry starts the screen for a result, so it is read from the for-result queue.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), request.intent.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, request.intent).setup().get();
        idleUntil(() -> server.last("home/sign") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return signIn;
    }

    @Test
    public void signingInShowsTheWeekAndTheDaysCoins() {
        SignInActivity signIn = openSignIn();
        // With the default answer, a reward dialog appears once home/sign is answered.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        LinearLayout week = signIn.findViewById(R.id.ll_signin_info);
        assertEquals(7, week.getChildCount());
        // Checks days 1 to 6. Coins are day × 10, so day 4 shows 40. Days 1 to 3 carry the gou
        // image and later days the coin image. The first cell uses the tv1 and iv1 ids.
        for (int day = 1; day <= 6; day++) {
            View cell = week.getChildAt(day - 1);
            TextView coins = day == 1 ? cell.findViewById(R.id.tv1) : cell.findViewById(R.id.tv);
            ImageView mark = day == 1 ? cell.findViewById(R.id.iv1) : cell.findViewById(R.id.iv);
            assertEquals(String.valueOf(day * 10), coins.getText().toString());
            assertEquals(day <= 3 ? R.mipmap.gou : R.mipmap.coin, shadowOf(mark.getDrawable()).getCreatedFromResId());
            // each day has the day-1 cell's width, beside the day before it
            assertEquals(week.getChildAt(0).getWidth(), cell.getWidth());
            // With equal widths w, day 3 ends 3w from the left padding.
            assertEquals(day * cell.getWidth(), cell.getRight() - week.getPaddingLeft());
        }
        Dialog coins = ShadowDialog.getLatestDialog();
        assertEquals("还差4天领现金", text(coins.getWindow().getDecorView(), R.id.tv_days));
        assertEquals("VIP签到动力币和红包翻倍", text(coins.getWindow().getDecorView(), R.id.tv_click_btn));
        // The dialog's button leads to VipPrivilegeActivity.
        coins.findViewById(R.id.tv_click_btn).performClick();
        assertEquals(VipPrivilegeActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSeventhDayShowsTheCashAndAFailureOnlyItsMessage() {
        // A day_num 7 answer with sign_money 1.5 makes the dialog show a money amount.
        server.answer("home/sign", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"sign_info\":{\"day_num\":7,"
                + "\"sign_power_coin\":70,\"sign_money\":1.5,\"power_coin_list\":[10,20,30,40,50,60],\"power_coin\":3630,\"money\":14.3}}}");
        SignInActivity signIn = openSignIn();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog cash = ShadowDialog.getLatestDialog();
        assertEquals(signIn.getString(R.string.money_symbol) + "1.5", text(cash.getWindow().getDecorView(), R.id.tv_money));
        // With day 7 reached, the sixth cell shows the gou image too.
        ImageView sixth = ((LinearLayout) signIn.findViewById(R.id.ll_signin_info)).getChildAt(5).findViewById(R.id.iv);
        assertEquals(R.mipmap.gou, shadowOf(sixth.getDrawable()).getCreatedFromResId());
        signIn.finish();

        // Clears the recorded dialogs, so the null check below sees only what the second screen
        // shows.
        ShadowDialog.reset();
        server.answer("home/sign", "{\"ok\":0,\"msg\":\"今日已签到\"}");
        // A new screen built from the same Intent sends home/sign again. An ok 0 answer shows its
        // msg as a toast and opens no dialog.
        Robolectric.buildActivity(SignInActivity.class, request.intent).setup();
        idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theThreeLinks() {
        SignInActivity signIn = openSignIn();
        signIn.findViewById(R.id.rl_zhuanfanxian).performClick();
        assertEquals(ExchangeActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        signIn.findViewById(R.id.rl_zhongjiang).performClick();
        assertEquals(LuckyWheelActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());

        // The red packet link closes the screen, and the home tab turns to the clock-in tab.
        signIn.findViewById(R.id.rl_fenhongbao).performClick();
        assertTrue(signIn.isFinishing());
        // The screen finishes with result code 110. The test hands that code to MainActivity
        // itself, because the two activities are built separately and no result passes between
        // them on its own.
        assertEquals(110, shadowOf(signIn).getResultCode());
        shadowOf(main).receiveResult(request.intent, 110, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).getCurrentTab());
    }
}
