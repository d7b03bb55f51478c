/*
 * Drives promotion topics through the app's own screens under Robolectric against the shop
 * server's replacement. A test reaches a topic with openTopic, which taps a tile in the home
 * page's promotion row, and then calls goods, which waits until the list is bound and the loading
 * view is gone, because taps made earlier are dropped. The test then taps add buttons and reads
 * the total, the hint from hint and the action button. Gift and exchange picks go through
 * PresentActivity, and each commit is checked against the cart JSON returned by api. The helpers
 * keep no state of their own and work only on the views they are given.
 */
package com.tornerio.pelvelix.activities;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.fragments.ShoppingCartFragment;
import com.tornerio.pelvelix.view.PriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.StockForTests;

import java.util.Arrays;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.startLoggedIn;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.click;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.home;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.row;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.text;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Promotions (gifts, exchange purchase, count reduction), each job from the program's start
 * against the shop server's replacement (store S001; rules R1 "满50元送1件赠品", R2 "满40元加1元换购",
 * R3/R4 "满2件减1元"/"满4件减3元").
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    @Test
    public void shopAGiftTopicPickTheGiftAndGoOnToTheOrder() throws Exception {
        // Logged in, because the gift commit at the end is read back from this account's cart
        // through api.
        MainActivity main = startLoggedIn();
        // Position 0 of the home promotion row is the snacks topic, which carries the gift rule
        // R1.
        OnSaleActivity topic = openTopic(main, 0);
        assertEquals("零食满50元送好礼", text(topic.getWindow().getDecorView(), R.id.tv_title));
        RadioButton tab = topic.findViewById(R.id.rb_rule1);
        // The first rule tab is checked as soon as the page opens.
        assertTrue(tab.isChecked());
        assertEquals("满50元送1件赠品", tab.getText().toString());
        RecyclerView goods = goods(topic);
        assertEquals(Arrays.asList("原味薯片", "番茄味薯片", "苏打饼干", "蛋黄派"), texts(goods, R.id.tv_cart_item));

        // below the threshold the hint says how much is missing
        click(row(goods, 0).findViewById(R.id.iv_cart_add));
        // One 原味薯片 at 7.5, so the hint's missing amount is 50 − 7.5 = 42.5.
        assertEquals(7.5f, ((PriceView) topic.findViewById(R.id.pcv_total)).getValue(), 0.001);
        assertEquals("提示：满50元送1件赠品，还差42.5元满足赠送要求", hint(topic));
        // The action button stays hidden until the threshold is met.
        assertEquals(View.GONE, topic.findViewById(R.id.ll_action_btn).getVisibility());
        // Four taps on row 2, 苏打饼干 at 12.8, and one tap on row 3 follow.
        for (int i = 0; i < 4; i++) {
            click(row(goods, 2).findViewById(R.id.iv_cart_add));
        }
        click(row(goods, 3).findViewById(R.id.iv_cart_add));
        // 7.5 + 4 x 12.8 + 9.9 (蛋黄派's special price) = 68.6: the rule is met and offers its gift
        assertEquals(68.6f, ((PriceView) topic.findViewById(R.id.pcv_total)).getValue(), 0.001);
        // The label is polled rather than asserted at once, because it is not yet set when the
        // click's idle returns.
        waitFor("the gift offered", () -> "挑选赠品".equals(text(topic.getWindow().getDecorView(), R.id.tv_action)));
        assertEquals("提示：满50元送1件赠品，已满50元，", hint(topic));

        click(topic.findViewById(R.id.ll_action_btn));
        PresentActivity presents = follow(PresentActivity.class);
        RecyclerView gifts = ((PullToRefreshRecyclerView) presents.findViewById(R.id.pull_to_refresh)).getRefreshableView();
        // Both the adapter count and the attached child count must reach 2, so that row(gifts, 1)
        // has a bound view to tap.
        waitFor("the gifts", () -> gifts.getAdapter().getItemCount() == 2 && gifts.getChildCount() == 2);
        assertEquals("可挑选1件赠品", text(presents.getWindow().getDecorView(), R.id.tv_present_title));
        assertEquals(Arrays.asList("环保购物袋", "便携纸巾"), texts(gifts, R.id.tv_present_name));
        click(row(gifts, 0).findViewById(R.id.ll_present_content));
        // the pick rebinds the rows, the last one with a "没有更多了" toast: let it come before the second pick
        waitFor("the first pick shown", () -> ((CheckBox) row(gifts, 0).findViewById(R.id.cb_present)).isChecked());
        // With the limit of 1 already used, a second pick is refused with a toast and the count
        // stays at 1件.
        click(row(gifts, 1).findViewById(R.id.ll_present_content));
        assertEquals("最多只能选择1件赠品哟~", ShadowToast.getTextOfLatestToast());
        assertEquals("1件", text(presents.getWindow().getDecorView(), R.id.tv_present_count));
        // the commit is ignored while the loading view still shows
        waitFor("the loading view gone", () -> !presents.isLoadingViewLoading());
        // The activity finishes once the commit has gone through, which the next wait polls for.
        click(presents.findViewById(R.id.tv_to_shopping_cart));
        waitFor("the gift is in the cart", () -> presents.isFinishing());
        // The cart's persentList must now begin with G2001, the gift in row 0, which was the one
        // picked.
        assertTrue(api("/app/cart/listVersion2.do?storeId=S001").toString().contains("\"persentList\":[{\"itemId\":\"G2001\""));

        // Back on the topic page, the order button leads on to OrderActivity.
        click(topic.findViewById(R.id.btn_to_order));
        follow(OrderActivity.class);
    }

    @Test
    public void countRulesShowTheHighestOneReachedAndExchangeRulesWhatIsMissing() throws Exception {
        // Logged in so that adding goods works on this account's cart.
        MainActivity main = startLoggedIn();
        // Position 2 is the drinks topic, whose rules R3 and R4 are chosen by count.
        OnSaleActivity drinks = openTopic(main, 2);
        RecyclerView goods = goods(drinks);
        // the rule is picked by the count: no tabs
        assertEquals(View.GONE, drinks.findViewById(R.id.scroll_view).getVisibility());
        // One item is one short of R3's two, and the hint shows the shortfall as a count.
        click(row(goods, 0).findViewById(R.id.iv_cart_add));
        assertEquals("提示：满2件减1元，还差1件满足换购要求", hint(drinks));
        click(row(goods, 0).findViewById(R.id.iv_cart_add));
        assertEquals("提示：满2件减1元，已满2件", hint(drinks));
        // Three of row 0 plus one of row 1 makes 4, so the hint moves up to R4, the higher rule
        // reached.
        click(row(goods, 0).findViewById(R.id.iv_cart_add));
        click(row(goods, 1).findViewById(R.id.iv_cart_add));
        assertEquals("提示：满4件减3元，已满4件", hint(drinks));

        // The topic is opened again through main's home row while the drinks page is still open.
        OnSaleActivity grain = openTopic(main, 1);
        goods = goods(grain);
        // Row 4 alone leaves 37.5 missing, so it costs 40 − 37.5 = 2.5.
        click(row(goods, 4).findViewById(R.id.iv_cart_add));
        assertEquals("提示：满40元加1元换购，还差37.5元满足换购要求", hint(grain));
        // Adding row 0 brings the total to at least 40, so the exchange action appears after a
        // short wait.
        click(row(goods, 0).findViewById(R.id.iv_cart_add));
        waitFor("the exchange offered", () -> "加1元换购商品".equals(text(grain.getWindow().getDecorView(), R.id.tv_action)));
        assertEquals("提示：满40元加1元换购，已满40元，", hint(grain));
    }

    @Test
    public void readATopicsRulesAsTextAndPictureAsPictureOrAsText() {
        // No login is needed, because only the rule pages are read.
        MainActivity main = AppHarness.startApp();
        // Topics 0, 1 and 2 open three different rule screens: text with a picture, a picture
        // alone, and text alone.
        click(rulesOf(openTopic(main, 0)));
        TextImgRuleActivity both = follow(TextImgRuleActivity.class);
        assertEquals("活动期间购买指定零食满50元，可挑选1件赠品，赠品随单配送。", text(both.getWindow().getDecorView(), R.id.tv_rule_text));
        assertEquals("活动规则", text(both.getWindow().getDecorView(), R.id.tv_title));

        click(rulesOf(openTopic(main, 1)));
        ImageRuleActivity picture = follow(ImageRuleActivity.class);
        View image = picture.findViewById(R.id.iv_rule);
        // sized to the screen's width, in the proportion of the (square) picture
        waitFor("the picture sized", () -> image.getLayoutParams().height == picture.getResources().getDisplayMetrics().widthPixels);

        click(rulesOf(openTopic(main, 2)));
        TextRuleActivity text = follow(TextRuleActivity.class);
        assertEquals("指定饮料满2件减1元，满4件减3元，优惠在结算时扣减。", text(text.getWindow().getDecorView(), R.id.tv_rule_text));
    }

    @Test
    public void theCartListsTheRulesItMeetsAndOpensOnesExchangeItems() throws Exception {
        // The cart is filled through the server's paths rather than the screens, so only the cart
        // page itself is driven.
        MainActivity main = startLoggedIn();
        // 4 x 苏打饼干 = 51.2 meets R1; 东北大米 + 鸡蛋挂面 = 48.7 meets R2, whose 纯生啤酒 is taken
        api("/app/cart/add.do?storeId=S001&itemId=G1008&total=4");
        api("/app/cart/add.do?storeId=S001&itemId=G1010&total=1");
        api("/app/cart/add.do?storeId=S001&itemId=G1011&total=1");
        // Adding with actRuleId=R2 puts G1005, 纯生啤酒, into the cart as R2's exchange item.
        api("/app/cart/add.do?storeId=S001&itemId=G1005&actRuleId=R2");
        // The cart tab is opened only after MainActivity has cached the promotion rules.
        waitFor("the promotions known", () -> !main.getActivityRulesFromCache().isEmpty());
        click(main.findViewById(R.id.ll_bar_car_page));
        RecyclerView cart = null;
        // The cart list is taken from whichever fragment is a ShoppingCartFragment, and the last
        // match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) cart = f.getView().findViewById(R.id.rcv);
        }
        // An effectively final copy is kept so that the lambda below can read it.
        RecyclerView list = cart;
        // A one-element array lets the lambda hand back the view it found.
        View[] more = new View[1];
        waitFor("the cart offers its rules", () -> (more[0] = shown(list, R.id.tv_to_see_more_activity)) != null);
        click(more[0]);
        ActivityListActivity rules = follow(ActivityListActivity.class);
        RecyclerView rows = rules.findViewById(R.id.rcv);
        assertEquals(Arrays.asList("满50元送1件赠品", "满40元加1元换购"), texts(rows, R.id.tv_activity_name));
        // Both rules already hold a pick, so the buttons offer to pick again rather than to pick.
        assertEquals(Arrays.asList("重新挑选", "重新换购"), texts(rows, R.id.btn_activity_present));

        click(row(rows, 1).findViewById(R.id.btn_activity_present));
        PresentActivity exchange = follow(PresentActivity.class);
        RecyclerView items = ((PullToRefreshRecyclerView) exchange.findViewById(R.id.pull_to_refresh)).getRefreshableView();
        waitFor("the exchange items", () -> items.getAdapter().getItemCount() == 2);
        assertEquals("可换购1件商品", text(exchange.getWindow().getDecorView(), R.id.tv_present_title));
        assertEquals(Arrays.asList("纯生啤酒", "鲜榨橙汁"), texts(items, R.id.tv_present_name));
        // Row 0's exchange price is shown as ￥1.0, the 1 yuan of R2.
        assertEquals("￥1.0", text(row(items, 0), R.id.tv_present_price));
        assertEquals("1件", text(exchange.getWindow().getDecorView(), R.id.tv_present_count));

        // after a refresh, exchange 纯生啤酒 for 鲜榨橙汁
        exchange.onRefresh(null);
        waitFor("the list again", () -> !exchange.isLoadingViewLoading() && ((CheckBox) row(items, 0).findViewById(R.id.cb_present)).isChecked());
        // Row 0 is unchecked first, so that picking row 1 stays within the limit of 1.
        click(row(items, 0).findViewById(R.id.ll_present_content));
        click(row(items, 1).findViewById(R.id.ll_present_content));
        assertTrue(((CheckBox) row(items, 1).findViewById(R.id.cb_present)).isChecked());
        click(exchange.findViewById(R.id.tv_to_shopping_cart));
        waitFor("the exchange committed", () -> exchange.isFinishing());
        String cartNow = api("/app/cart/listVersion2.do?storeId=S001").toString();
        assertTrue(cartNow.contains("\"persentList\":[{\"itemId\":\"G1003\""));
        // The replaced item, G1005, must be gone from the cart entirely.
        assertFalse(cartNow.contains("\"itemId\":\"G1005\""));

        // an exchange the server refuses (the other item sold out meanwhile) shows its reason, not a success
        click(row(rows, 1).findViewById(R.id.btn_activity_present));
        PresentActivity refused = follow(PresentActivity.class);
        RecyclerView again = ((PullToRefreshRecyclerView) refused.findViewById(R.id.pull_to_refresh)).getRefreshableView();
        waitFor("the exchange items again", () -> !refused.isLoadingViewLoading() && again.getChildCount() == 2);
        // picked is the index of the row currently checked, the item in the cart, and 1 − picked
        // is the other one.
        int picked = ((CheckBox) row(again, 0).findViewById(R.id.cb_present)).isChecked() ? 0 : 1;
        // Both stocks are set to 0 only after the list has loaded, so the page still offers the
        // items and the refusal comes from the commit.
        StockForTests.set(AppHarness.server(), "G1003", 0);
        StockForTests.set(AppHarness.server(), "G1005", 0);
        // The current pick is unchecked and the other row is checked, so the commit asks for the
        // sold-out item.
        click(row(again, picked).findViewById(R.id.ll_present_content));
        click(row(again, 1 - picked).findViewById(R.id.ll_present_content));
        click(refused.findViewById(R.id.tv_to_shopping_cart));
        waitFor("the refusal", () -> refused.isFinishing());
        // The toast names the item that was asked for as sold out.
        assertEquals(text(row(again, 1 - picked), R.id.tv_present_name) + "已售罄", ShadowToast.getTextOfLatestToast());
        // The refused exchange leaves the cart as it was, with G1003 still the first entry of
        // persentList.
        assertTrue(api("/app/cart/listVersion2.do?storeId=S001").toString().contains("\"persentList\":[{\"itemId\":\"G1003\""));
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the home page's promotion topic at the position and follows the app to its page. */
    static OnSaleActivity openTopic(MainActivity main, int position) {
        // Row 3 of the home list holds the horizontal list of promotion topics.
        RecyclerView topics = row(home(main), 3).findViewById(R.id.rcy_goods_activity);
        click(row(topics, position));
        return follow(OnSaleActivity.class);
    }

    static RecyclerView goods(OnSaleActivity topic) {
        // The goods list is the refreshable RecyclerView held inside the pull-to-refresh wrapper.
        RecyclerView rv = ((PullToRefreshRecyclerView) topic.findViewById(R.id.rcy_category)).getRefreshableView();
        // taps are dropped while the loading view shows
        waitFor("the topic's goods", () -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0
                && !topic.isLoadingViewLoading());
        return rv;
    }

    /** The shown view with the id in the list's rows, or null. */
    private static View shown(RecyclerView rv, int id) {
        // Only the attached children are searched, so rows scrolled out of view are not found, and
        // the first shown match is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            // isShown is true only when the view and all of its ancestors are visible, so a button
            // in a hidden block is skipped.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    static String hint(OnSaleActivity topic) {
        // The hint line is the text of tv_display_text1, which holds both the rule and its
        // progress.
        return ((TextView) topic.findViewById(R.id.tv_display_text1)).getText().toString();
    }

    private static View rulesOf(OnSaleActivity topic) {
        // The label is asserted so that a changed view behind this id fails here rather than at a
        // later tap.
        View rules = topic.findViewById(R.id.tv_title_22);
        assertEquals("活动规则", ((TextView) rules).getText().toString());
        return rules;
    }
}
