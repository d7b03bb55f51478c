/*
 * Drives the orders tab and the order detail screen end to end under Robolectric. Each test starts
 * the app with a fresh account, places orders through the shop server replacement's paths, then
 * opens the tab and checks rows, dialogs and the server's records. Every read of a row goes
 * through row, which scrolls the RecyclerView and waits for the holder to be laid out, because the
 * list loads and binds asynchronously. Server state is read back with serverOrder, so each tap is
 * checked against what the server recorded. The at helper moves the server clock around a single
 * call, so that call makes its order in the past.
 */
package com.tornerio.pelvelix.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.utils.PrefsUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.fragments.OrderFragment;
import com.tornerio.pelvelix.wxapi.WXPayEntryActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;

import server.OrderStatusForTests;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.activities.OrderKit.order;
import static com.tornerio.pelvelix.activities.OrderKit.serverOrder;
import static com.tornerio.pelvelix.activities.OrderKit.startWithNewAccount;
import static com.tornerio.pelvelix.activities.OrderKit.text;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders, the list and the detail, each from the program's start against the shop
 * server's replacement, with an account of its own. Orders a test only needs to exist are made
 * through the server's paths, as the order screen would.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobsTest {

    /** Job 1: the orders tab lists my orders newest first, a page of 10 at a time, and refreshes. */
    @Test
    public void ordersArePagedAndRefreshed() {
        MainActivity main = startWithNewAccount();
        // Twelve orders in all. These ten are made first, so the two made after them head the
        // newest-first list and the ten fill rows 2 to 11. That overflows a first page of 10 by
        // two.
        for (int i = 0; i < 10; i++) order("G1019_1", "2");
        String unpaid = order("G1008_1", "0");
        String cancelled = order("G1001_1", "0");
        api("/app/order/cancelorder.do?orderId=" + cancelled);
        RecyclerView list = ordersTab(main);
        // Only 10 of the 12 orders arrive at first, one page.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(orderNo(cancelled), text(row(list, 0), R.id.tv_order_num));
        assertEquals("已取消", text(row(list, 0), R.id.tv_order_status));
        assertEquals(orderNo(unpaid), text(row(list, 1), R.id.tv_order_num));
        assertEquals("待配送", text(row(list, 2), R.id.tv_order_status));

        // Bringing row 9, the last of the first page, into view is what the wait below expects to
        // load the next page: 10 plus the 2 left gives 12.
        row(list, 9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        // Row 11 is the last order the server has, so reaching it ends in the no-more toast rather
        // than a third page.
        row(list, 11);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        // Made after the list loaded, so it can only show up once the refresh re-reads the first
        // page.
        String newer = order("G1019_2", "2");
        row(list, 0);
        // what a pull at the top of the list calls
        fragment(main).onRefresh((PullToRefreshRecyclerView) main.findViewById(R.id.pull_to_refresh_recycleView));
        // The newest order now heads the list, which proves the first page was fetched again.
        waitFor("the first page again", () -> orderNo(newer).equals(text(row(list, 0), R.id.tv_order_num)));
        // After the refresh the list holds one page of 10 again, although 13 orders now exist.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Job 2: from the list, call the store, share a red bag, pay again, cancel, delete, order again. */
    @Test
    public void listActionsChangeTheOrders() {
        MainActivity main = startWithNewAccount();
        // The order made later sits on top: the cash-on-delivery order is row 0 and the unpaid
        // order is row 1.
        String unpaid = order("G1008_1", "0");
        String cod = order("G1010_1", "2");
        RecyclerView list = ordersTab(main);
        waitFor("the orders", () -> list.getAdapter().getItemCount() == 2);

        click(row(list, 0), R.id.btn_service);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service button dials the store's number through ACTION_DIAL, without calling it.
        assertEquals("tel:0755-26000001", dial.getDataString());
        click(row(list, 0), R.id.btn_red_bag);
        // No WeChat client exists under Robolectric, so sharing the red bag only shows the
        // install-WeChat toast.
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        click(row(list, 1), R.id.btn_to_pay);
        Dialog ways = ShadowDialog.getLatestDialog();
        // Cash on delivery must be hidden in the pay-again dialog.
        assertFalse("no cash on delivery when paying again", ways.findViewById(R.id.rb_cod).isShown());
        click(ways.findViewById(R.id.rb_alipay));
        follow(MainActivity.class);
        // Choosing Alipay on its own must leave the server's record unchanged: status 0 and pay
        // way 0.
        assertEquals("still unpaid", "0", serverOrder(unpaid).get("statusType").asText());
        assertEquals("0", serverOrder(unpaid).get("payWay").asText());

        // Cancelling goes through a confirmation dialog. The server then records status -1 for the
        // order.
        click(row(list, 1), R.id.btn_cancle_order);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor("the order cancelled", () -> "已取消".equals(text(row(list, 1), R.id.tv_order_status)));
        assertEquals("-1", serverOrder(unpaid).get("statusType").asText());
        // A long press on a row asks to delete its order. Here that row is the order just
        // cancelled.
        row(list, 1).findViewById(R.id.ll_order).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor("the order deleted", () -> list.getAdapter().getItemCount() == 1);
        // Only the cash-on-delivery order remains on the server.
        assertEquals(1, OrderKit.serverOrders().size());

        // Ordering again hands OrderActivity the order's goods as a serializable "data" list.
        // G1010_1 was ordered and reads back as item G1010 with total 1.
        click(row(list, 0), R.id.btn_another_order);
        OrderActivity again = follow(OrderActivity.class);
        List<OrderViewItemResult> items = (List<OrderViewItemResult>) again.getIntent().getSerializableExtra("data");
        assertEquals("G1010", items.get(0).getItemId());
        assertEquals(1, items.get(0).getTotal());
    }

    /**
     * Job 3: the detail of a paid order: the red bag surprise once, a reminder, and a return with a
     * picked and a typed reason.
     */
    @Test
    public void detailRemindsAndReturns() {
        MainActivity main = startWithNewAccount();
        String cod = order("G1010_1", "2");
        RecyclerView list = ordersTab(main);
        waitFor("the order", () -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0), R.id.ll_order);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        // Opening the detail of a paid order pops the surprise dialog, recognised by its share
        // button.
        waitFor("the red bag surprise", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_share) != null);
        Dialog surprise = ShadowDialog.getLatestDialog();
        click(surprise.findViewById(R.id.img_close));
        // The detail is opened a second time. The latest dialog must still be the closed one, so
        // the surprise shows once only.
        OrderDetailActivity.startActivity(main, cod);
        OrderDetailActivity again = follow(OrderDetailActivity.class);
        waitFor("the detail", () -> "货到付款".equals(text(again, R.id.tv_pay_way)));
        assertEquals("once only", surprise, ShadowDialog.getLatestDialog());

        // The count taken before the tap serves as the baseline, so the wait passes on any new
        // reminder call whatever earlier tests sent.
        int reminders = calls("POST /app/order/reminderDelivery.do");
        click(again, R.id.btn_fasten_order);
        waitFor("the reminder", () -> calls("POST /app/order/reminderDelivery.do") > reminders);
        AppHarness.settle(again);
        click(again, R.id.btn_reject_order);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        // Confirming the return opens a second dialog with the list of reasons.
        waitFor("the reasons", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rcy_reason) != null);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rows = reasons.findViewById(R.id.rcy_reason);
        waitFor("the reasons shown", () -> rows.getChildCount() == 5);
        // The first reason is picked and text is typed as well. The server then stores the picked
        // reason, a comma and the typed text: "商品有质量问题" + "," + "破损".
        click(rows.getChildAt(0).findViewById(R.id.cb_reason));
        EditText typed = reasons.findViewById(R.id.et_feedback_content);
        typed.append("破");
        typed.append("损");
        click(reasons.findViewById(R.id.tv_commit));
        // Asking for a return moves the order to status 4 on the server.
        waitFor("the return asked", () -> "4".equals(serverOrder(cod).get("statusType").asText()));
        assertEquals("商品有质量问题,破损", serverOrder(cod).get("returnReason").asText());
        waitFor("the header", () -> "您已申请退单，等待商家确认".equals(text(again, R.id.tv_status_info)));
        // Once a return is asked, the reject button can no longer be pressed.
        assertFalse(again.findViewById(R.id.btn_reject_order).isClickable());
    }

    /** Job 4: a tapped push of type 10006 opens the order; so does WeChat's answer after paying. */
    @Test
    public void detailFromAPushAndAfterPaying() {
        MainActivity main = startWithNewAccount();
        String cod = order("G1008_1", "2");
        // The push carries type 10006 and a JSON "data" string holding the order id.
        // clickNotification hands it to the app's handler as a tap would.
        UMessage push = new UMessage();
        push.extra = new HashMap<>();
        push.extra.put("type", "10006");
        push.extra.put("data", "{\"orderId\":\"" + cod + "\"}");
        PushAgent.getInstance(app()).clickNotification(push);
        OrderDetailActivity pushed = follow(OrderDetailActivity.class);
        // An order made with pay way "2" shows as cash on delivery.
        waitFor("the order", () -> "货到付款".equals(text(pushed, R.id.tv_pay_way)));

        // the order screen keeps the id of the order it made for the pay result to open
        String paid = order("G1019_1", "1");
        PrefsUtil.putString(app(), "ORDER_RESULT_KEY", paid);
        PayResp ok = new PayResp();
        // errCode 0 is WeChat's success code.
        ok.errCode = 0;
        // The pay entry screen is built and handed the response directly, so no WeChat round trip
        // is needed.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(ok);
        OrderDetailActivity after = follow(OrderDetailActivity.class);
        // The pay result opens the order whose id was stored under ORDER_RESULT_KEY, passed as the
        // "data" extra.
        assertEquals(paid, after.getIntent().getStringExtra("data"));
        // Pay way "1" shows as WeChat pay, where "2" showed cash on delivery.
        waitFor("the order", () -> "微信支付".equals(text(after, R.id.tv_pay_way)));
    }

    /**
     * The status rules: which panel a row of the list shows, and which header (with its actions)
     * the detail shows, for each status.
     */
    @Test
    public void eachStatusOffersItsActions() {
        MainActivity main = startWithNewAccount();
        String[] ids = new String[7];
        String[] status = {"-1", "0", "1", "2", "3", "4", "5"};
        for (int i = 0; i < ids.length; i++) {
            // Order i ends up with status[i]. Index 1 is made unpaid with pay way "0" and already
            // has status 0. Index 2 is made with pay way "2" and is left alone, so a
            // cash-on-delivery order starts at status "1". Every other order is forced to its
            // status on the server.
            ids[i] = order("G1008_1", i == 1 ? "0" : "2");
            if (i != 1 && i != 2) OrderStatusForTests.set(AppHarness.server(), ids[i], status[i]);
        }
        RecyclerView list = ordersTab(main);
        waitFor("the orders", () -> list.getAdapter().getItemCount() == 7);
        // Cancelled and unpaid orders each have a panel of their own. Every other status shares
        // the paid panel.
        int[] panels = {R.id.ll_cancle_status, R.id.ll_no_pay_status, R.id.ll_pay_status, R.id.ll_pay_status,
                R.id.ll_pay_status, R.id.ll_pay_status, R.id.ll_pay_status};
        for (int i = 0; i < ids.length; i++) {
            // The list is newest first, so order i sits at row 6 - i: ids[0], made first, is at
            // row 6.
            View row = row(list, 6 - i);
            assertTrue(status[i], row.findViewById(panels[i]).isShown());
        }

        // The views each status's detail header must show, in the same order as status.
        int[][] actions = {
                {R.id.btn_contact_service, R.id.btn_to_again_order},
                {R.id.btn_cancle_order, R.id.btn_to_pay_now},
                {R.id.btn_reject_order, R.id.btn_fasten_order, R.id.btn_another_order},
                {R.id.tv_info, R.id.btn_reject_order, R.id.btn_fasten_order, R.id.btn_another_order},
                {R.id.tv_finish_time, R.id.btn_one_more_order},
                {R.id.tv_status_info, R.id.btn_contact_service, R.id.btn_to_again_order},
                {R.id.tv_status_info, R.id.btn_contact_service, R.id.btn_to_again_order}};
        // Statuses 4 and 5 share the return fragment and are told apart only by whether the reject
        // button can be pressed.
        String[] headers = {"OrderCancelAgreedFragment", "OrderUnPayFragment", "OrderWaitForReceiveFragment",
                "OrderReceiveFragment", "OrderFinishFragment", "OrderApplyReturnOrderFragment", "OrderApplyReturnOrderFragment"};
        for (int i = 0; i < ids.length; i++) {
            OrderDetailActivity.startActivity(main, ids[i]);
            OrderDetailActivity detail = follow(OrderDetailActivity.class);
            waitFor("the header of " + status[i], () -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
            Fragment header = detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            assertEquals(headers[i], header.getClass().getSimpleName());
            for (int id : actions[i]) assertTrue(status[i], header.getView().findViewById(id).isShown());
            // Of the two return statuses, only status 5 (i == 6) leaves the reject button
            // clickable.
            if (i >= 5) {
                assertEquals("a return may be asked again once refused", i == 6,
                        header.getView().findViewById(R.id.btn_reject_order).isClickable());
            }
        }
    }

    /**
     * The countdown: an unpaid order has 15 minutes from its making, shown in the row and the
     * detail; when it runs out the row shows it cancelled; a row showing a newer order counts down
     * that one.
     */
    @Test
    public void unpaidOrdersCountDownFifteenMinutes() {
        MainActivity main = startWithNewAccount();
        // The order is made with the server clock 10 minutes back, so 5 minutes of its 15 remain.
        // Once a second has ticked, both the row and the detail show 04:xx.
        String tenMinutesOld = at(Duration.ofMinutes(-10), () -> order("G1008_1", "0"));
        RecyclerView list = ordersTab(main);
        waitFor("the countdown", () -> text(row(list, 0), R.id.tv_no_pay_time).matches("等待支付\\(04:[0-5]\\d\\)"));
        click(row(list, 0), R.id.ll_order);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitFor("the detail's countdown", () -> detail.findViewById(R.id.tv_time_remain_to_pay) != null
                && text(detail, R.id.tv_time_remain_to_pay).matches("剩余时间:04:[0-5]\\d"));

        // Made 15 minutes less 3 seconds ago, so about 3 seconds remain. The row counts 00:0x and
        // then runs out.
        String runningOut = at(Duration.ofMinutes(-15).plusSeconds(3), () -> order("G1008_1", "0"));
        // A direct onRefresh call, as in the first test, puts the newer order on top.
        fragment(main).onRefresh((PullToRefreshRecyclerView) main.findViewById(R.id.pull_to_refresh_recycleView));
        waitFor("the newer order on top", () -> orderNo(runningOut).equals(text(row(list, 0), R.id.tv_order_num)));
        waitFor("its own countdown", () -> text(row(list, 0), R.id.tv_no_pay_time).matches("等待支付\\(00:0\\d\\)"));
        // The row turns cancelled on its own countdown. The server is not asked to cancel
        // anything.
        waitFor("run out", () -> "已取消".equals(text(row(list, 0), R.id.tv_order_status))
                && row(list, 0).findViewById(R.id.ll_cancle_status).isShown());
        // The older order has moved to row 1 and still counts its own time from 04:, so a row
        // never keeps the countdown of the order it showed before.
        assertTrue(text(row(list, 1), R.id.tv_no_pay_time).startsWith("等待支付(04:"));
        // The server still holds the older order as unpaid.
        assertEquals("0", serverOrder(tenMinutesOld).get("statusType").asText());
    }

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the orders tab; its list. */
    private static RecyclerView ordersTab(MainActivity main) {
        // Tapping the tab bar item shows OrderFragment. The RecyclerView inside its
        // pull-to-refresh wrapper is what the tests read.
        click(main, R.id.ll_bar_order_page);
        return ((PullToRefreshRecyclerView) main.findViewById(R.id.pull_to_refresh_recycleView)).getRefreshableView();
    }

    private static OrderFragment fragment(MainActivity main) {
        // Finds the orders tab among the activity's fragments, so a test can call onRefresh on it
        // directly. This fails if the tab has not been opened first.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) return (OrderFragment) f;
        }
        throw new AssertionError("no orders tab");
    }

    /** The list's row at the position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling only requests the position. The holder exists after layout, hence the wait
        // before it is read.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String orderNo(String orderId) {
        // Rows show the server's orderNo, which differs from the orderId used in requests.
        return serverOrder(orderId).get("orderNo").asText();
    }

    /** Runs the call with the server's clock moved by the offset (the shop's time zone). */
    private static <T> T at(Duration offset, java.util.function.Supplier<T> call) {
        // The shop's zone is used for both the offset clock and the restored one.
        ZoneId shop = ZoneId.of("Asia/Shanghai");
        AppHarness.server().state().setClock(Clock.offset(Clock.system(shop), offset));
        try {
            return call.get();
        } finally {
            AppHarness.server().state().setClock(Clock.system(shop));
        }
    }
}
