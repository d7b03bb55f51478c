/*
 * Feeds the home-page RecyclerView. Positions 0 to 4 are fixed header rows: location bar, notice
 * banner, category view, extend module and featured topics. Each later position shows one
 * ItemListOutLet as a titled block with a nested three-column grid. onCreateViewHolder builds each
 * row with sizes derived from the screen width, onBindViewHolder fills topic and item data, and
 * the inner holders open activities or call back into IMainFragment on clicks. Several click
 * handlers read their data from view tags that the bind code sets, and every inner class shares
 * the context taken from the fragment's base activity.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ActivityDetailActivity;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.MoreActivitys;
import com.tornerio.pelvelix.activities.OnSaleActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.iviews.fragment.IMainFragment;
import com.tornerio.pelvelix.view.CategoryView;
import com.tornerio.pelvelix.view.ExtendModuleView;
import com.tornerio.pelvelix.view.NoticeView;
import com.tornerio.pelvelix.view.PriceView;
import com.tornerio.pelvelix.view.TitleView;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.common.AppConstants;
import com.pelvelix.utils.StringUtil;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.StoreRange;
import com.pelvelix.entity.firstPage.ActivityList;
import com.pelvelix.entity.firstPage.CategoryList;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.firstPage.ItemListOutLet;
import com.pelvelix.entity.firstPage.NoticeList;
import com.pelvelix.entity.firstPage.StoreInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The adapter is untyped, so onBindViewHolder casts each holder to its concrete class according to
 * getItemViewType.
 */
public class MainPageAdapter extends RecyclerView.Adapter {

    private StoreRange storeRange;
    private StoreInfo storeInfo;

    /**
     * The lists are kept by reference, not copied, and the constructor sorts topics in place.
     */
    private List<NoticeList> noticeList;
    private List<CategoryList> categoryList;
    private List<ItemListOutLet> itemList;
    private List<ActivityList> activityList;
    private List<GoodsTopic> topics;
    private IMainFragment iMainFragment;
    private Context context;

    /**
     * iMainFragment must be non-null because the context comes from its base activity; storeRange
     * is read later by the location row, and storeInfo is only stored.
     */
    public MainPageAdapter(StoreInfo storeInfo, StoreRange storeRange, List<NoticeList> noticeList, List<CategoryList> categoryList, List<ItemListOutLet> itemList, List<ActivityList> activityList, List<GoodsTopic> topics, IMainFragment iMainFragment) {
        this.storeInfo = storeInfo;
        this.noticeList = noticeList;
        this.categoryList = categoryList;
        this.itemList = itemList;
        this.activityList = activityList;
        this.topics = topics;

        // 按权重排序
        if (topics != null && topics.size() > 0) {
            // Sorts the caller's list in place with the highest weight first, because negating the
            // difference reverses ascending order: weights 3, 10, 5 become 10, 5, 3.
            Collections.sort(topics, new Comparator<GoodsTopic>() {
                @Override
                public int compare(GoodsTopic topic1, GoodsTopic topic2) {
                    return -(topic1.getWeight() - topic2.getWeight());
                }
            });
        }
        this.iMainFragment = iMainFragment;
        this.storeRange = storeRange;

        // The cast requires getBaseActivity to return a Context; every inflate, intent and
        // screen-size lookup below uses this value.
        this.context = (Context) iMainFragment.getBaseActivity();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 0, 2 and 3 need no binding here because their content is set when the holder or
        // its view is created.
        switch (getItemViewType(position)) {
            case 1:
               /*banner/公告栏(多个)*/
                NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
                NoticeView view = noticeViewHolder.itemView;
                // Restarts the banner's switching on every bind, in addition to the call made at
                // creation.
                view.startSwitch();
                break;
            case 4:
                /*精选专题*/
                GoodsTopicViewHolder topicViewHolder = (GoodsTopicViewHolder) holder;
                // With null topics the block is hidden but keeps its space; onCreateViewHolder has
                // already given this row zero height.
                if (topics == null) {
                    topicViewHolder.mLLTopic.setVisibility(View.INVISIBLE);
                }
                if (topics != null && topics.size() > 0) {
                    // The more button gets the whole sorted list, not just the three shown, for
                    // onMoreClick to pass on.
                    topicViewHolder.mViewMore.setTag(topics);
                    // Only the three highest-weight topics are shown; with fewer topics the loop
                    // breaks at the first missing index, so with two topics the third slot is left
                    // as it was.
                    for (int i = 0; i < 3; i++) {
                        if (i < topics.size()) {
                            GoodsTopic topic = topics.get(i);
                            // Every shown topic of exhibit type "4" is reported to the fragment on
                            // each bind, so a re-bind reports it again.
                            if ("4".equals(topic.getExhibitType())) {
                                iMainFragment.onType4ExhibitFound(topic);
                            }
                            switch (i) {
                            /*第一个精选专题*/
                                case 0:
                                    ImgLoader.load(context, topic.getIndexImageUrl(), topicViewHolder.mIv1);
                                    topicViewHolder.mTvTitle1.setText(topic.getExhibitName());
                                    topicViewHolder.mTvSubtitle1.setText(topic.getSubHeading());
                                    // The label is made visible first because a recycled holder
                                    // may still have it hidden from an earlier bind.
                                    topicViewHolder.mTvTime.setVisibility(View.VISIBLE);
                                    String type = topic.getExhibitType();
                                    if (!TextUtils.isEmpty(type) && "4".equals(type)) {

                                        // Type "4" shows month-day start and end as MM-dd/MM-dd,
                                        // and the label is hidden when either time is 0.
                                        if (topic.getStartTime() != 0 && topic.getEndTime() != 0) {
                                            String s1 = dateFormat(topic.getStartTime());
                                            String s2 = dateFormat(topic.getEndTime());
                                            topicViewHolder.mTvTime.setText(s1 + "/" + s2);
                                        } else {
                                            topicViewHolder.mTvTime.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Other types always show the label, formatting both
                                        // millisecond timestamps as yy/MM~yy/MM.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM");
                                        topicViewHolder.mTvTime.setText(sdf.format(new Date(topic.getStartTime())) + "~" + sdf.format(new Date(topic.getEndTime())));
                                    }
                                    // onTopic1Click opens whatever topic this tag holds; slots two
                                    // and three set theirs the same way.
                                    topicViewHolder.topic1.setTag(topic);
                                    break;
                                /*第二个精选专题*/
                                case 1:
                                    ImgLoader.load(context, topic.getIndexImageUrl(), topicViewHolder.mIv2);
                                    topicViewHolder.mTvTitle2.setText(topic.getExhibitName());
                                    topicViewHolder.mTvSubtitle2.setText(topic.getSubHeading());
                                    topicViewHolder.topic2.setTag(topic);
                                    break;
                                /*第三个精选专题*/
                                case 2:
                                    ImgLoader.load(context, topic.getIndexImageUrl(), topicViewHolder.mIv3);
                                    topicViewHolder.mTvTitle3.setText(topic.getExhibitName());
                                    topicViewHolder.mTvSubtitle3.setText(topic.getSubHeading());
                                    topicViewHolder.topic3.setTag(topic);
                                    break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 2:
                /*catagory/分类 view*/
                break;
            case 5:
                /*商品详情/item*/
                ItemListViewHolder viewHolder = (ItemListViewHolder) holder;

                // A null itemList never reaches this branch, because getItemCount then stops at
                // five rows.
                if (itemList.size() > 0) {
                    // Item blocks start at adapter position 5, so position 5 shows itemList[0] and
                    // position 7 shows itemList[2]; the clamp keeps the index inside the list.
                    int index = position - 5;
                    if (index < 0) index = 0;
                    else if (index > itemList.size() - 1) index = itemList.size() - 1;

                    ItemListOutLet list = itemList.get(index);

                    int width = PhoneUtils.getScreenWidth(context);

                    // The title bar height is 81/777 of the screen width: a 1080 px width gives
                    // 87480 / 777 = 112 px after integer division.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width * 81 / 777);
                    viewHolder.titleView.setLayoutParams(lp);
                    // Estimated title width: each Chinese character counts one text size and each
                    // other character half. For 4 Chinese and 2 other characters at size 30,
                    // interval 5 and stick width 4, the sum is 120 + 30 + 30 + 24 + 40 = 244 px.
                    // The exhibit name must be non-null because its length is read.
                    int count = StringUtil.countChinese(list.getExhibitName());
                    float x1 = count * viewHolder.tvTitle.getTitleTextSize();
                    float y1 = (list.getExhibitName().length() - count) * viewHolder.tvTitle.getTitleTextSize() / 2;
                    int width1 = (int) (x1 + y1 + viewHolder.tvTitle.getInterval() * 6 + viewHolder.tvTitle.getStickWidth() * 6) + 40;
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(width1, DensityUtil.dip2px(context, 20));
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    viewHolder.tvTitle.setLayoutParams(layoutParams);
                    viewHolder.tvTitle.setText(list.getExhibitName());
                    // Colors cycle with the adapter position, so TITLE_COLORS needs at least five
                    // entries; position 7 uses index 2.
                    viewHolder.tvTitle.setFromColor(AppConstants.TITLE_COLORS[position % 5]);

                    // A new three-column layout manager and a new ItemListAdapter are created on
                    // every bind, replacing whatever the recycled holder had.
                    viewHolder.rcView.setLayoutManager(new GridLayoutManager(context, 3));
                    viewHolder.rcView.setAdapter(new ItemListAdapter(list.getItemList()));
                }
                break;
        }

    }

    /**
     * Formats a millisecond timestamp as month-day in the default time zone and returns null if
     * formatting throws.
     */
    private String dateFormat(long time) {
        String sdate = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd");
            sdate = df.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdate;
    }

    @Override
    public int getItemCount() {
        // Five header rows plus one row per ItemListOutLet, so a null itemList gives exactly 5.
        int itemViewCount = 0;
        if (itemList != null) itemViewCount += itemList.size();

        return 5 + itemViewCount;
    }

    // The first five positions are header views; every later position is an item block
    @Override
    public int getItemViewType(int position) {
        // Example: position 3 keeps type 3, and position 9 becomes type 5.
        int viewType = position;
        if (position > 4) {
            viewType = 5;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Full screen width and wrap-content height; item blocks use these as they are, while the
        // extend module sets its height before use.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);

        View view;

        switch (viewType) {
            case 0:
            /*定位栏*/
                int width = PhoneUtils.getScreenWidth(context);

                // The location bar height is 80/750 of the width: 1080 px gives 115 px.
                LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(width, width * 80 / 750);
                // Inflated without a parent, so the layout's root size attributes are not applied;
                // the explicit params on the next line set the size instead.
                view = LayoutInflater.from(context).inflate(R.layout.item_location_flag, null);
                view.setLayoutParams(lp4);
                holder = new LocationViewHolder(view);
                break;
            case 1:
            /*banner/公告栏(多个)*/
                NoticeView noticeView = new NoticeView(context, noticeList);
                ImageView background = (ImageView) noticeView.findViewById(R.id.iv_notice_bg);

                width = PhoneUtils.getScreenWidth(context);
                // The banner height is two fifths of the width: 1080 px gives 432 px.
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, width * 2 / 5);
                noticeView.setLayoutParams(params);

                noticeView.startSwitch();
                holder = new NoticeViewHolder(noticeView);
                break;
            case 2:
            /*catagory/分类 view*/
                CategoryView categoryView = new CategoryView(context, categoryList);
                ImageView ivBg = (ImageView) categoryView.findViewById(R.id.iv_cat_bg);
                // Fixed 185 dp height, converted to pixels for the device density.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), DensityUtil.dip2px(context, 185));
                categoryView.setLayoutParams(layoutParams);
                holder = new CategoryViewHolder(categoryView);
                break;
            case 3:
            /*拓展模块(活动专区/会场)*/
                if (activityList == null || activityList.size() == 0) {
                    lp.height = 0;
                } else {
                    lp.height = DensityUtil.dip2px(context, 70.5f);
                }
                ExtendModuleView moduleView = new ExtendModuleView(activityList, context);
                moduleView.setLayoutParams(lp);
                holder = new ExtendModuleViewHolder(moduleView);
                break;
            case 4:
            /*精选专题*/
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_topic, null);
                ImageView iv_topic_bg = (ImageView) view.findViewById(R.id.iv_topic_bg);
                // Same rule as the extend module: a null or empty topic list gives this row zero
                // height.
                int height = DensityUtil.dip2px(context, 150);
                if (topics == null || topics.size() == 0) {
                    height = 0;
                }
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), height);
                view.setLayoutParams(lp2);
                holder = new GoodsTopicViewHolder(view);
                break;
            // Every type above 4, which getItemViewType reduces to 5, gets an item block holder.
            default:
            /*商品详情/item*/
                view = LayoutInflater.from(context).inflate(R.layout.item_first_page_item_view, null);
                view.setLayoutParams(lp);
                holder = new ItemListViewHolder(view);
                break;
        }
        return holder;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hides ViewHolder's itemView with a NoticeView-typed field so onBindViewHolder can call
     * startSwitch without a cast.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {

        NoticeView itemView;

        public NoticeViewHolder(NoticeView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Fills the store label only at construction, from the adapter's storeRange, which must be
     * non-null.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LocationViewHolder(View itemView) {
            super(itemView);
            TextView tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);

            // The name is set first and a non-empty address then replaces it, so the address wins
            // whenever it is present.
            tv_store_name.setText(storeRange.getName());
            if (!TextUtils.isEmpty(storeRange.getAddress())) {
                tv_store_name.setText(storeRange.getAddress());
            }

            itemView.setOnClickListener(this);
        }

        /**
         * Any tap on the row opens SelectAddressActivity.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainPageAdapter.this.context, SelectAddressActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the fields; the three topic views and the more
     * button carry tags set in onBindViewHolder.
     */
    class GoodsTopicViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle1;
        TextView mTvTitle2;
        TextView mTvTitle3;
        TextView mTvSubtitle1;
        TextView mTvSubtitle2;
        TextView mTvSubtitle3;
        ImageView mIv1;
        ImageView mIv2;
        ImageView mIv3;
        TextView mTvTime;
        LinearLayout mViewMore;
        View topic1;
        View topic2;
        View topic3;
        LinearLayout mLLTopic;


        public GoodsTopicViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }

        /**
         * Opens the topic stored on the view's tag at bind time; a slot that was never bound has
         * no tag, and the click then does nothing.
         */
        void onTopic1Click() {
            gotoDetailActivity((GoodsTopic) topic1.getTag());
        }

        void onTopic2Click() {
            gotoDetailActivity((GoodsTopic) topic2.getTag());
        }

        void onTopic3Click() {
            gotoDetailActivity((GoodsTopic) topic3.getTag());
        }

        /**
         * Type "4" topics open OnSaleActivity with "flag" set to true, and all other topics open
         * ActivityDetailActivity; both receive the topic under "data".
         */
        private void gotoDetailActivity(GoodsTopic topic) {
            if (topic != null) {
                Intent intent;
                if ("4".equals(topic.getExhibitType())) {
                    intent = new Intent(MainPageAdapter.this.context, OnSaleActivity.class);
                    intent.putExtra("flag", true);
                } else {
                    intent = new Intent(MainPageAdapter.this.context, ActivityDetailActivity.class);
                }
                intent.putExtra("data", topic);
                MainPageAdapter.this.context.startActivity(intent);
            }
        }

        /**
         * The tag is the sorted topics list set in onBindViewHolder, so the cast requires the
         * constructor to receive an ArrayList; the list goes into a Bundle under "moreActivity",
         * and that Bundle is passed under "bundle".
         */
        void onMoreClick() {
            ArrayList<GoodsTopic> moreTopics = (ArrayList<GoodsTopic>) mViewMore.getTag();
            if (moreTopics != null) {
                Intent intentMore = new Intent(MainPageAdapter.this.context, MoreActivitys.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("moreActivity", moreTopics);
                intentMore.putExtra("bundle", bundle);
                MainPageAdapter.this.context.startActivity(intentMore);
            }
        }

    }

    class ExtendModuleViewHolder extends RecyclerView.ViewHolder {

        public ExtendModuleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one item block: the centred title, its container, and the nested grid that
     * onBindViewHolder fills.
     */
    class ItemListViewHolder extends RecyclerView.ViewHolder {
        TitleView tvTitle;
        RecyclerView rcView;
        View titleView;

        public ItemListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds one goods cell of the nested grid; both click handlers read the ItemList from
     * mIvCarAdd's tag, which ItemListAdapter sets.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTvGoodsName;
        ImageView mIvGoods;
        PriceView mPvPrice;
        ImageView mIvCarAdd;
        LinearLayout mLLContent;
        TextView mIvSoldOut;
        TextView mTvOriginPrice;
        ImageView mIvLogo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while drawing the
            // original price crossed out.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        void onItemClick() {
            ItemList itemList = (ItemList) mIvCarAdd.getTag();
            // No tag means the cell was never bound, so no dialog is opened.
            if (itemList == null) return;
            iMainFragment.openItemDetailDialog(itemList);
        }

        public void onClick() {
            // A null login result means nobody is logged in: a prompt is shown and LoginActivity
            // opens instead of the item being added to the cart.
            if (LoginResultHolder.loginResult == null) {
                iMainFragment.toast("请您先登录！");
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                ItemList list = (ItemList) mIvCarAdd.getTag();
                iMainFragment.addItemToCart(list);
            }
        }
    }

    /**
     * When the image view is present, it is sized to the full display width with a height of
     * 200/750 of that width: 1080 px gives 288 px.
     */
    class CenterImgViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvImg;

        public CenterImgViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            if (mIvImg != null) {
                int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                mIvImg.setLayoutParams(new LinearLayout.LayoutParams(width, width * 200 / 750));
            }
        }
    }

    /**
     * Adapter for the three-column grid inside one item block; it keeps the ItemList list by
     * reference and inflates cells with the outer context.
     */
    class ItemListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private List<ItemList> detailList;

        public ItemListAdapter(List<ItemList> itemList) {
            this.detailList = itemList;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_first_page_goods, null);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            ItemList itemList = detailList.get(position);
            ImgLoader.load(holder.mIvCarAdd.getContext(), itemList.getImageUrl(), holder.mIvGoods);

            holder.mTvGoodsName.setText(itemList.getItemName());
            // Both click handlers on the holder find this item through this tag.
            holder.mIvCarAdd.setTag(itemList);
            String ifHasActivityAmount = itemList.getIfHasActivityAmount();
            // Only an exact "1" selects this branch; the struck-through label and the price view
            // then both show activityAmount. That value must parse as a float, or parseFloat
            // throws; for example "12.5" is shown as 原价：￥12.50.
            if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                //设置原价
                holder.mTvOriginPrice.setVisibility(View.VISIBLE);
                holder.mTvOriginPrice.setText("原价：￥" + String.format("%.2f", Float.parseFloat(itemList.getActivityAmount())));
                // 价格有小数
                float value = Float.parseFloat(itemList.getActivityAmount());
                holder.mPvPrice.setValue(value);
            } else {
                // INVISIBLE keeps the label's space, unlike the GONE used for the logo below.
                holder.mTvOriginPrice.setVisibility(View.INVISIBLE);
                holder.mPvPrice.setValue(itemList.getAppPrice());
            }
            // The logo is shown only for a non-empty URL; otherwise it is set GONE, so a recycled
            // cell does not show an earlier item's logo.
            if (!TextUtils.isEmpty(itemList.getLogoUrl())) {
                holder.mIvLogo.setVisibility(View.VISIBLE);
                ImgLoader.load(holder.mIvLogo.getContext(), itemList.getLogoUrl(), holder.mIvLogo);
            } else {
                holder.mIvLogo.setVisibility(View.GONE);
            }
            // Zero or negative stock hides the add button and shows the sold-out label; both
            // branches set both views because cells are recycled.
            if (itemList.getAvailable() <= 0) {
                // 已售罄
                holder.mIvCarAdd.setVisibility(View.GONE);
                holder.mIvSoldOut.setVisibility(View.VISIBLE);
            } else {
                holder.mIvCarAdd.setVisibility(View.VISIBLE);
                holder.mIvSoldOut.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid instead of throwing.
            return detailList == null ? 0 : detailList.size();
        }
    }

}
