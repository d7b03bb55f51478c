/*
 * Shows one category's goods in a paged three-column grid and keeps each item's in-cart count and
 * the cart badge in step with the cart cache. The base page fragment drives loading through
 * getRequestParams, getPageSize and the presenter from getPresenter. onLoadingFinished then
 * toggles the empty view and copies cart totals from shoppingCartViewPresenter's cache into the
 * loaded items. Add and reduce taps from the adapter go to the cart presenter, and its success
 * callbacks re-read the cached total into the badge. setCategoryIds must be called before a page
 * request, because getRequestParams reads categoryIds without a null check.
 */
package com.tornerio.pelvelix.fragments;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.CategoryAdapterList2;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.dialog.GoodsDetailPageDialog;
import com.tornerio.pelvelix.dialog.ShoppingCarDialog;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.interfaces.IDialogCancelListener;
import com.tornerio.pelvelix.ipresenter.activity.ICategoryActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.ICategoryActivity;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.presenters.activity.CategoryActivityPresenter;
import com.tornerio.pelvelix.view.ParabolaAnimator;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.categoryData.CategoryItemList;
import com.pelvelix.entity.categoryData.CategoryNameList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.result.CategoryIds;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class CategoryList2Fragment extends BaseGoodsPageFragment<CategoryItemList, ICategoryActivityPresenter> implements CategoryAdapterList2.IOnItemClickListener, ICartItemAddOrReduceListener, IDialogCancelListener, ICategoryActivity<CategoryItemList>, IShoppingCartView {

    /**
     * Supplies the categoryId request parameter; getRequestParams tries its three getters in a
     * fixed order.
     */
    private CategoryIds categoryIds;
    LinearLayout llNoData;
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    ViewGroup containerView;
    TextView mTvCount;
    private CategoryAdapterList2 mAdapter;
    /**
     * Filled only by displayCategory. It keeps its previous contents when an empty result arrives.
     */
    private List<CategoryNameList> categoryResult = new ArrayList<>();
    /**
     * Sent as the "order" request parameter, as a string; the default is 1.
     */
    private int order = 1;

    View rl_shop_car;
    private int totalItemCount;
    /**
     * The goods detail dialog that is currently open. It is set in onItemClick and cleared on
     * cancel and in onDestroy.
     */
    private GoodsDetailPageDialog dialog;
    @FieldMarker
    private ICategoryActivityPresenter mPresenter;
    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;

    public CategoryList2Fragment() {
    }


    public void setCategoryIds(CategoryIds categoryIds) {
        this.categoryIds = categoryIds;
    }


    /**
     * Builds the adapter once and caches it. The fragment registers itself as both the cart-count
     * listener and the item-click listener, so those callbacks land in this class. mDataList is
     * passed in, so the adapter renders the same list the pages load into.
     */
    @Override
    protected BasePageAdapter getAdapter() {
        if (mAdapter != null) {
            return mAdapter;
        } else {
            mAdapter = new CategoryAdapterList2(getBaseActivity(), this, mDataList, this);
            mAdapter.setCartItemAddOrReduceListener(this);
            mAdapter.setOnItemClickListener(this);
            return mAdapter;
        }
    }

    /**
     * Caps the badge text above 99, so 120 shows "99+" and 99 shows "99". A count of zero makes
     * the cart icon INVISIBLE, which keeps its layout space. Requires mTvCount and rl_shop_car to
     * be bound.
     */
    private void setTotalCount(int count) {
        if (count > 99)
            mTvCount.setText("99+");
        else
            mTvCount.setText(count + "");
        if (count == 0) {
            rl_shop_car.setVisibility(View.INVISIBLE);
        } else {
            rl_shop_car.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();


        // Adds a 15-pixel right gap to every grid cell, then shows the cached cart total before
        // any page has loaded.
        mRcv.addItemDecoration(new SpaceItemDecoration(15));
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalItemCount);
    }

    @Override
    protected View getShoppingIcon() {
        return rl_shop_car;
    }

    /**
     * 跳转至购物车Dialog
     */
    void onShoppingCartClick() {
        // Opens the cart dialog only when no goods detail dialog is showing. The fragment is
        // registered as the dialog's cancel listener, as onItemClick does for the detail dialog.
        if (dialog != null && dialog.isShowing()) {

        } else {
            ShoppingCarDialog shoppingCarDialog = new ShoppingCarDialog(getBaseActivity());
            shoppingCarDialog.setDialogCancelListener(this);
            shoppingCarDialog.show();
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getBaseActivity(), 3);
    }

    @Override
    public int getPageSize() {
        // Also sent to the server as the pageSize parameter, as "10".
        return 10;
    }

    @Override
    public boolean isPageEnable() {
        return true;
    }


    /**
     * Does nothing on failure, so the empty view keeps whatever state it had.
     */
    @Override
    public void onDataGetFail() {

    }


    @Override
    public void displayCategory(List<CategoryNameList> result) {
        // A null or empty result leaves the earlier list untouched rather than clearing it.
        if (result == null || result.size() == 0) return;
        categoryResult.clear();
        categoryResult.addAll(result);
    }


    public List<CategoryNameList> getCategoryNameList() {
        return categoryResult;
    }

    /**
     * Scrolls to the top, then requests page 1. The mRcv check lets this run before the views
     * exist.
     */
    public void updateData() {
        if (mRcv != null)
            mRcv.scrollToPosition(0);
        getData(1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the cached total on every resume, since the cart may have changed while the
        // fragment was paused.
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();


        if (mTvCount != null)
            setTotalCount(totalItemCount);

        // Here visibility also requires login, which overrides the count-only rule in
        // setTotalCount. A logged-out user with cached items sees no icon. Unlike mTvCount,
        // rl_shop_car is not null-checked here.
        if (isLogin()&&totalItemCount!=0) {
            rl_shop_car.setVisibility(View.VISIBLE);
        } else {
            rl_shop_car.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onLoadingFinished() {
        // Shows the empty view when nothing loaded. Cart state is merged into the items before
        // notifying, so rows draw with their current counts.
        if (mDataList != null && mDataList.size() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
        updateDataFromCache();
        mRcv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Looks up each loaded item's cart entry by item id. A found entry copies total, collectId and
     * available; a missing entry resets total to 0 and collectId to null but leaves available as
     * loaded. For example, an item with 3 in the cart shows 3, and after removal it shows 0.
     */
    private void updateDataFromCache() {
        if (mDataList == null)
            return;
        for (int i = 0; i < mDataList.size(); i++) {
            CategoryItemList categoryItemList = mDataList.get(i);
            ShoppingCartResult.ResultBean.AppCartListBean appCartList = shoppingCartViewPresenter.queryItemFromCache(categoryItemList.getItemId());
            if (appCartList != null) {
                categoryItemList.setTotal(appCartList.getTotal());
                categoryItemList.setCollectId(appCartList.getCollectId());
                categoryItemList.setAvailable(appCartList.getAvailable());
            } else {
                categoryItemList.setTotal(0);
                categoryItemList.setCollectId(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any open detail dialog before the base teardown, so the dialog does not outlive
        // the fragment.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected HashMap<String, Object> getRequestParams() {
        // Returns null when there is no current store or its store id is empty.
        IsInRangeResult.ResultBean resultBean = getCurrentStoreInfo();
        if (resultBean == null || TextUtils.isEmpty(resultBean.getStoreId())) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();

        // Uses the first non-empty of getCategory, getC and getCat. For example, an empty category
        // with c "12" sends "12"; when all three are empty, getCat is sent as is.
        if (!TextUtils.isEmpty(categoryIds.getCategory())) {
            map.put("categoryId", categoryIds.getCategory());
        } else if (!TextUtils.isEmpty(categoryIds.getC())) {
            map.put("categoryId", categoryIds.getC());
        } else {
            map.put("categoryId", categoryIds.getCat());
        }
        map.put("storeId", resultBean.getStoreId());
        map.put("order", order + "");
        map.put("pageSize", getPageSize() + "");
        return map;
    }

    @Override
    protected PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return pullToRefreshRecyclerView;
    }

    @Override
    protected ICategoryActivityPresenter getPresenter() {
        // When mPresenter is null, each call builds a new CategoryActivityPresenter bound to this
        // fragment without storing it.
        return mPresenter != null ? mPresenter : new CategoryActivityPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list2;
    }

    // 抛物线动画
    private void parabolaAnimator(View addView) {
        // Animates from the tapped add view to the cart icon, inside containerView.
        new ParabolaAnimator(getBaseActivity(), containerView, addView, rl_shop_car).startAnimtor();
    }

    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> shoppingCartLists) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList category) {

    }

    @Override
    public void onCarItemCountResetSuccess(String collectId, String total, Object tag) {
        // The tag is cast to CategoryItemList, and total is parsed with Integer.parseInt, which
        // throws on non-numeric text. The badge is then recomputed from the cache rather than from
        // this one total.
        CategoryItemList categoryItemList = (CategoryItemList) tag;
        if (categoryItemList != null) {
            categoryItemList.setTotal(Integer.parseInt(total));
            totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
            setTotalCount(totalItemCount);
        }
    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean removedShoppingCartItem) {
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalItemCount);
    }

    /**
     * A first add always sets the item's count to 1. The badge is refreshed even when the tag is
     * null.
     */
    @Override
    public void onAddItemToCartSuccess(String collectId, Object tag) {
        CategoryItemList categoryItemList = (CategoryItemList) tag;
        if (categoryItemList != null) {
            categoryItemList.setTotal(1);
        }
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalItemCount);
    }


    @Override
    public void onReduceCount(ShoppingCartResult.ResultBean.AppCartListBean cartItem) {
        // Decrements only above zero, so a count of 1 requests 0 and a count of 0 sends nothing.
        // This path has no login check.
        if (cartItem.getTotal() > 0)
            shoppingCartViewPresenter.resetShoppingCartItemCount(cartItem.getTotal() - 1, cartItem);
    }

    /**
     * Logged-out users get a toast and are sent to login. Otherwise the "kind_add" analytics event
     * is logged before the stock check.
     */
    @Override
    public void onIncreaseCount(View addView, ShoppingCartResult.ResultBean.AppCartListBean shoppingcart) {
        if (!isLogin()) {
            toast("请先登录");
            toLoginActivity();
        } else {
            MobclickAgent.onEventValue(getActivity(), "kind_add", new HashMap(), 0);
            // Stops once the count reaches the available stock; for example, total 5 with
            // available 5 only shows a toast.
            if (shoppingcart.getTotal() == shoppingcart.getAvailable()) {
                toast("该商品库存不足");
            } else {
                if (rl_shop_car != null) {
                    rl_shop_car.setVisibility(View.VISIBLE);
                }
                // The icon is shown and the animation runs before the cart request completes.
                parabolaAnimator(addView);
                // A count of 0 creates a new cart entry; any other count is reset to total + 1, so
                // 2 becomes 3.
                if (shoppingcart.getTotal() == 0)
                    shoppingCartViewPresenter.addItemToCart(shoppingcart);
                else
                    shoppingCartViewPresenter.resetShoppingCartItemCount(shoppingcart.getTotal() + 1, shoppingcart);
            }
        }

    }

    @Override
    public void onItemClick(Integer itemId) {
        // Passes the whole loaded list to the dialog and keeps the reference so
        // onShoppingCartClick and onDestroy can see it.
        dialog = GoodsDetailPageDialog.showDialog(getBaseActivity(), itemId, mDataList);
        dialog.setDialogCancelListener(this);
    }


    @Override
    public void onGoodsDetailPageCancel(Object tag) {
        dialog = null;
        // Uses getTotalItemCountAvailable, whereas the other paths use
        // queryCartItemTotalCountFromCache.
        totalItemCount = shoppingCartViewPresenter.getTotalItemCountAvailable();


        if (mTvCount != null)
            setTotalCount(totalItemCount);

        // Re-syncs the items from the cache so counts changed while the dialog was open appear in
        // the grid.
        updateDataFromCache();
        if (mRcv != null && mRcv.getAdapter() != null)
            mRcv.getAdapter().notifyDataSetChanged();
        if (rl_shop_car != null) {
            // Stops any animation left running on the icon before its visibility is reapplied with
            // the same login-and-count rule as onResume.
            rl_shop_car.clearAnimation();
            if (isLogin()&&totalItemCount!=0) {
                rl_shop_car.setVisibility(View.VISIBLE);
            } else {
                rl_shop_car.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only the right offset is set. The base call leaves the other sides at zero, so every column,
     * the last one included, gets the right gap.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = space;
        }
    }


    /**
     * Only stores the value. It takes effect on the next getRequestParams, for example through
     * updateData.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
