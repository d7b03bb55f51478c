package server;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop server's database (not served by any registry): what the app changes,
 * kept in memory and seeded from {@link ShopData} (demo accounts, their addresses, coupons and
 * messages). Handlers run one at a time under this object's lock (see {@link ShopServer}).
 *
 * <p>Model: {@link User} (by account) holds its {@link Address}es, a {@link Cart} per store, its
 * favourites ({@link Fav}), {@link Msg}s, {@link Coupon}s, points and order remarks. Tokens and
 * captcha codes map to accounts. {@link Order}s are kept by id, each with its {@link OrderLine}s.
 * Ids are "prefix + sequence".
 */
public final class ShopState {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public static final class User {
        final String account;
        String password;
        String nickname = "";
        String imageUrl = "";
        String wxopenid = "";
        /** Last storeId the user sent (cart requests without storeId use it). */
        String currentStore = "";
        int points;
        int buyScore;
        LocalDate lastSignIn;
        int monthSignIns;
        final List<Address> addresses = new ArrayList<>();
        final Map<String, Cart> carts = new HashMap<>();
        final Map<String, Fav> favourites = new LinkedHashMap<>();
        final List<Msg> messages = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<String> orderRemarks = new ArrayList<>();
        final List<String> deviceTokens = new ArrayList<>();

        User(String account) {
            this.account = account;
        }

        Address address(String custAddrId) {
            for (Address a : addresses) {
                if (a.custAddrId.equals(custAddrId)) return a;
            }
            return null;
        }

        Fav favouriteByCollectId(String collectId) {
            for (Fav f : favourites.values()) {
                if (f.collectId.equals(collectId)) return f;
            }
            return null;
        }

        Coupon coupon(String custCouId) {
            for (Coupon c : coupons) {
                if (c.custCouId.equals(custCouId)) return c;
            }
            return null;
        }
    }

    public static final class Address {
        final String custAddrId;
        String receiver, receivePhone, city, detailAddr, storeId, label = "";
        boolean isDefault;
        final String createTime;

        Address(String custAddrId, String createTime) {
            this.custAddrId = custAddrId;
            this.createTime = createTime;
        }
    }

    /** The lines of one user's cart at one store, in the order they were added. */
    public static final class Cart {
        final Map<String, CartLine> lines = new LinkedHashMap<>();

        /** The normal (not present) line of an item. */
        CartLine line(String itemId) {
            for (CartLine l : lines.values()) {
                if (l.actRuleId == null && l.itemId.equals(itemId)) return l;
            }
            return null;
        }

        /** The present line of an item chosen under a rule. */
        CartLine present(String actRuleId, String itemId) {
            for (CartLine l : lines.values()) {
                if (actRuleId.equals(l.actRuleId) && l.itemId.equals(itemId)) return l;
            }
            return null;
        }

        List<CartLine> presents(String actRuleId) {
            List<CartLine> out = new ArrayList<>();
            for (CartLine l : lines.values()) {
                if (actRuleId.equals(l.actRuleId)) out.add(l);
            }
            return out;
        }
    }

    /**
     * One cart line; collectId is its id (the app deletes lines by it). actRuleId is set for a
     * present (gift or exchange item) chosen under that rule.
     */
    public static final class CartLine {
        final String collectId;
        final String itemId;
        int total;
        String actRuleId;

        CartLine(String collectId, String itemId) {
            this.collectId = collectId;
            this.itemId = itemId;
        }
    }

    public static final class Fav {
        final String collectId;
        final String itemId;

        Fav(String collectId, String itemId) {
            this.collectId = collectId;
            this.itemId = itemId;
        }
    }

    public static final class Msg {
        final long id;
        final String title, content, createTime;
        final int type;
        int status;

        Msg(long id, String title, String content, int type, String createTime) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.type = type;
            this.createTime = createTime;
        }
    }

    public static final class Coupon {
        final String custCouId;
        final ShopData.CouponTemplate template;
        final String outOfDate;
        String usedByOrder;

        Coupon(String custCouId, ShopData.CouponTemplate template, String outOfDate) {
            this.custCouId = custCouId;
            this.template = template;
            this.outOfDate = outOfDate;
        }
    }

    public static final class Order {
        final String orderId, orderNo, account, storeId, createTime;
        String addressId, receiver, receivePhone, city, detailAddr;
        String payWay, deliveryTime = "", deliveryActualTime = "", remarks = "";
        /** "-1" cancelled, "0" unpaid, "1" paid/being prepared, "2" delivering, "3" done, "4" return asked. */
        String statusType = "0";
        String payStatus = "0";
        String businessType = "1";
        String custCouId = "";
        String returnReason = "";
        String returnTime = "";
        boolean deleted;
        final List<OrderLine> lines = new ArrayList<>();
        /** Cents: goods at list price, activity discounts, coupon, to pay. */
        long totalAmount, discountAmount, couponAmount, actualAmount;
        /** Discount lines {type, name, amount (cents)} shown in the detail. */
        final List<String[]> priceInfo = new ArrayList<>();

        Order(String orderId, String orderNo, String account, String storeId, String createTime) {
            this.orderId = orderId;
            this.orderNo = orderNo;
            this.account = account;
            this.storeId = storeId;
            this.createTime = createTime;
        }
    }

    public static final class OrderLine {
        String itemId, itemName, itemSize, imageUrl;
        /** "1" goods, "2" present, "3" borrow (free-service) item. */
        String itemType = "1";
        String presentType = "0";
        int nums;
        long originPrice, salePrice;
    }

    // ------------------------------------------------------------------ state

    private final ShopData data;
    private Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
    private long seq = 1000;
    final Map<String, User> users = new LinkedHashMap<>();
    /** Last storeId a caller without an account sent (what User.currentStore is for an account). */
    String guestStore = "";
    private final Map<String, String> tokens = new HashMap<>();
    /** Tokens of sessions ended because their account's password was reset (answered 40014). */
    private final java.util.Set<String> passwordChangedTokens = new java.util.HashSet<>();
    /** account|type -> last code sent. */
    private final Map<String, String> captchas = new HashMap<>();
    /** account|type -> key handed out by preSendCaptcha, mixed into the sign of sendCaptcha. */
    final Map<String, String> captchaKeys = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<String> crashLogs = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Units sold and units left per item (goods and borrow items); left starts at the seed's stock. */
    private final Map<String, Integer> sold = new HashMap<>();
    private final Map<String, Integer> left = new HashMap<>();

    public ShopState(ShopData data) {
        this.data = data;
        for (ShopData.AccountSeed s : data.accounts) {
            User u = newUser(s.account, Md5.hex(s.password));
            u.nickname = s.nickname;
            u.points = s.points;
            u.wxopenid = s.wxopenid;
            for (String t : s.coupons) giveCoupon(u, data.couponTemplate(t));
            for (ShopData.AddressSeed a : s.addresses) {
                Address addr = new Address(nextId("A"), now());
                addr.receiver = a.receiver;
                addr.receivePhone = a.receivePhone;
                addr.city = a.city;
                addr.detailAddr = a.detailAddr;
                addr.storeId = a.storeId;
                addr.label = a.label;
                addr.isDefault = a.isDefault;
                u.addresses.add(addr);
            }
        }
    }

    /** The crash logs received so far ("timestamp version phone message"), oldest first. */
    public synchronized List<String> crashLogs() {
        return new ArrayList<>(crashLogs);
    }

    /** The push device tokens bound to the account so far. */
    public synchronized List<String> deviceTokens(String account) {
        User u = users.get(account);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.deviceTokens);
    }

    /** Sets the clock (tests). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    LocalDateTime nowTime() {
        return LocalDateTime.now(clock);
    }

    String now() {
        return nowTime().format(TIME);
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    long nextNumber() {
        return ++seq;
    }

    /** A new account with its welcome coupons and messages; password is the MD5 hex. */
    User newUser(String account, String passwordMd5) {
        User u = new User(account);
        u.password = passwordMd5;
        u.nickname = account.length() > 4 ? "用户" + account.substring(account.length() - 4) : account;
        for (ShopData.CouponTemplate t : data.couponTemplates) {
            if (t.onRegister) giveCoupon(u, t);
        }
        for (ShopData.MessageSeed m : data.messages) {
            u.messages.add(new Msg(nextNumber(), m.title, m.content, m.type, now()));
        }
        users.put(account, u);
        return u;
    }

    Coupon giveCoupon(User u, ShopData.CouponTemplate t) {
        Coupon c = new Coupon(nextId("CC"), t, today().plusDays(t.validDays).format(DAY));
        u.coupons.add(c);
        return c;
    }

    public User user(String account) {
        return account == null ? null : users.get(account);
    }

    User userOfToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String account = tokens.get(token);
        return account == null ? null : users.get(account);
    }

    /** A new token for the user; earlier tokens stay valid until logout. */
    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.account);
        return token;
    }

    void logout(String token) {
        tokens.remove(token);
    }

    /** Ends every session of the account (its password was reset); their tokens answer 40014. */
    void endSessions(String account) {
        for (java.util.Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(account)) {
                passwordChangedTokens.add(e.getKey());
                it.remove();
            }
        }
    }

    boolean endedByPasswordChange(String token) {
        return passwordChangedTokens.contains(token);
    }

    /** Makes and remembers a 6-digit code for account and type; returns it. */
    String sendCaptcha(String account, String type) {
        String code = String.format("%06d", Math.abs((account + type + nextNumber()).hashCode()) % 1000000);
        captchas.put(account + "|" + type, code);
        return code;
    }

    /** The last code sent to the account (any type when type is null). */
    public String lastCaptcha(String account, String type) {
        if (type != null) return captchas.get(account + "|" + type);
        String found = null;
        for (Map.Entry<String, String> e : captchas.entrySet()) {
            if (e.getKey().startsWith(account + "|")) found = e.getValue();
        }
        return found;
    }

    /** True (and the code used up) when code is the one sent to the account for the type. */
    boolean checkCaptcha(String account, String type, String code) {
        String key = account + "|" + type;
        if (code != null && !code.isEmpty() && code.equals(captchas.get(key))) {
            captchas.remove(key);
            return true;
        }
        return false;
    }

    int sold(String itemId) {
        return sold.getOrDefault(itemId, 0);
    }

    /** Units of a goods item left (0 when unknown). */
    int stock(String itemId) {
        Integer n = left.get(itemId);
        if (n != null) return n;
        ShopData.Goods g = data.goods(itemId);
        ShopData.BorrowItem b = g == null ? data.borrowItem(itemId) : null;
        return g != null ? Math.max(0, g.stock) : b != null ? Math.max(0, b.stock) : 0;
    }

    /** Takes units from stock (negative gives them back) and counts them as sold. */
    void take(String itemId, int units) {
        left.put(itemId, stock(itemId) - units);
        sold.put(itemId, sold(itemId) + units);
    }

    Cart cart(User u, String storeId) {
        return u.carts.computeIfAbsent(storeId == null ? "" : storeId, k -> new Cart());
    }

    String saveUpload(byte[] data) {
        String name = nextId("u") + ".png";
        uploads.put(name, data);
        return name;
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }
}
