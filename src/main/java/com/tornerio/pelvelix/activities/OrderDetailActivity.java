/*
 * Shows one order's details and the actions allowed for its status. The order id comes from the
 * "data" intent extra and goes to the presenter, which answers through onOrderDetailGet or
 * onOrderDetailGetFail. On success initViews fills the text fields, puts a header fragment chosen
 * by status into fl_container, may show a refund notice, and may show a red envelope dialog once
 * per order. Order actions (cancel, pay, remind, return, reorder) go to the presenter, and most
 * success callbacks call updateData, which reloads the order and rebuilds the screen. detailData
 * holds the last loaded order and is shared by all of these paths.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DateUtils;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.dialog.DeleteCollectionDialog;
import com.tornerio.pelvelix.dialog.RejectReasonDialog;
import com.tornerio.pelvelix.dialog.SelectPayWayDialog;
import com.tornerio.pelvelix.dialog.SupriseDialog;
import com.tornerio.pelvelix.fragments.orderFragments.OrderApplyReturnOrderFragment;
import com.tornerio.pelvelix.fragments.orderFragments.OrderCancelAgreedFragment;
import com.tornerio.pelvelix.fragments.orderFragments.OrderFinishFragment;
import com.tornerio.pelvelix.fragments.orderFragments.OrderOperateBaseFragment;
import com.tornerio.pelvelix.fragments.orderFragments.OrderReceiveFragment;
import com.tornerio.pelvelix.fragments.orderFragments.OrderUnPayFragment;
import com.tornerio.pelvelix.fragments.orderFragments.OrderWaitForReceiveFragment;
import com.tornerio.pelvelix.interfaces.IOrderDetailHeaderFragment;
import com.tornerio.pelvelix.interfaces.IOrderOperator;
import com.tornerio.pelvelix.ipresenter.activity.IOrderDetailNewActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShareCacheViewPresenter;
import com.tornerio.pelvelix.iviews.activity.IOrderDetailNewActivity;
import com.tornerio.pelvelix.iviews.parts.IShareCacheView;
import com.tornerio.pelvelix.util.WeiXinNotInstall;
import com.tornerio.pelvelix.view.DisplayTextView;
import com.tornerio.pelvelix.view.OrderDetailView;
import com.tornerio.pelvelix.wxapi.WXPay;
import com.pelvelix.alipaylib.AliPay;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.entity.orderDetail.OrderRoot;
import com.pelvelix.result.OrderData;
import com.pelvelix.result.OrderGoodsDetailsList;
import com.pelvelix.result.OrderMap;
import com.pelvelix.result.OrderReason;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.result.ShareResult;
import com.pelvelix.utils.PhoneUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Plays three roles: the view the order presenter reports to, the handler for order action
 * buttons, and the view for the share cache.
 */
public class OrderDetailActivity extends BaseActivity implements IOrderOperator,
		IOrderDetailNewActivity, IShareCacheView {
	@Override
	protected int getContentLayoutId() {
		// This layout must contain every id that the view binder looks up, or binding fails.
		return R.layout.activity_order_detail;
	}

	/**
	 * Package-private so the view binder in this package can assign them.
	 */
	TextView tvRemarks;
	View divide;
	TextView tvOrderTime;
	TextView tvAddress;
	TextView tvUserName;
	TextView tvUserPhone;
	TextView tvPayWay;
	TextView tvDeliveryTime;
	View remarkContainer;
	OrderDetailView orderDetailView;
	PullToRefreshScrollView scrollView;
	View errorView;
	DisplayTextView displayTextView;

	/**
	 * Bound to the retry button. It requests again when an order has been loaded or an order id
	 * was passed in.
	 */
	void onRetryClick() {
		// 失败后再次点击进行请求
		if (detailData != null || !TextUtils.isEmpty(orderId)) {
			// updateData picks the loaded order's id if there is one, otherwise the id from the
			// intent.
			updateData();
		}
	}

	/**
	 * Used for requests only until the first order has loaded.
	 */
	private String orderId;//订单编号
	@FieldMarker
	private IOrderDetailNewActivityPresenter mPresenter;//订单Presenter
	/**
	 * Replaced by every detail callback, including a null one.
	 */
	private OrderRoot detailData;//详细订单数据
	private String firstDialog;

	/**
	 * Starts this screen for a result with request code 1002 and passes the order id as the "data"
	 * extra.
	 */
	public static void startActivity(Activity context, String data) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("data", data);
		context.startActivityForResult(intent, 1002);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle("订单详情");
		setUmengName("订单详情");
		// If the id is empty, nothing is requested when the screen is created.
		orderId = getIntent().getStringExtra("data");
		if (!TextUtils.isEmpty(orderId)) {
			updateData();
		}
		// A pull-down repeats the same query; onOrderDetailGet calls onRefreshComplete to end the
		// refresh indicator.
		scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// 下拉刷新的时候，跟上一个数据一样
				updateData();
			}
		});
	}

	@Override
	protected void onBackBtnClick() {
		// The back button opens MainActivity; this method does not finish this screen itself.
		Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * Before the first load the intent id is used; after that the id is read from the loaded
	 * order, so refreshes follow that order.
	 */
	private void updateData() {
		if (detailData == null) {
			mPresenter.queryOrderDetail(orderId);
		} else {
			// 更新数据
			mPresenter.queryOrderDetail(detailData.getResult().getOrderMap().getOrder().getOrderId());
		}
	}

	@Override
	public void onOrderDetailGet(OrderRoot detailData) {
		// Stored before the null check, so a null response also clears the previously loaded
		// order.
		this.detailData = detailData;
		scrollView.onRefreshComplete();
		if (detailData != null) {
			errorView.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			initViews();
		} else {
			toast("服务器返回数据异常");
			// A null body closes the screen after a toast, while a failed request goes to
			// onOrderDetailGetFail and keeps the screen open.
			finish();
		}
	}

	private void initViews() {
		if (detailData != null) {
			OrderData orderData = detailData.getResult().getOrderMap().getOrder();
			String remarks = orderData.getRemarks();
			// The literal text "null" counts as no remark, and the remark container is hidden.
			if (!TextUtils.isEmpty(remarks) && !remarks.equals("null")) {
				tvRemarks.setText(remarks);
			} else {
				remarkContainer.setVisibility(View.GONE);
			}
			if (orderData.getDetailAddr() != null) {
				// City and detail address are joined with no separator; for example "CityA" and
				// "Road 5" show as "CityARoad 5".
				tvAddress.setText(orderData.getCity() + orderData.getDetailAddr());
			}
			tvUserName.setText(orderData.getReceiver());
			tvUserPhone.setText(orderData.getReceivePhone());
			if (orderData.getCreateTime() != null) {
				tvOrderTime.setText(orderData.getCreateTime());
			}
			if (orderData.getDeliveryTime() != null) {
				tvDeliveryTime.setText(orderData.getDeliveryTime());
			}
			//设置标题头部
			IOrderDetailHeaderFragment fragment = getHeaderFragment();
			if (fragment != null) {
				// The data is handed over before the commit, so the fragment already has it when
				// it is attached.
				fragment.setOrderData(detailData);
				getSupportFragmentManager().beginTransaction()
				                           .replace(R.id.fl_container, (Fragment) fragment)
				                           .commit();
			}
			//更新订单详情视图
			orderDetailView.updateViewWithData(detailData);

			// 已退单时，退单后三天内显示退款提示
			boolean isReturning = "-1".equals(detailData.getResult()
			                                             .getOrderMap()
			                                             .getOrder()
			                                             .getStatusType()) && "1".equals(detailData.getResult()
			                                                                                       .getOrderMap()
			                                                                                       .getOrder()
			                                                                                       .getIsReturn());
			if (isReturning) {

				// The return time plus three days is compared with now. For example, a return at
				// 10:00 on day 1 keeps the notice visible until 10:00 on day 4.
				String returnTimeStr = detailData.getResult()
				                                 .getOrderMap()
				                                 .getOrder()
				                                 .getReturnTime();
				if (!TextUtils.isEmpty(returnTimeStr)) {
					try {
						Calendar calOld = Calendar.getInstance();
						Date dateOld = DateUtils.parse(returnTimeStr);
						calOld.setTime(dateOld);
						calOld.add(Calendar.DATE, 3);

						final Date date = new Date(System.currentTimeMillis());
						Calendar calCurrent = Calendar.getInstance();
						calCurrent.setTime(date);
						if (calCurrent.before(calOld)) {
							displayTextView.setVisibility(View.VISIBLE);
							displayTextView.setTvDisplayText("提示:退款金额会在3-5个工作日内退回到你的账户,请注意查收.");
							// The loading animation started here is stopped in onDestroy.
							displayTextView.startLoading();
						}
					} catch (ParseException e) {
						// If the date cannot be parsed, only the refund notice is skipped; the
						// rest of the screen is already filled.
						e.printStackTrace();
					}
				}
			}

			//判断显示随机红包
			final ShareResult shareResult = detailData.getResult()
			                                          .getOrderMap()
			                                          .getShare();
			// The order id is copied onto the share object because the cache is keyed by it. The
			// dialog appears only when no cache entry exists for the order, and the entry is added
			// afterwards, so later refreshes do not show it again.
			if (shareResult != null && !TextUtils.isEmpty(shareResult.getRedenvlpId()) &&
					shareResult != null) {
				shareResult.setOrderId(orderData.getOrderId());
				if (cacheViewPresenter.queryShareResultCache(shareResult.getOrderId()) == null) {
					final SupriseDialog dialog = new SupriseDialog(this, shareResult);
					dialog.setOnShareClickListener(new SupriseDialog
							.OnShareClickListener() {
						@Override
						public void onShare() {
							// Once the user shares, the dialog is told not to hide the blurring
							// view when it is cancelled.
							dialog
									.setHideBlurringViewOnCancel(false);
						}
					});
					dialog.show();
				}
				cacheViewPresenter.addShareResultCache(shareResult);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both OK and CANCELED count. For request 1001 this screen returns RESULT_OK to its own
		// caller and closes.
		if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
			switch (requestCode) {
				case 1001:
					setResult(RESULT_OK);
					finish();
					break;
				default:
					break;
			}
		}
	}

	@FieldMarker
	private IShareCacheViewPresenter cacheViewPresenter;

	/**
	 * Works in two steps: it writes the pay way text, then maps statusType to 0 through 6 and
	 * builds the matching fragment. For example, "4" maps to 5, which gives
	 * OrderApplyReturnOrderFragment with a waiting message. An unknown status stays -1 and falls
	 * to the default, which gives the same fragment as "1". statusType must not be null, because
	 * switching on a null String throws NullPointerException.
	 */
	private IOrderDetailHeaderFragment getHeaderFragment() {
		if (detailData == null) {
			return null;
		}

		String payWay = detailData.getResult().getOrderMap().getOrder().getPayWay();
		// A pay way outside "0" to "2" leaves the text view unchanged.
		if (!TextUtils.isEmpty(payWay)) {
			switch (payWay) {
				case "0":
					tvPayWay.setText("支付宝支付");
					break;
				case "1":
					tvPayWay.setText("微信支付");
					break;
				case "2":
					tvPayWay.setText("货到付款");
					break;
			}
		}

		int type = -1;
		String statusType = detailData.getResult().getOrderMap().getOrder().getStatusType();
		switch (statusType) {
			case "-1":
				type = 0;
				break;
			case "0":// 待付款
				type = 1;
				break;
			case "1":
				type = 2;
				break;
			case "2":
				type = 3;
				break;
			case "3":// 已完成
				type = 4;
				break;
			case "4":// 申请退货
				type = 5;
				break;
			case "5":// 拒绝退货
				type = 6;
				break;
		}
		OrderOperateBaseFragment fragment;
		String message;

		switch (type) {
			case 0:
				fragment = new OrderCancelAgreedFragment();
				break;
			case 1:
				fragment = new OrderUnPayFragment();
				break;
			case 2:
				fragment = new OrderWaitForReceiveFragment();
				break;
			case 3:
				fragment = new OrderReceiveFragment();
				break;
			case 4:
				fragment = new OrderFinishFragment();
				break;
			// Cases 5 and 6 use the same fragment class and differ only in the message.
			case 5:
				message = "您已申请退单，等待商家确认";
				fragment = new OrderApplyReturnOrderFragment(message);
				break;
			case 6:
				message = "商家拒绝了您的退单申请";
				fragment = new OrderApplyReturnOrderFragment(message);
				break;
			default:
				fragment = new OrderWaitForReceiveFragment();
				break;
		}
		return fragment;
	}


	@Override
	public void contactService(String phone) {
		// An analytics event is recorded before the dialer opens.
		MobclickAgent.onEventValue(this, "contact", new HashMap<String, String>(), 0);
		PhoneUtils.callPhone(this, phone);
	}


	@Override
	public void rejectOrder(OrderRoot order) {
		// Only a confirmation dialog. On OK the presenter fetches the return reasons, which come
		// back through returnReason; Cancel removes the blur.
		final BaseDialogYesOrNo deleteDialog = new DeleteCollectionDialog(
				OrderDetailActivity.this)
				.setMsg("确定退单")
				.setMsg1("确定要狠心不要我了么？");
		deleteDialog.setOnCancelClickListener(new BaseDialogYesOrNo.onCancelClickListener() {


			@Override
			public void onCancelClick() {
				showBlurringView(false);
			}
		}).setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
			@Override
			public void onOkClick() {
				mPresenter.queryRejectReason();

			}
		}).show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the refund notice animation started in initViews.
		displayTextView.stopLoading();
	}

	@Override
	public void fastenOrder(OrderRoot order) {
		// On success the presenter calls reminderOrderSuccess, which reloads the order.
		mPresenter.reminderOrder(order
				.getResult()
				.getOrderMap()
				.getOrder()
				.getOrderId());
	}

	@Override
	public void anotherOrder(OrderRoot order) {
		MobclickAgent.onEventValue(this, "again", new HashMap<String, String>(), 0);
		// The presenter returns the order's items through anotherOrderSuccess.
		mPresenter.anotherOrder(order.getResult().getOrderMap()
		                             .getOrder().getOrderId());
	}

	@Override
	public void sendRedBag(OrderRoot order) {
		// Continues only when WeiXinNotInstall.install returns false. Unlike initViews, this path
		// does not check the share cache, so the dialog shows on every tap.
		if (!WeiXinNotInstall.install(this)) {
			MobclickAgent.onEventValue(this, "Red", new HashMap<String, String>(), 0);
			final ShareResult share = order.getResult()
			                               .getOrderMap()
			                               .getShare();
			if (share != null) {
				final SupriseDialog dialog = new SupriseDialog(
						OrderDetailActivity.this, share);
				dialog.setOnShareClickListener(new SupriseDialog.OnShareClickListener() {
					@Override
					public void onShare() {
						dialog.setHideBlurringViewOnCancel(false);
					}
				});
				dialog.show();
			}
		}
	}

	@Override
	public void cancelOrder(OrderRoot order) {
		MobclickAgent.onEventValue(this, "cancel", new HashMap<String, String>(), 0);
		// cancelOrderSuccess shows a toast and reloads.
		mPresenter.cancleOrder(order
				.getResult()
				.getOrderMap()
				.getOrder()
				.getOrderId()
		);
	}
	@Override
	public void toPayNow(final OrderRoot order) {
		MobclickAgent.onEventValue(this, "newpay", new HashMap<String, String>(), 0);
		final OrderData orderData = order.getResult().getOrderMap().getOrder();
		final SelectPayWayDialog dialog = new SelectPayWayDialog(this);
		// Cash on delivery is hidden, so only "1" (WeChat) and "0" (Alipay) reach rePay, the same
		// codes getHeaderFragment turns into pay way text.
		dialog.setCodVisible(View.GONE);
		dialog.setOnPayWayClickListener(new SelectPayWayDialog.OnPayWayClickListener() {
			@Override
			public void onWeiXin() {
				mPresenter.rePay(orderData.getOrderId(), "1");
			}

			@Override
			public void onAlipay() {
				mPresenter.rePay(orderData.getOrderId(), "0");

			}

			@Override
			public void onCod() {

			}
		});
		dialog.show();
	}

	@Override
	public void onOrderDetailGetFail() {
		// The retry button inside this view calls onRetryClick.
		errorView.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
	}

	@Override
	public void reminderOrderSuccess() {
		updateData();
	}

	@Override
	public void returnOrderSuccess() {
		updateData();
	}

	@Override
	public void rePayWXSuccess(WXOrderResult result) {
		// Uses the same install check as sendRedBag before starting WeChat payment.
		if (!WeiXinNotInstall.install(this)) {
			toast("进入支付环节");
			WXPay.pay(this, result);
		}
	}

	@Override
	public void  rePayAliSuccess(AliOrderResult aliResult) {
		// Builds a comma-separated list of item names from the loaded order; for example, items A,
		// B and C give "A,B,C". detailData must already be loaded.
		StringBuffer stringBuffer = new StringBuffer();
		OrderMap orderMap = detailData.getResult().getOrderMap();
		if (orderMap != null) {
			if (orderMap != null) {
				for (OrderGoodsDetailsList detailsList : orderMap.getOrder()
				                                                 .getDetails()) {
					if (orderMap.getOrder()
					            .getDetails()
					            .indexOf(detailsList) == orderMap.getOrder()
					                                             .getDetails()
					                                             .size() - 1) {
						stringBuffer.append(detailsList.getItemName());
					} else {
						stringBuffer.append(detailsList.getItemName()).append(",");
					}
				}
			}
			// With no item names, a fixed description and request code 65281 are passed; otherwise
			// the joined names and 65282.
			if (TextUtils.isEmpty(stringBuffer.toString())) {
				toast("进入支付环节");
				AliPay.pay(OrderDetailActivity.this, 65281,
						"您的商品正在展示。。。", aliResult, new ResultCallback() {
							@Override
							public void onResult(final Result result) {
								if (result != null) {
									// The toast is posted through runOnUiThread, while updateData
									// runs on whichever thread delivers the result.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											toast(result.getMsg());
										}
									});
									if (result.getCode() == 9000) {
										// 支付成功后刷新
										updateData();
									}
								}
							}
						});
			} else {
				toast("进入支付环节");
				AliPay.pay(OrderDetailActivity.this,
						65282, stringBuffer.toString(),
						aliResult, new ResultCallback() {
							@Override
							public void onResult(final Result result) {
								if (result != null) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											toast(result.getMsg());
										}
									});
									if (result.getCode() == 9000) {
										// 支付成功后刷新
										updateData();
									}
								}
							}
						});
			}
		}
	}

	@Override
	public void cancelOrderSuccess() {
		toast("订单取消成功！");
		updateData();
	}

	@Override
	public void customerSuccess() {
		toast("确认收获成功！");
		updateData();
	}

	@Override
	public void anotherOrderSuccess(List<borrowResult> result) {
		// 订单封装
		if (result != null && result.size() > 0) {
			// Each returned item becomes an OrderViewItemResult holding only its id and count.
			ArrayList<OrderViewItemResult> orderItem = new ArrayList<>();
			for (int i = 0; i < result.size(); i++) {
				borrowResult borrowResult = result.get(i);
				OrderViewItemResult resultItem = new OrderViewItemResult();
				resultItem.setItemId(borrowResult.getItemId());
				resultItem.setTotal(borrowResult.getNums());
				orderItem.add(resultItem);
			}
			// Only the first item's type decides the flag; for example, if the first item has type
			// "3", the whole list is sent with true.
			if ("3".equals(result.get(0).getItemType())) {
				OrderActivity.startActivityForResult(OrderDetailActivity.this,
						orderItem, true);
			} else {
				OrderActivity.startActivityForResult(OrderDetailActivity.this,
						orderItem, false);
			}
		} else {
			// Covers both a null list and an empty list.
			snack("订单为空或者没有商品");
		}
	}

	@Override
	public void returnReason(OrderReason data) {
		// The dialog appears only when at least one reason is returned.
		if (data != null && data.getResult().size() > 0) {
			RejectReasonDialog reasonDialog = new RejectReasonDialog(
					OrderDetailActivity.this, data.getResult());
			reasonDialog.setOnReasonListener(new RejectReasonDialog.OnReasonListener() {
				@Override
				public void onReason(String reason) {
					// The reason is sent with the loaded order's id, not with the order passed to
					// rejectOrder.
					mPresenter.returnOrder(detailData.getResult()
					                                 .getOrderMap()
					                                 .getOrder()
					                                 .getOrderId(), reason);
				}
			});
			reasonDialog.show();
		}
	}
}
