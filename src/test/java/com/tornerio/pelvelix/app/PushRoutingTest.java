/*
 * Pushes reach the app through the push library's agent in two ways: delivered, as when a message
 * arrives, and clicked, as when its notification is tapped. Each message is built by push() and
 * carries a "type" code and a JSON "data" string in its extras. An arriving red-bag push must show
 * the coupon popup on the screen already open. A tapped push starts the screen its type maps to,
 * and tap() returns that screen's intent. An arriving web-page push starts nothing by itself.
 */
package com.tornerio.pelvelix.app;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvelix.entity.firstPage.CategoryList;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.CategoryActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages as the push service hands them to the app (UIApplication's Umeng handlers):
 * arriving, and tapped in the notification shade.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    /**
     * The data value is JSON whose "litter" field is itself a JSON string holding a "red" array of
     * three coupons, hence the doubled escaping; the popup's counter text and list size both come
     * to 3 from these entries.
     */
    private static final String RED_BAGS = "{\"litter\":\"{\\\"red\\\":["
            + "{\\\"amount\\\":\\\"5\\\",\\\"couponName\\\":\\\"新人5元券\\\",\\\"useLimit\\\":\\\"30\\\"},"
            + "{\\\"amount\\\":\\\"10\\\",\\\"couponName\\\":\\\"满80减10元券\\\",\\\"useLimit\\\":\\\"80\\\"},"
            + "{\\\"amount\\\":\\\"3\\\",\\\"couponName\\\":\\\"无门槛券\\\",\\\"useLimit\\\":\\\"0\\\"}]}\"}";

    @Test
    public void redBagPushShowsThePopupOnTheOpenScreen() throws Exception {
        AppHarness.startLoggedIn();
        PushAgent.getInstance(app()).deliverMessage(push("10008", RED_BAGS));
        idle();
        // The popup is taken as the newest dialog, so nothing else may open a dialog between
        // delivery and this read.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您收到3个红包", ((TextView) popup.findViewById(R.id.tv_red_bag_counter)).getText().toString());
        assertEquals(3, ((RecyclerView) popup.findViewById(R.id.rcy_red_bag)).getAdapter().getItemCount());
        popup.findViewById(R.id.btn_query_red_bag).performClick();
        follow(RedBagActivity.class);
    }

    @Test
    public void aTappedPushOpensTheScreenOfItsType() throws Exception {
        AppHarness.startApp();
        // Logged out, a red-bag tap starts no screen; every later tap runs after the login below.
        assertNull("logged out: no red bags", tap("10002", ""));
        AppHarness.login("13800138000", "123456");

        Intent page = tap("10001", "{\"activityURL\":\"http://pages.example/act.html\"}");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://pages.example/act.html", page.getStringExtra("url"));
        assertEquals(RedBagActivity.class.getName(), tap("10002", "").getComponent().getClassName());
        Intent order = tap("10003", "{\"FreeService\":1,\"result\":[{\"itemId\":\"G1001\"}]}");
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        Intent category = tap("10004", "{\"categoryId\":\"C01\",\"categoryName\":\"饮料\"}");
        assertEquals("C01", ((CategoryList) category.getSerializableExtra("data")).getCategoryId());
        // Type 10006 starts two screens, MainActivity and OrderDetailActivity, and the test does
        // not rely on their order: it takes the first from tap() and the next from the queue, then
        // picks the detail screen by class name.
        Intent first = tap("10006", "{\"orderId\":\"O1\"}"), second = shadowOf(app()).getNextStartedActivity();
        Intent detail = first.getComponent().getClassName().equals(MainActivity.class.getName()) ? second : first;
        assertEquals(MainActivity.class.getName(), (detail == first ? second : first).getComponent().getClassName());
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1", detail.getStringExtra("data"));
        assertEquals("https://pages.example/app.apk", tap("10007", "{\"versionUrl\":\"https://pages.example/app.apk\"}").getStringExtra("url"));
        assertEquals(RedBagActivity.class.getName(), tap("10008", RED_BAGS).getComponent().getClassName());
        assertEquals("http://pages.example/x.html", tap("10009", "{\"customUrl\":\"http://pages.example/x.html\"}").getStringExtra("url"));

        // deliverMessage is the arrival path; unlike clickNotification, it must not start the web
        // page itself.
        PushAgent.getInstance(app()).deliverMessage(push("10001", "{\"activityURL\":\"http://pages.example/act.html\"}"));
        idle();
        assertNull("an arriving push opens nothing by itself", shadowOf(app()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UMessage push(String type, String data) {
        UMessage m = new UMessage();
        m.extra = new HashMap<>();
        m.extra.put("type", type);
        m.extra.put("data", data);
        return m;
    }

    /** Taps a notification of the type; the screen the app then starts (null: none). */
    private static Intent tap(String type, String data) {
        // Clearing first drops screens started by start-up or by earlier taps, so the returned
        // intent belongs to this tap; only the first screen it starts is returned.
        shadowOf(app()).clearNextStartedActivities();
        PushAgent.getInstance(app()).clickNotification(push(type, data));
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }
}
