package com.tornerio.pelvelix.wxapi;

import android.app.Activity;

import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.utils.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

/**
 * 微信支付：用服务器下单返回的预支付信息组装支付请求，签名后交给微信；
 * 支付结果由微信回调 WXPayEntryActivity。
 */
public class WXPay {

	private WXPay() {
	}

	public static void pay(Activity activity, WXOrderResult result) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
		api.registerApp(result.getAppId());

		PayReq req = new PayReq();
		req.appId = result.getAppId();
		req.partnerId = result.getMchId();
		req.prepayId = result.getPrepayId();
		req.packageValue = "Sign=WXPay";
		req.nonceStr = genNonceStr();
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.sign = genSign(req);

		// 没有安装微信或版本不支持时返回false
		boolean sent = api.sendReq(req);
		LogUtils.logInfo("WEI_XIN_PAY", "sendReq:" + sent);
	}

	private static String genNonceStr() {
		Random random = new Random();
		return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
	}

	/**
	 * 参数按字母顺序拼接，末尾加上商户密钥，MD5后转大写
	 */
	private static String genSign(PayReq req) {
		StringBuilder sb = new StringBuilder();
		sb.append("appid=").append(req.appId);
		sb.append("&noncestr=").append(req.nonceStr);
		sb.append("&package=").append(req.packageValue);
		sb.append("&partnerid=").append(req.partnerId);
		sb.append("&prepayid=").append(req.prepayId);
		sb.append("&timestamp=").append(req.timeStamp);
		sb.append("&key=").append(WXConstants.API_KEY);
		return MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
	}
}
