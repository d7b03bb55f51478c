/*
 * Tests for the older browse screens, run under Robolectric. Each test starts the app through
 * AppHarness, either as a guest or logged in, and opens one screen with OldScreens.open, passing
 * the extras that screen reads. It waits for the screen's text, then clicks rows found by the text
 * they show. Each test then checks one of these: the next activity Robolectric recorded, values
 * saved through SPHelper, or what ShopServer holds and was asked. topics() reads store S001's home
 * page so the topic screens get the same data the home page would pass them.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.entity.firstPage.FirstPageResult;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.utils.JsonUtils;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.ShopServer;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.get;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.activities.OldScreens.inRow;
import static com.tornerio.pelvelix.activities.OldScreens.open;
import static com.tornerio.pelvelix.activities.OldScreens.row;
import static com.tornerio.pelvelix.activities.OldScreens.shows;
import static com.tornerio.pelvelix.activities.OldScreens.text;
import static com.tornerio.pelvelix.activities.OldScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's browse screens, each started by the host with the extras its code
 * reads, against the shop server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the plain rows are tall: room for several
public class OldBrowseScreensTest {

    /**
     * Only the rule-present test reads this, to see which calls reached the server and with which
     * query parameters.
     */
    private final ShopServer server = AppHarness.server();

    /** The activity topics of store S001's home page, as the home page hands them on. */
    private static ArrayList<GoodsTopic> topics() {
        // Converts the "result" node of store S001's home page with the app's own Jackson mapper,
        // so the topics have the same types the screens receive.
        FirstPageResult page = JsonUtils.getMapper().convertValue(get("/app/item/open/index.do?storeId=S001").get("result"),
                FirstPageResult.class);
        // Copies the values under key "1" into an ArrayList, which is Serializable, so the list
        // can go into a Bundle. Its order is the map's value order, so "first topic" means the
        // first of these.
        return new ArrayList<>(page.getPaixu().get("1").values());
    }

    @Test
    public void the_store_search_lists_the_stores_with_the_keyword_and_takes_the_one_picked() {
        // No login: the store search is used as a guest.
        AppHarness.startApp();
        SearchStoreActivity search = open(SearchStoreActivity.class, null);
        // Sets the keyword field's text directly. The screen's own text handling filters the
        // stores on it.
        type(search, R.id.et_key_word, "福田");
        shows(search, "福田中心店");
        // Checked only after shows has seen the match, so the other store's absence means it was
        // filtered out, not that the list was still loading.
        assertFalse(AppHarness.texts(search).contains("南山科技园店"));
        // row returns the parent of the TextView that shows exactly this store name, and the click
        // goes to that row.
        click(row(search, "福田中心店"));
        assertTrue(search.isFinishing());
        // Picking a store saves its id and name through SPHelper as it closes the search.
        assertEquals("S002", SPHelper.getData(search, "storeId"));
        assertEquals("福田中心店", SPHelper.getData(search, "storeName"));
    }

    @Test
    public void the_collection_lists_the_favourites_and_adds_one_to_the_cart_it_leads_to() {
        // Favourites belong to an account, so this test logs in.
        AppHarness.startLoggedIn();
        // The favourite is added on the server before the screen opens, so the screen's first load
        // already lists it.
        api("/app/collection/add.do?itemId=G1003");
        CollectionListActivity collection = open(CollectionListActivity.class, null);
        shows(collection, "鲜榨橙汁");
        click(inRow(collection, "鲜榨橙汁", R.id.iv_car_add));
        // The add reaches the server by a request, so the test polls store S001's cart list until
        // it names G1003.
        AppHarness.waitFor("the goods are in the cart", () -> api("/app/cart/listVersion2.do?storeId=S001").toString().contains("G1003"));
        click(collection, R.id.iv_to_shoping_car);
        // getNextStartedActivity hands back the intent the screen started, here the cart screen's.
        assertEquals(ShoppingCartNewActivity.class.getName(), shadowOf(collection).getNextStartedActivity().getComponent().getClassName());
        // its title bar: the title, and a back button that closes the screen
        assertEquals("我的收藏", text(collection, R.id.tv_title));
        click(collection, R.id.iv_back);
        assertTrue(collection.isFinishing());
    }

    @Test
    public void the_collection_removes_a_favourite_and_opens_the_goods_details() {
        AppHarness.startLoggedIn();
        api("/app/collection/add.do?itemId=G1003");
        api("/app/collection/add.do?itemId=G1006");
        CollectionListActivity collection = open(CollectionListActivity.class, null);
        shows(collection, "原味薯片");
        // Clicking the goods content opens a details dialog rather than a new activity.
        // getLatestDialog returns the newest dialog shown.
        click(inRow(collection, "鲜榨橙汁", R.id.ll_goods_content));
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("鲜榨橙汁", ((android.widget.TextView) details.findViewById(R.id.tv_car_goods_name)).getText().toString());
        details.cancel();

        // The goods image in a favourite's row removes that favourite.
        click(inRow(collection, "原味薯片", R.id.iv_collect_goods_img));
        // The server is checked first, then the screen: the list only drops the row once it
        // reloads.
        AppHarness.waitFor("the favourite is removed", () -> !api("/app/collection/query.do?storeId=S001").toString().contains("G1006"));
        AppHarness.waitFor("the list is reloaded", () -> !AppHarness.texts(collection).contains("原味薯片"));
    }

    @Test
    public void more_activities_lists_the_topics_and_opens_one() {
        AppHarness.startApp();
        ArrayList<GoodsTopic> topics = topics();
        Bundle bundle = new Bundle();
        // The topic list travels as "moreActivity" inside a Bundle under the extra "bundle", the
        // extras MoreActivitys reads.
        bundle.putSerializable("moreActivity", topics);
        MoreActivitys more = open(MoreActivitys.class, new Intent().putExtra("bundle", bundle));
        shows(more, topics.get(0).getExhibitName());
        click(inRow(more, topics.get(0).getExhibitName(), R.id.ll_topic));
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The topic handed on as "data" is compared by its exhibit id.
        assertEquals(topics.get(0).getExhibitId(), ((GoodsTopic) detail.getSerializableExtra("data")).getExhibitId());
    }

    @Test
    public void an_activity_shows_its_goods_and_adds_one_to_the_cart() {
        AppHarness.startLoggedIn();
        GoodsTopic topic = topics().get(0);
        String goods = topic.getItemList().get(0).getItemName();
        // The topic goes straight in as the "data" extra, the same extra MoreActivitys sends.
        ActivityDetailActivity detail = open(ActivityDetailActivity.class, new Intent().putExtra("data", topic));
        shows(detail, goods);
        click(inRow(detail, goods, R.id.iv_car_add));
        String itemId = topic.getItemList().get(0).getItemId();
        AppHarness.waitFor("the goods are in the cart", () -> api("/app/cart/listVersion2.do?storeId=S001").toString().contains(itemId));
    }

    @Test
    public void the_free_borrow_list_shows_the_stores_items_and_orders_one() {
        AppHarness.startLoggedIn();
        BorrowActivity borrow = open(BorrowActivity.class, null);
        // The borrow list is fetched with a page size of 100 only to learn its first item's name,
        // which the screen must show.
        JsonNode first = get("/app/store/open/borrow.do?storeId=S001&pageNum=1&pageSize=100").get("result").get(0);
        shows(borrow, first.get("itemName").asText());
        // The row's service button orders the borrowed item by starting OrderActivity.
        click(inRow(borrow, first.get("itemName").asText(), R.id.btn_service));
        Intent order = shadowOf(borrow).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void the_consult_list_shows_the_stores_entries_and_dials_one() {
        AppHarness.startApp();
        ConsultActivity consult = open(ConsultActivity.class, null);
        // The first consult entry gives both the title to look for and the phone number the dial
        // must carry.
        JsonNode first = get("/app/store/open/consult.do?storeId=S001").get("result").get(0);
        shows(consult, first.get("title").asText());
        click(inRow(consult, first.get("title").asText(), R.id.btn_service));
        Intent dial = shadowOf(consult).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is phone1, prefixed with "tel:" as the dial intent's data, e.g. a phone1 of
        // 123 gives "tel:123".
        assertEquals("tel:" + first.get("phone1").asText(), dial.getDataString());
    }

    @Test
    public void the_activity_list_asks_for_the_first_page_of_rule_presents() {
        AppHarness.startApp();
        open(ActivityActivity.class, null);
        // The server records calls as "GET " plus the path, so the test waits for that string to
        // appear.
        AppHarness.waitFor("the first page is asked for", () -> server.calls().contains("GET /app/cust/open/queryRulePresent.do"));
        // Query parameters come back as strings: page 1, ten per page.
        assertEquals("1", server.lastParams("/app/cust/open/queryRulePresent.do").get("pageNum"));
        assertEquals("10", server.lastParams("/app/cust/open/queryRulePresent.do").get("pageSize"));
    }

    @Test
    public void the_screens_without_a_request_open() {
        AppHarness.startApp();
        // These two screens make no request. One must show its title, and the other must not have
        // closed.
        shows(open(FreeServiceActivity.class, null), "免费服务");
        assertFalse(open(SearchBianMingZiXunActivity.class, null).isFinishing());
    }
}
