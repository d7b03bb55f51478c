package server;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop server's catalogue (not served by any registry): the seed data read from
 * {@code shop-data.json} (class path resource {@code server/shop-data.json}). Read-only once loaded;
 * everything that changes lives in {@link ShopState}. Money is written in yuan in the file and kept
 * in cents here ({@link #cents}).
 */
public final class ShopData {

    /** Free text describing the file (ignored). */
    @JsonProperty("_about")
    public String about;
    public List<City> cities = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public Home home = new Home();
    public List<SplashAd> splashAds = new ArrayList<>();
    public List<String> hotWords = new ArrayList<>();
    public List<Consult> consults = new ArrayList<>();
    public List<BorrowItem> borrowItems = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    public List<String> cancelReasons = new ArrayList<>();
    public List<String> returnReasons = new ArrayList<>();
    public Version version = new Version();
    public List<CouponTemplate> couponTemplates = new ArrayList<>();
    public List<AccountSeed> accounts = new ArrayList<>();
    public List<MessageSeed> messages = new ArrayList<>();
    public List<PointPrize> pointPrizes = new ArrayList<>();
    /** Points a daily sign-in gives, and the member levels by points (ascending). */
    public int signInPoints = 5;
    public List<Level> levels = new ArrayList<>();

    public static class City {
        public String city;
        public List<String> areas = new ArrayList<>();
    }

    /**
     * A store and the area it delivers to: a polygon of [lng, lat] corners, or a centre [lng, lat]
     * with a radius in metres.
     */
    public static class Store {
        public String storeId;
        public String name;
        public String address;
        public String city;
        public String area;
        public String phone;
        public String openTime;
        public String closeTime;
        public String restBegintime = "";
        public String restEndtime = "";
        public boolean onBusiness = true;
        public String businessMessage = "";
        public List<double[]> polygon;
        public double[] center;
        public double radius;
        /** Cash on delivery accepted. */
        public boolean cod = true;

        /** True when the point (lng, lat) lies inside this store's delivery area. */
        public boolean serves(double lng, double lat) {
            if (polygon != null && polygon.size() >= 3) {
                return Geo.inPolygon(lng, lat, polygon);
            }
            return center != null && Geo.distance(lng, lat, center[0], center[1]) <= radius;
        }

        /** Distance in metres from the point to the store (its centre, or its polygon's mean). */
        public double distanceTo(double lng, double lat) {
            double[] c = centre();
            return Geo.distance(lng, lat, c[0], c[1]);
        }

        public double[] centre() {
            if (center != null) {
                return center;
            }
            double x = 0, y = 0;
            for (double[] p : polygon) {
                x += p[0];
                y += p[1];
            }
            return new double[]{x / polygon.size(), y / polygon.size()};
        }
    }

    public static class Category {
        public String categoryId;
        public String name;
        public String image = "";
        public String banner = "";
        public List<Category> subs = new ArrayList<>();
    }

    public static class Goods {
        public String itemId;
        public String name;
        /** Sub-category id. */
        public String categoryId;
        public String size = "";
        public String unit = "";
        public double price;
        /** Price before any markdown (shown struck out). */
        public double originalPrice;
        /** Special price; 0 = none. */
        public double activityPrice;
        public String activityName = "";
        public int stock;
        public boolean onSale = true;
        /** Sold only with cash on delivery (an order holding it is split, see presalePrice.do). */
        public boolean codOnly;
        public String image = "";
        public String taste = "";
        public String remarks = "";
        public String logo = "";
        /** Limited to these stores; empty = every store. */
        public List<String> stores = new ArrayList<>();
    }

    /** A promotion and its rules. type is the cart's activityType ("10" gifts, "11" exchange, "12" count reduction). */
    public static class Activity {
        public String activityId;
        public String name;
        public String type;
        public String icon = "";
        public String image = "";
        public String beginTime;
        public String endTime;
        public String remarks = "";
        /**
         * How the topic page picks its rule (GoodsTopic.itemType): "1" the rule tab the user checks,
         * "0" the highest rule the amount (or count) of the goods reaches.
         */
        public String itemType = "1";
        /** The rules as the topic page's "活动规则" shows them: text and/or a picture (empty = none). */
        public String ruleText = "";
        public String ruleImage = "";
        /** Goods taking part; their amount counts towards the thresholds. */
        public List<String> itemIds = new ArrayList<>();
        public List<Rule> rules = new ArrayList<>();
    }

    /**
     * ruleType "3": from leastAmount, giveNums gifts chosen from presentItemIds for free; "4": from
     * leastAmount, giveNums of presentItemIds for addAmount each; "5": from itemNums pieces,
     * reliefAmount off.
     */
    public static class Rule {
        public String actRuleId;
        public String ruleType;
        public String ruleName;
        public double leastAmount;
        public double addAmount;
        public int giveNums;
        public int itemNums;
        public double reliefAmount;
        public List<String> presentItemIds = new ArrayList<>();
    }

    public static class Home {
        /** Banners of the advert pager. */
        public List<Banner> banners = new ArrayList<>();
        public List<Banner> notices = new ArrayList<>();
        /** Goods blocks ("exhibits"). */
        public List<Exhibit> exhibits = new ArrayList<>();
    }

    public static class Banner {
        public String id;
        public String title;
        public String image = "";
        public String targetUrl = "";
    }

    public static class Exhibit {
        public String exhibitId;
        public String name;
        public String type = "1";
        public String image = "";
        public List<String> itemIds = new ArrayList<>();
    }

    public static class SplashAd {
        public String adId;
        /** City the ad is shown in; empty = anywhere. */
        public String areaName = "";
        public String image = "";
        public String targetUrl = "";
        public int seconds = 3;
    }

    public static class Consult {
        public String title;
        public String image = "";
        public String phone;
        /** Empty = every store. */
        public String storeId = "";
    }

    /** A free-service (borrow) item: ordered through borrowOrder.do, shown as itemType "3". */
    public static class BorrowItem {
        public String itemId;
        public String name;
        public String image = "";
        public double price;
        public int stock;
    }

    /** A place AMap's place search can find (its location as [lng, lat]). */
    public static class Place {
        public String id;
        public String name;
        public String type = "";
        public String address;
        public String province = "";
        public String city;
        public String district;
        public double[] location;
        public String tel = "";
    }

    public static class Version {
        public int versions;
        public String versionInfo;
        public String downUrl = "";
        public String forceUpdate = "0";
        public String packVersionId = "";
    }

    public static class CouponTemplate {
        public String couponId;
        public String name;
        public double amount;
        public double useLimit;
        public int validDays;
        public String remarks = "";
        public String image = "";
        /** Given to each new account. */
        public boolean onRegister;
        /** Empty = every store. */
        public String storeId = "";
    }

    public static class AccountSeed {
        public String account;
        public String password;
        public String nickname = "";
        public int points;
        public String wxopenid = "";
        /** Coupon template ids given besides the welcome ones. */
        public List<String> coupons = new ArrayList<>();
        public List<AddressSeed> addresses = new ArrayList<>();
    }

    public static class AddressSeed {
        public String receiver;
        public String receivePhone;
        public String city;
        public String detailAddr;
        public String storeId;
        public String label = "";
        public boolean isDefault;
    }

    public static class MessageSeed {
        public String title;
        public String content;
        /** 0 system, 1 activity. */
        public int type;
    }

    /** A prize points can be exchanged for (integralActRecordId). */
    public static class PointPrize {
        public String recordId;
        public String name;
        public int points;
    }

    public static class Level {
        public String name;
        public int from;
    }

    // ------------------------------------------------------------------ look-ups

    private final Map<String, Store> storeById = new LinkedHashMap<>();
    private final Map<String, Goods> goodsById = new LinkedHashMap<>();
    private final Map<String, Category> categoryById = new LinkedHashMap<>();
    private final Map<String, Category> parentOf = new LinkedHashMap<>();
    private final Map<String, Rule> ruleById = new LinkedHashMap<>();
    private final Map<String, Activity> activityOfRule = new LinkedHashMap<>();

    public static ShopData load(InputStream in) throws IOException {
        ShopData d = Json.MAPPER.readValue(in, ShopData.class);
        d.index();
        return d;
    }

    /** Loads the class path resource {@code server/shop-data.json}. */
    public static ShopData loadDefault() throws IOException {
        try (InputStream in = ShopData.class.getResourceAsStream("/server/shop-data.json")) {
            if (in == null) {
                throw new IOException("server/shop-data.json is not on the class path");
            }
            return load(in);
        }
    }

    private void index() {
        for (Store s : stores) storeById.put(s.storeId, s);
        for (Goods g : goods) goodsById.put(g.itemId, g);
        for (Category c : categories) {
            categoryById.put(c.categoryId, c);
            for (Category sub : c.subs) {
                categoryById.put(sub.categoryId, sub);
                parentOf.put(sub.categoryId, c);
            }
        }
        for (Activity a : activities) {
            for (Rule r : a.rules) {
                ruleById.put(r.actRuleId, r);
                activityOfRule.put(r.actRuleId, a);
            }
        }
    }

    public Store store(String storeId) {
        return storeId == null ? null : storeById.get(storeId);
    }

    public Goods goods(String itemId) {
        return itemId == null ? null : goodsById.get(itemId);
    }

    public BorrowItem borrowItem(String itemId) {
        for (BorrowItem b : borrowItems) {
            if (b.itemId.equals(itemId)) return b;
        }
        return null;
    }

    public CouponTemplate couponTemplate(String couponId) {
        for (CouponTemplate t : couponTemplates) {
            if (t.couponId.equals(couponId)) return t;
        }
        return null;
    }

    public Category category(String categoryId) {
        return categoryId == null ? null : categoryById.get(categoryId);
    }

    /** The top category of a sub-category, or the category itself when it is a top one. */
    public Category topCategory(String categoryId) {
        Category parent = parentOf.get(categoryId);
        return parent != null ? parent : categoryById.get(categoryId);
    }

    public Rule rule(String actRuleId) {
        return actRuleId == null ? null : ruleById.get(actRuleId);
    }

    public Activity activity(String activityId) {
        for (Activity a : activities) {
            if (a.activityId.equals(activityId)) return a;
        }
        return null;
    }

    public Activity activityOfRule(String actRuleId) {
        return activityOfRule.get(actRuleId);
    }

    /** The activity whose goods include this item, or null. */
    public Activity activityOfItem(String itemId) {
        for (Activity a : activities) {
            if (a.itemIds.contains(itemId)) return a;
        }
        return null;
    }

    /** Goods of a store that can be listed (on sale, sold at that store). */
    public List<Goods> goodsOf(String storeId) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods) {
            if (g.onSale && sells(g, storeId)) out.add(g);
        }
        return out;
    }

    /** The listed goods that are on sale at the store. */
    public List<Goods> sellable(List<String> itemIds, String storeId) {
        List<Goods> out = new ArrayList<>();
        for (String id : itemIds) {
            Goods g = goods(id);
            if (g != null && g.onSale && sells(g, storeId)) out.add(g);
        }
        return out;
    }

    public static boolean sells(Goods g, String storeId) {
        return g.stores.isEmpty() || storeId == null || storeId.isEmpty() || g.stores.contains(storeId);
    }

    /**
     * The store whose delivery area holds the point; when several do, the nearest one. Null when
     * none does.
     */
    public Store storeFor(double lng, double lat) {
        Store best = null;
        for (Store s : stores) {
            if (s.serves(lng, lat) && (best == null || s.distanceTo(lng, lat) < best.distanceTo(lng, lat))) {
                best = s;
            }
        }
        return best;
    }

    public static long cents(double yuan) {
        return Math.round(yuan * 100);
    }
}
