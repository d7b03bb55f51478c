/*
 * Builds the home-page strip of goods: a titled RecyclerView that scrolls sideways. Each row shows
 * an image, a name, a price, an optional original price, a badge, and either an add button or a
 * sold-out label. Callers fill it with updataData, set the heading with updateTitle and set the
 * "more" target with setOutletData. The view keeps one list that the adapter reads directly, so a
 * refresh is just changing that list and notifying. Row taps go through the holder, which either
 * passes the item to the cart-add listener for a logged-in user or opens a goods detail dialog.
 */
package com.tornerio.pelvelix.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ActivityGoodsListActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.GoodsDetailDialog;
import com.tornerio.pelvelix.interfaces.IMainCartItemAddListener;
import com.tornerio.pelvelix.iviews.fragment.IMainFragment;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.firstPage.ItemListOutLet;
import com.pelvelix.utils.PhoneUtils;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页—商品列表
 */

public class ItemListView extends LinearLayout {
    /**
     * Filled by ItemListView$$ViewBinder during the constructor and null again after unbind.
     */
    RecyclerView mRcyView;
    TextView tvTitle;
    private Context context;
    /**
     * Shared with the adapter by reference, so updataData changes this same list rather than
     * replacing it, and that is why the adapter sees the new rows.
     */
    private List<ItemList> itemList = new ArrayList<>();
    private ItemListViewAdapter adapter;
    /**
     * Optional; while it is null, a logged-in user's tap on the add button does nothing.
     */
    private IMainCartItemAddListener mainCartItemAddListener;
    private GoodsDetailDialog dialog;
    private boolean isClick = true;
    /**
     * Only a value with a non-empty exhibit id lets the "more" row open the goods list; otherwise
     * onViewClicked shows a toast.
     */
    private ItemListOutLet itemListOutLet;//跳转商品列表数据

    public ItemListView(Context context, IMainFragment iView) {
        super(context);
        this.context = context;
        // Inflating with this view as root attaches the layout's children directly, so binding
        // must follow, and it must come before initview uses mRcyView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_list_view, this);
        ButterKnife.bind(this, inflate);
        initview();
    }

    public void setMainCartItemAddListener(IMainCartItemAddListener mainCartItemAddListener) {
        this.mainCartItemAddListener = mainCartItemAddListener;
    }

    /**
     * Must run after binding, because it dereferences mRcyView straight away.
     */
    private void initview() {
        //必须代码：设置列表为横向滑动的列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcyView.setLayoutManager(linearLayoutManager);
        //设置recycler的宽度，保证item可以正常显示
        int width = PhoneUtils.getScreenWidth(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        mRcyView.setLayoutParams(layoutParams);

        adapter = new ItemListViewAdapter(itemList);
        mRcyView.setAdapter(adapter);
    }

    /**
     * Copies the given rows into the shared itemList and notifies the adapter already attached. An
     * empty list empties the strip, and a null list throws from addAll.
     */
    public void updataData(List<ItemList> list) {
        itemList.clear();
        itemList.addAll(list);
        mRcyView.getAdapter().notifyDataSetChanged();
    }

    public void updateTitle(String title) {
        tvTitle.setText(title);
    }

    public void onViewClicked() {
        if (itemListOutLet != null && !TextUtils.isEmpty(itemListOutLet.getExhibitId())) {
            ActivityGoodsListActivity.startActivity((Activity) getContext(), itemListOutLet);
        } else {
            ToastHelper.show(getContext(), "没有更多了~");
        }
    }

    /**
     * 跳转商品列表数据
     */
    public void setOutletData(ItemListOutLet itemListOutLet) {
        this.itemListOutLet = itemListOutLet;
    }

    /**
     * 商品列表的适配器
     */
    class ItemListViewAdapter extends RecyclerView.Adapter {
        private List<ItemList> itemList;

        public ItemListViewAdapter(List<ItemList> itemList) {
            this.itemList = itemList;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_view_item, null);
            int width = PhoneUtils.getScreenWidth(context);
            // With a 1080-pixel screen: 1080*2/5 = 432, 432*12 = 5184, and 5184/11 = 471 in
            // integer math, so each row is 471 px tall.
            int height = width * 2 / 5 * 12 / 11;//高度为：屏宽的2/5再乘以12/11
            // For the same screen: 432*2 = 864, and 864/3 = 288 px wide. Both formulas divide left
            // to right in integers, so reordering the factors changes the rounding.
            int widthImg = width * 2 / 5 * 2 / 3;//宽度为：屏宽的2/5再乘以2/3
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthImg, height);
            view.setLayoutParams(layoutParams);
            return new ItemListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder t, int i) {
            ItemListViewHolder holder = (ItemListViewHolder) t;
            ItemList itemListBean;
            // An index past the end of the list falls back to binding the first row's data.
            try {
                itemListBean = itemList.get(i);
            } catch (Exception e) {
                e.printStackTrace();
                itemListBean = itemList.get(0);
            }

            ImgLoader.load(context, itemListBean.getImageUrl(), holder.ivGoodsImg);
            holder.tvGoodsName.setText(itemListBean.getItemName());
            // The bean is kept as the name view's tag so the holder's click handler can tell which
            // item the row shows.
            holder.tvGoodsName.setTag(itemListBean);
            String ifHasActivityAmount1 = itemListBean.getIfHasActivityAmount();
            // Only the exact value "1" counts as an activity price: the app price then goes to the
            // original-price text, and the activity amount becomes the main price.
            if (!TextUtils.isEmpty(ifHasActivityAmount1) && ifHasActivityAmount1.equals("1")) {
                //有划线价
                holder.rlOriginal.setVisibility(VISIBLE);
                // Formatted to one decimal in the default locale, e.g. 19.9 becomes "￥19.9" with a
                // full-width yen sign and no space, unlike the text setPrice builds.
                holder.tvOriginalPrice.setText("￥" + String.format("%.1f", itemListBean.getAppPrice()));
                setPrice(holder.pvPrice, itemListBean.getActivityAmount());
            } else {
                holder.rlOriginal.setVisibility(GONE);
                setPrice(holder.pvPrice, itemListBean.getAppPrice());
            }
            //判断是否有商品角标
            String isHadLogo = itemListBean.getIsHadLogo();
            // The badge shows only when the flag is "1" and a logo URL exists. Every other case
            // hides it, which also resets a recycled row.
            if (!TextUtils.isEmpty(isHadLogo) && isHadLogo.equals("1")) {
                if (!TextUtils.isEmpty(itemListBean.getLogoUrl())) {
                    //有商品角标，加载图片，显示控件
                    holder.ivLogo.setVisibility(VISIBLE);
                    ImgLoader.load(holder.ivLogo.getContext(), itemListBean.getLogoUrl(), holder.ivLogo);
                } else {
                    holder.ivLogo.setVisibility(GONE);
                }
            } else {
                holder.ivLogo.setVisibility(GONE);
            }
            //设置商品是否售罄
            if (itemListBean.getAvailable() <= 0) {
                holder.ivIncrease.setVisibility(View.GONE);
                holder.tvSoldOut.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(ifHasActivityAmount1) && ifHasActivityAmount1.equals("1"))
                    holder.tvSoldOut.setTextSize(11);
                else
                    holder.tvSoldOut.setTextSize(13);
            } else {
                holder.ivIncrease.setVisibility(View.VISIBLE);
                holder.tvSoldOut.setVisibility(View.GONE);
                // Setting the size back to 13 stops a recycled row from keeping 11sp from an
                // earlier item.
                holder.tvSoldOut.setTextSize(13);
            }
            // A total of exactly 50 picks the disabled add icon, and any other total gets the
            // normal one. Visibility was already decided above, so on a sold-out row this only
            // changes a hidden view.
            if (itemListBean.getTotal() == 50) {
                holder.ivIncrease.setImageResource(R.drawable.btn_increase_disable);
            } else {
                holder.ivIncrease.setImageResource(R.drawable.btn_increase);
            }
        }

        /**
         * Builds "¥ " plus the price to one decimal and sizes three ranges in dp. For 12.5 the
         * text is "¥ 12.5" (length 6): index 0 is 12dp, indices 1 to 4 (" 12") are 16dp, and 4 to
         * 6 (".5") are 12dp. The last two characters are always the separator and one digit,
         * because of %.1f.
         */
        private void setPrice(TextView pvGoodPrice, double appPrice) {
            SpannableString priceString = new SpannableString("¥ " + String.format("%.1f", appPrice));
            priceString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceString.setSpan(new AbsoluteSizeSpan(16, true), 1, priceString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceString.setSpan(new AbsoluteSizeSpan(12, true), priceString.length() - 2, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pvGoodPrice.setText(priceString);
        }

        @Override
        public int getItemCount() {
            // Shows at most nine rows: 12 items give 9, and 5 items give 5.
            if (itemList == null) {
                return 0;
            } else {
                //最多显示9个商品
                return itemList.size() <= 9 ? itemList.size() : 9;
            }
        }


    }

    /**
     * 实例化控件
     */
    class ItemListViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView pvPrice;
        TextView tvOriginalPrice;
        RelativeLayout rlOriginal;
        ImageView ivIncrease;
        TextView tvSoldOut;
        ImageView ivLogo;

        public ItemListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Branches on the clicked view's id. The add button needs a logged-in user and otherwise
         * opens login, while the row opens the detail dialog. Both branches cast the context given
         * to ItemListView to BaseActivity, so that context must be one.
         */
        public void onViewClicked(View view) {
            final ItemList itemListBean = (ItemList) tvGoodsName.getTag();
            switch (view.getId()) {
                case R.id.iv_increase:
                    if (((BaseActivity) context).isLogin()) {

                        if (mainCartItemAddListener != null) {
                            mainCartItemAddListener.onIncreaseCount(ivIncrease, itemListBean);
                        }
                    } else {
                        ((BaseActivity) context).toLoginActivity();
                    }

                    break;
                case R.id.ll_item:

                    GoodsDetailDialog.showDialog((BaseActivity) context, itemListBean);
                    break;
            }
        }
    }
}
