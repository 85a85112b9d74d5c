/*
 * Exercises the step reward record screen under Robolectric against the test server. openRecord
 * saves a user id, launches the app, switches to the my tab and builds the record activity from
 * the Intent its row starts. Tests wait on rendered rows and recorded requests, and replace
 * home/stepList answers with page(...) to steer paging and refresh. The purchase and invite tests
 * first make WeChat appear installed. They then follow the chain of dialogs and started
 * activities, checking the parameters sent and that the user never becomes VIP.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.pull;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The step reward record from the my tab: its pages and refresh, buying VIP from it (unpaid), inviting.
 * A tall screen, so that a page of rows and the load-more footer fit as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class RewardRecordActivityTest extends AppTestBase {

    /** Starts the app for the stand-in's user and opens the record from the my tab's row. */
    private RewardRecordActivity openRecord() {
        // A user_id is saved before launch; the wait then holds until UserInfoUtils reports a
        // login.
        SpUtils.saveString("user_id", "100001");
        MainActivity main = launchMain();
        idleUntil(UserInfoUtils::isLogin);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the starts made during launch, so the next drain returns only what the row click
        // started.
        started();
        // The row is looked up in the MY fragment's own view, found by its tag.
        main.getSupportFragmentManager().findFragmentByTag("MY").getView().findViewById(R.id.ll_reward_record).performClick();
        Intent intent = started();
        assertEquals(RewardRecordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RewardRecordActivity.class, intent).setup().get();
    }

    /** Drains the started activities and returns the last one, or null. */
    private static Intent started() {
        Intent last = null;
        Intent next;
        // Each call empties the application's start queue, so a second call right after returns
        // null. Tests that wait for a start poll with it inside idleUntil.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }

    /** The stand-in's record page, with has_more and page_curr set and only the first rows kept. */
    private static String page(int pageCurr, int hasMore, int rows) throws Exception {
        // Starts from the default stepList.json on every call, so calls don't build on each other.
        // For example, page(2, 0, 2) gives page 2, no more pages, and the first two rows.
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/home/stepList.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("page_curr", pageCurr);
        data.addProperty("has_more", hasMore);
        JsonArray list = data.getAsJsonArray("step_list");
        // Trims from the end. A file with fewer rows than asked for is left whole.
        while (list.size() > rows) {
            list.remove(list.size() - 1);
        }
        return answer.toString();
    }

    /** Record rows shown (the load-more footer left out). */
    private static int rows(RewardRecordActivity record) {
        RecyclerView list = record.findViewById(R.id.rv_record_list);
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only record rows carry tv_record_title, so the footer adds 0 to the count.
            count += list.getChildAt(i).findViewById(R.id.tv_record_title) != null ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theRecordShowsItsRowsAndTheVipOffers() {
        RewardRecordActivity record = openRecord();
        // The default answer has three rows, and the first request asks for page 1.
        idleUntil(() -> rows(record) == 3);
        assertEquals("1", server.last("home/stepList").params.get("page_find"));
        RecyclerView list = record.findViewById(R.id.rv_record_list);
        assertEquals("+6832", text(list.getChildAt(0), R.id.tv_step_num));
        assertEquals("-3000", text(list.getChildAt(2), R.id.tv_step_num));
        assertEquals("微信运动步数兑换", text(list.getChildAt(0), R.id.tv_record_title));
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_vip_coupon).getVisibility());
        assertEquals(record.getString(R.string.money_symbol) + "5.9", text(record.getWindow().getDecorView(), R.id.tv_coupon_money));
        assertEquals("（有效期：3天）", text(record.getWindow().getDecorView(), R.id.tv_coupon_time));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_vip_package).getVisibility());
        // The first load sends exactly one stepList request.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("home/stepList")).count());
    }

    @Test
    public void pagingRefreshAndTheirFailures() throws Exception {
        RewardRecordActivity record = openRecord();
        idleUntil(() -> rows(record) == 3);

        // A pull finds more pages: the next one loads at the list's end, and is the last.
        server.answer("home/stepList", page(1, 1, 3));
        pull(record.findViewById(R.id.srl));
        // Polls wall-clock time, for up to 10 seconds, until the server has recorded the second
        // stepList request. The looper is not idled during this wait.
        long deadline = System.currentTimeMillis() + 10_000;
        while (server.requests().stream().filter(r -> r.path.equals("home/stepList")).count() < 2
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Lets the refresh's page-1 answer go out before the answer is swapped, so only the
        // following load-more request receives page 2.
        Thread.sleep(300);
        server.answer("home/stepList", page(2, 0, 2));
        // The 3 refreshed rows plus 2 from page 2 make 5.
        idleUntil(() -> rows(record) == 5);
        assertEquals("2", server.last("home/stepList").params.get("page_find"));
        shadowOf(Looper.getMainLooper()).idle();
        // Three stepList requests in all: the first load, the pull and one load-more. has_more 0
        // on page 2 means no fourth request is sent.
        assertEquals(3, server.requests().stream().filter(r -> r.path.equals("home/stepList")).count());

        // A pull reloads page 1 in place of what was shown.
        server.answer("home/stepList", page(1, 0, 1));
        pull(record.findViewById(R.id.srl));
        SwipeRefreshLayout srl = record.findViewById(R.id.srl);
        idleUntil(() -> !srl.isRefreshing());
        assertEquals("1", server.last("home/stepList").params.get("page_find"));
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 with one row replaces the five rows instead of being appended to them.
        assertEquals(1, rows(record));

        // A refused page only says why; a failed pull stops the spinner and keeps the rows.
        server.answer("home/stepList", "{\"ok\":0,\"msg\":\"请稍后再试\"}");
        pull(record.findViewById(R.id.srl));
        // The toast joins a fixed prefix to the server's msg.
        idleUntil(() -> "获取奖励记录失败请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        pull(record.findViewById(R.id.srl));
        idleUntil(() -> !srl.isRefreshing());
        // With the server stopped the connection fails, and the toast contains the exception's
        // class name.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        // The single row from the last good page stays on screen.
        assertEquals(1, rows(record));
    }

    @Test
    public void buyingVipFromTheRecordLeavesTheUserUnpaid() throws Exception {
        // Makes WeChat appear installed, so the default pay way goes ahead.
        WeChatSupport.installWeChat();
        RewardRecordActivity record = openRecord();
        idleUntil(() -> rows(record) == 3);
        record.findViewById(R.id.ll_vip_package).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("限时: 3天, 支付再减免￥5.9", text(vip.getWindow().getDecorView(), R.id.tv_limit_time));
        vip.findViewById(R.id.btn_vip_privilege).performClick();
        Dialog payWay = ShadowDialog.getLatestDialog();
        // Pays with the default pay way, whose order is sent with pay_type 1.
        payWay.findViewById(R.id.btn_pay).performClick();
        // The WeChat response is delivered only after AppConfig.payStatus reads 7.
        idleUntil(() -> AppConfig.payStatus == 7);
        assertEquals("1", server.last("home/vipOrder").params.get("pay_type"));

        // WeChat answers: cancelled. Nothing is bought.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Delivers the cancelled response through WXPayEntryActivity, the way the WeChat SDK
        // delivers a pay result.
        WeChatSupport.answer(WXPayEntryActivity.class, cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserInfoUtils.getLoginData().isIs_vip());
        // A cancelled payment leaves no dialog with tv_withdrawable_button.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_withdrawable_button));

        // By Alipay, from the coupon: the stand-in's answer is cancelled too.
        record.findViewById(R.id.rl_vip_coupon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_vip_privilege).performClick();
        payWay = ShadowDialog.getLatestDialog();
        RecyclerView ways = payWay.findViewById(R.id.rv_pay_way);
        // Measures and lays out the pay way list by hand so its view holders exist. Without this,
        // position 1 would have no holder to click.
        ways.measure(0, 0);
        ways.layout(0, 0, 1000, 1000);
        ways.findViewHolderForAdapterPosition(1).itemView.performClick();
        payWay.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The second pay way sends pay_type 2. Its failed answer shows a toast and leaves the user
        // non-VIP.
        assertEquals("2", server.last("home/vipOrder").params.get("pay_type"));
        assertFalse(UserInfoUtils.getLoginData().isIs_vip());
    }

    @Test
    public void invitingFriendsAndTheExchangeLink() throws Exception {
        WeChatSupport.installWeChat();
        RewardRecordActivity record = openRecord();
        idleUntil(() -> rows(record) == 3);
        record.findViewById(R.id.tv_exchange_money).performClick();
        assertEquals(ExchangeActivity.class.getName(), started().getComponent().getClassName());

        record.findViewById(R.id.tv_invite_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite1).performClick();
        // A one-element array lets the lambda store the Intent it drained.
        Intent[] share = new Intent[1];
        idleUntil(() -> (share[0] = started()) != null);
        // The share Intent targets the WeChat package, com.tencent.mm.
        assertEquals("com.tencent.mm", share[0].getComponent().getPackageName());

        // Face to face: the app's own QR code screen.
        record.findViewById(R.id.tv_invite_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite5).performClick();
        // The face-to-face icon first asks home/makeAqrcode for a code with type 2. It then opens
        // FaceToFaceInviteActivity with the image url from the answer.
        idleUntil(() -> server.last("home/makeAqrcode") != null);
        Intent[] face = new Intent[1];
        idleUntil(() -> (face[0] = started()) != null);
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
        assertEquals(FaceToFaceInviteActivity.class.getName(), face[0].getComponent().getClassName());
        assertEquals("https://img.walkreward.example/aqrcode/invite_10001.png", face[0].getStringExtra("img_url"));
    }
}
