/*
 * Drives MainActivity's home tab under Robolectric against the test shop server: each test starts
 * the app through AppHarness, waits for the home list, then reads or taps its rows and checks the
 * texts shown, the activities started and the requests the server recorded. The public static
 * helpers do the waiting that makes this reliable: home() waits for the list's seven rows, row()
 * and laidOut() scroll a position until its holder exists, texts() re-reads a list until its data
 * holds still, and click() runs the main looper after a tap so its effects land before the next
 * assertion.
 */
package com.tornerio.pelvelix.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.CategoryActivity;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.view.MoveImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.server;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab, each job from the program's start against the shop server's replacement (at the
 * default position, in store S001's area). Jobs that touch the cart or favourites register an
 * account of their own. The helpers are shared with the other browsing tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The request line the server records for a home page load; calls(INDEX) counts these to tell
     * whether a pull or reload asked again.
     */
    private static final String INDEX = "GET /app/item/open/index.do";

    @Test
    public void homePageOfTheStoreThatServesMe() {
        RecyclerView home = home(AppHarness.startApp());
        // Row 0 is the header, showing the store's name and a shortened address joined by a dash.
        assertEquals("南山科技园店-科技园南区8号", text(row(home, 0), R.id.tv_address));
        assertEquals(Arrays.asList("饮料酒水", "休闲零食", "粮油调味", "日用百货", "便民咨询", "免费服务"),
                texts(row(home, 1), R.id.tv_category_name));
        assertEquals(2, ((ViewPager) row(home, 2).findViewById(R.id.vp_notice)).getAdapter().getCount());
        assertEquals(Arrays.asList("零食满50元送好礼", "粮油满40元加1元换购", "饮料多买多减"), texts(row(home, 3), R.id.tv_title1));
        assertEquals("热卖推荐", text(row(home, 4), R.id.tv_title));
        assertEquals(6, ((RecyclerView) row(home, 4).findViewById(R.id.rcy_item_list)).getAdapter().getItemCount());
        assertEquals("新品上架", text(row(home, 5), R.id.tv_title));
        // the block's goods that are off sale (洗衣液) are not listed
        assertEquals(Arrays.asList("蛋黄派", "原味酸奶", "鲜榨橙汁"), texts(row(home, 5), R.id.tv_goods_name));
        assertEquals(2, ((ViewPager) row(home, 6).findViewById(R.id.vp_advert)).getAdapter().getCount());
        // The last index request must have carried S001's id, so the page shown is that of the
        // store at the default position.
        assertEquals("S001", server().lastParams("/app/item/open/index.do").get("storeId"));
    }

    @Test
    public void headerPicksAnotherStore() {
        MainActivity main = AppHarness.startApp();
        RecyclerView home = home(main);
        click(row(home, 0).findViewById(R.id.ll_location_view));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is started for a result; receiveResult below answers this same intent and
        // request code.
        assertEquals(102, picker.requestCode);
        assertTrue(picker.intent.getBooleanExtra("type", false));

        // What the picker leaves when a store is chosen: that store as the current one, RESULT_OK.
        IsInRangeResult.ResultBean store = new IsInRangeResult.ResultBean();
        store.setStoreId("S002");
        store.setName("福田中心店");
        store.setAddress("深圳市福田区福华路66号");
        // The store is made current before the result arrives, as the picker leaves it; the
        // RESULT_OK then leads to the reload that waitFor watches.
        main.updateCurrentStoreInfo(store);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        // The header drops the address's city and district: "深圳市福田区福华路66号" is shown as
        // "福田中心店-福华路66号".
        waitFor("S002's home page", () -> "福田中心店-福华路66号".equals(text(row(home, 0), R.id.tv_address)));
        assertEquals("S002", server().lastParams("/app/item/open/index.do").get("storeId"));
    }

    @Test
    public void pullOrReloadRefreshesTheHomePage() {
        MainActivity main = AppHarness.startApp();
        home(main);
        // Counted after home() so the start-up load is already in; each refresh below must then
        // add exactly one request.
        int loads = calls(INDEX);
        pull(main.findViewById(R.id.pull_to_refresh_listView));
        waitFor("the page loaded again", () -> calls(INDEX) == loads + 1);
        click(main.findViewById(R.id.tv_reload));
        waitFor("the page reloaded", () -> calls(INDEX) == loads + 2);
    }

    @Test
    public void plusPutsAHomeItemInTheCart() throws Exception {
        MainActivity main = AppHarness.startLoggedIn();
        RecyclerView goods = row(home(main), 4).findViewById(R.id.rcy_item_list);
        View plus = goods.getChildAt(0).findViewById(R.id.iv_increase);
        TextView badge = main.findViewById(R.id.tv_car_goods_num);
        // performClick without idling, so the fly-to-cart image is still attached when checked;
        // idling afterwards lets it finish and the badge update.
        plus.performClick();
        assertTrue("the fly-to-cart image", hasChild(main.getContentView(), MoveImageView.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // click() idles at once, so the second tap's count is ready to read.
        click(plus);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void bannerOpensItsWebPage() {
        MainActivity main = AppHarness.startApp();
        ViewPager banners = row(home(main), 6).findViewById(R.id.vp_advert);
        click(banners.getChildAt(0));
        WebViewActivity web = follow(WebViewActivity.class);
        assertEquals(server().baseUrl() + "/html5v1/coupon/?type=1", web.getIntent().getStringExtra("url"));
        assertEquals("新人专享", web.getIntent().getStringExtra("title"));
        assertTrue(web.getIntent().getBooleanExtra("phone", false));
    }

    @Test
    public void aClosedStoreSaysSoOverItsHomePage() {
        // Moves the device to a point whose store is closed, before the app starts and looks its
        // store up.
        AppHarness.setPosition(23.125, 113.27);
        home(AppHarness.startApp());
        assertEquals("门店装修中，暂停营业，敬请谅解", text(ShadowDialog.getLatestDialog(), android.R.id.message));
    }

    @Test
    public void plusWithoutALoginGoesToLogin() {
        MainActivity main = AppHarness.startApp();
        RecyclerView goods = row(home(main), 4).findViewById(R.id.rcy_item_list);
        click(goods.getChildAt(0).findViewById(R.id.iv_increase));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Nothing reached the cart, so the badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_car_goods_num).getVisibility());
    }

    // ------------------------------------------------------------------ shared with the other browsing tests

    /** The home list (MainActivity's first tab) once the home page of the store is in. */
    public static RecyclerView home(MainActivity main) {
        // The ids find the pull-to-refresh wrapper; the list itself is its refreshable view, which
        // carries no id of its own.
        RecyclerView rv = ((PullToRefreshRecyclerView) main.findViewById(R.id.pull_to_refresh_listView)).getRefreshableView();
        // Seven rows are the full page (header, categories, notices, promotions, hot items, new
        // items, adverts); a child count above zero means the list has also been laid out.
        waitFor("the home page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7 && rv.getChildCount() > 0);
        return rv;
    }

    /** The view of a list position, scrolled into place. */
    public static View row(RecyclerView rv, int position) {
        // laidOut answers null only when the list has fewer rows than the position, which here is
        // a test failure.
        View v = laidOut(rv, position);
        if (v == null) {
            throw new AssertionError("the list has " + rv.getAdapter().getItemCount() + " rows, no position " + position);
        }
        return v;
    }

    /** The view of a list position, scrolled into place; null if the list has fewer rows (now). */
    private static View laidOut(RecyclerView rv, int position) {
        // Out-of-range positions end the wait at once, so a list that shrinks while waiting makes
        // no hang; otherwise each poll scrolls again until the holder is bound.
        waitFor("position " + position + " laid out", () -> {
            if (position >= rv.getAdapter().getItemCount()) {
                return true;
            }
            rv.scrollToPosition(position);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Both checks are repeated after the wait, since the row count may have dropped after the
        // last poll.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return position < rv.getAdapter().getItemCount() && holder != null ? holder.itemView : null;
    }

    /** Taps a home category cell and follows the app into CategoryActivity. */
    public static CategoryActivity openCategory(MainActivity main, int cell) {
        // The first page of the category pager; its first child holds the cells, which cell
        // indexes in order.
        ViewGroup page = (ViewGroup) ((ViewPager) row(home(main), 1).findViewById(R.id.view_pager_category)).getChildAt(0);
        click(((ViewGroup) page.getChildAt(0)).getChildAt(cell));
        return follow(CategoryActivity.class);
    }

    public static void click(View v) {
        v.performClick();
        // Runs what the tap posted to the main thread (starts, redraws) before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with the id in a view, an activity or a dialog. */
    public static String text(Object in, int id) {
        // Finds the view through whichever of activity, dialog or view was passed; anything else
        // must be a View.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Texts of the views with the id under root (every position of a list, in order). */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            // Laying the rows out lets answers in: the texts are read again if the list's data
            // changes meanwhile, so they are all of one time.
            RecyclerView rv = (RecyclerView) root;
            // Held in an array so the observer can set it; starting true makes the loop run at
            // least once.
            boolean[] changed = {true};
            RecyclerView.AdapterDataObserver watch = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    changed[0] = true;
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    changed[0] = true;
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    changed[0] = true;
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    changed[0] = true;
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    changed[0] = true;
                }
            };
            RecyclerView.Adapter<?> watched = rv.getAdapter();
            watched.registerAdapterDataObserver(watch);
            try {
                // A change while reading starts a full re-read: e.g. if laying out row 3 lets in
                // an answer that inserts a row, changed is set, the inner loop stops, the list is
                // cleared and rows are read again from 0.
                while (changed[0]) {
                    changed[0] = false;
                    out.clear();
                    // The count is read each pass, so rows added or removed mid-read are covered.
                    for (int i = 0; i < rv.getAdapter().getItemCount() && !changed[0]; i++) {
                        View v = laidOut(rv, i);
                        if (v != null && !changed[0]) {
                            out.add(text(v, id));
                        }
                    }
                }
            } finally {
                // Unregistered in finally so the observer never stays on the adapter after a
                // failing read.
                watched.unregisterAdapterDataObserver(watch);
            }
            return out;
        }
        // For other views the search is depth-first: the root first, then each child's subtree in
        // order.
        if (root.getId() == id) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** How often the server was called with "METHOD /path". */
    public static int calls(String call) {
        // Counts exact matches only, so the string must be given as the server records it, method
        // and path.
        return Collections.frequency(server().calls(), call);
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pull(View list) {
        // One gesture: every event shares the down time t, and event times run from t to t + 300
        // ms.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Ten moves 20 ms apart, each 40 px lower, drag from y=50 to y=450, a 400 px pull down
        // from the list's top.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 50 + i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 450, 0));
    }

    private static boolean hasChild(ViewGroup group, Class<?> cls) {
        // Only direct children are searched, so the image must be added to the group itself to be
        // found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (cls.isInstance(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
