/*
 * Drives the app under Robolectric from a started MainActivity, logged in or not, into a home
 * block's goods list and the category screen. Each test checks what the screens show, which
 * parameters reached the server replacement, and what OrderActivity is started with. The helpers
 * find the category body's current fragment as the last child of fl_content and unwrap its list.
 * They also settle the quick cart dialog and check the started order intent. In the cart tests the
 * shop car is tapped, then settle presses the dialog's settlement button, and only then can
 * assertOrder find the order screen's start.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.pelvelix.result.OrderViewItemResult;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.AllCategoryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.server;
import static com.tornerio.pelvelix.AppHarness.startLoggedIn;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.click;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.home;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.openCategory;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.row;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.text;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A home block's goods and the category screens (goods, convenience consults, free services),
 * from the program's start against the shop server's replacement (store S001).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Enters through the "more" link of the fifth home row. It checks that the exhibit request
     * carried E1 and what the list shows, then buys one unit of the first row's item through the
     * cart.
     */
    @Test
    public void allGoodsOfAHomeBlockAndShopThem() throws Exception {
        MainActivity main = startLoggedIn();
        click(row(home(main), 4).findViewById(R.id.ll_more));
        ActivityGoodsListActivity screen = follow(ActivityGoodsListActivity.class);
        RecyclerView goods = screen.findViewById(R.id.rcv_activity_list);
        // The rows appear only after the exhibit request has answered, so the test polls until the
        // adapter is set and at least one row is laid out.
        waitFor("the block's goods", () -> goods.getAdapter() != null && goods.getChildCount() > 0);
        assertEquals("E1", server().lastParams("/app/item/open/exhibit.do").get("exhibitId"));
        assertEquals("热卖推荐", text(screen.findViewById(R.id.title_layout_activity_goods), R.id.tv_title));
        // the block's 鸡仔饼 is sold at S003 only
        assertEquals(Arrays.asList("经典可乐", "冰红茶", "原味薯片", "蛋黄派", "东北大米", "抽纸"), texts(goods, R.id.tv_goods_name));

        // A single tap on the first row's plus must show 1 on the row and also on the shop car
        // badge, so both counters follow the same cart.
        click(row(goods, 0).findViewById(R.id.iv_increase));
        assertEquals("1", text(row(goods, 0), R.id.tv_goods_num));
        assertEquals("1", text(screen.findViewById(R.id.rl_shop_car), R.id.tv_count));
        // Tapping the second row itself, not a button, opens the details dialog. It is closed
        // before the cart is opened, so that settle's getLatestDialog returns the cart dialog and
        // not this one.
        click(row(goods, 1));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("冰红茶", text(details, R.id.tv_car_goods_name));
        click(details.findViewById(R.id.ibtn_car_close));

        click(screen.findViewById(R.id.rl_shop_car));
        settle();
        // Only the first row's item was added, so the order must hold exactly one unit of G1001,
        // without the free service flag.
        assertOrder(screen, "G1001", false);
    }

    /**
     * Runs without logging in, on category index 0. Seven drinks are expected in server order
     * before any sort is chosen.
     */
    @Test
    public void browseSortNarrowAndSwitchTheView() {
        CategoryActivity cat = openCategory(AppHarness.startApp(), 0);
        assertEquals("饮料酒水", text(cat.findViewById(R.id.rl_title_bar_container), R.id.tv_category_name_header));
        waitFor("the drinks", () -> goods(cat).size() == 7);
        assertEquals("经典可乐", goods(cat).get(0));

        // price order, an activity price counting as the price (冰红茶 3.5, on sale at 2.5)
        click(cat.findViewById(R.id.ll_smart_order));
        // After the sort menu opens, the price button reorders the grid. The wait keys on 矿泉水
        // moving to the top, and then the whole order and the sort label are checked.
        click(cat.findViewById(R.id.rb_price_sort));
        waitFor("price order", () -> "矿泉水".equals(goods(cat).get(0)));
        assertEquals(Arrays.asList("矿泉水", "冰红茶", "经典可乐", "柠檬汽水", "原味酸奶", "纯生啤酒", "鲜榨橙汁"), goods(cat));
        assertEquals("价格", text(cat, R.id.tv_sort_type));

        click(cat.findViewById(R.id.ll_all));
        ViewGroup subs = cat.findViewById(R.id.ll_selectors);
        assertEquals(Arrays.asList("全部", "碳酸饮料", "果汁茶饮", "啤酒"), texts(subs.findViewById(R.id.rcy_category), R.id.rb_name));
        // Row 1 of the selector list is the first real subcategory, since row 0 is 全部. Picking it
        // sends categoryId C11 and narrows the grid from 7 goods to 2.
        click(row(subs.findViewById(R.id.rcy_category), 1).findViewById(R.id.rb_name));
        waitFor("the carbonated drinks", () -> goods(cat).size() == 2);
        assertEquals("C11", server().lastParams("/app/item/open/category.do").get("categoryId"));
        assertEquals("碳酸饮料", text(cat, R.id.tv_category_name));

        // Switching the view mode swaps the body's fragment. fl_content is checked to hold one
        // child afterwards, so top() and list() now reach the list view.
        click(cat.findViewById(R.id.ll_switch_view_mode));
        waitFor("the list view", () -> texts(list(cat), R.id.tv_cart_item).size() == 2);
        assertEquals(Arrays.asList("经典可乐", "柠檬汽水"), texts(list(cat), R.id.tv_cart_item));
        assertEquals("the list view replaces the grid", 1, ((ViewGroup) cat.findViewById(R.id.fl_content)).getChildCount());
        // the new view keeps the chosen (price) order
        assertEquals("3", server().lastParams("/app/item/open/category.do").get("order"));
    }

    @Test
    public void categoryGoodsInAndOutOfTheCartThenToTheOrder() throws Exception {
        // Opens category index 1 logged in and switches to rows first, because the cart buttons
        // used here (iv_cart_add, iv_reduce_count) belong to the list rows.
        CategoryActivity cat = openCategory(startLoggedIn(), 1);
        click(cat.findViewById(R.id.ll_switch_view_mode));
        waitFor("the snacks in rows", () -> texts(list(cat), R.id.tv_cart_item).size() == 4);
        // The row view is kept in a local, so the count after two adds and one reduce (2 - 1 = 1)
        // is read from the same row.
        View crisps = row(list(cat), 0);
        click(crisps.findViewById(R.id.iv_cart_add));
        click(crisps.findViewById(R.id.iv_cart_add));
        click(crisps.findViewById(R.id.iv_reduce_count));
        assertEquals("1", text(crisps, R.id.tv_cart_item_count));
        // The shop car is looked up inside the current body fragment rather than in the activity's
        // own layout, unlike the home block screen.
        View car = top(cat).findViewById(R.id.rl_shop_car);
        assertEquals("1", text(car, R.id.tv_count));

        // The details dialog must show the same count of 1 as the row, so it reads the cart state
        // rather than starting at zero.
        click(crisps.findViewById(R.id.ll_item_container));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("原味薯片", text(details, R.id.tv_car_goods_name));
        assertEquals("1", text(details, R.id.tv_goods_num));
        click(details.findViewById(R.id.ibtn_car_close));

        click(car);
        settle();
        Intent order = assertOrder(cat, "G1006", false);
        // back from the order screen the category screen ends, for the orders tab
        shadowOf(cat).receiveResult(order, Activity.RESULT_CANCELED, null);
        // A cancelled result for the order request still finishes the category screen. The code it
        // passes up is RESULT_OK, not the RESULT_CANCELED it received.
        assertTrue(cat.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cat).getResultCode());
    }

    /**
     * Category index 4 lists consults rather than goods. Its service button starts ACTION_DIAL
     * with a tel: URI built from the consult's number, so the dialler opens with the number filled
     * in.
     */
    @Test
    public void callAConvenienceConsultNumber() {
        CategoryActivity cat = openCategory(AppHarness.startApp(), 4);
        waitFor("the consults", () -> texts(list(cat), R.id.tv_goods_name).size() == 2);
        assertEquals(Arrays.asList("家电维修", "开锁换锁"), texts(list(cat), R.id.tv_goods_name));
        assertEquals("南山科技园店-科技园南区8号", text(cat, R.id.tv_store_and_address));
        click(row(list(cat), 0).findViewById(R.id.btn_service));
        Intent call = shadowOf(cat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0755-26001111", call.getData().toString());
    }

    /**
     * Category index 5 lists free services, whose stock shows in tv_phone. Its service button goes
     * straight to the order screen with no cart step, so assertOrder is called with the free
     * service flag true.
     */
    @Test
    public void borrowAFreeServiceItem() throws Exception {
        CategoryActivity cat = openCategory(startLoggedIn(), 5);
        waitFor("the free services", () -> texts(list(cat), R.id.tv_goods_name).size() == 3);
        assertEquals(Arrays.asList("雨伞", "充电宝", "折叠推车"), texts(list(cat), R.id.tv_goods_name));
        assertEquals("库存: 5", text(row(list(cat), 0), R.id.tv_phone));
        click(row(list(cat), 0).findViewById(R.id.btn_service));
        assertOrder(cat, "B001", true);
    }

    @Test
    public void categoryPanelIsTheHomePagesCategories() {
        // The panel is opened from category index 1. Its radio buttons are read in child order and
        // must match the home page's categories, with 休闲零食 checked.
        CategoryActivity cat = openCategory(AppHarness.startApp(), 1);
        click(cat.findViewById(R.id.ll_category));
        assertEquals(View.VISIBLE, cat.findViewById(R.id.scrollView_category_selector).getVisibility());
        AllCategoryView panel = cat.findViewById(R.id.all_category_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) {
            names.add(((RadioButton) panel.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("饮料酒水", "休闲零食", "粮油调味", "日用百货", "便民咨询", "免费服务"), names);
        assertEquals("休闲零食", ((RadioButton) panel.findViewById(panel.getCheckedRadioButtonId())).getText().toString());

        // Picking child 4 closes the panel and switches the header and the list to the consults,
        // the same screen that index 4 opens directly.
        click(panel.getChildAt(4));
        assertEquals(View.GONE, cat.findViewById(R.id.scrollView_category_selector).getVisibility());
        assertEquals("便民咨询", text(cat.findViewById(R.id.rl_title_bar_container), R.id.tv_category_name_header));
        waitFor("the consults", () -> texts(list(cat), R.id.tv_goods_name).size() == 2);
    }

    /** The fragment of the category body. */
    private static View top(CategoryActivity cat) {
        // If the body holds more than one child, the last one added is taken. With no child,
        // getChildAt(-1) returns null and callers fail with a NullPointerException.
        ViewGroup body = cat.findViewById(R.id.fl_content);
        return body.getChildAt(body.getChildCount() - 1);
    }

    private static RecyclerView list(CategoryActivity cat) {
        // The grid and the list view both keep their RecyclerView under the id rcy_category inside
        // a PullToRefreshRecyclerView, and getRefreshableView unwraps it.
        return ((PullToRefreshRecyclerView) top(cat).findViewById(R.id.rcy_category)).getRefreshableView();
    }

    /** The goods names of the category grid, in order. */
    private static List<String> goods(CategoryActivity cat) {
        // Reads tv_goods_name, the id of the grid rows. List view rows carry their names in
        // tv_cart_item, so the tests call texts with that id there instead.
        return texts(list(cat), R.id.tv_goods_name);
    }

    /** Settles the quick cart dialog once the cart has come back from the server. */
    private static void settle() {
        Dialog cart = ShadowDialog.getLatestDialog();
        RecyclerView rows = cart.findViewById(R.id.rcy_data);
        // The wait needs exactly one cart row, matching the single item each cart test adds. A
        // cart with two different items would never satisfy it.
        waitFor("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        click(cart.findViewById(R.id.btn_settlement));
    }

    /** The order screen was started for request 1001 with one unit of the item. */
    private static Intent assertOrder(Activity from, String itemId, boolean freeService) {
        // Robolectric removes the start it returns from its queue, so each call checks a fresh
        // start, and nothing else may be started after the order screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        // The default is the opposite of the expected flag, so a missing extra always fails. For
        // example, with freeService false and no extra, the call returns true, which is not equal
        // to false.
        assertEquals(freeService, started.intent.getBooleanExtra("FROM_FREE_SERVICE_WEB_VIEW", !freeService));
        List<?> items = (List<?>) started.intent.getSerializableExtra("data");
        assertEquals(1, items.size());
        // The data extra is a serialised list that must hold one OrderViewItemResult for the given
        // item, with a total of 1.
        assertEquals(itemId, ((OrderViewItemResult) items.get(0)).getItemId());
        assertEquals(1, ((OrderViewItemResult) items.get(0)).getTotal());
        // Returned so that the caller can feed the same intent back through receiveResult.
        return started.intent;
    }
}
