/*
 * A compound LinearLayout that inflates its own layout and, given an order response, fills in the
 * pay status, the order number, a goods list, a coupon row, discount rows and three price totals.
 * updateViewWithData is the entry point. It walks from OrderRoot to OrderData and passes the
 * details list both to the inner Adapter that drives the RecyclerView and to the saving sum shown
 * on each discount row. ViewHolder and Adapter are inner, non-static classes, so they use the
 * outer view's context for inflating and loading images.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.orderDetail.OrderRoot;
import com.pelvelix.result.OrderData;
import com.pelvelix.result.OrderGoodsDetailsList;

import java.util.List;

public class OrderDetailView extends LinearLayout {
    RecyclerView rcyOrder;
    View viewLine;
    LinearLayout llDiscountView;
    PriceView pvRedBagPrice;
    RelativeLayout rlRedBag;
    PriceView pvTotalPrice;
    PriceView pvSalePrice;
    PriceView pvActualPrice;
    ExpandableView expandableView;
    TextView mTvActualMsg;
    public OrderDetailView(Context context) {
        this(context, null);
    }

    public OrderDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain to this one. Inflating with this as the root attaches the
     * layout's children directly to this LinearLayout, which is where binding then looks for them.
     */
    public OrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 绑定布局
        LayoutInflater.from(context).inflate(R.layout.item_order_detail_view, this);
        // Must come after inflation. Until it runs, every view field is null and
        // updateViewWithData would fail.
        ButterKnife.bind(this);
    }

    /**
     * A null entity returns early and keeps whatever was shown before. getResult, getOrderMap and
     * getOrder must all return non-null.
     */
    public void updateViewWithData(OrderRoot entity) {
        if (entity == null) return;
        OrderData order = entity.getResult().getOrderMap().getOrder();
        // Only payStatus "0" shows the unpaid text. Any other value, null included, shows the paid
        // text, because the literal is the receiver of equals.
        if ("0".equals(order.getPayStatus())) {
            mTvActualMsg.setText("待支付");
        } else {
            mTvActualMsg.setText("已支付");
        }

        expandableView.setTitle("订单号：" + order.getOrderNo());
        List<OrderGoodsDetailsList> details = order.getDetails();
        // A fresh layout manager and adapter are set on every call, so a repeated update replaces
        // the list instead of adding to it.
        rcyOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        Adapter adapter = new Adapter(details);
        rcyOrder.setAdapter(adapter);

        // 设置红包
        // 如果为0 隐藏
        double redBagPrice = order.getCouponAmount();
        // Only an exact 0.0 hides the coupon row. Any other amount shows it, cast to float for the
        // PriceView.
        if (redBagPrice == 0) {
            rlRedBag.setVisibility(GONE);
        } else{
            rlRedBag.setVisibility(VISIBLE);
            pvRedBagPrice.setValue((float) redBagPrice);
        }

        // 没有优惠信息时，去掉满减
        if (order.getPriceInfo() == null || order.getPriceInfo().size() <= 0) {
            llDiscountView.setVisibility(GONE);
            viewLine.setVisibility(GONE);
        } else {
            llDiscountView.setVisibility(VISIBLE);
            viewLine.setVisibility(VISIBLE);
            // Old discount rows are removed before new ones are added, so calling this again does
            // not duplicate them.
            llDiscountView.removeAllViews();
            for (int i = 0; i < order.getPriceInfo().size(); i++) {
                // Entries of type "44" get no row. The container stays visible even when every
                // entry is skipped.
                if(!"44".equals(order.getPriceInfo().get(i).getType())) {
                    // 添加优惠动态模块
                    View dynamicView = LayoutInflater.from(getContext()).inflate(R.layout.item_discount_info, null);
                    llDiscountView.addView(dynamicView);

                    // 设置类型图标
                    ImageView ivTypeIcon = (ImageView) dynamicView.findViewById(R.id.iv_activity_icon);
                    // A null or empty icon falls back to a fixed image URL.
                    if (TextUtils.isEmpty(order.getPriceInfo().get(i).getIcon())) {
                        ImgLoader.load(getContext(), "http://res.app.example/html/img/6/1/13/2/2ddc6120-6303-4ff3-b9d9-2b702aee30fc.png", ivTypeIcon);
                    } else {
                        ImgLoader.load(getContext(), order.getPriceInfo().get(i).getIcon(), ivTypeIcon);
                    }

                    // 详情
                    TextView tvType = (TextView) dynamicView.findViewById(R.id.tv_cart_satisfied);
                    // When the name is empty, the layout's default text stays in place.
                    if (!TextUtils.isEmpty(order.getPriceInfo().get(i).getName())) {
                        tvType.setText(order.getPriceInfo().get(i).getName());
                    }

                    // 设置优惠金额
                    if (details != null && details.size() > 0) {
                        // Every row shows the same figure: the sum over all goods of origin minus
                        // sale price, times the quantity.
                        double subtractMoney = 0.0;
                        // Example: goods with origin 10, sale 8, quantity 3 and origin 5, sale 5,
                        // quantity 1 give (2×3)+(0×1)=6.0.
                        for (int j = 0; j < details.size(); j++) {
                            OrderGoodsDetailsList dataItemEntity = details.get(j);
                            subtractMoney += (dataItemEntity.getOriginPrice() - dataItemEntity.getSalePrice()) * dataItemEntity.getNums();
                        }

                        TextView tvDiscountAmount = (TextView) dynamicView.findViewById(R.id.tv_discount_amount);
                        String s = "-￥" + subtractMoney;
                        // Cuts the text two digits after the point without rounding. "-￥6.0" has
                        // its point at index 3, and 6 exceeds length 5, so it is kept whole.
                        // "-￥6.125" is cut at index 6 to "-￥6.12".
                        s = s.substring(0, s.indexOf(".") + 3 > s.length() ? s.length() : s.indexOf(".") + 3);
                        tvDiscountAmount.setText(s);
                    }
                }
            }
        }



        // 设置金额部分
        pvTotalPrice.setValue(order.getTotalAmount());
        // 优惠金额
        pvSalePrice.setValue(order.getTotalDiscount());
        pvActualPrice.setValue(order.getActualAmount());
    }

    /**
     * Returns 0 when the first detail's item type is "3", or when any step of that lookup throws,
     * for example on a null or empty details list. Otherwise it sums origin minus sale price per
     * item, ignoring quantity: items (10,8) and (5,4) give 3.0.
     */
    private float getDiscountPrice(OrderRoot entity) {
        float total = 0f;
        try {
            if ("3".equals(entity.getResult().getOrderMap().getOrder().getDetails().get(0).getItemType()))
                return total;
        } catch (Exception e) {
            return total;
        }
        // Runs the same chain again outside the try. It is reached only after the first detail was
        // read without error.
        for (OrderGoodsDetailsList entity1 : entity.getResult().getOrderMap().getOrder().getDetails()
                ) {
            total += (entity1.getOriginPrice() - entity1.getSalePrice());
        }
        return total;
    }


    /**
     * Holds one goods row's views. The constructor's bind call fills these fields from the row
     * view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivOrderGoods;
            TextView tvGoodsName;
            TextView tvGoodsNum;
            TextView tvSpec;
            TextView tvFlavor;
            PriceView tvPrice;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Keeps the list reference it is given and reads it on every bind.
         */
        class Adapter extends RecyclerView.Adapter<ViewHolder> {
            private List<OrderGoodsDetailsList> details;

            public Adapter(List<OrderGoodsDetailsList> details) {
                this.details = details;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with no parent, so the layout params are set explicitly on the next
                // line. LayoutParams resolves to LinearLayout.LayoutParams through the outer
                // class, giving full width and wrapped height.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_order_item_rcy, null);
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // A null entry skips all setters, so a recycled holder keeps its earlier content.
                OrderGoodsDetailsList data = details.get(position);
                if (data != null) {
                    holder.tvGoodsName.setText(data.getItemName());

                    ImgLoader.load(getContext(), data.getImageUrl(), holder.ivOrderGoods);
                    holder.tvGoodsNum.setText("×" + data.getNums());
                    // Visibility is set in both branches because holders are reused across rows.
                    if (!TextUtils.isEmpty(data.getItemSize())) {
                        holder.tvSpec.setVisibility(VISIBLE);
                        holder.tvSpec.setText("规格：" + data.getItemSize());
                    } else {
                        holder.tvSpec.setVisibility(GONE);
                    }

                    // Shows the line total: sale price 8.5 with quantity 3 gives 25.5.
                    float price = (float) (data.getSalePrice() * data.getNums());
                    holder.tvPrice.setValue(price);
                }
            }

            @Override
            public int getItemCount() {
                // A null list yields zero rows, so the RecyclerView shows nothing.
                return details == null ? 0 : details.size();
            }
        }
}
