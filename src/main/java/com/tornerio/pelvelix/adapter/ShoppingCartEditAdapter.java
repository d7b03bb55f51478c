/*
 * Feeds a RecyclerView with the shopping cart. The rows are one header, then activity items,
 * present items and normal items, and, when any exist, unavailable items followed by a clear row.
 * getItemViewType splits a flat position into these sections by the sizes of the four lists taken
 * in the constructor. getShoppingCartItem turns a position into an index into the matching list,
 * and onBindViewHolder fills the row from that item. Row clicks flip the item's selection and
 * report it to onItemCheckChangeListener, quantity icons call the presenter, header buttons open
 * other screens, and the clear button hands the unavailable list to onClearClickListener. No
 * setter refreshes the list; changes show only after the caller notifies the adapter.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.tornerio.pelvelix.activities.OnSaleActivity;
import com.tornerio.pelvelix.activities.PresentActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartEditAdapter extends RecyclerView.Adapter {
    /**
     * View type ids, in the order their sections appear from position 0 downward.
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    private static final int TYPE_ACTIVITY_HEADER = 1;
    private static final int TYPE_ACTIVITY_BODY = 2;
    private static final int TYPE_PRESENT_BODY = 3;
    private static final int TYPE_NORMAL_BODY = 4;
    private static final int TYPE_INVALID_BODY = 5;//失效商品底布局
    private static final int TYPE_INVALID_CLEAR = 6; //失效商品的清空按钮

    /**
     * The four section lists are kept by reference, not copied, so the caller's changes to them
     * alter counts and positions at once. All four must be non-null, because getItemCount and
     * getItemViewType read their sizes without checks.
     */
    private List<ShoppingCartResult.ResultBean.AppCartListBean> normalCartList;
    private List<ShoppingCartResult.ResultBean.AppCartListBean> actCartList;
    private List<ShoppingCartResult.ResultBean.AppCartListBean> presentCartList;
    private List<ShoppingCartResult.ResultBean.AppCartListBean> unavailableList; //失效的商品数据
    /**
     * Receives quantity changes from item rows, and gives the header the count of available
     * activity items.
     */
    private IShoppingCartViewPresenter presenter;
    /**
     * When true, item rows hide their quantity controls. The flag is read only while binding.
     */
    private boolean isEditMode;
    private OnClearClickListener onClearClickListener;

    /**
     * Called with the adapter's own unavailableList object when the clear row's button is tapped.
     */
    public interface OnClearClickListener {
        void onClearUnavailableItems(List<ShoppingCartResult.ResultBean.AppCartListBean> result);
    }

    /**
     * cartResult drives only the header row; the four lists drive every other row.
     */
    public ShoppingCartEditAdapter(IShoppingCartViewPresenter presenter, ShoppingCartResult cartResult,
                                   List<ShoppingCartResult.ResultBean.AppCartListBean> normalCartList,
                                   List<ShoppingCartResult.ResultBean.AppCartListBean> actCartList, List<ShoppingCartResult.ResultBean.AppCartListBean> presentCartList, List<ShoppingCartResult.ResultBean.AppCartListBean> unavailableList) {
        this.presenter = presenter;
        this.cartResult = cartResult;
        this.normalCartList = normalCartList;
        this.actCartList = actCartList;
        this.presentCartList = presentCartList;
        this.unavailableList = unavailableList;
    }

    public ShoppingCartResult getCartResult() {
        return cartResult;
    }

    /**
     * Only stores the value; the header keeps its old content until it is bound again.
     */
    public void setCartResult(ShoppingCartResult cartResult) {
        this.cartResult = cartResult;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with no parent, so their root layout params are dropped. The clear
        // and item rows get explicit params here, and the header gets them in onBindViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ACTIVITY_HEADER:
                 View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_activity_header,null);
                viewHolder = new ActHeaderViewHolder(rootView);
                break;

            case TYPE_PRESENT_BODY:
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_present,null);
                viewHolder = new PresentViewHolder(rootView);
                break;
            case TYPE_INVALID_CLEAR:

                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview_clear_invalid_goods,null);
                //高度
                int height = unavailableList == null || unavailableList.size() <= 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                viewHolder = new ClearViewHolder(rootView);
                break;
            // Activity, normal and unavailable items all use the same layout and holder, and
            // onBindViewHolder binds them with the same code.
            case TYPE_ACTIVITY_BODY:
            case TYPE_NORMAL_BODY:
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart,null);
                rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                viewHolder = new ViewHolder(rootView);
                break;

            //失效商品
            case TYPE_INVALID_BODY:
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart,null);
                rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                viewHolder = new ViewHolder(rootView);
                break;

        }
        // Stays null only for a viewType outside the six constants, and getItemViewType produces
        // only these six.
        return viewHolder;
    }
    /**
     * Affects only rows bound after this call; rows already on screen keep their quantity controls
     * until they are rebound.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * Cart-wide server result. The header reads its activity icon, name, type, amounts, present
     * list and required item count from getResult().
     */
    private ShoppingCartResult cartResult;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so it always
        // follows the current list sizes.
        int viewType = getItemViewType(position);
        ShoppingCartResult.ResultBean.AppCartListBean cartListBean = null;
        LinearLayout.LayoutParams params;
        switch (viewType) {
            case TYPE_ACTIVITY_HEADER:
                // Without cartResult or an activity icon, the header is collapsed to height 0 and
                // its views are left unfilled.
                if (cartResult == null || TextUtils.isEmpty(cartResult.getResult().getActivityicon())) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                } else {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }

                ActHeaderViewHolder activityHolder = (ActHeaderViewHolder)holder;
                activityHolder.itemView.setLayoutParams(params);
                // The early return comes only after the zero-height params are applied, so a
                // recycled header that once showed content is still hidden.
                if(cartResult == null || TextUtils.isEmpty(cartResult.getResult().getActivityicon()))return;

                ImgLoader.load(activityHolder.tvActivityName.getContext(),cartResult.getResult().getActivityicon(),activityHolder.ivActivityIcon);
                activityHolder.tvActivityName.setText(cartResult.getResult().getActivityName());

                 String activityType = cartResult.getResult().getActivityType();

                // Maps the type string to 0, 1 or 2 for the switch below. Any other string leaves
                // -1, which matches no case, so the three buttons keep whatever visibility they
                // had.
                int actualType = -1;
                switch (activityType){
                    case "11":
                        actualType = 0;
                        break;
                    case "10":
                        actualType = 1;
                        break;
                    case "12":
                        actualType = 2;
                        break;
                }

                switch (actualType) {
                    // Types 11 and 10 share one rule. Below leastAmount only tvSelectMoreActGoods
                    // shows. Once leastAmount is reached, tvActivityPresentSelected shows if the
                    // present list has entries, and tvToSelectPresent shows otherwise. Example:
                    // nowAmount 80 with leastAmount 100 shows tvSelectMoreActGoods; nowAmount 100
                    // with an empty present list shows tvToSelectPresent.
                    case 0:
                    case 1:
                        activityHolder.tvActivityPresentSelected.setText("\u5df2\u6362\u8d2d");
                        if (cartResult.getResult().getNowAmount() < cartResult.getResult().getLeastAmount()) {
                            activityHolder.tvSelectMoreActGoods.setVisibility(View.VISIBLE);
                            activityHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                            activityHolder.tvToSelectPresent.setVisibility(View.GONE);
                        } else {
                            if(cartResult.getResult().getPersentList().size() > 0){
                                activityHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                                activityHolder.tvActivityPresentSelected.setVisibility(View.VISIBLE);
                                activityHolder.tvToSelectPresent.setVisibility(View.GONE);
                            } else {
                                activityHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                                activityHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                                activityHolder.tvToSelectPresent.setVisibility(View.VISIBLE);
                            }
                        }
                        break;

                    case 2:
                        //满减活动
                        activityHolder.tvActivityPresentSelected.setText("\u5df2\u6ee1\u51cf");
                        // Here the threshold is an item count from the presenter rather than an
                        // amount. With 2 available activity items and itemNums 3,
                        // tvSelectMoreActGoods shows; with 3 items, tvActivityPresentSelected
                        // shows.
                        if(presenter.getAvailableActivityItemTotalCount() < cartResult.getResult().getItemNums()){
                            activityHolder.tvSelectMoreActGoods.setVisibility(View.VISIBLE);
                            activityHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                            activityHolder.tvToSelectPresent.setVisibility(View.GONE);
                        } else {
                            activityHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                            activityHolder.tvActivityPresentSelected.setVisibility(View.VISIBLE);
                            activityHolder.tvToSelectPresent.setVisibility(View.GONE);
                        }
                        break;

                }
                break;

            case TYPE_ACTIVITY_BODY:
            case TYPE_NORMAL_BODY:
            case TYPE_INVALID_BODY:  //商品失效
                // getShoppingCartItem returns null for a position outside the item sections, and
                // then nothing is bound.
                cartListBean = getShoppingCartItem(position);
                if (null == cartListBean) break;
                ViewHolder holder1 = (ViewHolder) holder;
                Context context = holder1.activityContainer.getContext();
                // Selection comes from the item's isSelected value, which ViewHolder.onClick sets
                // to 1 or 0.
                holder1.checkboxCart.setChecked(cartListBean.getIsSelected() == 1);
                ImgLoader.load(context, cartListBean.getImageUrl(), holder1.ivCart);
                holder1.tvCartItem.setText(cartListBean.getItemName());
                // A stock of 5 or less is shown as text, and above 5 the text is hidden. For a
                // stock of 0 or less, that text is overwritten a few lines below.
                if(cartListBean.getAvailable() <= 5){
                    holder1.tvAvailable.setVisibility(View.VISIBLE);
                    holder1.tvAvailable.setText("\u5e93\u5b58\uff1a" + cartListBean.getAvailable());


                } else {
                    holder1.tvAvailable.setVisibility(View.GONE);
                }
                holder1.tvSize.setText("\u89c4\u683c\uff1a" + cartListBean.getItemSize());
                holder1.tvCartItemCount.setText( cartListBean.getTotal() + "");
                // With an activity price, the activity price is the main price and the app price
                // is shown struck through beside it. Otherwise only the app price shows.
                if ("1".equals(cartListBean.getIfHasActivityAmount()))//是否参与活动
                {
                    holder1.pcvPrice.setValue((float) cartListBean.getActivityAmount()); //活动价
                    holder1.tvOriginalPrice.setVisibility(View.VISIBLE);
                    holder1.tvOriginalPrice.setText("\uffe5" + cartListBean.getAppPrice() + ""); //日常价
                } else {
                    holder1.pcvPrice.setValue((float) cartListBean.getAppPrice());
                    holder1.tvOriginalPrice.setVisibility(View.GONE);
                }

                //当前活动
                holder1.activityContainer.setTag(cartListBean);
                //活动view
                if (TextUtils.isEmpty(cartListBean.getActivityName())) {
                    // The tag was set before this check, so the quantity handlers and the row
                    // click find the bound item even when the activity strip is hidden.
                    holder1.activityContainer.setVisibility(View.GONE);
                } else {
                    holder1.activityContainer.setVisibility(View.VISIBLE);
                    holder1.tvCartSatisfied.setText(cartListBean.getActivityName());
                    ImgLoader.load(context, cartListBean.getActivityicon(), holder1.ivActivityIcon);
                }
                // For a sold-out item the quantity controls become INVISIBLE, so they keep their
                // space, and a cover is shown over the image.
                if(cartListBean.getAvailable() <= 0){   //抢光了
                    holder1.tvAvailable.setText("\u5df2\u62a2\u5149");
                    holder1.cartCountContainer.setVisibility(View.INVISIBLE);
                    holder1.ivCover.setVisibility(View.VISIBLE);
                } else {
                    holder1.cartCountContainer.setVisibility(View.VISIBLE);
                    holder1.ivCover.setVisibility(View.GONE);
                }

                //是否可点击
                if(cartListBean.getClickable() == 1) {
                    // A disabled item view does not run its click listener, so tapping the row
                    // cannot toggle an item whose clickable is not 1.
                    holder1.itemView.setEnabled(true);
                } else {
                    holder1.itemView.setEnabled(false);
                }

                //是否显示收藏
                if ("1".equals(cartListBean.getIsFav())) { // 1 收藏
                    holder1.ivCollectionFlag.setVisibility(View.VISIBLE);

                } else {
                    holder1.ivCollectionFlag.setVisibility(View.GONE);

                }

                //当值为最小时，button 不能点击
                if(cartListBean.getTotal() <= 1) {
                    // Only the icon changes at a total of 1; onReduceClick itself refuses to go
                    // below 1.
                    holder1.ivReduceCount.setImageResource(R.drawable.btn_reduce_disable);
                } else {
                    holder1.ivReduceCount.setImageResource(R.drawable.btn_search_result_reduce);
                }
                //如果在编辑模式下，就不显示这个
                if(isEditMode) {
                    // Edit mode hides the controls completely. Outside edit mode they are made
                    // visible again only for items in stock, so a sold-out item keeps the
                    // INVISIBLE state set above.
                    holder1.cartCountContainer.setVisibility(View.GONE);
                } else {
                    if(cartListBean.getAvailable() > 0){
                        holder1.cartCountContainer.setVisibility(View.VISIBLE);
                    }
                }

                // Only a total of exactly 50 shows the disabled plus icon. onAddClick does not
                // look at this value and compares the total with stock instead.
                if(cartListBean.getTotal() == 50) {
                    holder1.ivCartAdd.setImageResource(R.drawable.btn_increase_disable);
                } else {
                    holder1.ivCartAdd.setImageResource(R.drawable.btn_increase);
                }
                //logo
                String isHadLogo = cartListBean.getIsHadLogo();
                // The logo is hidden first because holders are reused. It shows only when
                // isHadLogo is "1" and a logo URL is present.
                holder1.ivLogo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(isHadLogo) && isHadLogo.equals("1")) {
                    if (!TextUtils.isEmpty(cartListBean.getLogoUrl())) {
                        holder1.ivLogo.setVisibility(View.VISIBLE);
                        ImgLoader.load(holder1.ivLogo.getContext(), cartListBean.getLogoUrl(), holder1.ivLogo);
                    }
                } else {
                    holder1.ivLogo.setVisibility(View.GONE);
                }


                break;

            case TYPE_PRESENT_BODY:
                // No null check is needed here: a present-type position always maps to an index
                // inside presentCartList.
                cartListBean = getShoppingCartItem(position);
                PresentViewHolder holder3 = (PresentViewHolder) holder;
                ImgLoader.load(holder3.tvCartItem.getContext(), cartListBean.getImageUrl(), holder3.ivCart);
                holder3.tvCartItem.setText(cartListBean.getItemName());
                holder3.tvSize.setText("\u89c4\u683c\uff1a" + cartListBean.getItemSize());
                holder3.tvPresentCount.setText(cartListBean.getTotal() + "");
                // Present rows show the retail price as the main price and the app price struck
                // through.
                holder3.pcvPrice.setValue((float) cartListBean.getRetailPrice());
                //日常价
                holder3.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder3.tvOriginalPrice.setText("\uffe5" + cartListBean.getAppPrice() + ""); //日常价
                holder3.tvCartItem.setTag(cartListBean);
                // The cover and logo are reset on every bind because recycled holders may carry
                // earlier state. The logo then follows the same flag-and-URL rule as item rows.
                holder3.ivCartCover.setVisibility(View.GONE);
                holder3.ivGoodsLogo.setVisibility(View.GONE);
                //logo
                isHadLogo = cartListBean.getIsHadLogo();
                if (!TextUtils.isEmpty(isHadLogo) && isHadLogo.equals("1")) {
                    if (!TextUtils.isEmpty(cartListBean.getLogoUrl())) {
                        holder3.ivGoodsLogo.setVisibility(View.VISIBLE);
                        ImgLoader.load(holder3.ivGoodsLogo.getContext(), cartListBean.getLogoUrl(), holder3.ivGoodsLogo);
                    }
                } else {
                    holder3.ivGoodsLogo.setVisibility(View.GONE);
                }
                break;

            case TYPE_INVALID_CLEAR:
                //高度
                int height = unavailableList == null || unavailableList.size() <= 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                holder.itemView.setLayoutParams(params);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is one header plus all items, plus one clear row only when unavailable items
        // exist. Example: 2 activity, 1 present, 3 normal and 2 unavailable items give 1+2+1+3+2+1
        // = 10; with no unavailable items the other lists give 7.
        if(unavailableList.size() == 0) {  //失效商品没有的情况下没有失效面板，否则需要失效面板
            return 1 + actCartList.size() + presentCartList.size() + normalCartList.size();
        } else {
            return 1 + actCartList.size() + presentCartList.size() + normalCartList.size() + unavailableList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Sections are tested by cumulative size. With 2 activity, 1 present, 3 normal and 2
        // unavailable items, position 0 is the header, 1-2 are activity, 3 is present, 4-6 are
        // normal, 7-8 are unavailable and 9 is the clear row. An empty section is skipped, because
        // its bound equals the previous section's bound.
        if (position == 0) return TYPE_ACTIVITY_HEADER;
        if (position <= actCartList.size()) return TYPE_ACTIVITY_BODY;
        if (position <= actCartList.size() + presentCartList.size()) return TYPE_PRESENT_BODY;
        if (position <= actCartList.size() + presentCartList.size() + normalCartList.size()) return TYPE_NORMAL_BODY;
        if(position <= actCartList.size() + presentCartList.size() + normalCartList.size() + unavailableList.size()) return TYPE_INVALID_BODY;
        return TYPE_INVALID_CLEAR;
    }

    /**
     * Subtracts the header and all earlier sections from the position. With the example above,
     * position 5 is the normal item at index 5-1-2-1 = 1.
     */
    private ShoppingCartResult.ResultBean.AppCartListBean getShoppingCartItem(int position) {

        switch (getItemViewType(position)) {
            case TYPE_ACTIVITY_BODY:
                return actCartList.get(position - 1);
            case TYPE_PRESENT_BODY:
                return presentCartList.get(position -1 - actCartList.size());
            case TYPE_NORMAL_BODY:
                return normalCartList.get(position - 1 - actCartList.size() - presentCartList.size());
            case TYPE_INVALID_BODY:   //商品失效
                return unavailableList.get(position - 1 - actCartList.size() - presentCartList.size() - normalCartList.size());
            default:
                return null;


        }
    }


    /**
     * One holder serves activity, normal and unavailable items. Tapping the row toggles selection,
     * and the quantity icons reach this holder through the binder.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox checkboxCart;
        ImageView ivCart;
        TextView tvCartItem;
        ImageView ivCollectionFlag;
        TextView tvAvailable;
        TextView tvSize;
        TextView tvTaste;
        PriceView pcvPrice;
        TextView tvOriginalPrice;
        ImageView ivReduceCount;
        TextView tvCartItemCount;
        ImageView ivCartAdd;
        TextView tvCartSatisfied;
        TextView tvCartDiscount;
        LinearLayout activityContainer;    //活动父容器
        View cartCountContainer;
        ImageView ivActivityIcon;
        View ivCover;
        ImageView ivLogo;  //商品logo

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the next line, which uses a bound field.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Adds strike-through to the existing paint flags, so the regular price shows crossed
            // out.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * A total of 1 or less sends nothing, so the count never drops below 1 from here. A total
         * of 3 asks the presenter for 2.
         */
        void onReduceClick() {
            ShoppingCartResult.ResultBean.AppCartListBean cartItem =
                    (ShoppingCartResult.ResultBean.AppCartListBean) activityContainer.getTag();
            if(cartItem.getTotal() > 1) {
                presenter.resetShoppingCartItemCount(cartItem.getTotal() - 1, cartItem);
            }

        }

        /**
         * With total 3 and available 3, a toast is shown and nothing is sent. With available 4,
         * the presenter is asked for 4.
         */
        void onAddClick(View v) {
            ShoppingCartResult.ResultBean.AppCartListBean cartItem =
                    (ShoppingCartResult.ResultBean.AppCartListBean) activityContainer.getTag();
            if(cartItem.getTotal() >= cartItem.getAvailable()) {
                ToastHelper.show(v.getContext(), "\u5e93\u5b58\u4e0d\u8db3");
            } else {
                presenter.resetShoppingCartItemCount(cartItem.getTotal() + 1, cartItem);
            }

        }


        /**
         * Flips the checkbox directly, writes the new state into the item as 1 or 0, then tells
         * the listener. The item is changed in place, so the lists given to the constructor see
         * the new state.
         */
        @Override
        public void onClick(View v) {
            boolean checked = !checkboxCart.isChecked();
            checkboxCart.setChecked(checked);
            ShoppingCartResult.ResultBean.AppCartListBean cartListBean = (ShoppingCartResult.ResultBean.AppCartListBean) activityContainer.getTag();
            if(checked) {
                cartListBean.setIsSelected(1);
            } else {
                cartListBean.setIsSelected(0);
            }
            if(onItemCheckChangeListener != null) {
                onItemCheckChangeListener.onCheckChange(cartListBean, checked);
            }
        }
    }

    /**
     * Reports a row's item and its new selection after the item's isSelected value has been
     * updated.
     */
    public interface onItemCheckChangeListener {
        void onCheckChange(ShoppingCartResult.ResultBean.AppCartListBean cartListBean, boolean checked);
    }
    /**
     * Optional; when null, row clicks still change the item's value but no one is told.
     */
    private onItemCheckChangeListener onItemCheckChangeListener;
    public void setOnItemCheckChangeListener(onItemCheckChangeListener onItemCheckChangeListener) {
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }

    /**
     * 赠品
     */
    class PresentViewHolder extends RecyclerView.ViewHolder {

        TextView checkboxCart;
        ImageView ivCart;
        ImageView ivCartCover;
        ImageView ivGoodsLogo;
        TextView tvCartItem;
        TextView tvSize;
        TextView tvTaste;
        LinearLayout llItemSize;
        PriceView pcvPrice;
        TextView tvOriginalPrice;
        LinearLayout llItemContainer;
        TextView tvPresentCount;

        /**
         * No click listener is set on present rows, and their binder attaches none either.
         */
        public PresentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * 活动Header
     */
    class ActHeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView ivActivityIcon;
        TextView tvActivityName;
        TextView tvActivityPresentSelected;
        TextView tvSelectMoreActGoods;
        TextView tvToSelectPresent;

        public ActHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * cartResult must be non-null when a header button is tapped. When cartResult is null, the
         * header is collapsed to zero height.
         */
        public void onViewClicked(View view) {

            GoodsTopic topic = new GoodsTopic();
            topic.setExhibitId(cartResult.getResult().getActivityId());
            switch (view.getId()) {
                case R.id.tv_to_select_present:
                case R.id.tv_activity_present_selected:
                    // For type 12, both tvToSelectPresent and tvActivityPresentSelected open
                    // OnSaleActivity. Other types open PresentActivity with the topic under "data"
                    // and the present list in a Bundle under "bundle".
                    if("12".equals(cartResult.getResult().getActivityType())) {
                        //满减
                        OnSaleActivity.startOnSaleActivity(tvActivityName.getContext(), topic);
                        break;
                    }
                    Intent intent = new Intent(tvActivityName.getContext(), PresentActivity.class);
                    intent.putExtra("data", topic);
                    Bundle bundle = new Bundle();
                    // The cast needs the list object passed to the constructor to implement
                    // Serializable; otherwise it throws ClassCastException.
                    bundle.putSerializable("data", (Serializable) presentCartList);
                    intent.putExtra("bundle", bundle);
                    tvActivityName.getContext().startActivity(intent);
                    break;
                case R.id.tv_select_more_act_goods:


                        // tvSelectMoreActGoods opens OnSaleActivity whatever the activity type.
                        OnSaleActivity.startOnSaleActivity(tvActivityName.getContext(), topic);
                    break;
            }

        }
    }

    /**
     * A click sends the adapter's current unavailableList object, so the listener sees later
     * changes to that same list.
     */
    class ClearViewHolder extends RecyclerView.ViewHolder {

        public ClearViewHolder(View clickView) {
            super(clickView);
            clickView.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click does nothing.
                    if(onClearClickListener != null) {
                        onClearClickListener.onClearUnavailableItems(unavailableList);
                    }
                }
            });
        }
    }
    /**
     * Can be set before or after holders exist, since the clear click reads this field only when
     * tapped.
     */
    public void setOnClearClickListener(OnClearClickListener listener) {
        this.onClearClickListener = listener;
    }
}
