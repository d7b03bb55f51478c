/*
 * Lists on-sale goods in a paged RecyclerView, one row per ItemList, using the shopping-cart row
 * layout. bindViewToHolder fills a row from the list entry at its position and leaves two tags for
 * the holder: the position on the name view and the entity on the activity container. The holder's
 * click handlers read those tags back. Row taps go to an IOnItemClickListener, and reduce and add
 * taps go to an ICartItemAddOrReduceListener; both are optional and are set after construction.
 * Stock, cart quantity, activity, favourite and logo fields decide which parts of each row are
 * shown.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.entity.firstPage.ItemList;

import java.util.List;

public class OnSaleAdapter extends BasePageAdapter<OnSaleAdapter.ViewHolder> {

    public OnSaleAdapter(Context context, List list, IPagedView pagedView) {
        super(context, list, pagedView);
    }

    @Override
    public OnSaleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the row's root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shopping_cart, null);
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewToHolder(OnSaleAdapter.ViewHolder holder, int position) {
        // The boxed position is what onItemClick later passes on. It is the position at bind time.
        holder.tvCartItem.setTag(position);

        ItemList me = (ItemList) list.get(position);
        Context context = holder.activityContainer.getContext();
        // The checkbox state follows isSelected == 1, but the box is hidden a few lines below.
        holder.checkboxCart.setChecked(me.getIsSelected() == 1);//"1"选中，“0”unSelected
        ImgLoader.load(context, me.getImageUrl(), holder.ivCart);
        holder.tvCartItem.setText(me.getItemName());
        holder.checkboxCart.setVisibility(View.GONE);//隐藏复选框

        // Stock of 5 or less shows a count, so a stock of 3 shows "库存：3". When stock is 0 or less,
        // the sold-out branch below replaces this text.
        if (me.getAvailable() <= 5) {
            holder.tvAvailable.setVisibility(View.VISIBLE);
            holder.tvAvailable.setText("库存：" + me.getAvailable());
        } else {
            holder.tvAvailable.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(me.getItemSize())) {
            holder.mLLItemSize.setVisibility(View.GONE);
        } else {
            holder.mLLItemSize.setVisibility(View.VISIBLE);
            holder.tvSize.setText("规格：" + me.getItemSize());
        }
        // Concatenating with an empty string turns the cart quantity into text.
        holder.tvCartItemCount.setText("" + me.getTotal());

        // Calling equals on the literal keeps a null flag from throwing. Any value other than "1"
        // shows the app price and hides the struck-through original price.
        if ("1".equals(me.getIfHasActivityAmount())) {//如果此商品有活动优惠
            holder.pcvPrice.setValue((float) me.getActivityAmount());
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
            holder.tvOriginalPrice.setText("￥" + me.getAppPrice());
        } else {
            holder.pcvPrice.setValue((float) me.getAppPrice());
            holder.tvOriginalPrice.setVisibility(View.GONE);
        }

        // The entity tag is set before the visibility branch, so the add and reduce handlers get
        // it even when the activity strip is hidden.
        holder.activityContainer.setTag(me);
        if (TextUtils.isEmpty(me.getActivityName())) { //此字段为空时不显示
            holder.activityContainer.setVisibility(View.GONE);
        } else {
            holder.activityContainer.setVisibility(View.VISIBLE);
            holder.tvCartSatisfied.setText(me.getActivityName());
            // When an activity name exists but the icon URL is empty, a fixed default icon URL is
            // written into the entity itself, so the entity keeps that URL after this bind.
            if (TextUtils.isEmpty(me.getActivityicon())) {
                me.setActivityicon("http://res.shop.example/html/img/6/1/13/2/2ddc6120-6303-4ff3-b9d9-2b702aee30fc.png");
            }
            ImgLoader.load(context, me.getActivityicon(), holder.ivActivityIcon);

        }

        // Sold-out items hide the quantity controls with INVISIBLE, which keeps their space so the
        // row layout does not shift.
        if (me.getAvailable() <= 0) {
            holder.tvAvailable.setText("已抢光");
            holder.cartCountContainer.setVisibility(View.INVISIBLE);
            holder.ivCover.setVisibility(View.GONE);
        } else {
            holder.cartCountContainer.setVisibility(View.VISIBLE);
            holder.ivCover.setVisibility(View.GONE);
        }

        //设置是否收藏标志
        if ("1".equals(me.getIsFav())) {
            holder.ivCollectionFlag.setVisibility(View.VISIBLE);
        } else {
            holder.ivCollectionFlag.setVisibility(View.GONE);
        }

        // An item with nothing in the cart hides the reduce icon and the count. INVISIBLE keeps
        // their space in the row.
        if (me.getTotal() == 0) {
            holder.ivReduceCount.setVisibility(View.INVISIBLE);
            holder.tvCartItemCount.setVisibility(View.INVISIBLE);
        } else {
            holder.ivReduceCount.setVisibility(View.VISIBLE);
            holder.tvCartItemCount.setVisibility(View.VISIBLE);
        }

        // Only a quantity of exactly 50 switches the add icon to the disabled image. Only the
        // image changes; the click listener stays attached.
        if (me.getTotal() == 50) {
            holder.ivCartAdd.setImageResource(R.drawable.btn_increase_disable);
        } else {
            holder.ivCartAdd.setImageResource(R.drawable.btn_increase);
        }
        //商品是否带标志，如果带标志则要显示标志
        String isHadLogo = me.getIsHadLogo();
        // When the flag is "1" but the logo URL is empty, the logo view is hidden.
        if (!TextUtils.isEmpty(isHadLogo) && isHadLogo.equals("1")) {
            String logoUrl = me.getLogoUrl();
            if (!TextUtils.isEmpty(logoUrl)) {
                holder.ivLogo.setVisibility(View.VISIBLE);
                ImgLoader.load(holder.ivLogo.getContext(), me.getLogoUrl(), holder.ivLogo);
            } else {
                holder.ivLogo.setVisibility(View.GONE);
            }
        } else {
            holder.ivLogo.setVisibility(View.GONE);
        }
        // The footer shows under the last row only; with 10 items, only position 9 shows it.
        if (position == list.size() - 1) {
            holder.viewFooter.setVisibility(View.VISIBLE);
        } else {
            holder.viewFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout activityContainer;

        ImageView ivCollectionFlag;
        ImageView ivActivityIcon;
        CheckBox checkboxCart;
        ImageView ivCart,ivLogo;
        TextView tvCartItem;
        TextView tvAvailable;//库存
        TextView tvSize;
        TextView tvTaste;
        PriceView pcvPrice;
        TextView tvOriginalPrice;
        ImageView ivReduceCount;
        TextView tvCartItemCount;
        ImageView ivCartAdd;
        TextView tvCartSatisfied;
        TextView tvCartDiscount;
        View cartCountContainer;
        View ivCover, mLLItemSize,viewFooter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through flag is ORed into the existing paint flags, so flags already set,
            // such as anti-aliasing, are kept. It is set once per holder and persists across
            // rebinds.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        public void onIvViewClicked(View v) {
            // Reads the entity that bindViewToHolder stored on the activity container for the
            // row's current item.
            ItemList m = (ItemList) activityContainer.getTag();
            // Ids other than the reduce and add icons fall through and do nothing.
            switch (v.getId()) {
                case R.id.iv_reduce_count:
                    if (cartItemAddOrReduceListener != null) {
                        cartItemAddOrReduceListener.onReduceCount(m);
                    }
                    break;
                case R.id.iv_cart_add:
                    if (cartItemAddOrReduceListener != null) {
                        cartItemAddOrReduceListener.onIncreaseCount(v, m);
                    }
                    break;
            }
        }

        void onItemClick() {
            // The cast holds because bindViewToHolder always stores an Integer position on
            // tvCartItem.
            Integer tag = (Integer) tvCartItem.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(tag);
            }
        }
    }

    /**
     * Optional row-tap listener. While it is null, onItemClick does nothing.
     */
    private IOnItemClickListener onItemClickListener;

    /**
     * 设置item点击事件
     */
    public interface IOnItemClickListener {
        void onItemClick(Integer position);//position是当前item对应的该显示的数据在list中的下标
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Optional listener for the reduce and add taps. While it is null, onIvViewClicked does
     * nothing.
     */
    private ICartItemAddOrReduceListener cartItemAddOrReduceListener;

    public void setCartItemAddOrReduceListener(ICartItemAddOrReduceListener listener) {
        this.cartItemAddOrReduceListener = listener;
    }

}
