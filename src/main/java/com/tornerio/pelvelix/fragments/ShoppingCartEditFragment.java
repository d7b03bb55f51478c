/*
 * Shows the shopping cart in edit mode, where the user selects items and then deletes them, adds
 * them to the collection, shares them or moves on to ordering. Cart data comes from the cart
 * presenter: refreshData asks it to query the server, and initViews and onCartDataGet copy the
 * presenter's list into normalCartList, which the adapter shares by reference, then notify the
 * adapter. Selection state lives in the presenter, and the two check-all boxes only mirror it;
 * each code-driven change to them first detaches their listener so that onCheckedChanged does not
 * push the change back into the presenter. The order button and the collection, share and delete
 * icons are turned on or off together, depending on whether anything is selected. Adding to the
 * collection goes through the second presenter, whose success callback updates collection flags
 * and reloads the list.
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.adapter.ShoppingCartEditAdapter;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.dialog.DeleteCollectionDialog;
import com.tornerio.pelvelix.dialog.DialogCollectionSuccess;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.presenters.parts.ShoppingCartViewPresenter;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.result.OrderViewItemResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShoppingCartEditFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        ShoppingCartEditAdapter.OnClearClickListener, ShoppingCartEditAdapter.onItemCheckChangeListener, ICollectionView, IShoppingCartView {

    /**
     * Filled by the ViewBinder's bind and set to null by its unbind in onDestroyView, so these are
     * valid only while the view exists.
     */
    RecyclerView rcv;
    View viewEditLayout;
    View viewOrderLayout;
    CheckBox checkboxCheckAll1;
    PriceView pcvTotal;
    TextView btnToOrder;
    CheckBox checkboxCheckAll2;
    ImageView ivCartAddCollection;
    ImageView ivCartShare;
    ImageView ivCartDelete;
    LinearLayout llNoCart;
    View llCheckAllBox1;
    LinearLayout llContent;

    private ShoppingCartResult cartResult;
    @FieldMarker
    private ICollectionViewPresenter collectionViewPresenter;
    @FieldMarker
    private IShoppingCartViewPresenter presenter;

    /**
     * The adapter receives these lists by reference, so they are changed in place with clear and
     * addAll rather than replaced; a new list object would not be seen by the adapter.
     */
    private List<ShoppingCartResult.ResultBean.AppCartListBean> normalCartList = new ArrayList<>();
    private List<ShoppingCartResult.ResultBean.AppCartListBean> actCartList = new ArrayList<>();
    private List<ShoppingCartResult.ResultBean.AppCartListBean> presentCartList = new ArrayList<>();
    /**
     * Holds the items whose getAvailable() is 0, split out of normalCartList in onCartDataGet.
     */
    private List<ShoppingCartResult.ResultBean.AppCartListBean> unavailableList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_shopping_cart;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View container) {
        super.onViewCreate(inflater, container);
        initViews();
    }

    /**
     * Builds the edit-mode adapter with this fragment as its item-check and clear listener, fills
     * it from the presenter and sets the check-all and button state to match the current
     * selection.
     */
    private void initViews() {
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        ShoppingCartEditAdapter cartEditAdapter = new ShoppingCartEditAdapter(
                presenter, cartResult, normalCartList, actCartList, presentCartList, unavailableList
        );
        cartEditAdapter.setEditMode(true);
        cartEditAdapter.setOnItemCheckChangeListener(this);
        cartEditAdapter.setOnClearClickListener(this);
        rcv.setAdapter(cartEditAdapter);
        // Both check-all boxes get their listener here, before checkAllBox runs; checkAllBox
        // removes and restores them around its own setChecked calls.
        checkboxCheckAll2.setOnCheckedChangeListener(this);
        checkboxCheckAll1.setOnCheckedChangeListener(this);

        isEdit();

        // updateClickableStatus(true) returns the rows to show, and they replace the contents of
        // the shared list.
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = presenter.updateClickableStatus(true);
        normalCartList.clear();
        normalCartList.addAll(list);
        sortCartDataList();
        rcv.getAdapter().notifyDataSetChanged();

        if (presenter.isAllCheck()) {
            checkAllBox(true);
        }
        if (presenter.isNoneSelected()) {
            disableOrderBtn();
        } else {
            enableOrderBtn();
        }
    }


    /**
     * Called with fresh cart data; it rebuilds the shared lists, or switches to the empty-cart
     * view, and then brings the check-all boxes, total price and action buttons in line with the
     * presenter.
     */
    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> list) {
        llContent.setVisibility(View.VISIBLE);
        // A null or empty list counts as an empty cart, which shows llNoCart and hides the list
        // and both bars.
        if (list != null && list.size() > 0) {
            llNoCart.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
            viewOrderLayout.setVisibility(View.VISIBLE);
            // isEdit hides viewOrderLayout again right after it was made visible, so the order bar
            // ends up hidden and the edit bar shown.
            isEdit();
            normalCartList.clear();
            // The rows come from the presenter; the list argument only decides whether the cart
            // counts as empty.
            List<ShoppingCartResult.ResultBean.AppCartListBean> appCartBeen = presenter.updateClickableStatus(true);
            normalCartList.addAll(appCartBeen);
            unavailableList.clear();
            // Example: with A (available 1), B (0) and C (1), unavailableList becomes [B] and
            // normalCartList ends as [A, C] after the removal loop below.
            for (int i = 0; i < normalCartList.size(); i++) {
                if (normalCartList.get(i).getAvailable() == 0) {
                    unavailableList.add(normalCartList.get(i));
                }
            }
            //清空所有不可用商品
            for (int i=0;i<unavailableList.size();i++){
                // remove(Object) drops the first element equal to the given item.
                normalCartList.remove(unavailableList.get(i));
            }
            sortCartDataList();
            rcv.getAdapter().notifyDataSetChanged();
        } else {
            llNoCart.setVisibility(View.VISIBLE);
            viewEditLayout.setVisibility(View.GONE);
            viewOrderLayout.setVisibility(View.GONE);
            rcv.setVisibility(View.GONE);
        }

        // checkAllBox(false) unchecks both boxes, while true checks them only if the presenter
        // still reports every item checked.
        checkAllBox(presenter.isAllCheck());

        double totalSelectedPrice = presenter.getTotalSelectedPrice();
        pcvTotal.setValue((float) totalSelectedPrice);

        // The button state is settled by the isNoneSelected check further down, which runs last.
        if (presenter.hasSelectedItem()) {
            enableOrderBtn();
        }

        // This runs after checkAllBox, so a cart with no clickable items always ends with both
        // boxes unchecked.
        setCheckAllBoxStatusByClickableItemCount();

        if (presenter.isNoneSelected()) {
            disableOrderBtn();
        } else {
            enableOrderBtn();
        }
    }

    /**
     * 设置app全选状态
     */
    private void setCheckAllBoxStatusByClickableItemCount() {
        // With no clickable items, check-all is cleared and its first row stops taking clicks; any
        // other count makes the row clickable again.
        if (presenter.getClickableItemCount() == 0) {
            checkAllBox(false);
            llCheckAllBox1.setClickable(false);
        } else {
            llCheckAllBox1.setClickable(true);
        }
    }

    /**
     * 把不可用商品放在最后位置
     */
    private void sortCartDataList() {
        // Moves items with available == 0 to the end, keeping the order within each part.
        Collections.sort(normalCartList, new Comparator<ShoppingCartResult.ResultBean.AppCartListBean>() {
            @Override
            public int compare(ShoppingCartResult.ResultBean.AppCartListBean lhs, ShoppingCartResult.ResultBean.AppCartListBean rhs) {
                // Maps available 0 to 1 and anything else to 0 and subtracts: an unavailable lhs
                // against an available rhs gives 1 - 0 = 1, so lhs goes after rhs; two items of
                // the same kind give 0.
                return (lhs.getAvailable() == 0 ? 1 : 0) - (rhs.getAvailable() == 0 ? 1 : 0);
            }
        });
    }

    /**
     * The listener is attached, so this toggle runs onCheckedChanged, which syncs the second box
     * and tells the presenter to change every item.
     */
    void onCheckAllAndOrderClick() {
        checkboxCheckAll1.setChecked(!checkboxCheckAll1.isChecked());
    }

    void onCheckAllAndOrderClick2() {
        checkboxCheckAll2.setChecked(!checkboxCheckAll2.isChecked());
    }

    void onAddCollectionClick() {
        List<ShoppingCartResult.ResultBean.AppCartListBean> addCollectionList =
                presenter.getSelectedAndNotCollectionItemList();
        if (addCollectionList == null || addCollectionList.size() == 0) {
            toast("没有选中商品或已选商品已经在收藏列表");
            return;
        }
        ItemList itemList = new ItemList();
        // Joins the ids with a comma after each one, e.g. items 12 and 34 give "12,34,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addCollectionList.size(); i++) {
            ShoppingCartResult.ResultBean.AppCartListBean cartItem = addCollectionList.get(i);
            sb.append(cartItem.getItemId()).append(",");
        }
        itemList.setItemId(sb.toString());
        collectionViewPresenter.addCollection(itemList);
    }

    void onShareClick() {
        // Only shows a toast; with a null or empty selection the toast asks the user to select
        // items first.
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = presenter.getSelectedItemListWithPresent();
        if (null != list && list.size() != 0) {
            toast("正在分享……");
        } else {
            toast("请先选中要操作的商品");
        }
    }

    void onDeleteClick() {
        // The list is final and captured by the OK callback, so the items removed are the ones
        // selected when the dialog opened.
        final List<ShoppingCartResult.ResultBean.AppCartListBean> list = presenter.getSelectedItemListWithPresent();
        if (null != list && list.size() != 0) {
            new DeleteCollectionDialog(getBaseActivity())
                    .setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            // Both the OK and the cancel path turn off the blurring view before
                            // anything else.
                            getBaseActivity().showBlurringView(false);
                            presenter.removeFromCart(list);
                        }
                    })
                    .setOnCancelClickListener(new BaseDialogYesOrNo.onCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            getBaseActivity().showBlurringView(false);
                        }
                    }).show();
        } else {
            toast("请先选中要操作的商品");
        }
    }

    /**
     * Sets both check-all boxes without firing onCheckedChanged, which would otherwise call
     * checkAllWithPresent and change every item in the presenter. true checks them only when the
     * presenter agrees that everything is checked.
     */
    private void checkAllBox(boolean isCheck) {
        checkboxCheckAll1.setOnCheckedChangeListener(null);
        checkboxCheckAll2.setOnCheckedChangeListener(null);
        if (!isCheck) {
            checkboxCheckAll1.setChecked(false);
            checkboxCheckAll2.setChecked(false);
        } else {
            if (presenter.isAllCheck()) {
                checkboxCheckAll1.setChecked(true);
                checkboxCheckAll2.setChecked(true);
            }
        }
        checkboxCheckAll1.setOnCheckedChangeListener(this);
        checkboxCheckAll2.setOnCheckedChangeListener(this);
    }


    void onToOrderClick() {
        // Each selected item becomes an OrderViewItemResult holding just its total and item id.
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = presenter.getSelectedItemListWithPresent();
        if (null == list || list.size() == 0) {
            toast("请先勾选要购买的商品！~");
        } else {
            List<OrderViewItemResult> orderList = new ArrayList<>();
            for (ShoppingCartResult.ResultBean.AppCartListBean cartListBean : list) {
                OrderViewItemResult orderViewItemResult = new OrderViewItemResult();
                orderViewItemResult.setTotal(cartListBean.getTotal());
                orderViewItemResult.setItemId(cartListBean.getItemId());
                orderList.add(orderViewItemResult);
            }
            OrderActivity.startActivityForResult(this, orderList, false);
        }
    }

    @Override
    public void refreshData() {
        // When logged out, the presenter's cache is cleared and the empty-cart view is shown with
        // no server request.
        if (!isLogin()) {
            presenter.clearCache();
            llNoCart.setVisibility(View.VISIBLE);
            viewEditLayout.setVisibility(View.GONE);
            viewOrderLayout.setVisibility(View.GONE);
            rcv.setVisibility(View.GONE);
        } else {
            // The presenter is created on first use here if it is still null.
            if (presenter == null)
                presenter = new ShoppingCartViewPresenter(this);
            presenter.queryCartDataFromServer();
        }
    }

    @Override
    public void onItemSelectStatusChanged(AppCartList list) {

    }

    @Override
    public void onCarItemCountResetSuccess(String itemId, String publishId, Object extra) {

    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean list) {

    }

    @Override
    public void onAddItemToCartSuccess(String itemId, Object extra) {

    }

    /**
     * 单个checkbox被点击
     */
    @Override
    public void onCheckChange(ShoppingCartResult.ResultBean.AppCartListBean cartItem, boolean isCheck) {
        // The presenter is updated first, so isAllCheck, the total price and isNoneSelected below
        // already include this change.
        presenter.checkItem(cartItem, isCheck);
        checkboxCheckAll1.setOnCheckedChangeListener(null);
        checkboxCheckAll2.setOnCheckedChangeListener(null);
        if (!isCheck) {
            checkboxCheckAll1.setChecked(false);
            checkboxCheckAll2.setChecked(false);
        } else {
            if (presenter.isAllCheck()) {
                checkboxCheckAll1.setChecked(true);
                checkboxCheckAll2.setChecked(true);
            }
        }
        checkboxCheckAll1.setOnCheckedChangeListener(this);
        checkboxCheckAll2.setOnCheckedChangeListener(this);

        double totalSelectedPrice = presenter.getTotalSelectedPrice();
        pcvTotal.setValue((float) totalSelectedPrice);

        // Checking an item always enables the actions; unchecking disables them only when nothing
        // is left selected, e.g. unchecking one of two selected items keeps them enabled.
        if (isCheck) {
            enableOrderBtn();
        } else {
            if (presenter.isNoneSelected()) {
                disableOrderBtn();
            }
        }
    }


    /**
     * checkAll回调，设置adapter中所有复选框状态
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Either box can trigger this; both are set to the new state with listeners detached, so
        // the mirrored setChecked does not call back here.
        checkboxCheckAll1.setOnCheckedChangeListener(null);
        checkboxCheckAll2.setOnCheckedChangeListener(null);
        checkboxCheckAll1.setChecked(isChecked);
        checkboxCheckAll2.setChecked(isChecked);
        checkboxCheckAll1.setOnCheckedChangeListener(this);
        checkboxCheckAll2.setOnCheckedChangeListener(this);
        // Applies the new state to every item through the presenter after both boxes agree.
        presenter.checkAllWithPresent(isChecked);
        if (isChecked)   //如果全选按钮状态是选中，设置状态
            enableOrderBtn();
        else
            disableOrderBtn();
    }

    private void isEdit() {
        viewEditLayout.setVisibility(View.VISIBLE);
        viewOrderLayout.setVisibility(View.GONE);
    }

    /**
     * Greys out the order button and swaps the three toolbar icons to their disabled images before
     * disabling them, so the look matches the state.
     */
    private void disableOrderBtn() {
        btnToOrder.setEnabled(false);
        btnToOrder.setBackgroundColor(0xffD7D7D7);
        ivCartAddCollection.setImageResource(R.drawable.toolbar_btn_collection_disable);
        ivCartDelete.setImageResource(R.drawable.toolbar_btn_delete_disable);
        ivCartShare.setImageResource(R.drawable.toolbar_btn_share_disable);
        ivCartAddCollection.setEnabled(false);
        ivCartShare.setEnabled(false);
        ivCartDelete.setEnabled(false);
    }

    private void enableOrderBtn() {
        btnToOrder.setEnabled(true);
        btnToOrder.setBackgroundResource(R.drawable.selector_bg_color_red_no_corner);
        ivCartAddCollection.setImageResource(R.drawable.toolbar_btn_collection);
        ivCartDelete.setImageResource(R.drawable.toolbar_btn_delete);
        ivCartShare.setImageResource(R.drawable.toolbar_btn_share);
        ivCartAddCollection.setEnabled(true);
        ivCartShare.setEnabled(true);
        ivCartDelete.setEnabled(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which nulls the view fields for this fragment.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK and RESULT_CANCELED is ignored; both of those go on
        // to the request switch.
        if (resultCode != getBaseActivity().RESULT_OK && resultCode != getBaseActivity().RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case 1001:
                // For request 1001 the toOrder flag is set only when the host is a MainActivity.
                if (getBaseActivity() instanceof MainActivity) {
                    ((MainActivity) getBaseActivity()).toOrder = true;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onAddCollectionSuccess(String itemIds) {
        // A null or empty id string means nothing to update, so no refresh or dialog follows.
        if (TextUtils.isEmpty(itemIds)) {
            return;
        }
        // String.split drops trailing empty strings, so "12,34," gives ["12", "34"].
        String[] itemIdArray = itemIds.split(",");
        // The presenter marks these ids as collected and returns the updated rows, which replace
        // the shared list before the adapter redraws.
        List<ShoppingCartResult.ResultBean.AppCartListBean> setList = presenter.setCollectionStatusToTrue(itemIdArray, true);
        normalCartList.clear();
        normalCartList.addAll(setList);
        sortCartDataList();
        rcv.getAdapter().notifyDataSetChanged();
        DialogCollectionSuccess dialogCollectionSuccess = new DialogCollectionSuccess(getBaseActivity());
        dialogCollectionSuccess.show();
    }

    @Override
    public void onRemoveCollectionSuccess() {

    }

    @Override
    public void onClearUnavailableItems(List<ShoppingCartResult.ResultBean.AppCartListBean> unavailableList) {
        // A null or empty list is ignored; otherwise the items are removed from the cart through
        // the presenter.
        if (unavailableList != null && unavailableList.size() > 0) {
            presenter.removeFromCart(unavailableList);
        }
    }


}
