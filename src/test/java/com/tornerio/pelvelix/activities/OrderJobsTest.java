/*
 * End-to-end tests of placing and paying for orders. Each test starts MainActivity with a fresh
 * account and either fills the cart or builds order lines the way the cart or a free service does.
 * It then opens OrderActivity and works the pay-way dialog and the note, red bag and delivery time
 * screens. Each started screen is picked up with AppHarness.follow, and what the screens show is
 * checked against the orders the server holds (OrderKit.serverOrders). payBy, fromCart and
 * fromService are shared by the tests. fromCart lets the order screen settle before handing it
 * back.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.utils.PrefsUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.wxapi.WXPayEntryActivity;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.activities.OrderKit.fillCart;
import static com.tornerio.pelvelix.activities.OrderKit.serverOrder;
import static com.tornerio.pelvelix.activities.OrderKit.startWithNewAccount;
import static com.tornerio.pelvelix.activities.OrderKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Placing an order and paying, each from the program's start against the shop server's
 * replacement, with an account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** Jobs 1 and 7: from the cart, priced by the presale, paid cash on delivery, then its detail. */
    @Test
    public void cartOrderPaidOnDeliveryKeepsThePresalePrices() throws Exception {
        // A fresh account keeps the cart, orders and red bags of other tests out of this one.
        MainActivity main = startWithNewAccount();
        // 2 x 经典可乐 3.00 reach 满2件减1元; 2 x 冰红茶 at its special price 2.50 (list 3.50) keep out
        // of the rule, in the cart's total as in the order's price; 鲜榨橙汁 9.90
        fillCart("G1001_2", "G1004_2", "G1003_1");
        click(main, R.id.ll_bar_car_page);
        waitFor("the cart", () -> main.findViewById(R.id.btn_to_order).isShown());
        click(main, R.id.ll_checkbox_all1);
        // 2 × 3.00 + 2 × 2.50 + 9.90 = 20.90, less 1.00 from the two-for rule on G1001, gives
        // 19.90.
        assertEquals("￥19.90", text(main, R.id.pcv_total));
        click(main, R.id.btn_to_order);
        OrderActivity order = follow(OrderActivity.class);
        AppHarness.settle(order);
        // The order screen asks the server to price the order, so its price is polled until the
        // answer is shown.
        waitFor("the presale", () -> text(order, R.id.pv_price).equals("￥19.90"));
        View prices = order.findViewById(R.id.order_view);
        // The total is at list prices: 2 × 3.00 + 2 × 3.50 + 9.90 = 22.90. The sale price is 22.90
        // − 19.90 = 3.00, that is 1.00 from the rule and 2 × 1.00 from the special price.
        assertEquals("￥22.90", text(prices, R.id.pv_total_price));
        assertEquals("￥3.00", text(prices, R.id.pv_sale_price));
        assertEquals("李四", text(order, R.id.tv_user_name));
        assertEquals(2, ((ViewGroup) prices.findViewById(R.id.ll_discount_view)).getChildCount());

        // Switching to cash on delivery prices the order again. The new price answer carries the
        // note that red bags don't apply.
        payBy(order, R.id.rb_cod);
        waitFor("the presale for cash on delivery", () -> "货到付款不支持红包".equals(text(prices, R.id.tv_special)));
        click(order, R.id.tv_commit_order);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitFor("the order", () -> "货到付款".equals(text(detail, R.id.tv_pay_way)));
        assertEquals("￥19.90", text(detail, R.id.pv_actual_price));
        // 2 × (3.50 − 2.50) = 2.0, shown as "-￥2.0".
        assertEquals("the special prices' saving on both bottles", "-￥2.0", text(detail, R.id.tv_discount_amount));
        JsonNode made = OrderKit.serverOrders().get(0);
        // The order is checked on the server: payWay "2" is cash on delivery, status "1", and the
        // actual amount is 19.90, the same as the screens.
        assertEquals("1", made.get("statusType").asText());
        assertEquals("2", made.get("payWay").asText());
        assertEquals(19.9, made.get("actualAmount").asDouble(), 0.001);
        // Placing the order empties the cart's itemList.
        assertEquals(0, api("/app/cart/listVersion2.do?storeId=S001").get("itemList").size());
    }

    /** Job 1, the split rule: cash-on-delivery-only goods with others paid online make two orders. */
    @Test
    public void cashOnDeliveryGoodsSplitTheOrderInTwo() throws Exception {
        MainActivity main = startWithNewAccount();
        // 纯生啤酒 is sold cash on delivery only
        OrderActivity order = fromCart(main, "G1005_2", "G1001_1");
        // With split goods the screen shows special_order_view in place of order_view, which is
        // hidden.
        waitFor("the split presale", () -> order.findViewById(R.id.special_order_view).isShown());
        View split = order.findViewById(R.id.special_order_view);
        assertEquals(View.GONE, order.findViewById(R.id.order_view).getVisibility());
        assertEquals(1, ((RecyclerView) split.findViewById(R.id.rcy_order_cod)).getAdapter().getItemCount());
        // The price is the sum of both parts: 12.00 for the two G1005 plus 3.00 for G1001 = 15.00.
        assertEquals("￥15.00", text(order, R.id.pv_price));
        assertTrue(order.findViewById(R.id.tv_cod).isShown());

        payBy(order, R.id.rb_alipay);
        click(order, R.id.tv_commit_order);
        List<String> parts = OrderKit.texts(ShadowDialog.getLatestDialog());
        // Committing first shows a dialog naming each part and its pay way and amount. tv_ok
        // confirms it.
        assertTrue(parts.toString(), parts.contains("订单一：货到付款 ¥12.0") && parts.contains("订单二：支付宝付款 ¥3.0"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Because the online part is paid with Alipay, the app goes back to MainActivity instead
        // of an order detail.
        follow(MainActivity.class);
        List<JsonNode> made = OrderKit.serverOrders();
        // The server's orders come back with the online part first (status "0", 3.0) and the
        // cash-on-delivery part second (payWay "2", 12.0).
        assertEquals("paid online, not paid", "0", made.get(0).get("statusType").asText());
        assertEquals(3.0, made.get(0).get("actualAmount").asDouble(), 0.001);
        assertEquals("cash on delivery", "2", made.get(1).get("payWay").asText());
        assertEquals(12.0, made.get(1).get("actualAmount").asDouble(), 0.001);
    }

    /** Job 2: a free service (borrowed, free) is ordered as a borrow order, without red bags. */
    @Test
    public void freeServiceIsBorrowed() throws Exception {
        MainActivity main = startWithNewAccount();
        // The free service B001 is ordered as one borrowed item, through OrderActivity's borrow
        // flag.
        OrderActivity order = fromService(main, "B001");
        View goods = order.findViewById(R.id.order_view);
        waitFor("the service priced", () -> "免费服务不支持红包".equals(text(goods, R.id.tv_special)));
        assertEquals("￥0.00", text(order, R.id.pv_price));
        // Cash on delivery is refused with a toast, so Alipay is picked after it.
        payBy(order, R.id.rb_cod);
        assertEquals("免费服务不支持货到付款", ShadowToast.getTextOfLatestToast());
        payBy(order, R.id.rb_alipay);
        click(order, R.id.tv_commit_order);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitFor("the order", () -> "雨伞".equals(text(detail, R.id.tv_goods_name)));
        JsonNode made = OrderKit.serverOrders().get(0);
        // The order is made as business type "3", and its zero total leaves it in status "1" even
        // though Alipay was picked.
        assertEquals("3", made.get("businessType").asText());
        assertEquals("1", made.get("statusType").asText());
    }

    /** Job 3: the note is typed or picked from the notes saved before, and goes with the order. */
    @Test
    public void orderNoteIsSavedAndOffered() throws Exception {
        MainActivity main = startWithNewAccount();
        OrderActivity order = fromCart(main, "G1008_1");
        click(order, R.id.rl_remark);
        OrderRemarksActivity note = follow(OrderRemarksActivity.class);
        ((EditText) note.findViewById(R.id.cet_remark)).setText("少放冰");
        click(note, R.id.btn_ok);
        // The note screen closes once it has sent the note.
        waitFor("the note saved", note::isFinishing);
        // the screen closes as it sends the note, without waiting for the answer
        waitFor("the server holds the note", () -> api("/app/order/queryOrderRemark.do").get("orderRemark").size() > 0);
        assertEquals(1, api("/app/order/queryOrderRemark.do").get("orderRemark").size());
        // returnTo hands the note screen's result back to the order screen, which then shows the
        // note.
        OrderKit.returnTo(order, note);
        assertEquals("少放冰", text(order, R.id.tv_order_remark));

        click(order, R.id.rl_remark);
        OrderRemarksActivity again = follow(OrderRemarksActivity.class);
        ViewGroup quick = again.findViewById(R.id.ll_remark);
        // The note saved before is offered as the only quick pick.
        waitFor("the saved note offered", () -> quick.getChildCount() == 1);
        ((EditText) again.findViewById(R.id.cet_remark)).setText("多给餐具");
        // Picking the saved note while "多给餐具" is typed gives "多给餐具，少放冰": the typed text first,
        // then a full-width comma, then the picked note.
        click(quick.getChildAt(0).findViewById(R.id.tv_remark));
        click(again, R.id.btn_ok);
        OrderKit.returnTo(order, again);
        assertEquals("多给餐具，少放冰", text(order, R.id.tv_order_remark));
        payBy(order, R.id.rb_cod);
        click(order, R.id.tv_commit_order);
        follow(OrderDetailActivity.class);
        // The joined note text goes to the server as the order's remarks.
        assertEquals("多给餐具，少放冰", OrderKit.serverOrders().get(0).get("remarks").asText());
    }

    /** Jobs 4 and 5: a red bag is picked or refused for the order, which is then paid with Alipay. */
    @Test
    public void redBagIsPickedAndAlipayLeavesTheOrderUnpaid() throws Exception {
        MainActivity main = startWithNewAccount();
        OrderActivity order = fromCart(main, "G1010_1");
        View goods = order.findViewById(R.id.order_view);
        // The best usable red bag is applied without asking: 39.90 − 5.00 = 34.90.
        waitFor("the best red bag applied", () -> "-￥5.00".equals(text(goods, R.id.pv_red_bag_price)));
        assertEquals("￥34.90", text(order, R.id.pv_price));

        click(goods, R.id.rl_red_bag);
        OrderRedBagActivity bags = follow(OrderRedBagActivity.class);
        // The red bag screen lists one unusable and one usable bag, and its count reads 1.
        waitFor("the red bags", () -> ((ViewGroup) bags.findViewById(R.id.ll_coupon_unusable)).getChildCount() == 1);
        assertEquals("1", text(bags, R.id.tv_can_use_count));
        // Refusing all bags prices the order again at the full 39.90.
        click(bags, R.id.ll_dont_use_coupon);
        OrderKit.returnTo(order, bags);
        waitFor("priced without", () -> "￥39.90".equals(text(order, R.id.pv_price)));

        click(goods, R.id.rl_red_bag);
        OrderRedBagActivity again = follow(OrderRedBagActivity.class);
        ViewGroup usable = again.findViewById(R.id.ll_coupon_usable);
        waitFor("the red bags", () -> usable.getChildCount() == 1);
        // Picking the only usable bag brings back the 5.00 off.
        click(usable.getChildAt(0));
        OrderKit.returnTo(order, again);
        waitFor("priced with it", () -> "￥34.90".equals(text(order, R.id.pv_price)));

        payBy(order, R.id.rb_alipay);
        click(order, R.id.tv_commit_order);
        MainActivity back = follow(MainActivity.class);
        JsonNode made = OrderKit.serverOrders().get(0);
        // With Alipay the order stays unpaid (status "0") with a coupon amount of 5.0. Its id is
        // kept under ORDER_RESULT_KEY for the pay answer, and the app opens the orders tab, page
        // 2.
        assertEquals("0", made.get("statusType").asText());
        assertEquals(5.0, made.get("couponAmount").asDouble(), 0.001);
        assertEquals(made.get("orderId").asText(), PrefsUtil.getString(back, "ORDER_RESULT_KEY"));
        waitFor("the orders tab", () -> ((ViewPager) back.findViewById(R.id.view_pager)).getCurrentItem() == 2);
    }

    /** Job 6: WeChat is not installed here, so no order is made; WeChat's answers lead to the orders. */
    @Test
    public void weChatPayNeedsWeChat() throws Exception {
        MainActivity main = startWithNewAccount();
        OrderActivity order = fromCart(main, "G1008_1");
        // G1008 alone is priced at 12.80, and WeChat is the pay way already chosen.
        waitFor("the presale", () -> "￥12.80".equals(text(order, R.id.pv_price)));
        assertEquals("微信付款", text(order, R.id.tv_pay_way));
        click(order, R.id.tv_commit_order);
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Without WeChat the commit stops at the toast, and no order reaches the server.
        assertTrue("no order made", OrderKit.serverOrders().isEmpty());

        // The WeChat answer screen is built directly, given an order id, and handed a cancelled
        // PayResp.
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PrefsUtil.putString(answer, "ORDER_RESULT_KEY", "an order id");
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer.onResp(cancelled);
        assertEquals("支付已取消！", ShadowToast.getTextOfLatestToast());
        // A cancel empties ORDER_RESULT_KEY and then starts MainActivity.
        assertEquals("a cancel forgets the order paid for", "", PrefsUtil.getString(answer, "ORDER_RESULT_KEY"));
        follow(MainActivity.class);
    }

    /** The delivery times: now, then every half hour from now until the store's closing hour (22h). */
    @Test
    public void deliveryTimesRunToClosing() throws Exception {
        MainActivity main = startWithNewAccount();
        // The store's hours are saved after start. The first two characters of the closing time
        // are read as its hour.
        waitFor("the store's hours", () -> !SPHelper.getData(main, "STORE_CLOSE_TIME").isEmpty());
        int close = Integer.parseInt(SPHelper.getData(main, "STORE_CLOSE_TIME").substring(0, 2));
        OrderActivity order = fromCart(main, "G1008_1");
        // The times count from the clock's time of day: the clock the app reads is set to 10:10:00
        // now (by the default time zone), whatever the hour here, so the list is the same any time.
        TimeZone zone = TimeZone.getDefault();
        // The offset that makes the local time of day read 10:10 now, kept in [0, day) by
        // floorMod. For example, at 03:00 UTC it is 10:10 − 03:00 = 7h10m.
        long day = 24 * 3600 * 1000L, offset = Math.floorMod((10 * 60 + 10) * 60 * 1000L - System.currentTimeMillis(), day);
        // Offsets over half a day become negative, to stay within ±12h. For example, at 20:00 UTC,
        // 14h10m becomes −9h50m, and 20:00 − 9:50 = 10:10.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "ten past ten"));
        // Read under the shifted zone, so now is 10:10 local, the time the list counts from.
        Calendar now = Calendar.getInstance();
        RecyclerView times;
        // The dialog builds its times while the shifted zone is set. finally restores the real
        // zone even if the click throws.
        try {
            click(order, R.id.rl_time_select);
            times = ShadowDialog.getLatestDialog().findViewById(R.id.rcy_timer);
        } finally {
            TimeZone.setDefault(zone);
        }
        // Measuring and laying out a tall RecyclerView makes it create a child for every time, so
        // all of them can be read.
        times.measure(0, 0);
        times.layout(0, 0, 1000, 5000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < times.getChildCount(); i++) shown.add(text(times.getChildAt(i), R.id.tv_timer));
        // The first entry is always "deliver now".
        assertEquals("立即配送", shown.get(0));
        Calendar t = (Calendar) now.clone();
        // Each later time is 30 minutes after the one before, from now: 10:40, 11:10, and so on.
        for (String time : shown.subList(1, shown.size())) {
            t.add(Calendar.MINUTE, 30);
            assertEquals(String.format("%02d:%02d", t.get(Calendar.HOUR_OF_DAY), t.get(Calendar.MINUTE)), time);
        }
        // One more step reaches the closing hour. With close 22, the last time shown is 21:40, and
        // the next would be 22:10.
        t.add(Calendar.MINUTE, 30);
        assertEquals("stops at the closing hour", close, t.get(Calendar.HOUR_OF_DAY));

        // The first time after "now" is picked. The order screen shows it with "送达" appended, and
        // the server keeps that text as the delivery time.
        click(times.getChildAt(1).findViewById(R.id.tv_timer));
        assertEquals(shown.get(1) + "送达", text(order, R.id.tv_time));
        payBy(order, R.id.rb_cod);
        click(order, R.id.tv_commit_order);
        follow(OrderDetailActivity.class);
        assertEquals(shown.get(1) + "送达", OrderKit.serverOrders().get(0).get("deliveryTime").asText());
    }

    /** Picks a pay way (rb_weixin, rb_alipay, rb_cod) in the order screen's dialog. */
    static void payBy(OrderActivity order, int way) {
        // The pay way opens as a dialog, and the chosen button is clicked in the newest dialog.
        click(order, R.id.rl_pay_way);
        click(ShadowDialog.getLatestDialog().findViewById(way));
    }

    /** What a free service's "借" starts: OrderActivity for one borrowed item. */
    private static OrderActivity fromService(MainActivity main, String itemId) {
        OrderViewItemResult r = new OrderViewItemResult();
        r.setItemId(itemId);
        r.setTotal(1);
        List<OrderViewItemResult> items = new ArrayList<>();
        items.add(r);
        // Starts the order screen with the borrow flag set, as a free service's borrow does.
        // fromCart passes false.
        OrderActivity.startActivityForResult(main, items, true);
        return follow(OrderActivity.class);
    }

    /** What the cart's "结算" starts: OrderActivity with the picked lines ("itemId_total"). */
    private static OrderActivity fromCart(MainActivity main, String... lines) {
        List<OrderViewItemResult> items = new ArrayList<>();
        for (String l : lines) {
            OrderViewItemResult r = new OrderViewItemResult();
            // "G1001_2" gives id G1001 and total 2. A line without "_" throws
            // ArrayIndexOutOfBoundsException.
            r.setItemId(l.split("_")[0]);
            r.setTotal(Integer.parseInt(l.split("_")[1]));
            items.add(r);
        }
        OrderActivity.startActivityForResult(main, items, false);
        OrderActivity order = follow(OrderActivity.class);
        // Settles the order screen before it is handed back to the test.
        AppHarness.settle(order);
        return order;
    }
}
