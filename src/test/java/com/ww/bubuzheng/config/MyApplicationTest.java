/*
 * Runs the app's return-from-background check through real activity lifecycles under Robolectric.
 * The test launches StartActivity for a returning user who has accepted the privacy terms, follows
 * it to MainActivity and waits for login. After that, each stop and restart of a screen is checked
 * for a newly started StartActivity. The two cases where none should start are a payment under way
 * and the join-group screen coming back. The payment case is driven by a shared static field in
 * AppConfig, which the test sets and then clears.
 */
package com.ww.bubuzheng.config;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.started;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTabHost;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.ui.activity.group.JoinGroupActivity;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest extends AppTestBase {

    @Test
    public void comingBackFromTheBackgroundReopensTheStartScreenExceptWhilePayingOrJoining() {
        // The saved consent and user id set up a returning user, so StartActivity goes on to
        // MainActivity, which the next wait relies on.
        SpUtils.saveBoolean("agree_privacy", true);
        SpUtils.saveString("user_id", "100001");
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        // started drains every pending start, so the lambda keeps the MainActivity intent in the
        // array on the pass where it shows up.
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        start.pause().stop().destroy();
        idleUntil(UserInfoUtils::isLogin);
        // A cold start is no return from the background.
        assertNull(started(StartActivity.class));

        // Home pressed, then the app opened again: the start screen comes up in a new task.
        main.pause().stop();
        main.restart().resume();
        Intent reopened = started(StartActivity.class);
        assertNotNull(reopened);
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // While a payment is under way nothing is reopened.
        AppConfig.payStatus = 8;
        main.pause().stop();
        main.restart().resume();
        assertNull(started(StartActivity.class));
        // payStatus is static, so it is reset before the next case; left at 8 it would also block
        // the reopen and hide whether the join screen alone blocks it.
        AppConfig.payStatus = 0;

        // Nor on the join-group screen, opened from the group tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentTabHost tabs = main.get().findViewById(R.id.fragment_tabhost);
        tabs.setCurrentTabByTag("GROUP");
        // Idling lets the tab switch attach the group fragment, whose ll_group layout must exist
        // before its second child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) main.get().findViewById(R.id.ll_group)).getChildAt(1).performClick();
        ActivityController<JoinGroupActivity> join = Robolectric.buildActivity(JoinGroupActivity.class,
                started(JoinGroupActivity.class)).setup();
        main.pause().stop();
        join.pause().stop();
        join.restart().resume();
        assertNull(started(StartActivity.class));
    }
}
