/*
 * Drives the exchange shop, both goods detail screens, the pay form and the order list with
 * Robolectric, entering each the way a user does from the home or my tab of MainActivity, while
 * StubServer answers with JSON read from stubs/server/data. Every test goes through home(); the
 * open helpers then click through, and every screen they build passes through screen(), so
 * closeScreens can destroy them all afterwards. Replies are varied either by answer(), which
 * rewrites one match in a data file, or by server.answer with a refusal body. Checks read views,
 * shown dialogs, toasts, started intents and the parameters the server recorded, and waits go
 * through idleUntil.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static com.ww.bubuzheng.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.bean.GoodsDetailBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.ui.widget.GetRewardDialog;
import com.ww.bubuzheng.ui.widget.GoodsOrderExchangeDialog;
import com.ww.bubuzheng.ui.widget.GoodsStyleDialog;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.TipsDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.PowerCoinInSufficientDialog;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.wxapi.WXPayEntryActivity;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The exchange shop, the two goods details, the pay form and the order list, each reached from
 * the home or my tab as the app opens it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeShopTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    // ---- ExchangeActivity ----

    @Test
    public void homeTabOpensTheShopThatPagesAndPaysTheReward() throws Exception {
        // Waits inside openShop until the three tabs exist, so the list reply has been applied
        // before the first request is checked.
        ExchangeActivity shop = openShop(home()).get();
        assertEquals("3", lastShopRequest().params.get("goods_type"));
        assertEquals(1, shop.rvNewlist.getAdapter().getItemCount());
        assertEquals("领￥1现金", shop.btn_getMoney.getText().toString());

        // Makes the next page the last one: the first "has_more":1 in the data file becomes 0, so
        // paging should stop after page 2.
        answer("config/goodsList", "\"has_more\":1", "\"has_more\":0");
        // Scrolling to the full height of the scroll view's child reaches the bottom, which is
        // what asks for the next page.
        shop.nev_exchange.scrollTo(0, shop.nev_exchange.getChildAt(0).getHeight());
        // Page 1 holds three goods (indices 0 to 2), so an item at index 5 means page 2 has been
        // appended.
        idleUntil(() -> adapter(shop.rvMoneyGoods).getItem(5) != null);
        assertEquals("2", lastShopRequest().params.get("page_find"));
        // With six items and has_more 0 there must be no index 6, which proves no third page was
        // loaded.
        assertNull(adapter(shop.rvMoneyGoods).getItem(6));

        shop.btn_getMoney.performClick();
        idleUntil(() -> shown(GetRewardDialog.class) != null);
        assertEquals("赚￥1元返现", text(shown(GetRewardDialog.class), R.id.tv_reward_title));
        // The extract button of the reward dialog is expected to open MainActivity on its "my"
        // page.
        shown(GetRewardDialog.class).findViewById(R.id.btn_reward_extract).performClick();
        assertEquals("my", next(shop, MainActivity.class).getStringExtra("showPage"));
    }

    @Test
    public void closingTheRewardRefreshesTheShopOnce() throws Exception {
        ExchangeActivity shop = openShop(home()).get();
        shop.btn_getMoney.performClick();
        idleUntil(() -> shown(GetRewardDialog.class) != null);
        // The refresh after closing the dialog must see the reward as taken, so the list reply now
        // carries "is_reward":true.
        answer("config/goodsList", "\"is_reward\":false", "\"is_reward\":true");
        shown(GetRewardDialog.class).findViewById(R.id.iv_reward_close).performClick();
        idleUntil(() -> shop.btn_getMoney.getText().toString().equals("已领取"));
        assertEquals(3, shop.tab.getTabCount());
        assertEquals(1, shop.rvNewlist.getAdapter().getItemCount());
        // No item at index 3 shows the refresh replaced the list with a fresh first page of three
        // rather than appending to it.
        assertNull(adapter(shop.rvMoneyGoods).getItem(3));

        // The claimed button asks for the reward no more.
        shop.btn_getMoney.performClick();
        // Lets 300 ms of real time pass while idling, so a second reward request, if one were
        // sent, would reach the server before counting.
        long settled = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > settled);
        // Only the click made before closing the dialog may have asked for the reward.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("home/getReward")).count());
    }

    @Test
    public void rewardWantsTwoExchangesAndRefusalsOnlyToast() throws Exception {
        MainActivity main = home();
        // A reply with ok 0 is a refusal; the toast is expected to be the screen's prefix followed
        // by the server's msg.
        server.answer("config/goodsList", "{\"ok\":0,\"msg\":\"维护中\"}");
        main.findViewById(R.id.ll_exchange).performClick();
        ActivityController<ExchangeActivity> controller =
                screen(ExchangeActivity.class, next(main, ExchangeActivity.class));
        ExchangeActivity shop = controller.get();
        idleUntil(() -> ShadowToast.showedToast("首页-商品列表维护中"));
        // A refused list builds no tabs, which is the signal that nothing was rendered.
        assertEquals(0, shop.tab.getTabCount());

        // One exchange is below the two the reward needs, so the button should only toast and send
        // nothing.
        answer("config/goodsList", "\"exchange_num\":20,", "\"exchange_num\":1,");
        // Cycling the lifecycle through restart reloads the list, and the test relies on three
        // tabs reappearing as proof of the new reply.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> shop.tab.getTabCount() == 3);
        shop.btn_getMoney.performClick();
        assertEquals("已完成1次，今天还差1次兑换", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("home/getReward"));

        // Two exchanges meet the rule, so this time the request is made and its refusal is what
        // gets tested.
        answer("config/goodsList", "\"exchange_num\":20,", "\"exchange_num\":2,");
        server.answer("home/getReward", "{\"ok\":0,\"msg\":\"今日已领取\"}");
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> shop.tab.getTabCount() == 3);
        shop.btn_getMoney.performClick();
        idleUntil(() -> ShadowToast.showedToast("领取补贴奖励失败今日已领取"));
        // A refused reward toasts its message and opens no dialog.
        assertNull(shown(GetRewardDialog.class));
    }

    @Test
    public void aPageLostOrRefusedIsAskedForAgain() throws Exception {
        ExchangeActivity shop = openShop(home()).get();
        // With the server down the page-2 request fails at the connection and the footer switches
        // to its fail view.
        server.stop();
        shop.nev_exchange.scrollTo(0, shop.nev_exchange.getChildAt(0).getHeight());
        idleUntil(() -> footerShows(shop.rvMoneyGoods, R.id.load_more_load_fail_view));

        // A fresh server listens on a new address, so Urls.CURRENT_URL must be pointed at it
        // before the retry or the app would still call the stopped one.
        server = new StubServer();
        Urls.CURRENT_URL = server.start();
        server.answer("config/goodsList", "{\"ok\":0,\"msg\":\"请稍后再试\"}");
        // Clicking the fail footer retries the same page; the wait also needs loading to end so
        // the next click is not ignored.
        footer(shop.rvMoneyGoods).performClick();
        idleUntil(() -> ShadowToast.showedToast("首页-商品列表请稍后再试")
                && !adapter(shop.rvMoneyGoods).isLoading());

        server.answer("config/goodsList", data("config/goodsList"));
        footer(shop.rvMoneyGoods).performClick();
        idleUntil(() -> adapter(shop.rvMoneyGoods).getItem(5) != null);
        // The new server saw page 2 twice, the refused try and the successful one; the connection
        // failure never reached it.
        assertEquals(2, server.requests().stream().filter(r -> "2".equals(r.params.get("page_find"))).count());
    }

    // ---- GoodsDetailActivity ----

    @Test
    public void homeGoodsOpenTheDetailWhoseRecordsPageAndBuyLeadsToPaying() throws Exception {
        GoodsDetailActivity detail = openDetail(home());
        // The first row of the home grid carries goods 1001, which the detail request must send.
        assertEquals("1001", server.last("goods/pureCoinDetail").params.get("goods_id"));
        assertEquals("不锈钢保温杯 500ml", detail.tvName.getText().toString());
        assertEquals("4600动力币", detail.tvDonglibiDiscount.getText().toString());
        // The records list pages on its own after the detail loads; five rows together with
        // page_find 2 show a second page was fetched.
        idleUntil(() -> rows(detail.rvDuihuan) == 5);
        assertEquals("2", server.last("goods/moreOrder").params.get("page_find"));

        detail.btnDuihuan.performClick();
        Intent pay = next(detail, GoodsPayActivity.class);
        // A coin-only detail hands goods_type 1 to the pay form, while the money detail hands 2.
        assertEquals(1, pay.getIntExtra("goods_type", 0));
        GoodsDetailBean.DataBean goods = (GoodsDetailBean.DataBean) pay.getSerializableExtra("goods_data");
        // The detail reply itself carries goods 1002, and that whole bean travels serialized in
        // the intent.
        assertEquals("1002", goods.getGoods_info().getGoods_id());
    }

    @Test
    public void notEnoughCoinsOffersPayingTheRestOrEarningCoins() throws Exception {
        // Setting less_exchange_price to 9.9 gives the lack dialog a price to offer for buying
        // outright.
        answer("goods/pureCoinDetail", "\"less_exchange_price\": 0", "\"less_exchange_price\": 9.9");
        GoodsDetailActivity detail = openDetail(home());
        detail.btnDuihuan.performClick();
        Dialog lack = shown(PowerCoinInSufficientDialog.class);
        assertEquals("还差1040动力币", text(lack, R.id.tv_insufficient_lack_powercoin));
        // The expected step figure is 100 times the lacking coins: 1040 coins against 104000
        // steps.
        assertEquals("需要104000总步数兑换", text(lack, R.id.tv_insufficient_lack_step));
        assertEquals("+9.9元直接购买", text(lack, R.id.btn_sufficient_buy));
        lack.findViewById(R.id.btn_sufficient_buy).performClick();
        next(detail, GoodsPayActivity.class);

        // The lack dialog is opened again for its second button, after the first click left for
        // the pay form.
        detail.btnDuihuan.performClick();
        shown(PowerCoinInSufficientDialog.class).findViewById(R.id.btn_sufficient_earn_pc).performClick();
        assertEquals("home", next(detail, MainActivity.class).getStringExtra("showPage"));
        // Choosing to earn coins sends the user to the home page and closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void vipOrderByWeChatCountsOnlyAPaidAnswer() throws Exception {
        GoodsDetailActivity detail = openDetail(home());
        detail.btnVipUpgrade.performClick();
        // -1 keeps the pay way the dialog preselects, which the request at the next check proves
        // is pay_type 1.
        pay(-1);
        // The app sets payStatus to 5 for this VIP order (a goods order sets 1), and the WeChat
        // reply is only routed correctly once it is set.
        idleUntil(() -> AppConfig.payStatus == 5);
        assertEquals("1", server.last("home/vipOrder").params.get("pay_type"));
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        WeChatSupport.answer(WXPayEntryActivity.class, cancelled);
        // A cancelled WeChat reply must not count as paid, so no VIP dialog appears.
        assertNull(shown(WithDrawableDialog.class));

        // A fresh PayResp has errCode 0, the success code, which is the only case that opens the
        // VIP dialog.
        WeChatSupport.answer(WXPayEntryActivity.class, new PayResp());
        assertEquals("恭喜升级VIP", text(shown(WithDrawableDialog.class), R.id.tv_withdrawable_title));
        assertEquals("￥5.0", text(shown(WithDrawableDialog.class), R.id.tv_withdrawable_money));
        shown(WithDrawableDialog.class).findViewById(R.id.tv_withdrawable_button).performClick();
        assertEquals("my", next(detail, MainActivity.class).getStringExtra("showPage"));
    }

    @Test
    public void vipOrderByAlipayReloadsWithTheVipPriceAfterRefusals() throws Exception {
        GoodsDetailActivity detail = openDetail(home());
        // A refused VIP order toasts "支付失败" followed by the server's msg.
        server.answer("home/vipOrder", "{\"ok\":0,\"msg\":\"订单已关闭\"}");
        detail.llVipinfo.performClick();
        pay(1);
        idleUntil(() -> ShadowToast.showedToast("支付失败订单已关闭"));

        server.answer("home/vipOrder", data("home/vipOrder"));
        detail.llVipinfo.performClick();
        pay(1);
        // The order is accepted now, but without a paid result from PayTask the toast is the bare
        // "支付失败".
        idleUntil(() -> ShadowToast.showedToast("支付失败"));
        assertNull(shown(WithDrawableDialog.class));

        // resultStatus 9000 is the Alipay result the app treats as paid; it is set before the
        // click so the next PayTask call returns it.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        detail.llVipinfo.performClick();
        pay(1);
        idleUntil(() -> shown(WithDrawableDialog.class) != null);
        // Row 1 of the pay-way dialog is Alipay, sent as pay_type 2.
        assertEquals("2", server.last("home/vipOrder").params.get("pay_type"));
        shown(WithDrawableDialog.class).findViewById(R.id.iv_withdrawable_close).performClick();
        // Closing the VIP dialog reloads the detail; the VIP block hides and the price switches to
        // the VIP text.
        idleUntil(() -> detail.llVipinfo.getVisibility() == View.GONE);
        assertEquals("VIP专享 920动力币", detail.tvDonglibiDiscount.getText().toString());
    }

    @Test
    public void aFailedReloadAfterTheVipDialogKeepsTheShownPicturesOpening() throws Exception {
        GoodsDetailActivity detail = openDetail(home());
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        detail.llVipinfo.performClick();
        pay(1);
        idleUntil(() -> shown(WithDrawableDialog.class) != null);
        // The reload after the dialog is refused, so the screen keeps what the earlier successful
        // load showed.
        server.answer("goods/pureCoinDetail", "{\"ok\":0,\"msg\":\"商品已下架\"}");
        shown(WithDrawableDialog.class).findViewById(R.id.iv_withdrawable_close).performClick();
        idleUntil(() -> ShadowToast.showedToast("动力币兑换商品详情商品已下架"));
        ((ViewGroup) detail.banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("https://img.walkreward.example/goods/1002_1.png",
                next(detail, GoodsDetailPicActivity.class).getStringExtra("picUrl"));
    }

    @Test
    public void aRefusedDetailShowsNothingAndNoStockStopsBuying() throws Exception {
        MainActivity main = home();
        server.answer("goods/pureCoinDetail", "{\"ok\":0,\"msg\":\"商品已下架\"}");
        // The row is clicked before the screen exists because the refusal must already be set for
        // the detail's first request.
        clickRow(main.findViewById(R.id.rv_goods), 0);
        GoodsDetailActivity refused = screen(GoodsDetailActivity.class, next(main, GoodsDetailActivity.class)).get();
        idleUntil(() -> ShadowToast.showedToast("动力币兑换商品详情商品已下架"));
        // A refused detail fills no text, so the name stays empty.
        assertEquals("", refused.tvName.getText().toString());

        // With stock 0 the buy button must toast and start nothing.
        answer("goods/pureCoinDetail", "\"stock_num\": 120", "\"stock_num\": 0");
        GoodsDetailActivity detail = openDetail(main);
        detail.btnDuihuan.performClick();
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---- GoodsMoneyDetailActivity ----

    @Test
    public void shopGoodsOpenTheMoneyDetailWhichOrdersTheChosenStyle() throws Exception {
        ExchangeActivity shop = openShop(home()).get();
        // The shop's goods open the money detail, unlike the home grid, which opens the coin-only
        // detail.
        clickRow(shop.rvMoneyGoods, 0);
        GoodsMoneyDetailActivity detail =
                screen(GoodsMoneyDetailActivity.class, next(shop, GoodsMoneyDetailActivity.class)).get();
        idleUntil(() -> detail.tvName.getText().length() > 0);
        assertEquals("1001", server.last("goods/coinDetail").params.get("goods_id"));
        // This detail shows coins plus money; the data file gives 8800 coins and 0.0 money.
        assertEquals("8800动力币+0.0元", detail.tvPrice.getText().toString());

        clickRow(detail.rvHotRecommend, 0);
        // Clicking a recommendation reloads the same screen with goods 1002 instead of opening a
        // new one.
        idleUntil(() -> "1002".equals(server.last("goods/coinDetail").params.get("goods_id")));

        detail.btnDuihuan.performClick();
        Dialog style = shown(GoodsStyleDialog.class);
        // Row 1 of the style dialog is the style expected back in the "styles" extra.
        clickRow(style.findViewById(R.id.dialog_goods_style), 1);
        style.findViewById(R.id.btn_confirm).performClick();
        Intent pay = next(detail, GoodsPayActivity.class);
        assertEquals(2, pay.getIntExtra("goods_type", 0));
        assertEquals("白色", pay.getStringExtra("styles"));
    }

    @Test
    public void aRefusedMoneyDetailOnlyToasts() throws Exception {
        // Set before the shop opens so the detail's only request is refused.
        server.answer("goods/coinDetail", "{\"ok\":0,\"msg\":\"商品已下架\"}");
        ExchangeActivity shop = openShop(home()).get();
        clickRow(shop.rvMoneyGoods, 0);
        GoodsMoneyDetailActivity detail =
                screen(GoodsMoneyDetailActivity.class, next(shop, GoodsMoneyDetailActivity.class)).get();
        idleUntil(() -> ShadowToast.showedToast("动力币+钱兑换商品详情商品已下架"));
        detail.btnDuihuan.performClick();
        // With no detail loaded, buying starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---- GoodsPayActivity ----

    @Test
    public void payFormChecksTheAddressPicksARegionAndPaysIntoTheOrders() throws Exception {
        // Empties the address object so the form starts blank; [^}]* stops at the first closing
        // brace, so the object must not contain a nested one.
        answer("goods/pureCoinDetail", "\"address_info\": \\{[^}]*}", "\"address_info\": {}");
        MainActivity main = home();
        GoodsPayActivity pay = openPay(openDetail(main));
        assertEquals("4600动力币", pay.tvPayMoney.getText().toString());
        pay.etName.setText("王芳");
        pay.etPhone.setText("13900001111");
        pay.etAddress.setText("人民路1号");
        // Name, phone and street are filled, but no region was picked, so a tips dialog must stop
        // the order before the pay-way dialog.
        pay.tvToexchange.performClick();
        assertEquals("亲，请先填写收货地址后，再兑换下单吧",
                text(shown(TipsDialog.class), R.id.tv_dialog_content));
        assertNull(shown(PayWayDialog.class));

        // Province index 2 is expected to give the region text checked next.
        pickRegion(pay, 2);
        assertEquals("广东省广州市越秀区", pay.tvRegion.getText().toString());
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        pay.tvToexchange.performClick();
        // Row 1 pays by Alipay with the 9000 result set just above, so the form finishes.
        pay(1);
        idleUntil(() -> pay.isFinishing());
        StubServer.Request order = server.last("goods/order");
        assertEquals("王芳", order.params.get("consignee"));
        // The order sends the district alone as area, not the full region text.
        assertEquals("越秀区", order.params.get("area"));
        assertEquals("2", order.params.get("pay_type"));
        GoodsOrderActivity orders = screen(GoodsOrderActivity.class, next(pay, GoodsOrderActivity.class)).get();
        idleUntil(() -> shown(GoodsOrderExchangeDialog.class) != null);
        // After a paid order the order list opens with a savings dialog; its button leads back to
        // the shop.
        assertEquals("恭喜节省59.00元", text(shown(GoodsOrderExchangeDialog.class), R.id.tv_dialog_title));
        shown(GoodsOrderExchangeDialog.class).findViewById(R.id.tv_btn).performClick();
        next(orders, ExchangeActivity.class);

        // A new form for the same goods must be prefilled with the name and region of the last
        // order.
        GoodsPayActivity again = openPay(openDetail(main));
        assertEquals("王芳", again.etName.getText().toString());
        assertEquals("广东省广州市越秀区", again.tvRegion.getText().toString());
    }

    @Test
    public void weChatPaymentOpensTheOrdersOnlyWhenPaid() throws Exception {
        GoodsPayActivity pay = openPay(openDetail(home()));
        // The data file's address prefills the form, so no input is needed before ordering.
        assertEquals("李明", pay.etName.getText().toString());
        pay.tvToexchange.performClick();
        pay(-1);
        // payStatus 1 marks a goods order awaiting WeChat; the reply sent before this is set would
        // not be matched.
        idleUntil(() -> AppConfig.payStatus == 1);
        assertEquals("1", server.last("goods/order").params.get("pay_type"));
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        WeChatSupport.answer(WXPayEntryActivity.class, cancelled);
        // A cancelled payment leaves the form open and starts nothing.
        assertNull(shadowOf(pay).getNextStartedActivity());

        WeChatSupport.answer(WXPayEntryActivity.class, new PayResp());
        // A paid WeChat reply opens the order list with the goods type and closes the form.
        assertEquals(1, next(pay, GoodsOrderActivity.class).getIntExtra("goods_type", 0));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aRefusedOrderACancelledAlipayAndAFailedConnectionStayOnTheForm() throws Exception {
        GoodsPayActivity pay = openPay(openDetail(home()));
        server.answer("goods/order", "{\"ok\":0,\"msg\":\"库存不足\"}");
        pay.tvToexchange.performClick();
        pay(1);
        // Refused order: prefix "支付失败" followed by the server's msg.
        idleUntil(() -> ShadowToast.showedToast("支付失败库存不足"));

        server.answer("goods/order", data("goods/order"));
        pay.tvToexchange.performClick();
        pay(1);
        // Accepted order but no paid Alipay result: the bare "支付失败".
        idleUntil(() -> ShadowToast.showedToast("支付失败"));

        server.stop();
        pay.tvToexchange.performClick();
        pay(1);
        // With the server stopped the toast shows the connection exception text.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("java.net.ConnectException"));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    // ---- GoodsOrderActivity ----

    @Test
    public void myTabOpensTheOrdersThatPageSwitchTabsAndLinkOn() throws Exception {
        String lastPage = data("goods/orderList");
        // Every page claims more pages, so the list keeps loading while the test waits.
        server.answer("goods/orderList", lastPage.replace("\"has_more\": 0", "\"has_more\": 1"));
        GoodsOrderActivity orders = openOrders(home());
        // Once two pages are shown, the reply switches to the real last page with has_more 0.
        idleUntil(() -> rows(orders.rvGoodsOrder) >= 6);
        server.answer("goods/orderList", lastPage);
        idleUntil(() -> footerShows(orders.rvGoodsOrder, R.id.load_more_load_end_view));
        long pages = server.requests().stream().filter(r -> r.path.equals("goods/orderList")).count();
        // Each reply holds three orders, so rows are three per request: after 3 requests, 9 rows.
        assertEquals(3 * pages, rows(orders.rvGoodsOrder));
        // Pages are numbered from 1, so the last page_find equals the request count.
        assertEquals(String.valueOf(pages), server.last("goods/orderList").params.get("page_find"));
        assertNull(shown(GoodsOrderExchangeDialog.class));

        // Switching to tab 2 reloads with order_status 2 and restarts paging from page 1.
        orders.tablayout.getTabAt(2).select();
        idleUntil(() -> "2".equals(server.last("goods/orderList").params.get("order_status")));
        assertEquals("1", server.last("goods/orderList").params.get("page_find"));
        idleUntil(() -> rows(orders.rvGoodsOrder) == 3);

        orders.tvLuckyWheel.performClick();
        next(orders, LuckyWheelActivity.class);
        orders.tvFanxian.performClick();
        next(orders, ExchangeActivity.class);
        orders.iv_kefu.performClick();
        // The service icon opens a web page whose url must be https.
        assertTrue(next(orders, WebPageActivity.class).getStringExtra("url").startsWith("https://"));
        clickRow(orders.rvGoodsOrder, 1);
        // The second order row carries goods 2015, handed on as goods_id.
        assertEquals("2015", next(orders, GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void anEmptyNextPageKeepsTheOrdersAlreadyShown() throws Exception {
        // The first reply claims more pages so a second request is made.
        server.answer("goods/orderList", data("goods/orderList").replace("\"has_more\": 0", "\"has_more\": 1"));
        GoodsOrderActivity orders = openOrders(home());
        idleUntil(() -> rows(orders.rvGoodsOrder) >= 3);
        // Empties the first JSON array in the data file, so the next page adds no orders but ends
        // the paging.
        answer("goods/orderList", "\\[[^\\]]*]", "[]");
        idleUntil(() -> footerShows(orders.rvGoodsOrder, R.id.load_more_load_end_view));
        long pages = server.requests().stream().filter(r -> r.path.equals("goods/orderList")).count();
        // The empty last page adds nothing: after 3 requests, 6 rows remain and the list stays
        // visible.
        assertEquals(3 * (pages - 1), rows(orders.rvGoodsOrder));
        assertEquals(View.VISIBLE, orders.rvGoodsOrder.getVisibility());
    }

    @Test
    public void aRefusedListAndNoOrdersAreShownAsSuch() throws Exception {
        server.answer("goods/orderList", "{\"ok\":0,\"msg\":\"请稍后再试\"}");
        GoodsOrderActivity orders = openOrders(home());
        // A refused list toasts the msg alone, without a prefix.
        idleUntil(() -> ShadowToast.showedToast("请稍后再试"));
        assertEquals(0, rows(orders.rvGoodsOrder));

        // Empties the first array so switching tabs gets a list with no orders.
        answer("goods/orderList", "\\[[^\\]]*]", "[]"); // no orders
        orders.tablayout.getTabAt(3).select();
        // An empty first page hides the list and shows the empty state instead.
        idleUntil(() -> orders.rvGoodsOrder.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, orders.llNoGoods.getVisibility());
        orders.btnBackHome.performClick();
        assertEquals("home", next(orders, MainActivity.class).getStringExtra("showPage"));
    }

    // ---- helpers ----

    /** Destroys the screens, so none stays subscribed to the EventBus for later tests. */
    @After
    public void closeScreens() {
        // Each screen is still resumed, so it is paused and stopped before being destroyed,
        // following the lifecycle order.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so the returned screen is
        // running.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** The intent of the screen that from started last, checked to open type. */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        // Reading the next started intent also removes it, so a second call returns the screen
        // started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** From the launcher to the home tab with its goods grid loaded. */
    private MainActivity home() throws Exception {
        // The privacy consent is stored first so the launcher goes straight on to MainActivity.
        SpUtils.saveBoolean("agree_privacy", true);
        logIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = screen(StartActivity.class, launcher).get();
        // A one-element array holds the intent because the lambda cannot assign a local variable.
        Intent[] main = new Intent[1];
        idleUntil(() -> (main[0] = shadowOf(start).getNextStartedActivity()) != null);
        MainActivity home = screen(MainActivity.class, main[0]).get();
        ((FragmentTabHost) home.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("HOME");
        // A non-empty home grid means its goods reply has been applied, which the row clicks in
        // the tests need.
        idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rv_goods)).getAdapter().getItemCount() > 0);
        return home;
    }

    private ActivityController<ExchangeActivity> openShop(MainActivity main) {
        main.findViewById(R.id.ll_exchange).performClick();
        ActivityController<ExchangeActivity> shop = screen(ExchangeActivity.class, next(main, ExchangeActivity.class));
        // Three tabs are the sign that the shop's list reply has been applied.
        idleUntil(() -> shop.get().tab.getTabCount() == 3);
        return shop;
    }

    private GoodsDetailActivity openDetail(MainActivity main) {
        clickRow(main.findViewById(R.id.rv_goods), 0);
        GoodsDetailActivity detail = screen(GoodsDetailActivity.class, next(main, GoodsDetailActivity.class)).get();
        // A non-empty name means the detail reply has been applied.
        idleUntil(() -> detail.tvName.getText().length() > 0);
        return detail;
    }

    private GoodsPayActivity openPay(GoodsDetailActivity detail) {
        detail.btnDuihuan.performClick();
        // Returns without waiting on any load; the tests read the form as it stands once set up.
        return screen(GoodsPayActivity.class, next(detail, GoodsPayActivity.class)).get();
    }

    private GoodsOrderActivity openOrders(MainActivity main) {
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        // Idles the main looper so the tab switch completes before ll_product_order is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_product_order).performClick();
        return screen(GoodsOrderActivity.class, next(main, GoodsOrderActivity.class)).get();
    }

    /** Pays in the open pay-way dialog, by WeChat as it comes (-1) or by the row given. */
    private static void pay(int row) {
        Dialog payWay = shown(PayWayDialog.class);
        // A negative row skips choosing a row, leaving the preselected way, WeChat in the tests.
        if (row >= 0) {
            clickRow(payWay.findViewById(R.id.rv_pay_way), row);
        }
        payWay.findViewById(R.id.btn_pay).performClick();
    }

    /** Opens the region picker until the provinces are parsed, turns to a province and confirms. */
    private static void pickRegion(GoodsPayActivity pay, int province) {
        // Each try opens a new picker; while its province wheel is still hidden it is dismissed
        // and false makes idleUntil try again.
        idleUntil(() -> {
            pay.rlRegionPicker.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            List<View> views = new ArrayList<>();
            collect(picker.getWindow().getDecorView(), views);
            NumberPicker provinces = (NumberPicker) views.stream()
                    .filter(v -> v instanceof NumberPicker).findFirst().get();
            if (provinces.getVisibility() != View.VISIBLE) {
                picker.dismiss();
                return false;
            }
            // Only the first NumberPicker in the view tree is set, taken as the province wheel;
            // the others keep their values.
            provinces.setValue(province);
            // The confirm button is found by its label, the first TextView reading "确定".
            views.stream().filter(v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()))
                    .findFirst().get().performClick();
            return true;
        });
    }

    /**
     * Collects the tree depth first, each parent before its children.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Clicks a row once the list holds and shows it (lists may reload meanwhile). */
    private static void clickRow(RecyclerView list, int position) {
        idleUntil(() -> {
            // Without a layout pass the row may have no view holder, so the list is measured 1080
            // pixels wide with unbounded height and laid out.
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
            }
            // Both the adapter item and its view holder must exist, because the list may reload
            // between tries.
            return adapter(list).getItem(position) != null && list.findViewHolderForAdapterPosition(position) != null;
        });
        // The click goes to the row's item view, as a tap would.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // Every list in these tests uses a BaseQuickAdapter; any other adapter fails the cast.
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The rows a list shows, without its load-more footer. */
    /** The load-more footer under a list's rows, once laid out. */
    private static View footer(RecyclerView list) {
        // The footer sits right after the rows, so with 3 rows it is at adapter position 3; null
        // until laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(rows(list));
        return holder == null ? null : holder.itemView;
    }

    private static boolean footerShows(RecyclerView list, int viewId) {
        View footer = footer(list);
        // A footer not laid out yet counts as not showing, so idleUntil keeps waiting.
        return footer != null && footer.findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    /** The newest goods-list request of the shop (page_type 2); the home tab asks with page_type 1. */
    private StubServer.Request lastShopRequest() {
        // Keeps the last request with page_type 2 via the reduce; get() throws if the shop has not
        // asked yet.
        return server.requests().stream().filter(r -> "2".equals(r.params.get("page_type"))).reduce((a, b) -> b).get();
    }

    /** The newest shown dialog of a type, or null. */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        // Every matching dialog overwrites the last, so the last in the shown list wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = dialog;
            }
        }
        return found;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Answers path with its data file, the first match of regex replaced. */
    private void answer(String path, String regex, String replacement) throws Exception {
        // replaceFirst treats the first argument as a regex and gives $ and backslash special
        // meaning in the replacement, so both need escaping.
        server.answer(path, data(path).replaceFirst(regex, replacement));
    }

    private static String data(String path) throws Exception {
        // Resolved against the working directory: "goods/order" reads
        // stubs/server/data/goods/order.json as UTF-8.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
    }
}
