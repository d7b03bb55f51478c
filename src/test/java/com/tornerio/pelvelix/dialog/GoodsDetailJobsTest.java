/*
 * Drives goods-detail dialogs from a logged-in start. It checks the home popup's name, prices,
 * favourite toggle and quantity, the stock limit on quantity, the looping pager opened from a
 * category grid, and the favourites dialogs. Favourite state is checked against the server's
 * replacement through collected(). Quantity is checked through the cart counts on the hosting
 * screens. Helpers shared with HomeJobsTest find rows, click views and read text, while details()
 * and page() find the dialog or pager page under test.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.CategoryActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.startLoggedIn;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.click;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.home;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.openCategory;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.row;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods details (the home popup and the pager of a list), favourites and the favourites dialogs,
 * from the program's start against the shop server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobsTest {

    @Test
    public void homeItemDetailsFavouriteAndQuantity() throws Exception {
        MainActivity main = startLoggedIn();
        Dialog d = details(home(main), 1);
        assertEquals("冰红茶", text(d, R.id.tv_car_goods_name));
        assertEquals("柠檬味", text(d, R.id.tv_taste));
        // The original price is shown whole, while the current price is split into an integer part
        // and a two-digit fraction, here 2 and 50 for 2.50.
        assertEquals("￥3.5", text(d, R.id.tv_original_price));
        assertEquals("2", text(d, R.id.tv_price_int));
        assertEquals("50", text(d, R.id.tv_price_float));

        // the popup learns of each change from the server's answer (its toast), then the next tap
        click(d.findViewById(R.id.item_collection));
        waitFor("the favourite kept", () -> "已添加收藏".equals(ShadowToast.getTextOfLatestToast()));
        // collected() asks the server, not the popup.
        assertTrue(collected("G1004"));
        click(d.findViewById(R.id.item_collection));
        waitFor("the favourite dropped", () -> "已移除收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected("G1004"));

        click(d.findViewById(R.id.iv_increase));
        assertEquals("1", text(d, R.id.tv_goods_num));
        // One tap in the popup also sets the cart count in the main screen's bottom bar to 1.
        assertEquals("1", text(main.findViewById(R.id.av_bar), R.id.tv_car_goods_num));
        click(d.findViewById(R.id.ibtn_car_close));
    }

    @Test
    public void detailsQuantityStopsAtTheStock() throws Exception {
        MainActivity main = startLoggedIn();
        Dialog rice = details(home(main), 4);
        assertEquals("东北大米", text(rice, R.id.tv_car_goods_name));
        // The stock is read from the popup, so the loop fits whatever the server holds: for a
        // stock of 5, six taps are made and the sixth is refused with the toast.
        int stock = Integer.parseInt(text(rice, R.id.tv_available));
        for (int i = 0; i < stock + 1; i++) {
            click(rice.findViewById(R.id.iv_increase));
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(stock), text(rice, R.id.tv_goods_num));
    }

    @Test
    public void swipeThroughGoodsDetailsInAPager() throws Exception {
        MainActivity main = startLoggedIn();
        CategoryActivity cat = openCategory(main, 1);
        RecyclerView grid = ((PullToRefreshRecyclerView) cat.findViewById(R.id.rcy_category)).getRefreshableView();
        // Both the item count and at least one laid-out child are needed before child 0 is tapped.
        waitFor("the snacks", () -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() > 0);
        click(grid.getChildAt(0));
        Dialog d = ShadowDialog.getLatestDialog();
        ViewPager pager = d.findViewById(R.id.hicvp);
        assertEquals("原味薯片", text(page(pager, 0), R.id.tv_car_goods_name));
        // 4 goods: page 4 is the first one again
        assertEquals("原味薯片", text(page(pager, 4), R.id.tv_car_goods_name));
        View biscuits = page(pager, 2);
        assertEquals("苏打饼干", text(biscuits, R.id.tv_car_goods_name));

        click(biscuits.findViewById(R.id.iv_increase));
        assertEquals("1", text(biscuits, R.id.tv_goods_num));
        // The dialog's own cart counter follows the quantity set on the pager page.
        assertEquals("1", text(d.findViewById(R.id.rl_shop_car), R.id.tv_count));
        click(biscuits.findViewById(R.id.item_collection));
        waitFor("the favourite kept", () -> collected("G1008"));
        click(biscuits.findViewById(R.id.ibtn_car_close));
        assertFalse(d.isShowing());
        // After the dialog closes, the category screen's cart counter shows the same count.
        assertEquals("1", text(cat.findViewById(R.id.rl_shop_car), R.id.tv_count));
    }

    @Test
    public void collectedGoesToMyFavouritesAndDeleteIsConfirmed() {
        MainActivity main = AppHarness.startApp();
        new DialogCollectionSuccess(main).show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        assertEquals(MyCollectionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A one-element array lets the lambda set a flag that the test can read back.
        boolean[] confirmed = {false};
        new DeleteCollectionDialog(main).setOnOkClickListener(() -> confirmed[0] = true).show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗？", text(d, R.id.tv_yes_no_msg));
        click(d.findViewById(R.id.btn_dialog_ok));
        assertTrue(confirmed[0]);
        // OK both calls the listener and dismisses the dialog.
        assertFalse(d.isShowing());
    }

    /** Opens the details of the n-th goods of the first home block. */
    private static Dialog details(RecyclerView home, int n) {
        // Row 4 of the home list is taken as the first goods block, and its nested list holds the
        // goods.
        RecyclerView goods = row(home, 4).findViewById(R.id.rcy_item_list);
        click(row(goods, n));
        return ShadowDialog.getLatestDialog();
    }

    /** The pager's page at a position, made the current one. */
    private static View page(ViewPager pager, int position) {
        // Without smooth scrolling the page switches at once; idling then lets layout place the
        // pages.
        pager.setCurrentItem(position, false);
        AppHarness.idle();
        // A ViewPager's child order need not match page positions, so the current page is the
        // child whose left edge equals the pager's scroll offset; if no child matches, an
        // AssertionError is thrown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + position);
    }

    private static boolean collected(String itemId) {
        // The server's answer is matched as text, so only the exact quoted "1" counts as
        // collected.
        return api("/app/collection/isCollected.do?itemId=" + itemId).toString().contains("\"isCollected\":\"1\"");
    }
}
