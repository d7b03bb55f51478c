/*
 * Shows the signed-in user's collected items in a swipeable list, lets them be deleted one at a
 * time or in bulk, and lets them be added to the shopping cart with a count badge.
 * onActivityCreated calls presenter.queryCollection; queryCollectionSucc fills collectionQueryList
 * and sets up the adapter; deletions go through presenter.deleteCollection, and
 * deleteCollectionSucc queries the list again. Checkbox selections live in the static
 * CollectionActivityHolder.selectedItemIds, which the adapter and this screen both read. Cart
 * quantities and the badge count come from shoppingCartViewPresenter's cache, and cart changes
 * report back through the IShoppingCartView callbacks.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.MyCollectionAdapter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.dialog.DialogYesOrNo;
import com.tornerio.pelvelix.dialog.ShoppingCarDialog;
import com.tornerio.pelvelix.holder.CollectionActivityHolder;
import com.tornerio.pelvelix.interfaces.ICollectionItemAddOrReduceListener;
import com.tornerio.pelvelix.interfaces.IDialogCancelListener;
import com.tornerio.pelvelix.ipresenter.activity.IMyCollectionActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.activity.IMyCollectionActivity;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.view.ParabolaAnimator;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.CollectionQuery;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.LogUtils;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapRecyclerView;
import pelvelix.tornerio.com.lib_swap_recycleview.SwipeMenuCreator;
import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenu;
import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenuItem;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：我的收藏页
 */

public class MyCollectionActivity extends BaseActivity implements MyCollectionAdapter.OnItemClickListener,
        ICollectionItemAddOrReduceListener,IDialogCancelListener,IMyCollectionActivity,IShoppingCartView
,SwipeMenuCreator {

    /**
     * The view fields are package-private because the generated ViewBinder in the same package
     * assigns them directly.
     */
    SwapRecyclerView mRcyMsg;
    /**
     * The adapter receives this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<CollectionQuery> collectionQueryList = new ArrayList<CollectionQuery>();
    private MyCollectionAdapter mAdapter;
    RelativeLayout mRlEdit;
    CheckBox mCbAll;
    ImageView mIvDelete;
    /**
     * Refers to the holder's list object as it was when the activity was built; the rest of the
     * class uses CollectionActivityHolder.selectedItemIds directly.
     */
    private List<String> selectedItemIds = CollectionActivityHolder.selectedItemIds;
    LinearLayout mLLNoData;
    View rl_shop_car;
    TextView mTvCount;
    RelativeLayout containerView;

    /**
     * Never assigned in this class, yet onActivityCreated uses both presenters, so they must be
     * set before it runs.
     */
    @FieldMarker
    private IMyCollectionActivityPresenter presenter;
    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection is static, so it is cleared here to keep it from carrying over to the next
        // time the screen opens.
        CollectionActivityHolder.clearCache();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
            setTitle("我的收藏");
            setUmengName("我的收藏");
            // The delete icon stays disabled until isClick(true) runs on a selection.
            mIvDelete.setClickable(false);
            CollectionActivityHolder.clearCache();
            // The edit button stays hidden until queryCollectionSucc shows it for a non-empty
            // result.
            setEditBtnText("编辑", View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRcyMsg.setLayoutManager(linearLayoutManager);
            // 20 is in raw pixels on every side, so adjacent rows end up 40 px apart (bottom of
            // one plus top of the next).
            mRcyMsg.addItemDecoration(new SpaceItemDecoration(20));
            // The same two fixed arguments are passed on every reload.
            presenter.queryCollection("1","100");

        // The badge appears only when the cached cart count is non-zero and the user is logged in;
        // otherwise it is INVISIBLE, so it still takes up its layout space.
        int totalCnt = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        if(totalCnt != 0 && isLogin()){
            setTotalCount(totalCnt);
            rl_shop_car.setVisibility(View.VISIBLE);
        }else{
            rl_shop_car.setVisibility(View.INVISIBLE);
        }
    }
     /**
      * Runs from the CheckBox click listener, which fires after the box has toggled, so
      * isChecked() is the new state. Checking adds every item's id not yet in the shared
      * selection; unchecking removes them and then clears the holder cache as well.
      */
     void onCbAll(){
        // With an empty list nothing happens, even though the checkbox has already toggled.
        if (collectionQueryList.size() > 0){
            if (mCbAll.isChecked()){
                for (CollectionQuery collectionQuery :
                        collectionQueryList) {
                    collectionQuery.setCheck(true);
                    collectionQuery.setCancleFlag(false);
                    if (!CollectionActivityHolder.selectedItemIds.contains(collectionQuery.getCollectId()))
                        CollectionActivityHolder.selectedItemIds.add(collectionQuery.getCollectId());
                }
                isClick(true);
                mRcyMsg.getAdapter().notifyDataSetChanged();
            }else{
                for (CollectionQuery collectionQuery :
                        collectionQueryList) {
                    collectionQuery.setCancleFlag(true);
                    CollectionActivityHolder.selectedItemIds.remove(collectionQuery.getCollectId());
                }
                isClick(false);
                CollectionActivityHolder.clearCache();
                mRcyMsg.getAdapter().notifyDataSetChanged();
            }
        }
    }
    private static final int Login_Activity_RequestCode = 1001;

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        传回来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 equals RESULT_CANCELED, so both success and cancel from request 1001 finish this
        // screen with result 111.
        if (resultCode == RESULT_OK || resultCode == 0) {
            switch (requestCode) {
                case Login_Activity_RequestCode:
                    setResult(111);
                    finish();
                    break;
            }
        }
    }
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

                // Every side gets the same inset, whatever the item's position.
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space;
                outRect.top = space;

        }
    }
     void delete(){
    new DialogYesOrNo(this)
            .setMsg("确定删除")
            .setMsg1("删除后无法恢复,是否确定删除?")
            .setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    // Builds a comma-joined id list. With select-all checked it takes every loaded
                    // item; otherwise it takes the shared selection.
                    StringBuffer ids = new StringBuffer();
                    if (mCbAll.isChecked()){
                        for(CollectionQuery collectionQuery:collectionQueryList){
                            ids.append(collectionQuery.getCollectId()).append(",");
                        }
                    }else{
                        if (selectedItemIds.size() > 0){
                            for (String id :
                                    selectedItemIds) {
                                LogUtils.logError(TAG, "id:"+id);
                                ids.append(id).append
                                        (",");
                            }
                        }
                    }
                    // Drops the trailing comma, so ids "a" and "b" become "a,b," and then "a,b".
                    presenter.deleteCollection(ids.toString().substring(0,ids.length()-1));
                }
            })
            .show();
}
    /**
     * Puts every row into or out of edit mode and resets its noCheck flag. The delete icon is
     * reset to grey and disabled unless select-all is checked.
     */
    private void editClick(boolean isCheck) {
        for (CollectionQuery collectionQuery :
                collectionQueryList) {
            collectionQuery.setEditFlag(isCheck);
            collectionQuery.setNoCheck(false);
        }
        if (!mCbAll.isChecked()) {
            ImgLoader.loadResId(this, R.drawable.icon_delete, mIvDelete);
            mIvDelete.setClickable(false);
        }
    }
    @Override
    protected void onMenuEditBtnClick() {
        if (collectionQueryList.size() > 0){
            // The button's label is the mode state: "编辑" means the screen is not in edit mode yet.
            if (getEditBtnText().equals("编辑")){
                editClick(true);
                // The cart badge is hidden while the edit bar is shown.
                rl_shop_car.setVisibility(View.INVISIBLE);
                mRlEdit.setVisibility(View.VISIBLE);
                setEditBtnText("完成", View.VISIBLE);
            } else {
                if (collectionQueryList.size() > 0){
                    editClick(false);
                }
                mRlEdit.setVisibility(View.INVISIBLE);
                int totalCnt = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
                // Leaving edit mode restores the badge by the same rule onActivityCreated uses.
                rl_shop_car.setVisibility(totalCnt != 0 && isLogin() ? View.VISIBLE : View.INVISIBLE);
                setEditBtnText("编辑", View.VISIBLE);
            }
            // Rows are redrawn so their edit-mode controls appear or disappear.
            mRcyMsg.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Index 0 is the only item create() adds (delete). It removes the single item at the menu's
     * row at once, with no confirmation dialog.
     */
    private SwipeMenuView.OnMenuItemClickListener mOnSwipeItemClickListener = new SwipeMenuView.OnMenuItemClickListener() {
        @Override
        public void onMenuItemClick(int pos, SwipeMenu menu, int index) {
            if (index == 0) {
                mRcyMsg.closeMenu(pos);
                presenter.deleteCollection(collectionQueryList.get(pos).getCollectId());
            }
        }
    };
    /**
     * Written by onSwipeEnd with the last row swiped.
     */
    private int pos;

    /**
     * Builds the swipe menu: one white "删除" item on the primary colour, 81 dp wide.
     */
    @Override
    public SwipeMenuView create() {
        // create "delete" item
        SwipeMenu deleteItem = new SwipeMenu(this);
        SwipeMenuItem item = new SwipeMenuItem(this);
        item.setTitle("删除")
                .setTitleColor(Color.WHITE)
                .setBackground(ContextCompat.getDrawable(this, R.color.colorPrimary))
                .setWidth(dp2px(81))
                .setTitleSize(18);
        deleteItem.addMenuItem(item);
        SwipeMenuView mMenuView = new SwipeMenuView(deleteItem);
        mMenuView.setOnMenuItemClickListener(mOnSwipeItemClickListener);
        return mMenuView;
    }
    /**
     * Converts with the screen density and truncates; at density 2.0, 81 dp gives 162 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
    /**
     * Keeps the delete icon's image and its clickability in step: red and enabled, or grey and
     * disabled.
     */
    private void isClick(boolean isCheck){
        if (isCheck){
            mIvDelete.setClickable(true);
            ImgLoader.loadResId(this, R.drawable.icon_red_delete, mIvDelete);
        }else {
            ImgLoader.loadResId(this, R.drawable.icon_delete, mIvDelete);
            mIvDelete.setClickable(false);
        }
    }

    /**
     * Caps the badge text; 150 shows "99+", 99 shows "99".
     */
    private void setTotalCount(int toTalCount){
        if(toTalCount > 99){
            mTvCount.setText("99+");
        }else {
            mTvCount.setText(toTalCount+"");
        }
    }


    @Override
    public void queryCollectionSucc(List<CollectionQuery> collectionQueries) {
        dismissLoading();
        setLoadFailVisiable(View.GONE);

        mRlEdit.setVisibility(View.GONE);
        if (collectionQueries != null) {
            // Clearing and refilling in place keeps the adapter pointing at the current data.
            collectionQueryList.clear();
            setEditBtnText("编辑", View.VISIBLE);
            if (collectionQueries.size() > 0){
                collectionQueryList.addAll(collectionQueries);
                // Copies each item's quantity from the cart cache so its row shows how many are in
                // the cart. Items missing from the cache keep the total they came with.
                for(int i=0;i<collectionQueryList.size();i++){
                    CollectionQuery collectionQuery = collectionQueryList.get(i);
                    ShoppingCartResult.ResultBean.AppCartListBean appCartList = shoppingCartViewPresenter.queryItemFromCache(collectionQuery.getItemId());
                    if(appCartList != null){
                        collectionQuery.setTotal(appCartList.getTotal());
                    }
                }
            }else{
                setEditBtnText("编辑", View.GONE);
                rl_shop_car.setVisibility(View.INVISIBLE);
                mTvEdit.setVisibility(View.INVISIBLE);
                mLLNoData.setVisibility(View.VISIBLE);

            }
            // The adapter is created on the first success only; later refreshes reuse it and just
            // notify it.
            if (mAdapter == null) {
                mAdapter = new MyCollectionAdapter(this, collectionQueryList, this);
                mRcyMsg.setAdapter(mAdapter);
            }
            mAdapter.setCartItemAddOrReduceListener(this);
            mAdapter.setOnItemClickListener(this);
            // The listeners are set again on every success; each call replaces the previous one.
            mRcyMsg.setOnSwipeListener(new SwapRecyclerView.OnSwipeListener() {
                @Override
                public void onSwipeStart(int position) {

                }

                @Override
                public void onSwipeEnd(int position) {
                    pos = position;
                }
            });
            mRcyMsg.getAdapter().notifyDataSetChanged();
        }else {
            // A null result shows the empty state but leaves the old items in collectionQueryList.
            setEditBtnText("编辑", View.GONE);
            rl_shop_car.setVisibility(View.INVISIBLE);
            mTvEdit.setVisibility(View.INVISIBLE);
            mLLNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteCollectionSucc() {
        toast("删除成功");
        CollectionActivityHolder.clearCache();
        mCbAll.setChecked(false);
        isClick(false);
        presenter.queryCollection("1","100");
    }

    @Override
    public void queryFail() {
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);

    }

    @Override
    public void onReloadTvClick() {
        showLoading();
        presenter.queryCollection("1","100");
    }

    @Override
    public void onItemClick(boolean isCheck) {
        // Tapping any single item unchecks select-all. setChecked does not fire the click
        // listener, so onCbAll is not triggered.
        mCbAll.setChecked(false);
        // Delete stays enabled while any id is selected; otherwise it follows the tapped item's
        // new state.
        if (CollectionActivityHolder.selectedItemIds.size() > 0){
            isClick(true);
        }else {
            isClick(isCheck);
        }
    }

    //弹出购物车界面

    void onShoppingCartClick(){
        // The dialog reports back through this activity as its IDialogCancelListener.
        ShoppingCarDialog shoppingCarDialog = new ShoppingCarDialog(this);
        shoppingCarDialog.setDialogCancelListener(this);

        shoppingCarDialog.show();
    }


    /**
     * 加入购物车后的商品数量设置回调
     */
    @Override
    public void onCarItemCountResetSuccess(String msg, String success, Object object) {
        // object is the item given to resetShoppingCartItemCount, and success carries the new
        // count as text; a non-numeric value makes parseInt throw NumberFormatException.
        CollectionQuery collectionQuery = (CollectionQuery)object;
        if(collectionQuery != null){
            collectionQuery.setTotal(Integer.parseInt(success));
        }
    }

    /**
     * 购物车物品删除成功回调
     */
    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean cartItemModel) {

    }

    /**
     * 服务器请求购物车数据成功回调
     */
    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> cartModels) {
        // Does nothing when the cart view is not bound.
        if(rl_shop_car != null){
            int totalcount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();

            setTotalCount(totalcount);
            // The badge is hidden when the cart is empty or the user is logged out, even though
            // its count text was just updated.
            if(cartModels == null || cartModels.size() == 0 || !isLogin()){
                rl_shop_car.setVisibility(View.INVISIBLE);
            }else {
                rl_shop_car.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 加入购物车成功回调
     */
    @Override
    public void onAddItemToCartSuccess(String message, Object object) {
        CollectionQuery collectionQuery = (CollectionQuery)object;
        if(collectionQuery != null){
            // A first add always means a quantity of 1, which matches the curCount == 0 branch of
            // onIncreaseCount.
            collectionQuery.setTotal(1);
        }
        setTotalCount(shoppingCartViewPresenter.queryCartItemTotalCountFromCache());
    }

    /**
     * 购物车物品数量加1
     */
    @Override
    public void onIncreaseCount(View v, CollectionQuery cartItemModel) {
        int curCount = cartItemModel.getTotal();
        // Blocks the add once the cart holds the available stock; with total 5 and available 5 it
        // shows the toast and stops.
        if(curCount >= cartItemModel.getAvailable()){
            toast("该商品库存不足");
            return;
        }
        // The badge is made visible before the animation, which receives it together with
        // containerView and the tapped view.
        rl_shop_car.setVisibility(View.VISIBLE);
        parabolaAnimator(v);
        // A zero count adds a new cart entry; otherwise the count is set to curCount + 1, for
        // example 2 becomes 3. Either success callback above then updates the item.
        if(curCount == 0){
            shoppingCartViewPresenter.addItemToCart(cartItemModel);
        }else{
            shoppingCartViewPresenter.resetShoppingCartItemCount(curCount+1,cartItemModel);
        }
    }
    private void parabolaAnimator(View view){
        new ParabolaAnimator(this,containerView,view,rl_shop_car).
                startAnimtor();
    }

    /**
     * Resyncs every row's quantity with the cart cache. Unlike queryCollectionSucc, items no
     * longer in the cache are reset to 0.
     */
    private void updateList(){
        for(int i=0;i<collectionQueryList.size();i++){
            CollectionQuery collectionQuery = collectionQueryList.get(i);
            ShoppingCartResult.ResultBean.AppCartListBean appCartList = shoppingCartViewPresenter.queryItemFromCache(collectionQuery.getItemId());
            if(appCartList != null){
                collectionQuery.setTotal(appCartList.getTotal());
            }else{
                collectionQuery.setTotal(0);
            }
        }
        // The adapter is null if this runs before the first successful query.
        if(mRcyMsg.getAdapter() != null){
            mRcyMsg.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onItemSelectStatusChanged(AppCartList cartItemModel) {

    }

    @Override
    public void onGoodsDetailPageCancel(Object object) {
        // Recomputes the badge and every row's quantity after the cart dialog closes, since the
        // cart may have changed there.
        int totalCnt = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();

        if(mTvCount != null){
            setTotalCount(totalCnt);
        }

        if(totalCnt != 0 && isLogin()){
            rl_shop_car.setVisibility(View.VISIBLE);
        }else{
            rl_shop_car.setVisibility(View.INVISIBLE);
        }
        updateList();
    }

    @Override
    public void refreshData() {

    }
}
