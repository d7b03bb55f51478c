/*
 * Tests for the older cart screens ShoppingCarActivity and ShoppingCartNewActivity. Each test
 * gives a new account a cart of 2 G1001 and 1 G1003 at store S001 through the API, then opens a
 * screen and clicks rows found by goods name. Results are checked three ways: the server's cart as
 * cart() renders it, the dialog the screen shows, or the OrderActivity intent with its
 * "bundle"/"list" extra. cart() turns the server's listing into one sorted string, so assertions
 * depend neither on list order nor on which list holds a line.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.activities.OldScreens.inRow;
import static com.tornerio.pelvelix.activities.OldScreens.open;
import static com.tornerio.pelvelix.activities.OldScreens.row;
import static com.tornerio.pelvelix.activities.OldScreens.shows;
import static com.tornerio.pelvelix.activities.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's cart screens: ShoppingCarActivity and ShoppingCartNewActivity
 * (CartNewFragment), each started by the host, on a new account's cart at store S001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the plain rows are tall: room for both
public class OldCartScreensTest {

    /** A new account whose cart holds 2 经典可乐 (3.00) and 1 鲜榨橙汁 (9.90). */
    private static void cartOfTwoGoods() {
        // A fresh account keeps each test's cart free of other tests' goods.
        AppHarness.startLoggedIn();
        // Two bottles of G1001 at 3.00 and one G1003 at 9.90, so a checked total count of 2 or 3
        // tells which lines are checked.
        api("/app/cart/add.do?storeId=S001&itemId=G1001&total=2");
        api("/app/cart/add.do?storeId=S001&itemId=G1003&total=1");
    }

    /** The goods lines of the cart at S001 as the server keeps them, e.g. "G1001x2 G1003x1". */
    private static String cart() {
        // The cart as the server holds it, read apart from the screen so a change the screen makes
        // can be checked where it lands.
        JsonNode result = api("/app/cart/listVersion2.do?storeId=S001");
        // The TreeSet sorts the lines as strings, so the output order does not depend on the
        // server's list order.
        java.util.TreeSet<String> lines = new java.util.TreeSet<>();
        // Lines are read from both actAppCartList and itemList, so a line counts whichever list
        // the server puts it in.
        for (String list : new String[]{"actAppCartList", "itemList"}) {
            for (JsonNode l : result.get(list)) {
                // One "itemIdxtotal" entry per line: a line G1003 with total 1 becomes "G1003x1",
                // and with G1001x2 the result is "G1001x2 G1003x1".
                lines.add(l.get("itemId").asText() + "x" + l.get("total").asInt());
            }
        }
        return String.join(" ", lines);
    }

    @Test
    public void the_cart_lists_its_goods_and_a_count_is_raised() {
        cartOfTwoGoods();
        ShoppingCarActivity car = open(ShoppingCarActivity.class, null);
        shows(car, "鲜榨橙汁");
        // The row's plus button raises G1001 by one, from 2 to 3, so the server's cart becomes
        // "G1001x3 G1003x1".
        click(inRow(car, "经典可乐", R.id.iv_car_max));
        AppHarness.waitFor("the count is raised", () -> cart().equals("G1001x3 G1003x1"));
        // The row's count field is only updated after the change, so it is polled until it reads
        // 3.
        AppHarness.waitFor("the row shows it", () -> ((android.widget.TextView) inRow(car, "经典可乐", R.id.et_car_count)).getText().toString().equals("3"));
    }

    @Test
    public void the_cart_removes_the_checked_goods() {
        cartOfTwoGoods();
        ShoppingCarActivity car = open(ShoppingCarActivity.class, null);
        shows(car, "经典可乐");
        // Clicking the goods line checks it. With a line checked, the clear button reads "移除", and
        // it removes only the checked goods.
        click(inRow(car, "经典可乐", R.id.ll_car_goods));
        assertEquals("移除", text(car, R.id.tv_clear_car));
        click(car, R.id.tv_clear_car);
        // The removal goes through only after the dialog's btn_confirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        AppHarness.waitFor("the goods are removed", () -> cart().equals("G1003x1"));
        AppHarness.waitFor("the list is reloaded", () -> !AppHarness.texts(car).contains("经典可乐"));
    }

    @Test
    public void the_cart_orders_the_checked_goods() {
        cartOfTwoGoods();
        ShoppingCarActivity car = open(ShoppingCarActivity.class, null);
        shows(car, "经典可乐");
        click(inRow(car, "经典可乐", R.id.ll_car_goods));
        // Only the 经典可乐 line is checked, so the total count is its 2 bottles.
        assertEquals("2", text(car, R.id.tv_car_total_count));
        click(car, R.id.tv_car_to_pay_order);
        Intent order = shadowOf(car).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // OrderActivity gets the checked lines as a serializable "list" of CarGoods inside the
        // "bundle" extra: one line, G1001.
        List<?> goods = (List<?>) order.getBundleExtra("bundle").getSerializable("list");
        assertEquals(1, goods.size());
        assertEquals("G1001", ((com.pelvelix.entity.CarGoods) goods.get(0)).getItemId());
    }

    @Test
    public void the_new_cart_lists_its_goods_and_prices_the_selection() {
        cartOfTwoGoods();
        ShoppingCartNewActivity cart = open(ShoppingCartNewActivity.class, null);
        shows(cart, "鲜榨橙汁");
        // Select-all checks both lines, so the count is 2 + 1 = 3 and two lines go on to the
        // order.
        click(cart, R.id.cb_select_all);
        assertEquals("3", text(cart, R.id.tv_car_total_count));
        click(cart, R.id.tv_car_to_pay_order);
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, ((List<?>) order.getBundleExtra("bundle").getSerializable("list")).size());
    }

    @Test
    public void the_new_cart_takes_an_over_long_count_as_over_the_cap() {
        cartOfTwoGoods();
        ShoppingCartNewActivity cart = open(ShoppingCartNewActivity.class, null);
        shows(cart, "鲜榨橙汁");
        EditText count = (EditText) inRow(cart, "鲜榨橙汁", R.id.et_car_count);
        // A touch down at (1, 1) and then focus come before the text is set, as a user's typing
        // would.
        count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        count.requestFocus();
        // Eleven digits exceed the int maximum of 2147483647. The screen still answers with its
        // cap of 50 rather than with some other error.
        count.setText("99999999999");
        // android.R.id.message is the message view of the dialog the screen pops up.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您输入的数量不能超过[50]!!!请重新输入!", message.getText().toString());
    }

    @Test
    public void the_new_cart_removes_the_checked_goods() {
        cartOfTwoGoods();
        ShoppingCartNewActivity cart = open(ShoppingCartNewActivity.class, null);
        shows(cart, "经典可乐");
        click(inRow(cart, "经典可乐", R.id.ll_car_goods));
        click(cart, R.id.tv_clear_car);
        // In the new cart the removal dialog is confirmed with btn_exit, not with btn_confirm as
        // in the older cart.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        AppHarness.waitFor("the goods are removed", () -> cart().equals("G1003x1"));
        AppHarness.waitFor("the list is reloaded", () -> !AppHarness.texts(cart).contains("经典可乐"));
    }
}
