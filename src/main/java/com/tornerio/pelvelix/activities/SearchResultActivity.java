/*
 * Shows paged product search results for a keyword and lets the user change cart quantities row by
 * row, keeping row totals and a cart badge in step with a locally cached cart. The keyword comes
 * from the launching intent and is the only parameter getRequestParams supplies. Results come back
 * through onData into a SearchResultAdapter that is built with the cart cache list. Cart changes
 * go through a ShoppingCartViewPresenter, whose success callbacks update the affected row and
 * refresh the list, while updateDataWithCache copies cached totals onto every row. Tapping a
 * result opens a goods detail dialog, and closing a dialog recomputes the badge and the rows from
 * the cache.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.SearchResultAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.dialog.GoodsDetailPageDialog;
import com.tornerio.pelvelix.dialog.ShoppingCarDialog;
import com.tornerio.pelvelix.interfaces.IDialogCancelListener;
import com.tornerio.pelvelix.ipresenter.activity.ISearchResultActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.ISearchResultActivity;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.presenters.activity.SearchResultActivityPresenter;
import com.tornerio.pelvelix.presenters.parts.ShoppingCartViewPresenter;
import com.tornerio.pelvelix.view.ParabolaAnimator;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.categoryData.CategoryItemList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.SearchResult;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseGoodsPageActivity<SearchResult.ResultBean.ItemListBean, ISearchResultActivityPresenter> implements SearchResultAdapter.IItemOnClickLinstener, IDialogCancelListener, ISearchResultActivity, IShoppingCartView {

    @FieldMarker
    private ISearchResultActivityPresenter searchResultActivityPresenter;
    /**
     * These eight view fields are filled by the generated view binder and set to null on unbind.
     */
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    RelativeLayout rl_back;
    EditText et_search_key;
    RelativeLayout rl_right;
    RelativeLayout rl_shop_car;
    RelativeLayout rl_count;
    TextView tv_count;
    RelativeLayout rl_container1;
    /**
     * Current search keyword. It is set from the intent, replaced by onSearchClick, and read by
     * getRequestParams, itemOnClick and onData.
     */
    private String key;

    /**
     * Stays null until onData first runs, so the null checks in the cart callbacks skip list
     * refreshes before any results arrive.
     */
    private SearchResultAdapter adapter;
    /**
     * Cart entries taken from the presenter's cache in getAdapter; onCartDataGet refills this list
     * in place rather than reassigning it.
     */
    private List<ShoppingCartResult.ResultBean.AppCartListBean> carList;
    private IShoppingCartViewPresenter shoppingCartViewPresenter = new ShoppingCartViewPresenter(this);
    /**
     * Detail dialog currently held. While it is non-null, onShoppingCartClick opens nothing; it is
     * cleared on cancel or on destroy.
     */
    private GoodsDetailPageDialog dialog;

    public SearchResultActivity() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_search_activity_title_bar;
    }

    /**
     * Page size of 10 reported to the paging base class.
     */
    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public boolean isPageEnable() {
        return true;
    }

    @Override
    public void onDataGetFail() {
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent i = getIntent();
        if (i != null) {
            // With no intent, key stays null, which makes getRequestParams return null.
            key = i.getStringExtra("get_search_key");
        }
        // Logged-out users get no cart query and the cart icon is hidden. For logged-in users the
        // result arrives in onCartDataGet.
        if (isLogin()) {
            shoppingCartViewPresenter.queryCartDataFromServer();
        } else {
            rl_shop_car.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected View getShoppingIcon() {
        return rl_shop_car;
    }

    @Override
    protected void noData(String code) {


    }

    /**
     * Only result code 0 for request 1001 is handled: this activity passes 1101 to its own caller
     * and closes. Every other combination does nothing beyond the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                switch (requestCode) {
                    case 1001:
                        setResult(1101);
                        finish();
                        break;
                }
        }
    }

    /**
     * An empty or null keyword yields null instead of an empty map; otherwise the map has one
     * entry, e.g. key "milk" gives {keyword=milk}.
     */
    @Override
    protected HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(key)) {
            params = null;
        } else {
            params.put("keyword", key);
        }
        return params;
    }

    @Override
    protected PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return pullToRefreshRecyclerView;
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    @Override
    protected ISearchResultActivityPresenter getPresenter() {
        if (searchResultActivityPresenter == null) {
            searchResultActivityPresenter = new SearchResultActivityPresenter(this);
        }
        return searchResultActivityPresenter;
    }

    /**
     * Reuses the adapter already attached to mRcv, so only the first call builds a
     * SearchResultAdapter from the current data list, cart cache and keyword and registers this
     * activity for its item clicks. carList is reread from the cache on every call but is passed
     * only to a newly built adapter.
     */
    @Override
    protected BasePageAdapter getAdapter() {
        carList = shoppingCartViewPresenter.getCartCache();
        final BasePageAdapter adapter;
        if (mRcv.getAdapter() != null) {
            adapter = (BasePageAdapter) mRcv.getAdapter();
        } else {
            final SearchResultAdapter searchResultAdapter = new SearchResultAdapter(this, mDataList, carList, key);
            adapter = searchResultAdapter;
            searchResultAdapter.setiItemOnClickLinstener(SearchResultActivity.this);
        }
        return adapter;
    }

    /**
     * Each server cart row takes its total from the cached entry with the same item id, or 0 when
     * none is cached, and the rows then replace carList's contents. A null or empty list hides the
     * cart icon instead. Either way the result rows are resynchronised with the cache afterwards.
     */
    @Override
    public void onCartDataGet(final ShoppingCartResult shoppingCartResult,
                              final List<ShoppingCartResult.ResultBean.AppCartListBean> appCartList) {

        dismissLoading();
        if (appCartList != null && appCartList.size() > 0) {
            for (int i = 0; i < appCartList.size(); i++) {
                final ShoppingCartResult.ResultBean.AppCartListBean appCartListBean = shoppingCartViewPresenter.queryItemFromCache(appCartList.get(i).getItemId());
                if (appCartListBean != null) {
                    appCartList.get(i).setTotal(appCartListBean.getTotal());
                } else {
                    appCartList.get(i).setTotal(0);
                }
            }
            carList.clear();
            carList.addAll(appCartList);
            rl_count.setVisibility(View.VISIBLE);
            rl_shop_car.setBackgroundResource(R.drawable.shape_shopping_car_top_icon_bg);
            setTotalCount(shoppingCartViewPresenter.queryCartItemTotalCountFromCache());
        } else {
            rl_shop_car.setVisibility(View.INVISIBLE);
        }

        updateDataWithCache();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the cart dialog only while no detail dialog is held. When the cart dialog is
     * cancelled, the badge and row totals are recomputed from the cache.
     */
    void onShoppingCartClick() {
        if (dialog == null) {
            final ShoppingCarDialog shoppingCarDialog = new ShoppingCarDialog(this);
            shoppingCarDialog.setDialogCancelListener(new IDialogCancelListener() {
                @Override
                public void onGoodsDetailPageCancel(Object data) {
                    setTotalCount(shoppingCartViewPresenter.queryCartItemTotalCountFromCache());
                    updateDataWithCache();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            shoppingCarDialog.show();
        }
    }

    /**
     * Blank text leaves the current keyword and results untouched. Otherwise the keyword is stored
     * before getData(1), so later calls to getRequestParams use the new word.
     */
    void onSearchClick() {
        String key = et_search_key.getText().toString();
        if (TextUtils.isEmpty(key)) {
            toast("请先输入搜索关键字");
        } else {
            this.key = key;
            getData(1);
        }
    }

    /**
     * Back returns 1112 to the caller, unlike the 1101 that onActivityResult passes on.
     */
    void onBack() {
        setResult(1112);
        finish();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList appCartList) {

    }

    /**
     * data is the row object given to the presenter. Its total becomes the parsed counts string,
     * e.g. "3" gives 3; Integer.parseInt throws on a non-numeric string.
     */
    @Override
    public void onCarItemCountResetSuccess(String itemId, String counts, Object data) {
        SearchResult.ResultBean.ItemListBean itemListBean = (SearchResult.ResultBean.ItemListBean) data;
        if (itemListBean != null) {
            itemListBean.setTotal(Integer.parseInt(counts));
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rows whose item is no longer found in the cache fall back to a total of 0 in
     * updateDataWithCache.
     */
    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean appCartListBean) {
        updateDataWithCache();
        setTotalCount(shoppingCartViewPresenter.queryCartItemTotalCountFromCache());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddItemToCartSuccess(String counts, Object data) {
        // Reached only when the row's total was 0, so its total and cart number become exactly 1.
        SearchResult.ResultBean.ItemListBean itemListBean = (SearchResult.ResultBean.ItemListBean) data;
        if (itemListBean != null) {
            itemListBean.setTotal(1);
            itemListBean.setCartNum(1);
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Page 1 replaces the adapter's rows and its two counters with the response. Later pages leave
     * resultList alone here and only re-apply cached cart totals to it.
     */
    @Override
    public void onData(int nextPage, SearchResult.ResultBean resultBean) {
        adapter = (SearchResultAdapter) mRcv.getAdapter();
        if (nextPage == 1) {
            // The counters are stored as strings by concatenating with "", e.g. 5 becomes "5".
            adapter.consultCount = resultBean.getConsult() + "";
            adapter.borrowCount = resultBean.getBorrow() + "";
            adapter.resultList.clear();
            adapter.resultList.addAll(resultBean.getItemList());
        } else {
            updateDataWithCache();
        }
        // Concatenation turns a null key into the text "null".
        adapter.key = key + "";
        adapter.notifyDataSetChanged();
    }

    /**
     * Tag 0 becomes extra tag 1 and any other value becomes 2. SearchServiceResultActivity passes
     * this tag on to its presenter.
     */
    @Override
    public void itemOnClick(int tag) {
        Intent i = new Intent(SearchResultActivity.this, SearchServiceResultActivity.class);
        i.putExtra("key", key);
        if (tag == 0) {
            i.putExtra("tag", 1);
        } else {
            i.putExtra("tag", 2);
        }
        startActivity(i);
    }

    /**
     * Converts the page's data list to CategoryItemList objects by serialising it to JSON and
     * reading it back, so fields match by JSON name. If parsing fails, the error is only printed
     * and no dialog opens.
     */
    @Override
    public void itemOnClick(Integer position) {
        try {
            JsonNode rootNode = JsonUtils.getObjectMapper().readTree(JsonUtils.toJson(mDataList));
            final JsonParser parser = rootNode.traverse();
            final List<CategoryItemList> itemLists = JsonUtils.readValue(parser, new TypeReference<List<CategoryItemList>>() {
            });
            // This activity becomes the dialog's cancel listener, so closing the dialog runs
            // onGoodsDetailPageCancel, which clears the field.
            dialog = GoodsDetailPageDialog.showDialog((BaseActivity) getBaseActivity(), position, itemLists);
            dialog.setDialogCancelListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cart icon is shown first, even for a logged-out user. Type 3 adds one: a zero total goes
     * through addItemToCart, otherwise the count is reset to count+1, and in both cases the tapped
     * view flies to the cart. Any other type lowers the count to count-1 only while the total is
     * positive, e.g. total 2 with count 2 gives 1.
     */
    @Override
    public void itemOnClick(int type, int count, View view, final SearchResult.ResultBean.ItemListBean itemListBean) {
        rl_shop_car.setVisibility(View.VISIBLE);
        if (!isLogin()) {
            toast("请先登录");
            toLoginActivity();
        } else {
            if (type == 3) {
                if (itemListBean.getTotal() == 0) {
                    shoppingCartViewPresenter.addItemToCart(itemListBean);
                } else {
                    shoppingCartViewPresenter.resetShoppingCartItemCount(count + 1, itemListBean);
                }
                parabolaAnimator(view);
            } else {
                if (itemListBean.getTotal() > 0) {  //大于0数量才减
                    shoppingCartViewPresenter.resetShoppingCartItemCount(count - 1, itemListBean);
                }
            }
        }
    }

    /**
     * Counts above 99 show as "99+" and zero hides the cart icon, e.g. 120 shows "99+" and 7 shows
     * "7".
     */
    private void setTotalCount(final int count) {
        if (tv_count != null) {
            if (count > 99) {
                tv_count.setText("99+");
            } else {
                tv_count.setText("" + count);
            }
        }
        if (count == 0) {
            rl_shop_car.setVisibility(View.INVISIBLE);
        } else {
            rl_shop_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For each current row, copies the total, collect id and availability from the cached cart
     * entry with the same item id. Rows with no cached entry get total 0 and a null collect id,
     * and their availability is left unchanged.
     */
    private void updateDataWithCache() {
        if (adapter != null) {
            for (int i = 0; i < adapter.resultList.size(); i++) {
                final SearchResult.ResultBean.ItemListBean itemListBean = adapter.resultList.get(i);
                ShoppingCartResult.ResultBean.AppCartListBean appCartListBean = shoppingCartViewPresenter.queryItemFromCache(itemListBean.getItemId());
                if (appCartListBean != null) {
                    adapter.resultList.get(i).setTotal(appCartListBean.getTotal());
                    adapter.resultList.get(i).setCollectId(appCartListBean.getCollectId());
                    adapter.resultList.get(i).setAvailable(appCartListBean.getAvailable());
                } else {
                    adapter.resultList.get(i).setTotal(0);
                    adapter.resultList.get(i).setCollectId(null);
                }
            }
        }
    }

    /**
     * Animates from the tapped view toward the cart icon inside rl_container1.
     */
    private void parabolaAnimator(final View view) {
        ParabolaAnimator parabolaAnimator = new ParabolaAnimator(this, rl_container1, view, rl_shop_car);
        parabolaAnimator.startAnimtor();
    }

    /**
     * Clearing dialog lets the cart dialog open again. The final visibility check overrides the
     * one in setTotalCount, so a logged-out user never sees the icon after this callback.
     */
    @Override
    public void onGoodsDetailPageCancel(Object data) {
        dialog = null;
        final int count = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(count);
        updateDataWithCache();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!isLogin() || count == 0) {
            rl_shop_car.setVisibility(View.INVISIBLE);
        } else {
            rl_shop_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A dialog still open when the activity is destroyed is cancelled and released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
