package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the shop server's promotion paths (not served by any registry): the goods of an
 * activity, the presents of a rule (with what the user has chosen), an activity's rules with
 * their presents, and the presents chosen per rule.
 */
final class PromotionApi extends Api {

    PromotionApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/cust/open/queryFullRuleActivityDetail.do", this::activityGoods);
        r.on("/app/cust/open/queryRulePresent.do", this::rulePresents);
        r.on("/app/cust/open/queryActDetailPresent.do", this::activityDetail);
        r.on("/app/collection/queryCustomerActivityItems.do", this::chosenPresents);
    }

    /** A rule as firstPage.ActivityRule (amounts in whole yuan, as its int fields take them). */
    static ObjectNode ruleNode(ShopData.Activity a, ShopData.Rule r, ShopServer server) {
        return Json.obj("actId", a.activityId, "actRuleId", r.actRuleId, "ruleName", r.ruleName, "ruleType", r.ruleType,
                "leastAmount", (int) Math.round(r.leastAmount), "addAmount", (int) Math.round(r.addAmount),
                "giveNums", r.giveNums, "itemNums", r.itemNums, "reliefAmount", (int) Math.round(r.reliefAmount),
                "activityIcon", server.url(a.icon), "remarks", a.remarks);
    }

    private ShopData.Rule rule(Req req) {
        ShopData.Rule r = data.rule(req.need("ruleId"));
        if (r == null) throw new Json.ApiError(400, "活动不存在");
        return r;
    }

    /** The goods of the rule's activity (or of activityId): whole body ActivityResult. */
    Object activityGoods(Req req) {
        ShopData.Activity a = !req.str("ruleId").isEmpty() ? data.activityOfRule(rule(req).actRuleId) : data.activity(req.str("activityId"));
        if (a == null) throw new Json.ApiError(400, "活动不存在");
        String storeId = req.str("storeId");
        ArrayNode list = views.items(page(data.sellable(a.itemIds, storeId), req), req.userOrNull(), storeId);
        return Json.ok(Json.obj("storeItemList", Json.obj("list", list), "activity", Json.obj("activityId", a.activityId,
                "activityName", a.name, "activityType", a.type)));
    }

    /** The presents of a rule, each with the units the user has chosen: whole body PresentResult. */
    Object rulePresents(Req req) {
        ShopData.Rule r = rule(req);
        ShopData.Activity a = data.activityOfRule(r.actRuleId);
        String storeId = req.str("storeId");
        ShopState.User u = req.userOrNull();
        ShopState.Cart cart = u == null ? null : state.cart(u, storeOf(req, u));
        ArrayNode list = Json.arr();
        for (ShopData.Goods g : page(data.sellable(r.presentItemIds, storeId), req)) list.add(present(g, r, cart, u, storeId));
        return Json.ok(Json.obj("storeItemList", Json.obj("list", list), "activityRule", ruleNode(a, r, server)));
    }

    /** An activity with its rules and their presents: whole body PresentRoot. */
    Object activityDetail(Req req) {
        ShopData.Activity a = data.activity(req.str("activityId"));
        if (a == null) {
            for (ShopData.Activity x : data.activities) {
                if (a == null && !"12".equals(x.type)) a = x;
            }
        }
        if (a == null) throw new Json.ApiError(400, "活动不存在");
        String storeId = req.str("storeId");
        ShopData.Store s = data.store(storeId);
        ShopState.User u = req.userOrNull();
        ShopState.Cart cart = u == null ? null : state.cart(u, storeOf(req, u));
        ArrayNode rules = Json.arr();
        for (ShopData.Rule r : a.rules) {
            ObjectNode rn = ruleNode(a, r, server);
            rn.remove("activityIcon");
            ArrayNode items = Json.arr();
            for (ShopData.Goods g : data.sellable(r.presentItemIds, storeId)) items.add(present(g, r, cart, u, storeId));
            rn.set("storeItemList", items);
            rules.add(rn);
        }
        ObjectNode activity = Json.obj("activityId", a.activityId, "activityName", a.name, "activityType", a.type,
                "activityContent", a.remarks, "imageUrl", server.url(a.image), "backImageUrl", server.url(a.image),
                "beginTime", a.beginTime, "endTime", a.endTime, "storeId", storeId, "storeName", s != null ? s.name : "",
                "status", "1", "remarks", a.remarks);
        return Json.ok(Json.obj("activity", activity, "activityRuleList", rules));
    }

    /** Presents chosen in the cart under ruleId: whole body SelectedPresentResult {presentMap: {ruleId: [...]}}. */
    Object chosenPresents(Req req) {
        ShopData.Rule r = rule(req);
        ShopState.User u = req.user();
        String storeId = storeOf(req, u);
        ShopState.Cart cart = state.cart(u, storeId);
        ArrayNode chosen = Json.arr();
        for (ShopState.CartLine l : cart.presents(r.actRuleId)) {
            ObjectNode n = present(data.goods(l.itemId), r, cart, u, storeId);
            n.put("collectId", l.collectId);
            chosen.add(n);
        }
        return Json.ok(Json.obj("presentMap", Json.obj(r.actRuleId, chosen)));
    }

    /** A present as ItemList: priced under its rule, total = units chosen in the cart. */
    private ObjectNode present(ShopData.Goods g, ShopData.Rule r, ShopState.Cart cart, ShopState.User u, String storeId) {
        ObjectNode n = Views.asPresent(views.item(g, u, storeId), r);
        ShopState.CartLine line = cart == null ? null : cart.present(r.actRuleId, g.itemId);
        n.put("total", line == null ? 0 : line.total);
        return n;
    }
}
