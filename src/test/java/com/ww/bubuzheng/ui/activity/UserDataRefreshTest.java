/*
 * Checks when MainActivity asks home/user for the user's data and how the answer is shown.
 * startMain launches through StartActivity and returns MainActivity's controller so a test can
 * drive its lifecycle. Requests are counted from the server's whole log, so each wait compares
 * against a count taken beforehand. The tests cover requests on tab choice and on resume, the
 * user-id header, a new name reaching the MY tab and UserInfoUtils, silence while logged out, and
 * failed answers that leave the known name in place.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The user's data (home/user) asked again when the main screen resumes and when a tab is chosen. */
@RunWith(RobolectricTestRunner.class)
public class UserDataRefreshTest extends AppTestBase {

    /** Launches the app as Android does (consent already given) and opens the main screen. */
    private ActivityController<MainActivity> startMain() {
        SpUtils.saveBoolean("agree_privacy", true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    private long userRequests() {
        // Counts every home/user request since the server started, including those sent during
        // launch.
        return server.requests().stream().filter(r -> r.path.equals("home/user")).count();
    }

    /** The stand-in's user answer under another name. */
    private static String userNamed(String name) throws Exception {
        // Reads the JSON file's user answer fresh and changes only data.name, so the rest of the
        // body is left as the app expects it.
        JsonObject user = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/home/user.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        user.getAsJsonObject("data").addProperty("name", name);
        return user.toString();
    }

    private static void choose(MainActivity main, String tab) {
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses tab and waits until it has asked for the user's data once more. */
    private void chooseAndAwaitUserData(MainActivity main, String tab) {
        long before = userRequests();
        choose(main, tab);
        // Waiting for a rise over the earlier count shows that this very choice sent a request,
        // whatever was sent before it.
        idleUntil(() -> userRequests() > before);
    }

    private static String shownName(MainActivity main) {
        // Reads the name from the fragment tagged MY, which must still have its view at that
        // moment.
        return ((TextView) main.getSupportFragmentManager().findFragmentByTag("MY").getView()
                .findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void userDataIsAskedAgainOnResumeAndOnTabChoiceAndShown() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // Launch asks home/user at least once, and its user-id header carries the logged-in id.
        idleUntil(() -> userRequests() >= 1);
        assertEquals("100001", server.last("home/user").headers.get("user-id"));

        // Each of these tabs is chosen once first, without waiting, so the awaited choices below
        // revisit tabs already shown.
        for (String tab : new String[]{"ORDER", "GROUP", "MY"}) {
            choose(main, tab);
        }
        chooseAndAwaitUserData(main, "HOME");
        chooseAndAwaitUserData(main, "ORDER");
        // The renamed answer is set before MY is chosen, so that choice's request receives it.
        server.answer("home/user", userNamed("早起的人"));
        chooseAndAwaitUserData(main, "MY");
        idleUntil(() -> "早起的人".equals(shownName(main)));
        assertEquals("早起的人", UserInfoUtils.getLoginData().getName());
        // Last: the group tab's own group/home answer needs its views, which a later switch takes away.
        chooseAndAwaitUserData(main, "GROUP");

        long beforeResume = userRequests();
        // One full pause-to-resume cycle must add exactly one request.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> userRequests() == beforeResume + 1);
    }

    @Test
    public void nobodyLoggedInAsksNothingAndBadAnswersKeepTheShownData() throws Exception {
        MainActivity main = startMain().get();
        choose(main, "MY");
        choose(main, "HOME");
        choose(main, "MY");
        // With nobody logged in, no tab choice sends home/user.
        assertEquals(0, userRequests());

        logIn();
        // ok 0 answers still count as requests but must not replace the stored user's data.
        server.answer("home/user", "{\"ok\":0,\"msg\":\"busy\",\"data\":null}");
        choose(main, "HOME");
        choose(main, "MY");
        idleUntil(() -> userRequests() == 2);
        // An extra idle lets the failed answers be handled before the name is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("走路达人", UserInfoUtils.getLoginData().getName());

        server.stop();
        choose(main, "HOME");
        // With the server stopped, the failure reaches a toast whose text names the exception.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals("走路达人", UserInfoUtils.getLoginData().getName());
    }
}
