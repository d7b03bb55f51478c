/*
 * Shows the shopping cart, lets the user select items and totals them, and starts ordering,
 * collecting and deleting. Each resume reloads: when logged in the cart presenter queries the
 * server and calls back onCartDataGet, which splits the result into the normal list, the
 * unavailable list and the per-rule activity map. Those containers, together with reachRule, are
 * the same objects handed to the adapter, so they are cleared and refilled in place and then
 * followed by notifyDataSetChanged. The total shown is the presenter's selected price plus an
 * activity adjustment computed from cached rules. The two select-all checkboxes are kept in step;
 * their listeners are detached around every programmatic change so it does not re-enter
 * onCheckedChanged and reselect all items.
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.EditShoppingCartActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.adapter.ShoppingCartAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.dialog.DeleteCollectionDialog;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.ISelectedPresentViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionView;
import com.tornerio.pelvelix.iviews.parts.ISelectedPresentView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.presenters.parts.ShoppingCartViewPresenter;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ReturnList;
import com.pelvelix.entity4_0.SelectedPresentResult;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapRecyclerView;
import pelvelix.tornerio.com.lib_swap_recycleview.SwipeMenuBuilder;
import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenu;
import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenuItem;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The fragment is itself the listener for both select-all checkboxes, for item checks and clear
 * requests from the adapter, for the three presenter view callbacks, and it builds the swipe menu
 * for each row.
 */
public class ShoppingCartFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, ShoppingCartAdapter.OnClearClickListener, ShoppingCartAdapter.onItemCheckChangeListener, ICollectionView, ISelectedPresentView,IShoppingCartView,SwipeMenuBuilder {

    /**
     * View fields filled by the view binder; they are null before binding and again after
     * onDestroyView.
     */
    SwapRecyclerView rcv;
    TextView mTvEdit;
    TextView mTvCancel;
    View viewEditLayout;
    View viewOrderLayout;
    TextView tvTitle;
    CheckBox checkboxCheckAll1;
    PriceView pcvTotal;
    TextView btnToOrder;
    CheckBox checkboxCheckAll2;
    ImageView ivCartAddCollection;
    ImageView ivCartShare;
    ImageView ivCartDelete;

    LinearLayout llNoCart;
    View llCheckAllBox1;
    View llCheckAllBox2;
     /**
      * May stay null when the layout lacks this view; getStatusBarView exposes it as is.
      */
     View viewMainFragmentStatusBar;
     View toolBar;
    LinearLayout llContent;
    RelativeLayout rlTitleLayout;

    private ShoppingCartResult cartResult;//从服务器取得的购物车数据

    //正常且可购买的商品
    private List<ShoppingCartResult.ResultBean.AppCartListBean> normalCartList = new ArrayList<>();
    //无货商品
    private List<ShoppingCartResult.ResultBean.AppCartListBean> unavailableList = new ArrayList<>();
    //活动商品
    private HashMap<String, HashMap<String, List<ShoppingCartResult.ResultBean.AppCartListBean>>> actMap = new HashMap<>();
    /**
     * Activity rules whose threshold the current cart reaches; the adapter holds this same list,
     * so it is refilled rather than replaced.
     */
    private List<ActivityRule> reachRule = new ArrayList<>();
    /**
     * May already be set when the view is created; otherwise initViews or getShoppingCartData
     * creates a ShoppingCartViewPresenter bound to this fragment.
     */
    @FieldMarker
    private IShoppingCartViewPresenter presenter;

    /**
     * Handles add and remove of collections; its results come back through onAddCollectionSuccess
     * and onRemoveCollectionSuccess, which both reload the cart.
     */
    @FieldMarker
    private ICollectionViewPresenter collectionViewPresenter;
    @FieldMarker
    private ISelectedPresentViewPresenter presentViewPresenter;
    ImageView ivToShoppingCar;
    ImageView ivBarCarFlag;
    ImageView ivSearch;
    ImageView ivStatusBarImgBg;

    public ShoppingCartFragment() {

    }

    /**
     * Reloading on every resume picks up changes made in the edit screen or during ordering.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected View getStatusBarView() {
        return viewMainFragmentStatusBar;
    }

    /**
     * initViews dereferences the bound view fields, so it runs after the base class has finished
     * its own view setup.
     */
    @Override
    protected void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);

        initViews();
    }

    /**
     * Ignores calls made before the title view is bound and ignores null or empty text, keeping
     * the current title.
     */
    public void setTitle(String text) {
        if (tvTitle != null && !TextUtils.isEmpty(text)) {
            tvTitle.setText(text);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        setUmengName("购物车");

        // The adapter receives the fragment's own list and map objects; later code mutates them in
        // place and only notifies the adapter.
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        ShoppingCartAdapter adapter = new ShoppingCartAdapter(
                getBaseActivity(),
                presenter,
                cartResult,
                reachRule,
                normalCartList,
                actMap, unavailableList
        );
        adapter.setOnItemCheckChangeListener(this);
        adapter.setOnClearClickListener(this);
        adapter.setSwipeMenuBuilder(this);
        rcv.setAdapter(adapter);

        // Both select-all boxes report to the same onCheckedChanged, which mirrors the value onto
        // the other box.
        checkboxCheckAll2.setOnCheckedChangeListener(this);
        checkboxCheckAll1.setOnCheckedChangeListener(this);

        // Title bar height depends on the platform level and on whether a status bar view exists:
        // on KitKat or later with that view present it is 70dp, otherwise 45dp; the width is
        // always the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getStatusBarView() != null) {
            int width = PhoneUtils.getScreenWidth(getActivity());//屏幕的宽
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, DensityUtil.dip2px(getContext(), 70));
            toolBar.setLayoutParams(lp);
        } else {
            int width = PhoneUtils.getScreenWidth(getActivity());//屏幕的宽
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, DensityUtil.dip2px(getContext(), 45));
            toolBar.setLayoutParams(lp);
        }
        // Creates the presenter only when none was assigned; the flag below is set on whichever
        // presenter is in use.
        if (null == presenter) {
            presenter = new ShoppingCartViewPresenter(this);
        }
        presenter.setRefreshDataAfterActGoodsEdit(true);
    }

    //刷新服务器返回的购物车数据
    @Override
    public void onCartDataGet(ShoppingCartResult data, List<ShoppingCartResult.ResultBean.AppCartListBean> appCartList) {
        if (data != null) {
            cartResult = data;
            ((ShoppingCartAdapter)rcv.getAdapter()).setCartResult(cartResult);
        }
        //存储活动类型到sp
        if (cartResult != null) {
            if (cartResult != null) {
                // Stores the presenter's activity goods total into the result before the activity
                // type is saved and the list is rebuilt, so the adapter, which shares this object,
                // sees the current amount.
                cartResult.getResult().setNowAmount(presenter.queryActivityGoodsTotalPrice());
            }
            saveToSP("CACHE_KEY_ACTIVITY_TYPE", cartResult.getResult().getActivityType());
            llContent.setVisibility(View.VISIBLE);

            // A non-empty list shows the cart and rebuilds all derived data; an empty or null list
            // switches to the empty-cart view and sets the badge count to 0.
            if (appCartList != null && appCartList.size() > 0) {
                llNoCart.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
                viewOrderLayout.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);

                // Runs before the rebuild so the edit or order bar matches the current edit label.
                isEdit();//是否在编辑状态
                // The activity map and item lists are rebuilt before the reached rules are
                // recomputed; one notify then refreshes the list with both.
                initListData(cartResult);
                setActionBarCount();//设置actionbar商品数量

                //重新计算达成活动并更新列表
                reachRule.clear();
                reachRule.addAll(getReachedActivityRuleList(cartResult));
                rcv.getAdapter().notifyDataSetChanged();
            } else {

                mTvCancel.setVisibility(View.GONE);
                llNoCart.setVisibility(View.VISIBLE);
                viewEditLayout.setVisibility(View.GONE);
                viewOrderLayout.setVisibility(View.GONE);
                rcv.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                // Resetting the label means the next non-empty load shows the order bar rather
                // than the edit bar.
                mTvEdit.setText("编辑");//每次购物车数据为空则要把编辑置为默认状态

                ((MainActivity) getBaseActivity()).setGoodsNum(0);
            }

            //更新全选状态
            checkAllBox(presenter.isAllCheckWithoutPresent());

            //总计重新计算
            double myPrice = presenter.getTotalSelectedPrice() + getActivityPrice();
            // The total is the selected price plus the activity adjustment, which may be negative:
            // for example 120.0 selected and a 15.0 reduction gives 105.0, passed to the price
            // view as a float.
            pcvTotal.setValue((float)myPrice);
            // Only enables the order and toolbar buttons here; disabling is left to the check
            // handlers and onCancelClick.
            if (presenter.hasSelectedItem()) {
                enableOrderBtn();
            }
            // Runs last so that, when no item is clickable, its forced unchecked state wins over
            // the select-all state set above.
            setCheckAllBoxStatusByClickableItemCount();
        }
    }

    //所有达到的活动规则
    private List<ActivityRule> getReachedActivityRuleList(ShoppingCartResult data) {
        List<ActivityRule> reachedRuleList = new ArrayList<>();

        List<ReturnList> returnLists = data.getResult().getReturnList();
        if (null != returnLists) {

            for (int i = 0; i < returnLists.size(); i++) {
                ReturnList returnList = returnLists.get(i);
                String ifArrive = returnList.getResult().getIfArrive();
                //是否达到活动
                if ("1".equals(ifArrive)) {//达成
                    reachedRuleList.add(returnList.getResult().getRule());
                }
            }
        }
        return reachedRuleList;
    }

    /**
     * Gives 0 when there is no result or no activity type. Otherwise it groups the presenter's
     * selected available activity items by activity name, matches each group to cached rules by
     * rule name, and adds or subtracts the amounts those rules allow. Rules matched by several
     * names each contribute.
     */
    private double getActivityPrice() {
        double price = 0;

        if (cartResult == null) {
            price = 0;
        } else if (cartResult.getResult() == null || TextUtils.isEmpty(cartResult.getResult().getActivityType())) {
            price = 0;
        } else {

            List<ShoppingCartResult.ResultBean.AppCartListBean> cartList = presenter.getSelectedAvailableActItemList();

            // Groups items by activity name; a null name becomes a HashMap null key, which never
            // matches a rule because rules with a null name are skipped.
            HashMap<String, List<ShoppingCartResult.ResultBean.AppCartListBean>> actGoodsMap = new HashMap<>();
            for (ShoppingCartResult.ResultBean.AppCartListBean item : cartList) {
                List<ShoppingCartResult.ResultBean.AppCartListBean> actGoodsList = null;
                String key = item.getActivityName();

                //put ActivityGoods to actGoodsMap
                if (actGoodsMap.containsKey(key)) {
                    actGoodsList = actGoodsMap.get(key);
                    if (actGoodsList != null) {
                        actGoodsList.add(item);
                    } else {
                        actGoodsList = new ArrayList<>();
                        actGoodsMap.put(key, actGoodsList);
                        actGoodsList.add(item);
                    }

                } else {
                    actGoodsList = new ArrayList<>();
                    actGoodsMap.put(key, actGoodsList);
                    actGoodsList.add(item);
                }

            }

            Set<String> set = actGoodsMap.keySet();

            // Rules come from the cache; when the cache returns null the adjustment stays 0.
            List<ActivityRule> allRules = getActivityRulesFromCache();
            if (allRules != null) {
                for (String key : set) {
                    for (ActivityRule rule : allRules) {

                        if (rule.getRuleName() == null) continue;
                        //活动匹配
                        if (rule.getRuleName().equals(key)) {
                            List<ShoppingCartResult.ResultBean.AppCartListBean> goodsList = actGoodsMap.get(key);

                            switch (rule.getRuleType()) {
                                case "3":
                                    return 0;
                                case "4":// 满XXX送X个

                                    // Example for rule type 4: items at 30.0 x 2 and 50.0 x 1 give
                                    // 110.0; with a least amount of 100 each return entry with the
                                    // same rule id adds its present count times the rule's add
                                    // amount, so 2 presents at 5 add 10.
                                    double ruleTotalPrice = 0;
                                    for (ShoppingCartResult.ResultBean.AppCartListBean info : goodsList) {
                                        double price1 = info.getAppPrice();
                                        int tempItemCounts = info.getTotal();
                                        ruleTotalPrice += price1 * tempItemCounts;

                                    }

                                    //满X送X可以达成
                                    if (ruleTotalPrice >= rule.getLeastAmount() && cartResult != null) {

                                        List<ReturnList> returnLists = cartResult.getResult().getReturnList();
                                        if (returnLists != null) {
                                            for (int i = 0; i < returnLists.size(); i++) {

                                                // Matches the rule to return entries by actRuleId;
                                                // an entry without a present list adds nothing.
                                                if (rule.getActRuleId().equals(returnLists.get(i).getResult().getRule().getActRuleId())) {
                                                    if (returnLists.get(i).getResult().getPersentList() != null) {
                                                        int actCount = rule.getAddAmount();
                                                        price += returnLists.get(i).getResult().getPersentList().size() * actCount;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    break;
                                case "5":// 部分商品满足X件减X元

                                    // Example for rule type 5: item counts 2 and 1 give 3; with
                                    // itemNums 3 the threshold is met and the relief amount, say
                                    // 10, is subtracted, leaving -10.
                                    int itemTotalCount = 0;

                                    for (ShoppingCartResult.ResultBean.AppCartListBean info2 : goodsList) {

                                        int temp = info2.getTotal();
                                        itemTotalCount = itemTotalCount + temp;
                                    }
                                    //部分满可以达成
                                    if (itemTotalCount >= rule.getItemNums()) {
                                        price -= rule.getReliefAmount();
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }

        return price;
    }

    /**
     * 为界面显示整理原数据
     */
    private void initListData(ShoppingCartResult data) {
        List<ReturnList> returnLists;
        ActivityRule rule;
        List<ShoppingCartResult.ResultBean.AppCartListBean> actAppCartList;
        List<ShoppingCartResult.ResultBean.AppCartListBean> persentList;
        // Cleared first so rules missing from the new data disappear from the list.
        actMap.clear();

        returnLists = data.getResult().getReturnList();
        if (returnLists != null) {

            for (int i = 0; i < returnLists.size(); i++) {
                rule = returnLists.get(i).getResult().getRule();
                actAppCartList = returnLists.get(i).getResult().getActAppCartList();
                // A null list is replaced by an empty one and written back into the result, so
                // later readers of the same entry get a non-null list.
                if (actAppCartList == null) {
                    actAppCartList = new ArrayList<>();
                    returnLists.get(i).getResult().setActAppCartList(actAppCartList);
                }
                // Items to drop are gathered first and removed afterwards, because removing inside
                // the for-each loop would throw ConcurrentModificationException.
                List<ShoppingCartResult.ResultBean.AppCartListBean> delList = new ArrayList<>();
                for (ShoppingCartResult.ResultBean.AppCartListBean item : actAppCartList) {
                    if (item.getAvailable() == 0) {
                        delList.add(item);
                    }
                }
                actAppCartList.removeAll(delList);

                // Item ids are compared as strings, so "10" sorts before "9".
                Collections.sort(actAppCartList, new Comparator<ShoppingCartResult.ResultBean.AppCartListBean>() {
                    public int compare(ShoppingCartResult.ResultBean.AppCartListBean appCartList,
                                       ShoppingCartResult.ResultBean.AppCartListBean appCartList2) {
                        String itemId1 = appCartList.getItemId();
                        String itemId2 = appCartList2.getItemId();
                        return itemId1.compareTo(itemId2);
                    }
                });

                persentList = returnLists.get(i).getResult().getPersentList();

                //赠品和活动商品都从缓存查询被选状态和id，有则合并
                if (persentList == null) {
                    persentList = new ArrayList<>();
                    returnLists.get(i).getResult().setPersentList(persentList);
                }

                Collections.sort(persentList, new Comparator<ShoppingCartResult.ResultBean.AppCartListBean>() {
                    public int compare(ShoppingCartResult.ResultBean.AppCartListBean appCartList,
                                       ShoppingCartResult.ResultBean.AppCartListBean appCartList2) {
                        String itemId1 = appCartList.getItemId();
                        String itemId2 = appCartList2.getItemId();
                        return itemId1.compareTo(itemId2);
                    }
                });
                for (ShoppingCartResult.ResultBean.AppCartListBean item : persentList) {
                    // Items found in the cache take its selection flag and id; items not cached
                    // keep the values from the server.
                    ShoppingCartResult.ResultBean.AppCartListBean dbItem = presenter.queryItemFromCache(item.getItemId());
                    if (dbItem != null) {
                        item.setIsSelected(dbItem.getIsSelected());
                        item.setId(dbItem.getId());
                    }
                }
                for (ShoppingCartResult.ResultBean.AppCartListBean item : actAppCartList) {
                    ShoppingCartResult.ResultBean.AppCartListBean dbItem = presenter.queryItemFromCache(item.getItemId());
                    if (dbItem != null) {
                        item.setIsSelected(dbItem.getIsSelected());
                        item.setId(dbItem.getId());
                    }
                }
                HashMap<String, List<ShoppingCartResult.ResultBean.AppCartListBean>> tempMap = new HashMap<>();
                tempMap.put("PRESENT", persentList);
                tempMap.put("ACT_GOODS", actAppCartList);
                // Keyed by actRuleId, so a later entry with the same rule id replaces an earlier
                // one.
                actMap.put(rule.getActRuleId(), tempMap);

            }

        } else {
            // Without return entries, all activity goods from the result go into a single map
            // entry that has no present list.
            HashMap<String, List<ShoppingCartResult.ResultBean.AppCartListBean>> tempMap = new HashMap<>();
            //直接把所有数据保存到ActGoods
            tempMap.put("ACT_GOODS", data.getResult().getActAppCartList());
            actMap.put("asdasfasd", tempMap);
        }

        //正常商品列表更新
        normalCartList.clear();
        // Refilled in place because the adapter holds this list object.
        List<ShoppingCartResult.ResultBean.AppCartListBean> normalList = presenter.queryNormalItemList();
        normalCartList.addAll(normalList);
        Collections.sort(normalCartList, new Comparator<ShoppingCartResult.ResultBean.AppCartListBean>() {
            public int compare(ShoppingCartResult.ResultBean.AppCartListBean appCartList,
                               ShoppingCartResult.ResultBean.AppCartListBean appCartList2) {
                String itemId1 = appCartList.getItemId();
                String itemId2 = appCartList2.getItemId();
                return itemId1.compareTo(itemId2);
            }
        });
        //无货商品列表更新
        unavailableList.clear();
        // Presents are excluded from the unavailable list; it is sorted by item id like the other
        // lists.
        unavailableList.addAll(presenter.queryUnavailableListWithoutPresent());
        Collections.sort(unavailableList, new Comparator<ShoppingCartResult.ResultBean.AppCartListBean>() {
            public int compare(ShoppingCartResult.ResultBean.AppCartListBean appCartList,
                               ShoppingCartResult.ResultBean.AppCartListBean appCartList2) {
                String itemId1 = appCartList.getItemId();
                String itemId2 = appCartList2.getItemId();
                return itemId1.compareTo(itemId2);
            }
        });
    }

    //正常且可用的item总数为0时，全选按钮不可点击
    private void setCheckAllBoxStatusByClickableItemCount() {
        boolean isClickable = presenter.getClickableItemCount() != 0;
        if (!isClickable) {
            checkAllBox(false);
            llCheckAllBox1.setClickable(false);
        } else {
            llCheckAllBox1.setClickable(true);
        }
    }

    /**
     * 设置购物车车标数字
     */
    private void setActionBarCount() {
        // The host activity is cast to MainActivity to update the badge, so this fragment must be
        // hosted there.
        int cartItemCount = presenter.queryCartItemTotalCountFromCache();
        ((MainActivity) getBaseActivity()).setGoodsNum(cartItemCount);
    }

    /**
     * Toggling the box while its listener is attached runs onCheckedChanged, which syncs the other
     * box and selects or clears every item.
     */
    void onCheckAllAndOrderClick() {
        checkboxCheckAll1.setChecked(!checkboxCheckAll1.isChecked());
    }

    void onCheckAllAndOrderClick2() {
        checkboxCheckAll2.setChecked(!checkboxCheckAll2.isChecked());
    }

    /**
     * Sends only selected items not yet collected. Ids are joined with a trailing comma: items A1
     * and B2 give "A1,B2,".
     */
    void onAddCollectionClick() {

        List<ShoppingCartResult.ResultBean.AppCartListBean> idList = presenter.getSelectedAndNotCollectionItemList();

        if (idList == null || idList.size() == 0) {
            toast("没有选中商品或已选商品已经在收藏列表");
            return;
        }

        ItemList itemLIstBean = new ItemList();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {

            sb.append(idList.get(i).getItemId()).append(",");
        }
        itemLIstBean.setItemId(sb.toString());
        collectionViewPresenter.addCollection(itemLIstBean);

    }


    void onShareClick() {
        List<ShoppingCartResult.ResultBean.AppCartListBean> selectedItems = presenter.getSelectedItemListWithPresent();
        if (selectedItems == null || selectedItems.size() == 0) {
            toast("请先选中要操作的商品");
            return;
        }
        toast("正在分享……");//暂未实现
    }

    /**
     * The list is captured when the dialog opens; removal starts only on confirm, and success
     * comes back through onCartItemsRemoveSuccess, which reloads.
     */
    void onDeleteClick() {

        final List<ShoppingCartResult.ResultBean.AppCartListBean> list = presenter.getSelectedItemListWithPresent();
        if (list == null || list.size() == 0) {
            toast("请先选中要操作的商品");
            return;
        }


        DeleteCollectionDialog dialog =  new DeleteCollectionDialog(getBaseActivity());

        dialog.setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
            @Override
            public void onOkClick() {
                getBaseActivity().showBlurringView(false);
                showLoading();
                presenter.removeFromCart(list);
            }
        });
        dialog.setOnCancelClickListener(new BaseDialogYesOrNo.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                getBaseActivity().showBlurringView(false);
            }
        });
        dialog.show();

    }

    /**
     * Editing happens in a separate activity; onResume reloads the cart when this fragment
     * returns.
     */
    void onEditClick() {
        Intent intent = new Intent(getBaseActivity(), EditShoppingCartActivity.class);
        startActivity(intent);
    }


    /**
     * Listeners are detached during the update so setChecked does not reach onCheckedChanged,
     * which would select or clear every item. A true argument checks both boxes only when the
     * presenter confirms everything is selected, and otherwise leaves them as they are.
     */
    private void checkAllBox(boolean isAll) {

        checkboxCheckAll1.setOnCheckedChangeListener(null);
        checkboxCheckAll2.setOnCheckedChangeListener(null);

        if (!isAll) {
            checkboxCheckAll1.setChecked(false);
            checkboxCheckAll2.setChecked(false);
        } else {

            boolean isAllChecked = presenter.isAllCheckWithoutPresent();

            if (isAllChecked) {
                checkboxCheckAll1.setChecked(true);
                checkboxCheckAll2.setChecked(true);
            }
        }
        checkboxCheckAll1.setOnCheckedChangeListener(this);
        checkboxCheckAll2.setOnCheckedChangeListener(this);
    }


    /**
     * Leaves edit mode: restores the order bar, replaces the normal list with the presenter's
     * clickable list, then sets select-all and the order button from the new state.
     */
    void onCancelClick() {
        boolean isAll;

        mTvEdit.setText("编辑");
        mTvCancel.setVisibility(View.GONE);
        viewEditLayout.setVisibility(View.GONE);
        viewOrderLayout.setVisibility(View.VISIBLE);

        //构建取消编辑后的可选列表
        List<ShoppingCartResult.ResultBean.AppCartListBean> nuList = presenter.updateClickableStatus(false);
        normalCartList.clear();
        normalCartList.addAll(nuList);
        rcv.getAdapter().notifyDataSetChanged();

        //根据是否有可点击的商品来确定全选按钮的状态
        if (presenter.getClickableItemCount() == 0) {
            checkAllBox(false);
        } else {

            // Only reached when at least one item is clickable.
            isAll = presenter.isAllCheckWithoutPresent();

            checkAllBox(isAll);
        }

        if (presenter.hasSelectedItem()) {
            enableOrderBtn();
        } else {
            disableOrderBtn();
        }

    }

    /**
     * Passes only item id and count for each selected non-present item to the order screen; with
     * nothing selected it shows a hint and stops.
     */
    void onToOrderClick() {

        List<ShoppingCartResult.ResultBean.AppCartListBean> selectedList = presenter.getSelectedItemListWithoutPresent();
        if (selectedList == null || selectedList.size() == 0) {
            toast("请先勾选要购买的商品！~");
            return;
        }
        // Records a settlement analytics event with empty attributes and value 0 before leaving
        // the cart.
        MobclickAgent.onEventValue(getActivity(), "Settlement", new HashMap<>(),0);
        List<OrderViewItemResult> orderItemList = new ArrayList<>();

        for (ShoppingCartResult.ResultBean.AppCartListBean item : selectedList) {

            OrderViewItemResult temp = new OrderViewItemResult();
            temp.setTotal(item.getTotal());
            temp.setItemId(item.getItemId());

            orderItemList.add(temp);
        }

        OrderActivity.startActivityForResult(this, orderItemList, false);
    }


    @Override
    public void refreshData() {
        if (!isLogin()) {//未登录

            presenter.clearCache();
            llNoCart.setVisibility(View.VISIBLE);
            viewEditLayout.setVisibility(View.GONE);
            viewOrderLayout.setVisibility(View.GONE);
            rcv.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        } else {

            getShoppingCartData();
        }

    }

    /**
     * Creates the presenter on demand, so callbacks that run before initViews can still load. The
     * loading view is shown only when queryCartDataFromServer returns true.
     */
    private void getShoppingCartData() {

        if (null == presenter) {
            presenter = new ShoppingCartViewPresenter(this);
            presenter.setRefreshDataAfterActGoodsEdit(true);
        }
        if (!isLogin()) {//未登录

            presenter.clearCache();
            llNoCart.setVisibility(View.VISIBLE);
            viewEditLayout.setVisibility(View.GONE);
            viewOrderLayout.setVisibility(View.GONE);
            rcv.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        } else {
            if (presenter.queryCartDataFromServer()) {
                showLoading();
            }
        }
    }

    // From IShoppingCartView start

    @Override
    public void onItemSelectStatusChanged(AppCartList item) {

    }

    @Override
    public void onCarItemCountResetSuccess(String totalCountText, String itemCountText, Object item) {
        // The adapter's add button shows the loading view; a change kept in the cache sends no
        // request whose reply would dismiss it.
        dismissLoading();
        ShoppingCartResult.ResultBean.AppCartListBean itemBean = (ShoppingCartResult.ResultBean.AppCartListBean) item;
        if (itemBean != null) {
            itemBean.setTotal(Integer.parseInt(itemCountText));//购物车显示的是最新商品的数量

            if (itemBean != null && itemBean.getCacheType() == 2
                    && ("10".equals(cartResult
                    .getResult()
                    .getActivityType())
                    || "11".equals(cartResult
                    .getResult()
                    .getActivityType()))) {
                double totalAmount = presenter.queryActivityGoodsTotalPrice();

                //活动商品总价跨过门槛金额时，重新请求购物车
                if (totalAmount >= cartResult.getResult().getLeastAmount()
                        && (totalAmount - itemBean.getAppPrice() < cartResult.getResult().getLeastAmount())) {
                    presenter.queryCartDataFromServer();
                } else if (totalAmount < cartResult.getResult().getLeastAmount()
                        && (totalAmount + itemBean.getAppPrice() >= cartResult.getResult().getLeastAmount())) {
                    presenter.queryCartDataFromServer();
                }
            }
        }
    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean item) {
        toast("删除成功");
        refreshData();
    }

    @Override
    public void onAddItemToCartSuccess(String totalCountText, Object o) {

    }

    // From IShoppingCartView end

    @Override
    public void onCheckChange(ShoppingCartResult.ResultBean.AppCartListBean item, boolean isChecked) {

        presenter.checkItem(item, isChecked);

        //取消check的时候把全选也取消，反之全部选中时才勾选全选
        checkboxCheckAll1.setOnCheckedChangeListener(null);
        checkboxCheckAll2.setOnCheckedChangeListener(null);
        if (!isChecked) {
            checkboxCheckAll1.setChecked(false);
            checkboxCheckAll2.setChecked(false);
        } else {

            boolean isAllChecked = presenter.isAllCheckWithoutPresent();//是否全选

            if (isAllChecked) {
                checkboxCheckAll1.setChecked(true);
                checkboxCheckAll2.setChecked(true);
            }
        }
        checkboxCheckAll1.setOnCheckedChangeListener(this);
        checkboxCheckAll2.setOnCheckedChangeListener(this);

        //总计重新计算
        double myPrice = presenter.getTotalSelectedPrice() + getActivityPrice();
        pcvTotal.setValue((float)myPrice);
        // A check always enables the buttons; an uncheck disables them only when nothing at all
        // remains selected.
        if (isChecked) {//选中按钮变色

            enableOrderBtn();
        } else if (presenter.isNoneSelected()) {// 一件都没选中就按钮置灰


            disableOrderBtn();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        checkboxCheckAll1.setOnCheckedChangeListener(null);
        checkboxCheckAll2.setOnCheckedChangeListener(null);
        checkboxCheckAll1.setChecked(isChecked);
        checkboxCheckAll2.setChecked(isChecked);
        checkboxCheckAll1.setOnCheckedChangeListener(this);
        checkboxCheckAll2.setOnCheckedChangeListener(this);

        presenter.checkAllWithoutPresent(isChecked);

        // 按钮变色
        if (isChecked) {
            enableOrderBtn();
        } else {//一件都没选中就按钮置灰
            disableOrderBtn();
        }

    }

    /**
     * Edit mode is read from the edit label: the default text shows the order bar, any other text
     * shows the edit bar.
     */
    private void isEdit() {

        if (mTvEdit.getText().toString().equals("编辑")) {
            viewEditLayout.setVisibility(View.GONE);
            viewOrderLayout.setVisibility(View.VISIBLE);
        } else {
            viewEditLayout.setVisibility(View.VISIBLE);
            viewOrderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Greys the order button and disables collect, share and delete together, so they can only act
     * while something is selected.
     */
    private void disableOrderBtn() {
        btnToOrder.setEnabled(false);
        btnToOrder.setBackgroundColor(0XFFD7D7D7);
        ivCartAddCollection.setImageResource(R.drawable.toolbar_btn_collection_disable);
        ivCartDelete.setImageResource(R.drawable.toolbar_btn_delete_disable);
        ivCartShare.setImageResource(R.drawable.toolbar_btn_share_disable);

        //禁用3个按钮点击事件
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

        //开启3个按钮点击事件
        ivCartAddCollection.setEnabled(true);
        ivCartShare.setEnabled(true);
        ivCartDelete.setEnabled(true);
    }

    /**
     * ButterKnife.unbind runs the binder's unbind, which nulls every bound view field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == getBaseActivity().RESULT_OK || resultCode == getBaseActivity().RESULT_CANCELED) {
            switch (requestCode) {
                case 1001:
                    if (getBaseActivity() instanceof MainActivity) {
                        ((MainActivity) getBaseActivity()).toOrder = true;
                    }
                    break;
            }
        }
    }

    @Override
    public void onAddCollectionSuccess(String data) {

        toast("收藏成功");
        refreshData();

    }

    @Override
    public void onRemoveCollectionSuccess() {
        toast("已移除收藏");
        refreshData();
    }

    @Override
    public void onClearUnavailableItems(List<ShoppingCartResult.ResultBean.AppCartListBean> items) {
        if (items != null && items.size() > 0) {
            presenter.removeFromCart(items);
        }
    }


    @Override
    public SwipeMenuView create() {

        SwipeMenu smCollect = new SwipeMenu(getContext());
        SwipeMenuItem openItem1 = new SwipeMenuItem(getContext());
        openItem1.setText("添加\n收藏")
                .setTextColor(Color.WHITE)
                .setBackground(ContextCompat.getDrawable(getContext(), R.color.color_yellow))
                .setWidth(DensityUtil.dip2px(getContext(), 71))
                .setTextSize(15);

        smCollect.addMenuItem(openItem1);

        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setText("删除")
                .setTextColor(Color.WHITE)
                .setBackground(ContextCompat.getDrawable(getContext(), R.color.colorPrimary))
                .setWidth(DensityUtil.dip2px(getContext(), 71))
                .setTextSize(18);
        smCollect.addMenuItem(deleteItem);
        SwipeMenuView mView = new SwipeMenuView(smCollect);

        mView.setOnMenuItemClickListener(mOnSwipeItemClickListener);

        return mView;
    }

    /**
     * Closes the row's menu first, then reads the bound item from the menu. Collect toggles by
     * isFav: "1" removes the item from collections, anything else adds it.
     */
    private SwipeMenuView.OnMenuItemClickListener mOnSwipeItemClickListener = new SwipeMenuView.OnMenuItemClickListener() {
        @Override
        public void onMenuItemClick(int pos, SwipeMenu menu, int index) {
            rcv.smoothCloseMenu(pos);
            ShoppingCartResult.ResultBean.AppCartListBean bean = (ShoppingCartResult.ResultBean.AppCartListBean) menu.getData();

            String isFav = bean.getIsFav();
            switch (index) {
                case 0://收藏

                    if ("1".equals(isFav)) {//已收藏则取消收藏

                        collectionViewPresenter.removeCollectionByItemIds(bean.getItemId());
                    } else {//未收藏则添加收藏

                        ItemList itemBean = new ItemList();
                        itemBean.setItemId(bean.getItemId());
                        itemBean.setItemName(bean.getItemName());
                        collectionViewPresenter.addCollection(itemBean);

                    }
                    break;
                case 1://删除
                    // Deletes by resetting the item's count to 0 through the presenter rather than
                    // through removeFromCart.
                    presenter.resetShoppingCartItemCount(0, bean);
                    break;
            }
        }
    };


    @Override
    public void onSelectedPresentDataGet(SelectedPresentResult data) {
        getShoppingCartData();
    }

    @Override
    public void onSelectedPresentDataGetFail(Result data) {
        getShoppingCartData();
    }
}
