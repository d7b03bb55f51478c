package server;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the shop server's goods paths (not served by any registry): hot words, search,
 * category pages, exhibit (goods block) pages, and the store's consult and free-service (borrow)
 * lists. Only goods on sale at the store are listed; out-of-stock ones are listed with available 0.
 */
final class GoodsApi extends Api {

    GoodsApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/item/open/word.do", this::hotWords);
        r.on("/app/item/open/search.do", this::search);
        r.on("/app/item/open/category.do", this::category);
        r.on("/app/item/open/exhibit.do", this::exhibit);
        r.on("/app/store/open/consult.do", this::consult);
        r.on("/app/store/open/borrow.do", this::borrow);
    }

    Object hotWords(Req req) {
        ArrayNode out = Json.arr();
        for (String w : data.hotWords) out.add(Json.obj("searchName", w));
        return Json.ok(out);
    }

    /** Goods whose name, size or category name holds keyword; plus how many consult/borrow entries match it. */
    Object search(Req req) {
        String key = req.str("keyword");
        String storeId = req.str("storeId");
        List<ShopData.Goods> found = new ArrayList<>();
        for (ShopData.Goods g : data.goodsOf(storeId)) {
            ShopData.Category sub = data.category(g.categoryId);
            ShopData.Category top = data.topCategory(g.categoryId);
            if (key.isEmpty() || g.name.contains(key) || g.size.contains(key)
                    || (sub != null && sub.name.contains(key)) || (top != null && top.name.contains(key))) {
                found.add(g);
            }
        }
        int consult = consults(key, storeId).size();
        int borrow = borrowItems(key).size();
        List<ShopData.Goods> page = page(found, req);
        return Json.ok(Json.obj("itemList", views.items(page, req.userOrNull(), storeId), "consult", consult, "borrow", borrow));
    }

    /**
     * A category page: the sub-categories of categoryId's top category, and the goods of
     * categoryId (all its subs for a top one), sorted by order (1 as listed, 3 price low to high,
     * 4 best sold first) and paged.
     */
    Object category(Req req) {
        String id = req.need("categoryId");
        ShopData.Category top = data.topCategory(id);
        if (top == null) throw new Json.ApiError(400, "分类不存在");
        String storeId = req.str("storeId");
        ArrayNode subs = Json.arr();
        for (ShopData.Category c : top.subs) subs.add(Json.obj("categoryId", c.categoryId, "categoryName", c.name));
        List<ShopData.Goods> goods = new ArrayList<>();
        for (ShopData.Goods g : data.goodsOf(storeId)) {
            if (g.categoryId.equals(id) || (top.categoryId.equals(id) && data.topCategory(g.categoryId) == top)) goods.add(g);
        }
        switch (req.str("order")) {
            case "3":
                goods.sort(Comparator.comparingLong(Pricing::unitPrice));
                break;
            case "4":
                goods.sort(Comparator.comparingInt((ShopData.Goods g) -> state.sold(g.itemId)).reversed());
                break;
            default:
                break;
        }
        return Json.ok(Json.obj("categoryList", subs, "itemList", views.items(page(goods, req), req.userOrNull(), storeId),
                "categoryId", id));
    }

    /** A goods block of the home page (or an activity's goods), as a bare array [{itemList}]. */
    Object exhibit(Req req) {
        String id = req.need("exhibitId");
        List<String> ids = null;
        for (ShopData.Exhibit e : data.home.exhibits) {
            if (e.exhibitId.equals(id)) ids = e.itemIds;
        }
        ShopData.Activity a = data.activity(id);
        if (ids == null && a != null) ids = a.itemIds;
        if (ids == null) throw new Json.ApiError(400, "专题不存在");
        // asked without storeId: the store the caller last asked for, as the cart paths do
        ShopState.User u = req.userOrNull();
        String storeId = storeOf(req, u);
        List<ShopData.Goods> goods = data.sellable(ids, storeId);
        return Json.arr().add(Json.obj("exhibitId", id, "itemList", views.items(goods, u, storeId.isEmpty() ? null : storeId)));
    }

    /** Consult services of the store, filtered by searchKey. */
    Object consult(Req req) {
        ArrayNode out = Json.arr();
        for (ShopData.Consult c : page(consults(req.str("searchKey"), req.str("storeId")), req)) {
            out.add(Json.obj("title", c.title, "imageUrl", server.url(c.image), "phone1", c.phone));
        }
        return Json.ok(out);
    }

    /** Free-service (borrow) items, filtered by itemName. */
    Object borrow(Req req) {
        ArrayNode out = Json.arr();
        for (ShopData.BorrowItem b : page(borrowItems(req.str("itemName")), req)) {
            out.add(Json.obj("itemId", b.itemId, "itemName", b.name, "imageUrl", server.url(b.image),
                    "appPrice", Json.money(ShopData.cents(b.price)), "available", state.stock(b.itemId)));
        }
        return Json.ok(out);
    }

    private List<ShopData.Consult> consults(String key, String storeId) {
        List<ShopData.Consult> out = new ArrayList<>();
        for (ShopData.Consult c : data.consults) {
            boolean here = c.storeId.isEmpty() || storeId.isEmpty() || c.storeId.equals(storeId);
            if (here && (key.isEmpty() || c.title.contains(key))) out.add(c);
        }
        return out;
    }

    private List<ShopData.BorrowItem> borrowItems(String key) {
        List<ShopData.BorrowItem> out = new ArrayList<>();
        for (ShopData.BorrowItem b : data.borrowItems) {
            if (key.isEmpty() || b.name.contains(key)) out.add(b);
        }
        return out;
    }
}
