/*
 * A shopping-cart list screen that loads the logged-in user's cart for the stored storeId in pages
 * of 10 and keeps the items in mDataList. From the list, the user ticks items, sees the summed
 * price and count, removes items or moves on to ordering. onInject must run first, because the
 * adapter and CarBiz are reached only through the Dagger component it builds, and the same
 * mDataList instance is handed to CarFragmentModule there. Requests go to CarBiz with this
 * fragment as the callback, and onRequestSuccess dispatches on each reply's request code.
 * Confirmation dialogs are MessageDialogs given this fragment and the affected items.
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.adapter.CarAdapter;
import com.tornerio.pelvelix.dependence.components.fragment.CarFragmentComponent;
import com.tornerio.pelvelix.dependence.components.fragment.DaggerCarFragmentComponent;
import com.tornerio.pelvelix.dependence.modules.fragment.CarFragmentModule;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.baselib.dialog.LoadingDialogUtil;
import com.pelvelix.baselib.dialog.MessageDialog;
import com.pelvelix.baselib.fragment.BaseFreshableListFragment;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CarFragment extends BaseFreshableListFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * This instance is handed to CarFragmentModule, so it is cleared and refilled in place;
     * assigning a new list would leave the module holding the old one.
     */
    protected ArrayList<CarGoods> mDataList = new ArrayList<>();
    CheckBox mCbSelectAll;
    TextView mTvTotalCount;
    TextView mTvClear;
    PriceView mPvTotal;
    LinearLayout mLLCarEditLayout;
    /**
     * Null until onInject runs; every adapter and CarBiz access goes through it.
     */
    private CarFragmentComponent mComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    protected void onInject() {
        mComponent = DaggerCarFragmentComponent.builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .carFragmentModule(new CarFragmentModule(this,mDataList))
                .build();

        mComponent.inject(this);
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        super.onViewCreate(inflater, view);
        // The fragment handles select-all toggles itself; unCheckAllCb detaches it temporarily.
        mCbSelectAll.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购物车");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("购物车");
        // Every resume reloads the cart from page 1.
        getData(1);
    }

    public void clearCar() {
        // The button label doubles as mode state. "清空" means clear the whole cart. Any other label
        // ("移除", set by showDeleteBtn or onCarDataGet) means remove only the ticked items.
        if (mTvClear.getText().toString().equals("清空")) {
            // With an empty cart nothing happens; otherwise the dialog carries every item in the
            // cart.
            if (mDataList.size() > 0) new MessageDialog(getActivity(), this)
                    .setItems(mDataList)
                    .setMessage("确定清空购物车？")
                    .setOkText("确认清空")
                    .show();
        } else {
            deleteItems();
        }
    }

    public void toOrder() {
        ArrayList<CarGoods> list = new ArrayList<>();
        // Only ticked items are passed on to OrderActivity.
        for (int i = 0; i < mDataList.size(); i++) {
            CarGoods car = mDataList.get(i);
            if (car.isCheck()) {
                list.add(car);
            }
        }

        if (list.size() > 0) {
            MobclickAgent.onEventValue(getActivity(), "Settlement", new HashMap<String, String>(), 0);
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", list);
            intent.putExtra("bundle", bundle);
            // The selection travels as a Serializable ArrayList under "list" inside the "bundle"
            // extra; 1002 is the request code for the result.
            startActivityForResult(intent, 1002);

        } else {
            // With nothing ticked, only a tip is shown and no activity starts.
            LoadingDialogUtil.makeTip(getActivity(), "亲，先勾选要购买的商品吧~", false).show();
        }
    }

    void onHaveALookClick() {
        postRXEvent(61);

    }

    public void deleteItems() {
        ArrayList<CarGoods> selectedItems = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            CarGoods car = mDataList.get(i);
            if (car.isCheck()) {
                selectedItems.add(car);
            }
        }
        if (selectedItems.size() > 0) {
            // The dialog is skipped when there is no activity or it is finishing.
            if (getActivity() != null && !getActivity().isFinishing())
                new MessageDialog(getActivity(), this)
                        .setItems(selectedItems)
                        .setMessage("确定移除所选的" + selectedItems.size() + "个商品？")
                        .setOkText("确认移除")
                        .show();
        } else {
            LoadingDialogUtil.makeTip(getActivity(), "亲，先勾选要移除的商品吧~", false).show();
        }
    }

    public void unCheckAllCb() {
        // The listener is detached around setChecked so this untick does not run onCheckedChanged,
        // which would empty the adapter's checked list, clear every item flag and recompute
        // totals.
        mCbSelectAll.setOnCheckedChangeListener(null);
        mCbSelectAll.setChecked(false);
        mCbSelectAll.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking puts every adapter item id into the checked list and flags every item; unticking
        // empties the list and clears all flags. The button label follows the box, then the totals
        // are recomputed.
        if (mCbSelectAll.isChecked()) {
            addAllToCheckList();
            selectAll(true);
            showDeleteBtn(true);
        } else {
            mComponent.getCarAdapter().getCheckedList().clear();
            selectAll(false);
            showDeleteBtn(false);
        }
        updatePriceAndCount();
    }

    private void addAllToCheckList() {
        // Cleared first so ids are not added twice when select-all is ticked again.
        mComponent.getCarAdapter().getCheckedList().clear();
        for (int i = 0; i < mComponent.getCarAdapter().getDataList().size(); i++) {
            mComponent.getCarAdapter().getCheckedList().add(((CarGoods) mComponent.getCarAdapter().getDataList().get(i)).getItemId());
        }
    }

    private void selectAll(boolean b) {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setCheck(b);
        }
        // Notified through the RecyclerView so the rows redraw with the new flags.
        mRcView.getAdapter().notifyDataSetChanged();
    }

    public void updatePriceAndCount() {
        // Only ticked items count. The quantity comes from getTotal, and the unit price is the
        // activity amount when ifHasActivityAmount is "1", else the app price. Example: 2 items at
        // app price 5.5 plus 3 at activity amount 1.0 give a total of 14.0 and a count of 5.
        double total = 0;
        int totalCount = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            CarGoods car = mDataList.get(i);
            if (car.isCheck()) {
                totalCount += car.getTotal();
                String ifHasActivityAmount = car.getIfHasActivityAmount();
                if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                    float activityAmount = car.getActivityAmount();
                    total += car.getTotal() * activityAmount;
                } else {
                    float price = car.getAppPrice();
                    total += car.getTotal() * price;
                }
            }
        }
        mPvTotal.setValue((float) total);
        mTvTotalCount.setText(String.valueOf(totalCount));
    }

    @Override
    protected void dataGetter(int page) {
        // Without a login, the empty state is shown, refreshing stops and no request is made.
        if (LoginResultHolder.loginResult == null) {
            showNoData("登陆后再查看购物车吧~");
            hideRefreshing();
        } else {
            if (LoginResultHolder.loginResult != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("token", LoginResultHolder.loginResult.getToken());
                String storeId = readFromSP("storeId");
                // Without a stored storeId, no request is sent and only the refresh indicator is
                // hidden.
                if (!TextUtils.isEmpty(storeId)) {
                    map.put("storeId", storeId);
                    map.put("pageNum", String.valueOf(page));
                    map.put("pageSize", String.valueOf(10));
                    // Request code 4; the reply reaches onRequestSuccess and from there
                    // onCarDataGet.
                    mComponent.getCarBiz().requestCarList(4, map, this);
                } else {
                    hideRefreshing();
                }
            }
        }
    }

    @Override
    protected void showNoData(String tip) {
        super.showNoData(tip);
        // The edit bar is hidden together with the empty state and shown again in hideNoData.
        mLLCarEditLayout.setVisibility(View.GONE);
    }

    @Override
    protected void hideNoData() {
        super.hideNoData();
        mLLCarEditLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return mComponent.getCarAdapter();
    }

    public void showDeleteBtn(boolean isShow) {
        if (isShow) {
            mTvClear.setText("移除");
        } else {
            mTvClear.setText("清空");
        }
    }

    @Override
    protected void onFirstPage(Result result) {
        // Empties the list and resets the button to clear-all mode; this method does not add the
        // new items.
        if (mDataList != null) mDataList.clear();
        mTvClear.setText("清空");
        List<CarGoods> carGoods = (List<CarGoods>) result.getObj();
        if (carGoods == null || carGoods.size() == 0) {
            showNoData("空空如也~");
            // The adapter is notified so rows of the cleared list disappear.
            mRcView.getAdapter().notifyDataSetChanged();
        } else {
            hideNoData();
        }
    }

    @Override
    public void onRequestSuccess(Result result) {
        super.onRequestSuccess(result);
        // Request codes: 4 is a loaded cart page and 7 the reply to deleteCarItems. 63 carries
        // items to delete in getObj, and 65291 carries one item name to remove. 59 and 66 always
        // reload, 68 reloads only when the cart is empty, and 60 empties the list and shows the
        // login prompt.
        switch (result.getRequestCode()) {
            case 4:
                onCarDataGet(result);
                break;
            case 7:
                // After a deletion, select-all is unticked without side effects before the cart is
                // reloaded.
                unCheckAllCb();
                getData(1);
                break;
            case 59:
                getData(1);
                break;
            case 60:
                mDataList.clear();
                getAdapter().notifyDataSetChanged();
                showNoData("登录后再查看购物车吧...");
                break;
            case 63:
                removeItems(result);
                break;
            case 66:
                getData(1);
                break;
            case 68:
                if (mDataList.size() == 0)
                    getData(1);
                break;
            case 65291://移除商品
                String itemName = (String) result.getObj();
                List<CarGoods> selectedItems = new ArrayList<>();
                // Matching is by exact item name, so every item sharing that name is offered for
                // removal.
                for (int i = 0; i < mDataList.size(); i++) {
                    CarGoods car = mDataList.get(i);
                    if (car != null && car.getItemName().equals(itemName)) {
                        selectedItems.add(car);
                    }
                }
                if (selectedItems.size() > 0)
                    if (getActivity() != null && !getActivity().isFinishing())
                        new MessageDialog(getActivity(), this)
                                .setItems(selectedItems)
                                .setMessage("确定移除所选的" + itemName + "？")
                                .setOkText("确认移除")
                                .show();
                break;
        }
    }

    private void onCarDataGet(Result result) {
        List<CarGoods> carGoods = (List<CarGoods>) result.getObj();
        if (carGoods != null && carGoods.size() > 0) {
            // Items are appended to mDataList rather than replacing it.
            mDataList.addAll(carGoods);

            ArrayList<String> checkedList = ((CarAdapter) getAdapter()).getCheckedList();
            // Items whose id is still in the adapter's checked list get their tick back, so a
            // selection survives a reload. addAll shares the objects, so flags set after it also
            // show in mDataList.
            for (int i = 0; i < carGoods.size(); i++) {
                if (checkedList.contains(carGoods.get(i).getItemId())) {
                    carGoods.get(i).setCheck(true);
                }
            }
            mRcView.getAdapter().notifyDataSetChanged();
        }
        // Totals are recomputed even when the reply held no items.
        updatePriceAndCount();

        String deleteItem = readFromSP("deleteItem");
        // A stored deleteItem of "0" switches the button to remove mode, and the flag is then set
        // to "1" so this happens once.
        if (!TextUtils.isEmpty(deleteItem) && deleteItem.equals("0")) {
            mTvClear.setText("移除");
            saveToSP("deleteItem", "1");
        }
    }

    private void removeItems(Result result) {
        List list = (List) result.getObj();
        if (list != null && list.size() > 0) {
            HashMap<String, String> map = new HashMap<>();
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < list.size(); i++) {
                // Ids are joined with "_" and the trailing separator is removed, so ids 12 and 34
                // give "12_34".
                sb.append(((CarGoods) list.get(i)).getItemId()).append("_");
            }
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            // The loading view is shown before the code 7 request, whose reply unticks select-all
            // and reloads.
            showLoading("玩命处理中...");
            // Requires a logged-in user, because loginResult is dereferenced here.
            map.put("token", LoginResultHolder.loginResult.getToken());
            map.put("items", sb.toString());

            mComponent.getCarBiz().deleteCarItems(7, map, this);
        }
    }

}
