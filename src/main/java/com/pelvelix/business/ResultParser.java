/*
 * Turns the raw text of a backend response into a Result. Request codes above 0xff00 come back
 * unparsed. For the rest, the JSON code field is read: a non-200 code copies msg, plus a coupon
 * list for 70001, and a 200 code lets the request code pick which entity type the result node is
 * decoded into and stored as obj. Any exception while parsing, such as a missing field or a type
 * mismatch, replaces the Result with serverBusyResult, code -500 and a fixed message.
 */
package com.pelvelix.business;

import android.text.TextUtils;

import com.pelvelix.entity.Address;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.AppPatch;
import com.pelvelix.entity.AreaWithCity;
import com.pelvelix.entity.BorrowGoods;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.Collection;
import com.pelvelix.entity.CollectionQuery;
import com.pelvelix.entity.Consult;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity.CrashOrderResult;
import com.pelvelix.entity.GetAdvert;
import com.pelvelix.entity.HotKey;
import com.pelvelix.entity.Integral;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.MaxCoupon;
import com.pelvelix.entity.Message;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.SearchGoods;
import com.pelvelix.entity.StoreRange;
import com.pelvelix.entity.VersionInfo;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.placeOrder.OrderPreResult;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity.shoppingCart.CartResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

public class ResultParser {
    /**
     * The fallback for any parse failure and for an unknown payWay: it keeps the request code,
     * sets code -500 and a fixed msg, and sets neither obj nor response.
     */
    public static Result serverBusyResult(int requestCode) {
        Result msgResult = new Result();
        msgResult.setRequestCode(requestCode);
        msgResult.setCode(-500);
        msgResult.setMsg("服务器繁忙，喝杯茶先吧~");
        return msgResult;
    }

    /**
     * The request code must match the one the request was sent with, since it alone selects the
     * decoding below; a mismatched code decodes the result node as the wrong type or falls to the
     * default case.
     */
    public static Result parseResponse(int requestCode, String response) {
        Result msgResult = null;
        // 大于 0xff00 的请求码不解析，直接返回原始响应
        if (requestCode > 0xff00) {
            // 0xff00 is 65280; such Results carry only the request code and raw text, with no code
            // or msg set here.
            msgResult = new Result();
            msgResult.setRequestCode(requestCode);
            msgResult.setResponse(response);
        } else {
            try {
                msgResult = new Result();
                msgResult.setRequestCode(requestCode);
                // Text that is not valid JSON makes readTree throw, which ends in the catch below.
                JsonNode jsonNode = JsonUtils.getMapper().readTree(response);
                // A missing code field makes get return null and the call throw, giving the busy
                // result; a non-numeric code reads as 0 through asInt and so takes the non-200
                // branch.
                int resultCode = jsonNode.get("code").asInt();
                msgResult.setCode(resultCode);
                if (resultCode != 200) {
                    // On non-200 codes msg must be present; without it the same busy fallback
                    // applies.
                    msgResult.setMsg(jsonNode.get("msg").asText());
                    switch (resultCode) {
                        // Code 70001 still carries a result list of MaxCoupon objects, decoded the
                        // same way as request code 263.
                        case 70001:
                            List<MaxCoupon> coupons = JsonUtils.parseByType(jsonNode.get("result").traverse(), new TypeReference<List<MaxCoupon>>() {
                            });
                            msgResult.setObj(coupons);
                            break;
                    }
                } else {
                    // From here the server reported success and the request code alone picks the
                    // target type; cases that call traverse() on the result node throw when it is
                    // missing, which yields the busy result.
                    switch (requestCode) {
                        case 1:
                            //登录
                            LoginResult loginResult = JsonUtils.convertNode(jsonNode.get("result"), LoginResult.class);
                            msgResult.setObj(loginResult);
                            break;
                        case 4:
                            //购物车
                            JsonNode cartInitResult = jsonNode.get("result");
                            CartResult cartResult = JsonUtils.parseByClass(cartInitResult.traverse(), CartResult.class);
                            // The older cart screens (the only callers) read the goods as one list.
                            List<AppCartList> cartGoods = new ArrayList<>(cartResult.getActAppCartList());
                            // The activity list is copied first and the regular list appended, so
                            // 2 and 3 items give a 5-item list with the activity items at indexes
                            // 0 and 1; either getter returning null throws and yields the busy
                            // result.
                            cartGoods.addAll(cartResult.getAppCartList());
                            // convertValue re-maps each AppCartList into a CarGoods by Jackson
                            // property names, so obj is an ArrayList<CarGoods>, the same type
                            // request code 129 produces.
                            msgResult.setObj(JsonUtils.getMapper().convertValue(cartGoods, new TypeReference<ArrayList<CarGoods>>() {
                            }));
                            break;
                        case 16:
                            //阿里支付
                            JsonNode alipayResult = jsonNode.get("result");
                            AliOrderResult aliOrderResult = JsonUtils.convertNode(alipayResult, AliOrderResult.class);
                            msgResult.setObj(aliOrderResult);
                            break;
                        case 18:
                            //微信支付
                            WXOrderResult wxOrderResult = JsonUtils.convertNode(jsonNode.get("result"), WXOrderResult.class);
                            msgResult.setObj(wxOrderResult);
                            break;
                        case 512:
                            //广告
                            JsonNode advertResult = jsonNode.get("result");
                            GetAdvert getAdvert = JsonUtils.convertNode(advertResult, GetAdvert.class);
                            msgResult.setObj(getAdvert);
                            break;
                        case 14:
                            //获取收获地址列表
                            JsonNode addreList = jsonNode.get("result");
                            List<Address> addresses = JsonUtils.parseByType(addreList.traverse(), new TypeReference<List<Address>>() {
                            });
                            msgResult.setObj(addresses);
                            break;
                        case 256:
                            //地区列表(带市)
                            JsonNode areaList = jsonNode.get("result");
                            ArrayList<AreaWithCity> areas = JsonUtils.parseByType(areaList.traverse(), new TypeReference<ArrayList<AreaWithCity>>() {
                            });
                            msgResult.setObj(areas);
                            break;
                        case 513:
                            //消息
                            JsonNode message = jsonNode.get("result");
                            Message file = JsonUtils.convertNode(message, Message.class);
                            msgResult.setObj(file);
                            break;
                        case 29:
                            //APP更新
                            JsonNode app = jsonNode.get("result");
                            VersionInfo versionInfo = JsonUtils.convertNode(app, VersionInfo.class);
                            msgResult.setObj(versionInfo);
                            break;
                        case 39:
                            //生成订单
                            JsonNode jsonNode1 = jsonNode.get("result");
                            // payWay picks the type: 0 decodes the same node as AliOrderResult, 1
                            // as WXOrderResult, and any other value discards the success and
                            // returns the -500 busy result; a missing payWay throws into the
                            // catch.
                            switch (jsonNode1.get("payWay").asInt()) {
                                case 0://表示支付宝
                                    AliOrderResult order_ali = JsonUtils.convertNode(jsonNode.get("result"), AliOrderResult.class);
                                    msgResult.setObj(order_ali);
                                    break;
                                case 1://表示微信
                                    WXOrderResult order_wx = JsonUtils.convertNode(jsonNode.get("result"), WXOrderResult.class);
                                    msgResult.setObj(order_wx);
                                    break;
                                default:
                                    msgResult = serverBusyResult(requestCode);
                                    break;
                            }
                            break;
                        case 65282:
                            //订单
                            JsonNode jsonNode3 = jsonNode.get("result");
                            CrashOrderResult crashOrderResult = JsonUtils.convertNode(jsonNode3, CrashOrderResult.class);
                            msgResult.setObj(crashOrderResult);
                            break;

                        case 19:
                            //热门搜索关键词
                            JsonNode hotKeys = jsonNode.get("result");
                            List<HotKey> hotKeyList = JsonUtils.parseByType(hotKeys.traverse(), new TypeReference<List<HotKey>>() {
                            });
                            msgResult.setObj(hotKeyList);
                            break;
                        case 21:
                            //关键词搜索信息
                            JsonNode goodSearch = jsonNode.get("result");
                            List<SearchGoods> goodsSearchList = JsonUtils.parseByType(goodSearch.traverse(), new TypeReference<List<SearchGoods>>() {
                            });
                            msgResult.setObj(goodsSearchList);
                            break;
                        case 260:
                            //获取店铺范围
                            StoreRange storeRange_1 = new StoreRange();
                            // storeId, name and address are also cut straight out of the raw text,
                            // taking each as a quoted string followed directly by a known key: +10
                            // skips storeId plus the three characters of ":" and -3 drops the ","
                            // before the next key. For "storeId":"42","updatetime", storeId sits
                            // at 1 and updatetime at 16, so the slice is substring(11, 13) = "42";
                            // the > 10 guard skips the slice when updatetime is absent or not far
                            // enough after storeId.
                            if (response.indexOf("updatetime") - response.indexOf("storeId") > 10) {
                                storeRange_1.setStoreId(response.substring(response.indexOf("storeId") + 10, response.indexOf("updatetime") - 3));
                            }
                            // name uses the same scheme with offset 7 (four letters plus ":"),
                            // ending before the "," that precedes province.
                            if (response.indexOf("province") - response.indexOf("name") > 7) {
                                storeRange_1.setName(response.substring(response.indexOf("name") + 7, response.indexOf("province") - 3));
                            }
                            // address uses offset 10 (seven letters plus ":") and ends before
                            // amapvalidateinfo.
                            if (response.indexOf("amapvalidateinfo") - response.indexOf("address") > 10) {
                                storeRange_1.setAddress(response.substring(response.indexOf("address") + 10, response.indexOf("amapvalidateinfo") - 3));
                            }
                            // Values decoded from the JSON win; a sliced string fills storeId,
                            // name or address only where the decoded one is null or empty, both of
                            // which TextUtils.isEmpty treats as empty.
                            StoreRange storeRange2 = JsonUtils.convertNode(jsonNode.get("result"), StoreRange.class);
                            if (TextUtils.isEmpty(storeRange2.getStoreId())) {
                                storeRange2.setStoreId(storeRange_1.getStoreId());
                            }
                            if (TextUtils.isEmpty(storeRange2.getName())) {
                                storeRange2.setName(storeRange_1.getName());
                            }
                            if (TextUtils.isEmpty(storeRange2.getAddress())) {
                                storeRange2.setAddress(storeRange_1.getAddress());
                            }
                            msgResult.setObj(storeRange2);
                            // Unlike the other cases, msg here holds the whole raw response text,
                            // not a message.
                            msgResult.setMsg(response);
                            break;
                        // Request code 263 decodes a MaxCoupon list, the type the 70001 error
                        // branch also uses.
                        case 263:
                            JsonNode jsonNode6 = jsonNode.get("result");
                            List<MaxCoupon> coupons = JsonUtils.parseByType(jsonNode6.traverse(), new TypeReference<List<MaxCoupon>>() {
                            });
                            msgResult.setObj(coupons);
                            break;
                        case 129:
                            //购物车商品
                            ArrayList<CarGoods> carGoodsList = JsonUtils.parseByType(jsonNode.get("result").traverse(), new TypeReference<ArrayList<CarGoods>>() {
                            });
                            msgResult.setObj(carGoodsList);
                            break;
                        case 142:
                            //借货商品
                            JsonNode jsonNode8 = jsonNode.get("result");
                            List<BorrowGoods> borrows = JsonUtils.parseByType(jsonNode8.traverse(), new TypeReference<List<BorrowGoods>>() {
                            });
                            msgResult.setObj(borrows);
                            break;
                        case 136:
                            //查询收藏
                            JsonNode jsonNode_1 = jsonNode.get("result");
                            Collection collection = JsonUtils.convertNode(jsonNode_1, Collection.class);
                            msgResult.setObj(collection);
                            break;
                        case 135:
                            //商品收藏列表
                            JsonNode jsonNode_2 = jsonNode.get("result");
                            List<CollectionQuery> collectionQueries = JsonUtils.parseByType(jsonNode_2.traverse(), new TypeReference<List<CollectionQuery>>() {
                            });
                            msgResult.setObj(collectionQueries);
                            break;
                        case 143:
                            //咨询
                            JsonNode consultQueries = jsonNode.get("result");
                            List<Consult> consults = JsonUtils.parseByType(consultQueries.traverse(), new TypeReference<List<Consult>>() {
                            });
                            msgResult.setObj(consults);
                            break;
                        case 9:
                            //优惠券列表
                            JsonNode jsonNode1_1 = jsonNode.get("result");
                            List<Coupon> couponList = JsonUtils.parseByType(jsonNode1_1.traverse(), new TypeReference<List<Coupon>>() {
                            });
                            msgResult.setObj(couponList);
                            break;
                        case 258:
                            //积分查询
                            JsonNode millageResult = jsonNode.get("result");
                            Integral integral = JsonUtils.convertNode(millageResult, Integral.class);
                            msgResult.setObj(integral);
                            break;
                        case 514:
                            //补丁列表
                            List<AppPatch> appPatches = JsonUtils.parseByType(jsonNode.get("result").traverse(), new TypeReference<List<AppPatch>>() {
                            });
                            msgResult.setObj(appPatches);
                            break;
                        case 515:
                            //下单预处理
                            OrderPreResult orderPreResult = JsonUtils.convertNode(jsonNode.get("result"), OrderPreResult.class);
                            msgResult.setObj(orderPreResult);
                            break;
                        // A success for any request code not listed gets only a fixed success
                        // message and no obj, so a new request code returns data only once a case
                        // is added here.
                        default:
                            msgResult.setMsg("操作成功！~");
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception, including one from the entity decoders, replaces the partly
                // filled Result, so fields already set, such as code, are lost.
                msgResult = serverBusyResult(requestCode);
            }
        }
        // Never returns null: every path assigns a new Result.
        return msgResult;
    }
}
