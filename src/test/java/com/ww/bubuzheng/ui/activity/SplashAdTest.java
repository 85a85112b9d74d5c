/*
 * Checks how StartActivity picks its launch splash and leaves it, driven by the config/base answer
 * and the "openBanner" counter kept in SpUtils. Each test launches StartActivity one or more times
 * and waits until it finishes. It then reads the number of splash views added, the counter, and
 * the MainActivity starts drained from the activity. The @Before hook records every child added to
 * StartActivity's splash_container into splashViews, which is never cleared inside a test, so each
 * count is a running total across launches. answerConfig rewrites the config/base answer before a
 * launch.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends AppTestBase {

    /** Views the start screens put into their splash container (the openadsdk splash view). */
    private final List<View> splashViews = new ArrayList<>();

    @Before
    public void watchSplashContainers() {
        // Consent is stored first so no privacy dialog holds the launch back before its config
        // request.
        SpUtils.saveBoolean("agree_privacy", true);
        // The callbacks are registered on the application, so they see every activity the test
        // builds. Only onActivityPostCreated does work, because the container can be looked up
        // once onCreate has run.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                // Other activities, such as MainActivity, are ignored.
                if (activity instanceof StartActivity) {
                    ((ViewGroup) activity.findViewById(R.id.splash_container)).setOnHierarchyChangeListener(
                            new ViewGroup.OnHierarchyChangeListener() {
                                @Override
                                public void onChildViewAdded(View parent, View child) {
                                    // Only additions are recorded and removed views stay in the
                                    // list, so the size counts every splash view ever put in, not
                                    // the ones still shown.
                                    splashViews.add(child);
                                }

                                @Override
                                public void onChildViewRemoved(View parent, View child) {
                                }
                            });
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static StartActivity launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches a launcher tap, and setup() drives the
        // activity through create, start and resume before it is returned.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    /** Answers config/base with the stand-in's data, one field of it replaced. */
    private void answerConfig(String field, Object value) throws Exception {
        // base.json is reread on each call, so every change applies to a fresh copy and earlier
        // calls leave no trace in it.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/config/base.json")), "UTF-8");
        JsonObject config = JsonParser.parseString(json).getAsJsonObject();
        JsonObject data = config.getAsJsonObject("data");
        // open_banners expects an int[] that replaces banner_config.open_banners, e.g. {2} becomes
        // [2]. Any other field is cast to Boolean and set directly on data, so passing another
        // type throws ClassCastException.
        if (field.equals("open_banners")) {
            JsonArray banners = new JsonArray();
            for (int type : (int[]) value) {
                banners.add(type);
            }
            data.getAsJsonObject("banner_config").add("open_banners", banners);
        } else {
            data.addProperty(field, (Boolean) value);
        }
        server.answer("config/base", config.toString());
    }

    /** The MainActivity starts since the last call. */
    private static int mainStarts(Activity activity) {
        int count = 0;
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // a later call counts only starts made in between. Starts of other activities are consumed
        // without being counted.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void openBannersRotateBetweenTheTwoSplashesAndEachEndsOnTheMainScreen() {
        // Counter 0 with [1, 3]: the openadsdk splash shows its view, then its countdown ends.
        StartActivity first = launch();
        idleUntil(first::isFinishing);
        assertEquals(1, splashViews.size());
        assertEquals(1, SpUtils.getInt("openBanner"));
        assertEquals(1, mainStarts(first));

        // Counter 1: the GDT splash, which puts no view of its own and is dismissed at once.
        StartActivity second = launch();
        idleUntil(second::isFinishing);
        assertEquals(1, splashViews.size());
        // The view total stays at 1 while the counter reaches 2, so this launch put nothing into
        // the container.
        assertEquals(2, SpUtils.getInt("openBanner"));
        assertEquals(1, mainStarts(second));
        // Its timeout no longer opens the main screen a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, mainStarts(second));
    }

    @Test
    public void reviewModeUnknownTypeEmptyListAndFailedConfig() throws Exception {
        // Review mode: no ad is asked for and the counter stays.
        answerConfig("is_android_review", true);
        StartActivity review = launch();
        idleUntil(review::isFinishing);
        assertTrue(AppConfig.isAndroidReview);
        assertEquals(0, splashViews.size());
        assertEquals(0, SpUtils.getInt("openBanner"));
        assertEquals(1, mainStarts(review));
        // The static review flag is cleared by hand so this launch's review state does not carry
        // into the launches below.
        AppConfig.isAndroidReview = false;

        // A type with no splash: only the timeout leaves.
        answerConfig("open_banners", new int[]{2});
        StartActivity unknown = launch();
        // The wait is on the counter, not on finishing, because with type 2 the activity stays
        // open. The counter at 1 shows the choice was still made and counted.
        idleUntil(() -> SpUtils.getInt("openBanner") == 1);
        assertFalse(unknown.isFinishing());
        // Advancing the main looper by 3000 ms lets the timeout run, which finishes the activity
        // and starts MainActivity once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(unknown.isFinishing());
        assertEquals(1, mainStarts(unknown));

        // An empty list falls back to the openadsdk splash without touching the counter.
        answerConfig("open_banners", new int[0]);
        StartActivity empty = launch();
        idleUntil(empty::isFinishing);
        // The total moves from 0 to 1, so the fallback added the openadsdk view. The counter stays
        // at 1, the value left by the type-2 launch.
        assertEquals(1, splashViews.size());
        assertEquals(1, SpUtils.getInt("openBanner"));
        assertEquals(1, mainStarts(empty));

        // No config answer: straight to the main screen.
        server.stop();
        StartActivity failed = launch();
        idleUntil(failed::isFinishing);
        // The total is still 1, so the failed launch added no splash view.
        assertEquals(1, splashViews.size());
        assertEquals(1, mainStarts(failed));
    }
}
