/*
 * Builds the home page as one RecyclerView of fixed sections: a header (location, search bar,
 * search history, event banner), categories, a notice ticker, topics, item lists and an advert
 * strip, as view types 0 to 5. getItemViewType maps each position to a type based on how many item
 * lists, adverts and notices exist, and getItemCount grows with the number of item lists.
 * onCreateViewHolder builds a custom view per type. onBindViewHolder resizes sections, using
 * height 0 to hide empty ones, and feeds each item-list row its list. The notice and advert views
 * are kept so their timers can be stopped through stopTimer and before a replacement is built.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.interfaces.IMainCartItemAddListener;
import com.tornerio.pelvelix.iviews.fragment.IMainFragment;
import com.tornerio.pelvelix.view.AdvertView;
import com.tornerio.pelvelix.view.CategoryView;
import com.tornerio.pelvelix.view.GoodsActivityView;
import com.tornerio.pelvelix.view.ItemListView;
import com.tornerio.pelvelix.view.NoticeView;
import com.pelvelix.entity.firstPage.ActivityList;
import com.pelvelix.entity.firstPage.CategoryList;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.firstPage.ItemListOutLet;
import com.pelvelix.entity.firstPage.NoticeList;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.PhoneUtils;

import java.util.List;

/**
 * The data lists are held by reference from the constructor, so the caller changes them and then
 * notifies the adapter.
 */
public class MainAdapter extends RecyclerView.Adapter {
    private final String TAG = "MainAdapter";
    /**
     * Set by the header holder's constructor to its search bar, so it is null until position 0 has
     * had a holder created and points at the latest one.
     */
    public LinearLayout llSearchBox;
    private Context context;
    /**
     * Source of the name and address shown in the header; while null the address text is left as
     * it is.
     */
    private IsInRangeResult.ResultBean store;
    private List<String> histories;//搜索历史
    private List<CategoryList> categoryList;
    private List<NoticeList> noticeList;
    private List<GoodsTopic> topics;
    private List<ItemListOutLet> itemList;
    private List<ActivityList> activityList;

    /**
     * When it has an image URL, the header is resized to the banner and tapping the image can open
     * its target page.
     */
    private NoticeList double11Event;

    /**
     * 双11事件的宣传图
     */
    public NoticeList getDouble11Event() {
        return double11Event;
    }

    /**
     * The change takes effect only when position 0 is bound again; nothing here notifies the list.
     */
    public void setDouble11Event(NoticeList double11Event) {
        this.double11Event = double11Event;
    }

    /**
     * Only the latest notice and advert views are kept, so stopTimer can reach only those.
     */
    private NoticeView noticeView;
    private AdvertView advertView;

    private IOnSearchBoxClickListener onSearchBoxClickListener;
    private IMainCartItemAddListener mainCartItemAddListener;

    public void setMainCartItemAddListener(IMainCartItemAddListener mainCartItemAddListener) {
        this.mainCartItemAddListener = mainCartItemAddListener;
    }

    private IMainFragment iMainFragment;

    /**
     * Stops the notice and advert timers, if those views exist; call it when the page stops
     * showing.
     */
    public void stopTimer(){
        if (noticeView!=null) noticeView.stopTimer();
        if (advertView!=null) advertView.stopTimer();
    }

    public IsInRangeResult.ResultBean getStore() {
        return store;
    }

    public void setStore(IsInRangeResult.ResultBean store) {
        this.store = store;
    }

    /**
     * itemList must not be null once the list is shown, because getItemViewType and the type 4
     * bind call itemList.size() directly.
     */
    public MainAdapter(Context context, IsInRangeResult.ResultBean store, List<String> histories, List<CategoryList> categoryList, List<NoticeList> noticeList, List<GoodsTopic> topics, List<ItemListOutLet> itemList, List<ActivityList> activityList, IMainFragment iMainFragment) {
        this.context = context;
        this.store = store;
        this.histories = histories;
        this.categoryList = categoryList;
        this.noticeList = noticeList;
        this.topics = topics;
        this.itemList = itemList;
        this.activityList = activityList;
        this.iMainFragment = iMainFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.logInfo(TAG, "onCreateViewHolder(), viewType = " + viewType);
        // Full screen width with wrapped height, shared by the header and the default case.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView.ViewHolder holder = null;
        int screenWidth = PhoneUtils.getScreenWidth(context);
        switch (viewType) {
            case 0://位置
                // The view is inflated without a parent, so the layout params are set explicitly
                // just below.
                View view = LayoutInflater.from(context).inflate(R.layout.item_main_page_header, null);
                view.setLayoutParams(params);
                holder = new LocationViewHolder(view);
                break;
            case 1://类别View
                CategoryView categoryView = new CategoryView(context, categoryList);
                // The category section is fixed at 170dp high across the full screen width.
                categoryView.setLayoutParams(new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), DensityUtil.dip2px(context, 17 * 10)));  //中间的类别
                holder = new CategoryViewHolder(categoryView);

                break;
            case 2://公告
                // The previous notice view's timer is stopped before it is replaced, otherwise it
                // would keep switching off screen.
                if (noticeView != null) noticeView.stopTimer();
                noticeView = new NoticeView(context, noticeList);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                if (noticeList == null || noticeList.size() == 0) {
                    params1.height = 0;
                } else {
                    // The height is 22/71 of the screen width in integer math: at 1080 px wide,
                    // 22*1080/71 = 334 px. An empty notice list gets height 0 so the section
                    // vanishes but keeps its position.
                    params1.height = 22 * screenWidth / 71;
                }
                noticeView.setLayoutParams(params1);
                // The ticker starts switching as soon as it is created; the bind starts it again.
                noticeView.startSwitch();
                holder = new NoticeViewHolder(noticeView);   //公告
                break;


            case 3:
                //装goods活动View的父布局

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
                // Zero height hides the topic section when there are no topics, leaving the
                // position numbering unchanged.
                if (topics == null || topics.size() == 0) {
                    params2.height = 0;
                } else {
                    params2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }

                GoodsActivityView goodsActivityView = new GoodsActivityView(context, topics);
                goodsActivityView.setLayoutParams(params2);
                holder = new GoodsActivityViewHolder(goodsActivityView);

                break;
            case 4://商品列表
                // Each item-list row gets the fragment and the cart listener as they are when the
                // row is created, so setMainCartItemAddListener must be called first.
                ItemListView itemListView = new ItemListView(context, iMainFragment);
                itemListView.setMainCartItemAddListener(mainCartItemAddListener);
                itemListView.setLayoutParams(new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT));

                holder = new ItemListViewHolder(itemListView);

                break;
            case 5: //广告
                // As with the notice view, the old advert view's timer is stopped before the
                // reference is replaced.
                if (advertView != null) advertView.stopTimer();
                advertView = new AdvertView(context, activityList);
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);

                if (activityList == null || activityList.size() == 0) {
                    params5.height = 0;
                } else {
                    // Adverts take 14/71 of the screen width: at 1080 px, 14*1080/71 = 212 px.
                    params5.height = 14 * screenWidth / 71;
                }
                advertView.setLayoutParams(params5);

                holder = new AdvertViewHolder(advertView);
                break;

            default:
                // Fallback for any other type: a plain item-list view with no cart listener.
                itemListView = new ItemListView(context, iMainFragment);
                itemListView.setLayoutParams(params);
                holder = new ItemListViewHolder(itemListView);
                break;
        }

        return holder;

    }

    /**
     * Last bound position, overwritten at the start of every bind and read only within that bind.
     */
    private int oldPosition;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        oldPosition = position;
        // The type is recomputed from the position, so bind and create follow the same mapping
        // only while the data lists keep their sizes.
        int viewType = getItemViewType(oldPosition);
        LogUtils.logInfo(TAG, "onBindViewHolder(), position = " + position + ",viewType = " + viewType);
        switch (viewType) {
            //定位和banner
            case 0:
                LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
                // 版本号小于4.4不可见
                if (Build.VERSION.SDK_INT >= 19) {
                    // Below API 19 the status bar placeholder keeps the visibility set in its
                    // layout.
                    locationViewHolder.statusBar.setVisibility(View.VISIBLE);
                }
                //双11事件活动
                if (double11Event != null && !TextUtils.isEmpty(double11Event.getImageUrl())){
                    // With an event image, the header takes the full width and a 630:740 height:
                    // at 1080 px wide, 1080*630/740 = 919 px.
                    LinearLayout.LayoutParams llEventParams = new LinearLayout.LayoutParams(0, 0);
                    llEventParams.width = PhoneUtils.getScreenWidth(context);
                    llEventParams.height = llEventParams.width * 630 / 740;
                    locationViewHolder.itemView.setLayoutParams(llEventParams);
                    ImgLoader.load(context, double11Event.getImageUrl(), locationViewHolder.imageView);
                }else {
                    // Without an event, the header returns to wrapped height. The image view is
                    // not cleared.
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
                    locationViewHolder.itemView.setLayoutParams(llParams);
                }

                String address;
                // The address is cut after the first "区", or failing that after the first "市", and
                // prefixed with the store name: for "X市Y区Z路1号" it shows "name-Z路1号". Without
                // either character, or with an empty address, only the store name is shown.
                if (store != null) {
                    address = store.getAddress();
                    String name;
                    if (!TextUtils.isEmpty(address) && address.contains("区")) {
                        name = address.substring(address.indexOf("区") + 1, address.length());
                        name = store.getName() + "-" + name;
                        locationViewHolder.tvAddress.setText(name);
                    } else if (!TextUtils.isEmpty(address) && address.contains("市")) {
                        name = address.substring(address.indexOf("市") + 1, address.length());
                        name = store.getName() + "-" + name;
                        locationViewHolder.tvAddress.setText(name);
                    } else {
                        locationViewHolder.tvAddress.setText(store.getName());
                    }
                }

                //搜索历史添加
                if (histories != null && histories.size() > 0) {
                    // The container is emptied before refilling so rebinding does not duplicate
                    // entries. An empty or null history leaves any earlier entries in place.
                    locationViewHolder.llSearchHistoryContainer.removeAllViews();
                    for (int i = 0; i < histories.size(); i++) {
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_search_item_tv, null);
                        textView.setText(histories.get(i));
                        locationViewHolder.llSearchHistoryContainer.addView(textView);
                        // Every history entry shares one listener, which is null unless
                        // setOnSearchItemClickListener was called before this bind.
                        textView.setOnClickListener(onSearchItemClickListener);
                    }
                }

                break;

            case 2:
                NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;  //公告
                // The sizing from onCreateViewHolder is repeated so a change in the notice list
                // shows when the row is rebound.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
                if (noticeList == null || noticeList.size() == 0) {
                    params2.height = 0;
                } else {
                    params2.height = 22 * PhoneUtils.getScreenWidth(context) / 71;
                }
                noticeViewHolder.itemView.setLayoutParams(params2);
                noticeViewHolder.itemView.startSwitch();
                break;


            // Only the height is refreshed here; the advert data is whatever list the view was
            // created with.
            case 5:
                //广告轮播图的设置
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);

                if (activityList == null || activityList.size() == 0) {
                    params5.height = 0;
                } else {
                    params5.height = 14 * PhoneUtils.getScreenWidth(context) / 71;
                }

                AdvertViewHolder advertViewHolder = (AdvertViewHolder) holder;
                advertViewHolder.itemView.setLayoutParams(params5);
                break;

            // Same rule as at creation: topics get wrapped height, or 0 when there are none.
            case 3:
                //装goods活动View的父布局

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
                if (topics == null || topics.size() == 0) {
                    params3.height = 0;
                } else {
                    params3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }


                GoodsActivityViewHolder goodsActivityViewHolder = (GoodsActivityViewHolder) holder;
                goodsActivityViewHolder.itemView.setLayoutParams(params3);

                break;


            case 4:
                //type of 4  商品列表

                if (oldPosition >= itemList.size() + 4) {
                    // The toast fires when the bound position is at least itemList.size() + 4:
                    // with 3 lists, position 7 triggers it.
                    ToastHelper.show(context, "没有更多了");
                }

                ItemListViewHolder itemListViewHolder;
                itemListViewHolder = (ItemListViewHolder) holder;


                // Position 4 shows list 0 and position 5 shows list 1. Position 6 is always the
                // advert, so positions from 7 on show list position - 5: with 4 lists, positions 7
                // and 8 show lists 2 and 3.
                if (oldPosition == 4 && itemList.size() >0) {
                    List<ItemList> data = itemList.get(0).getItemList();
                    itemListViewHolder.itemView.updataData(data);
                    itemListViewHolder.itemView.updateTitle(itemList.get(0).getExhibitName());
                    itemListViewHolder.itemView.setOutletData(itemList.get(0));
                } else if (oldPosition == 5 && itemList.size() >1) {
                    List<ItemList> data = itemList.get(1).getItemList();
                    itemListViewHolder.itemView.updataData(data);
                    itemListViewHolder.itemView.updateTitle(itemList.get(1).getExhibitName());
                    itemListViewHolder.itemView.setOutletData(itemList.get(1));
                } else if (oldPosition > 6 && itemList.size() >2) {
                    List<ItemList> data = itemList.get(oldPosition-5).getItemList();
                    itemListViewHolder.itemView.updataData(data);
                    itemListViewHolder.itemView.updateTitle(itemList.get(oldPosition-5).getExhibitName());
                    itemListViewHolder.itemView.setOutletData(itemList.get(oldPosition-5));
                }

                // Item rows at 4 or 5 with no list behind them are collapsed. Every other item row
                // is made visible again, because a recycled holder may still be GONE from an
                // earlier bind.
                if (itemList.size() == 1 && oldPosition == 5) {
                    itemListViewHolder.itemView.setVisibility(View.GONE);
                }else if (itemList.size() == 0 && oldPosition == 4){
                    itemListViewHolder.itemView.setVisibility(View.GONE);
                }else if (itemList.size() == 0 && oldPosition == 5){
                    itemListViewHolder.itemView.setVisibility(View.GONE);
                } else {
                    itemListViewHolder.itemView.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is 5 plus the number of item lists: 0 lists give 5 rows, 2 give 7, 4 give 9. A
        // null list gives 7.
        return 7 + (itemList == null ? 0 : (itemList.size() - 2));
    }

    @Override
    public int getItemViewType(int position) {
        // With 1 list the types run 0,1,2,3,4,5. With 2 lists they run 0,1,2,3,4,4,5. With 3 lists
        // they run 0,1,2,3,4,4,5,4, with the advert fixed at 6 and the extra lists after it.
        int type2Use;

        // Position 6 is always the advert, whatever the list sizes.
        if (position == 6) {
            //type == 5  广告
            type2Use = 5;
        } else if (itemList.size() == 0 && position == 3 && activityList.size() == 0) {
            // With no item lists and no adverts, position 3 stays the topic section.
            type2Use = 3;
         } else if (itemList.size() == 0 && position == 2 && activityList.size() == 0 && noticeList.size() == 0) {
            // With no item lists, adverts or notices, position 2 becomes an advert row; the empty
            // advert list gives it height 0.
            type2Use = 5;
        } else if ((position == 5 && itemList.size() == 1) || (position == 4 && itemList.size() == 0)) {
            // With fewer than two item lists, the advert slot moves up: to position 5 with one
            // list, to 4 with none.
            type2Use = 5;
        } else if (itemList.size() > 0 && (position == 5 || position == 4)) {
            type2Use = 4;
        } else if (position >= 6) {
            //type == 4   itemListView
            type2Use = 4;
        } else {
            // Positions 0 to 3 map straight to types 0 to 3.
            type2Use = position;
        }

        return type2Use;
    }

    /**
     * Header holder that sends taps on the location, the search bar and the event image to their
     * handlers.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAddress;
        LinearLayout llLocationView;
        LinearLayout llSearchBox;
        LinearLayout llSearchHistory;
        LinearLayout llSearchHistoryContainer;


        View statusBar; //状态栏View
        ImageView imageView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            statusBar = itemView.findViewById(R.id.view_main_fragment_status_bar);
            imageView = (ImageView) itemView.findViewById(R.id.iv_double_11_event);
            llLocationView = (LinearLayout) itemView.findViewById(R.id.ll_location_view);
            llSearchBox = (LinearLayout) itemView.findViewById(R.id.ll_search_bar);
            // Publishes this header's search bar to the adapter's public field.
            MainAdapter.this.llSearchBox = llSearchBox;
            llSearchHistory = (LinearLayout) itemView.findViewById(R.id.ll_search_history);
            llSearchHistoryContainer = (LinearLayout) itemView.findViewById(R.id.ll_history_container);
            llLocationView.setOnClickListener(this);
            llSearchBox.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each listener is optional; a tap with no listener set does nothing.
            if (v == llLocationView) {
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddressClick();
                }
            } else if (v == llSearchBox) {
                if (onSearchBoxClickListener != null) {
                    onSearchBoxClickListener.onSearchBoxClick();
                }
            }else if (v == imageView){
                // The event page opens only when the target URL starts with "http", which also
                // covers "https".
                if (double11Event != null && !TextUtils.isEmpty(double11Event.getTargetUrl()) && double11Event.getTargetUrl().startsWith("http")) {
                    WebViewActivity.startWebViewActivity(context, double11Event.getTitle(), double11Event.getTargetUrl());
                }
            }
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        CategoryView itemView;

        public CategoryViewHolder(CategoryView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * The typed itemView field hides the base holder's itemView, so binds can call view-specific
     * methods such as startSwitch or updataData without a cast.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        NoticeView itemView;

        public NoticeViewHolder(NoticeView view) {
            super(view);
            itemView = view;
        }
    }

    class GoodsActivityViewHolder extends RecyclerView.ViewHolder {

        GoodsActivityView itemView;


        public GoodsActivityViewHolder(GoodsActivityView itemView) {
            super(itemView);
            this.itemView = itemView;


        }
    }

    /**
     * Used by type 4 and by the default case in onCreateViewHolder.
     */
    class ItemListViewHolder extends RecyclerView.ViewHolder {

        ItemListView itemView;

        public ItemListViewHolder(ItemListView itemView) {
            super(itemView);
            this.itemView = itemView;

        }
    }

    class AdvertViewHolder extends RecyclerView.ViewHolder {

        AdvertView itemView;

        public AdvertViewHolder(AdvertView itemView) {
            super(itemView);

            this.itemView = itemView;


        }
    }

    private IOnAddressClickListener onAddressClickListener;
    /**
     * Shared click listener for the search history entries built when position 0 is bound.
     */
    private View.OnClickListener onSearchItemClickListener;

    public void setOnAddressClickListener(IOnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    public void setOnSearchBoxClickListener(IOnSearchBoxClickListener onSearchBoxClickListener) {
        this.onSearchBoxClickListener = onSearchBoxClickListener;
    }
    public IOnSearchBoxClickListener getOnSearchBoxClickListener(){
        return onSearchBoxClickListener;
    }

    public void setOnSearchItemClickListener(View.OnClickListener onSearchItemClickListener) {
        this.onSearchItemClickListener = onSearchItemClickListener;
    }

    public interface IOnAddressClickListener {
        void onAddressClick();
    }

    public interface IOnPositionChangeListener {
        void onPositionChange(int from, int to);
    }

    /**
     * Called when the header's search bar is tapped.
     */
    public interface IOnSearchBoxClickListener {
        void onSearchBoxClick();
    }
}
