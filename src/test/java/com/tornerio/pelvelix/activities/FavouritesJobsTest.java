/*
 * A single test adds four favourites through the server API, then opens them from the "my" tab. It
 * checks the listing, adding one item to the cart, a swipe menu delete, and an edit mode bulk
 * delete confirmed in a dialog. Each step waits on the adapter's item count, because removals only
 * show once the server has answered.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tornerio.pelvelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuLayout;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.startLoggedIn;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.click;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.row;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.text;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;

/**
 * My favourites, from the program's start (the "my" tab) against the shop server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @Test
    public void manageMyFavourites() throws Exception {
        MainActivity main = startLoggedIn();
        // The screen lists favourites newest first. 经典可乐 (G1001), added first here, therefore ends
        // up in the last row.
        for (String itemId : new String[]{"G1001", "G1006", "G1010", "G1013"}) {
            api("/app/collection/add.do?itemId=" + itemId);
        }
        click(main.findViewById(R.id.ll_bar_person_page));
        click(main.findViewById(R.id.ll_my_collection));
        MyCollectionActivity favourites = follow(MyCollectionActivity.class);
        RecyclerView rv = favourites.findViewById(R.id.rcy_msg);
        waitFor("the favourites", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("生抽酱油", "东北大米", "原味薯片", "经典可乐"), texts(rv, R.id.tv_goods_name));

        // Row 1 is 东北大米. One tap on its plus must show 1 on the screen's shop car badge.
        click(row(rv, 1).findViewById(R.id.iv_increase));
        assertEquals("1", text(favourites.findViewById(R.id.rl_shop_car), R.id.tv_count));

        // swipe a row open and tap its delete
        click(((SwipeMenuLayout) row(rv, 3)).getmMenuView().getChildAt(0));
        waitFor("经典可乐 removed", () -> rv.getAdapter().getItemCount() == 3);

        // edit: pick 生抽酱油, check all, then drop 生抽酱油 again: the other two go
        click(favourites.findViewById(R.id.tv_edit));
        assertEquals("完成", text(favourites.getWindow().getDecorView(), R.id.tv_edit));
        click(row(rv, 0).findViewById(R.id.cb_edit));
        click(favourites.findViewById(R.id.cb_all_coll));
        click(row(rv, 0).findViewById(R.id.cb_edit));
        click(favourites.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor("the picked favourites removed", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("生抽酱油"), texts(rv, R.id.tv_goods_name));
        // Once the delete is done, the remaining row's plus button is visible again.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_increase).getVisibility());
    }
}
