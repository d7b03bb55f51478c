package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop server's favourites paths (not served by any registry). Each favourite
 * has a collectId; the goods views read "isFav" from the same list.
 */
final class CollectionApi extends Api {

    CollectionApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/collection/add.do", this::add);
        r.on("/app/collection/remove.do", this::remove);
        r.on("/app/collection/removeByItemIds.do", this::removeByItemIds);
        r.on("/app/collection/query.do", this::query);
        r.on("/app/collection/isCollected.do", this::isCollected);
    }

    /** itemId: one id or a comma list (a trailing comma is fine). */
    Object add(Req req) {
        ShopState.User u = req.user();
        List<String> ids = req.list("itemId", ",");
        if (ids.isEmpty()) throw new Json.ApiError(400, "缺少参数itemId");
        for (String id : ids) {
            if (data.goods(id) == null) throw new Json.ApiError(400, "商品不存在");
        }
        for (String id : ids) {
            if (!u.favourites.containsKey(id)) u.favourites.put(id, new ShopState.Fav(state.nextId("F"), id));
        }
        return Json.ok();
    }

    /** collectId: one id or a comma list. */
    Object remove(Req req) {
        ShopState.User u = req.user();
        for (String id : req.list("collectId", ",")) {
            ShopState.Fav f = u.favouriteByCollectId(id);
            if (f != null) u.favourites.remove(f.itemId);
        }
        return Json.ok();
    }

    Object removeByItemIds(Req req) {
        ShopState.User u = req.user();
        for (String id : req.list("itemIds", ",")) u.favourites.remove(id);
        return Json.ok();
    }

    /** The user's favourites, newest first, as CollectionQuery (goods fields plus collectId). */
    Object query(Req req) {
        ShopState.User u = req.user();
        String storeId = req.str("storeId");
        List<ShopState.Fav> favs = new ArrayList<>(u.favourites.values());
        java.util.Collections.reverse(favs);
        ArrayNode out = Json.arr();
        for (ShopState.Fav f : page(favs, req)) {
            ShopData.Goods g = data.goods(f.itemId);
            ObjectNode n = views.item(g, u, storeId);
            n.put("collectId", f.collectId);
            n.put("activityPrice", g.activityPrice > 0 ? Json.money(ShopData.cents(g.activityPrice)) : 0);
            n.put("ifHasActivityPrice", g.activityPrice > 0 ? "1" : "0");
            if (!ShopData.sells(g, storeId)) n.put("available", 0);
            out.add(n);
        }
        return Json.ok(out);
    }

    Object isCollected(Req req) {
        ShopState.User u = req.user();
        ShopState.Fav f = u.favourites.get(req.need("itemId"));
        return Json.ok(Json.obj("isCollected", f != null ? "1" : "0", "collectId", f != null ? f.collectId : ""));
    }
}
