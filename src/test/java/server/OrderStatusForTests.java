package server;

/**
 * Test access to an order's status, for the moves the shop makes itself (out for delivery, a
 * return refused), which no request of the app makes.
 */
public final class OrderStatusForTests {

    private OrderStatusForTests() {
    }

    public static void set(ShopServer server, String orderId, String statusType) {
        server.state().orders.get(orderId).statusType = statusType;
    }
}
