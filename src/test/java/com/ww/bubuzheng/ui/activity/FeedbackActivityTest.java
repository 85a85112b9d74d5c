/*
 * Tests the feedback form reached from the my tab. openFeedback logs in, runs the launcher into
 * the main screen, switches to the MY tab, taps the feedback row and builds the form from the
 * captured intent. settle waits until the app's HTTP client has no running calls and the main
 * looper is idle for several polls in a row, because uploads and sends finish on other threads.
 * pickImage writes a real PNG and returns it through the shadow activity-result path. The tests
 * check the upload-then-send order, the empty checks, refusals and failures, and the new-reply
 * dot.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.ui.activity.feedbacklist.FeedbackListActivity;
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** The feedback form, opened from the my tab: empty checks, the optional image upload, the send. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends AppTestBase {
    /**
     * The two request paths whose counts and parameters the tests check.
     */
    private static final String ADD = "other/feedbackAdd";
    private static final String PHOTO = "other/feedbackPhoto";

    /** Launches the app for a logged-in user, opens the my tab and taps its feedback row. */
    private FeedbackActivity openFeedback() throws Exception {
        logIn();
        SpUtils.saveBoolean("agree_privacy", true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // The same one-element capture as the other tests: the poll stores the launcher's
        // forwarded intent and tests it at once.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        // Settling lets the MY fragment attach and finish its loading before its row is tapped.
        settle();
        main.findViewById(R.id.ll_feedback).performClick();
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
        settle();
        return activity;
    }

    /** Types the two fields and taps send. */
    private void send(FeedbackActivity activity, String content, String contact) throws Exception {
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_feedback_contact)).setText(contact);
        activity.findViewById(R.id.btn_feedback_commit).performClick();
        settle();
    }

    /** Taps the image and answers the picker with a small PNG file. */
    private void pickImage(FeedbackActivity activity) throws Exception {
        // A real temp file is written so the URI handed back by the picker points at decodable
        // image data.
        File png = File.createTempFile("pick", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.iv_feedback_img).performClick();
        // The picker must be started for a result; its action is checked to be ACTION_PICK.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult routes the result back to the activity as if the picker had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Idles until no call is running and the main looper is empty. */
    private static void settle() throws Exception {
        // Reads the private field named client by reflection, so renaming that field breaks this
        // helper.
        Field field = MyOkHttp.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(MyOkHttp.getMyOkHttp());
        // quiet counts consecutive idle polls, and a busy poll resets it: idle, idle, busy, idle,
        // idle, idle stops after six polls. After 10 seconds the loop simply ends without failing.
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 10_000; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions are needed: a finished call may post a callback to the looper, and a
            // looper task may start a new call.
            boolean idle = client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void feedbackWithAPickedImageIsUploadedThenSent() throws Exception {
        FeedbackActivity activity = openFeedback();
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(server.last("home/user"));

        pickImage(activity);
        send(activity, "提现页面打不开", "13800138000");
        // The image is uploaded as multipart form data before the form is sent.
        assertTrue(server.last(PHOTO).headers.get("content-type").startsWith("multipart/form-data"));
        assertEquals("提现页面打不开", server.last(ADD).params.get("content"));
        assertEquals("13800138000", server.last(ADD).params.get("link"));
        // photo_name is only sent when an upload came first; the second send below has none.
        assertEquals("feedback/20240518/5f3c2a9e1b.jpg", server.last(ADD).params.get("photo_name"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_feedback_content)).getText().toString());

        // The image was dropped with the sent form: the next one goes without upload or photo name.
        send(activity, "兑换的保温杯什么时候发货？", "13800138000");
        // Still one upload in total, so the second send did not upload again.
        assertEquals(1, count(PHOTO));
        assertNull(server.last(ADD).params.get("photo_name"));

        // The history link opens the feedback list.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(FeedbackListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyContentOrContactSendsNothing() throws Exception {
        FeedbackActivity activity = openFeedback();
        // Content of spaces alone is rejected like empty content.
        send(activity, "  ", "13800138000");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        send(activity, "步数不对", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(ADD));
    }

    @Test
    public void refusedAnswersKeepTheFormAndAFailedUploadSendsNothing() throws Exception {
        FeedbackActivity activity = openFeedback();
        server.answer(ADD, "{\"ok\":0,\"msg\":\"今日反馈次数已用完\"}");
        send(activity, "步数不对", "13800138000");
        // The refusal toast puts a fixed prefix before the server's msg, and the typed text stays
        // in the form.
        assertEquals("反馈失败今日反馈次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals("步数不对", ((EditText) activity.findViewById(R.id.et_feedback_content)).getText().toString());

        server.answer(PHOTO, "{\"ok\":0,\"msg\":\"图片过大\"}");
        pickImage(activity);
        send(activity, "步数不对", "13800138000");
        // A refused upload shows the generic connect-failed string and does not send the form: the
        // ADD count stays at the 1 left by the earlier refused send.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_connect_failed),
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(ADD));

        server.stop();
        send(activity, "步数不对", "13800138000");
        // With the server stopped, the toast names an exception and the form keeps its content.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
        assertEquals("步数不对", ((EditText) activity.findViewById(R.id.et_feedback_content)).getText().toString());
    }

    @Test
    public void newReplyShowsTheDotOnTheHistoryLink() throws Exception {
        // The flag is changed by an exact text replace, so the data file must contain that key
        // with that spacing, or nothing changes and the test fails.
        String user = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/home/user.json")), "UTF-8");
        server.answer("home/user", user.replace("\"is_feedback_new\": false", "\"is_feedback_new\": true"));
        FeedbackActivity activity = openFeedback();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_feedback_new).getVisibility());
    }
}
