package com.pelvelix.common;

import com.pelvelix.utils.ApiConfig;

/**
 * H5 pages and prefs keys of the older screens. The pages sit in the same /html5v1/ tree of
 * ApiConfig.domain as ApiConfig.serviceHtmlUrl and aboutHtmlUrl; each folder is named after its
 * constant. Like those two, the URLs are fixed when the class loads.
 */
public class AppConstants {

    private static final String H5_ROOT = ApiConfig.domain + "/html5v1/";

    public static final String INIT_URL = H5_ROOT + "index/";// 首页
    public static final String ORDER_DETAIL_URL = H5_ROOT + "orderDetail/";// 订单详情
    public static final String CATEGORY_URL = H5_ROOT + "category/";// 分类，参数 arg = categoryId
    public static final String EXHIBIT_URL = H5_ROOT + "exhibit/";// 专题
    public static final String FREE_SERVICE_URL = H5_ROOT + "freeService/";// 免费服务
    public static final String NEWS_URL = H5_ROOT + "news/";// 资讯
    public static final String MORE_ACTIVITY_URL = H5_ROOT + "moreActivity/";// 更多活动
    public static final String TICKET_URL = H5_ROOT + "coupon/";// 优惠券
    public static final String storeAddressUrl = H5_ROOT + "storeAddress/";// 门店地址

    /**
     * Prefs keys of the share defaults (read through SPHelper).
     */
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_CONTENT = "SHARE_CONTENT";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String SHARE_IMAGE = "SHARE_IMAGE";
}
