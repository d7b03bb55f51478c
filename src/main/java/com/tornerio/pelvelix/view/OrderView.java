/*
 * Shows an order summary: a list of goods rows, optional discount rows, and price rows for total,
 * discount, red bag and actual amount, and opens a red-bag chooser screen when the red-bag row is
 * tapped. updateOrderView copies a goods result into the lists the adapter holds, moves
 * unavailable goods into their own list, rebuilds the discount rows, records the prices and sizes
 * the list to fit its rows. isCod and updateRedbagPrice then adjust the red-bag area. price and
 * storeId are sent with the chooser request, along with itemsAndNums, which must be set beforehand
 * through setItemsAndNums.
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

public class OrderView extends BaseView {


    RecyclerView rcyOrder;

    LinearLayout llDiscountView;

    PriceView pvRedBagPrice;

    PriceView pvTotalPrice;

    PriceView pvSalePrice;

    PriceView pvActualPrice;

    View line;

    View line1;

    ExpandableView expandableView;


    TextView tvSpecial;

    RelativeLayout rlRedBag;

    private Prices prices;

    private float price;
    private float actPrice;
    private float totalPrice;


    private List<OrderViewItemResult> actAppCarts = new ArrayList<>();
    private OrderItemAdapter adapter;
    private List<OrderViewItemResult> presentList = new ArrayList<>();
    private List<OrderViewItemResult> unavailable = new ArrayList<>();
    private List<OrderViewItemResult> items = new ArrayList<>();
    private List<OrderViewItemResult> availableList = new ArrayList<>();

    private String storeId = "";
    private BaseActivity context;
    private String itemsAndNums;

    public OrderView(Context context) {
        this(context, null);
    }

    public OrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context is cast to BaseActivity, so creating this view with any other context throws
        // ClassCastException; onViewClicked needs it to call startActivityForResult.
        this.context = (BaseActivity) context;

        LayoutInflater.from(context).inflate(R.layout.item_order_view, this);
        // Binding must follow the inflate, because the fields are looked up among the children the
        // inflate just added.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rcyOrder.setLayoutManager(layoutManager);

        rlRedBag.setClickable(true);
    }

    /**
     * Types "1" and "2" hide the red-bag amount and make the row unclickable. "2" also zeroes the
     * discount and, once prices are known, sets the actual amount to the full total. Any other
     * value, null included, restores the red-bag row showing 0.
     */
    public void isCod(String type) {
        tvSpecial.setVisibility(VISIBLE);
        pvRedBagPrice.setVisibility(GONE);
        rlRedBag.setClickable(false);
        if ("1".equals(type)) {
            tvSpecial.setText("货到付款不支持红包");
        } else if ("2".equals(type)) {
            tvSpecial.setText("免费服务不支持红包");
            pvSalePrice.setValue(0f);
            if (prices != null) {
                pvActualPrice.setValue((float) prices.getTotalAmount());
                actPrice = (float) prices.getTotalAmount();
            }
        } else {
            tvSpecial.setVisibility(GONE);
            pvRedBagPrice.setVisibility(VISIBLE);
            pvRedBagPrice.setValue(0f);
            rlRedBag.setClickable(true);
        }
    }

    @Override
    public boolean performClick() {
        return false;
    }

    public void updateOrderView(OrderViewGoodsResult userActivityGoodsResult) {
        //设置数据
        if (userActivityGoodsResult != null) {
            // The adapter is built once around these four list objects, and later updates clear
            // and refill the same lists before notifying it, so the list fields must never be
            // reassigned.
            if (adapter == null) {
                adapter = new OrderItemAdapter(items, actAppCarts, presentList, unavailable, context);
                rcyOrder.setAdapter(adapter);
            }

            items.clear();
            items.addAll(userActivityGoodsResult.getItems());
            actAppCarts.clear();
            actAppCarts.addAll(userActivityGoodsResult.getActAppCarts());
            presentList.clear();
            presentList.addAll(userActivityGoodsResult.getPersentList());
            unavailable.clear();
            availableList.clear();

            // Runs after the copies because it removes unavailable goods from items and
            // actAppCarts and collects them in unavailable.
            getUnAvailable(userActivityGoodsResult);

            line1.setVisibility(View.GONE);
            llDiscountView.removeAllViews();
            for (Discounts discounts : userActivityGoodsResult.getDiscounts()) {
                // Discounts of type 0 get no row, and line1 becomes visible only when at least one
                // row is added.
                if (discounts.getType() == 0) continue;
                DiscountView discountView = new DiscountView(context, discounts);
                line1.setVisibility(View.VISIBLE);
                llDiscountView.addView(discountView);
            }

            prices = userActivityGoodsResult.getPrices();
            if (prices != null) {
                pvTotalPrice.setValue((float) prices.getTotalAmount());
                pvSalePrice.setValue((float) prices.getDiscountAmount());

                // price falls back to the actual amount when the no-coupon amount is 0; for
                // example, nocoupon 0 and actual 35.5 give price 35.5, which goes to the chooser
                // as "data".
                if (prices.getNocouponMoney() != 0) {
                    price = (float) prices.getNocouponMoney();
                } else {
                    price = (float) prices.getActualAmount();
                }
                actPrice = (float) prices.getActualAmount();
                totalPrice = (float) prices.getActualAmount();
                pvActualPrice.setValue(actPrice);
            }

            // Each row is given 60dp, and 5dp is added on top. For example, 2 carts, 1 present, 1
            // unavailable and 3 items make 7 rows; at density 2 that is 7 × 120 px plus 10 px,
            // giving 850 px.
            int height = (actAppCarts.size() + presentList.size() + unavailable.size() + items.size()) * dip2px(getContext(), 60);
            int topOffset = dip2px(getContext(), 5);
            //设置总高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height + topOffset);
            rcyOrder.setLayoutParams(params);
            rcyOrder.getAdapter().notifyDataSetChanged();
        }
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 5dp at density 1.5 gives 7.5 + 0.5, which truncates to 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Carts are walked first, then items. Each entry is appended to availableList and taken out
     * again when getAvailable() is 0 or less. A taken-out entry is also removed from the result's
     * own list through the iterator and from this view's copy, then appended to unavailable.
     */
    private void getUnAvailable(OrderViewGoodsResult userActivityGoodsResult) {
        Iterator<OrderViewItemResult> iterator = userActivityGoodsResult.getActAppCarts().iterator();
        while (iterator.hasNext()) {
            OrderViewItemResult item = iterator.next();
            availableList.add(item);
            if (item.getAvailable() <= 0) {
                iterator.remove();
                actAppCarts.remove(item);
                unavailable.add(item);
                availableList.remove(item);
            }
        }

        Iterator<OrderViewItemResult> iterator1 = userActivityGoodsResult.getItems().iterator();
        while (iterator1.hasNext()) {
            OrderViewItemResult item = iterator1.next();
            availableList.add(item);
            if (item.getAvailable() <= 0) {
                iterator1.remove();
                items.remove(item);
                unavailable.add(item);
                availableList.remove(item);
            }
        }
    }

    /**
     * Returns the live list rather than a copy, and the next updateOrderView clears and refills
     * it.
     */
    public List<OrderViewItemResult> getAvailable() {
        return availableList;
    }

    public void updateRedbagPrice(CouponResult couponResult) {
        // The row becomes clickable again even when isCod had disabled it.
        rlRedBag.setClickable(true);
        if (couponResult != null) {
            pvRedBagPrice.setVisibility(VISIBLE);
            tvSpecial.setVisibility(GONE);
            // The coupon amount is passed negated, so PriceView prints it with a minus sign; for
            // example, 5 shows as -￥5.00.
            pvRedBagPrice.setValue(-(float) couponResult.getAmount());
        } else {
            pvRedBagPrice.setVisibility(GONE);
            tvSpecial.setVisibility(VISIBLE);
            tvSpecial.setText("暂无可用红包");
        }
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public float getActuPrice() {
        return actPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_red_bag:
                Intent intent = new Intent(context, OrderRedBagActivity.class);
                intent.putExtra("data", price);
                intent.putExtra("storeId", storeId);
                intent.putExtra("itemIdsAndNums", itemsAndNums);
                // The chooser's result comes back to the hosting activity's onActivityResult under
                // request code 1002.
                context.startActivityForResult(intent, 1002);
                break;
        }
    }

    public void setItemsAndNums(String itemsAndNums) {
        this.itemsAndNums = itemsAndNums;
    }
}
