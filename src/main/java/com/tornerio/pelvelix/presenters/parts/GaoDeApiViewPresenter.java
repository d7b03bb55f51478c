/*
 * Queries the AMap place web service for points of interest and hands the parsed list to the view.
 * Two entry points search around a coordinate and one searches by keyword within a city. Each
 * request sends its own request code, and onRequestSuccess uses that code to choose between
 * onAddressListGet and onAddressListGetFromMove. Before dispatch, each POI's address field is
 * normalised into myAddress, because the service may send that field either as text or as an
 * array.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.IGaoDeApiViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IGaoDeApiView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.GaoDeAddress;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

public class GaoDeApiViewPresenter extends BasePresenter<IGaoDeApiView> implements IGaoDeApiViewPresenter {

    /**
     * Request codes only tag which query a response belongs to. The two around-location queries
     * send identical parameters and differ only in this code.
     */
    private static final int REQ_QUERY_AROUND_ADDRESS = 65281;
    private static final int REQ_QUERY_AROUND_ADDRESS_BY_KEYWORD = 65282;
    private static final int REQ_QUERY_AROUND_ADDRESS_BY_KEYWORD_FROM_MOVE = 65283;

    public GaoDeApiViewPresenter(IGaoDeApiView iView) {
        super(iView);
    }

    @Override
    public void queryAddressListByLocation(double latitude, double longitude) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_AMAP_API_KEY");
        // The location is built as the first argument, a comma, then the second argument; for
        // example, 30.5 and 114.3 give "30.5,114.3". The types, radius and offset values are
        // passed as fixed strings.
        params.put("location", latitude + "," + longitude);
        params.put("types", "120000|050000|070000|120201|150904|080000|170200|060000|070700|160100|170207|170206");
        params.put("radius", "100");
        params.put("offset", "24");
        LegacyHttpUtils.request(REQ_QUERY_AROUND_ADDRESS,
                "http://restapi.amap.com/v3/place/around", params, GaoDeApiViewPresenter.this);
    }

    @Override
    public void queryAddressListByKeyWordAndCity(String city, String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_AMAP_API_KEY");
        params.put("keywords", key);
        params.put("city", city);
        // The keyword search goes through requestWithBase, while both location searches use
        // request. All three report back to this presenter under their own code.
        LegacyHttpUtils.requestWithBase(REQ_QUERY_AROUND_ADDRESS_BY_KEYWORD,
                "http://restapi.amap.com/v3/place/text", params, GaoDeApiViewPresenter.this);
    }

    @Override
    public void queryAddressListByLocationFromMove(double latitude, double longitude) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_AMAP_API_KEY");
        params.put("location", latitude + "," + longitude);
        params.put("types", "120000|050000|070000|120201|150904|080000|170200|060000|070700|160100|170207|170206");
        params.put("radius", "100");
        params.put("offset", "24");
        LegacyHttpUtils.request(REQ_QUERY_AROUND_ADDRESS_BY_KEYWORD_FROM_MOVE,
                "http://restapi.amap.com/v3/place/around", params, GaoDeApiViewPresenter.this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        String response = result.getResponse();
        // The response is read as a tree so the raw pois array can be inspected alongside the
        // bound GaoDeAddress. Index i is used in both the array and the bean's pois list, so the
        // two are expected to hold the same POIs in the same order.
        JsonNode jsonNode = JsonUtils.getMapper().readTree(response);
        GaoDeAddress gaoDeAddress = JsonUtils.convertNode(JsonUtils.getMapper().readTree(response), GaoDeAddress.class);
        JsonNode poisNode = jsonNode.get("pois");
        if (poisNode != null && gaoDeAddress != null && gaoDeAddress.getPois() != null) {
            if (poisNode.isArray()) {
                for (int i = 0; i < poisNode.size(); i++) {
                    JsonNode pis = poisNode.get(i);
                    JsonNode add = pis.get("address");
                    if (add != null) {
                        // the address field may come as an array or as plain text
                        String address;
                        // An array address uses its first element. An empty array falls back to
                        // asText() on the array node itself, and an empty result then gets the
                        // fixed fallback text below.
                        if (add.isArray()) {
                            if (add.size() > 0) {
                                address = add.get(0).asText();
                            } else {
                                address = add.asText();
                            }
                        } else {
                            address = add.asText();
                        }
                        if (TextUtils.isEmpty(address)) {
                            address = "地址不详";
                        }
                        gaoDeAddress.getPois().get(i).setMyAddress(address);
                    }
                }
            }
        }
        // When the response could not be bound to GaoDeAddress, the request is handed to the
        // failure handler. A POI without an address key keeps myAddress unset.
        if (gaoDeAddress != null) {
            List<GaoDeAddress.PoisBean> addressList = gaoDeAddress.getPois();
            // Both the around-location and keyword queries feed onAddressListGet, and only the
            // move query goes to onAddressListGetFromMove. Any other code produces no callback.
            switch (result.getRequestCode()) {
                case REQ_QUERY_AROUND_ADDRESS:
                case REQ_QUERY_AROUND_ADDRESS_BY_KEYWORD:
                    iView.onAddressListGet(addressList);
                    break;
                case REQ_QUERY_AROUND_ADDRESS_BY_KEYWORD_FROM_MOVE:
                    iView.onAddressListGetFromMove(addressList);
                    break;
            }
        } else {
            onRequestFail(result);
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
    }
}
