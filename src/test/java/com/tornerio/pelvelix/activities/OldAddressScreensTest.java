/*
 * Opens address, map, place search and order detail activities directly with the extras each
 * reads. It checks what they save on the shop server replacement or hand back in their result
 * intents. The map and place search tests rely on the proxy set before the class runs, and the
 * proxy is cleared after all tests. address reads the logged-in account's addresses from the
 * server and finds one by its detail line.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.fasterxml.jackson.databind.JsonNode;
import com.karumi.dexter.DexterActivity;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.AddressArea;
import com.pelvelix.entity.orderData.OrderResult;
import com.pelvelix.maplib.AMapSelectPoiActivity;
import com.pelvelix.utils.JsonUtils;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.SPHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ShopServer;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.activities.OldScreens.open;
import static com.tornerio.pelvelix.activities.OldScreens.row;
import static com.tornerio.pelvelix.activities.OldScreens.shows;
import static com.tornerio.pelvelix.activities.OldScreens.text;
import static com.tornerio.pelvelix.activities.OldScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's address and order screens, each started by the host with the
 * extras its code reads. AMap's place search is reached through the JVM's HTTP proxy setting,
 * pointed at the shop server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OldAddressScreensTest {

    /**
     * Used to check which requests the detail screen made and with which parameters.
     */
    private final ShopServer server = AppHarness.server();

    @BeforeClass
    public static void amapThroughTheProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(AppHarness.server().port()));
    }

    @AfterClass
    public static void noProxy() {
        // Cleared so test classes run later connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static JsonNode address(String detail) {
        // Scans the account's addresses for the first with this detail line. It returns null when
        // none matches, which lets a wait poll until one appears.
        for (JsonNode a : api("/app/addr/list.do")) {
            if (a.get("detailAddr").asText().equals(detail)) return a;
        }
        return null;
    }

    @Test
    public void a_new_address_is_saved_at_the_store_the_app_serves() {
        AppHarness.startLoggedIn();
        AddAddressActivity add = open(AddAddressActivity.class, null);
        type(add, R.id.editTextName, "李四");
        type(add, R.id.editTextPhone, "13912345678");
        type(add, R.id.editTextDetail, "科苑路9号");
        click(add, R.id.button5);
        AppHarness.waitFor("the address is saved and the list taken", add::isFinishing);
        JsonNode saved = address("科苑路9号");
        // A new address is saved with store S001 and with the city stored locally as
        // "addressName".
        assertEquals("S001", saved.get("storeId").asText());
        assertEquals(SPHelper.getData(add, "addressName"), saved.get("city").asText());
    }

    @Test
    public void an_address_handed_over_is_edited() {
        AppHarness.startLoggedIn();
        // The address is made straight on the server as the default for S001. It is then read back
        // and converted to Address, to be handed over as "model".
        api("/app/addr/add.do?receiver=%E6%9D%8E%E5%9B%9B&receivePhone=13912345678&city=X&detailAddr=A1&storeId=S001&isDefault=1");
        Address model = JsonUtils.getMapper().convertValue(address("A1"), Address.class);
        AddAddressActivity edit = open(AddAddressActivity.class, new Intent().putExtra("model", model));
        assertEquals("A1", text(edit, R.id.editTextDetail));
        type(edit, R.id.editTextDetail, "A2");
        click(edit, R.id.button5);
        AppHarness.waitFor("the address is changed", () -> address("A2") != null);
    }

    @Test
    public void the_map_lists_the_places_at_its_centre_and_a_pick_becomes_the_new_addresss_street() {
        AppHarness.startLoggedIn();
        // The "from" extra must be passed on to the map's intent. The map is then opened with that
        // same intent.
        AddAddressActivity add = open(AddAddressActivity.class, new Intent().putExtra("from", "MainActivity"));
        click(add, R.id.select_street);
        Intent toMap = shadowOf(add).getNextStartedActivity();
        assertEquals("MainActivity", toMap.getStringExtra("from"));
        SelectPoiActivity map = open(SelectPoiActivity.class, toMap);
        // The map reports each stop of its camera; the second one lists the places (see 14.md).
        CameraPosition centre = new CameraPosition(new LatLng(AppHarness.INSIDE[0], AppHarness.INSIDE[1]), 18, 0, 0);
        map.onCameraChangeFinish(centre);
        map.onCameraChangeFinish(centre);
        shows(map, "科苑大厦");
        click(row(map, "科苑大厦"));
        AppHarness.waitFor("the pick ends the map", map::isFinishing);
        // The picked place is appended to the street label, and the store it belongs to, S001, is
        // kept as the label's tag.
        AppHarness.waitFor("the street is taken", () -> text(add, R.id.textView21).endsWith("-科苑大厦"));
        assertEquals("S001", add.findViewById(R.id.textView21).getTag());
    }

    @Test
    public void the_place_search_returns_the_picked_place_with_its_store() {
        AppHarness.startLoggedIn();
        // The city is passed as cityCode. The pick comes back as an AddressArea carrying the place
        // and its store S001.
        SearchPoiActivity search = open(SearchPoiActivity.class, new Intent().putExtra("cityCode", "深圳"));
        type(search, R.id.et_poi_keyword, "科苑");
        click(search, R.id.btn_poi_search);
        shows(search, "科苑大厦");
        click(row(search, "科苑大厦"));
        AppHarness.waitFor("the pick is handed back", search::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        AddressArea area = (AddressArea) shadowOf(search).getResultIntent().getSerializableExtra("addressArea");
        assertEquals("S001", area.getAddNo());
        assertEquals("科苑大厦", area.getAddress());
    }

    @Test
    public void the_map_only_screen_asks_for_the_location_and_then_centres_on_the_host() {
        AppHarness.startApp();
        AMapSelectPoiActivity screen = open(AMapSelectPoiActivity.class, null);
        // The screen first asks for the location permission through DexterActivity. Running that
        // activity from the same intent lets the screen go on.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        // The camera must come within 1e-4 degrees of the INSIDE latitude, at zoom 18 exactly.
        AppHarness.waitFor("the map centres on the host", () -> Math.abs(map.getCameraPosition().target.latitude - AppHarness.INSIDE[0]) < 1e-4);
        assertEquals(18f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void the_new_order_detail_asks_for_the_order_handed_over() {
        AppHarness.startLoggedIn();
        // A default address exists before the order is placed with pay way "2".
        api("/app/addr/add.do?receiver=%E6%9D%8E%E5%9B%9B&receivePhone=13912345678&city=X&detailAddr=A1&storeId=S001&isDefault=1");
        String orderId = OrderKit.order("G1001_1", "2");
        // Only the order id is set. The detail screen must fetch the rest with that id through
        // detail.do.
        OrderResult order = new OrderResult();
        order.setOrderId(orderId);
        open(OrderDetailNewActivity.class, new Intent().putExtra("data", order));
        AppHarness.waitFor("the detail is asked for", () -> server.calls().contains("GET /app/order/detail.do"));
        assertEquals(orderId, server.lastParams("/app/order/detail.do").get("orderId"));
    }
}
