/*
 * Shows an order split into two groups of goods, taken from the first and second entries of the
 * list given to updateSpecialView, each in its own RecyclerView with its own adapter, and works
 * out the combined prices. updateSpecialView refills the lists the adapters already hold and moves
 * entries whose available count is zero or less into the unavailable lists. It also rebuilds the
 * discount rows, sets the price views and resizes both lists to fit every row. The getters hand
 * the computed totals and lists to the caller. The red bag row opens OrderRedBagActivity with the
 * price, store id and item string set earlier, and isCod and updateRedbagPrice switch that row
 * between its enabled and disabled states.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderRedBagActivity;
import com.tornerio.pelvelix.adapter.CodOrderAdapter;
import com.tornerio.pelvelix.adapter.OrderItemAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.views.BaseView;
import com.pelvelix.entity.placeOrder.Discounts;
import com.pelvelix.entity.placeOrder.Prices;
import com.pelvelix.result.CouponResult;
import com.pelvelix.result.OrderViewGoodsResult;
import com.pelvelix.result.OrderViewItemResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpecialOrderView extends BaseView {

    RecyclerView rcyOrderCod;
    RecyclerView rcyOrderPayOnline;
    LinearLayout llDiscountView;
    PriceView pvRedBagPrice;
    RelativeLayout rlRedBag;
    PriceView pvTotalPrice;
    PriceView pvSalePrice;
    PriceView pvActualPrice;
    ExpandableView expandableView1;
    ExpandableView expandableView2;
    View line;
    TextView tvSpecial;
    /**
     * This is the price sent to the red bag screen: the online no-coupon amount when it is
     * non-zero, otherwise the online actual amount.
     */
    private float price;
    private float totalPrice;
    private float actPrice;
    /**
     * Rebuilt on each getAllList call rather than kept in step with the other lists.
     */
    private List<OrderViewItemResult> allList = new ArrayList<>();
    private String storeId = "";
    private String itemsAndNums;
    private BaseActivity activity;
    /**
     * The adapters keep references to these lists, so the lists are only cleared and refilled in
     * place, never reassigned.
     */
    private List<OrderViewItemResult> actAppCarts = new ArrayList<>();
    private List<OrderViewItemResult> presentList = new ArrayList<>();
    private List<OrderViewItemResult> unavailable = new ArrayList<>();
    private List<OrderViewItemResult> items = new ArrayList<>();
    private List<OrderViewItemResult> availableList = new ArrayList<>();
    private OrderItemAdapter orderItemAdapter;
    private List<OrderViewItemResult> codActAppCarts = new ArrayList<>();
    private List<OrderViewItemResult> codItems = new ArrayList<>();
    private List<OrderViewItemResult> codPresentList = new ArrayList<>();
    private List<OrderViewItemResult> codUnavailable = new ArrayList<>();
    private List<OrderViewItemResult> codAvailableList = new ArrayList<>();
    private CodOrderAdapter codOrderAdapter;
    private float codActPrice;
    private float onlineActPrice;


    public SpecialOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a BaseActivity, or this cast throws. The activity is needed later to
        // build the layout managers and adapters and to start the red bag screen for a result.
        activity = (BaseActivity) context;
        LayoutInflater.from(context).inflate(R.layout.item_special_view, this);
        // Binding must follow the inflate, since it looks up views in the layout just added to
        // this view; line and rlRedBag can only be used after it.
        ButterKnife.bind(this);
        line.setVisibility(GONE);
        initView();
        rlRedBag.setClickable(true);

    }

    public SpecialOrderView(Context context) {
        this(context, null);
    }

    public SpecialOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returning false without calling the super implementation means performClick on this view
     * runs no click listener and reports the click as not handled.
     */
    @Override
    public boolean performClick() {
        return false;
    }


    private void initView() {
        // Each RecyclerView gets its own manager, because a layout manager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rcyOrderPayOnline.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        rcyOrderCod.setLayoutManager(manager1);
    }


    /**
     * The list needs at least two entries: index 0 feeds the cod lists, and index 1 feeds the
     * online lists and the discount rows.
     */
    public void updateSpecialView(List<OrderViewGoodsResult> list) {
        OrderViewGoodsResult codViewGoodsResult = list.get(0);
        //更新货到付款商品
        if (codOrderAdapter == null) {
            codOrderAdapter = new CodOrderAdapter(activity, codItems, codActAppCarts, codPresentList, codUnavailable);
            rcyOrderCod.setAdapter(codOrderAdapter);
        }
        codItems.clear();
        codItems.addAll(codViewGoodsResult.getItems());
        codActAppCarts.clear();
        codActAppCarts.addAll(codViewGoodsResult.getActAppCarts());
        codPresentList.clear();
        codPresentList.addAll(codViewGoodsResult.getPersentList());
        codUnavailable.clear();
        // Both lists are cleared first because getCodUnAvailable only appends to them.
        codAvailableList.clear();
        getCodUnAvailable(codViewGoodsResult);


        //更新线上支付商品
        OrderViewGoodsResult onlineViewGoodsResult = list.get(1);
        if (orderItemAdapter == null) {
            orderItemAdapter = new OrderItemAdapter(items, actAppCarts, presentList, unavailable, activity);
            rcyOrderPayOnline.setAdapter(orderItemAdapter);
        }

        items.clear();
        items.addAll(onlineViewGoodsResult.getItems());

        actAppCarts.clear();
        actAppCarts.addAll(onlineViewGoodsResult.getActAppCarts());

        presentList.clear();
        presentList.addAll(onlineViewGoodsResult.getPersentList());
        unavailable.clear();
        availableList.clear();
        getUnAvailable(onlineViewGoodsResult);

        // Only discounts whose type is not 0 get a row, and adding any such row makes the divider
        // line visible.
        llDiscountView.removeAllViews();
        for (Discounts discounts : onlineViewGoodsResult.getDiscounts()) {
            if (discounts.getType() != 0) {
                line.setVisibility(View.VISIBLE);
                DiscountView discountView = new DiscountView(activity, discounts);
                llDiscountView.addView(discountView);
            }
        }
        Prices prices = onlineViewGoodsResult.getPrices();
        // Total and actual prices both add up the actual amount of each group. For example, 30.0
        // online plus 20.0 from the first group gives 50.0 for both.
        totalPrice = (float) (prices.getActualAmount() + list.get(0).getPrices().getActualAmount());
        pvTotalPrice.setValue(totalPrice);
        pvSalePrice.setValue((float) prices.getDiscountAmount());
        actPrice = (float) (list.get(0).getPrices().getActualAmount() + prices.getActualAmount());
        codActPrice = (float) list.get(0).getPrices().getActualAmount();
        // A non-zero no-coupon amount replaces the actual amount as the red bag base price. For
        // example, no-coupon 25.0 and actual 30.0 give a price of 25.0; with no-coupon 0 the price
        // is 30.0.
        if (prices.getNocouponMoney() != 0) {
            price = (float) prices.getNocouponMoney();
        } else
            price = (float) prices.getActualAmount();
        onlineActPrice = (float) prices.getActualAmount();
        pvActualPrice.setValue(actPrice);

        // Heights are set before notifying, so both lists are already sized for all their rows
        // when the adapters redraw.
        setLayoutHeight();
        rcyOrderCod.getAdapter().notifyDataSetChanged();
        rcyOrderPayOnline.getAdapter().notifyDataSetChanged();

    }

    /**
     * Each RecyclerView gets a fixed height of 60dp per row, summed over its four lists. For
     * example, 2 items, 1 act cart entry and 1 unavailable entry at density 2.0 give 4 × 120 = 480
     * pixels.
     */
    private void setLayoutHeight() {
        int lenghth1 = (codItems.size() + codActAppCarts.size() + codPresentList.size()+ codUnavailable.size()) * dip2px(getContext(), 60);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lenghth1);
        rcyOrderCod.setLayoutParams(linearParams1);
        int lenghth2 = (actAppCarts.size() + presentList.size() + unavailable.size()+ items.size()) * dip2px(getContext(), 60);
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lenghth2);
        rcyOrderPayOnline.setLayoutParams(linearParams2);
    }

    /**
     * Converts dp to pixels by scaling with the screen density and rounding to the nearest pixel:
     * 60dp at density 1.5 gives (int)(90 + 0.5) = 90.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Walks the act cart entries of the result, then its plain items. Every entry is first added
     * to availableList. An entry whose available count is zero or less is then removed from
     * availableList, from the list being iterated and from the matching view list, and added to
     * unavailable, so unavailable holds act cart entries ahead of items. The view lists must
     * already be filled from the same result, otherwise these removals find nothing.
     */
    private void getUnAvailable(OrderViewGoodsResult result) {
        for (Iterator<OrderViewItemResult> iterator = result.getActAppCarts().iterator(); iterator.hasNext(); ) {
            OrderViewItemResult orderViewItemResult = iterator.next();
            availableList.add(orderViewItemResult);
            if (orderViewItemResult.getAvailable() <= 0) {
                // Removal goes through the iterator, because removing from the iterated list any
                // other way during the loop would throw a ConcurrentModificationException.
                iterator.remove();
                actAppCarts.remove(orderViewItemResult);
                unavailable.add(orderViewItemResult);
                availableList.remove(orderViewItemResult);
            }
        }
        for (Iterator<OrderViewItemResult> iterator = result.getItems().iterator(); iterator.hasNext(); ) {
            OrderViewItemResult orderViewItemResult = iterator.next();
            availableList.add(orderViewItemResult);
            if (orderViewItemResult.getAvailable() <= 0) {
                iterator.remove();
                items.remove(orderViewItemResult);
                unavailable.add(orderViewItemResult);
                availableList.remove(orderViewItemResult);
            }
        }
    }

    /**
     * Same split as getUnAvailable, applied to the cod lists.
     */
    private void getCodUnAvailable(OrderViewGoodsResult result) {
        for (Iterator<OrderViewItemResult> iterator = result.getActAppCarts().iterator(); iterator.hasNext(); ) {
            OrderViewItemResult orderViewItemResult = iterator.next();
            codAvailableList.add(orderViewItemResult);
            if (orderViewItemResult.getAvailable() <= 0) {
                iterator.remove();
                codActAppCarts.remove(orderViewItemResult);
                codUnavailable.add(orderViewItemResult);
                codAvailableList.remove(orderViewItemResult);
            }
        }
        for (Iterator<OrderViewItemResult> iterator = result.getItems().iterator(); iterator.hasNext(); ) {
            OrderViewItemResult orderViewItemResult = iterator.next();
            codAvailableList.add(orderViewItemResult);
            if (orderViewItemResult.getAvailable() <= 0) {
                iterator.remove();
                codItems.remove(orderViewItemResult);
                codUnavailable.add(orderViewItemResult);
                codAvailableList.remove(orderViewItemResult);
            }
        }
    }

    /**
     * Returns the live list, so its content changes on the next updateSpecialView call.
     */
    public List<OrderViewItemResult> getAvailable() {
        return availableList;
    }

    public List<OrderViewItemResult> getCodAvailable() {
        return codAvailableList;
    }

    /**
     * Joins online items, online act carts, cod items and cod act carts in that order. Unavailable
     * entries are left out because they were taken out of those lists.
     */
    public List<OrderViewItemResult> getAllList() {
        allList.clear();
        allList.addAll(items);
        allList.addAll(actAppCarts);
        allList.addAll(codItems);
        allList.addAll(codActAppCarts);
        return allList;
    }

    /**
     * Same value as getTotalPrice, the sum of both groups' actual amounts.
     */
    public float getActuPrice() {
        return actPrice;
    }

    public float getCodActuPrice() {
        return codActPrice;
    }
    public float getOnlineActuPrice() {
        return onlineActPrice;
    }

    /**
     * The row is made clickable whatever the result. A non-null coupon shows its amount as a
     * negative price; null hides the price and shows the fixed text instead.
     */
    public void updateRedbagPrice(CouponResult result) {
        rlRedBag.setClickable(true);
        if (result != null) {
            pvRedBagPrice.setValue(-(float) result.getAmount());
            pvRedBagPrice.setVisibility(VISIBLE);
            tvSpecial.setVisibility(GONE);

        } else {
            pvRedBagPrice.setVisibility(GONE);
            tvSpecial.setVisibility(VISIBLE);
            tvSpecial.setText("暂无可用红包");
        }
    }

    /**
     * payType "1" and "2" each hide the price, show their own fixed text and make the row
     * unclickable. Any other value, null included, re-enables the row and shows a price of 0.
     */
    public void isCod(String payType) {
        if ("1".equals(payType)) {
            pvRedBagPrice.setVisibility(GONE);
            tvSpecial.setText("货到付款不支持红包");
            tvSpecial.setVisibility(VISIBLE);
            rlRedBag.setClickable(false);
        } else if ("2".equals(payType)) {
            pvRedBagPrice.setVisibility(GONE);
            tvSpecial.setText("免费服务不支持红包");
            tvSpecial.setVisibility(VISIBLE);
            rlRedBag.setClickable(false);
        } else {
            rlRedBag.setClickable(true);
            tvSpecial.setVisibility(GONE);
            pvRedBagPrice.setValue(0);
            pvRedBagPrice.setVisibility(VISIBLE);
        }
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Only the red bag row is handled. It starts OrderRedBagActivity with request code 1002,
     * passing price under "data" along with the store id and the item string, which stay empty and
     * null until their setters are called.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_red_bag:
                Intent intent = new Intent(activity, OrderRedBagActivity.class);
                intent.putExtra("data", price);
                intent.putExtra("storeId", storeId);
                intent.putExtra("itemIdsAndNums", itemsAndNums);
                activity.startActivityForResult(intent, 1002);
                break;
        }
    }

    public void setItemsAndNums(String itemsAndNums) {
        this.itemsAndNums = itemsAndNums;
    }

    public float getTotalPrice() {
        return totalPrice;
    }
}
