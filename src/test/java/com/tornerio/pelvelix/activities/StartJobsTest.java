/*
 * Checks the app's start under Robolectric against the shop server's replacement: the launch
 * screen chosen by the stored WELCOME_PAGE_DISPLAYED flag, the store picked from the position or
 * from a saved address, tab switching through the bottom bar and a stored switch flag, the double
 * back press, and binding the push token at login. Each test drives AppHarness and reads the
 * outcome from stored preferences through SPHelper and PrefsUtil, from Robolectric shadows, or
 * from the server's recorded state.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.PrefsUtil;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.fragments.MainFragment;
import com.tornerio.pelvelix.fragments.MyZoneFragment;
import com.tornerio.pelvelix.fragments.OrderFragment;
import com.tornerio.pelvelix.fragments.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The home screen's texts are joined into one string so a store name can be found with
     * contains.
     */
    private static String homeTexts(MainActivity main) {
        return AppHarness.texts(main).toString();
    }

    @Test
    public void a_later_run_goes_from_the_splash_through_the_ad_to_the_store_for_the_location() {
        ShopServer server = AppHarness.server();
        // The flag is stored before launching, so the timed ad screen opens instead of the welcome
        // pages.
        SPHelper.saveData(org.robolectric.RuntimeEnvironment.getApplication(), "WELCOME_PAGE_DISPLAYED", "true");
        // A stored crash message must reach the server and appear as its latest crash log.
        PrefsUtil.putString(org.robolectric.RuntimeEnvironment.getApplication(), "ERROR_MSG", "java.lang.IllegalStateException: boom");

        TimerWelcomeActivity ad = (TimerWelcomeActivity) AppHarness.launch();
        // After launch, the API address points at the test server.
        assertEquals(server.apiUrl(), ApiConfig.pelvelixApiUrl);
        // The skip button's countdown starts at 3.
        assertTrue(AppHarness.texts(ad).contains("跳过 3"));
        assertTrue(server.state().crashLogs().get(server.state().crashLogs().size() - 1).endsWith("java.lang.IllegalStateException: boom"));

        MainActivity main = AppHarness.follow(MainActivity.class);
        assertTrue(ad.isFinishing());
        AppHarness.waitFor("the home tab shows the store", () -> homeTexts(main).contains("南山科技园店"));
        assertEquals("S001", main.getCurrentStoreInfo().getStoreId());
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        assertTrue(tabs.containsAll(java.util.Arrays.asList(MainFragment.class, ShoppingCartFragment.class, OrderFragment.class, MyZoneFragment.class)));
    }

    @Test
    public void a_first_run_shows_the_welcome_pages_once() {
        OneTimeActivity welcome = (OneTimeActivity) AppHarness.launch();
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_welcome);
        // There are three welcome pages, and the enter button is used on the last one, index 2.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        welcome.findViewById(R.id.btn_welcome_enter).performClick();

        MainActivity main = AppHarness.follow(MainActivity.class);
        assertEquals("true", SPHelper.getData(main, "WELCOME_PAGE_DISPLAYED"));
        // With the flag now stored, a second launch goes to the ad screen instead.
        assertTrue(AppHarness.launch() instanceof TimerWelcomeActivity);
    }

    @Test
    public void without_a_fix_the_user_picks_an_address_or_gets_the_store_of_a_saved_one() {
        // The position is outside every store's delivery area, so the app asks for an address with
        // request code 102.
        AppHarness.setPosition(AppHarness.OUTSIDE[0], AppHarness.OUTSIDE[1]);
        MainActivity main = AppHarness.startApp();
        AppHarness.waitFor("the address picker opens", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(102, picker.requestCode);
        assertEquals("定位超出配送范围，请手动选择地址", ShadowToast.getTextOfLatestToast());

        AppHarness.login("13800138000", "123456");
        // With no position at all, the store comes from the logged-in account's saved default
        // address.
        AppHarness.noPosition();
        MainActivity again = AppHarness.startApp();
        // The demo account's default address is served by S002's neighbour S001; its other one by S002.
        AppHarness.waitFor("the saved address's store is chosen", () -> homeTexts(again).contains("南山科技园店"));
        assertEquals("S001", again.getCurrentStoreInfo().getStoreId());
    }

    @Test
    public void the_action_bar_switches_tabs_and_a_stored_switch_flag_is_applied_once() {
        MainActivity main = AppHarness.startApp();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // Each bar button in bar[i] must show page[i], and the order ends on the home tab, page 0.
        int[] bar = {R.id.ll_bar_car_page, R.id.ll_bar_order_page, R.id.ll_bar_person_page, R.id.ll_bar_main_page};
        int[] page = {1, 2, 3, 0};
        for (int i = 0; i < bar.length; i++) {
            main.findViewById(bar[i]).performClick();
            AppHarness.idle();
            assertEquals(page[i], pager.getCurrentItem());
        }

        // Flag 1 opens the cart tab on the next start of MainActivity, and afterwards the stored
        // value reads -1, so it applies only once.
        MainActivity.setSwitchFlag(main, 1);
        main.startActivity(new Intent(main, MainActivity.class));
        // The running instance is reused rather than a new one created.
        assertEquals(main, AppHarness.follow(MainActivity.class));
        AppHarness.waitFor("the cart tab opens", () -> pager.getCurrentItem() == 1);
        assertEquals("-1", SPHelper.getData(main, "SWITCH_TO_SHOPPING_CART"));
    }

    @Test
    public void a_second_back_press_within_two_seconds_goes_home() {
        MainActivity main = AppHarness.startApp();
        AppHarness.waitFor("the home tab shows the store", () -> homeTexts(main).contains("南山科技园店"));
        // The toast count is taken first, so the check proves that exactly one toast was added.
        int toasts = ShadowToast.shownToastCount();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("再按一次退出快送App", ShadowToast.getTextOfLatestToast());
        // The first press only warns and starts nothing.
        assertEquals(null, shadowOf(main.getApplication()).peekNextStartedActivity());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // The second press starts the home screen intent while the activity itself keeps running.
        assertTrue(shadowOf(main.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void a_login_binds_the_push_device_token() {
        ShopServer server = AppHarness.server();
        MainActivity main = AppHarness.startApp();
        // A device token is stored before any login.
        assertFalse(PrefsUtil.getString(main, ApiConfig.tokenKey).isEmpty());

        AppHarness.login("13800138000", "123456");
        String token = PrefsUtil.getString(main, ApiConfig.tokenKey);
        // The binding is polled because it reaches the server only some time after the login.
        AppHarness.waitFor("the token is bound", () -> server.state().deviceTokens("13800138000").contains(token));
    }
}
