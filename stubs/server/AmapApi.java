package server;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's place search web service (not served by any registry), answered from the
 * seed's places. The app calls http://restapi.amap.com/v3/place/...; a run points the JVM's HTTP
 * proxy (http.proxyHost/http.proxyPort) at this server, so these requests arrive with an absolute
 * URI and are routed by path. Answers have AMap's shape: {status, count, info, infocode, pois}.
 */
final class AmapApi extends Api {

    AmapApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/v3/place/around", this::around);
        r.on("/v3/place/text", this::text);
    }

    /** Places within radius (metres, default 3000) of location, nearest first, at most offset (default 20). */
    Object around(Req req) {
        double[] p = Geo.parsePoint(req.str("location"));
        if (p == null) return answer(new ArrayList<>(), null, "INVALID_PARAMS");
        double radius = req.integer("radius", 3000);
        List<ShopData.Place> found = new ArrayList<>();
        for (ShopData.Place place : data.places) {
            if (Geo.distance(p[0], p[1], place.location[0], place.location[1]) <= radius) found.add(place);
        }
        found.sort(Comparator.comparingDouble(pl -> Geo.distance(p[0], p[1], pl.location[0], pl.location[1])));
        int max = req.integer("offset", 20);
        return answer(found.size() > max ? found.subList(0, max) : found, p, null);
    }

    /** Places whose name or address holds keywords, in city (if given). */
    Object text(Req req) {
        String key = req.str("keywords");
        String city = req.str("city");
        List<ShopData.Place> found = new ArrayList<>();
        for (ShopData.Place place : data.places) {
            boolean inCity = city.isEmpty() || place.city.contains(city) || city.contains(place.city.replace("市", ""));
            boolean hit = key.isEmpty() || place.name.contains(key) || place.address.contains(key) || place.district.contains(key);
            if (inCity && hit) found.add(place);
        }
        return answer(found, null, null);
    }

    private Object answer(List<ShopData.Place> places, double[] from, String error) {
        ArrayNode pois = Json.arr();
        for (ShopData.Place p : places) {
            String distance = from == null ? "" : String.valueOf(Math.round(Geo.distance(from[0], from[1], p.location[0], p.location[1])));
            pois.add(Json.obj("id", p.id, "name", p.name, "type", p.type, "typecode", "", "address", p.address,
                    "location", p.location[0] + "," + p.location[1], "tel", p.tel, "distance", distance,
                    "pname", p.province, "cityname", p.city,
                    "adname", p.district));
        }
        return Json.obj("status", error == null ? "1" : "0", "count", String.valueOf(places.size()),
                "info", error == null ? "OK" : error, "infocode", error == null ? "10000" : "20000", "pois", pois);
    }
}
