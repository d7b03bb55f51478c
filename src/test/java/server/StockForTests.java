package server;

/** Test access to the stock the shop server's state keeps package-private. */
public final class StockForTests {

    private StockForTests() {
    }

    public static int get(ShopServer server, String itemId) {
        return server.state().stock(itemId);
    }

    /** Sets the units left of an item by taking (or giving back) the difference. */
    public static void set(ShopServer server, String itemId, int units) {
        server.state().take(itemId, server.state().stock(itemId) - units);
    }
}
