/*
 * Screen that the WeChat open SDK opens with a payment result. onCreate and onNewIntent hand the
 * intent to the SDK, which calls back onResp. A pay response shows the outcome and stores its code
 * in error_code, then moves on to the order screens through reflection on app activity classes.
 * Success opens the order detail for the order number saved in preferences and sets the main
 * screen's switch flag to 2. Cancel or failure clears that saved number and opens the main screen
 * with the same flag. Any reflection failure finishes this screen.
 */
package com.tornerio.pelvelix.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvelix.lib_weixin.R;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.PrefsUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private TextView tv;
	private Handler handler;
	// 回调错误码(0支付成功，失败-1，-2取消)
	private int error_code = 10000;
	/** 存储OrderDetailActivity返回的信息到sp的key */
	public static final String ORDER_RESULT_KEY = "ORDER_RESULT_KEY";

	// 返回按钮
	private ImageView img_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		handler = new Handler();

		tv = (TextView) findViewById(R.id.tv_wxpay_result);

		img_back = (ImageView) findViewById(R.id.weixin_back_img_back);

		//点击后关闭页面
		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

		api = WXAPIFactory.createWXAPI(this, WXConstants.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// setIntent keeps getIntent current when the activity is reused, and the new intent is
		// parsed the same way as in onCreate.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5 为微信支付回调
		if (resp.getType() == 5) {
			LogUtils.logInfo("WEI_XIN_PAY", "onResp()");
			error_code = resp.errCode;
			if (error_code == 0) {
				// The success text appears 1500 ms later, while navigation to the order detail
				// starts right away below.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						tv.setText("支付成功！");
						Toast.makeText(WXPayEntryActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
					}
				}, 1500);
				toOrderDetailActivity();
			} else if (error_code == -2) {
				tv.setText("支付结果：取消操作");
				Toast.makeText(this, "支付已取消！", Toast.LENGTH_SHORT).show();
				// With the saved order number removed, toOrderDetailActivity would find it empty
				// and fall back to the main screen.
				PrefsUtil.remove(this, ORDER_RESULT_KEY);
				// 直接跳转回订单界面
				toOrderFragment();
			} else {
				tv.setText("支付结果：失败");
				Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
				PrefsUtil.remove(this, ORDER_RESULT_KEY);
				// 失败 跳回订单界面
				toOrderFragment();
			}

		}
	}
	/**
	 * 直接跳转回  订单界面
	 */
	private void toOrderFragment() {
		try {
			Class clazz = Class
					.forName("com.tornerio.pelvelix.activities.MainActivity");
			// getDeclaredMethod needs exact parameter types, so setSwitchFlag must take Integer,
			// not int, and 2 is boxed to match. Passing the Class as receiver works only for a
			// static method; otherwise invoke throws and the catch finishes the screen.
			Method method = clazz.getDeclaredMethod("setSwitchFlag",
					Context.class, Integer.class);
			method.invoke(clazz, WXPayEntryActivity.this,
					2);
			Intent intent = new Intent(WXPayEntryActivity.this, clazz);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	private void toOrderDetailActivity() {
		try {
			Class clazz = Class
					.forName("com.tornerio.pelvelix.activities.OrderDetailActivity");
	Method method = clazz.getDeclaredMethod("startActivity",
					Activity.class, String.class);
			// This literal equals ORDER_RESULT_KEY, the same preference that is cleared on cancel
			// or failure.
			String orderResult = PrefsUtil.getString(this,
					"ORDER_RESULT_KEY");
	// The switch flag is set before the branch, so the empty-number fallback sets it a second time
	// in toOrderFragment.
	setFlag(WXPayEntryActivity.this);
			// 如果跳转之前保存唯一订单号不为空
			if (!TextUtils.isEmpty(orderResult)) {
		method.invoke(clazz, WXPayEntryActivity.this,
			orderResult);
			} else {
				toOrderFragment();
			}

		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}


	/**
	 * 反射
	 *
	 * @param activity
	 */
	private void setFlag(Activity activity) {
		try {
			Class clazz = Class
					.forName("com.tornerio.pelvelix.activities.MainActivity");
			Method method = clazz.getDeclaredMethod("setSwitchFlag",
					Context.class, Integer.class);
			method.invoke(clazz, activity, 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void skipWebViewActivity() {
		try {
			Class clazz = Class
					.forName("com.tornerio.pelvelix.activities.MainActivity");

			Intent intent = new Intent(this, clazz);
			startActivityForResult(intent, 1001);

			finish();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every close of this screen passes through here, including the back button and the reflection
	 * failure paths.
	 */
	@Override
	public void finish() {
		super.finish();
		Intent intent = new Intent();
		if (error_code == 0) // 支付成功

		{
		} else if (error_code == -1) // 支付异常

		{

		} else if (error_code == -2) // 支付取消

		{

		}
		sendBroadcast(intent);// 无论支付结果如何都发送广播
	}
}
