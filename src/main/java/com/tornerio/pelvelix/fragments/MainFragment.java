/*
 * 首页 fragment showing a pull-to-refresh list whose MainAdapter is built over lists of categories,
 * notices, topics, items, activities and search words owned by this fragment. Refresh and reload
 * look up the current store and ask the presenter for first-page data by store id. The presenter
 * answers through onFirstPageDataGet, which refills those lists in place, installs adapter and
 * scroll listeners and notifies the adapter, or through onLoadFirstPageDataError. When fewer than
 * ten search words exist it also requests hot words, which getSearchHotWords appends to the same
 * list. Add-to-cart taps play a parabola animation toward the activity and add or recount the item
 * through the cart presenter.
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.SearchActivity;
import com.tornerio.pelvelix.activities.SearchResultActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.adapter.MainAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.interfaces.IMainCartItemAddListener;
import com.tornerio.pelvelix.ipresenter.activity.ISearchActivityPresenter;
import com.tornerio.pelvelix.ipresenter.fragment.IMainFragmentPresenter;
import com.tornerio.pelvelix.ipresenter.parts.ISearchHistoryViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.ISearchActivity;
import com.tornerio.pelvelix.iviews.fragment.IMainFragment;
import com.tornerio.pelvelix.iviews.parts.ISearchHistoryView;
import com.tornerio.pelvelix.presenters.fragment.MainFragmentPresenter;
import com.tornerio.pelvelix.view.ParabolaAnimator;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.SearchHistory;
import com.pelvelix.entity.SearchHotWordEntity;
import com.pelvelix.entity.firstPage.ActivityList;
import com.pelvelix.entity.firstPage.ActivityListOutLet;
import com.pelvelix.entity.firstPage.CategoryList;
import com.pelvelix.entity.firstPage.FirstPageResult;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.firstPage.ItemListOutLet;
import com.pelvelix.entity.firstPage.NoticeList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.PhoneUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class MainFragment extends BaseFragment implements IMainCartItemAddListener, ISearchActivity, IMainFragment, ISearchHistoryView, PullToRefreshBase.OnRefreshListener {

    /**
     * Used by addItemToCart to read a cached cart entry and then add the item or set its new
     * count.
     */
    @FieldMarker
    IShoppingCartViewPresenter shoppingCartViewPresenter;

    /**
     * These five views are filled by MainFragment$$ViewBinder and set to null by its unbind, which
     * is why callbacks check them before use.
     */
    PullToRefreshRecyclerView mPullToFresh;
    LinearLayout mLLLoadFail;
    View statusBarView;
    View searchBar;
    View searchBox;

    /**
     * Negative pixel offset, 33dp computed in onViewCreate, that the first row may scroll up
     * before the floating search bar replaces the in-list search box.
     */
    private int topIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected View getStatusBarView() {
        return statusBarView;
    }

    /**
     * These lists go to the MainAdapter constructor and are later updated with clear and addAll
     * rather than reassigned, so the objects given to the adapter are the ones that change.
     */
    private List<CategoryList> categoryList = new ArrayList<>();
    private List<NoticeList> noticeList = new ArrayList<>();
    //商品数据
    private List<ItemListOutLet> itemList = new ArrayList<>();
    private List<ActivityList> activityList = new ArrayList<>();
    List<GoodsTopic> topics = new ArrayList<>();
    private MainAdapter mAdapter;
    private RecyclerView mRcView;
    /**
     * Records which search box is showing so the scroll handler changes visibility only on a
     * transition, not on every scroll event.
     */
    private boolean isSearchBarShowing;
    @FieldMarker
    private IMainFragmentPresenter presenter;
    /**
     * Refreshed from the current store info on refresh, reload and data arrival; it is still null
     * when onViewCreate builds the adapter unless it was set earlier.
     */
    private IsInRangeResult.ResultBean store;
    @FieldMarker
    private ISearchActivityPresenter searchActivityPresenter;
    @FieldMarker
    private ISearchHistoryViewPresenter historyViewPresenter;
    /**
     * Up to ten search words for the adapter: stored history first, then hot words added by
     * getSearchHotWords.
     */
    private List<String> histories = new ArrayList<>();


    @Override
    protected void onViewCreate(LayoutInflater inflater, View contentView) {
        super.onViewCreate(inflater, contentView);
        setUmengName("首页");


        // On a screen where 1dp is 3px this gives about -99, so the first row may move up about
        // 99px before the bar switches.
        topIndex = -DensityUtil.dip2px(getBaseActivity(), 33);

        mRcView = mPullToFresh.getRefreshableView();
        mPullToFresh.setOnRefreshListener(this);
        mRcView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The adapter receives the current store, possibly null, and this fragment as its cart
        // listener; data arrives later through onFirstPageDataGet.
        mAdapter = new MainAdapter(getBaseActivity(), store, histories,categoryList, noticeList,
                topics, itemList, activityList, this);
        mRcView.setAdapter(mAdapter);
        // Loading stays visible until onFirstPageDataGet or onLoadFirstPageDataError dismisses it.
        showLoading();
    }

    /**
     * Creates the presenter on first use; when the adapter does not exist yet, the loading view is
     * shown first. The result comes back through onFirstPageDataGet or onLoadFirstPageDataError.
     */
    public void updateData(String storeId) {
        if (mAdapter == null) {
            showLoading();
        }
        if (presenter == null) {
            presenter = new MainFragmentPresenter(this);
        }
        presenter.queryFirstPageDataByStoreId(storeId);
    }

    @Override
    public void onRefresh(PullToRefreshBase base) {
        store = getCurrentStoreInfo();
        // Without a store id there is nothing to query, so the pull gesture is ended at once
        // instead of waiting for a response that will never come.
        if (store == null || TextUtils.isEmpty(store.getStoreId())) {
            base.onRefreshComplete();
            return;
        }
        updateData(store.getStoreId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge on the host activity is reset to 0 on every resume while logged out.
        if (!getBaseActivity().isLogin()) {
            ((MainActivity) getBaseActivity()).setGoodsNum(0);
        }

    }

    /**
     * 抛物线动画
     */
    private void parabolaAnimator(View view) {
        // The animator takes the host's content view and tag view, so the host must be a
        // MainActivity; the null check skips the animation when the fragment is detached.
        if (getBaseActivity() != null) {
            ParabolaAnimator animator = new ParabolaAnimator(getBaseActivity(),
                    ((MainActivity) getBaseActivity()).getContentView(), view,
                    ((MainActivity) getBaseActivity()).getTagView());
            animator.startAnimtor();
        }
    }

    /**
     * 重新加载数据
     */
    void onReload() {
        // With no network the loading view is dismissed and a toast shown. With no store id the
        // activity is asked for the current location instead of loading. Otherwise data is
        // requested for the store.
        showLoading();
        if (!PhoneUtils.isNetworkAvailable(getBaseActivity())) {
            dismissLoading();
            toast("请检查网络连接!");
        } else {
            store = getBaseActivity().getCurrentStoreInfo();

            if (store == null || TextUtils.isEmpty(store.getStoreId()))
                ((MainActivity) getBaseActivity()).getCurrentLocation();
            else {
                updateData(store.getStoreId());
            }
        }
    }

    /**
     * 搜索框点击
     */
    void onSearchBarClick() {
        // The listener is installed by onFirstPageDataGet, so before the first data arrives this
        // click does nothing.
        if (mAdapter.getOnSearchBoxClickListener() != null) {
            mAdapter.getOnSearchBoxClickListener().onSearchBoxClick();
        }
    }

    /**
     * 首页数据填充成功
     */
    @Override
    public void onFirstPageDataGet(FirstPageResult firstPageResult) {
        dismissLoading();
        // All of the refill work is skipped when the views have been unbound.
        if (mLLLoadFail != null) {
            dismissLoading();
            mLLLoadFail.setVisibility(View.GONE);
            mPullToFresh.setVisibility(View.VISIBLE);
            mPullToFresh.onRefreshComplete();
            store = getBaseActivity().getCurrentStoreInfo();
            mAdapter.setStore(store);
            //营业时间设置
            saveToSP("STORE_OPEN_TIME", firstPageResult.getStoreInfo().getOpenTime());
            saveToSP("STORE_CLOSE_TIME", firstPageResult.getStoreInfo().getCloseTime());
            // getPaixu maps each sort type to a map of topics, and every inner value is flattened
            // into topics. The order follows HashMap iteration, which is unspecified.
            topics.clear();
            HashMap<String, HashMap<String, GoodsTopic>> paixu = firstPageResult.getPaixu();
            for (String PaiXuType : paixu.keySet()) {
                Collection<GoodsTopic> values = paixu.get(PaiXuType).values();
                topics.addAll(values);
            }

            // Reloaded from at most ten stored history entries; hot words may be appended later.
            histories.clear();
            histories.addAll(getHistories());


            //商品添加到购物车监听
            mAdapter.setMainCartItemAddListener(this);
            // These listeners are recreated and set again on every successful load.
            mAdapter.setOnAddressClickListener(new MainAdapter.IOnAddressClickListener() {
                @Override
                public void onAddressClick() {
                    MobclickAgent.onEventValue(getBaseActivity(), "address", new HashMap<String, String>(), 0);
                    Intent intent = new Intent(getBaseActivity(), SelectAddressActivity.class);
                    intent.putExtra("type",true);
                    getBaseActivity().startActivityForResult(intent,102);
                }
            });
            mAdapter.setOnSearchBoxClickListener(new MainAdapter.IOnSearchBoxClickListener() {
                @Override
                public void onSearchBoxClick() {
                    MobclickAgent.onEventValue(getBaseActivity(), "search", new HashMap<String, String>(), 0);
                    Intent intent2 = new Intent(getBaseActivity(), SearchActivity.class);
                    getBaseActivity().startActivityForResult(intent2, 1006);
                }
            });
            mAdapter.setOnSearchItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view is treated as a TextView whose text is the search key;
                    // empty text opens nothing.
                    String key = ((TextView) v).getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        Intent intent = new Intent(getBaseActivity(), SearchResultActivity.class);
                        intent.putExtra("get_search_key", key);
                        getBaseActivity().startActivity(intent);
                    }
                }
            });
            //recyclerview滚动状态监听（搜索条）
            mRcView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int first, top;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // The alpha of the floating bar follows how far the first row has scrolled
                        // up. Example: for a row 800px tall, height is 500; at top -250,
                        // -(-250)/500*255 = 127.5, so alpha is 127.
                        first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(); //第一个可见
                        View firstView = layoutManager.findViewByPosition(first); //第一个可见对象
                        top = firstView.getTop();
                        int height = firstView.getHeight() - 300;

                        // A row 300px tall or shorter would give zero or a negative divisor, so
                        // height is held at 1.
                        if (height<=0) {
                            height = 1;
                        }

                        double percent = -top / (double) height * 255;
                        int alpha = (int) percent;
                        // Clamped to the valid 0..255 range; any first row other than position 0
                        // means fully opaque.
                        if (alpha > 255) {
                            alpha = 255;
                        } else if (alpha < 0) {
                            alpha = 0;
                        }
                        alpha = first != 0 ? 255 : alpha;

                        int bgColor = Color.argb(alpha, 0xF0, 0x5B, 0x48);
                        searchBar.setBackgroundColor(bgColor);
                        // The in-list box shows only while row 0 is within topIndex of the top;
                        // past that, the floating bar shows and the in-list box becomes invisible
                        // but keeps its space.
                        if (first == 0 && top >= topIndex) {
                            if (isSearchBarShowing) {
                                isSearchBarShowing = false;
                                mAdapter.llSearchBox.setVisibility(View.VISIBLE);
                                searchBar.setVisibility(View.GONE);
                            }
                        } else {
                            if (!isSearchBarShowing) {
                                isSearchBarShowing = true;
                                mAdapter.llSearchBox.setVisibility(View.INVISIBLE);
                                searchBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });

            // The same adapter instance is set again after the listeners are in place.
            mRcView.setAdapter(mAdapter);
            categoryList.clear();
            categoryList.addAll(firstPageResult.getCategoryList());

            noticeList.clear();
            noticeList.addAll(firstPageResult.getNoticeList());
            // The first notice titled "双11活动" is taken out of the notice list and given to the
            // adapter separately; null is passed when no notice has that title.
            NoticeList double11 = null;
            for (int i = 0; i < noticeList.size(); i++) {
                if ("双11活动".equals(noticeList.get(i).getTitle())) {
                    double11 = noticeList.get(i);
                    break;
                }
            }
            if (double11 != null) {
                noticeList.remove(double11);
            }
            mAdapter.setDouble11Event(double11);
            itemList.clear();
            itemList.addAll(firstPageResult.getItemList());

            activityList.clear();
            // Only activity groups whose type is "1" contribute, and each entry is cast to
            // ActivityListOutLet before its inner list is read.
            for (int i = 0; i < firstPageResult.getActivityList().size(); i++) {
                if ("1".equals(((ActivityListOutLet) firstPageResult.getActivityList().get(i)).getType())) {
                    activityList.addAll(((ActivityListOutLet) firstPageResult.getActivityList().get(i)).getActivityList());
                }
            }
            // The raw category list is stored as JSON under CATEGORY_INFO.
            saveToSP("CATEGORY_INFO", JsonUtils.toJson(firstPageResult.getCategoryList()));
            mRcView.getAdapter().notifyDataSetChanged();

            // Hot words are requested only when history has left room below ten; the reply goes to
            // getSearchHotWords.
            if (histories.size() < 10) {
                searchActivityPresenter.getHotWords();
            }

            checkIsOpening(firstPageResult);
        }
    }

    /**
     * 判断门店是否营业，进行提醒
     */
    private void checkIsOpening(FirstPageResult firstPageResult) {
        // An alert shows only when the map exists, onBusiness equals "0" and the message is not
        // empty.
        if(firstPageResult.getIsStoreInActive() != null && "0".equals(firstPageResult.getIsStoreInActive().get("onBusiness"))){
            if(!TextUtils.isEmpty(firstPageResult.getIsStoreInActive().get("message"))){
                alert(firstPageResult.getIsStoreInActive().get("message"));
            }
        }
    }

    private Animation getShowTranslateAnimation() {
        // Fade from transparent to opaque over 400 ms at a constant rate.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(400);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    private Animation getHideTranslateAnimation() {
        // Reverse fade, from opaque to transparent over 400 ms at a constant rate.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(400);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * 获取搜索历史
     */
    private List<String> getHistories() {
        // Asks the presenter for up to ten history entries and keeps only their keys, in the order
        // returned.
        List<String> strings = new ArrayList<>();
        List<SearchHistory> searchHistories = historyViewPresenter.querySearchHistory(10);
        for (int i = 0; i < searchHistories.size(); i++) {
            strings.add(searchHistories.get(i).getKey());
        }
        return strings;
    }

    /**
     * 添加商品到购物车
     */
    public void addItemToCart(ItemList itemList) {
        // A logged-out user is sent to login and nothing is added.
        if (!isLogin()) {
            toLoginActivity();
            return;
        } else {
            // With no cached entry, or one with total 0, the item is added; otherwise the count is
            // set to total + 1. For example, a cached total of 2 becomes 3.
            ShoppingCartResult.ResultBean.AppCartListBean bean = shoppingCartViewPresenter.queryItemFromCache(itemList.getItemId());
            if (bean == null || bean.getTotal() == 0) {
                shoppingCartViewPresenter.addItemToCart(itemList);
            } else {
                shoppingCartViewPresenter.resetShoppingCartItemCount(bean.getTotal() + 1, itemList);
            }
        }
    }

    @Override
    public void onCarItemCountResetSuccess(String operateMan, String goodsNum, Object cartGoods) {

    }

    @Override
    public void onAddItemToCartSuccess(String itemId, Object cartGoods) {

    }

    @Override
    public void onLoadFirstPageDataError() {
        // Stops loading and any pull in progress, then tells the activity that the location step
        // failed.
        dismissLoading();
        if (mPullToFresh != null) {
            mPullToFresh.onRefreshComplete();
        }
        ((MainActivity)getBaseActivity()).locationFail();
    }

    @Override
    public void onIncreaseCount(View view, ItemList itemList) {
        // Logs an add event, plays the flying animation from the tapped view, then adds the item.
        MobclickAgent.onEventValue(getContext(), "add", new HashMap<String, String>(), 0);
        parabolaAnimator(view);
        addItemToCart(itemList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Stops the adapter's timer so it does not keep running after the fragment is
            // destroyed.
            mAdapter.stopTimer();
        }
    }

    @Override
    public void onItemSelectStatusChanged(AppCartList appCartList) {

    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean appCartListBeen) {

    }

    @Override
    public void onCartDataGet(ShoppingCartResult customerShoppingCart, List<ShoppingCartResult.ResultBean.AppCartListBean> appCartList) {
        // The cart badge shows the sum of all entry totals; totals of 2 and 3 give 5, and an empty
        // list gives 0.
        int goodsCount = 0;
        for (ShoppingCartResult.ResultBean.AppCartListBean bean : appCartList) {
            goodsCount = goodsCount + bean.getTotal();
        }
        ((MainActivity) getBaseActivity()).setGoodsNum(goodsCount);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void getSearchHotWords(List<SearchHotWordEntity.ResultBean> hotWords) {
        // Only the first count hot words are checked, and duplicates are skipped without a
        // replacement. For example, with 7 histories, count is 3; from hot words [a, b, c, d] with
        // b already present, a and c are added, giving 9.
        int count = 10 - histories.size();
        for (int i = 0; i < count; i++) {
            if (i < hotWords.size() && !histories.contains(hotWords.get(i).getSearchName())) {
                histories.add(hotWords.get(i).getSearchName());
            }
        }

        mRcView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getWordsFail() {

    }
}
