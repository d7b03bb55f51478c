/*
 * Shows one category's goods as a paged, pull-to-refresh list and keeps each item's cart quantity,
 * favourite flag and the floating cart badge in step with the cart and collection caches. The base
 * page fragment drives loading through getRequestParams and getPageSize and calls
 * onLoadingFinished, after which updateList copies cached cart and collection state into the
 * loaded items. Adapter callbacks for adding or reducing go to the shopping cart presenter, whose
 * success callbacks re-read the cached total and refresh the badge and the affected item.
 * setCategoryIds must be called before a request is built, and setOrder takes effect on the next
 * request.
 */
package com.tornerio.pelvelix.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.CategoryAdapterList1;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.dialog.GoodsDetailPageDialog;
import com.tornerio.pelvelix.dialog.ShoppingCarDialog;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.interfaces.IDialogCancelListener;
import com.tornerio.pelvelix.ipresenter.activity.ICategoryActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionCacheViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.ICategoryActivity;
import com.tornerio.pelvelix.iviews.parts.ICollectionCacheView;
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

public class CategoryList1Fragment extends BaseGoodsPageFragment<CategoryItemList, ICategoryActivityPresenter> implements CategoryAdapterList1.IOnItemClickListener, ICartItemAddOrReduceListener, IDialogCancelListener, ICategoryActivity<CategoryItemList>, ICollectionCacheView, IShoppingCartView {

    private CategoryAdapterList1 mAdapter;
    private GoodsDetailPageDialog dialog;
    /**
     * Read by getRequestParams without a null check whenever a store is known.
     */
    private CategoryIds categoryIds;

    ViewGroup containerView;
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    LinearLayout llNoData;
    /**
     * Holds the last non-empty list passed to displayCategory.
     */
    private List<CategoryNameList> categoryResult = new ArrayList<>();
    @FieldMarker
    private ICategoryActivityPresenter mPresenter;
    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;

    @FieldMarker
    private ICollectionCacheViewPresenter collectionCacheViewPresenter;
    /**
     * The cart total last read from the presenter; it drives the badge text and the icon
     * visibility.
     */
    private int totalItemCount;
    View rl_shop_car;

    TextView mTvCount;

    public void setCategoryIds(CategoryIds categoryIds) {
        this.categoryIds = categoryIds;
    }

    @Override
    public int getPageSize() {
        // Ten items per page; the same value is sent as the "pageSize" request parameter.
        return 10;
    }

    @Override
    public boolean isPageEnable() {
        return true;
    }

    @Override
    public void onDataGetFail() {
        getBaseActivity().setLoadFailVisiable(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the cart total once the views exist, because setTotalCount writes to mTvCount
        // without a null check.
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalItemCount);
    }

    @Override
    protected View getShoppingIcon() {
        return rl_shop_car;
    }

    /**
     * The badge text is capped, so 150 shows as "99+" and 42 as "42". The icon is hidden, keeping
     * its layout space, only when the total is 0, with no login check.
     */
    private void setTotalCount(int totalItemCount) {
        if (totalItemCount > 99) {
            mTvCount.setText("99+");
        } else {
            mTvCount.setText(totalItemCount + "");
        }
        if (rl_shop_car != null) {
            if (totalItemCount == 0) {
                rl_shop_car.setVisibility(View.INVISIBLE);
            } else {
                rl_shop_car.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        // mTvCount is null before the views are bound and after unbind, so the badge is updated
        // only while it is bound.
        if (mTvCount != null)
            setTotalCount(totalItemCount);
        if (rl_shop_car != null) {
            // Unlike setTotalCount, the icon stays hidden when the user is logged out, even if the
            // cache holds items.
            if (isLogin() && totalItemCount != 0) {
                rl_shop_car.setVisibility(View.VISIBLE);
            } else {
                rl_shop_car.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels an open goods detail dialog before the fragment goes away, then has the
        // presenter clear the collection cache.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        collectionCacheViewPresenter.clearCache();
        super.onDestroy();
    }

    @Override
    public void onCartDataGet(ShoppingCartResult tBaseResult, List<ShoppingCartResult.ResultBean.AppCartListBean> list) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList appCartList) {

    }

    @Override
    public void onCarItemCountResetSuccess(String itemId, String total, Object iTag) {
        // The tag is the list item whose count changed; with a null tag even the badge is left
        // alone. total must be a decimal integer string, or parseInt throws.
        CategoryItemList itemList = (CategoryItemList) iTag;
        if (itemList != null) {
            totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
            setTotalCount(totalItemCount);
            itemList.setTotal(Integer.parseInt(total));
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean appCartItem) {
        // updateList runs first, so the removed item falls back to quantity 0 because it is no
        // longer in the cache.
        updateList();
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalItemCount);
    }

    @Override
    public void displayCategory(List<CategoryNameList> categoryResult) {
        // Null or empty input is ignored and the stored categories stay as they were.
        if (categoryResult == null || categoryResult.size() == 0) {
            return;
        }
        this.categoryResult.clear();
        this.categoryResult.addAll(categoryResult);

    }

    public List<CategoryNameList> getCategoryNameList() {
        return categoryResult;
    }


    public void updateData() {
        // 回到顶部
        if (mRcv != null) {
            mRcv.scrollToPosition(0);
        }
        // Requests page 1 however many pages were loaded before.
        getData(1);
    }

    /**
     * Sort order sent as the "order" parameter; it starts at 1 and changes only through setOrder.
     */
    private int order = 1;

    @Override
    public void onAddItemToCartSuccess(String message, Object iTag) {
        // onIncreaseCount calls addItemToCart only for an item whose total is 0, so the quantity
        // is set straight to 1.
        CategoryItemList itemList = (CategoryItemList) iTag;
        if (itemList != null) {
            itemList.setTotal(1);
            mRcv.getAdapter().notifyDataSetChanged();
        }
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalItemCount);
    }

    @Override
    protected void onLoadingFinished() {
        // Shows the empty-state layout when nothing was loaded, then merges cart and collection
        // state into the loaded items.
        if (mDataList != null && mDataList.size() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
        updateList();
    }

    /**
     * 因为收藏状态，和购物车的ID需要全部重新赋值，所以在获得数据的时候就需要把这几个东西都刷新一次
     */
    private void updateList() {
        // Each item takes quantity, collect id and stock from its cached cart entry. An item not
        // in the cart gets quantity 0 and no collect id but keeps its earlier stock value.
        for (int i = 0; i < mDataList.size(); i++) {
            CategoryItemList itemList = mDataList.get(i);
            ShoppingCartResult.ResultBean.AppCartListBean childBean = shoppingCartViewPresenter.queryItemFromCache(itemList.getItemId());
            if (childBean != null) {
                itemList.setTotal(childBean.getTotal());
                itemList.setCollectId(childBean.getCollectId());
                itemList.setAvailable(childBean.getAvailable());
            } else {
                itemList.setTotal(0);
                itemList.setCollectId(null);
            }
            //刷新是否已经收藏的标识位
            if (isLogin()) {
                if (collectionCacheViewPresenter.queryCollectionCache(itemList.getItemId()) != null) {
                    itemList.setIsFav("1");
                }
            }
        }
        mRcv.getAdapter().notifyDataSetChanged();
    }

    void onShoppingCartClick() {
        // The local ShoppingCarDialog hides the field, so the field tracks only the goods detail
        // dialog. The cart dialog opens unless a detail dialog is showing.
        if (dialog == null || !dialog.isShowing()) {
            ShoppingCarDialog dialog = new ShoppingCarDialog(getBaseActivity());
            dialog.setDialogCancelListener(this);
            dialog.show();
        }
    }

    @Override
    protected HashMap<String, Object> getRequestParams() {
        // Returns null when no store or store id is known. Otherwise categoryId is the first
        // non-empty of getCategory, getC and getCat; for example, "" and "12" give "12". getCat is
        // used even if it is empty.
        IsInRangeResult.ResultBean storeInfo = getCurrentStoreInfo();
        HashMap<String, Object> objectHashMap = null;
        if (storeInfo != null && !TextUtils.isEmpty(storeInfo.getStoreId())) {
            objectHashMap = new HashMap<>();
            if (!TextUtils.isEmpty(categoryIds.getCategory())) {
                objectHashMap.put("categoryId", categoryIds.getCategory());
            } else if (!TextUtils.isEmpty(categoryIds.getC())) {
                objectHashMap.put("categoryId", categoryIds.getC());
            } else {
                objectHashMap.put("categoryId", categoryIds.getCat());
            }
            objectHashMap.put("storeId", storeInfo.getStoreId());
            objectHashMap.put("order", order + "");
            objectHashMap.put("pageSize", getPageSize() + "");
        }
        return objectHashMap;
    }

    @Override
    protected PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return pullToRefreshRecyclerView;
    }

    @Override
    protected ICategoryActivityPresenter getPresenter() {
        // A missing presenter is built fresh but not stored, so each call made while mPresenter is
        // null creates a new instance.
        return mPresenter == null ? new CategoryActivityPresenter(this) : mPresenter;
    }

    @Override
    protected BasePageAdapter getAdapter() {
        // Built once and then reused, with this fragment as its item click and add/reduce
        // listener.
        if (mAdapter != null) {
            return mAdapter;
        }
        mAdapter = new CategoryAdapterList1(getBaseActivity(), this, mDataList, this);
        mAdapter.setCartItemAddOrReduceListener(this);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list1;
    }

    private void parabolaAnimator(View v) {
        // Animates a marker from the tapped view to the cart icon inside containerView.
        new ParabolaAnimator(getActivity(), containerView, v, rl_shop_car).startAnimtor();
    }

    @Override
    public void onItemClick(Integer position) {
        // Stored so that onShoppingCartClick and onDestroy can see it; onGoodsDetailPageCancel
        // clears it.
        dialog = GoodsDetailPageDialog.showDialog(getBaseActivity(), position, mDataList);
        dialog.setDialogCancelListener(this);
    }

    @Override
    public void onReduceCount(ShoppingCartResult.ResultBean.AppCartListBean couponItem) {
        // A count already at 0 is left alone; otherwise the new count is one less, so 3 becomes 2.
        if (couponItem.getTotal() > 0) {
            shoppingCartViewPresenter.resetShoppingCartItemCount(couponItem.getTotal() - 1, couponItem);
        }
    }

    @Override
    public void onIncreaseCount(View view, ShoppingCartResult.ResultBean.AppCartListBean bean) {
        // A logged-out user is sent to login instead. When the count equals stock, for example 5
        // of 5, a toast ends the call with no request. Otherwise the icon is shown and animated
        // before the request is made.
        if (!isLogin()) {
            toast("请先登录再添加购物车哟~");
            toLoginActivity();
        } else {
            MobclickAgent.onEventValue(getActivity(), "kind_add", new HashMap(), 0);
            if (bean.getTotal() == bean.getAvailable()) {
                toast("该商品库存不足");
                return;
            } else {
                rl_shop_car.setVisibility(View.VISIBLE);
                parabolaAnimator(view);
            }
            // A count of 0 means the item is not in the cart yet, so it is added; otherwise the
            // count is set one higher.
            if (bean.getTotal() == 0) {
                shoppingCartViewPresenter.addItemToCart(bean);
            } else {
                shoppingCartViewPresenter.resetShoppingCartItemCount(bean.getTotal() + 1, bean);
            }
        }
    }

    @Override
    public void onGoodsDetailPageCancel(Object iTag) {
        dialog = null;
        // Unlike the other callbacks, this reads getTotalItemCountAvailable instead of the cached
        // total count.
        totalItemCount = shoppingCartViewPresenter.getTotalItemCountAvailable();
        if (mTvCount != null) {
            setTotalCount(totalItemCount);
        }
        updateList();
        //添加购物车动画隐藏
        if (rl_shop_car != null) {
            // Stops any running add-to-cart animation on the icon before setting its visibility,
            // which needs a login and a non-zero total, as in onResume.
            rl_shop_car.clearAnimation();
            if (isLogin() && totalItemCount != 0) {
                rl_shop_car.setVisibility(View.VISIBLE);
            } else {
                rl_shop_car.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setOrder(int order) {
        // Only stored here; the new order is sent by the next getRequestParams call, such as the
        // one after updateData.
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
