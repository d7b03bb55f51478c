/*
 * Drives searching through the app's screens under Robolectric against the shop server's
 * replacement. openSearch taps the home search bar, and searchFor types a key into et_search_key,
 * taps rl_right and waits until the first header row names that key, so the results read
 * afterwards belong to this key and not to an earlier one. The results list always opens with two
 * header rows, for consult and for free services, before any goods, and goods skips them. Some
 * steps read the next started intent with nextSearchKey instead of following it, to check the key
 * handed on. The search history carries across separate openings of SearchActivity.
 */
package com.tornerio.pelvelix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.startLoggedIn;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.click;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.home;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.row;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.text;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching goods, consult and free services, each job from the program's start against the shop
 * server's replacement (store S001).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void searchByTypingByAHotWordOrByTheHistory() {
        // No login is needed for searching.
        MainActivity main = AppHarness.startApp();
        SearchActivity search = openSearch(main);
        RecyclerView hot = search.findViewById(R.id.rey_search_hot_words);
        // The hot words arrive later, so the test waits for an adapter and all 5 rows.
        waitFor("the hot words", () -> hot.getAdapter() != null && hot.getChildCount() == 5);
        assertEquals(Arrays.asList("可乐", "薯片", "大米", "酸奶", "纸巾"), texts(hot, R.id.tv_hot_words_name));

        SearchResultActivity results = searchFor(search, "薯片");
        assertEquals(Arrays.asList("原味薯片", "番茄味薯片"), goods(results));
        // Tapping a hot word starts the results page, and nextSearchKey reads the key from that
        // intent without following it.
        click(hot.getChildAt(0));
        assertEquals("可乐", nextSearchKey());
        search = openSearch(main);
        // a key searched again moves to the front instead of being listed twice
        searchFor(search, "薯片");
        search = openSearch(main);
        assertEquals(Arrays.asList("薯片", "可乐"), texts(search.findViewById(R.id.ll_history), R.id.tv_name));
        // The first tv_name in the history block is the newest key, 薯片.
        click(((View) search.findViewById(R.id.ll_history)).findViewById(R.id.tv_name));
        assertEquals("薯片", nextSearchKey());
    }

    @Test
    public void clearMySearchHistory() {
        MainActivity main = AppHarness.startApp();
        searchFor(openSearch(main), "大米");
        SearchActivity search = openSearch(main);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        // Clearing hides both the history list and its container.
        click(search.findViewById(R.id.rl_cancel_history));
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rl_history_container).getVisibility());
        // A fresh opening still hides the container, so the clear outlasts the activity.
        search = openSearch(main);
        assertEquals(View.GONE, search.findViewById(R.id.rl_history_container).getVisibility());
    }

    @Test
    public void resultsPageWithoutRepeatsAndAreShoppedOnToTheOrder() throws Exception {
        MainActivity main = startLoggedIn();
        // 13 goods of the store have a "0" in their size: a first page of 10, the rest when the
        // list's end comes into view
        SearchResultActivity results = searchFor(openSearch(main), "0");
        goods(results);
        // 2 header rows plus 13 goods gives 15 items once the second page has loaded.
        waitFor("the second page", () -> list(results).getAdapter().getItemCount() == 2 + 13);
        assertEquals(Arrays.asList("经典可乐", "柠檬汽水", "冰红茶", "纯生啤酒", "原味薯片", "番茄味薯片", "苏打饼干", "生抽酱油",
                "食用盐", "卷纸", "矿泉水", "原味酸奶", "便携纸巾"), goods(results));

        // Position 2 is the first goods row, after the two headers.
        View first = row(list(results), 2);
        click(first.findViewById(R.id.iv_cart_add));
        // Both the row's count and the cart badge read 1 after a single add.
        assertEquals("1", text(row(list(results), 2), R.id.tv_cart_item_count));
        assertEquals("1", text(results.findViewById(R.id.rl_shop_car), R.id.tv_count));
        // Tapping the row body, rather than its add button, opens a dialog, which is cancelled
        // before going on.
        click(row(list(results), 3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        AppHarness.idle();

        // a new search from the results' own box replaces the list
        searchFor(results, "薯片");
        assertEquals(Arrays.asList("原味薯片", "番茄味薯片"), goods(results));

        click(results.findViewById(R.id.rl_shop_car));
        Dialog cart = ShadowDialog.getLatestDialog();
        // cartRows returns -1 until the dialog's list has an adapter, so the wait tells an unbound
        // list from an empty cart.
        waitFor("the cart dialog lists the goods", () -> cartRows(cart) == 1);
        click(cart.findViewById(R.id.btn_settlement));
        follow(OrderActivity.class);
    }

    @Test
    public void aKeyWithNoGoodsShowsOnlyTheConsultAndFreeServiceRowsThenTheirMatches() throws Exception {
        MainActivity main = startLoggedIn();
        // 雨伞 matches no goods, so only the two header rows are listed.
        SearchResultActivity results = searchFor(openSearch(main), "雨伞");
        assertEquals(2, list(results).getAdapter().getItemCount());
        assertEquals("(约0个结果)", text(row(list(results), 0), R.id.tv_result_count));
        assertEquals("“雨伞”相关免费服务", header(results, 1));
        assertEquals("(约1个结果)", text(row(list(results), 1), R.id.tv_result_count));

        // Row 1, the free services header, opens its own results page.
        click(row(list(results), 1));
        SearchServiceResultActivity free = follow(SearchServiceResultActivity.class);
        RecyclerView freeRows = free.findViewById(R.id.rcy_result);
        waitFor("the free services", () -> freeRows.getAdapter() != null && freeRows.getChildCount() == 1);
        View umbrella = freeRows.getChildAt(0);
        assertEquals(Arrays.asList("雨伞", "押金: 0.0", "库存: 5", "租用"), Arrays.asList(text(umbrella, R.id.tv_title),
                text(umbrella, R.id.tv_describe), text(umbrella, R.id.tv_phone), text(umbrella, R.id.tv_btu_name)));
        // The 租用 button on the umbrella row leads to OrderActivity.
        click(umbrella.findViewById(R.id.btu_open));
        follow(OrderActivity.class);

        // Row 0, the consult header, finds nothing for 雨伞 and shows the empty view instead of the
        // list.
        click(row(list(results), 0));
        SearchServiceResultActivity consult = follow(SearchServiceResultActivity.class);
        waitFor("no consult matches", () -> consult.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, consult.findViewById(R.id.rcy_result).getVisibility());
        ((TextView) consult.findViewById(R.id.et_search_key)).setText("维修");
        click(consult.findViewById(R.id.rl_right));
        RecyclerView consultRows = consult.findViewById(R.id.rcy_result);
        waitFor("the consult matches", () -> consultRows.getVisibility() == View.VISIBLE && consultRows.getChildCount() == 1);
        assertEquals("家电维修", text(consultRows.getChildAt(0), R.id.tv_title));
        click(consultRows.getChildAt(0).findViewById(R.id.btu_open));
        // The consult row's button starts a dial intent carrying the listed phone number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26001111", dial.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    /** The home search box, followed into SearchActivity. */
    static SearchActivity openSearch(MainActivity main) {
        // Row 0 of the home list holds the search bar.
        click(row(home(main), 0).findViewById(R.id.ll_search_bar));
        return follow(SearchActivity.class);
    }

    /** Types the key into the title bar's box, taps search and follows the app to the results. */
    static SearchResultActivity searchFor(android.app.Activity screen, String key) {
        ((TextView) screen.findViewById(R.id.et_search_key)).setText(key);
        click(screen.findViewById(R.id.rl_right));
        // When the screen is already the results page, the search reloads it in place, so there is
        // no new activity to follow.
        SearchResultActivity results = screen instanceof SearchResultActivity ? (SearchResultActivity) screen
                : follow(SearchResultActivity.class);
        // The header names the key, so this wait ends only once results for this key are bound.
        waitFor("the results of " + key, () -> ("“" + key + "”相关便民咨询").equals(header(results, 0)));
        return results;
    }

    static RecyclerView list(SearchResultActivity results) {
        return ((PullToRefreshRecyclerView) results.findViewById(R.id.rcy_commodity)).getRefreshableView();
    }

    static String header(SearchResultActivity results, int position) {
        return text(row(list(results), position), R.id.tv_title);
    }

    /** The names of the goods rows (after the two header rows). */
    static List<String> goods(SearchResultActivity results) {
        RecyclerView rv = list(results);
        List<String> out = new ArrayList<>();
        // Counting starts at 2 to skip the consult and free service headers.
        for (int i = 2; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), R.id.tv_cart_item));
        }
        return out;
    }

    private static int cartRows(Dialog cart) {
        RecyclerView rv = cart.findViewById(R.id.rcy_data);
        // -1 marks a list that is not yet bound, which is different from an empty cart's 0.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String nextSearchKey() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent's target is checked first, so the extra is read from a results launch only.
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra(SearchActivity.GET_SEARCH_KEY);
    }
}
