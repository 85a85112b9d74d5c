/*
 * Walks the VIP goods flow under Robolectric. A VIP user starts from the launcher, opens the VIP
 * shop from the my tab, taps a good and waits until the goods/vipDetail answer reveals the info
 * block. Tests then check the style and size dialog and the GoodsPayActivity extras it produces,
 * with the detail answer edited per test to be sold out, style-less, size-less or refused. Started
 * intents pile up in each activity's shadow, so next() drains them until the intent for the wanted
 * screen appears.
 */
package com.ww.bubuzheng.ui.activity.vipGoodsDetail;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.activity.GoodsPayActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.widget.ComplexGoodsStyleDialog;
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

/** VipGoodsDetailActivity: a VIP good's detail (goods/vipDetail), its style and size dialog, going on to GoodsPayActivity. */
@RunWith(RobolectricTestRunner.class)
public class VipGoodsDetailActivityTest extends AppTestBase {

    /**
     * Parses an answer file so single fields can be edited before the server serves it.
     */
    private static JsonObject data(String path) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
    }

    /**
     * Takes started intents in order and drops any for other screens. It returns the first one for
     * screen, or null once none are left; the dropped intents are gone for later calls.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null
                && !next.getComponent().getClassName().equals(screen.getName())) {
            // skips other screens
        }
        return next;
    }

    /** A returning VIP user (the stand-in's user answers say so) starts the app and opens the VIP screen from the my tab. */
    private VipPrivilegeActivity openVipScreen() throws Exception {
        JsonObject user = data("home/user");
        user.getAsJsonObject("data").addProperty("is_vip", true);
        // The same user answer with is_vip true is served for both login/code and home/user, so
        // either request marks the user as VIP.
        server.answer("login/code", user.toString());
        server.answer("home/user", user.toString());
        // Saved privacy consent and a user id let StartActivity go straight on to the main screen.
        SpUtils.saveBoolean("agree_privacy", true);
        SpUtils.saveString("user_id", "100001");
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // A one-element array lets the lambda keep the intent it polled for.
        Intent[] main = new Intent[1];
        idleUntil(() -> (main[0] = shadowOf(start).getNextStartedActivity()) != null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        // Waits until the user answer has been applied before opening the VIP screen from the my
        // tab.
        idleUntil(UserInfoUtils::isVipUser);
        ((FragmentTabHost) home.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_vip_privilege).performClick();
        VipPrivilegeActivity vip = Robolectric.buildActivity(VipPrivilegeActivity.class, next(home, VipPrivilegeActivity.class)).setup().get();
        RecyclerView shop = vip.findViewById(R.id.rv_vip_shop);
        // openGood taps children 0 to 2, so more than three laid-out children must exist first.
        idleUntil(() -> shop.getChildCount() > 3);
        return vip;
    }

    /** Taps the good at position in the VIP list and opens its detail once it has arrived. */
    private static VipGoodsDetailActivity openGood(VipPrivilegeActivity vip, int position) {
        ((RecyclerView) vip.findViewById(R.id.rv_vip_shop)).getChildAt(position).performClick();
        VipGoodsDetailActivity detail = Robolectric.buildActivity(VipGoodsDetailActivity.class, next(vip, VipGoodsDetailActivity.class)).setup().get();
        // The info block stays hidden until a detail answer succeeds, so its visibility is the
        // ready signal.
        idleUntil(() -> detail.findViewById(R.id.rl_vip_goods_info).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void showsTheGoodAndGoesToPayWithTheChosenStyleAndSize() throws Exception {
        VipGoodsDetailActivity detail = openGood(openVipScreen(), 0);
        // goods_id 5001 comes from the first shop row.
        assertEquals("5001", server.last("goods/vipDetail").params.get("goods_id"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("电动牙刷 声波款", text(screen, R.id.tv_vip_goods_name));
        assertEquals("39.9元", text(screen, R.id.tv_vip_goods_price));
        assertEquals("2折", text(screen, R.id.tv_vip_goods_discount));
        assertEquals("原价199元", text(screen, R.id.tv_vip_goods_yuanjia));

        detail.findViewById(R.id.btn_duihuan).performClick();
        // Idling lets the style dialog opened by btn_duihuan show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options instanceof ComplexGoodsStyleDialog);
        View sheet = options.getWindow().getDecorView();
        RecyclerView styles = options.findViewById(R.id.rv_goods_color);
        RecyclerView sizes = options.findViewById(R.id.rv_goods_size);
        assertEquals(2, styles.getChildCount());
        assertEquals(2, sizes.getChildCount());
        // Picking the second size and the second style changes the dialog prices to that
        // combination: 69.9 discounted and 369 original.
        sizes.getChildAt(1).findViewById(R.id.cb).performClick();
        styles.getChildAt(1).findViewById(R.id.cb).performClick();
        assertEquals("折扣价:￥69.9", text(sheet, R.id.tv_pay_price));
        assertEquals("原价:￥369", text(sheet, R.id.tv_price));

        // Confirm passes goods_type 3, the style name and the size id, and the pay screen renders
        // them into its style line.
        options.findViewById(R.id.btn_complex_confirm).performClick();
        Intent pay = next(detail, GoodsPayActivity.class);
        assertEquals(3, pay.getExtras().getInt("goods_type"));
        assertEquals("粉色", pay.getExtras().getString("styles"));
        assertEquals("12", pay.getExtras().getString("size_id"));
        GoodsPayActivity payScreen = Robolectric.buildActivity(GoodsPayActivity.class, pay).setup().get();
        assertEquals("款式:粉色 尺寸:双支装", text(payScreen.getWindow().getDecorView(), R.id.tv_style_show));
    }

    @Test
    public void aSoldOutGoodStopsAndTheDialogShowsOnlyTheOptionsAGoodHas() throws Exception {
        JsonObject good = data("goods/vipDetail");
        // stock_num "0" alone is enough for the sold-out toast; no dialog opens and no pay screen
        // starts.
        good.getAsJsonObject("data").getAsJsonObject("goods_info").addProperty("stock_num", "0");
        server.answer("goods/vipDetail", good.toString());
        VipPrivilegeActivity vip = openVipScreen();
        VipGoodsDetailActivity soldOut = openGood(vip, 0);
        soldOut.findViewById(R.id.btn_duihuan).performClick();
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        // The latest dialog may be an older one, so the check is only that it is not the style
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ComplexGoodsStyleDialog);
        assertNull(next(soldOut, GoodsPayActivity.class));

        good = data("goods/vipDetail");
        // An empty style_list hides the style section but keeps the sizes; confirming without a
        // pick sends size_id 11.
        good.getAsJsonObject("data").add("style_list", new JsonArray());
        server.answer("goods/vipDetail", good.toString());
        VipGoodsDetailActivity sizesOnly = openGood(vip, 1);
        sizesOnly.findViewById(R.id.btn_duihuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertFalse(options.findViewById(R.id.ll_style).isShown());
        assertTrue(options.findViewById(R.id.rv_goods_size).isShown());
        options.findViewById(R.id.btn_complex_confirm).performClick();
        assertEquals("11", next(sizesOnly, GoodsPayActivity.class).getExtras().getString("size_id"));

        // With both lists empty, no dialog opens: the latest dialog is still the earlier one, and
        // the tap goes straight to pay without a size_id.
        good.getAsJsonObject("data").add("size_list", new JsonArray());
        server.answer("goods/vipDetail", good.toString());
        VipGoodsDetailActivity plain = openGood(vip, 2);
        plain.findViewById(R.id.btn_duihuan).performClick();
        assertSame(options, ShadowDialog.getLatestDialog());
        Intent pay = next(plain, GoodsPayActivity.class);
        assertEquals(3, pay.getExtras().getInt("goods_type"));
        assertFalse(pay.getExtras().containsKey("size_id"));

        // An answer without a style list goes on to pay with the size alone.
        good = data("goods/vipDetail");
        // remove() drops the key altogether, unlike the empty array used above.
        good.getAsJsonObject("data").remove("style_list");
        server.answer("goods/vipDetail", good.toString());
        VipGoodsDetailActivity noStyles = openGood(vip, 0);
        noStyles.findViewById(R.id.btn_duihuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_complex_confirm).performClick();
        assertEquals("11", next(noStyles, GoodsPayActivity.class).getExtras().getString("size_id"));
    }

    @Test
    public void aRefusedDetailShowsItsMessageAndOffersNothingToBuy() throws Exception {
        // An ok 0 refusal is toasted, the info block stays hidden, and the buy button starts
        // nothing.
        server.answer("goods/vipDetail", "{\"ok\":0,\"msg\":\"商品已下架\"}");
        VipPrivilegeActivity vip = openVipScreen();
        ((RecyclerView) vip.findViewById(R.id.rv_vip_shop)).getChildAt(0).performClick();
        VipGoodsDetailActivity detail = Robolectric.buildActivity(VipGoodsDetailActivity.class, next(vip, VipGoodsDetailActivity.class)).setup().get();
        idleUntil(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_vip_goods_info).getVisibility());
        detail.findViewById(R.id.btn_duihuan).performClick();
        assertNull(next(detail, GoodsPayActivity.class));
    }
}
