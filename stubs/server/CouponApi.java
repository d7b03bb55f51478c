package server;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop server's coupon (red bag) paths (not served by any registry): the user's
 * coupons with whether each can be used now (for the store, and for the goods of "items" when
 * sent), usable ones first, and the best coupon for an amount.
 */
final class CouponApi extends Api {

    private final Pricing pricing;

    CouponApi(ShopServer server) {
        super(server);
        this.pricing = new Pricing(data);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/coupon/list.do", this::list);
        r.on("/app/coupon/max.do", this::max);
    }

    Object list(Req req) {
        ShopState.User u = req.user();
        String storeId = data.store(req.str("storeId")) != null ? req.str("storeId") : "";
        long amount = -1;
        if (!req.str("items").isEmpty()) {
            amount = pricing.quote(pricing.parseItems(req.str("items")), new ArrayList<>(), null, storeId, today()).withoutCoupon();
        }
        return Json.ok(coupons(u, storeId, amount, false));
    }

    /** The usable coupons for monetary (yuan), best first. */
    Object max(Req req) {
        ShopState.User u = req.user();
        String storeId = data.store(req.str("storeId")) != null ? req.str("storeId") : "";
        long amount;
        try {
            amount = ShopData.cents(Double.parseDouble(req.need("monetary")));
        } catch (NumberFormatException e) {
            throw new Json.ApiError(400, "金额错误");
        }
        return Json.ok(coupons(u, storeId, amount, true));
    }

    private ArrayNode coupons(ShopState.User u, String storeId, long amount, boolean usableOnly) {
        List<ShopState.Coupon> usable = new ArrayList<>(), other = new ArrayList<>();
        for (ShopState.Coupon c : u.coupons) {
            (Views.couponProblem(c, storeId, amount, today()) == null ? usable : other).add(c);
        }
        usable.sort((a, b) -> Double.compare(b.template.amount, a.template.amount));
        ArrayNode out = Json.arr();
        for (ShopState.Coupon c : usable) out.add(views.coupon(c, storeId, amount, today()));
        if (!usableOnly) {
            for (ShopState.Coupon c : other) out.add(views.coupon(c, storeId, amount, today()));
        }
        return out;
    }
}
