/*
 * Shows the goods of one promotional activity passed in by intent, with a header image sized to
 * the screen and a cart badge. On creation it reads the ItemListOutLet extra, fills the badge from
 * the cached cart count and asks the presenter for the goods list. onActivityGoodsListGet then
 * builds the adapter over dataList and merges cached cart data into each item. Add and reduce taps
 * from the adapter go to the shopping-cart presenter, whose success callbacks update the item's
 * total and re-read the cached cart count. The dialog field is set only while a goods detail
 * dialog is open, and that dialog's cancel callback resyncs the counts and the list.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.ActivityGoodsListAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.dialog.GoodsDetailPageDialog;
import com.tornerio.pelvelix.dialog.ShoppingCarDialog;
import com.tornerio.pelvelix.interfaces.IDialogCancelListener;
import com.tornerio.pelvelix.ipresenter.activity.IActivityGoodsListActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.IActivityGoodsListActivity;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.view.ParabolaAnimator;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.categoryData.CategoryItemList;
import com.pelvelix.entity.firstPage.ItemListOutLet;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ActivityGoodsListResult;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.PhoneUtils;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:
 * 活动商品列表页
 */
public class ActivityGoodsListActivity extends BaseShoppingCartActivity implements
        ActivityGoodsListAdapter.ICartItemAddOrReduceListener, ActivityGoodsListAdapter.IOnItemClickListener,
        IDialogCancelListener, IActivityGoodsListActivity, IShoppingCartView {

    @FieldMarker
    private IActivityGoodsListActivityPresenter presenter;

    /**
     * These view fields are assigned by the view binder in bind and nulled in unbind, so they stay
     * package-private for that class to write.
     */
    ImageView ivActivityImg;

    RecyclerView rcvActivityList;

    TextView tvNoData;

    View rl_shop_car;

    ViewGroup containerView;

    TextView tvTotalCartCount;

    private ItemListOutLet itemListOutLet;

    /**
     * Backing list shared with the adapter. It is cleared and refilled rather than replaced, and
     * updateList mutates its items in place before notifying the adapter.
     */
    private List<ActivityGoodsListResult.ItemListBean> dataList = new ArrayList<ActivityGoodsListResult.ItemListBean>();

    /**
     * Set only while a goods detail dialog opened by onItemClick is showing; reset in
     * onGoodsDetailPageCancel and onDestroy.
     */
    private GoodsDetailPageDialog dialog;

    /**
     * Last cart item count, read from the presenter's cache or passed back by the detail dialog;
     * it drives the badge text.
     */
    private int totalCartCount;

    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_activity_goods_list;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    /**
     * Opens the cart dialog only when no goods detail dialog is showing. While dialog is set, a
     * click does nothing.
     */
    void onShoppingCartClick() {
        if (dialog == null) {//dialog为null表示当前未弹出
            ShoppingCarDialog shoppingCarDialog = new ShoppingCarDialog(this);
            shoppingCarDialog.setDialogCancelListener(this);
            shoppingCarDialog.show();
            return;
        }
    }

    /**
     * 跳转到活动商品列表页，传入具体实体类
     */
    public static void startActivity(Activity activity, ItemListOutLet data) {
        // Passes the item under the "data" extra, which onActivityCreated reads back with
        // getSerializableExtra; the page is launched for a result with request code 1006.
        Intent intent = new Intent(activity, ActivityGoodsListActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 1006);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null extra makes initViews skip the header image, the title and the list request.
        itemListOutLet = (ItemListOutLet) getIntent().getSerializableExtra("data");
        initViews();
        setUmengName("更多");
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return rcvActivityList;
    }

    @Override
    protected View getShoppingIcon() {
        return rl_shop_car;
    }

    /**
     * Caps the badge text: 100 shows as "99+", 42 shows as "42". It does nothing when the badge
     * view is not bound.
     */
    private void setTotalCount(int count) {
        if (tvTotalCartCount != null) {
            if (count > 99) {
                tvTotalCartCount.setText("99+");
            } else {
                tvTotalCartCount.setText(count + "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 equals RESULT_CANCELED, so a cancelled result passes this test too. For
        // request 1001, either outcome closes this page.
        if (resultCode == RESULT_OK || resultCode == 0) {
            switch (requestCode) {
                case 1001:
                    finish();//直接退出当前界面
                    break;
            }
        }
    }

    private void initViews() {
        // On API 19 and up, the title bar gets a height of 45dp and a top margin of 25dp.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 45));
            params.setMargins(0, DensityUtil.dip2px(this, 25), 0, 0);
            findViewById(R.id.title_layout_activity_goods).setLayoutParams(params);
        }
        //先从缓存里取出购物车的数量，避免闪一下
        totalCartCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        // An empty cart hides the cart icon but keeps its space, because INVISIBLE is used rather
        // than GONE.
        if (totalCartCount == 0) {
            rl_shop_car.setVisibility(View.INVISIBLE);
        } else {
            rl_shop_car.setVisibility(View.VISIBLE);
        }
        setTotalCount(totalCartCount);
        if (itemListOutLet != null) {
            int screenWidth = PhoneUtils.getScreenWidth(this);
            // Header height is width × 35 / 75, so a 1080px-wide screen gives a 504px-tall image.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 35 / 75);

            ivActivityImg.setLayoutParams(params);
            // An empty image URL falls back to the bundled placeholder drawable.
            if (TextUtils.isEmpty(itemListOutLet.getThemeDetailImageUrl())) {
                ImgLoader.loadResId(this, R.drawable.img_nosh, ivActivityImg);
            } else {
                ImgLoader.load(this, itemListOutLet.getThemeDetailImageUrl(), ivActivityImg);
            }

            // Loading is shown before the request; the result arrives in onActivityGoodsListGet or
            // onActivityGoodsListGetFail.
            showLoading();
            presenter.queryActivityGoodsList(itemListOutLet.getExhibitId(), itemListOutLet.getExhibitType());
            setTitle(itemListOutLet.getExhibitName());//活动名
        }
    }

    //加入购物车，抛物线动画
    private void startParabolaAnimation(View start) {
        // Animates from the tapped view to the cart icon inside containerView. A new animator is
        // built for each tap.
        new ParabolaAnimator(this, containerView, start, rl_shop_car).startAnimtor();
    }

    @Override
    public void onActivityGoodsListGet(ActivityGoodsListResult result) {
        // A null result leaves the previous list and adapter in place. A successful result sets a
        // new adapter and layout manager every time.
        if (result != null) {
            dataList.clear();
            dataList.addAll(result.getItemList());
            ActivityGoodsListAdapter adapter = new ActivityGoodsListAdapter(dataList);
            adapter.setCartItemAddOrReduceListener(this);
            adapter.setOnItemClickListener(this);
            rcvActivityList.setLayoutManager(new LinearLayoutManager(this));
            rcvActivityList.setAdapter(adapter);
            // An empty list shows the no-data text. Otherwise updateList merges cart counts into
            // the items before they are displayed.
            if (dataList != null && dataList.size() > 0) {
                updateList();
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityGoodsListGetFail(Result result) {
        switch (result.getCode()) {
            case 40002:

                break;
            default:
                break;
        }
    }

    //用缓存中的购物车数据刷新列表
    private void updateList() {
        // For each listed item that is in the cart, copies the cached cart total, stock and
        // collect id. Items not in the cart get total 0 and a null collect id, which clears counts
        // left over from before a removal, while their stock stays as it was.
        for (int i = 0; i < dataList.size(); i++) {
            ShoppingCartResult.ResultBean.AppCartListBean carData = shoppingCartViewPresenter.queryItemFromCache(dataList.get(i).getItemId());
            if (carData != null) {
                dataList.get(i).setTotal(carData.getTotal());
                dataList.get(i).setAvailable(carData.getAvailable());//总的库存更新
                dataList.get(i).setCollectId(carData.getCollectId());
            } else {
                dataList.get(i).setTotal(0);
                dataList.get(i).setCollectId(null);
            }
        }

        // The adapter is null until the first list arrives, hence the guard.
        if (rcvActivityList.getAdapter() != null) {
            rcvActivityList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onReduceCount(ActivityGoodsListResult.ItemListBean carItem) {
        // Nothing happens at zero. At a total of 1, the presenter is asked to reset the count to
        // 0.
        if (carItem.getTotal() > 0) {
            shoppingCartViewPresenter.resetShoppingCartItemCount(carItem.getTotal() - 1, carItem);
        }
    }

    @Override
    public void onIncreaseCount(View animStartView, ActivityGoodsListResult.ItemListBean carItem) {
        MobclickAgent.onEventValue(this, "partition_add", new HashMap<String, String>(), 0);
        // The animation plays on every tap, even when the stock check below ends in a warning.
        startParabolaAnimation(animStartView);//添加到购物车时应该有抛物线动画
        int itemCountInShoppingCart = carItem.getTotal();
        // An item not yet in the cart is added when any stock is available. An item already in the
        // cart is raised by one while total + 1 ≤ available. Otherwise a stock warning shows. For
        // example, total 2 with available 3 resets the count to 3, and total 3 with available 3
        // warns. Total 0 with available 0 fails both tests (1 ≤ 0 is false) and warns.
        if (itemCountInShoppingCart == 0 && carItem.getAvailable() > 0) {
            shoppingCartViewPresenter.addItemToCart(carItem);
        } else if (itemCountInShoppingCart + 1 <= carItem.getAvailable()) {
            shoppingCartViewPresenter.resetShoppingCartItemCount(++itemCountInShoppingCart, carItem);
        } else {
            snack("该商品库存不足！");
        }
    }

    @Override
    public void onCartDataGet(ShoppingCartResult cartResult, List<ShoppingCartResult.ResultBean.AppCartListBean> carItemList) {
        // A null list counts as empty and hides the cart icon. The badge number is not touched
        // here.
        int size = carItemList != null ? carItemList.size() : 0;
        if (size == 0) {
            rl_shop_car.setVisibility(View.INVISIBLE);
        } else {
            rl_shop_car.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList appCartList) {

    }

    /*
    * 重置购物车回调
    *
    */
    @Override
    public void onCarItemCountResetSuccess(String result, String message, Object extra) {
        // extra is the item sent with the reset request. message is parsed as a decimal integer to
        // become the item's new total, and parseInt throws on non-numeric text.
        ActivityGoodsListResult.ItemListBean carItem = (ActivityGoodsListResult.ItemListBean) extra;
        if (carItem != null) {//刷新列表，购物车数量
            int total = Integer.parseInt(message);
            // The badge is re-read from the cache instead of being adjusted by the difference.
            totalCartCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
            setTotalCount(totalCartCount);

            carItem.setTotal(total);
            rcvActivityList.getAdapter().notifyDataSetChanged();
        }
    }

    //购物车移除回调
    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean carItem) {
        // A removal can affect any listed item, so the whole list is resynced from the cache.
        updateList();
        totalCartCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalCartCount);
    }

    @Override
    public void onAddItemToCartSuccess(String result, Object extra) {
        ActivityGoodsListResult.ItemListBean carItem = (ActivityGoodsListResult.ItemListBean) extra;
        if (carItem != null) {//加入购物车后，刷新列表，购物车数量
            // A first add puts exactly one unit in the cart, which matches addItemToCart being
            // called only when the total was 0.
            carItem.setTotal(1);
            rcvActivityList.getAdapter().notifyDataSetChanged();
        }
        totalCartCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        setTotalCount(totalCartCount);
    }

    @Override
    public void onItemClick(Integer extra) {
        try {
            // Converts dataList to JSON and reads it back as CategoryItemList objects, the type
            // the detail dialog takes. An IOException is only printed, and no dialog opens.
            JsonParser parser = JsonUtils.getObjectMapper().readTree(JsonUtils.toJson(dataList)).traverse();
            List<CategoryItemList> lists = JsonUtils.fromJson(parser, new TypeReference<List<CategoryItemList>>() {
            });
            dialog = GoodsDetailPageDialog.showDialog(this, extra, lists); //extra 便是选中的index
            dialog.setDialogCancelListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
    * 商品详情页关闭回调
    *
    */
    @Override
    public void onGoodsDetailPageCancel(Object extra) {
        dialog = null;
        // extra is unboxed as an Integer cart count, so a null extra would throw here.
        totalCartCount = (int) extra;
        setTotalCount(totalCartCount);
        shopCarVisible(totalCartCount);
        // Resyncs the list items with the cart cache after any changes made inside the dialog.
        updateList();
    }

    private void shopCarVisible(int totalCartCount) {
        if (totalCartCount == 0) {
            rl_shop_car.setVisibility(View.INVISIBLE);
        } else {
            rl_shop_car.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a detail dialog that is still open so it does not outlive the activity.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
