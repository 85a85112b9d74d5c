/*
 * Covers the launch path through StartActivity. On a first launch the privacy dialog shows, and
 * config/base is not requested until the user agrees; agreeing stores the consent flag, sends the
 * config request and finishes the activity. On a later launch the dialog is skipped and
 * MainActivity is started. Each MainTabs entry then shows its own fragment class in fl_content.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.MainTabs;
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTestBase {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstLaunchAsksConsentThenReachesTheMainScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        // Nothing may reach config/base before consent is given.
        assertNull(server.last("config/base"));

        privacy.findViewById(R.id.tv_agree).performClick();
        assertTrue(SpUtils.getBoolean("agree_privacy"));
        // Either a started activity or finishing ends the wait, since the test only needs the
        // launch to have moved past the dialog.
        idleUntil(() -> shadowOf(start).getNextStartedActivity() != null || start.isFinishing());
        assertNotNull(server.last("config/base"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void secondLaunchSkipsTheDialogAndOpensTheFourTabs() {
        SpUtils.saveBoolean("agree_privacy", true);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launcher()).setup();
        assertNull(ShadowDialog.getLatestDialog());
        StartActivity start = controller.get();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand out the intent it consumed, because locals a
        // lambda captures must be effectively final.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        FragmentTabHost tabHost = main.findViewById(R.id.fragment_tabhost);
        for (MainTabs tab : MainTabs.values()) {
            tabHost.setCurrentTabByTag(tab.mTag);
            // Idling runs the tab switch's fragment transaction, so fl_content holds the new
            // fragment before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            assertEquals(tab.mFragmentClass, shown.getClass());
        }
    }
}
