package server;

/**
 * Stand-in for the shop server's area base class (not served by any registry): one subclass per
 * area of the app's API registers its paths in {@link #register}; handlers reach the seed data,
 * the state and the JSON views through the fields here.
 */
abstract class Api {

    final ShopServer server;
    final ShopData data;
    final ShopState state;
    final Views views;

    Api(ShopServer server) {
        this.server = server;
        this.data = server.data();
        this.state = server.state();
        this.views = new Views(server);
    }

    abstract void register(ShopServer.Router r);

    /** The store of the storeId param; refused when unknown. */
    ShopData.Store store(Req req) {
        ShopData.Store s = data.store(req.str("storeId"));
        if (s == null) throw new Json.ApiError(400, "门店不存在");
        return s;
    }
}
