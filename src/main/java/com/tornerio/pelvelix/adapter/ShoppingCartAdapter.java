/*
 * Feeds a RecyclerView that shows the shopping cart as one flat list. Position 0 is a header; then
 * each entry of actMap contributes its activity goods followed by its gift items; then come normal
 * items, then unavailable items, and finally a clear row that exists only when unavailableList is
 * non-empty. getItemCount, getItemViewType and onBindViewHolder each recompute these segment
 * boundaries by walking actMap.values() in the same HashMap order, so the map and lists must not
 * change between these calls without a notify. Types 2, 4 and 5 share the swipeable ViewHolder and
 * go through bindView. Quantity changes go to the presenter, and selection and clear actions go to
 * the two listener interfaces.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ActivityListActivity;
import com.tornerio.pelvelix.activities.OnSaleActivity;
import com.tornerio.pelvelix.activities.PresentActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.dialog.DeleteCollectionDialog;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.entity4_0.ShoppingCartResult.ResultBean.AppCartListBean;
import com.pelvelix.utils.LogUtils;

import pelvelix.tornerio.com.lib_swap_recycleview.SwipeMenuBuilder;
import pelvelix.tornerio.com.lib_swap_recycleview.SwipeMenuInflater;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter {

    /**
     * Used for the loading and blur state, confirmation dialogs, toasts, navigation, and the
     * cached topic map read in getGoodsTopicWithID.
     */
    private BaseActivity baseActivity;
    /**
     * Receives every quantity change. It also supplies the available activity item count that the
     * type "12" header compares against.
     */
    private IShoppingCartViewPresenter presenter;
    private List<ActivityRule> rules;
    private ShoppingCartResult cartResult;
    /**
     * getItemCount and getItemViewType call size() on this list without a null check, so it must
     * be non-null.
     */
    private List<AppCartListBean> normalCartList;
    /**
     * Each inner map holds one activity's goods under ACT_GOODS and its gifts under PRESENT, and
     * either list may be absent. The constructor stores the map by reference, so the caller's
     * edits show after a notify.
     */
    private HashMap<String, HashMap<String, List<AppCartListBean>>> actMap;
    /**
     * Must be non-null for the same reason as normalCartList. The clear row hands this very list
     * to OnClearClickListener.
     */
    private List<AppCartListBean> unavailableList;
    /**
     * Must be set before any row of type 2 to 5 is created, because onCreateViewHolder calls
     * create() on it once per such holder.
     */
    private SwipeMenuBuilder swipeMenuBuilder;
    /**
     * Only bindView reads this flag, so toggling it changes a row's quantity controls the next
     * time that row is bound.
     */
    private boolean isEditMode;

    public static final String TAG = "ShoppingCartAdapter";
    //存放本组数据在actMap中的对应的key
    public static final String ACT_GOODS = "ACT_GOODS";
    /**
     * Key under which an actMap entry stores its gift list. The matching goods list uses
     * ACT_GOODS.
     */
    public static final String PRESENT = "PRESENT";


    public ShoppingCartResult getCartResult() {
        return cartResult;
    }

    /**
     * Only the reference is replaced. Header and gift rows show the new activity data when they
     * are next bound.
     */
    public void setCartResult(ShoppingCartResult cartResult) {
        this.cartResult = cartResult;
    }

    public void setSwipeMenuBuilder(SwipeMenuBuilder swipeMenuBuilder) {
        this.swipeMenuBuilder = swipeMenuBuilder;
    }

    /**
     * Every list and map is stored as the same reference that was passed in, with no copy.
     */
    public ShoppingCartAdapter(BaseActivity baseActivity, IShoppingCartViewPresenter presenter, ShoppingCartResult cartResult, List<ActivityRule> rules, List<AppCartListBean> normalCartList, HashMap<String, HashMap<String, List<AppCartListBean>>> actMap, List<AppCartListBean> unavailableList) {
        this.baseActivity = baseActivity;
        this.presenter = presenter;
        this.rules = rules;
        this.cartResult = cartResult;
        this.normalCartList = normalCartList;
        this.actMap = actMap;
        this.unavailableList = unavailableList;
    }

    /**
     * Picks a layout and holder per item type. Type 1 is the header, types 2, 4 and 5 are
     * swipeable cart rows, type 3 is a swipeable gift row, and type 6 is the clear-unavailable
     * row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            //活动名item
            case 1:
                // The layout is inflated without a parent, so it carries no layout params from its
                // root. onBindViewHolder sets them on every bind.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_activity_header, null);
                viewHolder = new ActHeaderViewHolder(view);
                break;
            // Activity goods, normal items and unavailable items all use the same row layout and
            // ViewHolder; bindView tells them apart by viewType.
            case 2:
            case 4:
            case 5:
                // Each holder gets its own menu from swipeMenuBuilder.create(), so the builder
                // must already be set.
                SwipeMenuLayout swipeMenuLayout = SwipeMenuInflater.inflate(parent, R.layout.item_shopping_cart, swipeMenuBuilder.create(), new BounceInterpolator(), new LinearInterpolator());
                swipeMenuLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                viewHolder = new ViewHolder(swipeMenuLayout);
                break;
            //活动下的赠品item
            case 3:
                // Gift rows keep the layout params SwipeMenuInflater gives them, unlike the other
                // swipe rows, which get MATCH_PARENT width explicitly.
                SwipeMenuLayout swipeMenuLayout1 = SwipeMenuInflater.inflate(parent, R.layout.item_shopping_cart_present_1, swipeMenuBuilder.create(), new BounceInterpolator(), new LinearInterpolator());
                viewHolder = new PresentViewHolder(swipeMenuLayout1);
                break;
            //清除item
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview_clear_invalid_goods, null);
                // The clear row collapses to zero height when there is nothing to clear.
                // onBindViewHolder reapplies the same rule because a recycled holder keeps its old
                // params.
                int height = unavailableList == null || unavailableList.size() <= 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                viewHolder = new ClearViewHolder(view);
                break;
            // Unknown types produce a null holder, but getItemViewType only returns 1 to 6.
            default:
                break;
        }
        return viewHolder;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * Binding works in two passes. The first pass resolves the position for types 2 to 5 into the
     * bean, its index pos within its own list, the activity ordinal actIndex and, for types 4 and
     * 5, actCount. The second pass fills the holder by type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        HashMap<String, List<AppCartListBean>> currentList = null;

        List<AppCartListBean> currentPresentList = null;

        AppCartListBean bean = null;
        int pos = 0;
        //当前item所属活动在actMap中的序号
        int actIndex = 0;
        int actCount = 0;

        switch (viewType) {
            case 2:
            case 3:
                //在actMap中查找当前位置对应的活动商品或赠品
                int end = 1;
                int start = 1;
                // end is one past the last position consumed so far, and start is the first
                // position of the current list; both begin at 1 because position 0 is the header.
                // Example: one activity with 2 goods and 1 gift, position 3. The goods give end 3,
                // 3 < 3 fails and start becomes 3; the gift gives end 4, 3 < 4 holds, so pos = 0,
                // the first gift.
                for (HashMap<String, List<AppCartListBean>> actList : actMap.values()) {
                    List<AppCartListBean> goodsList = actList.get(ACT_GOODS);
                    // Missing or empty lists move neither start nor end. This matches
                    // getItemViewType, which adds zero rows for them.
                    if (goodsList != null && goodsList.size() > 0) {
                        end += goodsList.size();
                        if (position < end) {
                            currentList = actList;
                            pos = position - start;
                            bean = goodsList.get(pos);
                            break;
                        }
                        start += goodsList.size();
                    }

                    List<AppCartListBean> presentList = actList.get(PRESENT);
                    if (presentList != null && presentList.size() > 0) {
                        end += presentList.size();
                        if (position < end) {
                            currentList = actList;
                            currentPresentList = presentList;
                            pos = position - start;
                            bean = presentList.get(pos);
                            break;
                        }
                        start += presentList.size();
                    }
                    // actIndex counts each activity passed, so on a match it is that activity's
                    // zero-based ordinal in actMap.values() order. It is later compared with
                    // actMap.size() - 1 to detect the last activity.
                    actIndex++;
                }
                break;
            case 4:
                // Only writes a log line at position 7; binding is unaffected.
                if (position == 7) {
                    LogUtils.logInfo(TAG, "position == 7");
                }
                //普通商品list
                actCount = getActCounter();
                // Skips the header and all activity rows. Example: with 3 activity rows, position
                // 4 gives index 0, the first normal item. An out-of-range index leaves bean null,
                // and bindView then returns without touching the row.
                int index = position - 1 - actCount;
                if (index >= 0 && index < normalCartList.size()) {
                    bean = normalCartList.get(index);
                    pos = index;
                }
                break;
            case 5:
                actCount = getActCounter();
                // Also skips the normal items. With 3 activity rows and 3 normal items, position 7
                // gives index2 0.
                int index2 = position - 1 - actCount - normalCartList.size();
                //防止越界
                if (index2 >= 0 && index2 < unavailableList.size()) {
                    bean = unavailableList.get(index2);
                    pos = index2;
                }
                break;
        }
        switch (viewType) {
            case 1:
                final ActHeaderViewHolder activityHeaderViewHolder = (ActHeaderViewHolder) holder;
                // Fewer than two rules, including none, selects the single-activity layout, whose
                // content comes from cartResult's activity fields.
                if (rules == null || rules.size() < 2) {
                    activityHeaderViewHolder.twoMoreActContainer.setVisibility(View.GONE);
                    activityHeaderViewHolder.singleActContainer.setVisibility(View.VISIBLE);
                    // The header collapses to zero height when cartResult is null or has no
                    // activity icon. In that case none of its views are filled below.
                    LinearLayout.LayoutParams layoutParams = cartResult == null || TextUtils.isEmpty(cartResult.getResult().getActivityicon()) ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0) : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    activityHeaderViewHolder.itemView.setLayoutParams(layoutParams);

                    if (cartResult != null && !TextUtils.isEmpty(cartResult.getResult().getActivityicon())) {
                        ImgLoader.load(activityHeaderViewHolder.tvActivityName.getContext(), cartResult.getResult().getActivityicon(), activityHeaderViewHolder.ivActivityIcon);
                        activityHeaderViewHolder.tvActivityName.setText(cartResult.getResult().getActivityName());
                        // Only types "10", "11" and "12" set the three action views; any other
                        // type leaves them unchanged.
                        switch (cartResult.getResult().getActivityType()) {
                            case "10":
                                activityHeaderViewHolder.tvActivityPresentSelected.setText("重新挑选");
                                // Exactly one of the three action views is shown. While the
                                // current amount is below the threshold, it is the "select more
                                // goods" prompt. Otherwise it is the reselect button when gifts
                                // are already chosen (getPersentList non-empty), or the
                                // choose-gift button when none are. Example: nowAmount 80 with
                                // leastAmount 100 shows only tvSelectMoreActGoods.
                                if (cartResult.getResult().getNowAmount() < cartResult.getResult().getLeastAmount()) {
                                    activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.VISIBLE);
                                    activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                                    activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.GONE);
                                } else {
                                    if (cartResult.getResult().getPersentList().size() > 0) {
                                        activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                                        activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.VISIBLE);
                                        activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.GONE);
                                    } else {
                                        activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                                        activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                                        activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case "11":
                                // Follows the same rule as type "10"; only the button text
                                // differs.
                                activityHeaderViewHolder.tvActivityPresentSelected.setText("重新换购");
                                if (cartResult.getResult().getNowAmount() < cartResult.getResult().getLeastAmount()) {
                                    activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.VISIBLE);
                                    activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                                    activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.GONE);
                                } else {
                                    if (cartResult.getResult().getPersentList().size() > 0) {
                                        activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                                        activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.VISIBLE);
                                        activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.GONE);
                                    } else {
                                        activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                                        activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                                        activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case "12":
                                activityHeaderViewHolder.tvActivityPresentSelected.setText("下单立减");
                                // Type "12" compares the presenter's count of available activity
                                // items with the required item count rather than comparing
                                // amounts. It has no choose-gift state, so tvToSelectPresent stays
                                // hidden.
                                if (presenter.getAvailableActivityItemTotalCount() < cartResult.getResult().getItemNums()) {
                                    activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.VISIBLE);
                                    activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.GONE);
                                    activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.GONE);
                                } else {
                                    activityHeaderViewHolder.tvSelectMoreActGoods.setVisibility(View.GONE);
                                    activityHeaderViewHolder.tvActivityPresentSelected.setVisibility(View.VISIBLE);
                                    activityHeaderViewHolder.tvToSelectPresent.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                } else {
                    //多于两种活动时显示多活动容器，隐藏单活动容器
                    activityHeaderViewHolder.twoMoreActContainer.setVisibility(View.VISIBLE);
                    activityHeaderViewHolder.singleActContainer.setVisibility(View.GONE);

                    // Height is reset to WRAP_CONTENT because a recycled header may have been
                    // collapsed to zero by the single-activity branch.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    activityHeaderViewHolder.itemView.setLayoutParams(layoutParams);
                }
                break;
            //显示活动下的商品
            case 2:
                bindView(pos, actIndex, (ViewHolder) holder, bean, viewType, actCount, currentList);
                break;
            //显示活动下的赠品
            case 3:
                final PresentViewHolder viewHolder = (PresentViewHolder) holder;
                // A gift position that resolved to no bean returns early without changing the row.
                if (bean == null) {
                    break;
                }

                // The swipe menu keeps the bean so its actions apply to this item. The first menu
                // item's title switches between removing and adding a favourite, based on isFav
                // being "1".
                viewHolder.swipeMenuLayout.getmMenuView().getMenu().setItemData(bean);
                if ("1".equals(bean.getIsFav())) {
                    viewHolder.swipeMenuLayout.getmMenuView().getMenu().getMenuItem(0).getTitleView().setText("移除\n收藏");
                } else {
                    viewHolder.swipeMenuLayout.getmMenuView().getMenu().getMenuItem(0).getTitleView().setText("添加\n收藏");
                }

                ImgLoader.load(viewHolder.tvCartItem.getContext(), bean.getImageUrl(), viewHolder.ivCart);
                viewHolder.tvCartItem.setText(bean.getItemName());
                viewHolder.tvSize.setText("规格：" + bean.getItemSize());
                viewHolder.tvCartItem.setTag(bean);
                viewHolder.tvPrice.setText("￥" + bean.getRetailPrice());

                // cartResult must be non-null here. Type "10" labels the item as a gift and "11"
                // as a trade-up purchase; other types leave the label text unchanged.
                if ("10".equals(cartResult.getResult().getActivityType())) {
                    viewHolder.tvActivityFlag.setText("赠品");
                } else if ("11".equals(cartResult.getResult().getActivityType())) {
                    viewHolder.tvActivityFlag.setText("换购");
                }

                // The logo shows only when isHadLogo is "1" and a logo URL is present.
                String isHadLogo = bean.getIsHadLogo();
                if (!TextUtils.isEmpty(isHadLogo) && isHadLogo.equals("1")) {
                    if (!TextUtils.isEmpty(bean.getLogoUrl())) {
                        viewHolder.ivGoodsLogo.setVisibility(View.VISIBLE);
                        ImgLoader.load(viewHolder.ivGoodsLogo.getContext(), bean.getLogoUrl(), viewHolder.ivGoodsLogo);
                    } else {
                        viewHolder.ivGoodsLogo.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.ivGoodsLogo.setVisibility(View.GONE);
                }
                // An available count of exactly 0 shows the cover and replaces the quantity with a
                // sold-out text, hiding its title.
                if (bean.getAvailable() == 0) {
                    viewHolder.ivCartCover.setVisibility(View.VISIBLE);
                    viewHolder.tvCountTitle.setVisibility(View.GONE);
                    viewHolder.tvPresentCount.setText("已抢光");
                } else {
                    viewHolder.ivCartCover.setVisibility(View.GONE);
                    viewHolder.tvCountTitle.setVisibility(View.VISIBLE);
                    viewHolder.tvPresentCount.setText(bean.getTotal() + "");
                }

                // Only the last gift of an activity shows the divider, and not when that activity
                // is the last one in actMap. Every other gift row hides both dividers.
                if (currentPresentList != null && pos == currentPresentList.size() - 1) {
                    //当item为活动中最后一个赠品时则设置分割线
                    if (actIndex == actMap.size() - 1) {
                        viewHolder.divider.setVisibility(View.GONE);
                        viewHolder.divider2.setVisibility(View.GONE);
                    } else {
                        viewHolder.divider.setVisibility(View.VISIBLE);
                        viewHolder.divider2.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.divider.setVisibility(View.GONE);
                    viewHolder.divider2.setVisibility(View.GONE);
                }

                break;

            //绑定普通商品
            case 4:
                bindView(pos, actIndex, (ViewHolder) holder, bean, viewType, actCount, null);
                break;

            //绑定失效商品
            case 5:
                bindView(pos, actIndex, (ViewHolder) holder, bean, viewType, actCount, null);
                break;

            //清除失效商品item：无失效商品时高度为0
            case 6:
                // Uses the same rule as onCreateViewHolder, reapplied because a recycled holder
                // keeps the params from its previous bind.
                int height = unavailableList == null || unavailableList.size() <= 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                holder.itemView.setLayoutParams(layoutParams);
                break;

            default:
                break;
        }
    }

    //获取活动商品和赠品的总个数
    private int getActCounter() {
        // Sums the sizes of every activity's goods and gift lists, counting missing lists as zero.
        // The result is the number of rows between the header and the first normal item. actMap is
        // used without a null check, so it must be non-null when normal or unavailable rows are
        // bound.
        int actCount = 0;
        for (HashMap<String, List<AppCartListBean>> actList : actMap.values()) {
            List<AppCartListBean> goodsList = actList.get(ACT_GOODS);
            if (goodsList != null)
                actCount += goodsList.size();
            List<AppCartListBean> presentList = actList.get(PRESENT);
            if (presentList != null)
                actCount += presentList.size();
        }
        return actCount;
    }

    /**
     * Fills a swipeable row for activity goods (type 2), normal items (4) and unavailable items
     * (5); a null bean returns at once. pos is the index within the row's own list, and actList is
     * passed only for type 2. Several visibilities are set more than once, so the order of the
     * blocks decides the final state.
     */
    private void bindView(final int pos, final int actIndex, final ViewHolder holder, AppCartListBean bean, int viewType, int actCount, HashMap<String, List<AppCartListBean>> actList) {
        if (bean == null) {
            return;
        }
        Context context = holder.activityContainer.getContext();
        holder.checkboxCart.setChecked(bean.getIsSelected() == 1);
        ImgLoader.load(context, bean.getImageUrl(), holder.ivCart);
        holder.tvCartItem.setText(bean.getItemName());

        //库存不多于5件时显示剩余库存的文字
        if (bean.getAvailable() <= 5) {
            // Any count up to 5 shows here, including 0 and negatives. The sold-out block further
            // down replaces this text when the count is 0 or less.
            holder.tvAvailable.setVisibility(View.VISIBLE);
            holder.tvAvailable.setText("库存：" + bean.getAvailable());
        } else {
            holder.tvAvailable.setVisibility(View.GONE);
        }

        holder.tvSize.setText("规格：" + bean.getItemSize());

        holder.tvCartItemCount.setText(bean.getTotal() + "");
        // When an activity price applies, the price view shows it and the app price appears struck
        // through, using the flag set in the ViewHolder constructor. Otherwise only the app price
        // is shown.
        if ("1".equals(bean.getIfHasActivityAmount())) {
            holder.pcvPrice.setValue((float) bean.getActivityAmount());
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
            holder.tvOriginalPrice.setText("￥" + bean.getAppPrice());
        } else {
            holder.pcvPrice.setValue((float) bean.getAppPrice());
            holder.tvOriginalPrice.setVisibility(View.GONE);
        }

        // onClick, onReduceClick and onAddClick read this tag to find the row's bean, so it has to
        // be refreshed on each bind of a recycled holder.
        holder.activityContainer.setTag(bean);

        holder.swipeMenuLayout.getmMenuView().getMenu().setItemData(bean);
        if ("1".equals(bean.getIsFav())) {
            holder.swipeMenuLayout.getmMenuView().getMenu().getMenuItem(0).getTitleView().setText("移除\n收藏");
        } else {
            holder.swipeMenuLayout.getmMenuView().getMenu().getMenuItem(0).getTitleView().setText("添加\n收藏");
        }


        // The activity badge needs a non-empty activity name and a presentType other than "1".
        if (TextUtils.isEmpty(bean.getActivityName())) {
            holder.activityContainer.setVisibility(View.GONE);
        } else if (!"1".equals(bean.getPresentType())) {         //赠品不显示活动标签

            holder.activityContainer.setVisibility(View.VISIBLE);
            holder.tvCartSatisfied.setText(bean.getActivityName());
            ImgLoader.load(context, bean.getActivityicon(), holder.ivActivityIcon);

        } else {
            holder.activityContainer.setVisibility(View.GONE);
        }
        if (bean.getAvailable() <= 0) {
            holder.tvAvailable.setText("已抢光");
            // INVISIBLE keeps the space of the quantity controls, so the row height stays the
            // same. The edit-mode block below can still switch them to GONE.
            holder.cartCountContainer.setVisibility(View.INVISIBLE);
            holder.ivCover.setVisibility(View.VISIBLE);
        } else {
            holder.cartCountContainer.setVisibility(View.VISIBLE);
            holder.ivCover.setVisibility(View.GONE);
        }

        //根据可否点击设置item是否可用
        if (bean.getClickable() == 1) {
            // Sets the enabled state of the row's root view from clickable == 1.
            holder.itemView.setEnabled(true);
        } else {
            holder.itemView.setEnabled(false);
        }

        if ("1".equals(bean.getIsFav())) {
            holder.ivCollectionFlag.setVisibility(View.VISIBLE);
        } else {
            holder.ivCollectionFlag.setVisibility(View.GONE);
        }

        // This runs after the stock block. Edit mode hides the quantity controls for every item.
        // Outside edit mode they are only re-shown for items in stock, so a sold-out item stays
        // INVISIBLE.
        if (isEditMode) {
            holder.cartCountContainer.setVisibility(View.GONE);
        } else {
            if (bean.getAvailable() > 0) {
                holder.cartCountContainer.setVisibility(View.VISIBLE);
            }
        }

        // At a count of exactly 50 the plus icon switches to its disabled drawable; every other
        // count uses the normal one. onAddClick itself limits only by stock.
        if (bean.getTotal() == 50) {
            holder.ivCartAdd.setImageResource(R.drawable.btn_increase_disable);
        } else {
            holder.ivCartAdd.setImageResource(R.drawable.btn_increase);
        }


        String isHadLogo = bean.getIsHadLogo();
        if (!TextUtils.isEmpty(isHadLogo) && isHadLogo.equals("1")) {
            if (!TextUtils.isEmpty(bean.getLogoUrl())) {
                holder.ivLogo.setVisibility(View.VISIBLE);
                ImgLoader.load(holder.ivLogo.getContext(), bean.getLogoUrl(), holder.ivLogo);
            } else {
                holder.ivLogo.setVisibility(View.GONE);
            }
        } else {
            holder.ivLogo.setVisibility(View.GONE);
        }

        //根据当前item的类型决定divider是否显示
        switch (viewType) {
            case 2:
                holder.divider.setVisibility(View.GONE);
                // For activity goods, the foot line is hidden only under the last goods row of the
                // last activity, and only when that activity has no gifts following. Example: two
                // activities, the second with 2 goods and no gifts; pos 1 there with actIndex 1
                // hides footLine1.
                if (actList != null && pos == actList.get(ACT_GOODS).size() - 1) {
                    if (actList.get(PRESENT) == null || actList.get(PRESENT).size() <= 0) {
                        if (actIndex == actMap.size() - 1) {
                            holder.footLine1.setVisibility(View.GONE);
                        } else {
                            holder.footLine1.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.footLine1.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.footLine1.setVisibility(View.VISIBLE);
                }
                break;

            case 4:
                // The divider appears above the first normal item only when activity rows precede
                // it. The last normal item drops its foot line.
                if (actCount == 0) {
                    holder.divider.setVisibility(View.GONE);
                } else if (pos == 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
                if (pos == normalCartList.size() - 1) {
                    holder.footLine1.setVisibility(View.GONE);
                } else {
                    holder.footLine1.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // The first unavailable item gets the divider when any activity or normal rows are
                // above it. Unavailable items always keep their foot line.
                if (actCount == 0 && normalCartList.size() == 0) {
                    holder.divider.setVisibility(View.GONE);
                } else if (pos == 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
                holder.footLine1.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }

    /**
     * Counts activity rows, plus 1 for the header, plus the normal items, plus the unavailable
     * items and one clear row when there are any. Example: 3 activity rows, 3 normal and 2
     * unavailable give 3 + 1 + 3 + 2 + 1 = 10. With no unavailable items the total would be 7, and
     * no type-6 row exists.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (actMap != null) {
            //活动商品和赠品的个数
            for (HashMap<String, List<AppCartListBean>> actList : actMap.values()) {
                List<AppCartListBean> goodsList = actList.get(ACT_GOODS);
                List<AppCartListBean> presentList = actList.get(PRESENT);
                if (goodsList != null)
                    itemCount += goodsList.size();
                if (presentList != null)
                    itemCount += presentList.size();
            }
        }
        if (unavailableList.size() == 0) {
            return itemCount + 1 + normalCartList.size();
        } else {
            return itemCount + 1 + normalCartList.size() + unavailableList.size() + 1;
        }
    }


    /**
     * Maps a position to 1 (header), 2 (activity goods), 3 (gift), 4 (normal), 5 (unavailable) or
     * 6 (clear row), walking the same segments that getItemCount counts.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {

            //活动item的结束位置
            int actIndex = 1;

            if (actMap != null) {

                // actIndex moves one past the end of each goods list and then each gift list; the
                // first end that exceeds position decides the type. Example with 2 goods and 1
                // gift: positions 1 and 2 return 2, position 3 returns 3, and actIndex ends at 4.
                for (HashMap<String, List<AppCartListBean>> actList : actMap.values()) {
                    List<AppCartListBean> goodsList = actList.get(ACT_GOODS);
                    List<AppCartListBean> presentList = actList.get(PRESENT);

                    if (goodsList != null) {
                        actIndex += goodsList.size();
                        if (position < actIndex) {
                            return 2;
                        }
                    }

                    if (presentList != null) {
                        actIndex += presentList.size();
                        if (position < actIndex) {
                            return 3;
                        }
                    }
                }

            }
            // normalIndex is the position of the last normal item. Continuing the example with 3
            // normal and 2 unavailable items: normalIndex = 3 + 3 = 6, so positions 4 to 6 are
            // type 4, 7 and 8 are type 5, and 9 is type 6.
            int normalIndex = actIndex - 1 + normalCartList.size();
            if (position <= normalIndex) {
                return 4;
            } else if (position <= normalIndex + unavailableList.size()) {
                return 5;
            } else {
                return 6;
            }

        }
    }


    /**
     * The listener is read at click time, so it may be set or replaced at any point; null means
     * selection changes are not reported.
     */
    public void setOnItemCheckChangeListener(onItemCheckChangeListener onItemCheckChangeListener) {
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }

    private onItemCheckChangeListener onItemCheckChangeListener;

    public interface onItemCheckChangeListener {
        /**
         * Called after the bean's isSelected value and the checkbox already hold the new state.
         */
        void onCheckChange(AppCartListBean bean, boolean isCheck);
    }

    /**
     * Row holder for item types 2, 4 and 5. Its tap and quantity handlers read the current bean
     * from activityContainer's tag, which bindView sets.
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
        View cartCountContainer;
        ImageView ivCartAdd;
        TextView tvCartSatisfied;
        TextView tvCartDiscount;
        LinearLayout activityContainer;
        ImageView ivActivityIcon;
        View ivCover;
        ImageView ivLogo;
        View container;
        View divider;
        View footLine1;
        SwipeMenuLayout swipeMenuLayout;

        public ViewHolder(SwipeMenuLayout view) {
            super(view);
            this.swipeMenuLayout = view;

            // Must run before the next two lines, which use the bound container and
            // tvOriginalPrice.
            ButterKnife.bind(this, view);

            container.setOnClickListener(this);

            // Adds the strike-through flag to the existing paint flags once, when the holder is
            // created.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * Tapping the item area toggles selection: the checkbox and the bean's isSelected (1 or 0)
         * flip together, and the listener is told. Items whose available count is 0 or less ignore
         * the tap.
         */
        @Override
        public void onClick(View view) {
            AppCartListBean tag = (AppCartListBean) activityContainer.getTag();
            //如果商品处于抢光状态则不可选中
            if (tag.getAvailable() > 0) {
                boolean isCheck;
                if (!checkboxCart.isChecked()) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
                checkboxCart.setChecked(isCheck);
                if (isCheck) {
                    tag.setIsSelected(1);
                } else {
                    tag.setIsSelected(0);
                }
                if (onItemCheckChangeListener != null)
                    onItemCheckChangeListener.onCheckChange(tag, isCheck);
            }
        }

        /**
         * Ignored while the activity's loading view is showing. A count of 2 or more is
         * decremented straight through the presenter, e.g. total 3 requests 2. At 1 or less a
         * confirmation dialog appears first, and OK sends total - 1, so a count of 1 becomes 0.
         */
        void onReduceClick() {
            if (!baseActivity.isLoadingViewLoading()) {
                final AppCartListBean bean = (AppCartListBean) activityContainer.getTag();
                if (bean.getTotal() >= 2) {
                    presenter.resetShoppingCartItemCount(bean.getTotal() - 1, bean);
                } else {
                    new DeleteCollectionDialog(baseActivity).setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            // OK and Cancel both clear the blur, but only OK shows loading before
                            // the request.
                            baseActivity.showBlurringView(false);
                            baseActivity.showLoading();
                            presenter.resetShoppingCartItemCount(bean.getTotal() - 1, bean);
                        }
                    }).setOnCancelClickListener(new BaseDialogYesOrNo.onCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            baseActivity.showBlurringView(false);
                        }
                    }).show();
                }
            }
        }

        /**
         * Refuses once the count reaches stock: total 5 with available 5 shows the out-of-stock
         * toast. Otherwise it shows loading and requests total + 1.
         */
        void onAddClick(View view) {
            AppCartListBean bean = (AppCartListBean) activityContainer.getTag();
            if (bean.getTotal() >= bean.getAvailable()) {
                ToastHelper.show(view.getContext(), "库存不足");
                return;
            }
            baseActivity.showLoading();
            presenter.resetShoppingCartItemCount(bean.getTotal() + 1, bean);
        }
    }

    /**
     * Gift row holder. ButterKnife.bind fills its fields in the constructor, it has no click
     * handlers of its own, and swipeMenuLayout gives access to its swipe menu.
     */
    class PresentViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCart;
        ImageView ivCartCover;
        ImageView ivGoodsLogo;
        TextView tvCartItem;
        TextView tvSize;
        LinearLayout llItemContainer;
        TextView tvPresentCount;
        TextView tvPrice;
        TextView tvActivityFlag;
        TextView tvCountTitle;

        View divider;

        View divider2;
        SwipeMenuLayout swipeMenuLayout;

        public PresentViewHolder(SwipeMenuLayout view) {
            super(view);
            swipeMenuLayout = view;
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Header row holder. Its binder routes clicks from four views to onViewClicked.
     */
    class ActHeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView ivActivityIcon;
        TextView tvActivityName;
        TextView tvActivityPresentSelected;
        TextView tvSelectMoreActGoods;
        TextView tvToSelectPresent;
        View singleActContainer;
        View twoMoreActContainer;

        public ActHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both gift buttons need at least one rule. For type "12" they open the on-sale screen for
         * the activity's topic; for other types they open the gift picker with the first rule's
         * name and id. The select-more-goods view always goes through the topic lookup, showing a
         * toast when no topic matches, and see-more passes the whole rules list. cartResult must
         * be non-null for these clicks.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_activity_present_selected:
                case R.id.tv_to_select_present:
                    if (rules == null || rules.size() == 0)
                        return;

                    if ("12".equals(cartResult.getResult().getActivityType())) {
                        String activityId = cartResult.getResult().getActivityId();
                        GoodsTopic goodsTopicWithID = getGoodsTopicWithID(activityId);
                        if (goodsTopicWithID == null) {
                            baseActivity.toast("活动不存在");
                        } else {
                            OnSaleActivity.startOnSaleActivity(tvActivityName.getContext(), goodsTopicWithID);
                        }
                    } else {
                        PresentActivity.startActivity(baseActivity, rules.get(0).getRuleName(), rules.get(0).getActRuleId());
                    }

                    break;
                case R.id.tv_select_more_act_goods:
                    String activityId = cartResult.getResult().getActivityId();
                    GoodsTopic goodsTopicWithID = getGoodsTopicWithID(activityId);
                    if (goodsTopicWithID == null) {
                        baseActivity.toast("活动不存在");
                    } else {
                        OnSaleActivity.startOnSaleActivity(tvActivityName.getContext(), goodsTopicWithID);
                    }
                    break;
                case R.id.tv_to_see_more_activity:
                    ActivityListActivity.Companion.startActivity(baseActivity, rules);
                    break;
            }
        }

        //在排序缓存中查找展示id与活动id相同的专题
        private GoodsTopic getGoodsTopicWithID(String activityId) {

            // Returns null for an empty id or a missing or empty cache. Otherwise it scans every
            // inner map and returns the first topic whose exhibit id equals activityId, in HashMap
            // iteration order, so when several topics match, which one is returned is not fixed.
            if (TextUtils.isEmpty(activityId)) {
                return null;
            }

            HashMap<String, HashMap<String, GoodsTopic>> paiXvMap = baseActivity.getPaiXvFromCache();

            if (paiXvMap == null || paiXvMap.size() == 0) {
                return null;
            }

            for (HashMap<String, GoodsTopic> goodsTopicHashMap : paiXvMap.values()) {
                for (GoodsTopic goodsTopic : goodsTopicHashMap.values()) {
                    if (goodsTopicHashMap != null && activityId.equals(goodsTopic.getExhibitId())) {
                        return goodsTopic;
                    }
                }
            }

            return null;
        }
    }


    /**
     * Clear-row holder. The button passes the adapter's current unavailableList reference to the
     * listener, which is read at click time and so may be set after the holder exists.
     */
    class ClearViewHolder extends RecyclerView.ViewHolder {
        public ClearViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClearClickListener != null) {
                        onClearClickListener.onClearUnavailableItems(unavailableList);
                    }
                }
            });
        }
    }


    /**
     * When no listener is set, the clear button does nothing.
     */
    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    private OnClearClickListener onClearClickListener;

    public interface OnClearClickListener {
        /**
         * cartBeen is the adapter's own unavailable list instance, the one getItemCount and
         * bindView read.
         */
        void onClearUnavailableItems(List<AppCartListBean> cartBeen);
    }
}
