package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop server's price rules (not served by any registry), in cents:
 * <ul>
 * <li>a goods unit costs its special price (activityPrice) when it has one, else its price;</li>
 * <li>an activity's amount is what its goods in the order cost; its count is their units; goods
 * at a special price keep out of both, as the app's cart keeps them out of the rules;</li>
 * <li>rule "3" (gifts) / "4" (exchange) is reached when the amount reaches leastAmount; then up to
 * giveNums presents of the rule come along for 0 / addAmount each;</li>
 * <li>rule "5" takes reliefAmount off when the count reaches itemNums (the highest such rule of the
 * activity applies);</li>
 * <li>a coupon takes its amount off when the goods amount after the rules reaches its useLimit;</li>
 * <li>to pay = list total - special-price savings - rule reliefs - coupon (not below 0).</li>
 * </ul>
 */
final class Pricing {

    /** An item with units; actRuleId set for a present. */
    static final class Line {
        final String itemId;
        final int total;
        final String actRuleId;

        Line(String itemId, int total, String actRuleId) {
            this.itemId = itemId;
            this.total = total;
            this.actRuleId = actRuleId;
        }
    }

    /** A discount row: type (1 special price, 2 rule relief, 3 coupon), name, amount, icon. */
    static final class Discount {
        final int type;
        final String name;
        final long amount;
        final String icon;

        Discount(int type, String name, long amount, String icon) {
            this.type = type;
            this.name = name;
            this.amount = amount;
            this.icon = icon;
        }
    }

    static final class Quote {
        final List<Line> goods = new ArrayList<>();
        final List<Line> presents = new ArrayList<>();
        /** Goods at list price plus presents at their price. */
        long totalAmount;
        long specialSaving;
        long ruleRelief;
        long couponAmount;
        final List<Discount> discounts = new ArrayList<>();
        /** Reached rule per activity id. */
        final Map<String, ShopData.Rule> reached = new LinkedHashMap<>();

        long discountAmount() {
            return specialSaving + ruleRelief + couponAmount;
        }

        long withoutCoupon() {
            return Math.max(0, totalAmount - specialSaving - ruleRelief);
        }

        long payable() {
            return Math.max(0, totalAmount - discountAmount());
        }
    }

    private final ShopData data;

    Pricing(ShopData data) {
        this.data = data;
    }

    static long listPrice(ShopData.Goods g) {
        return ShopData.cents(g.price);
    }

    static long unitPrice(ShopData.Goods g) {
        return ShopData.cents(g.activityPrice > 0 ? g.activityPrice : g.price);
    }

    /** What a present costs under its rule (0 for a gift, addAmount for an exchange item). */
    static long presentPrice(ShopData.Rule r) {
        return "4".equals(r.ruleType) ? ShopData.cents(r.addAmount) : 0;
    }

    long activityAmount(ShopData.Activity a, List<Line> goods) {
        long sum = 0;
        for (Line l : goods) {
            if (inRule(a, l)) sum += unitPrice(data.goods(l.itemId)) * l.total;
        }
        return sum;
    }

    int activityCount(ShopData.Activity a, List<Line> goods) {
        int n = 0;
        for (Line l : goods) {
            if (inRule(a, l)) n += l.total;
        }
        return n;
    }

    private boolean inRule(ShopData.Activity a, Line l) {
        return a.itemIds.contains(l.itemId) && inRules(data.goods(l.itemId));
    }

    /** Goods at a special price keep out of their activity's rules. */
    static boolean inRules(ShopData.Goods g) {
        return g.activityPrice <= 0;
    }

    /** True when the goods reach the rule's threshold. */
    boolean reaches(ShopData.Rule r, List<Line> goods) {
        ShopData.Activity a = data.activityOfRule(r.actRuleId);
        if ("5".equals(r.ruleType)) return activityCount(a, goods) >= r.itemNums;
        return activityAmount(a, goods) >= ShopData.cents(r.leastAmount);
    }

    /** The highest rule of the activity the goods reach, or null. */
    ShopData.Rule reachedRule(ShopData.Activity a, List<Line> goods) {
        ShopData.Rule best = null;
        for (ShopData.Rule r : a.rules) {
            if (reaches(r, goods) && (best == null || threshold(r) > threshold(best))) best = r;
        }
        return best;
    }

    static double threshold(ShopData.Rule r) {
        return "5".equals(r.ruleType) ? r.itemNums : r.leastAmount;
    }

    /**
     * Keeps the presents whose rule the goods reach, at most giveNums units per rule, in the order
     * given.
     */
    List<Line> validPresents(List<Line> goods, List<Line> presents) {
        List<Line> out = new ArrayList<>();
        Map<String, Integer> used = new LinkedHashMap<>();
        for (Line p : presents) {
            ShopData.Rule r = data.rule(p.actRuleId);
            if (r == null || "5".equals(r.ruleType) || !reaches(r, goods)) continue;
            int room = r.giveNums - used.getOrDefault(r.actRuleId, 0);
            int n = Math.min(room, p.total);
            if (n <= 0) continue;
            used.merge(r.actRuleId, n, Integer::sum);
            out.add(new Line(p.itemId, n, p.actRuleId));
        }
        return out;
    }

    /** Prices goods and presents (invalid presents are left out), with an optional coupon. */
    Quote quote(List<Line> goods, List<Line> presents, ShopState.Coupon coupon, String storeId, String today) {
        Quote q = new Quote();
        q.goods.addAll(goods);
        q.presents.addAll(validPresents(goods, presents));
        for (Line l : goods) {
            ShopData.Goods g = data.goods(l.itemId);
            q.totalAmount += listPrice(g) * l.total;
            q.specialSaving += (listPrice(g) - unitPrice(g)) * l.total;
        }
        if (q.specialSaving > 0) q.discounts.add(new Discount(1, "特价优惠", q.specialSaving, ""));
        for (Line p : q.presents) {
            q.totalAmount += presentPrice(data.rule(p.actRuleId)) * p.total;
        }
        for (ShopData.Activity a : data.activities) {
            ShopData.Rule r = reachedRule(a, goods);
            if (r == null) continue;
            q.reached.put(a.activityId, r);
            if ("5".equals(r.ruleType)) {
                long relief = ShopData.cents(r.reliefAmount);
                q.ruleRelief += relief;
                q.discounts.add(new Discount(2, r.ruleName, relief, a.icon));
            }
        }
        if (coupon != null) {
            long base = q.withoutCoupon();
            if (Views.couponProblem(coupon, storeId, base, today) == null) {
                q.couponAmount = Math.min(base, ShopData.cents(coupon.template.amount));
                q.discounts.add(new Discount(3, coupon.template.name, q.couponAmount, ""));
            }
        }
        return q;
    }

    /** Parses "itemId_total,itemId_total" (unknown items and counts below 1 are refused). */
    List<Line> parseItems(String items) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String part : items.split(",")) {
            if (part.trim().isEmpty()) continue;
            int us = part.lastIndexOf('_');
            String id = us < 0 ? part.trim() : part.substring(0, us).trim();
            int n;
            try {
                n = us < 0 ? 1 : Integer.parseInt(part.substring(us + 1).trim());
            } catch (NumberFormatException e) {
                throw new Json.ApiError(400, "商品数量错误");
            }
            if (data.goods(id) == null) throw new Json.ApiError(400, "商品不存在: " + id);
            if (n < 1) continue;
            counts.merge(id, n, Integer::sum);
        }
        List<Line> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) out.add(new Line(e.getKey(), e.getValue(), null));
        return out;
    }
}
