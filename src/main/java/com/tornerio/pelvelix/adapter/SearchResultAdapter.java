/*
 * Feeds a paged RecyclerView of search results whose first two rows are fixed headers and whose
 * remaining rows are products from resultList, shifted by two. getItemViewType and
 * bindViewToHolder both treat positions 0 and 1 as headers, and onCreateViewHolder inflates the
 * matching layout for each view type. Each product row stores its bean and list index as view tags
 * while binding, and the holder's handlers read those tags back to report row taps, minus taps and
 * plus taps through IItemOnClickLinstener. The search key and the two header counts are public
 * fields that the caller sets before binding.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.entity4_0.SearchResult;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.List;

public class SearchResultAdapter extends BasePageAdapter {
    private Context context;
    /**
     * Header positions used as switch cases in bindViewToHolder: position 0 is the consult header
     * and position 1 the free service header.
     */
    public static final int BIAN_MING_ZI_XUN = 0;
    public static final int MIAN_FEI_FU_MU = 1;

    private IItemOnClickLinstener iItemOnClickLinstener;
    /**
     * View type ids returned by getItemViewType: product rows get COMMODITY_ITEM_TAG and the two
     * header rows get NO_COMMODITY_ITEM_TAG.
     */
    private static final int COMMODITY_ITEM_TAG = 1;
    private static final int NO_COMMODITY_ITEM_TAG = 2;

    /**
     * Passed as the first argument of the four-argument itemOnClick so the callback can tell a
     * plus tap from a minus tap.
     */
    public static final int BTU_ADD_TAG = 3;
    public static final int BTU_REDUCE_TAG = 4;
    /**
     * Concatenated as-is into the header count text, so a value left unset prints as "null".
     */
    public String borrowCount;
    public String consultCount;
    public String key;
    public List<SearchResult.ResultBean.ItemListBean> resultList;
    public List<ShoppingCartResult.ResultBean.AppCartListBean> carList;

    /**
     * The view is cast to Context, so the caller must be an IPagedView that is also a Context. The
     * lists are kept by reference, so the caller's later changes to them are what the adapter
     * shows.
     */
    public SearchResultAdapter(IPagedView view, List<SearchResult.ResultBean.ItemListBean> resultList, List<ShoppingCartResult.ResultBean.AppCartListBean> carList, String key) {
        super((Context) view, resultList, view);
        context = (Context) view;
        this.key = key;
        this.resultList = resultList;
        this.carList = carList;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three results there are five rows; positions 0 and 1 are headers and
        // positions 2 to 4 are products.
        if (position == 0 || position == 1) {
            return NO_COMMODITY_ITEM_TAG;
        } else {
            return COMMODITY_ITEM_TAG;
        }
    }

    public void setiItemOnClickLinstener(IItemOnClickLinstener iItemOnClickLinstener) {
        this.iItemOnClickLinstener = iItemOnClickLinstener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Product rows are inflated with no parent, which drops the root's XML layout params, so
        // full width and wrapped height are set here. Headers pass the parent with attachToRoot
        // false and keep their own params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (viewType == COMMODITY_ITEM_TAG) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, null);
            itemView.setLayoutParams(params);
            viewHolder = new ItemViewHolder(itemView);
        } else if (viewType == NO_COMMODITY_ITEM_TAG) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.search_result_no_commodity, parent, false);
            viewHolder = new HeaderViewHolder(itemView);
        }
        // Stays null only for a view type other than the two above, which getItemViewType never
        // returns.
        return viewHolder;
    }

    @Override
    protected void bindViewToHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (position == 0 || position == 1) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            String keyString = "";
            // Keys longer than six characters are cut to their first six, so "abcdefgh" becomes
            // "abcdef"; shorter keys are used whole.
            if (!TextUtils.isEmpty(key) && key.length() > 6) {
                keyString += key.substring(0, 6);
            } else {
                keyString = key;
            }
            switch (position) {

                case BIAN_MING_ZI_XUN:
                    holder.tvTitle.setText("“" + keyString + "”" + "相关便民咨询");
                    holder.tvResultCount.setText("(约" + consultCount + "个结果)");
                    break;
                case MIAN_FEI_FU_MU:
                    holder.tvTitle.setText("“" + keyString + "”" + "相关免费服务");
                    holder.tvResultCount.setText("(约" + borrowCount + "个结果)");
                    break;

            }

            // Header taps report the raw adapter position, 0 or 1. Because position is an int,
            // this calls the int overload of itemOnClick, not the Integer one that product rows
            // use.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iItemOnClickLinstener.itemOnClick(position);
                }
            });

        } else {
            // Products start at adapter position 2, so position 5 reads resultList index 3.
            final int realPos = position - 2;
            SearchResult.ResultBean.ItemListBean itemListBean = resultList.get(realPos);

            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Holders are recycled, so both tags are rewritten on every bind. The click handlers
            // read the bean from activityContainer and the list index from tvAvailable.
            holder.activityContainer.setTag(itemListBean);
            holder.tvAvailable.setTag(realPos);
            holder.checkboxCart.setChecked(itemListBean.getIsSelected() == 1);

            ImgLoader.load(context, itemListBean.getImageUrl(), holder.ivCart);
            holder.tvCartItem.setText(itemListBean.getItemName());
            // Stock of 5 or less shows the count, so available 3 shows "库存：3"; higher stock hides
            // the label.
            if (itemListBean.getAvailable() <= 5) {
                holder.tvAvailable.setVisibility(View.VISIBLE);
                holder.tvAvailable.setText("库存：" + itemListBean.getAvailable());
            } else {
                holder.tvAvailable.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(itemListBean.getItemSize())) {
                holder.tvSize.setText("规格：--");
            } else {
                holder.tvSize.setText("规格：" + itemListBean.getItemSize());
            }
            holder.tvCartItemCount.setText(itemListBean.getTotal() + "");

            // When the flag is "1", the activity amount is the displayed price and the app price
            // appears beside it, struck through by the holder's constructor.
            if ("1".equals(itemListBean.getIfHasActivityAmount())) {
                holder.pcvPrice.setValue((float) itemListBean.getActivityAmount());
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText("￥" + itemListBean.getAppPrice());
            } else {
                holder.pcvPrice.setValue((float) itemListBean.getAppPrice());
                holder.tvOriginalPrice.setVisibility(View.GONE);
            }

            // With no activity name the whole activity strip is hidden and its icon is not loaded.
            if (TextUtils.isEmpty(itemListBean.getActivityName())) {
                holder.activityContainer.setVisibility(View.GONE);
            } else {
                holder.activityContainer.setVisibility(View.VISIBLE);
                holder.tvCartSatisfied.setText(itemListBean.getActivityName());
                ImgLoader.load(context, itemListBean.getActivityicon(), holder.ivActivityIcon);
            }

            // This runs after the stock text is set, so a count of 0 or less shows the sold-out
            // text instead. INVISIBLE keeps the quantity controls' space, so the row keeps its
            // layout.
            if (itemListBean.getAvailable() <= 0) {
                holder.tvAvailable.setText("已抢光");
                holder.cartCountContainer.setVisibility(View.INVISIBLE);
                holder.ivCover.setVisibility(View.GONE);
            } else {
                holder.cartCountContainer.setVisibility(View.VISIBLE);
                holder.ivCover.setVisibility(View.GONE);
            }
            holder.itemView.setEnabled(true);

            if ("1".equals(itemListBean.getIsFav())) {
                holder.ivCollectionFlag.setVisibility(View.VISIBLE);
            } else {
                holder.ivCollectionFlag.setVisibility(View.GONE);
            }
            // With a total of 0 or less, the minus icon and the count are INVISIBLE, so they still
            // take up their space in the row.
            if (itemListBean.getTotal() <= 0) {
                holder.ivReduceCount.setVisibility(View.INVISIBLE);
                holder.tvCartItemCount.setVisibility(View.INVISIBLE);
            } else {
                holder.ivReduceCount.setVisibility(View.VISIBLE);
                holder.tvCartItemCount.setVisibility(View.VISIBLE);
            }
            holder.checkboxCart.setVisibility(View.GONE);
            // The disabled plus icon appears only at a total of exactly 50; onAddClick itself
            // compares the total with stock, not with this number.
            if (itemListBean.getTotal() == 50) {
                holder.ivCartAdd.setImageResource(R.drawable.btn_increase_disable);
            } else {
                holder.ivCartAdd.setImageResource(R.drawable.btn_increase);
            }


            String isHadLogo = itemListBean.getIsHadLogo();
            // The logo shows only when the flag is "1" and a logo URL is present; if either is
            // missing, the logo is hidden.
            if (TextUtils.isEmpty(isHadLogo) || !isHadLogo.equals("1")) {
                holder.ivLogo.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(itemListBean.getLogoUrl())) {
                    holder.ivLogo.setVisibility(View.VISIBLE);
                    ImgLoader.load(holder.ivLogo.getContext(), itemListBean.getLogoUrl(), holder.ivLogo);
                } else {
                    holder.ivLogo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the two header rows; otherwise the count is the number of
        // results plus two.
        return resultList == null ? 2 : resultList.size() + 2;
    }


    @Override
    protected int getHeaderItemSize() {
        return 2;
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvResultCount;
        LinearLayout llRoot;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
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
        LinearLayout activityContainer;
        View cartCountContainer;
        ImageView ivActivityIcon;
        View ivCover;
        ImageView ivLogo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // OR-ing the strike-through flag into the existing paint flags keeps the other flags,
            // so the original price is always drawn crossed out.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The listener is set once per holder, so it reads the index that the latest bind
            // stored in tvAvailable's tag. Because that argument is an Integer, the Integer
            // overload of itemOnClick is chosen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer realPosition = (Integer) (ItemViewHolder.this.tvAvailable.getTag());
                    if (iItemOnClickLinstener != null) {
                        iItemOnClickLinstener.itemOnClick(realPosition);
                    }
                }
            });
        }

        /**
         * Forwards only when the bound bean has a positive total. The total itself is left
         * unchanged here, and its current value is handed to the callback.
         */
        void onReduceClick() {
            SearchResult.ResultBean.ItemListBean itemListBean = (SearchResult.ResultBean.ItemListBean)activityContainer.getTag();
            if (itemListBean.getTotal() > 0) {
                iItemOnClickLinstener.itemOnClick(BTU_REDUCE_TAG, itemListBean.getTotal(), ivReduceCount, itemListBean);
            }
        }

        /**
         * Example: a total of 3 with 3 available shows the out-of-stock toast; a total of 2
         * forwards BTU_ADD_TAG with 2, the plus icon and the bean.
         */
        void onAddClick(View v) {
            SearchResult.ResultBean.ItemListBean itemListBean = (SearchResult.ResultBean.ItemListBean)activityContainer.getTag();
            if (itemListBean.getTotal() >= itemListBean.getAvailable()) {
                ToastHelper.show(v.getContext(), "库存不足");
            } else {
                iItemOnClickLinstener.itemOnClick(BTU_ADD_TAG, itemListBean.getTotal(), ivCartAdd, itemListBean);
            }
        }
    }

    /**
     * One overload takes the int header position, one the Integer index into resultList for
     * product row taps, and one four-argument form whose first argument carries BTU_ADD_TAG or
     * BTU_REDUCE_TAG.
     */
    public interface IItemOnClickLinstener {
        void itemOnClick(int position);
        void itemOnClick(int position, int total, View view, SearchResult.ResultBean.ItemListBean listBean);

        void itemOnClick(Integer realPosition);

    }
}
