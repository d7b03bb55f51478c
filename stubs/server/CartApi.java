package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop server's cart paths (not served by any registry). A user has a cart per
 * store; requests without a storeId use the user's current store (the last storeId the user sent,
 * see {@link ShopServer}). Normal lines hold goods; present lines hold gifts/exchange items chosen
 * under a rule. Presents whose rule is no longer reached are dropped when the cart is read.
 */
final class CartApi extends Api {

    private final Pricing pricing;

    CartApi(ShopServer server) {
        super(server);
        this.pricing = new Pricing(data);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/cart/listVersion2.do", this::list);
        r.on("/app/cart/add.do", this::add);
        r.on("/app/cart/batchcartadd.do", this::batch);
        r.on("/app/cart/resetVersion2.do", this::reset);
        r.on("/app/cart/reset.do", this::reset);
        r.on("/app/cart/delVersion2.do", this::delete);
        r.on("/app/cart/delVersion3.do", this::deletePresent);
        r.on("/app/cart/del.do", this::deleteItems);
    }

    /** The goods lines of a cart as pricing lines. */
    static List<Pricing.Line> goodsLines(ShopState.Cart cart) {
        List<Pricing.Line> out = new ArrayList<>();
        for (ShopState.CartLine l : cart.lines.values()) {
            if (l.actRuleId == null) out.add(new Pricing.Line(l.itemId, l.total, null));
        }
        return out;
    }

    /** The present lines of a cart as pricing lines. */
    static List<Pricing.Line> presentLines(ShopState.Cart cart) {
        List<Pricing.Line> out = new ArrayList<>();
        for (ShopState.CartLine l : cart.lines.values()) {
            if (l.actRuleId != null) out.add(new Pricing.Line(l.itemId, l.total, l.actRuleId));
        }
        return out;
    }

    /** A new line of the cart: a present under ruleId, or a goods line when ruleId is null. */
    private ShopState.CartLine newLine(ShopState.Cart cart, String itemId, String ruleId) {
        ShopState.CartLine line = new ShopState.CartLine(state.nextId("L"), itemId);
        line.actRuleId = ruleId;
        cart.lines.put(line.collectId, line);
        return line;
    }

    /** Drops presents whose rule the goods no longer reach, and units beyond giveNums. */
    void settle(ShopState.Cart cart) {
        List<Pricing.Line> valid = pricing.validPresents(goodsLines(cart), presentLines(cart));
        cart.lines.values().removeIf(l -> l.actRuleId != null);
        for (Pricing.Line p : valid) newLine(cart, p.itemId, p.actRuleId).total = p.total;
    }

    // ------------------------------------------------------------------ list

    /** The whole body ShoppingCartResult {code, msg, result: ResultBean}. */
    Object list(Req req) {
        ShopState.User u = req.user();
        String storeId = storeOf(req, u);
        ShopState.Cart cart = state.cart(u, storeId);
        settle(cart);
        List<Pricing.Line> goods = goodsLines(cart);
        // Goods of an activity carry the name of its rule in force (reached, else the lowest): the
        // app prices the selection by matching a row's activityName with the cached rules' ruleName.
        Map<String, String> ruleNames = new HashMap<>();
        Map<ShopData.Activity, ShopData.Rule> reachedOf = new HashMap<>(), shownOf = new HashMap<>();
        for (ShopData.Activity a : data.activities) {
            ShopData.Rule reached = pricing.reachedRule(a, goods);
            ShopData.Rule shown = reached != null ? reached : lowest(a);
            reachedOf.put(a, reached);
            shownOf.put(a, shown);
            for (String id : a.itemIds) if (shown != null) ruleNames.put(id, shown.ruleName);
        }
        ArrayNode normal = Json.arr(), actGoods = Json.arr(), presents = Json.arr(), returns = Json.arr();
        long price = 0;
        int count = 0;
        for (ShopState.CartLine l : cart.lines.values()) {
            if (l.actRuleId != null) continue;
            ShopData.Goods g = data.goods(l.itemId);
            ObjectNode n = line(l, u, storeId, ruleNames);
            (data.activityOfItem(l.itemId) != null ? actGoods : normal).add(n);
            price += Pricing.unitPrice(g) * l.total;
            count += l.total;
        }
        ObjectNode result = Json.obj("itemList", normal, "actAppCartList", actGoods, "persentList", presents,
                "returnList", returns, "itemNums", count);
        result.set("appCartList", normal); // the older version's cart screens read the goods under this name
        ShopData.Activity first = null;
        for (ShopData.Activity a : data.activities) {
            if (goods.stream().noneMatch(l -> a.itemIds.contains(l.itemId))) continue;
            int n = pricing.activityCount(a, goods);
            ShopData.Rule reached = reachedOf.get(a);
            ShopData.Rule shown = shownOf.get(a);
            ArrayNode aGoods = Json.arr(), aPresents = Json.arr();
            for (ShopState.CartLine l : cart.lines.values()) {
                if (l.actRuleId == null && a.itemIds.contains(l.itemId)) aGoods.add(line(l, u, storeId, ruleNames));
                if (l.actRuleId != null && data.activityOfRule(l.actRuleId) == a) {
                    ObjectNode p = line(l, u, storeId);
                    presents.add(p);
                    aPresents.add(p.deepCopy());
                    price += Pricing.presentPrice(data.rule(l.actRuleId)) * l.total;
                }
            }
            returns.add(Json.obj("result", Json.obj("rule", PromotionApi.ruleNode(a, shown, server),
                    "ifArrive", reached != null ? "1" : "0", "actAppCartList", aGoods, "persentList", aPresents)));
            if (first == null) {
                first = a;
                long now = pricing.activityAmount(a, goods);
                ShopData.Rule next = nextRule(a, goods);
                boolean byCount = "5".equals(shown.ruleType);
                double least = next != null ? Pricing.threshold(next) : Pricing.threshold(shown);
                double have = byCount ? n : Json.money(now);
                result.put("activityId", a.activityId);
                result.put("activityName", a.name);
                result.put("activityType", a.type);
                result.put("activityicon", server.url(a.icon));
                result.put("type", a.type);
                result.put("leastAmount", least);
                result.put("nowAmount", have);
                result.put("difference", Math.max(0, Math.round((least - have) * 100) / 100.0));
                result.put("ifArrive", reached != null ? "1" : "0");
                result.put("actItemsTotalCount", n);
                result.put("backGroundUrl", server.url(a.image));
                result.put("overBackGorundUrl", server.url(a.image));
            }
        }
        if (first == null) {
            result.put("activityId", "");
            result.put("activityName", "");
            result.put("activityType", "");
            result.put("activityicon", "");
            result.put("ifArrive", "0");
        }
        result.put("price", Json.money(price));
        return Json.ok(result);
    }

    /** A cart line as AppCartListBean (presents: presentType "1", priced under their rule). */
    ObjectNode line(ShopState.CartLine l, ShopState.User u, String storeId) {
        return line(l, u, storeId, new HashMap<>());
    }

    /** The same, goods without a special price named after their activity's rule in ruleNames. */
    ObjectNode line(ShopState.CartLine l, ShopState.User u, String storeId, Map<String, String> ruleNames) {
        ShopData.Goods g = data.goods(l.itemId);
        ObjectNode n = views.item(g, u, storeId);
        if (Pricing.inRules(g) && ruleNames.containsKey(l.itemId)) n.put("activityName", ruleNames.get(l.itemId));
        n.put("collectId", l.collectId);
        n.put("total", l.total);
        if (!ShopData.sells(g, storeId)) n.put("available", 0);
        if (l.actRuleId != null) {
            ShopData.Rule r = data.rule(l.actRuleId);
            Views.asPresent(n, r);
            n.put("activityName", r.ruleName);
        }
        return n;
    }

    private static ShopData.Rule lowest(ShopData.Activity a) {
        ShopData.Rule low = null;
        for (ShopData.Rule r : a.rules) {
            if (low == null || Pricing.threshold(r) < Pricing.threshold(low)) low = r;
        }
        return low;
    }

    /** The lowest rule of the activity not reached yet, or null. */
    private ShopData.Rule nextRule(ShopData.Activity a, List<Pricing.Line> goods) {
        ShopData.Rule next = null;
        for (ShopData.Rule r : a.rules) {
            if (!pricing.reaches(r, goods) && (next == null || Pricing.threshold(r) < Pricing.threshold(next))) next = r;
        }
        return next;
    }

    // ------------------------------------------------------------------ changes

    /** Checks the goods can be sold in that quantity at the store. */
    ShopData.Goods sellable(String itemId, int total, String storeId) {
        ShopData.Goods g = data.goods(itemId);
        if (g == null) throw new Json.ApiError(400, "商品不存在");
        if (!g.onSale || !ShopData.sells(g, storeId)) throw new Json.ApiError(400, g.name + "已下架");
        if (total > state.stock(itemId)) {
            throw new Json.ApiError(400, state.stock(itemId) == 0 ? g.name + "已售罄" : g.name + "库存不足");
        }
        return g;
    }

    /** Adds total (default 1) units; with actRuleId, as a present under that rule. */
    Object add(Req req) {
        ShopState.User u = req.user();
        String storeId = storeOf(req, u);
        ShopState.Cart cart = state.cart(u, storeId);
        String itemId = req.need("itemId");
        int add = Math.max(1, req.integer("total", 1));
        String ruleId = req.str("actRuleId");
        if (!ruleId.isEmpty()) {
            ShopData.Rule r = rulePresent(ruleId, itemId, cart);
            int chosen = 0;
            for (ShopState.CartLine l : cart.presents(ruleId)) chosen += l.total;
            if (chosen + add > r.giveNums) throw new Json.ApiError(400, "最多可选" + r.giveNums + "件");
            ShopState.CartLine line = cart.present(ruleId, itemId);
            sellable(itemId, (line == null ? 0 : line.total) + add, storeId);
            if (line == null) line = newLine(cart, itemId, ruleId);
            line.total += add;
            return Json.ok();
        }
        ShopState.CartLine line = cart.line(itemId);
        sellable(itemId, (line == null ? 0 : line.total) + add, storeId);
        if (line == null) line = newLine(cart, itemId, null);
        line.total += add;
        return Json.ok();
    }

    /** Checks a present can be chosen under the rule now. */
    private ShopData.Rule rulePresent(String ruleId, String itemId, ShopState.Cart cart) {
        ShopData.Rule r = data.rule(ruleId);
        if (r == null || "5".equals(r.ruleType)) throw new Json.ApiError(400, "活动不存在");
        if (!r.presentItemIds.contains(itemId)) throw new Json.ApiError(400, "该商品不是本活动的赠品");
        if (!pricing.reaches(r, goodsLines(cart))) throw new Json.ApiError(400, "未满足活动条件：" + r.ruleName);
        return r;
    }

    /**
     * Sets absolute counts from collects ([{itemId, total, ...}]); total 0 removes the line. With an
     * actRuleId the counts are those of presents chosen under that rule.
     */
    Object batch(Req req) {
        ShopState.User u = req.user();
        String storeId = storeOf(req, u);
        ShopState.Cart cart = state.cart(u, storeId);
        JsonNode collects;
        try {
            collects = Json.MAPPER.readTree(req.need("collects"));
        } catch (java.io.IOException e) {
            throw new Json.ApiError(400, "collects格式错误");
        }
        String ruleId = req.str("actRuleId");
        if (!ruleId.isEmpty()) {
            // Each collect sets the units of one present under the rule (0 drops it); presents the
            // collects don't name stay as chosen (PresentActivity sends only what changed).
            ShopData.Rule r = data.rule(ruleId);
            if (r == null || "5".equals(r.ruleType)) throw new Json.ApiError(400, "活动不存在");
            java.util.Map<String, Integer> after = new java.util.LinkedHashMap<>();
            for (ShopState.CartLine l : cart.presents(ruleId)) after.put(l.itemId, l.total);
            for (JsonNode c : collects) {
                String itemId = c.path("itemId").asText();
                int total = Math.max(0, c.path("total").asInt());
                if (total > 0) {
                    rulePresent(ruleId, itemId, cart);
                    sellable(itemId, total, storeId);
                }
                after.put(itemId, total);
            }
            int sum = 0;
            for (int n : after.values()) sum += n;
            if (sum > r.giveNums) throw new Json.ApiError(400, "最多可选" + r.giveNums + "件");
            for (java.util.Map.Entry<String, Integer> e : after.entrySet()) {
                ShopState.CartLine line = cart.present(ruleId, e.getKey());
                if (e.getValue() == 0) {
                    if (line != null) cart.lines.remove(line.collectId);
                    continue;
                }
                if (line == null) line = newLine(cart, e.getKey(), ruleId);
                line.total = e.getValue();
            }
            return Json.ok();
        }
        for (JsonNode c : collects) {
            setCount(cart, c.path("itemId").asText(), c.path("total").asInt(), storeId, true);
        }
        return Json.ok();
    }

    /** Sets the count of an item's normal line (0 removes it). */
    Object reset(Req req) {
        ShopState.User u = req.user();
        String storeId = storeOf(req, u);
        setCount(state.cart(u, storeId), req.need("itemId"), req.integer("total", 0), storeId, false);
        return Json.ok();
    }

    private void setCount(ShopState.Cart cart, String itemId, int total, String storeId, boolean capAtStock) {
        ShopState.CartLine line = cart.line(itemId);
        if (total <= 0) {
            if (line != null) cart.lines.remove(line.collectId);
            return;
        }
        if (capAtStock) {
            ShopData.Goods g = data.goods(itemId);
            if (g == null) throw new Json.ApiError(400, "商品不存在");
            if (!g.onSale || !ShopData.sells(g, storeId) || state.stock(itemId) == 0) {
                // kept as it is: the cart shows it as unavailable
                if (line == null) return;
                line.total = total;
                return;
            }
            total = Math.min(total, state.stock(itemId));
        } else {
            sellable(itemId, total, storeId);
        }
        if (line == null) line = newLine(cart, itemId, null);
        line.total = total;
    }

    /** Removes lines by collectIds ("_"-separated), in any of the user's carts. */
    Object delete(Req req) {
        ShopState.User u = req.user();
        List<String> ids = req.list("collectIds", "_");
        if (ids.isEmpty()) throw new Json.ApiError(400, "缺少参数collectIds");
        for (ShopState.Cart cart : u.carts.values()) {
            for (String id : ids) cart.lines.remove(id);
        }
        return Json.ok();
    }

    /** The older cart's removal: the goods lines of the items ("items", ids joined by "_"). */
    Object deleteItems(Req req) {
        ShopState.User u = req.user();
        List<String> ids = req.list("items", "_");
        if (ids.isEmpty()) throw new Json.ApiError(400, "缺少参数items");
        ShopState.Cart cart = state.cart(u, storeOf(req, u));
        cart.lines.values().removeIf(l -> l.actRuleId == null && ids.contains(l.itemId));
        return Json.ok();
    }

    /** Removes the present lines of an item. */
    Object deletePresent(Req req) {
        ShopState.User u = req.user();
        String itemId = req.need("itemId");
        ShopState.Cart cart = state.cart(u, storeOf(req, u));
        boolean removed = cart.lines.values().removeIf(l -> l.actRuleId != null && l.itemId.equals(itemId));
        if (!removed) throw new Json.ApiError(400, "购物车中没有该赠品");
        return Json.ok();
    }
}
