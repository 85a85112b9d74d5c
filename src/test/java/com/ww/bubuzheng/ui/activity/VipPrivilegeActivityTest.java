/*
 * Opens VipPrivilegeActivity the way a returning user does, from the MY tab's VIP row, and checks
 * what it shows and how upgrading ends. The VIP info and the goods list come from home/vipInfo and
 * goods/vipList. Both the upgrade button and a good's dialog order through home/vipOrder, with a
 * pay_type that follows the chosen way. Alipay's outcome is set through PayTask.setNextResult:
 * without it the payment is reported as failed, while resultStatus 9000 makes the user VIP and
 * shows the withdrawable dialog. Other tests cover paging at the bottom of the scroll view, a
 * refused info answer and a stopped server.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.widget.BuyVipDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** VipPrivilegeActivity: the VIP info (home/vipInfo), the VIP goods (goods/vipList), upgrading from it. */
@RunWith(RobolectricTestRunner.class)
public class VipPrivilegeActivityTest extends AppTestBase {

    /** A returning user starts the app and opens the VIP screen from the my tab's VIP row. */
    private VipPrivilegeActivity openFromMyTab() {
        // A stored user id lets launch log in without going through WeChat.
        SpUtils.saveString("user_id", "100001");
        MainActivity main = launchMain();
        idleUntil(() -> UserInfoUtils.isLogin() && AppConfig.pay_tip_info != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_vip_privilege).performClick();
        Intent[] next = new Intent[1];
        // Other activities may be started before the VIP screen, so started intents are drained
        // until the VipPrivilegeActivity one turns up.
        do {
            next[0] = shadowOf(main).getNextStartedActivity();
        } while (!next[0].getComponent().getClassName().equals(VipPrivilegeActivity.class.getName()));
        return Robolectric.buildActivity(VipPrivilegeActivity.class, next[0]).setup().get();
    }

    /** Upgrades with the top button and pays with the second pay way (Alipay). */
    private static void upgradeWithAlipay(VipPrivilegeActivity vip) {
        vip.findViewById(R.id.btn_vip_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog payWay = ShadowDialog.getLatestDialog();
        RecyclerView ways = payWay.findViewById(R.id.rv_pay_way);
        // Child 1 of rv_pay_way is the second way, which the order sends as pay_type 2.
        ways.getChildAt(1).performClick();
        payWay.findViewById(R.id.btn_pay).performClick();
    }

    @Test
    public void showsTheVipInfoAndGoodsAndAlipayAnswersUnpaid() {
        VipPrivilegeActivity vip = openFromMyTab();
        RecyclerView users = vip.findViewById(R.id.rv_viper_info);
        RecyclerView shop = vip.findViewById(R.id.rv_vip_shop);
        // Three info rows and more than three shop items mean both lists have loaded.
        idleUntil(() -> users.getChildCount() == 3 && shop.getAdapter().getItemCount() > 3);
        assertEquals("1", server.last("goods/vipList").params.get("page_find"));
        assertEquals("限时: 3天, 支付再减免￥5.9", text(vip.getWindow().getDecorView(), R.id.tv_limit_time));
        assertEquals("刚刚升级VIP", text(users.getChildAt(0), R.id.tv_viper_content));
        assertEquals("VIP专区", text(vip.getWindow().getDecorView(), R.id.tv_vip_goods_title));
        assertEquals("电动牙刷 声波款", text(shop.getChildAt(0), R.id.tv_goods_title));
        assertEquals("39.9元", text(shop.getChildAt(0), R.id.tv_goods_vip_money));
        // The third shop item has its rl_no_goods view shown.
        assertEquals(View.VISIBLE, shop.getChildAt(2).findViewById(R.id.rl_no_goods).getVisibility());
        assertEquals("立即开通VIP ￥19.9", text(vip.getWindow().getDecorView(), R.id.btn_vip_upgrade));

        upgradeWithAlipay(vip);
        // No PayTask result was set in this test, and the payment ends in the failure toast.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("home/vipOrder").params.get("pay_type"));
        assertFalse(UserInfoUtils.isVipUser());
        // A failed payment must not lead to the withdrawable dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof WithDrawableDialog);
    }

    @Test
    public void alipayPaidMakesTheUserVipAndLeadsToWithdrawing() {
        VipPrivilegeActivity vip = openFromMyTab();
        // Sets resultStatus 9000 for Alipay's next answer, which the app treats as paid.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        upgradeWithAlipay(vip);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof WithDrawableDialog);
        assertTrue(UserInfoUtils.isVipUser());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("￥5.0", text(done.getWindow().getDecorView(), R.id.tv_withdrawable_money));

        // The withdraw button reopens MainActivity on its "my" page and finishes the VIP screen.
        done.findViewById(R.id.tv_withdrawable_button).performClick();
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("my", next.getStringExtra("showPage"));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void aGoodAsksANonVipUserToUpgradeByWeChat() {
        VipPrivilegeActivity vip = openFromMyTab();
        RecyclerView shop = vip.findViewById(R.id.rv_vip_shop);
        // The info answer is awaited too, so the dialog can show the limit text it carries.
        idleUntil(() -> shop.getChildCount() > 3 && server.last("home/vipInfo") != null);
        shadowOf(Looper.getMainLooper()).idle();
        shop.getChildAt(0).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // A non-VIP user's tap on a good opens BuyVipDialog instead of starting another screen.
        assertTrue(offer instanceof BuyVipDialog);
        assertEquals("限时: 3天, 支付再减免￥5.9", text(offer.getWindow().getDecorView(), R.id.tv_limit_time));
        assertNull(shadowOf(vip).getNextStartedActivity());

        offer.findViewById(R.id.btn_upgrade_vip).performClick();
        idleUntil(() -> server.last("home/vipOrder") != null);
        // That dialog's upgrade orders with pay_type 1.
        assertEquals("1", server.last("home/vipOrder").params.get("pay_type"));
    }

    @Test
    public void theNextPageLoadsAtTheBottomAndIsAdded() throws Exception {
        String page = new String(Files.readAllBytes(Paths.get("stubs/server/data/goods/vipList.json")), "UTF-8");
        // The replace depends on the file's exact spacing. If "\"has_more\": 0" is not found, the
        // text stays the same and no second page is asked for.
        server.answer("goods/vipList", page.replace("\"has_more\": 0", "\"has_more\": 1"));
        VipPrivilegeActivity vip = openFromMyTab();
        RecyclerView shop = vip.findViewById(R.id.rv_vip_shop);
        idleUntil(() -> shop.getChildCount() > 2);
        // Page 2 repeats the same goods, so its first good appears again at child 3, right after
        // page 1's three.
        server.answer("goods/vipList", page.replace("\"page_curr\": 1", "\"page_curr\": 2"));
        NestedScrollView nsv = vip.findViewById(R.id.nsv);
        // Scrolling to content height minus view height reaches the bottom, which makes the screen
        // ask for the next page.
        nsv.scrollTo(0, nsv.getChildAt(0).getMeasuredHeight() - nsv.getMeasuredHeight());
        idleUntil(() -> shop.getChildCount() >= 6);
        assertEquals("2", server.last("goods/vipList").params.get("page_find"));
        assertEquals("电动牙刷 声波款", text(shop.getChildAt(3), R.id.tv_goods_title));
    }

    @Test
    public void refusedInfoAndLostConnectionAreShownAndNothingIsBought() {
        server.answer("home/vipInfo", "{\"ok\":0,\"msg\":\"会员信息暂不可用\"}");
        VipPrivilegeActivity vip = openFromMyTab();
        idleUntil(() -> "会员信息暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // A refused info answer toasts its msg and leaves the info list empty.
        assertEquals(0, ((RecyclerView) vip.findViewById(R.id.rv_viper_info)).getAdapter().getItemCount());

        server.stop();
        upgradeWithAlipay(vip);
        // With the server stopped the order request fails with a connection error, so the user
        // stays non-VIP.
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertFalse(UserInfoUtils.isVipUser());
    }
}
