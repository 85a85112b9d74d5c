/*
 * Robolectric tests drive the apprentice page end to end against the stub server inherited from
 * AppTestBase. Each test logs in, opens the main screen, switches to the MY tab, clicks the invite
 * entry and builds the apprentice page from the captured intent. Tests shape answers by loading a
 * stub JSON, editing it and registering it with server.answer before the load or click that
 * fetches it, then check requests through server.last or a count of recorded paths. Waits poll
 * with idleUntil, and the controller is destroyed after every test.
 */
package com.ww.bubuzheng.ui.activity.apprentice;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.utils.MD5;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ApprenticeActivityTest extends AppTestBase {
    private ActivityController<ApprenticeActivity> controller;
    private ApprenticeActivity pupil;

    /** Stops the tip loop, as leaving the page does. */
    @After
    public void closePupil() {
        // The check covers tests that fail during login or before the page was built, where there
        // is nothing to destroy.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Reads stubs/server/data/<path>.json relative to the working directory, decoded as UTF-8 so
     * the Chinese text survives. Each call parses a fresh object, so a test can edit its copy and
     * pass it to server.answer without touching the file.
     */
    private static JsonObject data(String path) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
    }

    /** From the app's start, the my tab's invite entry opens the apprentice page (is_show_pupil). */
    private void openPupil() throws Exception {
        logIn();
        MainActivity main = launchMain();
        // Waits until the stub server has recorded both requests, so the main screen's start-up
        // loading has been issued before the tab switch.
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        // Runs pending main-looper work so the MY tab's fragment is attached and its invite entry
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_invite_friend).performClick();
        // Under Robolectric the click only records the intent. Building the page from that same
        // intent with setup() keeps its extras and runs it through create, start and resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ApprenticeActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ApprenticeActivity.class, intent).setup();
        pupil = controller.get();
    }

    private String text(int id) {
        return ((TextView) pupil.findViewById(id)).getText().toString();
    }

    /**
     * Also requires the wanted view inside the latest dialog, so an earlier dialog that is still
     * the latest one is not mistaken for the new one.
     */
    private Dialog dialogWith(int id) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Counts every recorded request with exactly this path, which shows reloads and retries that
     * server.last alone would hide.
     */
    private int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private RecyclerView rows() {
        return pupil.findViewById(R.id.rv_myapprentice);
    }

    @Test
    public void myTabOpensApprenticesWhereAMasterIsBoundByHisId() throws Exception {
        openPupil();
        // The user id appearing marks that the first pupil/info answer has been applied to the
        // page.
        idleUntil(() -> "我的ID: 100001".equals(text(R.id.tv_user_id)));
        assertEquals("我的奖励:4.5元", text(R.id.tv_my_reward));
        assertEquals("进行中", text(R.id.tv_status));
        assertEquals("陈**  收了2个徒弟，获得6元", text(R.id.tv_fliper));
        assertEquals(View.GONE, pupil.findViewById(R.id.tv_hint).getVisibility());
        // three apprentices and the list's end footer
        assertEquals(4, rows().getAdapter().getItemCount());
        assertEquals("小周爱散步成为", rowText(rows(), 1, R.id.tv_to));
        assertEquals("跑步的老林的师傅", rowText(rows(), 1, R.id.tv_toto));
        assertEquals(View.VISIBLE, pupil.findViewById(R.id.et_master_id).getVisibility());

        // With the field empty, the page only toasts. The missing config/timeStamp request shows
        // the check runs before any signing step.
        pupil.findViewById(R.id.tv_confirm_invite).performClick();
        assertEquals("请填写师傅ID号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("config/timeStamp"));

        // The next pupil/info answer carries a master name and a shown bind tip, so the reload
        // after binding displays the master and hides the input.
        JsonObject bound = data("pupil/info");
        JsonObject info = bound.getAsJsonObject("data");
        info.getAsJsonObject("user_info").getAsJsonObject("invite_info").addProperty("name", "晨跑的阿杰");
        info.getAsJsonObject("user_info").getAsJsonObject("invite_info").addProperty("face_url", "https://img.walkreward.example/avatar/30245.png");
        info.getAsJsonObject("bind_tip_info").addProperty("is_show", true);
        server.answer("pupil/info", bound.toString());
        ((EditText) pupil.findViewById(R.id.et_master_id)).setText(" 100002 ");
        pupil.findViewById(R.id.tv_confirm_invite).performClick();
        Dialog done = dialogWith(R.id.tv_pupilbind_dialog_content);
        assertEquals("100002", server.last("pupil/bind").params.get("userId"));
        // The sign is compared with the app's MD5 helper applied to a fixed input, so any change
        // in how the page builds the signed string fails here.
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000e2a94c7b1f6d4a38b9c05d7e61f2a8c4"), server.last("pupil/bind").params.get("sign"));
        assertEquals("你的师傅获得￥1元红包奖励，去邀请好友，你也会获得奖励。", ((TextView) done.findViewById(R.id.tv_pupilbind_dialog_content)).getText().toString());
        assertEquals("晨跑的阿杰", text(R.id.tv_master_name));
        assertEquals(View.GONE, pupil.findViewById(R.id.et_master_id).getVisibility());
    }

    @Test
    public void anAnswerWithoutApprenticesShowsTheHint() throws Exception {
        JsonObject none = data("pupil/info");
        // Without user_list the page shows the hint instead of rows.
        none.getAsJsonObject("data").remove("user_list");
        server.answer("pupil/info", none.toString());
        openPupil();
        idleUntil(() -> "我的ID: 100001".equals(text(R.id.tv_user_id)));
        assertEquals(View.VISIBLE, pupil.findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void theRewardMovesIntoTheBalanceOrAsksForTheMastersCode() throws Exception {
        openPupil();
        idleUntil(() -> "我的奖励:4.5元".equals(text(R.id.tv_my_reward)));
        // An ok of 0 only toasts the server's msg and asks for no QR code.
        server.answer("pupil/getMoney", "{\"ok\":0,\"msg\":\"奖励已领取\"}");
        pupil.findViewById(R.id.tv_to_yue).performClick();
        idleUntil(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.last("home/makeAqrcode"));

        // An ok of 293 opens the QR dialog. Its makeAqrcode request is checked for type 2 and
        // invite_type 9 once the dialog is closed.
        server.answer("pupil/getMoney", "{\"ok\":293,\"msg\":\"需要师傅\"}");
        pupil.findViewById(R.id.tv_to_yue).performClick();
        dialogWith(R.id.iv_erweima).findViewById(R.id.tv_close).performClick();
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
        assertEquals("9", server.last("home/makeAqrcode").params.get("invite_type"));

        // An ok of 1 shows the earlier 4.5 reward as moved and reloads the page, so pupil/info
        // reaches two requests: the first load plus this reload.
        server.answer("pupil/getMoney", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        pupil.findViewById(R.id.tv_to_yue).performClick();
        Dialog moved = dialogWith(R.id.tv_pupil_get_money_btn);
        assertEquals("4.5元已成功转入我的余额", ((TextView) moved.findViewById(R.id.tv_pupil_get_money_dialog_content)).getText().toString());
        idleUntil(() -> count("pupil/info") == 2);
        moved.findViewById(R.id.tv_pupil_get_money_btn).performClick();
        assertEquals("my", shadowOf(pupil).getNextStartedActivity().getStringExtra("showPage"));
    }

    @Test
    public void copiedIdLeadsToTheFaceToFaceInviteImage() throws Exception {
        openPupil();
        idleUntil(() -> "我的ID: 100001".equals(text(R.id.tv_user_id)));
        // The copied text is the whole visible label, prefix included, not just the number.
        pupil.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) pupil.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我的ID: 100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog copied = dialogWith(R.id.tv_btn);
        assertEquals("复制成功", ((TextView) copied.findViewById(R.id.tv_dialog_title)).getText().toString());
        copied.findViewById(R.id.tv_btn).performClick();
        Dialog invite = dialogWith(R.id.iv_invite2);
        assertEquals("面对面邀请", ((TextView) invite.findViewById(R.id.tv_invite2)).getText().toString());
        invite.findViewById(R.id.iv_invite2).performClick();
        // A one-slot array lets the lambda keep the intent, because getNextStartedActivity hands
        // each intent out only once.
        Intent[] face = new Intent[1];
        idleUntil(() -> (face[0] = shadowOf(pupil).getNextStartedActivity()) != null);
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
        assertEquals("https://img.walkreward.example/aqrcode/invite_10001.png", face[0].getStringExtra("img_url"));
        FaceToFaceInviteActivity shown = Robolectric.buildActivity(FaceToFaceInviteActivity.class, face[0]).setup().get();
        assertEquals("面对面邀请", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void apprenticesPageOnAtTheEndAndAFailedPageIsAskedAgain() throws Exception {
        JsonObject first = data("pupil/info");
        // has_more set to 1 tells the page that further pages exist.
        first.getAsJsonObject("data").addProperty("has_more", 1);
        JsonArray rows = first.getAsJsonObject("data").getAsJsonArray("user_list");
        // a full first page, so the list's end (and with it the next page) is off screen
        for (int i = 0; i < 9; i++) {
            // i % 3 cycles the three stub rows: 3 + 9 = 12 rows plus the footer gives 13.
            rows.add(rows.get(i % 3).deepCopy());
        }
        server.answer("pupil/info", first.toString());
        openPupil();
        idleUntil(() -> rows().getAdapter().getItemCount() == 13);
        // Idles for 300 ms of real time to show that no second page is fetched while the footer
        // stays off screen; the count must stay at 1.
        long settled = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, count("pupil/info"));

        // A failed second page toasts the message but adds no rows; the request still asked for
        // page_find 2.
        server.answer("pupil/info", "{\"ok\":0,\"msg\":\"稍后再试\"}");
        rows().scrollToPosition(12);
        idleUntil(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("pupil/info").params.get("page_find"));
        assertEquals(13, rows().getAdapter().getItemCount());

        JsonObject second = data("pupil/info");
        second.getAsJsonObject("data").addProperty("page_curr", 2);
        server.answer("pupil/info", second.toString());
        // The footer at position 12 may not be bound until layout runs after the scroll, so the
        // test waits for its view holder.
        idleUntil(() -> rows().findViewHolderForAdapterPosition(12) != null);
        // Clicking the footer retries the failed page: 12 rows + 3 + footer = 16, from a third
        // pupil/info request that again asks for page 2.
        rows().findViewHolderForAdapterPosition(12).itemView.performClick();
        // twelve rows, three more and the list's end footer
        idleUntil(() -> rows().getAdapter().getItemCount() == 16);
        assertEquals("2", server.last("pupil/info").params.get("page_find"));
        assertEquals(3, count("pupil/info"));
    }
}
