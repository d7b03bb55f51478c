package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/**
 * Stand-in for the shop server's JSON views (not served by any registry): goods, stores,
 * addresses, coupons and logins as the app's entity classes read them (names as in
 * {@code ShoppingCartResult.ResultBean.AppCartListBean}, {@code firstPage.ItemList},
 * {@code entity.Address}, {@code entity.Coupon}, {@code entity.LoginResult}, ...).
 */
final class Views {

    private final ShopServer server;
    private final ShopData data;
    private final ShopState state;

    Views(ShopServer server) {
        this.server = server;
        this.data = server.data();
        this.state = server.state();
    }

    String url(String image) {
        return server.url(image);
    }

    /** Units of the item that can be sold now (0 when off sale). */
    int available(ShopData.Goods g) {
        return g.onSale ? state.stock(g.itemId) : 0;
    }

    /**
     * A goods item (ItemList / AppCartListBean / CategoryItemList / SearchResult item): prices,
     * stock as "available", the activity price as "activityAmount" when there is one, "isFav" from
     * the user's favourites (user may be null), "total" = count in the user's cart at the store.
     */
    ObjectNode item(ShopData.Goods g, ShopState.User user, String storeId) {
        ObjectNode n = Json.obj(
                "itemId", g.itemId,
                "itemName", g.name,
                "imageUrl", url(g.image),
                "imageMiddleUrl", url(g.image),
                "itemSize", g.size,
                "itemUnit", g.unit,
                "taste", g.taste,
                "remarks", g.remarks,
                "appPrice", Json.money(Pricing.listPrice(g)),
                "retailPrice", Json.money(Pricing.listPrice(g)),
                "originalPrice", Json.money(ShopData.cents(g.originalPrice > 0 ? g.originalPrice : g.price)),
                "tradePrice", Json.money(Pricing.unitPrice(g)),
                "available", available(g),
                "logoUrl", url(g.logo),
                "isHadLogo", g.logo.isEmpty() ? "0" : "1",
                "presentType", "0",
                "exhibitType", "1");
        boolean special = g.activityPrice > 0;
        n.put("ifHasActivityAmount", special ? "1" : "0");
        n.put("activityAmount", special ? Json.money(ShopData.cents(g.activityPrice)) : 0);
        ShopData.Activity act = data.activityOfItem(g.itemId);
        n.put("activityName", special ? g.activityName : act != null ? act.name : "");
        n.put("activityicon", act != null ? url(act.icon) : "");
        ShopState.Fav fav = user == null ? null : user.favourites.get(g.itemId);
        n.put("isFav", fav != null ? "1" : "0");
        int total = 0;
        if (user != null && storeId != null) {
            ShopState.CartLine line = user.carts.containsKey(storeId) ? user.carts.get(storeId).line(g.itemId) : null;
            if (line != null) total = line.total;
        }
        n.put("total", total);
        return n;
    }

    /** Makes an item node a present priced under its rule (presentType "1", no special price). */
    static ObjectNode asPresent(ObjectNode n, ShopData.Rule r) {
        double p = Json.money(Pricing.presentPrice(r));
        n.put("presentType", "1");
        n.put("retailPrice", p);
        n.put("appPrice", p);
        n.put("ifHasActivityAmount", "0");
        n.put("activityAmount", 0);
        return n;
    }

    ArrayNode items(List<ShopData.Goods> goods, ShopState.User user, String storeId) {
        ArrayNode a = Json.arr();
        for (ShopData.Goods g : goods) a.add(item(g, user, storeId));
        return a;
    }

    /** The store as isInRange.do answers it (IsInRangeResult.ResultBean). */
    ObjectNode inRangeStore(ShopData.Store s) {
        return Json.obj("storeId", s.storeId, "name", s.name, "address", s.address, "city", s.city, "area", s.area);
    }

    /** The store as the home page's storeInfo (firstPage.StoreInfo). */
    ObjectNode storeInfo(ShopData.Store s) {
        return Json.obj("storeId", s.storeId, "storeName", s.name, "openTime", s.openTime, "closeTime", s.closeTime,
                "restBegintime", s.restBegintime, "restEndtime", s.restEndtime);
    }

    /** The store as a store list entry (entity.StoreInfo / AllStoreResult StoreListBean). */
    ObjectNode storeListEntry(ShopData.Store s) {
        return Json.obj("store_id", s.storeId, "store_name", s.name, "storeAddress", s.address, "areaName", s.area,
                "city", s.city, "openTime", s.openTime, "closeTime", s.closeTime);
    }

    /** entity.Address; store name and hours come from its store. */
    ObjectNode address(ShopState.Address a) {
        ShopData.Store s = data.store(a.storeId);
        return Json.obj("custAddrId", a.custAddrId, "receiver", a.receiver, "receivePhone", a.receivePhone,
                "city", a.city, "detailAddr", a.detailAddr, "storeId", a.storeId,
                "storeName", s != null ? s.name : "", "openTime", s != null ? s.openTime : "",
                "closeTime", s != null ? s.closeTime : "", "isDefault", a.isDefault ? "1" : "0",
                "label", a.label, "createTime", a.createTime);
    }

    ArrayNode addresses(ShopState.User u) {
        ArrayNode a = Json.arr();
        for (ShopState.Address addr : u.addresses) a.add(address(addr));
        return a;
    }

    /** entity.LoginResult / result.LoginByMsg. */
    ObjectNode login(ShopState.User u, String token) {
        return Json.obj("token", token, "account", u.account, "nickname", u.nickname, "imageUrl", u.imageUrl,
                "addrList", addresses(u));
    }

    /**
     * entity.Coupon / ticket.TicketResult. canUse is 1 when the coupon is unused, not expired, for
     * this store (or any), and amountCents (goods amount; negative = don't check) reaches its limit;
     * message says why not otherwise.
     */
    ObjectNode coupon(ShopState.Coupon c, String storeId, long amountCents, String today) {
        String why = couponProblem(c, storeId, amountCents, today);
        return Json.obj("custCouId", c.custCouId, "couponName", c.template.name,
                "couponAmount", Json.moneyText(ShopData.cents(c.template.amount)),
                "useLimit", Json.moneyText(ShopData.cents(c.template.useLimit)),
                "outOfDate", c.outOfDate, "canUse", why == null ? 1 : 0, "message", why == null ? "" : why,
                "remarks", c.template.remarks, "getWay", "1", "imageUrl", url(c.template.image),
                "storeId", c.template.storeId);
    }

    /** Why the coupon can't be used, or null when it can. */
    static String couponProblem(ShopState.Coupon c, String storeId, long amountCents, String today) {
        if (c.usedByOrder != null) return "已使用";
        if (c.outOfDate.compareTo(today) < 0) return "已过期";
        if (!c.template.storeId.isEmpty() && storeId != null && !storeId.isEmpty() && !c.template.storeId.equals(storeId)) {
            return "本店不可用";
        }
        if (amountCents >= 0 && amountCents < ShopData.cents(c.template.useLimit)) {
            return "未满" + Json.moneyText(ShopData.cents(c.template.useLimit)) + "元";
        }
        return null;
    }
}
