/*
 * Shopping cart screen: loads the user's cart goods for the saved store, lists them, and lets the
 * user tick items, see the ticked total, remove or clear items, and go to checkout. Ticks live in
 * two places that must agree: each CarGoods' own check flag, read for totals, ordering and
 * deletion, and the adapter's checked list of item ids, used to restore ticks after a reload.
 * Server replies arrive in onRequestSuccess by request code; load replies feed onCarDataGet, and a
 * delete reply unticks select-all and reloads page 1. The text of the clear button doubles as the
 * mode read by clearCar.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.CarAdapter;
import com.tornerio.pelvelix.dialog.CarFragmentDialog;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.baselib.activity.BaseFreshableListActivity;
import com.pelvelix.baselib.dialog.LoadingDialogUtil;
import com.pelvelix.baselib.dialog.MessageDialog;
import com.pelvelix.business.CarBiz;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车页面
 */
public class ShoppingCarActivity extends BaseFreshableListActivity implements CompoundButton.OnCheckedChangeListener {

    CheckBox mCbSelectAll;
    TextView mTvTotalCount;
    TextView mTvClear;
    PriceView mPvTotal;
    LinearLayout mLLCarEditLayout;
    ImageView mIvBack;
    LinearLayout mLLNOData;
    /**
     * Goods currently listed; onCarDataGet appends to it and onFirstPage empties it.
     */
    protected ArrayList<CarGoods> mDataList = new ArrayList<>();
    private CarAdapter mAdapter;

    @Override
    protected void onActivityCreate() {
        super.onActivityCreate();
        setTitle("购物车");
        // Registers this activity as the select-all listener; unCheckAllCb removes and restores
        // this same registration.
        mCbSelectAll.setOnCheckedChangeListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("购物车"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购物车");
        MobclickAgent.onPause(this);
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }



    public void clearCar() {
        // The label is the mode: "清空" asks to clear the whole cart, and only when it holds goods;
        // any other label, such as "移除" set by showDeleteBtn(true), removes just the ticked goods.
        if (mTvClear.getText().toString().equals("清空")) {
            if (mDataList.size() > 0) {
                new MessageDialog(this, this).setData(mDataList).setMessage("确定清空购物车？").setConfirmText("确认清空").show();
            }
        } else {
            deleteItems();
        }
    }

    /**
     * Gathers goods whose check flag is set; with none ticked it only shows a toast and starts
     * nothing.
     */
    public void toOrder() {
        ArrayList<CarGoods> orderList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            CarGoods goods = mDataList.get(i);
            if (goods.isCheck()) {
                orderList.add(goods);
            }
        }
        if (orderList.size() > 0) {
            MobclickAgent.onEventValue(this, "Settlement", new HashMap<String, String>(), 0);   //统计计数
            Intent intent = new Intent(this, OrderActivity.class);
            Bundle bundle = new Bundle();
            // Ticked goods travel as a serializable list under "list" inside a bundle stored as
            // the "bundle" extra, and the cart finishes right after launching the order screen.
            bundle.putSerializable("list", orderList);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1002);
            finish(); //结束当前activity
        } else {
            LoadingDialogUtil.makeToast(this, "亲，先勾选要购买的商品吧~", false).show();
        }
    }

    void onBack() {
        // Stores "2" under maskCancle on every exit; an empty cart also posts event 65283 before
        // closing.
        saveToSP("maskCancle", "2");
        if (mDataList.size() == 0) {
            postRXEvent(65283);
            finish();
        } else {
            finish();
        }
    }

    void onHaveALookClick() {
        // Sets RESULT_OK before finishing, then posts event 61.
        setResult(RESULT_OK);
        finish();
        postRXEvent(61);
    }

    /**
     * 删除所选购物车条目
     */
    public void deleteItems() {
        // For example three ticked goods produce a prompt to remove 3 items, while none ticked
        // gives a toast and no dialog.
        List<CarGoods> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            CarGoods goods = mDataList.get(i);
            if (goods.isCheck()) {
                list.add(goods);
            }
        }
        if (list.size() > 0) { //如果删除的数据不为空
            new MessageDialog(this, this).setData(list).setMessage("确定移除所选的" + list.size() + "个商品？").setConfirmText("确认移除").show();
        } else {
            LoadingDialogUtil.makeToast(this, "亲，先勾选要移除的商品吧~", false).show();
        }
    }


    public void unCheckAllCb() { //取消全选状态，且不触发监听
        // Without detaching, setChecked(false) on a ticked box would run onCheckedChanged, which
        // empties the adapter's checked list and unticks every row.
        mCbSelectAll.setOnCheckedChangeListener(null);
        mCbSelectAll.setChecked(false);
        mCbSelectAll.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the box itself rather than isChecked. Ticking copies every item id into the
        // checked list, flags every row and switches the button to remove mode; unticking empties
        // the list, clears every flag and restores clear mode. Totals are recomputed either way.
        if (mCbSelectAll.isChecked()) {//全选按钮被选中
            addAllToCheckList();
            selectAll(true);
            showDeleteBtn(true);
        } else {//全选按钮未被选中
            mAdapter.getCheckedList().clear();
            selectAll(false);
            showDeleteBtn(false);
        }
        updatePriceAndCount();
    }


    /**
     * 向已选择列表中置入全部数据
     */
    private void addAllToCheckList() {
        // Cleared first so ticking select-all twice does not store an id twice.
        mAdapter.getCheckedList().clear();
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            mAdapter.getCheckedList().add(((CarGoods) mAdapter.getDataList().get(i)).getItemId());
        }
    }

    /**
     * 设置全部条目的选择状态
     */
    private void selectAll(boolean toChecked) {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setCheck(toChecked);
        }
        // One full refresh after all flags change, rather than one per row.
        mRcView.getAdapter().notifyDataSetChanged();
    }


    /**
     * 修改底部价格和条目数量
     */
    public void updatePriceAndCount() {
        // Sums quantity times unit price over ticked goods only; e.g. 2 units with activity price
        // 5.0 plus 3 units at app price 10.0 give a count of 5 and a total of 40.0.
        double total = 0;
        int totalCount = 0;
        for (int j = 0; j < mDataList.size(); j++) {
            CarGoods goods = mDataList.get(j);
            if (goods.isCheck()) {
                totalCount = totalCount + goods.getTotal();
                //如果有活动价，按活动价计算此商品的总额
                String ifHasActivityAmount = goods.getIfHasActivityAmount();
                // Only the exact flag "1" uses the activity price; null, empty or any other value
                // falls back to the app price.
                if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                    float activityAmount = goods.getActivityAmount();
                    total += (goods.getTotal() * activityAmount);
                } else {
                    float appPrice = goods.getAppPrice();
                    total += (goods.getTotal() * appPrice);
                }
            }
        }
        mPvTotal.setValue((float) total);
        mTvTotalCount.setText(String.valueOf(totalCount));
    }

    @Override
    protected void dataGetter(int page) {
        // Without login it shows the login hint and sends nothing; logged in but with no saved
        // storeId it only stops the refresh indicator. Otherwise it asks for the given page, 10
        // goods per page, under request code 4.
        if (LoginResultHolder.loginResult == null) {
            showNoData("登录后再查看购物车吧~");
            hideRefreshing();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", LoginResultHolder.loginResult.getToken());
            String storeId = readFromSP("storeId");
            if (TextUtils.isEmpty(storeId)) {
                hideRefreshing();
            } else {
                map.put("storeId", storeId);
                map.put("pageNum", String.valueOf(page));
                map.put("pageSize", String.valueOf(10));
                CarBiz biz = new CarBiz();
                biz.loadCarGoods(4, map, this);
            }
        }
    }

    @Override
    protected void initRcView(RecyclerView view) {
        // mAdapter is kept because its checked list of ids is read and changed throughout this
        // screen.
        mAdapter = new CarAdapter(mDataList, this);
        view.setAdapter(mAdapter);
    }

    @Override
    protected void showNoData(String message) {
        super.showNoData(message);
        // The bottom edit bar is hidden with the empty state and shown again in hideNoData.
        mLLCarEditLayout.setVisibility(View.GONE);
    }

    @Override
    protected void hideNoData() {
        super.hideNoData();
        mLLCarEditLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示删除按钮
     */
    public void showDeleteBtn(boolean show) {
        if (show) { //显示删除按钮
            mTvClear.setText("移除");
        } else { //显示清空按钮 即不选中任何一个条目
            mTvClear.setText("清空");
        }
    }

    @Override
    protected void onFirstPage(Result result) {
        // onCarDataGet only appends to mDataList, so this is where the list is emptied for a first
        // page; the button also returns to clear mode.
        if (mDataList != null) mDataList.clear();
        mTvClear.setText("清空");
        List<CarGoods> carGoodsList = (List<CarGoods>) result.getObj();
        if (carGoodsList == null || carGoodsList.size() == 0) {
            showNoData("空空如也~");
            mRcView.getAdapter().notifyDataSetChanged();
        } else {
            hideNoData();
        }
    }


    @Override
    public void onRequestSuccess(Result result) {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case 4:
                onCarDataGet(result);
                // The cart dialog appears only once: after it shows, STARTMASK is saved as "1" and
                // later loads skip it; it also needs a non-empty list.
                if (TextUtils.isEmpty(readFromSP("STARTMASK")) && mDataList != null && mDataList.size() > 0) {
                    new CarFragmentDialog(ShoppingCarActivity.this,this).show();
                    saveToSP("STARTMASK", "1");
                }
                break;
            case 63:
                // Code 63 hands its result to removeItems, which expects a list of CarGoods; codes
                // 59 and 66 reload page 1, and 60 empties the list and shows the login hint.
                removeItems(result);
                break;
            case 59:
                getData(1);
                break;
            case 60:
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                showNoData("登陆后再查看购物车吧...");
                break;
            case 7:
                // Code 7 is the deleteGoods reply: select-all is unticked without its listener,
                // then page 1 is reloaded.
                unCheckAllCb();
                getData(1);
                break;
            case 66:
                getData(1);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_car;
    }

    /**
     * 获取到购物车内容后
     */
    private void onCarDataGet(Result result) {
        List<CarGoods> carGoodsList = (List<CarGoods>) result.getObj();
        if (carGoodsList != null && carGoodsList.size() > 0) {
            // Appends the page, then ticks each new row whose item id is still in the adapter's
            // checked list, so selections survive a reload.
            mDataList.addAll(carGoodsList);
            ArrayList<String> checkedList = mAdapter.getCheckedList();
            for (int i = 0; i < carGoodsList.size(); i++) { //找出checkList中的条目在mDataList中找出，并将该条目改为check
                if (checkedList.contains(carGoodsList.get(i).getItemId())) {
                    carGoodsList.get(i).setCheck(true);
                }
            }
            mRcView.getAdapter().notifyDataSetChanged();
        }
        // A null or empty page shows the empty state; totals are recomputed in every case.
        if (carGoodsList == null || carGoodsList.size() == 0) {
            showNoData("空空如也~");
            mLLNOData.setVisibility(View.VISIBLE);
            mRcView.getAdapter().notifyDataSetChanged();
        }
        updatePriceAndCount();
    }

    /**
     * 移除购物车中的条目
     */
    private void removeItems(Result result) {
        List<CarGoods> list = (List<CarGoods>) result.getObj();
        if (list != null && list.size() > 0) { //如果删除的数据不为空
            HashMap<String, String> paramMap = new HashMap<>();
            StringBuffer ids = new StringBuffer();
            // Item ids 12 and 15 become "12_15_", and the trailing underscore is trimmed to
            // "12_15".
            for (int i = 0; i < list.size(); i++) { //将ids转化为“_”风格的字符串
                ids.append(list.get(i).getItemId()).append("_");
            }
            if (ids.length() > 0) { //如果ids长度大于0，去掉最后一个下划线
                ids.deleteCharAt(ids.length() - 1);
            }
            showLoading("玩命处理中...");
            paramMap.put("token", LoginResultHolder.loginResult.getToken());
            paramMap.put("items", ids.toString());
            CarBiz biz = new CarBiz();
            // The reply arrives as request code 7 in onRequestSuccess.
            biz.deleteGoods(7, paramMap, this);
        }
    }

}
