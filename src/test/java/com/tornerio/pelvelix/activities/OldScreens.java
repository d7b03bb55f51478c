package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.tornerio.pelvelix.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;

/**
 * What the older screens' tests share: an account of their own, the program's start, an older
 * screen started the way the host starts it (with the extras its code reads), and the shop
 * server's paths called for what a test only sets up or reads back.
 */
final class OldScreens {

    private static int accounts;

    private OldScreens() {
    }

    /** A new account with password 123456; its phone. */
    static String newAccount() {
        String phone = String.format("1360%03d%04d", ++accounts, (int) (System.nanoTime() / 1000 % 10000));
        get("/app/cust/open/captcha.do?type=register&account=" + phone);
        String code = AppHarness.server().state().lastCaptcha(phone, "register");
        get("/app/cust/open/" + code + "/register.do?account=" + phone + "&pwd=123456");
        return phone;
    }

    /** The program's start, logged in with a new account, at store S001. */
    static MainActivity startLoggedIn() {
        AppHarness.startApp();
        MainActivity main = AppHarness.login(newAccount(), "123456");
        AppHarness.waitFor("the store of the position", () -> "S001".equals(main.getCurrentStoreInfo().getStoreId()));
        return main;
    }

    /** Starts the screen as the host does, with these extras (or none). */
    static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppHarness.idle();
        return activity;
    }

    static void click(View v) {
        v.performClick();
        AppHarness.idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows this text. */
    static void shows(Activity a, String text) {
        AppHarness.waitFor(a.getClass().getSimpleName() + " shows " + text, () -> AppHarness.texts(a).contains(text));
    }

    /** The row (the parent) of the TextView on screen that shows exactly this text. */
    static View row(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows no " + text + " but " + AppHarness.texts(a));
        }
        return (View) v.getParent();
    }

    /** The view with this id in the row (the nearest ancestor holding one) of the text on screen. */
    static View inRow(Activity a, String text, int id) {
        View v = row(a, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The "result" of a call of the logged-in user (its code must be 200). */
    static JsonNode api(String pathAndQuery) {
        String token = LoginResultHolder.loginResult.getToken();
        JsonNode root = get(pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "token=" + token);
        assertEquals(root.toString(), 200, root.get("code").asInt());
        return root.get("result");
    }

    static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonNode get(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppHarness.server().apiUrl() + pathAndQuery).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonUtils.getMapper().readTree(in);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
