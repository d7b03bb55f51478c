package server;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The store the request names, else the one its caller last named: the account's, or for a
     * caller without an account the last store such a caller named.
     */
    String storeOf(Req req, ShopState.User u) {
        String s = req.str("storeId");
        return !s.isEmpty() ? s : u != null ? u.currentStore : state.guestStore;
    }

    /** Today as the coupons' dates are written ("yyyy-MM-dd"). */
    String today() {
        return state.today().format(ShopState.DAY);
    }

    /** The pageNum-th (from 1) page of pageSize entries (default: all). */
    static <T> List<T> page(List<T> all, Req req) {
        return page(all, req, "pageNum");
    }

    /** The same, the page number in the param named pageParam. */
    static <T> List<T> page(List<T> all, Req req, String pageParam) {
        int size = req.integer("pageSize", 0);
        int num = Math.max(1, req.integer(pageParam, 1));
        if (size <= 0) return all;
        int from = (num - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
