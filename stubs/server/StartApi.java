package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the shop server's start paths (not served by any registry): splash ad, crash-log
 * upload, the store for a location, the store list, the home page, device-token binding and the
 * version check.
 */
final class StartApi extends Api {

    StartApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/mainStore/ad/open/get.do", this::splashAd);
        r.on("/app/logger/open/crashLogSink.do", this::crashLog);
        r.on("/app/location/open/isInRange.do", this::isInRange);
        r.on("/app/store/open/areaStoreList.do", this::areaStoreList);
        r.on("/app/item/open/index.do", this::index);
        r.on("/app/cust/deviceToken.do", this::deviceToken);
        r.on("/client/open/queryVersion.do", this::version);
    }

    /**
     * The splash ad of the city named by areaName (an ad without a city is shown anywhere), as the
     * whole body FlashADResult {code, msg, result: {adId, imageUrl, targetUrl, showTime}}; result is
     * null when there is none.
     */
    Object splashAd(Req req) {
        String area = req.str("areaName");
        ShopData.SplashAd found = null;
        for (ShopData.SplashAd ad : data.splashAds) {
            if (!ad.areaName.isEmpty() && !area.isEmpty() && area.contains(ad.areaName)) {
                found = ad;
                break;
            }
            if (ad.areaName.isEmpty() && found == null) found = ad;
        }
        if (found == null) return Json.ok(null);
        return Json.ok(Json.obj("adId", found.adId, "imageUrl", server.url(found.image), "targetUrl", found.targetUrl,
                "showTime", found.seconds));
    }

    /** Keeps the crash report; answers 200 when message is there and sign matches the app's recipe. */
    Object crashLog(Req req) {
        String message = req.need("message");
        String expected = Md5.hex(req.str("type") + req.str("errorVersion") + req.str("timestamp") + "YOUR_SIGN_SALT");
        if (!expected.equalsIgnoreCase(req.str("sign"))) {
            throw new Json.ApiError(400, "签名错误");
        }
        state.crashLogs.add(req.str("timestamp") + " " + req.str("errorVersion") + " " + req.str("phone") + " " + message);
        return Json.ok();
    }

    /**
     * The store whose delivery area holds center ("lng,lat"), nearest first, as the whole body
     * IsInRangeResult {code, result: {storeId, name, address, city, area}}; storeId "" when none.
     */
    Object isInRange(Req req) {
        double[] p = Geo.parsePoint(req.str("center"));
        if (p == null) throw new Json.ApiError(400, "坐标格式错误");
        ShopData.Store s = data.storeFor(p[0], p[1]);
        if (s == null) {
            return Json.ok(Json.obj("storeId", "", "name", "", "address", "", "city", "", "area", ""));
        }
        return Json.ok(views.inRangeStore(s));
    }

    /** Stores grouped by city and area: [{city, areasList: [{areaName, storeList: [...]}]}]. */
    Object areaStoreList(Req req) {
        ArrayNode out = Json.arr();
        for (ShopData.City c : data.cities) {
            ArrayNode areas = Json.arr();
            for (String area : c.areas) {
                ArrayNode stores = Json.arr();
                for (ShopData.Store s : data.stores) {
                    if (c.city.equals(s.city) && area.equals(s.area)) stores.add(views.storeListEntry(s));
                }
                if (stores.size() > 0) areas.add(Json.obj("areaName", area, "storeList", stores));
            }
            out.add(Json.obj("city", c.city, "areasList", areas));
        }
        return Json.ok(out);
    }

    /** The home page of a store (FirstPageResult). */
    Object index(Req req) {
        ShopData.Store s = store(req);
        ShopState.User user = req.userOrNull();
        ObjectNode page = Json.obj("storeName", s.name, "storeInfo", views.storeInfo(s));

        ArrayNode categories = Json.arr();
        for (ShopData.Category c : data.categories) {
            categories.add(Json.obj("categoryId", c.categoryId, "categoryName", c.name,
                    "imageUrl", server.url(c.image), "bannerUrl", server.url(c.banner)));
        }
        page.set("categoryList", categories);

        ArrayNode notices = Json.arr();
        for (ShopData.Banner b : data.home.notices) {
            notices.add(Json.obj("title", b.title, "imageUrl", server.url(b.image), "targetUrl", server.url(b.targetUrl)));
        }
        page.set("noticeList", notices);

        ArrayNode exhibits = Json.arr();
        for (ShopData.Exhibit e : data.home.exhibits) {
            exhibits.add(Json.obj("exhibitId", e.exhibitId, "exhibitName", e.name, "exhibitType", e.type,
                    "themeDetailImageUrl", server.url(e.image),
                    "itemList", views.items(data.sellable(e.itemIds, s.storeId), user, s.storeId)));
        }
        page.set("itemList", exhibits);

        ArrayNode banners = Json.arr();
        for (ShopData.Banner b : data.home.banners) {
            banners.add(Json.obj("activityId", b.id, "activityName", b.title, "imageUrl", server.url(b.image),
                    "targetUrl", server.url(b.targetUrl), "gotoType", "1", "storeId", s.storeId, "storeName", s.name));
        }
        page.set("activityList", Json.arr().add(Json.obj("type", "1", "activityList", banners)));

        Map<String, ObjectNode> topics = new LinkedHashMap<>();
        for (ShopData.Activity a : data.activities) {
            topics.put(a.activityId, topic(a, s, user));
        }
        page.set("paixu", Json.obj("1", topics));

        page.set("isStoreInActive", Json.obj("onBusiness", s.onBusiness ? "1" : "0", "message", s.businessMessage));
        return Json.ok(page);
    }

    /** An activity as a home page topic (GoodsTopic): its rules and the goods taking part. */
    ObjectNode topic(ShopData.Activity a, ShopData.Store s, ShopState.User user) {
        ArrayNode rules = Json.arr();
        for (ShopData.Rule r : a.rules) rules.add(PromotionApi.ruleNode(a, r, server));
        return Json.obj("exhibitId", a.activityId, "exhibitName", a.name, "exhibitType", "4", "itemType", a.itemType,
                "subHeading", a.remarks, "activityIcon", server.url(a.icon), "imageUrl", server.url(a.image),
                "indexImageUrl", server.url(a.image), "detailImageUrl", server.url(a.image),
                "backGroundUrl", server.url(a.image), "overBackGorundUrl", server.url(a.ruleImage),
                "exhibitDescription", a.ruleText, "targetUrl", "", "storeId", s.storeId,
                "storeName", s.name, "startTime", millis(a.beginTime), "endTime", millis(a.endTime),
                "weight", 0, "activityRuleList", rules,
                "itemList", views.items(data.sellable(a.itemIds, s.storeId), user, s.storeId));
    }

    static long millis(String time) {
        if (time == null || time.isEmpty()) return 0;
        return LocalDateTime.parse(time, ShopState.TIME).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    /** Binds a push device token to the logged-in user (without a login it is not kept). */
    Object deviceToken(Req req) {
        String token = req.need("deviceToken");
        ShopState.User u = req.userOrNull();
        if (u != null && !u.deviceTokens.contains(token)) u.deviceTokens.add(token);
        return Json.ok();
    }

    /** The newest app version (VersionInfo). */
    Object version(Req req) {
        ShopData.Version v = data.version;
        return Json.ok(Json.obj("versions", v.versions, "versionInfo", v.versionInfo, "downUrl", server.url(v.downUrl),
                "forceUpdate", v.forceUpdate, "packVersionId", v.packVersionId, "storeType", req.str("storeType"),
                "creater", "", "modifier", ""));
    }
}
