/*
 * Gathers the server host, relative endpoint paths and two HTML page URLs as static strings. The
 * paths begin with a slash and carry no host, so callers join them to one. Five of them (login,
 * register, forgetPwd, rePay, againVersion2) hold a %s slot that has to be filled before the
 * request is sent. Every field except the two HTML URLs is non-final, so any code can reassign it
 * at run time.
 */
package com.pelvelix.utils;

public class ApiConfig {
	public static String tokenKey = "com.tornerio.tokenKey";
	public static String deviceTokenFlagKey = "com.tornerio.peisonal.isDeviceToken";
	public static String versionNameKey = "version_name";
	public static String versionCodeKey = "version_code";
	/**
	 * domain and apiDomain hold the same host; the HTML page URLs use domain, pelvelixApiUrl uses
	 * apiDomain.
	 */
	public static String domain = "https://app.shopserver.example";
	public static String apiDomain = "https://app.shopserver.example";
	public static String pelvelixApiUrl = apiDomain + "/pelvelix";

	/**
	 * The %s is filled by formatting, e.g. String.format(loginPath, "x") gives
	 * /app/cust/open/x/login.do.
	 */
	public static String loginPath = "/app/cust/open/%s/login.do";
	public static String logoutPath = "/app/cust/logout.do";
	public static String createOrderPath = "/app/order/create.do";//提交订单
	public static String borrowOrderPath = "/app/order/borrowOrder.do";//借货单提交订单
	public static String presalePath = "/app/cart/presale.do";// 进入购物车确认页
	public static String cartListPath = "/app/cart/listVersion2.do";// 获取购物车的数据
	public static String couponListPath = "/app/coupon/list.do";// 获取可用优惠券
	public static String addressListPath = "/app/addr/list.do";// 获取收货地址
	public static String addressResetPath = "/app/addr/reset.do";// 设置默认地址
	public static String addressAddPath = "/app/addr/add.do";// 添加收货地址
	public static String addressDelPath = "/app/addr/del.do";// 删除收货地址
	public static String captchaPath = "/app/cust/open/captcha.do";// 获取校验码
	public static String registerPath = "/app/cust/open/%s/register.do";// 注册
	public static String wordPath = "/app/item/open/word.do";// 关键词
	public static String searchPath = "/app/item/open/search.do";// 搜索
	public static String cartAddPath = "/app/cart/add.do";// 添加到购物车
	public static String forgetPwdPath = "/app/cust/open/%s/forgetPwd.do";// 忘记密码
	public static String queryVersionPath = "/client/open/queryVersion.do";// 查询版本号
	public static String feedbackAddPath = "/app/feedback/add.do";// 意见反馈
	public static String orderDelPath = "/app/order/del.do";// 删除订单
	/**
	 * For example String.format(orderRePayPath, "1001") gives /app/order/1001/rePay.do.
	 */
	public static String orderRePayPath = "/app/order/%s/rePay.do";// 订单再次支付
	public static String uploadPath = "/app/cust/upload.do";// 上传图片
	public static String resetPwdPath = "/app/cust/resetPwd.do";// 修改密码
	public static String deviceTokenPath = "/app/cust//deviceToken.do";// 设备令牌
	public static String cartResetPath = "/app/cart/reset.do";// 重新购物
	/**
	 * String.format(againVersionPath, "42") gives /app/item/againVersion2/42.do.
	 */
	public static String againVersionPath = "/app/item/againVersion2/%s.do";// 商品再次购买
	public static String collectionAddPath = "/app/collection/add.do";// 添加收藏
	public static String collectionRemovePath = "/app/collection/remove.do";// 删除收藏
	public static String isCollectedPath = "/app/collection/isCollected.do";// 是否已收藏
	public static String collectionQueryPath = "/app/collection/query.do";// 查询收藏
	public static String storeBorrowPath = "/app/store/open/borrow.do";// 预约借货
	public static String storeConsultPath = "/app/store/open/consult.do";// 门店咨询
	public static String areaStoreListPath = "/app/store/open/areaStoreList.do";// 指定区域下的门店
	public static String selectIntegralPath = "/app/cust/selectCustomerintegral.do";// 获取积分
	public static String signInIntegralPath = "/app/cust/addIntegralBySignIn.do";// 签到获取积分
	public static String couponMaxPath = "/app/coupon/max.do";// 获取最高优惠券
	public static String reminderReturnOrderPath = "/app/order/reminderReturnOrder.do";// 提醒退换货
	public static String reminderDeliveryPath ="/app/order/reminderDelivery.do"; //提醒发货
	public static String adGetPath = "/mainStore/ad/open/get.do";// 获取广告
	public static String messagePath = "/app/cust/message.do";// 获取消息列表
	public static String messageUpdatePath ="/app/cust/message/update.do"; //更新单条消息（已读）
	public static String messageBatchUpdatePath= "/app/cust/message/batch/update.do";
	/**
	 * Same string as presalePath, so both names reach one endpoint.
	 */
	public static String cartPresalePath = "/app/cart/presale.do";//进入购物车

	public static final String serviceHtmlUrl = domain
			+ "/html5v1/service/";

	public static final String aboutHtmlUrl = domain
			+ "/html5v1/about/";

    /**
     * Uses its own host, independent of domain and apiDomain.
     */
    public static String wechatResUrl = "http://res.shopserver.example/wechat/";
}
