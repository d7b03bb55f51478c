/*
 * Checkout screen that takes the items passed in the starting intent and asks the order-view
 * presenter for a pre-sale quote for the current store, pay way and coupon. It shows that quote
 * either as one order list or as a split cash-on-delivery plus online list. The address, coupon
 * and remark pickers return through onActivityResult, which updates state and re-queries the
 * quote. The commit button checks the address, items and pay way, then sends the order through the
 * activity presenter, whose callbacks start Alipay or WeChat payment or open the order detail. The
 * payWay, couponId and address fields are shared by these paths and read at query and commit time.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.CodAndWeixinDialog;
import com.tornerio.pelvelix.ipresenter.activity.IOrderActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IOrderViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.IOrderActivity;
import com.tornerio.pelvelix.iviews.parts.IOrderView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.util.WeiXinNotInstall;
import com.tornerio.pelvelix.view.AddressView;
import com.tornerio.pelvelix.view.DisplayTextView;
import com.tornerio.pelvelix.view.ObservableScrollView;
import com.tornerio.pelvelix.view.OrderView;
import com.tornerio.pelvelix.view.PriceView;
import com.tornerio.pelvelix.view.SpecialOrderView;
import com.tornerio.pelvelix.view.TimerAndPaywayView;
import com.tornerio.pelvelix.wxapi.WXPay;
import com.pelvelix.alipaylib.AliPay;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity.CrashOrderResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.result.CouponResult;
import com.pelvelix.result.OrderViewGoodsResult;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.result.OrderViewResult;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for three presenters: the activity presenter for order creation, the order-view
 * presenter for pre-sale quotes and the cart presenter.
 */
public class OrderActivity extends BaseActivity implements IOrderActivity, IOrderView, IShoppingCartView {

    LinearLayout llAddressHead;
    AddressView addressView;
    TimerAndPaywayView timerPaywayView;
    OrderView orderView;
    DisplayTextView displayView;
    PriceView pvPrice;
    SpecialOrderView specialOrderView;
    TextView tvCommitOrder;
    ObservableScrollView scrollView;
    TextView tvHeadAddress;
    TextView tvOrderRemark;

    /**
     * The presenters are not assigned in this class, yet shoppingCartViewPresenter is called in
     * onActivityCreated, so they must already be set by then.
     */
    @FieldMarker
    private IOrderActivityPresenter presenter;
    @FieldMarker
    private IOrderViewPresenter orderViewPresenter;
    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;

    /**
     * Store info read at start; its store id is used whenever no address has been picked, and
     * updateAddress builds an Address from it.
     */
    private IsInRangeResult.ResultBean resultBean;
    /**
     * Set from timerPaywayView in initViews, then replaced by each timerSelect callback; sent with
     * every commit.
     */
    private String deliveryTime = "";
    private String remark = "";
    /**
     * Empty lets the quote pick a coupon, "-1" is set when the coupon picker is cancelled, and
     * otherwise it holds the chosen id or the first coupon the quote returned.
     */
    private String couponId = "";
    /**
     * In free-service mode the pay-way listener forces this back to "1" when cash is chosen.
     */
    private String payWay = "1";  //1:ZFBWX 2:CASH
    private Address address;
    /**
     * Snapshot rebuilt by noCommitOrder from both order views; getItemList joins it into the
     * Alipay description.
     */
    private List<OrderViewItemResult> items = new ArrayList<>();
    /**
     * Holds the amount of a coupon the user picked, so querySuccess can reapply it when a quote
     * returns no coupons; it is reset to an empty CouponResult on address change or coupon cancel.
     */
    private CouponResult couponResult;
    private boolean isFromFreeService;
    /**
     * Items from the starting intent; getGoosInfo encodes them for every quote, so the list must
     * be non-null and hold at least one item.
     */
    private List<OrderViewItemResult> lists = new ArrayList<>();
    private AliOrderResult aliOrderResult2;
    private String itemIDsAndNums;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("提交订单");
        setUmengName("提交订单");
        displayHeadView();
        initViews();
        setEditBtnText("选择地址", View.VISIBLE);
        shoppingCartViewPresenter.commitCartChanges();
    }

    /**
     * The list is cast to Serializable to travel as the "data" extra, so it must be a serializable
     * list type; the boolean turns on free-service mode, where cash on delivery is refused.
     */
    public static void startActivityForResult(Activity activity ,List<OrderViewItemResult> listsList, boolean isFromService, int requestCode){
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("data", (Serializable) listsList);
        intent.putExtra("FROM_FREE_SERVICE_WEB_VIEW", isFromService);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as above with the fixed request code 1001.
     */
    public static void startActivityForResult(Activity activity ,List<OrderViewItemResult> listsList, boolean isFromService){
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("data", (Serializable) listsList);
        intent.putExtra("FROM_FREE_SERVICE_WEB_VIEW", isFromService);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Fragment variant: the result goes to the fragment's onActivityResult with request code 1001.
     */
    public static void startActivityForResult(Fragment fragment ,List<OrderViewItemResult> listsList, boolean isFromService){
        Intent intent = new Intent(fragment.getActivity(), OrderActivity.class);
        intent.putExtra("data", (Serializable) listsList);
        intent.putExtra("FROM_FREE_SERVICE_WEB_VIEW", isFromService);
        fragment.startActivityForResult(intent, 1001);
    }

    private void initViews() {

        // The banner starts hidden; it is shown later after an address change or a split quote.
        displayView.setVisibility(View.GONE);
        displayView.stopLoading();

        isFromFreeService = getIntent().getBooleanExtra("FROM_FREE_SERVICE_WEB_VIEW", false);
        lists = (List<OrderViewItemResult>) getIntent().getSerializableExtra("data");
        // When no store info is available, no first quote is requested here; the screen stays
        // empty until a reload or an address pick.
        resultBean = getCurrentStoreInfo();
        deliveryTime = timerPaywayView.getTime();

        if (null != resultBean) {
            getGoosInfo("1", resultBean.getStoreId(), "");
        }

        // Every pay-way change re-queries the quote with the current store and no coupon. Example:
        // in free-service mode the user picks "2", gets the toast, payWay goes back to "1", and
        // the quote is asked for with "1".
        timerPaywayView.setListener(new TimerAndPaywayView.OnPayWaySelectListener() {
            @Override
            public void payWaySelect(String payWay) {
                OrderActivity.this.payWay = payWay;
                if ("2".equals(payWay) && isFromFreeService) {  // 免费服务如果选择了货到付款
                    toast("免费服务不支持货到付款");
                    OrderActivity.this.payWay = "1";
                    timerPaywayView.isFromService(isFromFreeService);
                }
                if(address!=null){
                    getGoosInfo(OrderActivity.this.payWay, address.getStoreId(), "");
                }else{
                    getGoosInfo(OrderActivity.this.payWay, resultBean.getStoreId(), "");
                }
            }

            @Override
            public void timerSelect(String time) {
                deliveryTime = time;
            }
        });

        // Returning false leaves every touch unconsumed, so these views and the scroll view keep
        // their normal touch handling.
        orderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        specialOrderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Opens the address manager in pick mode ("type" true); the picked address comes back under
     * 1001.
     */
    @Override
    protected void onMenuEditBtnClick() {
        //选择地址
        Intent intent = new Intent(OrderActivity.this, AddressManagerActivity.class);
        intent.putExtra("type", true);
        startActivityForResult(intent, 1001);
    }

    private void displayHeadView() {
        // Measuring with UNSPECIFIED and size 0 makes addressView report its natural height before
        // layout has run, which becomes the scroll threshold. Example: a measured 180 px gives
        // 185, so the head bar shows once y exceeds 185.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        addressView.measure(w, h);
        final int addressHeight = addressView.getMeasuredHeight() + 5;

        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The head bar shows only when scrolled past the address block and the address has
                // a store id; its text is replaced only when the detail address is non-empty,
                // otherwise it keeps the text it had.
                if (addressView.getAddress()!=null) {
                    if (y > addressHeight && !TextUtils.isEmpty(addressView.getAddress().getStoreId())) {
                        llAddressHead.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(addressView.getAddress().getDetailAddr())){
                            tvHeadAddress.setText(addressView.getAddress().getDetailAddr());
                        }
                    } else {
                        llAddressHead.setVisibility(View.GONE);
                    }
                }else{
                    llAddressHead.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives both bound click listeners; any other id reaches default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_remark:
                startActivityForResult(new Intent(this, OrderRemarksActivity.class), 1003);
                break;
            case R.id.tv_commit_order:
                // noCommitOrder shows its own reason before returning true, so nothing more is
                // needed when the commit is blocked.
                if(!noCommitOrder()){
                    MobclickAgent.onEventValue(this, "Submit_Order", new HashMap<String, String>(), 0);
                    address = addressView.getAddress();
                    final String addressId = addressView.getAddress().getCustAddrId();
                    // Free service sends only the first available item. A price of 0 forces pay
                    // way "2" whatever the user chose; otherwise the chosen payWay is sent.
                    if (isFromFreeService) {
                        if (address != null) {
                            if (orderView.getAvailable().get(0).getAppPrice() == 0) {
                                presenter.onCommitFreeService(orderView.getAvailable().get(0).getItemId(), addressId, address.getStoreId(), "2", deliveryTime, remark);
                            } else {
                                presenter.onCommitFreeService(orderView.getAvailable().get(0).getItemId(), addressId, address.getStoreId(), payWay, deliveryTime, remark);
                            }
                        } else {
                            if (orderView.getAvailable().get(0).getAppPrice() == 0) {
                                presenter.onCommitFreeService(orderView.getAvailable().get(0).getItemId(), addressId, resultBean.getStoreId(), "2", deliveryTime, remark);
                            } else {
                                presenter.onCommitFreeService(orderView.getAvailable().get(0).getItemId(), addressId, resultBean.getStoreId(), payWay, deliveryTime, remark);
                            }
                        }
                    } else {
                        // 普通服务 提交订单
                        if (orderView.getVisibility() == View.VISIBLE) {
                            // orderView is visible only when the last quote returned one group
                            // (see querySuccess). Its list goes first, an empty second list goes
                            // with it, and flag 0 marks this single-list order.
                            if (orderView.getAvailable() == null || orderView.getAvailable().size() == 0) {
                                toast("该商品库存不足!请重新挑选在下单");
                                return;
                            }
                            if (address != null) {
                                presenter.createOrders(orderView.getAvailable(), new ArrayList<OrderViewItemResult>(), addressId, address.getStoreId(), payWay, deliveryTime, couponId, remark, 0);
                            } else {
                                presenter.createOrders(orderView.getAvailable(), new ArrayList<OrderViewItemResult>(), addressId, resultBean.getStoreId(), payWay, deliveryTime, couponId, remark, 0);
                            }
                        } else {
                            // Split mode: the dialog shows the cash and online totals, and the
                            // order is created only on confirm, passing the COD list first, the
                            // online list second and flag 1.
                            if (specialOrderView.getCodAvailable().size() == 0 && specialOrderView.getAvailable().size() == 0) {
                                toast("该商品库存不足!请重新挑选在下单");
                                return;
                            }

                            CodAndWeixinDialog dialog = new CodAndWeixinDialog(this, "");
                            dialog.setTvOrderPrice(specialOrderView.getCodActuPrice(), specialOrderView.getOnlineActuPrice(), payWay);
                            dialog.setOnOkClickListener(new CodAndWeixinDialog.OnOkClickListener() {
                                @Override
                                public void onOk() {
                                    if (address != null) {
                                        presenter.createOrders(specialOrderView.getCodAvailable(), specialOrderView.getAvailable(), addressId, address.getStoreId(), payWay, deliveryTime, couponId, remark, 1);
                                    } else {
                                        presenter.createOrders(specialOrderView.getCodAvailable(), specialOrderView.getAvailable(), addressId, resultBean.getStoreId(), payWay, deliveryTime, couponId, remark, 1);
                                    }
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                            dialog.show();
                        }
                    }
                }
            default:
                break;
        }
    }

    /**
     * Returns true to block the commit. Checks run in order: address, then items, then pay way.
     * Rebuilding items here is what getItemList later relies on for the payment description.
     */
    private boolean noCommitOrder(){
        items.clear();
        items.addAll(orderView.getAvailable());
        items.addAll(specialOrderView.getAllList());

        if(addressView.getAddress()==null||TextUtils.isEmpty(addressView.getAddress().getCustAddrId())){
            toast("请先设置一个收货地址吧！~");
            return true;
        }

        if(items==null||items.size()==0){
            toast("您购买的商品已抢光，请返回重新挑选");
            return true;
        }

        //没有安装微信的情况我们禁止
        if (payWay.equals("1") && WeiXinNotInstall.install(this)) {
            // This branch blocks the commit without a toast of its own.
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Extras are read only on RESULT_OK, apart from the cancel and RESULT_EDITED cases handled
        // below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picking an address moves both order views and the stored store info to that
                // address's store. Any coupon is dropped, the stock warning banner is shown, and a
                // new quote is requested with no coupon. The address button is then hidden.
                case 1001:
                    Address address1 = (Address) data.getSerializableExtra("data");

                    address = address1;
                    orderView.setStoreId(address.getStoreId());
                    specialOrderView.setStoreId(address.getStoreId());

                    displayView.setVisibility(View.VISIBLE);
                    displayView.setTvDisplayText("您已更改地址,部分商品可能库存不足,继续下单将清除该部分商品");
                    displayView.startLoading();

                    addressView.setAddress(address1);
                    couponId = "";
                    couponResult = new CouponResult();
                    tvHeadAddress.setText(addressView.getAddress().getDetailAddr());
                    getGoosInfo(payWay, address1.getStoreId(), "");

                    IsInRangeResult.ResultBean resultBean1 = new IsInRangeResult.ResultBean();
                    resultBean1.setName(address1.getStoreName());
                    resultBean1.setStoreId(address1.getStoreId());
                    updateCurrentStoreInfo(resultBean1);
                    setEditBtnText("选择地址", View.GONE);
                    break;
                case 1002:
                    Coupon coupon = (Coupon) data.getSerializableExtra("data");
                    couponId = coupon.getCustCouId();
                    couponResult = new CouponResult();
                    // The amount string is parsed as a double, so a non-numeric amount throws
                    // here; the parsed amount is what querySuccess reapplies when a quote offers
                    // no coupons.
                    couponResult.setAmount(Double.parseDouble(coupon.getCouponAmount()));

                    if (address != null) {
                        getGoosInfo(payWay, address.getStoreId(), couponId);
                    } else {
                        getGoosInfo(payWay, resultBean.getStoreId(), couponId);
                    }
                    break;
                case 1003:
                    remark = data.getStringExtra("data");
                    tvOrderRemark.setText(remark);
                    break;
                case 2001:
                    // Refreshes the address and registers a one-shot listener: on the first
                    // selection it stores that address's store info and removes itself.
                    addressView.updateAddressWithLatestData();
                    addressView.setOnAddressSelectedListener(new AddressView.IOnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(Address address) {
                            IsInRangeResult.ResultBean resultBean = new IsInRangeResult.ResultBean();
                            resultBean.setName(address.getStoreName());
                            resultBean.setStoreId(address.getStoreId());
                            updateCurrentStoreInfo(resultBean);
                            addressView.setOnAddressSelectedListener(null);
                        }
                    });
                    break;
                default:
                    break;
            }
        } else {
            // Cancelling the coupon picker stores "-1" and sends it with the re-query.
            // couponResult is reset, so querySuccess has no picked amount to reapply.
            if (resultCode == RESULT_CANCELED && requestCode == 1002) {
                couponResult = new CouponResult();
                couponId = "-1";
                if (address != null) {
                    getGoosInfo(payWay, address.getStoreId(), "-1");
                } else {
                    getGoosInfo(payWay, resultBean.getStoreId(), "-1");
                }
            } else if (resultCode == AddressManagerActivity.RESULT_EDITED && requestCode == 1001) {
                // An edited address triggers a refresh only when it is the one on screen, matched
                // by custAddrId.
                String data2 = data.getStringExtra("data");
                if (!TextUtils.isEmpty(data2) && addressView.getAddress() != null) {
                    if (data2.equals(addressView.getAddress().getCustAddrId())) {
                        addressView.updateAddress();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the loading state started by startLoading on the banner; the two preference keys
        // are then overwritten with empty strings.
        displayView.stopLoading();

        saveToSP("KEY_INPUT_CONTENT", "");
        saveToSP("KEY_CHECKBOX_CONTENT", "");
    }

    @Override
    public void querySuccess(OrderViewResult result) {
        dismissLoading();
        if (null != result) {
            setLoadFailVisiable(View.GONE);
            if (null != result.getResults()) {
                List<OrderViewGoodsResult> list = result.getResults();
                if (list.size() == 1) {
                    orderView.setVisibility(View.VISIBLE);
                    specialOrderView.setVisibility(View.GONE);
                    timerPaywayView.displaySpecial(View.GONE);
                    orderView.updateOrderView(list.get(0));
                    pvPrice.setValue(orderView.getTotalPrice());
                } else if (list.size() == 2) {
                    orderView.setVisibility(View.GONE);
                    specialOrderView.setVisibility(View.VISIBLE);
                    timerPaywayView.displaySpecial(View.VISIBLE);

                    displayView.setVisibility(View.VISIBLE);
                    displayView.setTvDisplayText("您购买的部分商品仅支持货到付款,继续下单,订单将分为两部分");
                    displayView.startLoading();
                    specialOrderView.updateSpecialView(list);
                    pvPrice.setValue(specialOrderView.getTotalPrice());
                }
            }

            // If the quote offers coupons, the first is applied and its id becomes couponId,
            // unless isServiceOrCod reports cash or free service. With no coupons, a picked
            // couponResult is reapplied if there is one, otherwise both views get isCod("3").
            if (result.getCoupons() != null) {
                List<CouponResult> couponsList = result.getCoupons();
                if (couponsList.size() > 0) {
                    // This local shadows the couponResult field, so an auto-applied coupon is not
                    // kept for later quotes.
                    CouponResult couponResult = couponsList.get(0);
                    if (!isServiceOrCod()) {
                        couponId = couponResult.getCustomerCouponId();
                        orderView.updateRedbagPrice(couponResult);
                        specialOrderView.updateRedbagPrice(couponResult);
                    }
                } else {
                    if (!isServiceOrCod()) {
                        if (couponResult != null) {
                            orderView.updateRedbagPrice(couponResult);
                            specialOrderView.updateRedbagPrice(couponResult);
                        } else {
                            orderView.isCod("3");
                            specialOrderView.isCod("3");
                        }
                    }
                }
            }
        }
    }

    /**
     * Besides returning true for cash on delivery or free service, this marks the visible view
     * with isCod "1" for cash or "2" for free service. Cash wins when both apply. With neither
     * view visible it returns false and marks nothing.
     */
    private boolean isServiceOrCod() {
        boolean isCOD = false;
        if (orderView.getVisibility() == View.VISIBLE) {
            if ("2".equals(payWay)) {
                orderView.isCod("1");  //货到付款
                isCOD = true;
            } else if (isFromFreeService) {  //免费服务
                orderView.isCod("2");
                isCOD = true;
            } else {
                isCOD = false;
            }
        } else if (specialOrderView.getVisibility() == View.VISIBLE) {
            if ("2".equals(payWay)) {
                specialOrderView.isCod("1");  //货到付款
                isCOD = true;
            } else if (isFromFreeService) {  //免费服务
                specialOrderView.isCod("2");
                isCOD = true;
            } else {
                isCOD = false;
            }
        }
        return isCOD;
    }

    @Override
    public void queryFail() {
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);
    }

    @Override
    public void onReloadTvClick() {
        showLoading();
        if (null != resultBean) {
            getGoosInfo("1", resultBean.getStoreId(), "");
        }
        addressView.updateAddress();
    }

    /**
     * Queries the pre-sale info of the ordered items for the given store.
     */
    private void getGoosInfo(String payWay, String storeId, String couponId) {
        // Encodes lists as id_count pairs joined by commas. Example: item 12 with count 2 and item
        // 7 with count 1 give "12_2,7_1". The substring drops the trailing comma, so an empty list
        // cannot be encoded here.
        StringBuilder builder = new StringBuilder();
        for (int i = 0, n = lists.size(); i < n; i++) {
            OrderViewItemResult itemResult = lists.get(i);
            builder.append(itemResult.getItemId());
            builder.append("_");
            builder.append(itemResult.getTotal());
            builder.append(",");
        }
        itemIDsAndNums = builder.toString().substring(0, builder.length() - 1);
        if (null != orderView) {
            orderView.setItemsAndNums(itemIDsAndNums);
        }
        if (null != specialOrderView) {
            specialOrderView.setItemsAndNums(itemIDsAndNums);
        }
        // The loading state is cleared again by querySuccess or queryFail.
        showLoading();
        orderViewPresenter.queryPreSale(couponId, itemIDsAndNums, payWay, storeId);
    }

    @Override
    public void onWeixinOrderSucc(WXOrderResult result) {
        weiXinPay(result);
    }

    @Override
    public void onAlipayOrderSucc(AliOrderResult result) {
        aliPay(result);
    }

    /**
     * Joins the item names from the last noCommitOrder run, e.g. "A,B"; the fixed text is used
     * when items is empty.
     */
    private String getItemList() {
        String itemList;
        if (items != null && items.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                builder.append(items.get(i).getItemName()).append(",");
            }
            itemList = builder.toString().substring(0, builder.length() - 1);
        } else {
            itemList = "没有任何描述";
        }
        return itemList;
    }

    @Override
    public void onOrderSucc(CrashOrderResult result) {
        updateAddress();
        MainActivity.setSwitchFlag(this, 2);
        if (!(result != null && !TextUtils.isEmpty(result.getOrderId()))) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            OrderDetailActivity.startActivity(this,result.getOrderId());
        }
    }

    @Override
    public void createWeixinOrdersSucc(WXOrderResult result) {
        weiXinPay(result);
    }

    @Override
    public void createAlipayOrderSucc(AliOrderResult result) {
        aliPay(result);
    }

    @Override
    public void createOrderFail() {

    }

    /**
     * updateAddress runs in the callback whatever the payment result is.
     */
    private void aliPay(AliOrderResult result) {
        AliPay.pay(this, 0xff01, getItemList(), result, new ResultCallback() {
            @Override
            public void onResult(Result res) {
                updateAddress();
            }
        });
    }

    /**
     * Unlike aliPay, the address is saved before the payment starts, because WXPay.pay is given no
     * callback here.
     */
    private void weiXinPay(WXOrderResult result) {
        updateAddress();
        WXPay.pay(this, result);
    }

    /**
     * Passes the picked address to updateBeforeAddress or, when none was picked, an Address built
     * from the store info (id, city, name, address); that path needs resultBean to be set.
     */
    private void updateAddress(){
        if(address!=null){
            updateBeforeAddress(address);
        }else{
            Address address = new Address();
            address.setStoreId(resultBean.getStoreId());
            address.setCity(resultBean.getCity());
            address.setStoreName(resultBean.getName());
            address.setDetailAddr(resultBean.getAddress());
            updateBeforeAddress(address);
        }

    }

    /**
     * The cart callbacks below are required by IShoppingCartView but do nothing on this screen.
     */
    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> uncommitedCartItemList) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onCarItemCountResetSuccess(String itemId, String newNum, Object oldData) {

    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean result) {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList result) {

    }

    @Override
    public void onAddItemToCartSuccess(String id, Object obj) {

    }

}
