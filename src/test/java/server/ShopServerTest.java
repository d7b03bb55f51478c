package server;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The shop server stand-in's own rules that the app's screens rest on. */
public class ShopServerTest {

    private static ShopServer server;
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = new ShopServer(0).start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** POSTs a form to an API path ("k", "v", ...) and reads the JSON answer. */
    private static JsonNode post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.apiUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        return Json.MAPPER.readTree(HTTP.send(req, HttpResponse.BodyHandlers.ofString()).body());
    }

    private static String login() throws Exception {
        return post("/app/cust/open/13800138000/login.do", "pwd", Md5.hex("123456").toUpperCase()).at("/result/token").asText();
    }

    @Test
    public void rangeCheckPicksTheStoreWhoseAreaHoldsThePoint() throws Exception {
        // inside S001's circle, inside S002's polygon, outside every area
        assertEquals("S001", post("/app/location/open/isInRange.do", "center", "113.950,22.545").at("/result/storeId").asText());
        assertEquals("S002", post("/app/location/open/isInRange.do", "center", "114.070,22.555").at("/result/storeId").asText());
        assertEquals("", post("/app/location/open/isInRange.do", "center", "114.200,22.300").at("/result/storeId").asText());
    }

    @Test
    public void unknownTokenIsRefusedWith40008() throws Exception {
        assertEquals(40008, post("/app/cart/listVersion2.do", "token", "nope", "storeId", "S001").get("code").asInt());
    }

    @Test
    public void orderIsPricedFromTheCartAndEmptiesIt() throws Exception {
        String token = login();
        String storeId = "S003";
        // 2 x 3.00 (drinks: 2 pieces reach "2 pieces, 1 yuan off") + 1 x 9.90 special price of 11.50
        post("/app/cart/add.do", "token", token, "storeId", storeId, "itemId", "G1001", "total", "2");
        post("/app/cart/add.do", "token", token, "storeId", storeId, "itemId", "G1009", "total", "1");
        assertEquals(400, post("/app/cart/add.do", "token", token, "storeId", storeId, "itemId", "G1007").get("code").asInt());
        JsonNode cart = post("/app/cart/listVersion2.do", "token", token, "storeId", storeId).get("result");
        assertEquals(15.9, cart.get("price").asDouble(), 0.001);

        String items = "G1001_2,G1009_1";
        JsonNode prices = post("/app/cart/presalePrice.do", "token", token, "storeId", storeId, "items", items,
                "couponId", "", "payWay", "2").at("/result/results/0/prices");
        assertEquals(17.5, prices.get("totalAmount").asDouble(), 0.001);
        assertEquals(14.9, prices.get("actualAmount").asDouble(), 0.001);

        String address = post("/app/addr/list.do", "token", token).at("/result/0/custAddrId").asText();
        String params = "[{\"items\":\"" + items + "\",\"addressId\":\"" + address + "\",\"storeId\":\"" + storeId
                + "\",\"deliveryTime\":\"\",\"payWay\":\"2\",\"couponId\":\"\",\"remark\":\"\"}]";
        JsonNode order = post("/app/order/createOrders.do", "token", token, "params", params).at("/result/0");
        assertEquals(14.9, order.get("total").asDouble(), 0.001);
        assertEquals(0, post("/app/cart/listVersion2.do", "token", token, "storeId", storeId).at("/result/itemNums").asInt());
        JsonNode detail = post("/app/order/detail.do", "token", token, "orderId", order.get("orderId").asText());
        assertEquals("1", detail.at("/result/orderMap/order/statusType").asText());
    }
}
