package com.ww.bubuzheng.ui.widget.commondialog;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.utils.SpUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app update dialog that the main screen shows when the user's data says a newer version. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest extends AppTestBase {

    /** The stand-in's user answer announcing a newer version; only this test's server sees it. */
    private void answerNewVersion(int tipType) throws Exception {
        // Built from user.json, with only version_info changed.
        JsonObject user = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/home/user.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = user.getAsJsonObject("data").getAsJsonObject("version_info");
        version.addProperty("is_tip", true);
        version.addProperty("tip_type", tipType);
        // These are the two characters backslash and n, not a line break. The dialog splits on
        // them into the two rows asserted below.
        version.addProperty("desc_list", "1. 新增早起挑战\\n2. 修复已知问题");
        // Answered on login/code, because in this flow the user's data comes back from the login.
        server.answer("login/code", user.toString());
    }

    /** Starts the app with a stored user id, so it logs in again and shows the home dialogs. */
    private MainActivity startLoggedIn() {
        // Both values are stored before launch, so StartActivity starts the next screen, which the
        // wait below expects.
        SpUtils.saveBoolean("agree_privacy", true);
        SpUtils.saveString("user_id", "100001");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // The array lets the lambda hand back the intent it polled. getNextStartedActivity removes
        // the intent, so it can be read only once.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        // MainActivity is built from that intent, so whatever the intent carries reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The tests take the first dialog shown to be the update dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return main;
    }

    private static String rowText(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_update_detail)).getText().toString();
    }

    @Test
    public void newerVersionShowsItsChangesAndUpdatingOpensTheStore() throws Exception {
        answerNewVersion(1);
        MainActivity main = startLoggedIn();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        ListView changes = update.findViewById(R.id.lv_update_detail);
        assertEquals(2, changes.getChildCount());
        assertEquals("1. 新增早起挑战", rowText(changes, 0));
        assertEquals("2. 修复已知问题", rowText(changes, 1));
        // tip_type 1 cannot be tapped away; tip_type 2 can, as the other test shows.
        assertFalse(shadowOf(update).isCancelableOnTouchOutside());

        update.findViewById(R.id.btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link names the app's own package.
        assertEquals("market://details?id=com.ww.bubuzheng", store.getDataString());
    }

    @Test
    public void aSoftUpdateCanBeTappedAway() throws Exception {
        answerNewVersion(2);
        startLoggedIn();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
    }
}
