package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.utils.LoginResultHolder;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.enc;

/**
 * What the order tests share: an account of their own (a new one each, so its orders, cart and red
 * bags are its own), the shop server's paths called as the app would for what a test only sets up,
 * and reading the screens.
 */
final class OrderKit {

    private OrderKit() {
    }

    /**
     * The program's start, logged in with a new account (red bags 新人5元券 and 满80减10元券) that has
     * one address, served by store S001, the store of the host's position. The phone and the
     * server share the shop's time zone.
     */
    static MainActivity startWithNewAccount() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        MainActivity main = AppHarness.startLoggedIn();
        api("/app/addr/add.do?receiver=" + enc("李四") + "&receivePhone=" + LoginResultHolder.loginResult.getAccount()
                + "&city=" + enc("深圳市南山区") + "&detailAddr=" + enc("科苑路9号") + "&storeId=S001&isDefault=1");
        return main;
    }

    /** Puts the goods ("itemId_total") in the account's cart at S001, replacing what was there. */
    static void fillCart(String... lines) {
        StringBuilder collects = new StringBuilder("[");
        for (String l : lines) {
            String[] p = l.split("_");
            collects.append(collects.length() > 1 ? "," : "").append("{\"itemId\":\"").append(p[0])
                    .append("\",\"total\":").append(p[1]).append(",\"itemName\":\"\",\"presentType\":\"\"}");
        }
        api("/app/cart/batchcartadd.do?storeId=S001&actRuleId=&collects=" + enc(collects + "]"));
    }

    /** An order made at S001 to the account's address; its id. */
    static String order(String items, String payWay) {
        String address = api("/app/addr/list.do").get(0).get("custAddrId").asText();
        return api("/app/order/createOrders.do?params=" + enc("[{\"storeId\":\"S001\",\"addressId\":\"" + address
                + "\",\"payWay\":\"" + payWay + "\",\"items\":\"" + items + "\",\"couponId\":\"\",\"remark\":\"\"}]"))
                .get(0).get("orderId").asText();
    }

    /** The account's order as the server keeps it (result.OrderData). */
    static JsonNode serverOrder(String orderId) {
        return api("/app/order/detail.do?orderId=" + orderId).get("orderMap").get("order");
    }

    /** The account's orders, newest first (result.OrderData). */
    static List<JsonNode> serverOrders() {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode e : api("/app/order/orderlist.do").get("orderlist")) out.add(e.get("order"));
        return out;
    }

    static void click(View v) {
        v.performClick();
        AppHarness.idle();
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        View v = last(root, id);
        return v == null ? "" : v instanceof PriceView ? price(v) : ((TextView) v).getText().toString();
    }

    /** The amount a PriceView shows, as "￥12.80" or "-￥3.00". */
    static String price(View priceView) {
        return text(priceView, R.id.tv_price_symbol) + text(priceView, R.id.tv_price_int) + "." + text(priceView, R.id.tv_price_float);
    }

    /** Hands the result the finished callee set back to the caller that started it. */
    static void returnTo(Activity caller, Activity callee) {
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(callee);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(callee.getIntent(), done.getResultCode(), done.getResultIntent());
        AppHarness.idle();
    }

    /** The last view with the id in the tree (discount rows reuse pv_sale_price before the totals). */
    static View last(View root, int id) {
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = last(((ViewGroup) root).getChildAt(i), id);
                if (v != null) found = v;
            }
        }
        return found;
    }

    /** The visible texts of a dialog. */
    static List<String> texts(Dialog d) {
        List<String> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
