package com.ww.bubuzheng;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in backend, launches the app as Android does on a
 * first run, prints the texts a user sees and saves screenshots to target/start/. Left out of the
 * plain test run; `mvn -B test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in backend at " + server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Unlike launchMain, this test stores no agree_privacy flag, so the start screen shows the
        // dialog fetched here.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("start screen with the privacy dialog", privacy.getWindow().getDecorView(), "target/start/start-screen.png");

        privacy.findViewById(R.id.tv_agree).performClick();
        Intent[] next = new Intent[1];
        // Robolectric records the started intent instead of launching it. The loop idles until the
        // intent appears, and the test then builds MainActivity from it.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        idleUntil(() -> server.last("config/goodsList") != null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        show("main screen", main.getWindow().getDecorView(), "target/start/main-screen.png");
    }

    private static void show(String title, View root, String png) throws Exception {
        System.out.println("== " + title + " ==");
        printTexts(root);
        // Measuring and laying out the tree at exactly 1080×1920 gives it the same size as the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(png);
        // Creates target/start if it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so text inside
        // hidden containers is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
