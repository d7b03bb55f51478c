/*
 * Handles order requests against the shared in-memory shop state. presale prices a cart selection
 * through Pricing without changing anything. createOrders checks each group and builds its order
 * first, and queues the stock, cart, coupon and order-map changes as Runnables that run only after
 * every group has passed, so a refused group leaves stock, carts and coupons untouched. Orders
 * waiting for payment are cancelled lazily when order, list or payNotify finds their PAY_MINUTES
 * gone; cancelNow returns stock by taking negative amounts and frees the coupon. The later paths
 * move statusType on from "0" or "1" and answer through orderNode and shareNode.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop server's order paths (not served by any registry): the price preview,
 * making orders from the cart (goods, presents, coupon), free-service orders, the order list and
 * detail, payment data, cancel, delete, receipt, reminders, return, reasons, remarks, buy again.
 *
 * <p>Status ("statusType"): "0" waiting for payment (cancelled by itself 15 minutes after
 * createTime), "1" paid or cash on delivery, waiting for delivery, "3" done, "4" return asked,
 * "-1" cancelled. payWay "0" Alipay, "1" WeChat, "2" cash on delivery. Payment happens in the
 * payment SDKs; their notification is {@code /app/pay/notify.do?orderId=..} (the callBack URL in
 * the payment data), which marks the order paid.
 */
final class OrderApi extends Api {

    static final long PAY_MINUTES = 15;
    private final Pricing pricing;

    OrderApi(ShopServer server) {
        super(server);
        this.pricing = new Pricing(data);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/cart/presalePrice.do", this::presale);
        r.on("/app/order/createOrders.do", this::createOrders);
        r.on("/app/order/borrowOrder.do", this::borrowOrder);
        r.on("/app/order/orderlist.do", this::list);
        r.on("/app/order/detail.do", this::detail);
        r.on("/app/order/{payWay}/rePay.do", this::rePay);
        r.on("/app/pay/notify.do", this::payNotify);
        r.on("/app/order/cancelorder.do", this::cancel);
        r.on("/app/order/del.do", this::delete);
        r.on("/app/order/customerUpdateSuccessType.do", this::received);
        r.on("/app/order/reminderDelivery.do", this::remindDelivery);
        r.on("/app/order/reminderReturnOrder.do", this::askReturn);
        r.on("/app/order/reasonList.do", req -> Json.ok(data.returnReasons));
        r.on("/app/order/queryOrderRemark.do", req -> Json.ok(Json.obj("orderRemark", req.user().orderRemarks)));
        r.on("/app/order/saveOrderRemark.do", this::saveRemark);
        r.on("/app/item/againVersion2/{orderId}.do", this::again);
    }

    // ------------------------------------------------------------------ preview

    /** Goods lines minus the units that are presents. */
    private static List<Pricing.Line> withoutPresents(List<Pricing.Line> items, List<Pricing.Line> presents) {
        List<Pricing.Line> out = new ArrayList<>();
        for (Pricing.Line l : items) {
            int n = l.total;
            for (Pricing.Line p : presents) {
                if (p.itemId.equals(l.itemId)) n -= p.total;
            }
            if (n > 0) out.add(new Pricing.Line(l.itemId, n, null));
        }
        return out;
    }

    /**
     * OrderViewResult for items ("itemId_total,..."): one group, or two when cash-on-delivery-only
     * goods are mixed with others and payment is online (index 0 the cash part, 1 the rest). The
     * coupon (couponId, else the best usable one) applies to the online group. Free-service
     * (borrow) items make one group of their own, without coupons.
     */
    Object presale(Req req) {
        ShopState.User u = req.user();
        ShopData.Store store = store(req);
        List<ShopData.BorrowItem> borrow = borrowItems(req.str("items"));
        if (borrow != null) return Json.ok(Json.obj("coupons", Json.arr(), "results", Json.arr().add(borrowGroup(borrow))));
        List<Pricing.Line> presents = CartApi.presentLines(state.cart(u, store.storeId));
        List<Pricing.Line> items = withoutPresents(pricing.parseItems(req.str("items")), presents);
        List<Pricing.Line> cod = new ArrayList<>(), rest = new ArrayList<>();
        for (Pricing.Line l : items) (data.goods(l.itemId).codOnly ? cod : rest).add(l);
        boolean online = !"2".equals(req.str("payWay"));
        boolean split = online && !cod.isEmpty() && !rest.isEmpty();
        List<Pricing.Line> main = split ? rest : items;
        ShopState.Coupon coupon = online ? chooseCoupon(u, req.str("couponId"), main, presents, store.storeId) : null;
        ArrayNode results = Json.arr();
        if (split) results.add(group(pricing.quote(cod, presents, null, store.storeId, today()), u, store.storeId));
        Pricing.Quote q = pricing.quote(main, presents, coupon, store.storeId, today());
        results.add(group(q, u, store.storeId));
        ArrayNode coupons = Json.arr();
        if (coupon != null && q.couponAmount > 0) {
            coupons.add(Json.obj("amount", Json.money(q.couponAmount), "couponName", coupon.template.name,
                    "couponId", coupon.template.couponId, "customerCouponId", coupon.custCouId,
                    "limitAmount", (int) Math.round(coupon.template.useLimit), "imageUrl", server.url(coupon.template.image),
                    "useScope", coupon.template.storeId.isEmpty() ? "全场通用" : coupon.template.remarks));
        }
        return Json.ok(Json.obj("coupons", coupons, "results", results));
    }

    /** The free-service (borrow) items of "itemId_total,...", or null when any of them is goods. */
    private List<ShopData.BorrowItem> borrowItems(String items) {
        List<ShopData.BorrowItem> out = new ArrayList<>();
        for (String part : items.split(",")) {
            if (part.trim().isEmpty()) continue;
            int us = part.lastIndexOf('_');
            ShopData.BorrowItem b = data.borrowItem((us < 0 ? part : part.substring(0, us)).trim());
            if (b == null) return null;
            out.add(b);
        }
        return out.isEmpty() ? null : out;
    }

    /** OrderViewGoodsResult of borrow items: one of each, at their price, no discounts. */
    private ObjectNode borrowGroup(List<ShopData.BorrowItem> borrow) {
        ArrayNode items = Json.arr();
        long sum = 0;
        for (ShopData.BorrowItem b : borrow) {
            long price = ShopData.cents(b.price);
            sum += price;
            items.add(Json.obj("itemId", b.itemId, "itemName", b.name, "imageUrl", server.url(b.image), "itemSize", "",
                    "appPrice", Json.money(price), "retailPrice", Json.money(price), "total", 1, "available", state.stock(b.itemId)));
        }
        ObjectNode prices = Json.obj("totalAmount", Json.money(sum), "discountAmount", 0, "actualAmount", Json.money(sum),
                "nocouponMoney", Json.money(sum));
        return Json.obj("items", items, "actAppCarts", Json.arr(), "persentList", Json.arr(), "discounts", Json.arr(),
                "prices", prices, "amount", Json.money(sum));
    }

    /** The named coupon when usable, else the usable one worth most; null when none. */
    private ShopState.Coupon chooseCoupon(ShopState.User u, String custCouId, List<Pricing.Line> goods,
                                          List<Pricing.Line> presents, String storeId) {
        long base = pricing.quote(goods, presents, null, storeId, today()).withoutCoupon();
        if (!custCouId.isEmpty()) {
            ShopState.Coupon c = u.coupon(custCouId);
            return c != null && Views.couponProblem(c, storeId, base, today()) == null ? c : null;
        }
        ShopState.Coupon best = null;
        for (ShopState.Coupon c : u.coupons) {
            if (Views.couponProblem(c, storeId, base, today()) == null
                    && (best == null || c.template.amount > best.template.amount)) best = c;
        }
        return best;
    }

    /** OrderViewGoodsResult of a quote. */
    private ObjectNode group(Pricing.Quote q, ShopState.User u, String storeId) {
        ArrayNode items = Json.arr(), act = Json.arr(), presents = Json.arr(), discounts = Json.arr();
        for (Pricing.Line l : q.goods) {
            ShopData.Goods g = data.goods(l.itemId);
            int available = views.available(g);
            ObjectNode n = views.item(g, u, storeId);
            n.put("total", l.total);
            n.put("available", available >= l.total ? available : 0);
            (data.activityOfItem(l.itemId) != null ? act : items).add(n);
        }
        for (Pricing.Line p : q.presents) {
            ObjectNode n = views.item(data.goods(p.itemId), u, storeId);
            double price = Json.money(Pricing.presentPrice(data.rule(p.actRuleId)));
            n.put("total", p.total);
            n.put("presentType", "1");
            n.put("retailPrice", price);
            n.put("appPrice", price);
            presents.add(n);
        }
        for (Pricing.Discount d : q.discounts) {
            discounts.add(Json.obj("type", d.type, "name", d.name, "amount", Json.money(d.amount), "activityicon", server.url(d.icon)));
        }
        ObjectNode prices = Json.obj("totalAmount", Json.money(q.totalAmount), "discountAmount", Json.money(q.discountAmount()),
                "actualAmount", Json.money(q.payable()), "nocouponMoney", Json.money(q.withoutCoupon()));
        return Json.obj("items", items, "actAppCarts", act, "persentList", presents, "discounts", discounts,
                "prices", prices, "amount", Json.money(q.payable()));
    }

    // ------------------------------------------------------------------ making orders

    /**
     * params: JSON array of groups {items, addressId, storeId, deliveryTime, payWay, couponId,
     * remark}; one order per group, answered as an array of payment data in the same order. The
     * ordered goods and the presents that came along leave the cart.
     */
    Object createOrders(Req req) {
        ShopState.User u = req.user();
        JsonNode groups;
        try {
            groups = Json.MAPPER.readTree(req.need("params"));
        } catch (java.io.IOException e) {
            throw new Json.ApiError(400, "params格式错误");
        }
        if (!groups.isArray() || groups.size() == 0) throw new Json.ApiError(400, "没有要下单的商品");
        List<ShopState.Order> made = new ArrayList<>();
        List<Runnable> commit = new ArrayList<>();
        boolean couponTaken = false;
        List<Pricing.Line> presentsTaken = new ArrayList<>();
        for (JsonNode g : groups) {
            String storeId = g.path("storeId").asText();
            ShopData.Store store = data.store(storeId);
            if (store == null) throw new Json.ApiError(400, "门店不存在");
            ShopState.Address addr = u.address(g.path("addressId").asText());
            if (addr == null) throw new Json.ApiError(400, "请选择收货地址");
            String payWay = g.path("payWay").asText("0");
            if (!payWay.matches("[012]")) throw new Json.ApiError(400, "支付方式错误");
            if ("2".equals(payWay) && !store.cod) throw new Json.ApiError(400, "本店不支持货到付款");
            List<Pricing.Line> presents = CartApi.presentLines(state.cart(u, storeId));
            presents.removeIf(p -> presentsTaken.stream().anyMatch(t -> t.itemId.equals(p.itemId) && t.actRuleId.equals(p.actRuleId)));
            List<Pricing.Line> goods = withoutPresents(pricing.parseItems(g.path("items").asText()), presents);
            if (goods.isEmpty()) throw new Json.ApiError(400, "没有要下单的商品");
            for (Pricing.Line l : goods) {
                ShopData.Goods item = data.goods(l.itemId);
                if (!item.onSale || !ShopData.sells(item, storeId)) throw new Json.ApiError(400, item.name + "已下架");
                if (state.stock(l.itemId) < l.total) throw new Json.ApiError(400, item.name + "库存不足");
                if (item.codOnly && !"2".equals(payWay)) throw new Json.ApiError(400, item.name + "仅支持货到付款");
            }
            ShopState.Coupon coupon = null;
            String couponId = g.path("couponId").asText("");
            if (!couponId.isEmpty() && !couponTaken && !"2".equals(payWay)) {
                coupon = u.coupon(couponId);
                if (coupon == null) throw new Json.ApiError(400, "优惠券不存在");
                couponTaken = true;
            }
            Pricing.Quote q = pricing.quote(goods, presents, coupon, storeId, today());
            if (coupon != null && q.couponAmount == 0) {
                throw new Json.ApiError(400, "优惠券不可用：" + Views.couponProblem(coupon, storeId, q.withoutCoupon(), today()));
            }
            ShopState.Order o = newOrder(u, storeId, addr, payWay, g.path("deliveryTime").asText(""), g.path("remark").asText(""));
            for (Pricing.Line l : q.goods) {
                ShopData.Goods item = data.goods(l.itemId);
                o.lines.add(orderLine(item, l.total, Pricing.listPrice(item), Pricing.unitPrice(item), "1", "0"));
            }
            for (Pricing.Line p : q.presents) {
                long price = Pricing.presentPrice(data.rule(p.actRuleId));
                o.lines.add(orderLine(data.goods(p.itemId), p.total, Pricing.listPrice(data.goods(p.itemId)), price, "2", "1"));
            }
            price(o, q);
            presentsTaken.addAll(q.presents);
            if (coupon != null) o.custCouId = coupon.custCouId;
            made.add(o);
            final ShopState.Coupon used = coupon;
            commit.add(() -> {
                if (used != null) used.usedByOrder = o.orderId;
                ShopState.Cart cart = state.cart(u, storeId);
                for (Pricing.Line l : q.goods) {
                    state.take(l.itemId, l.total);
                    ShopState.CartLine line = cart.line(l.itemId);
                    if (line != null) {
                        line.total -= l.total;
                        if (line.total <= 0) cart.lines.remove(line.collectId);
                    }
                }
                for (Pricing.Line p : q.presents) {
                    state.take(p.itemId, p.total);
                    ShopState.CartLine line = cart.present(p.actRuleId, p.itemId);
                    if (line != null) cart.lines.remove(line.collectId);
                }
                state.orders.put(o.orderId, o);
            });
        }
        commit.forEach(Runnable::run);
        ArrayNode out = Json.arr();
        for (ShopState.Order o : made) out.add(payData(o, o.payWay));
        return Json.ok(out);
    }

    /** One free-service (borrow) item; answered as an object with payWay as a number. */
    Object borrowOrder(Req req) {
        ShopState.User u = req.user();
        ShopData.Store store = store(req);
        ShopData.BorrowItem b = data.borrowItem(req.need("itemId"));
        if (b == null) throw new Json.ApiError(400, "服务不存在");
        if (state.stock(b.itemId) < 1) throw new Json.ApiError(400, b.name + "已借完");
        ShopState.Address addr = u.address(req.str("addressId"));
        if (addr == null) throw new Json.ApiError(400, "请选择收货地址");
        String payWay = req.str("payWay").matches("[012]") ? req.str("payWay") : "2";
        ShopState.Order o = newOrder(u, store.storeId, addr, payWay, req.str("deliveryTime"), req.str("remark"));
        o.businessType = "3";
        ShopState.OrderLine line = new ShopState.OrderLine();
        line.itemId = b.itemId;
        line.itemName = b.name;
        line.itemSize = "";
        line.imageUrl = server.url(b.image);
        line.itemType = "3";
        line.nums = 1;
        line.originPrice = line.salePrice = ShopData.cents(b.price);
        o.lines.add(line);
        o.totalAmount = o.actualAmount = line.salePrice;
        if (o.actualAmount == 0) {
            o.payStatus = "1";
            o.statusType = "1";
        }
        state.take(b.itemId, 1);
        state.orders.put(o.orderId, o);
        ObjectNode pay = payData(o, payWay);
        pay.put("payWay", Integer.parseInt(payWay));
        return Json.ok(pay);
    }

    private ShopState.Order newOrder(ShopState.User u, String storeId, ShopState.Address addr, String payWay,
                                     String deliveryTime, String remark) {
        long n = state.nextNumber();
        ShopState.Order o = new ShopState.Order("O" + n, state.nowTime().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + n,
                u.account, storeId, state.now());
        o.addressId = addr.custAddrId;
        o.receiver = addr.receiver;
        o.receivePhone = addr.receivePhone;
        o.city = addr.city;
        o.detailAddr = addr.detailAddr;
        o.payWay = payWay;
        o.deliveryTime = deliveryTime;
        o.remarks = remark;
        // cash on delivery goes straight to delivery; online payment waits for it
        o.statusType = "2".equals(payWay) ? "1" : "0";
        return o;
    }

    private ShopState.OrderLine orderLine(ShopData.Goods g, int nums, long origin, long sale, String itemType, String presentType) {
        ShopState.OrderLine l = new ShopState.OrderLine();
        l.itemId = g.itemId;
        l.itemName = g.name;
        l.itemSize = g.size;
        l.imageUrl = server.url(g.image);
        l.itemType = itemType;
        l.presentType = presentType;
        l.nums = nums;
        l.originPrice = origin;
        l.salePrice = sale;
        return l;
    }

    private static void price(ShopState.Order o, Pricing.Quote q) {
        o.totalAmount = q.totalAmount;
        o.discountAmount = q.specialSaving + q.ruleRelief;
        o.couponAmount = q.couponAmount;
        o.actualAmount = q.payable();
        for (Pricing.Discount d : q.discounts) {
            o.priceInfo.add(new String[]{String.valueOf(d.type), d.name, String.valueOf(d.amount), d.icon});
        }
    }

    /** Payment data for payWay: Alipay {callBack, payInfo} / WeChat {prepayId, appId, ...} / cash none. */
    private ObjectNode payData(ShopState.Order o, String payWay) {
        ObjectNode n = Json.obj("orderId", o.orderId, "orderNo", o.orderNo, "total", Json.money(o.actualAmount), "payWay", payWay);
        String notify = server.apiUrl() + "/app/pay/notify.do?orderId=" + o.orderId;
        // The Alipay payInfo and the WeChat fields are composed here from the order, with MD5
        // values for the signs and a fixed appId and mchId, and prepayId is just "wx" plus the
        // order number; a real WeChat prepay id is issued by WeChat's order service. An order
        // becomes paid here only when a request reaches notify.do.
        if ("0".equals(payWay)) {
            n.put("callBack", notify);
            n.put("payInfo", "out_trade_no=\"" + o.orderNo + "\"&subject=\"订单" + o.orderNo + "\"&total_fee=\""
                    + Json.moneyText(o.actualAmount) + "\"&notify_url=\"" + notify + "\"&sign=\"" + Md5.hex(o.orderNo + o.actualAmount) + "\"");
        } else if ("1".equals(payWay)) {
            String nonce = Md5.hex(o.orderId + state.nextNumber()).substring(0, 16);
            long ts = System.currentTimeMillis() / 1000;
            n.put("prepayId", "wx" + o.orderNo);
            n.put("appId", "wx-shop-server");
            n.put("mchId", "1000000001");
            n.put("nonceStr", nonce);
            n.put("timeStamp", String.valueOf(ts));
            n.put("paySign", Md5.hex("wx" + o.orderNo + nonce + ts).toUpperCase());
            n.put("sign", Md5.hex(o.orderNo + nonce).toUpperCase());
            n.put("callBack", notify);
        }
        return n;
    }

    // ------------------------------------------------------------------ reading

    /** Cancels an unpaid order whose payment time has run out. */
    private void expire(ShopState.Order o) {
        if ("0".equals(o.statusType)) {
            LocalDateTime made = LocalDateTime.parse(o.createTime, ShopState.TIME);
            if (state.nowTime().isAfter(made.plusMinutes(PAY_MINUTES))) cancelNow(o);
        }
    }

    private void cancelNow(ShopState.Order o) {
        o.statusType = "-1";
        for (ShopState.OrderLine l : o.lines) state.take(l.itemId, -l.nums);
        ShopState.User u = state.user(o.account);
        if (!o.custCouId.isEmpty() && u != null && u.coupon(o.custCouId) != null) u.coupon(o.custCouId).usedByOrder = null;
    }

    /** The user's order of the orderId param (refused when not theirs). */
    private ShopState.Order order(Req req, ShopState.User u) {
        ShopState.Order o = state.orders.get(req.need("orderId"));
        if (o == null || o.deleted || !o.account.equals(u.account)) throw new Json.ApiError(400, "订单不存在");
        expire(o);
        return o;
    }

    static String statusText(String statusType) {
        switch (statusType) {
            case "-1": return "已取消";
            case "0": return "待付款";
            case "1": return "待配送";
            case "2": return "配送中";
            case "3": return "已完成";
            case "4": return "申请退货";
            case "5": return "退货被拒";
            default: return "";
        }
    }

    /** result.OrderData. */
    ObjectNode orderNode(ShopState.Order o) {
        ArrayNode details = Json.arr();
        for (ShopState.OrderLine l : o.lines) {
            details.add(Json.obj("orderId", o.orderId, "itemId", l.itemId, "itemName", l.itemName, "itemSize", l.itemSize,
                    "imageUrl", l.imageUrl, "nums", l.nums, "originPrice", Json.money(l.originPrice),
                    "salePrice", Json.money(l.salePrice), "itemType", l.itemType, "presentType", l.presentType));
        }
        ArrayNode priceInfo = Json.arr();
        for (String[] d : o.priceInfo) {
            priceInfo.add(Json.obj("type", d[0], "name", d[1] + " -￥" + Json.moneyText(Long.parseLong(d[2])), "icon", server.url(d[3])));
        }
        ShopData.Store s = data.store(o.storeId);
        return Json.obj("orderId", o.orderId, "orderNo", o.orderNo, "createTime", o.createTime, "statusType", o.statusType,
                "statusText", statusText(o.statusType), "payStatus", o.payStatus, "payWay", o.payWay,
                "businessType", o.businessType, "storeId", o.storeId, "storeName", s != null ? s.name : "",
                "addressId", o.addressId, "details", details, "priceInfo", priceInfo,
                "couponAmount", Json.money(o.couponAmount), "totalAmount", Json.money(o.totalAmount),
                "totalDiscount", Json.money(o.discountAmount + o.couponAmount), "actualAmount", Json.money(o.actualAmount),
                "city", o.city, "detailAddr", o.detailAddr, "receiver", o.receiver, "receivePhone", o.receivePhone,
                "deliveryTime", o.deliveryTime, "deliveryActualTime", o.deliveryActualTime, "remarks", o.remarks,
                "isReturn", o.returnTime.isEmpty() ? "0" : "1", "returnTime", o.returnTime, "returnReason", o.returnReason);
    }

    /**
     * result.ShareResult: a red bag to share for an order of 30 yuan or more once it is paid or
     * taken cash on delivery (statuses 1-3; redenvlpId "" = none).
     */
    ObjectNode shareNode(ShopState.Order o) {
        boolean share = o.statusType.matches("[123]") && o.actualAmount >= 3000;
        return Json.obj("redenvlpId", share ? "RB" + o.orderId : "", "orderId", o.orderId,
                "shareTitle", share ? "我在这里买东西送你红包" : "", "shareContent", share ? "领个红包，下单立减" : "",
                "shareImg", "", "shareUrl", share ? server.baseUrl() + "/html5v1/share/?id=RB" + o.orderId : "");
    }

    private ObjectNode entry(ShopState.Order o) {
        ShopData.Store s = data.store(o.storeId);
        return Json.obj("order", orderNode(o), "share", shareNode(o), "storephone", s != null ? s.phone : "");
    }

    /** The user's orders, newest first, paged; payStatus "0" keeps only those waiting for payment. */
    Object list(Req req) {
        ShopState.User u = req.user();
        List<ShopState.Order> mine = new ArrayList<>();
        for (ShopState.Order o : state.orders.values()) {
            if (o.deleted || !o.account.equals(u.account)) continue;
            expire(o);
            if ("0".equals(req.str("payStatus")) && !"0".equals(o.statusType)) continue;
            mine.add(0, o);
        }
        ArrayNode list = Json.arr();
        for (ShopState.Order o : page(mine, req)) list.add(entry(o));
        long now = state.nowTime().atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        return Json.ok(Json.obj("nowtime", now, "orderlist", list));
    }

    Object detail(Req req) {
        ShopState.Order o = order(req, req.user());
        return Json.ok(Json.obj("orderMap", entry(o)));
    }

    /** Payment data again for an order waiting for payment, for the payWay in the path. */
    Object rePay(Req req) {
        ShopState.Order o = order(req, req.user());
        if (!"0".equals(o.statusType)) throw new Json.ApiError(Json.REFUSED, "订单" + statusText(o.statusType) + "，无需支付");
        String payWay = req.str("payWay");
        if (!payWay.equals("0") && !payWay.equals("1")) throw new Json.ApiError(400, "支付方式错误");
        o.payWay = payWay;
        ObjectNode pay = payData(o, payWay);
        pay.put("payWay", Integer.parseInt(payWay));
        return Json.ok(pay);
    }

    /** The payment provider's notification: the order is paid. */
    Object payNotify(Req req) {
        ShopState.Order o = state.orders.get(req.need("orderId"));
        if (o == null) throw new Json.ApiError(400, "订单不存在");
        expire(o);
        if (!"0".equals(o.statusType)) throw new Json.ApiError(Json.REFUSED, "订单" + statusText(o.statusType));
        o.payStatus = "1";
        o.statusType = "1";
        return Json.ok();
    }

    /** Cancels an order not yet delivered; stock and coupon come back. */
    Object cancel(Req req) {
        ShopState.Order o = order(req, req.user());
        if (!"0".equals(o.statusType) && !"1".equals(o.statusType)) {
            throw new Json.ApiError(400, "订单" + statusText(o.statusType) + "，不能取消");
        }
        cancelNow(o);
        return Json.ok();
    }

    /** Takes an order off the user's list; one waiting for payment must be paid or cancelled first. */
    Object delete(Req req) {
        ShopState.Order o = order(req, req.user());
        if (o.statusType.equals("0")) throw new Json.ApiError(400, "未付款订单不能直接删除");
        o.deleted = true;
        return Json.ok();
    }

    /** The customer confirms receipt: done; the amount paid becomes points. */
    Object received(Req req) {
        ShopState.User u = req.user();
        ShopState.Order o = order(req, u);
        if (!o.statusType.equals("1") && !o.statusType.equals("2")) throw new Json.ApiError(400, "订单" + statusText(o.statusType));
        o.statusType = "3";
        o.payStatus = "1";
        o.deliveryActualTime = state.now();
        int points = (int) (o.actualAmount / 100);
        u.points += points;
        u.buyScore += points;
        return Json.ok();
    }

    /** Body read as entity.Result, so only code and msg. */
    Object remindDelivery(Req req) {
        ShopState.Order o = order(req, req.user());
        if (!o.statusType.matches("[125]")) throw new Json.ApiError(400, "订单" + statusText(o.statusType) + "，无需催单");
        return Json.envelope(Json.OK, "已提醒商家尽快为您配送");
    }

    /**
     * Asks to return (cancel) a paid order, with the reason in remark: waiting for delivery, out
     * for delivery, done, or asked again after a refusal. Body read as entity.Result.
     */
    Object askReturn(Req req) {
        ShopState.Order o = order(req, req.user());
        if (!o.statusType.matches("[1235]")) throw new Json.ApiError(400, "订单" + statusText(o.statusType) + "，不能退单");
        o.statusType = "4";
        o.returnReason = req.str("remark");
        o.returnTime = state.now();
        return Json.envelope(Json.OK, "退货申请已提交");
    }

    Object saveRemark(Req req) {
        ShopState.User u = req.user();
        String remark = req.need("orderRemark");
        u.orderRemarks.remove(remark);
        u.orderRemarks.add(0, remark);
        return Json.ok();
    }

    /** The goods lines of an order, to put back in the cart: [{itemId, nums, itemType}]. */
    Object again(Req req) {
        ShopState.Order o = order(req, req.user());
        ArrayNode out = Json.arr();
        for (ShopState.OrderLine l : o.lines) {
            if ("2".equals(l.itemType)) continue;
            out.add(Json.obj("itemId", l.itemId, "nums", l.nums, "itemType", l.itemType));
        }
        return Json.ok(out);
    }
}
