/*
 * Lists the gifts or trade-up items of one promotion rule. Items load page by page through
 * BaseGoodsPageActivity using the rule id and the current store id, and the user picks up to the
 * rule's allowed count. initData resolves the rule from the cached rules by the ruleId extra and
 * sets the title and limit label. After each load, onLoadingFinished rebuilds presentList from
 * every loaded item id and cartList from the items the cart cache marks as type 3; addPresent and
 * removePresent then edit cartList. toShoppingCart diffs cartList against the presenter's present
 * list and sends the changes in one batch, and onBatchSuccess or onBatchFail closes the screen.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.PresentAdapter;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.ipresenter.activity.IPresentActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IBatchShoppingCartViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.IPresentActivity;
import com.tornerio.pelvelix.iviews.parts.IBatchShoppingCartView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PresentActivity extends BaseGoodsPageActivity<ItemList, IPresentActivityPresenter> implements IPresentActivity, IBatchShoppingCartView, IShoppingCartView {

    /**
     * Items currently picked on this screen. Refilled in onLoadingFinished and edited by
     * addPresent and removePresent; toShoppingCart reads it.
     */
    private List<ItemList> cartList = new ArrayList<>();

    /**
     * The picked count restored from the cache on each load, then moved up or down by the cart
     * success callbacks. addPresent and removePresent write the label from cartList.size()
     * instead.
     */
    private int count = 0;
    /**
     * Ids of every loaded item. toShoppingCart uses it so that only presents shown on this page
     * are reset to zero.
     */
    private ArrayList<String> presentList = new ArrayList<>();


    @FieldMarker
    private IPresentActivityPresenter mPresenter;

    @FieldMarker
    private IBatchShoppingCartViewPresenter batchShoppingCartViewPresenter;

    /**
     * Read from the "flag" extra and false when that extra is absent, which is the case with
     * startActivity. When true, every pick or unpick is refused with an alert.
     */
    private boolean mFromFirstPage;

    private String ruleId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        ruleId = getIntent().getStringExtra("ruleId");
        if (TextUtils.isEmpty(title)) {
            title = "赠品列表";
        }
        // A later rule with the same id overwrites an earlier match. If nothing matches,
        // selectedActivityRule stays null, the title extra or default is kept, and addPresent does
        // nothing.
        List<ActivityRule> rules = getActivityRulesFromCache();
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).getActRuleId() != null) {
                if (rules.get(i).getActRuleId().equals(ruleId))
                    selectedActivityRule = rules.get(i);
            }
        }
        if (selectedActivityRule != null) {
            title = selectedActivityRule.getRuleName();
            // Only rule types "3" and "4" set the label; for example, type "3" with giveNums 2
            // shows "可挑选2件赠品". Other types leave the label from the layout.
            switch (selectedActivityRule.getRuleType()) {
                case "3":
                    tvPresentTitle.setText("可挑选" + (selectedActivityRule.getGiveNums()) + "件赠品");
                    break;
                case "4":
                    tvPresentTitle.setText("可换购" + (selectedActivityRule.getGiveNums()) + "件商品");
                    break;
            }
        }
        setTitle(title);

        mFromFirstPage = getIntent().getBooleanExtra("flag",false);
    }


    public static void startActivity(Activity activity, String title, String ruleId) {
        Intent intent = new Intent(activity, PresentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("ruleId", ruleId);
        activity.startActivity(intent);
    }

    @Override
    protected View getShoppingIcon() {
        return null;
    }

    /**
     * Does nothing while the loading view is showing. Example: the presenter lists A and B, the
     * page loaded A, B and C, and the user picked B and C. A gets total 0 because it is on this
     * page and no longer picked, C gets total 1 because it is new, and B is left out because it is
     * unchanged. With two changes, one batch is sent; with none, the screen simply closes.
     */
    void toShoppingCart() {
        if (!isLoadingViewLoading()) {
            List<ShoppingCartResult.ResultBean.AppCartListBean> list = new ArrayList<>();
            List<String> currentSelectedList = new ArrayList<>();
            //currentSelectedList 带挑选的赠品
            for (ShoppingCartResult.ResultBean.AppCartListBean appCartListBean : cartList) {
                currentSelectedList.add(appCartListBean.getItemId());
            }
            //通过presenter查询出赠品列表
            List<ShoppingCartResult.ResultBean.AppCartListBean> presentList2 = shoppingCartViewPresenter.queryPresentList();

            //遍历已挑选赠品
            for (ShoppingCartResult.ResultBean.AppCartListBean appCartListBean : presentList2) {
                //当前选中列表已不包含该赠品 &&  页面数据集合中包含该赠品
                if (!currentSelectedList.contains(appCartListBean.getItemId()) && presentList.contains(appCartListBean.getItemId())) {
                    // Total 0 marks a present that was picked before but is no longer picked here.
                    // The bean from the presenter list is changed in place.
                    appCartListBean.setTotal(0);
                    list.add(appCartListBean);
                }
            }
            //收集已查询赠品的商品id
            List<String> list2 = new ArrayList<>();
            // Ids already known to the presenter; picked items outside this set are the new ones
            // to add.
            for (ShoppingCartResult.ResultBean.AppCartListBean appCartListBean : presentList2) {
                list2.add(appCartListBean.getItemId());
            }
            for (ShoppingCartResult.ResultBean.AppCartListBean appCartListBean : cartList) {
                if (!list2.contains(appCartListBean.getItemId())) {
                    appCartListBean.setTotal(1);
                    list.add(appCartListBean);
                }
            }
            if (list.size() > 0) {
                showLoading();
                batchShoppingCartViewPresenter.batchShoppingCart(list, ruleId, "1");
            } else {
                finish();
            }
        }
    }


    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected void noData(String message) {
        toast("这里什么都没有哦~");
    }

    @Override
    protected HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ruleId", ruleId);
        params.put("storeId", getCurrentStoreInfo().getStoreId());
        return params;
    }

    @Override
    protected PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return pullToRefreshRecyclerView;
    }

    @Override
    protected IPresentActivityPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected BasePageAdapter getAdapter() {
        // The adapter already on the RecyclerView is reused; a new PresentAdapter is created only
        // on the first call and shares mDataList.
        return mRcv.getAdapter() == null ? new PresentAdapter(this, this, this, mDataList) : (BasePageAdapter) mRcv.getAdapter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_present;
    }

    @Override
    public int getPageSize() {
        // Each page request asks for up to 50 items.
        return 50;
    }

    @Override
    public boolean isPageEnable() {
        return true;
    }

    @Override
    public void onDataGetFail() {

    }

    void onRetryClick() {
        // Reloads from page 1, which also hides the error view through onLoadingStarted.
        getData(1);
    }

    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    View mLoadingErrorView;
    TextView mTvPresentCount;
    TextView tvPresentTitle;
    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;

    /**
     * Hides any previous error view before a new load so that only the outcome of the latest
     * request is shown.
     */
    @Override
    protected void onLoadingStarted(int currentPage) {
        super.onLoadingStarted(currentPage);
        showLoading();
        if (mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds presentList from the loaded data. Items the cache holds with cache type 3 are
     * marked as picked. count and the picks restart on every load. An exception is printed and
     * the list is left as it is.
     */
    @Override
    protected void onLoadingFinished() {
        dismissLoading();
        if (mDataList != null) {
            try {
                count = 0;
                cartList.clear();
                presentList = new ArrayList<>();
                for (int i = 0; i < mDataList.size(); i++) {
                    presentList.add(mDataList.get(i).getItemId());
                    ShoppingCartResult.ResultBean.AppCartListBean appCartListBean = shoppingCartViewPresenter.queryItemFromCache(mDataList.get(i).getItemId());
                    if (appCartListBean != null) {
                        // Only cached entries of type 3 count as picked; items with other cache
                        // types stay unselected.
                        if (appCartListBean.getCacheType() == 3) {
                            mDataList.get(i).setIsSelected(1);
                            cartList.add(mDataList.get(i));
                            count++;
                        }
                    }
                }
                // For example, two cached picks show "2件". The adapter is refreshed so the
                // selection marks appear.
                mTvPresentCount.setText(count + "件");
                mRcv.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onLoadingError() {
        dismissLoading();
        if (mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.VISIBLE);
        }
    }

    private ActivityRule selectedActivityRule;

    @Override
    public void removePresent(ItemList itemList) {
        if (mFromFirstPage) {
            alert("在购物车才能进行挑选赠品的操作哦!~");
        } else {
            // Removal depends on ItemList equality with the object that was added; the label then
            // follows the new list size.
            cartList.remove(itemList);
            mTvPresentCount.setText("" + cartList.size() + "件");
            itemList.setIsSelected(0);
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void addPresent(ItemList itemList) {
        if (mFromFirstPage) {
            alert("在购物车才能进行挑选赠品的操作哦!~");
        } else {
            // The limit comes from the rule: with giveNums 2 and two items already picked, the
            // third tap only shows a toast. With no rule, the tap does nothing.
            if (selectedActivityRule != null && cartList != null && (cartList.size() < selectedActivityRule.getGiveNums())) {
                cartList.add(itemList);
                itemList.setIsSelected(1);
                mTvPresentCount.setText("" + cartList.size() + "件");
                mRcv.getAdapter().notifyDataSetChanged();
            } else if (selectedActivityRule != null) {
                toast("最多只能选择" + selectedActivityRule.getGiveNums() + "件赠品哟~");
            }
        }

    }

    @Override
    public void onRemoveFromCartSuccess(ItemList itemList) {
        if (itemList != null) {
            itemList.setIsSelected(0);
        }
        // The count drops even when itemList is null; the cache entry is deleted afterwards.
        count--;
        mTvPresentCount.setText("" + count + "件");
        mRcv.getAdapter().notifyDataSetChanged();
        shoppingCartViewPresenter.deleteCacheItem(itemList);
    }

    @Override
    public void onAddToCartSuccess(ItemList itemList) {
        if (itemList != null) {
            itemList.setIsSelected(1);
        }
        mRcv.getAdapter().notifyDataSetChanged();
        count++;
        mTvPresentCount.setText("" + count + "件");
        // After an add, cart data is fetched again from the server.
        shoppingCartViewPresenter.queryCartDataFromServer();
    }

    /**
     * Cart callbacks required by the implemented view interfaces; this screen takes no action on
     * them.
     */
    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean appCartList) {

    }

    @Override
    public void onAddItemToCartSuccess(String itemName, Object object) {

    }

    @Override
    public void onCarItemCountResetSuccess(String skuId, String total, Object object) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList cartList) {

    }

    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> appCartListBeen) {

    }

    @Override
    public void onBatchSuccess() {
        toast("操作成功！");
        finish();
    }

    @Override
    public void onBatchFail() {
        // A failed batch closes the screen without a message.
        finish();
    }
}
