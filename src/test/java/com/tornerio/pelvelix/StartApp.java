/*
 * Runs the app from its start against the shop server the harness provides and prints each
 * screen's texts to standard output; it asserts nothing. start sets the host position from the lat
 * and lng system properties, registers print(Activity) with the harness, then walks a first run
 * and a later run. awaitHome waits until the main screen has settled, showTabs clicks through the
 * bottom bar, and both print overloads format one block per screen. Views are read only after
 * AppHarness.idle or waitFor has let queued work run.
 */
package com.tornerio.pelvelix;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OneTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ShopServer;

/**
 * The start command (README): starts the shop server's replacement, saves its address as
 * BASE_SERVER_URL, puts a position on the host (inside store S001's area; {@code -Dlat= -Dlng=} for
 * another one), launches SplashActivity and follows the app, printing what each screen shows:
 * a first run (welcome pages, then the main screen and each of its four tabs), then a later run
 * (the ad page, then the main screen). Run only when selected: {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShopServer server = AppHarness.server();
        System.out.println("Shop server: " + server.baseUrl());
        // A missing property falls back to the INSIDE pair, so a plain run lands inside the
        // default store's area; a non-numeric value makes parseDouble throw before anything
        // starts.
        double lat = Double.parseDouble(System.getProperty("lat", String.valueOf(AppHarness.INSIDE[0])));
        double lng = Double.parseDouble(System.getProperty("lng", String.valueOf(AppHarness.INSIDE[1])));
        AppHarness.setPosition(lat, lng);
        System.out.println("Host position: " + lat + "," + lng);
        // Passes print(Activity) to the harness as a per-activity callback; when it fires is
        // decided by AppHarness.
        AppHarness.watch(StartApp::print);

        System.out.println("\n#### First run");
        Activity first = AppHarness.launch();
        // The welcome pager appears only when the launch lands on OneTimeActivity; otherwise the
        // launched activity is cast straight to MainActivity below.
        if (first instanceof OneTimeActivity) {
            ViewPager pages = (ViewPager) first.findViewById(R.id.vp_welcome);
            // Starts at index 1 because the first page is already showing; with three pages it
            // visits indices 1 and 2, printed as page 2 and page 3.
            for (int i = 1; i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i);
                AppHarness.idle();
                print(first, "page " + (i + 1));
            }
            first.findViewById(R.id.btn_welcome_enter).performClick();
            first = AppHarness.follow(MainActivity.class);
        }
        showTabs((MainActivity) first);

        System.out.println("\n#### Later run");
        MainActivity main = AppHarness.startApp();
        awaitHome(main);
        print(main, "home tab");
    }

    private static void awaitHome(final MainActivity main) {
        // Passes either when the current store's name shows among the screen's texts or once the
        // main screen has started another activity; a null store name can only pass through the
        // second half.
        AppHarness.waitFor("the home tab shows a store or the app asks for an address", () -> {
            String store = main.getCurrentStoreInfo().getName();
            return (store != null && AppHarness.texts(main).toString().contains(store))
                    || org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
        // peek leaves the intent in the queue, so the same started activity can still be checked
        // later.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("   opens: " + next.getComponent().getShortClassName());
        }
    }

    private static void showTabs(MainActivity main) {
        awaitHome(main);
        // The two arrays are parallel: clicking bar[i] is printed under the label names[i].
        int[] bar = {R.id.ll_bar_main_page, R.id.ll_bar_car_page, R.id.ll_bar_order_page, R.id.ll_bar_person_page};
        String[] names = {"home", "cart", "orders", "my zone"};
        for (int i = 0; i < bar.length; i++) {
            main.findViewById(bar[i]).performClick();
            // Ten idle rounds let the tab's requests and the callbacks they trigger finish before
            // its texts are read.
            for (int step = 0; step < 10; step++) {
                AppHarness.idle();
            }
            print(main, names[i] + " tab");
        }
        // Returns to the home tab before the later run begins.
        main.findViewById(R.id.ll_bar_main_page).performClick();
        AppHarness.idle();
    }

    private static void print(Activity activity) {
        print(activity, null);
    }

    /**
     * For a MainActivity with part "cart tab" this prints "== MainActivity (cart tab)" and then
     * one indented line of texts joined by " | ", or "(no text)" when there are none.
     */
    private static void print(Activity activity, String part) {
        StringBuilder line = new StringBuilder("== ").append(activity.getClass().getSimpleName());
        if (part != null) {
            line.append(" (").append(part).append(')');
        }
        System.out.println(line);
        List<String> texts = AppHarness.texts(activity);
        System.out.println("   " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
    }
}
