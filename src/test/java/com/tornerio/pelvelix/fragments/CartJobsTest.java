/*
 * Each test builds a new logged-in account, fills its cart on the server through the add path, and
 * opens the cart tab or a screen reached from it. It then acts on rows found by their goods names.
 * Results are checked three ways: on screen (row view types, title counts, the PriceView total),
 * on the server through serverCart() and favourites(), and in the app's local cart cache through
 * cache(). orderedItems() reads the OrderActivity intent the app starts when an order is placed.
 * After each tap, click() idles both the main looper and the harness, so the screen is settled
 * before the next check.
 */
package com.tornerio.pelvelix.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.entity4_0.ShoppingCartResult.ResultBean.AppCartListBean;
import com.pelvelix.result.OrderViewItemResult;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ActivityGoodsListActivity;
import com.tornerio.pelvelix.activities.EditShoppingCartActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.dbHelpers.ShoppingCartCacheHelper;
import com.tornerio.pelvelix.view.PriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.StockForTests;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab and its edit screen, each from the program's start against the shop server's
 * replacement, with a new account whose cart the test fills through the server's add path. Drinks
 * G1001/G1002 (3.00) take part in "满2件减1元 / 满4件减3元", rice G1010 (39.90) in "满40元加1元换购";
 * G1015 (15.90), G1016 (29.90) and G1017 (13.90) take part in nothing. A tall screen shows every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CartJobsTest {

    @Test
    public void cartShowsPromotionGroupsAndTotalsFollowTheSelection() throws Exception {
        View cart = openCart("G1001_2", "G1002_2", "G1015_1", "G1010_1");
        // The title counts pieces, not rows: 2 + 2 + 1 + 1 = 6.
        assertEquals("购物车(6)", text(cart, R.id.tv_title));
        // goods of a promotion are rows of type 2 under the header, the others type 4
        Map<String, Integer> types = new TreeMap<>();
        // Row types go into a TreeMap, so the compared string is in name order.
        for (Map.Entry<String, View> row : rows(cart).entrySet()) {
            types.put(row.getKey(), list(cart).getChildViewHolder(row.getValue()).getItemViewType());
        }
        assertEquals("{东北大米=2, 抽纸=4, 柠檬汽水=2, 经典可乐=2}", types.toString());

        click(cart.findViewById(R.id.ll_checkbox_all1));
        // 6.00 + 6.00 + 15.90 + 39.90, less 3.00 for 4 drinks
        assertEquals(64.8, total(cart), 0.001);
        // Unchecking one drink row lowers the total to 61.80 and clears select-all; checking it
        // again marks a select-all box and brings back 64.80.
        click(rows(cart).get("柠檬汽水").findViewById(R.id.ll_item_container));
        assertEquals(61.8, total(cart), 0.001);
        assertFalse(((CheckBox) cart.findViewById(R.id.checkbox_check_all1)).isChecked());
        click(rows(cart).get("柠檬汽水").findViewById(R.id.ll_item_container));
        assertTrue(((CheckBox) cart.findViewById(R.id.checkbox_check_all2)).isChecked());
        assertEquals(64.8, total(cart), 0.001);

        click(cart.findViewById(R.id.ll_checkbox_all1));
        assertEquals(0, total(cart), 0.001);
        assertFalse(cart.findViewById(R.id.btn_to_order).isEnabled());
        // Checking only 抽纸 and 经典可乐 orders just those two; 经典可乐 is G1001.
        click(rows(cart).get("抽纸").findViewById(R.id.ll_item_container));
        click(rows(cart).get("经典可乐").findViewById(R.id.ll_item_container));
        click(cart.findViewById(R.id.btn_to_order));
        assertEquals("{G1001=2, G1015=1}", orderedItems());
    }

    @Test
    public void anExchangeItemChosenUnderAReachedRuleShowsAsItsPresentAndAddsItsPrice() throws Exception {
        // The hook adds G1003 on the server under rule R2 before the cart first loads, so it comes
        // back as an exchange item; G1010 and G1013 together come to 39.90 + 9.90 = 49.80, past
        // the rule's 40.
        View cart = openCart(() -> api("/app/cart/add.do?storeId=S001&actRuleId=R2&itemId=G1003&total=1"), "G1010_1", "G1013_1");
        // openCart waits only for as many rows as there are lines, so the exchange row needs its
        // own wait.
        waitFor("the exchange item shown", () -> rows(cart).containsKey("鲜榨橙汁"));
        View present = rows(cart).get("鲜榨橙汁");
        // Exchange items are rows of type 3.
        assertEquals(3, list(cart).getChildViewHolder(present).getItemViewType());
        assertEquals("换购", text(present, R.id.tv_activity_flag));
        click(cart.findViewById(R.id.ll_checkbox_all1));
        // 39.90 + 9.90, and 1.00 for the exchange item, which select-all leaves unchecked
        assertEquals(50.8, total(cart), 0.001);
    }

    @Test
    public void quantitiesChangeItemsAreDeletedOrMovedToFavouritesAndTheCacheFollowsTheServer() throws Exception {
        View cart = openCart("G1015_1", "G1016_2");
        MainActivity main = (MainActivity) cart.getContext();
        // Two adds and one reduce take 抽纸 from 1 to 2, and the title to 2 + 2 = 4.
        click(rows(cart).get("抽纸").findViewById(R.id.iv_cart_add));
        click(rows(cart).get("抽纸").findViewById(R.id.iv_cart_add));
        // The reduce tap is made only after the app's loading view has ended.
        waitFor("the loading view gone", () -> !main.isLoadingViewLoading());
        click(rows(cart).get("抽纸").findViewById(R.id.iv_reduce_count));
        assertEquals("2", text(rows(cart).get("抽纸"), R.id.tv_cart_item_count));
        assertEquals("购物车(4)", text(cart, R.id.tv_title));
        // kept in the cache until the cart is shown again: then the server has it, and the cache
        // is rebuilt from the server's answer
        assertEquals("{G1015=1, G1016=2}", serverCart().toString());
        click(main.findViewById(R.id.ll_bar_main_page));
        click(main.findViewById(R.id.ll_bar_car_page));
        waitFor("the change sent", () -> "{G1015=2, G1016=2}".equals(serverCart().toString()));
        // After the rebuild both rows carry the marker, that is, a non-empty collectId.
        waitFor("the cache rebuilt", () -> cache().toString().equals("{G1015=2 L, G1016=2 L}"));

        // Menu item 1 deletes 卷纸; item 0 then makes 抽纸 a favourite, and the flag icon on its row
        // must show as well.
        swipeMenu(rows(cart).get("卷纸"), 1);
        waitFor("卷纸 deleted", () -> "{G1015=2}".equals(serverCart().toString()) && rows(cart).size() == 1);
        swipeMenu(rows(cart).get("抽纸"), 0);
        waitFor("抽纸 a favourite", () -> favourites().contains("G1015")
                && rows(cart).get("抽纸").findViewById(R.id.iv_collection_flag).getVisibility() == View.VISIBLE);

        waitFor("the loading view gone", () -> !main.isLoadingViewLoading());
        // From 2, the first reduce leaves 1 and the second asks for confirmation; OK removes the
        // last line, which leaves an empty server cart, the empty-cart view and an empty cache.
        click(rows(cart).get("抽纸").findViewById(R.id.iv_reduce_count));
        click(rows(cart).get("抽纸").findViewById(R.id.iv_reduce_count));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor("the cart emptied", () -> serverCart().isEmpty() && cart.findViewById(R.id.ll_no_cart).isShown());
        assertTrue(cache().isEmpty());
    }

    @Test
    public void goodsOutOfStockShowAsUnavailableAndAreCleared() throws Exception {
        // Stock is set to 0 on the server before the cart loads, so G1017 comes back unavailable.
        View cart = openCart(() -> StockForTests.set(AppHarness.server(), "G1017", 0), "G1017_1", "G1015_1");
        View gone = rows(cart).get("洗洁精");
        // Unavailable goods are rows of type 5, left out of the title count and, under select-all,
        // out of the total: only 抽纸's 15.90 remains.
        assertEquals(5, list(cart).getChildViewHolder(gone).getItemViewType());
        assertEquals("已抢光", text(gone, R.id.tv_available));
        assertEquals("购物车(1)", text(cart, R.id.tv_title));
        click(cart.findViewById(R.id.ll_checkbox_all1));
        assertEquals(15.9, total(cart), 0.001);

        click(cart.findViewById(R.id.btn_clear));
        // The clear button itself disappears once no unavailable goods are left.
        waitFor("the unavailable goods cleared", () -> "{G1015=1}".equals(serverCart().toString())
                && rows(cart).keySet().toString().equals("[抽纸]") && cart.findViewById(R.id.btn_clear) == null);
    }

    @Test
    public void editScreenCollectsOrdersAndDeletesTheChosenGoods() throws Exception {
        View cart = openCart("G1015_1", "G1016_1", "G1011_1");
        click(cart.findViewById(R.id.tv_edit));
        EditShoppingCartActivity edit = follow(EditShoppingCartActivity.class);
        // The edit screen's content view is passed to the same row and total helpers, which find
        // the list by the same id.
        View screen = edit.findViewById(android.R.id.content);
        waitFor("the edit list", () -> rows(screen).size() == 3);

        // On the edit screen the whole row is tapped to select it; 卷纸 alone totals 29.90.
        click(rows(screen).get("卷纸"));
        assertEquals(29.9, total(screen), 0.001);
        click(screen.findViewById(R.id.iv_cart_add_collection));
        waitFor("卷纸 a favourite", () -> favourites().contains("G1016")
                && rows(screen).get("卷纸").findViewById(R.id.iv_collection_flag).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.btn_to_order));
        assertEquals("{G1016=1}", orderedItems());

        // Select-all, then delete, confirmed in a dialog, removes every line.
        click(screen.findViewById(R.id.ll_checkbox_all2));
        click(screen.findViewById(R.id.iv_cart_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor("the cart emptied", () -> serverCart().isEmpty() && screen.findViewById(R.id.ll_no_cart).isShown());
    }

    @Test
    public void quickCartOnAGoodsListChangesCountsAndSettlesAndTheCartIconMakesWayWhileScrolling() throws Exception {
        MainActivity main = startWithCart("G1015_1", "G1019_2");
        waitFor("the home page's goods list", () -> main.findViewById(R.id.ll_more) != null);
        click(main.findViewById(R.id.ll_more));
        ActivityGoodsListActivity goods = follow(ActivityGoodsListActivity.class);
        click(goods.findViewById(R.id.rl_shop_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.rcy_data);
        // 15.90 + 2 x 2.00, less 1.00 for 2 drinks
        waitFor("the quick cart", () -> rows.getChildCount() == 2 && text(dialog.findViewById(R.id.rl_bottom), R.id.tv_price).equals("¥ 18.90"));
        assertEquals("3", text(dialog.findViewById(R.id.rl_bottom), R.id.tv_count));
        View paper = rows.getChildAt(text(rows.getChildAt(0), R.id.tv_title).equals("抽纸") ? 0 : 1);
        // A second 抽纸 adds 15.90 to 18.90, making 34.80.
        click(paper.findViewById(R.id.iv_add));
        assertEquals("¥ 34.80", text(dialog.findViewById(R.id.rl_bottom), R.id.tv_price));
        click(dialog.findViewById(R.id.btn_settlement));
        assertEquals("{G1015=2, G1019=2}", orderedItems());

        View icon = goods.findViewById(R.id.rl_shop_car);
        // setScrollState is not public, so it is called by reflection to put the goods list into
        // the dragging and idle states without touch events.
        Method scrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        scrollState.setAccessible(true);
        scrollState.invoke(goods.findViewById(R.id.rcv_activity_list), RecyclerView.SCROLL_STATE_DRAGGING);
        // While the list drags, the cart icon slides right by at least its own width; once the
        // list is idle, it returns to 0.
        waitFor("the icon slid out", () -> icon.getTranslationX() >= icon.getWidth());
        scrollState.invoke(goods.findViewById(R.id.rcv_activity_list), RecyclerView.SCROLL_STATE_IDLE);
        waitFor("the icon back", () -> icon.getTranslationX() == 0);
    }

    // ------------------------------------------------------------------ the program and the server

    /** A new account with these cart lines ("itemId_count"), logged in from the start, on the cart tab. */
    private static View openCart(String... lines) {
        return openCart(() -> { }, lines);
    }

    private static View openCart(Runnable beforeShown, String... lines) {
        MainActivity main = startWithCart(lines);
        // The hook runs after the cart lines are added but before the cart tab opens, so any
        // server change it makes is in the cart's first load.
        beforeShown.run();
        click(main.findViewById(R.id.ll_bar_car_page));
        View cart = null;
        // The cart view is the view of the ShoppingCartFragment among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) cart = f.getView();
        }
        final View shown = cart;
        // rows() counts only laid-out children, so this wait relies on every row fitting on the
        // tall screen.
        waitFor("the cart shown", () -> rows(shown).size() >= lines.length);
        return shown;
    }

    /** A new account with these cart lines, logged in from the start, the home page shown. */
    private static MainActivity startWithCart(String... lines) {
        MainActivity main = AppHarness.startLoggedIn();
        for (String line : lines) {
            // A line such as "G1015_1" splits into item G1015 and count 1, added at store S001.
            String[] p = line.split("_");
            api("/app/cart/add.do?storeId=S001&itemId=" + p[0] + "&total=" + p[1]);
        }
        // The wait holds until the app knows its current store and has promotion rules in its
        // cache.
        waitFor("the store and its promotions known", () -> !TextUtils.isEmpty(main.getCurrentStoreInfo().getStoreId())
                && !main.getActivityRulesFromCache().isEmpty());
        return main;
    }

    /** The user's cart at S001 on the server: itemId → count. */
    private static Map<String, Integer> serverCart() {
        JsonNode r = api("/app/cart/listVersion2.do?storeId=S001");
        Map<String, Integer> out = new TreeMap<>();
        // Plain lines and promotion lines come in two lists and are merged; an itemId found in
        // both keeps the later count, and the TreeMap gives a sorted toString.
        for (String key : new String[]{"itemList", "actAppCartList"}) {
            for (JsonNode n : r.get(key)) out.put(n.get("itemId").asText(), n.get("total").asInt());
        }
        return out;
    }

    private static String favourites() {
        return api("/app/collection/query.do?storeId=S001").toString();
    }

    /** The app's cart cache: itemId → "count" plus " L" when the row came from a server line. */
    private static Map<String, String> cache() {
        Map<String, String> out = new TreeMap<>();
        // The helper is opened on the app's database and closed after the read;
        // getRuntimeExceptionDao is OrmLite's DAO that throws unchecked exceptions.
        ShoppingCartCacheHelper helper = new ShoppingCartCacheHelper(RuntimeEnvironment.getApplication());
        for (AppCartListBean b : helper.getRuntimeExceptionDao(AppCartListBean.class).queryForAll()) {
            // The marker depends only on a non-empty collectId.
            out.put(b.getItemId(), b.getTotal() + (TextUtils.isEmpty(b.getCollectId()) ? "" : " L"));
        }
        helper.close();
        return out;
    }

    /** The items of the order screen the app started: itemId → count. */
    @SuppressWarnings("unchecked")
    private static String orderedItems() {
        Intent i;
        // Started screens are drained from the queue until OrderActivity, so screens started
        // before it are skipped.
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && !OrderActivity.class.getName().equals(i.getComponent().getClassName()));
        assertTrue("the order screen started", i != null);
        // The default of true makes this fail when the extra is missing, so the order must state
        // outright that it did not come from the free-service web view.
        assertFalse(i.getBooleanExtra("FROM_FREE_SERVICE_WEB_VIEW", true));
        Map<String, Integer> out = new TreeMap<>();
        for (OrderViewItemResult item : (List<OrderViewItemResult>) i.getSerializableExtra("data")) {
            out.put(item.getItemId(), item.getTotal());
        }
        return out.toString();
    }

    // ------------------------------------------------------------------ the screen

    private static RecyclerView list(View screen) {
        return (RecyclerView) screen.findViewById(R.id.rcv);
    }

    /** The goods rows laid out, by name, top to bottom. */
    private static Map<String, View> rows(View screen) {
        Map<String, View> out = new LinkedHashMap<>();
        RecyclerView rv = list(screen);
        // A list that is not shown, as with an empty cart, yields no rows.
        for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
            // Children without a name view are skipped, and two rows with the same name keep the
            // later one.
            TextView name = (TextView) rv.getChildAt(i).findViewById(R.id.tv_cart_item);
            if (name != null) out.put(name.getText().toString(), rv.getChildAt(i));
        }
        return out;
    }

    private static float total(View screen) {
        return ((PriceView) screen.findViewById(R.id.pcv_total)).getValue();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps item index of the row's swipe menu (0 collect, 1 delete). */
    private static void swipeMenu(View row, int index) {
        // The row's second child holds the swipe menu's items.
        click(((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(index));
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper and then the harness lets posted work and the harness's pending
        // tasks finish before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        AppHarness.idle();
    }
}
