/*
 * A shopping-cart screen that loads cart data through a presenter, keeps a checked selection
 * across reloads, and shows the total price and item count of that selection. refreshData
 * schedules a presenter query, and onCartDataGet refills four shared lists in place, which the
 * adapter also renders. It then restores checks from saved item ids and moves items that are no
 * longer available into their own list. Item check toggles, the select-all box and the
 * clear/remove button all change selectedList and selectedItemIds. Each of these changes ends in
 * updatePriceAndCount. toOrder and deleteItems gather the checked beans and pass them on to the
 * order screen or to the removal dialog.
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tornerio.pelvelix.adapter.CartNewAdapter;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.dialog.CarDialog;
import com.tornerio.pelvelix.ipresenter.fragment.ICartNewFragmentPresenter;
import com.tornerio.pelvelix.iviews.fragment.ICartNewFragment;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.annotation.Inject2;
import com.pelvelix.baselib.activity.BasicBaseActivity;
import com.pelvelix.baselib.dialog.LoadingDialogUtil;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity.shoppingCart.CartResult;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

/**
 * 购物车
 */
@Singleton
public class CartNewFragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener, ICartNewFragment {


    /**
     * These fields are package-private and unannotated, and the generated ViewBinder fills them;
     * they are null before binding and after unbind.
     */
    RecyclerView mRcView;
    CheckBox mCbSelectAll;
    TextView mTvTotalCount;
    TextView mTvClear;
    PriceView mPvTotal;
    LinearLayout mLLNoData;
    LinearLayout mLLEdit;

    /**
     * These four lists are created once and handed to CartNewAdapter, so onCartDataGet must refill
     * them with clear and addAll; assigning new list objects would leave the adapter showing old
     * data.
     */
    private List<AppCartList> actAppCartList = new ArrayList<>();
    private List<AppCartList> persentList = new ArrayList<>();
    private List<AppCartList> appCartList = new ArrayList<>();
    private List<AppCartList> unAvailableList = new ArrayList<>();

    /**
     * selectedList holds the checked beans used for pricing. selectedItemIds keeps their item ids
     * so that selection can be rebuilt after a reload, which brings new bean objects.
     */
    private List<AppCartList> selectedList = new ArrayList<>();

    private List<String> selectedItemIds = new ArrayList<>();

    /**
     * The handler is created in onViewCreate; until then, refreshData only logs instead of
     * querying.
     */
    private Handler handler;
    /**
     * This holds the latest result from the presenter, which clearCar reads for ids; it starts as
     * an empty CartResult so it is never null.
     */
    private CartResult cartResult = new CartResult();

    @Inject2
    private ICartNewFragmentPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart_new;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        super.onViewCreate(inflater, view);
        // The view fields must already be bound here, because mRcView and mCbSelectAll are used
        // right away.
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCbSelectAll.setOnCheckedChangeListener(this);

        handler = new Handler();

        // Only a logged-in user gets a query; otherwise the empty-state layout is shown and the
        // edit bar is hidden.
        if (LoginResultHolder.loginResult != null) {
            refreshData();
            mLLNoData.setVisibility(View.INVISIBLE);
            mLLEdit.setVisibility(View.VISIBLE);
        } else {
            mLLNoData.setVisibility(View.VISIBLE);
            mLLEdit.setVisibility(View.INVISIBLE);
        }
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
        if (LoginResultHolder.loginResult != null) {
            refreshData();
            mLLNoData.setVisibility(View.INVISIBLE);
            mLLEdit.setVisibility(View.VISIBLE);
        } else {
            mLLNoData.setVisibility(View.VISIBLE);
            mLLEdit.setVisibility(View.INVISIBLE);
        }

        // Redraws rows with any state changed while paused; the adapter is null until the first
        // onCartDataGet.
        if (mRcView.getAdapter() != null) {
            mRcView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * If the host is a BasicBaseActivity, it posts event code 61 through that activity; any other
     * host activity is simply finished.
     */
    void onHaveALookClick() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BasicBaseActivity) {
            ((BasicBaseActivity) activity).postRXEvent(61);
        } else {
            getActivity().finish();
        }
    }

    /**
     * The action depends on the label that showDeleteBtn sets. "清空" means nothing is selected, so
     * a confirm dialog for the whole cart is shown; any other label deletes only the checked
     * items.
     */
    public void clearCar() {

        List<AppCartList> allList = new ArrayList<>();

        if (appCartList != null && appCartList.size() > 0) {
            allList.addAll(appCartList);
        }
        if (actAppCartList != null && actAppCartList.size() > 0) {
            allList.addAll(actAppCartList);
        }
        //增加新增的赠品
        if (persentList != null && persentList.size() > 0) {
            allList.addAll(persentList);
        }

        if (unAvailableList != null && unAvailableList.size() > 0) {
            allList.addAll(unAvailableList);
        }

        if (mTvClear.getText().toString().equals("清空")) {
            // allList only decides whether the dialog appears. The ids sent come from cartResult's
            // regular, gift and activity lists, but not from its unavailable list.
            if (allList.size() > 0) {

                List<AppCartList> clearCarAllList = new ArrayList<>();
                clearCarAllList.addAll(cartResult.getAppCartList());
                clearCarAllList.addAll(cartResult.getPersentList());


                clearCarAllList.addAll(cartResult.getActAppCartList());
                String itemIds = getSelectedIds(clearCarAllList);
                dialog = new CarDialog(itemIds, getActivity());
                dialog.setBtnYESText("确认清空");
                dialog.setMsg("确定清空购物车吗?");
                dialog.show();
                // After the dialog confirms, the selection is reset and the cart reloaded; the
                // adapter is notified now and again when the new data arrives.
                dialog.setCallBack(new CarDialog.CallBack() {
                    @Override
                    public void onResult() {
                        unCheckAllCb();
                        refreshData();
                        mRcView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        } else {
            deleteItems();
        }
    }

    /**
     * Joins the collect ids with "_" and drops the trailing separator. For example, ids 12 and 34
     * give "12_", then "12_34_", and finally "12_34"; an empty or null list gives "".
     */
    private String getSelectedIds(List<AppCartList> list) {
        StringBuffer stringBuffer = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AppCartList appCartList = list.get(i);
                stringBuffer.append(appCartList.getCollectId());
                stringBuffer.append("_");
            }
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    private CarDialog dialog;

    /**
     * 删除项目
     */
    public void deleteItems() {

        // The checked beans from the regular and activity lists are counted for the dialog
        // message, while the ids passed to the dialog are built from selectedList.
        List<AppCartList> list = new ArrayList<>();
        for (int i = 0; i < appCartList.size(); i++) {
            AppCartList bean = appCartList.get(i);
            if (bean.isCheck()) {
                list.add(bean);
            }
        }
        for (int i = 0; i < actAppCartList.size(); i++) {
            AppCartList bean = actAppCartList.get(i);
            if (bean.isCheck()) {
                list.add(bean);
            }
        }

        if (list.size() > 0) {
            // The dialog is only shown while the activity is attached and not finishing, so it is
            // never opened on a closing window.
            if (getActivity() != null && !getActivity().isFinishing()) {
                String collectIds = getSelectedIds(selectedList);
                dialog = new CarDialog(collectIds, getActivity());
                dialog.setMsg("确定移除所选的" + list.size() + "个商品？");
                dialog.setBtnYESText("确认移除");
                dialog.show();
                dialog.setCallBack(new CarDialog.CallBack() {
                    @Override
                    public void onResult() {
                        unCheckAllCb();
                        refreshData();
                    }
                });
            }
        } else {
            LoadingDialogUtil.makeToast(getActivity(), "亲，先勾选要移除的商品吧~", false).show();
        }
    }


    /***
     * 进入购物车,提交订单
     */
    public void toOrder() {

        // Checked activity items come first, then regular ones. The list is cast to Serializable,
        // which relies on ArrayList implementing it, so each bean must be serializable too. It
        // travels under "list" inside the "bundle" extra, with request code 1002.
        List<AppCartList> list = new ArrayList<AppCartList>();

        for (int i = 0; i < actAppCartList.size(); i++) {
            AppCartList bean = actAppCartList.get(i);
            if (bean.isCheck()) {
                list.add(bean);
            }
        }

        for (int i = 0; i < appCartList.size(); i++) {
            AppCartList bean = appCartList.get(i);
            if (bean.isCheck()) {
                list.add(bean);
            }
        }
        if (list.size() > 0) {
            MobclickAgent.onEventValue(getActivity(), "Settlement", new HashMap<>(), 0);
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) list);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1002);
        } else {
            LoadingDialogUtil.makeToast(getActivity(), "亲，先勾选要购买的商品吧~", false)
                    .show();
        }
    }

    /***
     * 更新总价格
     */
    public void updatePriceAndCount() {
        // Only selected beans with available > 0 count. For example, with ifHasActivityAmount "1",
        // an activity amount of 8.5 and a total of 2, the item adds 17. With any other value, or
        // an empty one, appPrice times total is used instead.
        float total = 0;
        int quantity = 0;
        for (AppCartList bean : selectedList) {
            if (bean.getAvailable() > 0) {
                String ifHaveAcgPrice = bean.getIfHasActivityAmount();
                if (!TextUtils.isEmpty(ifHaveAcgPrice)) {
                    if (ifHaveAcgPrice.equals("1")) {
                        total += (bean.getActivityAmount() * bean.getTotal());
                    } else {
                        total += (bean.getAppPrice() * bean.getTotal());
                    }
                } else {
                    total += (bean.getAppPrice() * bean.getTotal());
                }
                quantity += bean.getTotal();
            }
        }

        // Gift prices are added only when at least one selected bean is marked as activity goods,
        // which onCartDataGet sets for every bean in the activity list.
        boolean isHaveActivity = false;
        for (AppCartList bean : selectedList) {
            if (bean.isActivityGoods()) {
                isHaveActivity = true;
            }
        }

        if (isHaveActivity) {
            for (AppCartList bean : persentList) {
                float pice = bean.getRetailPrice();
                int toal = bean.getTotal();
                total += (pice * toal);
            }
        }

        mPvTotal.setValue(total);
        mTvTotalCount.setText(String.valueOf(quantity));
    }

    /***
     * 全选或取消全选
     */
    private void selectAll(boolean flag) {
        // The selection is rebuilt from scratch out of the regular and activity lists only, so
        // unavailable items are never selected by select-all.
        selectedItemIds.clear();
        selectedList.clear();
        for (int i = 0; i < appCartList.size(); i++) {
            AppCartList bean = appCartList.get(i);
            bean.setCheck(flag);
            if (flag) {
                selectedItemIds.add(bean.getItemId());
                selectedList.add(bean);
            }
        }
        for (int i = 0; i < actAppCartList.size(); i++) {
            AppCartList bean = actAppCartList.get(i);
            bean.setCheck(flag);
            if (flag) {
                selectedItemIds.add(bean.getItemId());
                selectedList.add(bean);
            }
        }
        if (mRcView.getAdapter() != null) {
            mRcView.getAdapter().notifyDataSetChanged();
        }
    }

    public void unCheckAllCb() {
        // The listener is detached first because otherwise setChecked(false) would fire
        // onCheckedChanged. That would run selectAll(false) and a price update in the middle of
        // this reset.
        mCbSelectAll.setOnCheckedChangeListener(null);
        mCbSelectAll.setChecked(false);
        mCbSelectAll.setOnCheckedChangeListener(this);
        selectedList.clear();
        selectedItemIds.clear();
        showDeleteBtn(false);
    }

    /**
     * clearCar compares against these exact labels, so the texts must stay in sync with the check
     * there.
     */
    public void showDeleteBtn(boolean flag) {
        if (flag) {
            mTvClear.setText("移除");
        } else {
            mTvClear.setText("清空");
        }
    }

    @Override
    public void refreshData() {

        // Visibility follows the login state first, before any data comes back.
        if (LoginResultHolder.loginResult == null) {
            mRcView.setVisibility(View.INVISIBLE);
            mLLNoData.setVisibility(View.VISIBLE);
            mLLEdit.setVisibility(View.INVISIBLE);
        } else {
            mRcView.setVisibility(View.VISIBLE);
            mLLNoData.setVisibility(View.INVISIBLE);
            mLLEdit.setVisibility(View.VISIBLE);
        }

        if (handler != null) {
            // The query is posted to run 500 ms later on the thread that owns the handler; the
            // result is applied through onCartDataGet.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.queryCartData();
                }
            }, 500);
        } else {
            LogUtils.logInfo(TAG, "handler == null");
        }
    }

    @Override
    public void onItemSelectStatusChanged(AppCartList appCartList) {
        // The bean's check flag has already been toggled by the caller. Removal uses equals on the
        // bean and on the id string.
        if (appCartList.isCheck()) {
            selectedList.add(appCartList);
            selectedItemIds.add(appCartList.getItemId());
        } else {
            selectedList.remove(appCartList);
            selectedItemIds.remove(appCartList.getItemId());
        }

        if (selectedList.size() == 0) {
            showDeleteBtn(false);
        } else {
            showDeleteBtn(true);
        }

        updatePriceAndCount();
    }

    @Override
    public void onCartDataGet(CartResult cartResult) {

        if (cartResult != null) {

            // The adapter is built only once and keeps the shared list objects, so later results
            // show up through the in-place refills below.
            if (mRcView.getAdapter() == null) {
                CartNewAdapter cartNewAdapter = new CartNewAdapter(this, cartResult, actAppCartList, persentList, appCartList, unAvailableList);
                mRcView.setAdapter(cartNewAdapter);
            }

            if (cartResult != null) {
                this.cartResult = cartResult;
            }

            actAppCartList.clear();
            actAppCartList.addAll(cartResult.getActAppCartList());

            persentList.clear();

            persentList.addAll(cartResult.getPersentList());

            // The gift list is also saved as JSON under this key through saveToSP.
            saveToSP("CART_PRESENT_LIST", JsonUtils.toJson(cartResult.getPersentList()));

            appCartList.clear();
            appCartList.addAll(cartResult.getAppCartList());


            unAvailableList.clear();
            unAvailableList.addAll(cartResult.getUnAvailableList());

            // The empty check runs before unavailable items are moved, so these counts show only
            // what the server returned.
            if (actAppCartList.size() == 0 && appCartList.size() == 0 && unAvailableList.size() == 0 && persentList.size() == 0) {
                mLLNoData.setVisibility(View.VISIBLE);
                mLLEdit.setVisibility(View.GONE);
            } else {
                mLLNoData.setVisibility(View.GONE);
                mLLEdit.setVisibility(View.VISIBLE);
            }

            // Checks are restored by matching saved item ids. Beans with available == 0 are
            // appended to unAvailableList even when selected, and updatePriceAndCount then skips
            // them.
            selectedList.clear();
            for (int i = 0; i < actAppCartList.size(); i++) {
                AppCartList bean = actAppCartList.get(i);
                if (selectedItemIds.contains(bean.getItemId())) {
                    bean.setCheck(true);
                    selectedList.add(bean);
                }
                if (bean.getAvailable() == 0) {
                    unAvailableList.add(bean);
                }
                // Every activity bean is flagged as activity goods, and this makes gift prices
                // count toward the total.
                bean.setActivityGoods(true);
            }
            for (int i = 0; i < appCartList.size(); i++) {
                AppCartList bean = appCartList.get(i);
                if (selectedItemIds.contains(bean.getItemId())) {
                    bean.setCheck(true);
                    selectedList.add(bean);
                }
                if (bean.getAvailable() == 0) {
                    unAvailableList.add(bean);
                }
            }
            // Moved beans are removed from their source lists by equals, so each appears in only
            // one section of the adapter.
            for (AppCartList bean2 : unAvailableList) {
                appCartList.remove(bean2);
            }
            for (AppCartList bean2 : unAvailableList) {
                actAppCartList.remove(bean2);
            }
            updatePriceAndCount();
            // The adapter cannot be null at this point, because it is created at the top of this
            // branch when missing.
            mRcView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This reads the checkbox itself, which matches isChecked, and applies select-all, the
        // button label and the totals in that order.
        if (mCbSelectAll.isChecked()) {
            selectAll(true);
            showDeleteBtn(true);
        } else {
            selectAll(false);
            showDeleteBtn(false);
        }
        updatePriceAndCount();
    }

}
