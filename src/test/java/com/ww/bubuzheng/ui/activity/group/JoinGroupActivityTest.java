/*
 * Robolectric tests of the join-group screen: its list loads at a set location, joining updates
 * the rows and the remaining count, the list pages, the hot tab reloads, an empty list links to
 * group creation, and a full quota offers an invite or a paid extra slot. `fromLauncher` is the
 * full path through the main screen's group tab. `open` builds the screen straight from an intent.
 * `screen` records every controller so that `destroyScreens` can destroy them after each test. The
 * tests share static state in `AppConfig`: `pay_tip_info` must be set before the join link is
 * tapped, and `payStatus` follows a payment through its WeChat answers.
 */
package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.bean.AddListBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JoinGroupActivityTest extends AppTestBase {

    /**
     * The permission is granted, the network provider is turned on and its last known location is
     * set, so the screen's `group/addList` request carries these coordinates as strings, such as
     * "39.9042".
     */
    private static void locateAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** From the launcher to the group tab's "join" link, and the join screen with its list in. */
    private JoinGroupActivity fromLauncher() throws Exception {
        logIn();
        // The location is set before the main screen starts, so the first list request already has
        // it.
        locateAt(39.9042, 116.4074);
        MainActivity main = launchMain();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        // The join link is tapped only after the tab has requested `group/home` and
        // `AppConfig.pay_tip_info` is non-null.
        idleUntil(() -> server.last("group/home") != null && AppConfig.pay_tip_info != null);
        ((ViewGroup) main.findViewById(R.id.ll_group)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The join screen is built from the intent that the main screen started.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Join screens made here; destroyed after each test, so that none stays on EventBus. */
    private final List<ActivityController<JoinGroupActivity>> screens = new ArrayList<>();

    /**
     * Destroys every join screen made in the test, including ones built without an intent.
     */
    @After
    public void destroyScreens() {
        screens.forEach(ActivityController::destroy);
    }

    private JoinGroupActivity screen(ActivityController<JoinGroupActivity> controller) {
        // The controller is recorded before `setup` runs.
        screens.add(controller);
        return controller.setup().get();
    }

    private JoinGroupActivity open(Intent intent) {
        JoinGroupActivity activity = screen(Robolectric.buildActivity(JoinGroupActivity.class, intent));
        // `open` returns only once the list holds at least one item.
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.rv_add_group)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * `row` measures and lays out the list at an exact 1080 × 20000 size, so that many positions
     * get bound view holders. It does this again on every call, so items added since then are
     * bound too. A position that is not bound gives a null holder here.
     */
    private static View row(JoinGroupActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_add_group);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void joinsANearbyGroupFromTheGroupTab() throws Exception {
        JoinGroupActivity activity = fromLauncher();
        StubServer.Request list = server.last("group/addList");
        assertEquals("1", list.params.get("find_type"));
        assertEquals("39.9042", list.params.get("latitude"));
        assertEquals("116.4074", list.params.get("longitude"));
        assertEquals("1", list.params.get("page_find"));
        assertEquals("还能加入3个红包群", text(activity.getWindow().getDecorView(), R.id.tv_can_join_group_num));
        // Row 0 is already joined in the JSON file.
        assertEquals("已经加入", text(row(activity, 0), R.id.btn_join_group_immediately));

        // Tapping the already joined row 0 sends nothing. Only row 1 sends `group/add`, so exactly
        // one request goes out, with group_id 1412.
        row(activity, 0).findViewById(R.id.btn_join_group_immediately).performClick();
        row(activity, 1).findViewById(R.id.btn_join_group_immediately).performClick();
        idleUntil(() -> "加入群成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("group/add")).count());
        assertEquals("1412", server.last("group/add").params.get("group_id"));
        assertEquals("已经加入", text(row(activity, 1), R.id.btn_join_group_immediately));
        // A successful join lowers the count from 3 to 2.
        assertEquals("还能加入2个红包群", text(activity.getWindow().getDecorView(), R.id.tv_can_join_group_num));
    }

    @Test
    public void inviteLinkPagingTheHotTabAndTheEmptyNearbyList() throws Exception {
        logIn();
        locateAt(39.9042, 116.4074);
        // Setting `has_more` to 1 lets the list ask for a second page.
        server.answer("group/addList", read("group/addList").replace("\"has_more\": 0", "\"has_more\": 1"));
        // A null intent builds the screen as if it were opened without extras.
        JoinGroupActivity activity = open(null);
        activity.findViewById(R.id.tv_add_more_group).performClick();
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteRewardActivity.class.getName(), invite.getComponent().getClassName());
        // The invite intent passes the list's `can_add_num` as a string and its `share_info` as a
        // serializable extra.
        assertEquals("3", invite.getStringExtra("can_add_num"));
        assertEquals("加入红包群，每天步数换现金红包",
                ((AddListBean.DataBean.ShareInfoBean) invite.getSerializableExtra("share_info")).getDesc());
        // Page 2 adds one group and sets `has_more` to 0.
        server.answer("group/addList", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"has_more\":0,\"page_curr\":2,\"last_index\":4,"
                + "\"can_add_num\":3,\"group_list\":[{\"group_id\":1610,\"name\":\"河边散步群\",\"is_add\":false}]}}");
        RecyclerView list = activity.findViewById(R.id.rv_add_group);
        // Laying out up to row 3 brings the end of the list into view, which asks for page 2.
        row(activity, 3);
        // The new group sits at count - 2, just before the footer row at count - 1.
        idleUntil(() -> "2".equals(server.last("group/addList").params.get("page_find")) && list.getAdapter().getItemCount() > 4
                && "河边散步群".equals(text(row(activity, list.getAdapter().getItemCount() - 2), R.id.tv_group_name)));
        // The page 2 request carries last_index 3.
        assertEquals("3", server.last("group/addList").params.get("last_index"));
        // With `has_more` 0 the footer shows its end view.
        assertEquals(View.VISIBLE, row(activity, list.getAdapter().getItemCount() - 1).findViewById(R.id.load_more_load_end_view).getVisibility());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The hot tab asks for find_type 2 from page 1 without coordinates, and replaces the list
        // with two items.
        idleUntil(() -> "2".equals(server.last("group/addList").params.get("find_type")) && list.getAdapter().getItemCount() == 2);
        assertEquals("1", server.last("group/addList").params.get("page_find"));
        assertNull(server.last("group/addList").params.get("latitude"));

        // An empty first page hides the list, shows `tv_no_group`, and that view opens
        // CreateGroupActivity and finishes the screen.
        server.answer("group/addList", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"has_more\":0,\"page_curr\":1,\"group_list\":[]}}");
        JoinGroupActivity empty = screen(Robolectric.buildActivity(JoinGroupActivity.class));
        idleUntil(() -> empty.findViewById(R.id.tv_no_group).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.rv_add_group).getVisibility());
        empty.findViewById(R.id.tv_no_group).performClick();
        assertEquals(CreateGroupActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void fullJoinOffersInviteOrPaidSlotPaidThroughWeChatOrAlipay() throws Exception {
        JoinGroupActivity activity = fromLauncher();
        // Code 276 opens the full-quota dialog. Code 0 (later in the next test) only shows its
        // `msg`.
        server.answer("group/add", "{\"ok\":276,\"msg\":\"加入群数已满\"}");
        row(activity, 1).findViewById(R.id.btn_join_group_immediately).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog full = ShadowDialog.getLatestDialog();
        assertEquals("邀请好友", text(full.getWindow().getDecorView(), R.id.tv_general_btn1));
        // The dialog has no close control; it offers only its two buttons.
        assertEquals(View.GONE, full.findViewById(R.id.tv_general_close).getVisibility());
        full.findViewById(R.id.tv_general_btn1).performClick();
        assertEquals(InviteRewardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row(activity, 1).findViewById(R.id.btn_join_group_immediately).performClick();
        // The second tap opens a new dialog, so the wait looks for one other than `full`.
        idleUntil(() -> ShadowDialog.getLatestDialog() != full && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_general_btn2).performClick();
        Dialog payWay = ShadowDialog.getLatestDialog();
        // The default pay way sends `pay_type` 1, and `payStatus` becomes 9 while the screen waits
        // for WeChat's answer.
        payWay.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> AppConfig.payStatus == 9);
        assertEquals("1", server.last("group/payAdd").params.get("pay_type"));
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled payment leaves `payStatus` at 9 and the count unchanged.
        WeChatSupport.answer(WXPayEntryActivity.class, cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, AppConfig.payStatus);
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // A successful payment shows the toast, raises the count from 3 to 4 and resets
        // `payStatus` to 0.
        WeChatSupport.answer(WXPayEntryActivity.class, paid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("购买成功，可多加入1个群", ShadowToast.getTextOfLatestToast());
        assertEquals("还能加入4个红包群", text(activity.getWindow().getDecorView(), R.id.tv_can_join_group_num));
        assertEquals(0, AppConfig.payStatus);
    }

    @Test
    public void alipaySlotStaysUnpaidAndOtherRefusalsShowTheirMessage() throws Exception {
        JoinGroupActivity activity = fromLauncher();
        server.answer("group/add", "{\"ok\":276,\"msg\":\"加入群数已满\"}");
        row(activity, 1).findViewById(R.id.btn_join_group_immediately).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_general_btn2).performClick();
        Dialog payWay = ShadowDialog.getLatestDialog();
        RecyclerView ways = payWay.findViewById(R.id.rv_pay_way);
        // The pay-way list is laid out so that the holder at position 1 exists.
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 1080, 2000);
        // The second pay way sends `pay_type` 2. Its outcome is the "支付失败" toast with the count
        // still at 3.
        ways.findViewHolderForAdapterPosition(1).itemView.performClick();
        payWay.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("group/payAdd").params.get("pay_type"));
        assertEquals("还能加入3个红包群", text(activity.getWindow().getDecorView(), R.id.tv_can_join_group_num));

        // Any other refusal shows its message and leaves the row's button at "立即加入".
        server.answer("group/add", "{\"ok\":0,\"msg\":\"该群已满500人\"}");
        row(activity, 2).findViewById(R.id.btn_join_group_immediately).performClick();
        idleUntil(() -> "该群已满500人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即加入", text(row(activity, 2), R.id.btn_join_group_immediately));
    }

    private static String read(String path) throws Exception {
        // JSON files are read from `stubs/server/data`, relative to the working directory, as
        // UTF-8.
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
    }
}
