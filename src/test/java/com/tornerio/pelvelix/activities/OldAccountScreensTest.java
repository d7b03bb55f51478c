/*
 * Opens account-related activities directly through OldScreens.open with the extras each reads,
 * drives them with taps and typing, and checks the outcome on screen, in shared preferences and on
 * the shop server replacement. Each test first starts the app either logged out (startApp) or
 * logged in (startLoggedIn); logged-in tests take the current account from LoginResultHolder.
 * Server checks use get and api, and the server's recorded calls, last parameters and captcha log.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.common.AppConstants;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity.MessageDiscount;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.ShopServer;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.get;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.activities.OldScreens.open;
import static com.tornerio.pelvelix.activities.OldScreens.shows;
import static com.tornerio.pelvelix.activities.OldScreens.text;
import static com.tornerio.pelvelix.activities.OldScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's account screens, each started by the host with the extras its
 * code reads, against the shop server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAccountScreensTest {

    /**
     * Used to read the captcha codes the server sent, its recorded calls and the parameters of its
     * last request per path.
     */
    private final ShopServer server = AppHarness.server();

    @Test
    public void a_forgotten_password_is_reset_with_the_sms_code() {
        // The phone of an account the server knows. The app is started without logging in.
        String phone = AppHarness.newAccount();
        AppHarness.startApp();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, null);
        type(forget, R.id.et_account, phone);
        click(forget, R.id.btn_get_code);
        // The code is sent asynchronously. The test waits until the server has logged a
        // "forgetPwd" captcha for this phone, then types that same code.
        AppHarness.waitFor("the code is sent", () -> server.state().lastCaptcha(phone, "forgetPwd") != null);
        type(forget, R.id.et_code, server.state().lastCaptcha(phone, "forgetPwd"));
        type(forget, R.id.et_pwd, "654321");
        type(forget, R.id.et_re_pwd, "654321");
        click(forget, R.id.btn_register);

        // A successful reset finishes the screen with RESULT_OK and the new password in
        // preferences. A login with it must then answer code 200.
        AppHarness.waitFor("the screen hands the new password back", forget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        assertEquals("654321", SPHelper.getData(forget, "password"));
        assertEquals(200, get("/app/cust/open/" + phone + "/login.do?pwd=654321").get("code").asInt());
    }

    @Test
    public void my_data_shows_the_nickname_and_saves_a_new_one() {
        AppHarness.startLoggedIn();
        String phone = LoginResultHolder.loginResult.getAccount();
        MyDataActivity data = open(MyDataActivity.class, null);
        assertEquals(LoginResultHolder.loginResult.getNickname(), text(data, R.id.tv_nickname));
        assertEquals("我的资料", text(data, R.id.tv_title));

        click(data, R.id.ll_edit_nickname);
        // The nickname dialog updates the label at once. The server only learns the new name once
        // the data is saved.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_msg)).setText("小红");
        click(input.findViewById(R.id.btn_exit));
        assertEquals("小红", text(data, R.id.tv_nickname));
        click(data, R.id.tv_save_my_data);

        AppHarness.waitFor("the data is saved", data::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(data).getResultCode());
        // Logging in again returns the saved nickname.
        assertEquals("小红", get("/app/cust/open/" + phone + "/login.do?pwd=123456").get("result").get("nickname").asText());
    }

    @Test
    public void my_data_leads_to_the_password_screen_and_to_the_pictures() {
        AppHarness.startLoggedIn();
        MyDataActivity data = open(MyDataActivity.class, null);
        click(data, R.id.btn_mod_pwd);
        // The change-password button starts ResetPwdActivity.
        assertEquals(ResetPwdActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());

        click(data, R.id.iv_add_avartar);
        // Picking from storage starts a chooser. Its EXTRA_INTENT is an ACTION_GET_CONTENT for any
        // image type.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_from_storage_sdsd));
        Intent chooser = shadowOf(data).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void settings_check_the_version_and_show_the_picture_cache() {
        AppHarness.startApp();
        SettingActivity settings = open(SettingActivity.class, null);
        click(settings, R.id.btn_version_update);
        AppHarness.waitFor("the version is checked", () -> text(settings, R.id.tv_update_msg).length() > 0);
        int versions = get("/client/open/queryVersion.do?storeType=4").get("result").get("versions").asInt();
        // The expected text depends on the server's version against 40. For example, 41 gives
        // "发现新版本\n版本号：41", while 40 or less gives the up-to-date text with "4.0-40".
        assertEquals(versions > 40 ? "发现新版本\n版本号：" + versions : "已是最新版本\n当前版本：4.0-40", text(settings, R.id.tv_update_msg));

        click(settings, R.id.btn_img_cache);
        // The size is computed asynchronously and shown in megabytes. After clearing, it reads
        // 0.00M.
        AppHarness.waitFor("the cache size is shown", () -> text(settings, R.id.tv_cache_size).endsWith("M"));
        click(settings, R.id.btn_clear_img_cache);
        AppHarness.waitFor("the cache is cleared", () -> text(settings, R.id.tv_cache_size).equals("0.00M"));
    }

    @Test
    public void settings_switch_the_push_messages_off_and_on() {
        AppHarness.startApp();
        SettingActivity settings = open(SettingActivity.class, null);
        // Each tap flips the stored push setting. From on, the first tap writes "0" and the second
        // writes "1".
        click(settings, R.id.cb_msg_push_switch);
        assertEquals("0", SPHelper.getData(settings, "UMENG_PUSH_STATUS"));
        click(settings, R.id.cb_msg_push_switch);
        assertEquals("1", SPHelper.getData(settings, "UMENG_PUSH_STATUS"));
    }

    @Test
    public void the_discount_messages_handed_over_are_shown_and_marked_read() {
        AppHarness.startLoggedIn();
        // The server's message list is converted as the host would pass it, under the
        // "MessageDiscount" extra.
        ArrayList<MessageDiscount> messages = JsonUtils.getMapper().convertValue(api("/app/cust/message.do").get("list"),
                new TypeReference<ArrayList<MessageDiscount>>() {
                });
        MessageDiscountActivity discounts = open(MessageDiscountActivity.class, new Intent().putExtra("MessageDiscount", messages));
        shows(discounts, messages.get(0).getMessageContent());

        RecyclerView rows = (RecyclerView) discounts.findViewById(R.id.rcy_message);
        // Tapping the first message opens RedBagActivity, and the server marks that message read
        // (status 1).
        click(rows.getChildAt(0).findViewById(R.id.ll_msg_discount));
        assertEquals(RedBagActivity.class.getName(), shadowOf(discounts).getNextStartedActivity().getComponent().getClassName());
        AppHarness.waitFor("the first is read", () -> api("/app/cust/message.do").get("list").get(0).get("status").asInt() == 1);

        // Leaving the screen marks every message read.
        discounts.findViewById(R.id.iv_back).performClick();
        AppHarness.waitFor("all are read", () -> api("/app/cust/message.do").get("list").findValues("status").stream().allMatch(s -> s.asInt() == 1));
    }

    @Test
    public void the_ticket_screen_asks_for_the_coupons_of_the_logged_in_customer_at_the_store() {
        AppHarness.startLoggedIn();
        open(TicketActivity.class, null);
        AppHarness.waitFor("the coupons are asked for", () -> server.calls().contains("GET /app/coupon/list.do"));
        // The request must carry the logged-in token and store S001.
        assertEquals(LoginResultHolder.loginResult.getToken(), server.lastParams("/app/coupon/list.do").get("token"));
        assertEquals("S001", server.lastParams("/app/coupon/list.do").get("storeId"));
    }

    @Test
    public void the_coupon_page_hands_back_a_coupon_the_total_reaches() {
        AppHarness.startLoggedIn();
        TicketWebViewActivity tickets = open(TicketWebViewActivity.class,
                new Intent().putExtra("SELECT_TICKET_MODE", true).putExtra("TOTAL_PRICE", 50f));
        // The coupon page is loaded in the WebView, which is found by walking the window's views.
        assertEquals(AppConstants.TICKET_URL, shadowOf(webView(tickets.getWindow().getDecorView())).getLastLoadedUrl());
        JsonNode reached = null, notReached = null;
        for (JsonNode c : api("/app/coupon/list.do?storeId=S001")) {
            // Splits the store's coupons by whether a total of 50 reaches their useLimit. A limit
            // of 50 counts as reached, 50.01 does not. The last coupon of each kind is the one
            // kept.
            if (c.get("useLimit").asDouble() <= 50) reached = c; else notReached = c;
        }
        // A coupon the total does not reach leaves the screen open. One it reaches finishes the
        // screen with that coupon in the result bundle.
        tickets.selected(notReached.toString());
        assertFalse(tickets.isFinishing());
        tickets.selected(reached.toString());
        assertTrue(tickets.isFinishing());
        Coupon picked = (Coupon) shadowOf(tickets).getResultIntent().getBundleExtra("BUNDLE").getSerializable("SERIALIZABLE");
        assertEquals(reached.get("custCouId").asText(), picked.getCustCouId());
    }

    private static WebView webView(View v) {
        // Depth-first search in child order. It returns the first WebView found, or null.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void the_value_messages_screen_opens_with_its_title() {
        AppHarness.startApp();
        MessageValueActivity values = open(MessageValueActivity.class, null);
        shows(values, "活动优惠");
    }
}
