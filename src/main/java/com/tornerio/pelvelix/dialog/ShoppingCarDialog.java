/*
 * Shows the shopping cart as a full-width, cancelable dialog backed by a presenter that talks to
 * the server. The constructor starts a server fetch, and the presenter answers through the
 * IShoppingCartView callbacks. The main one, onCartDataGet, refills dataList and presentList from
 * the presenter, sizes the list, works out the price with any activity adjustment, updates the
 * count badge, and creates or refreshes the adapter. Count changes from the adapter go back to the
 * presenter, whose success callbacks either patch one item or fetch the whole cart again.
 * Settlement turns items with a positive total into order lines for OrderActivity, and cancelling
 * reports the stored count to an optional listener.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.adapter.ShoppingCarAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.interfaces.IDialogCancelListener;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.presenters.parts.ShoppingCartViewPresenter;
import com.tornerio.pelvelix.util.Util;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ReturnList;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.result.OrderViewItemResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ShoppingCarDialog extends DialogHelper implements View.OnClickListener, IShoppingCartView {

    /**
     * The generated ViewBinder fills these view fields and nulls them on unbind, so they are
     * package-private rather than private.
     */
    LinearLayout rlCancel;
    RecyclerView rcyData;
    LinearLayout llRoot;
    RelativeLayout btnSettlement;
    TextView tvCount;
    RelativeLayout rlCount;
    TextView tv_price;
    RelativeLayout rl_root;
    RelativeLayout rl_container;
    RelativeLayout rl_bottom;

    private ShoppingCarAdapter mAdapter;
    private List<ShoppingCartResult.ResultBean.AppCartListBean> dataList = new ArrayList<>();//购物车中所有商品集合
    private List<ShoppingCartResult.ResultBean.AppCartListBean> presentList = new ArrayList<>();//购物车中所有买赠商品集合
    private Activity activity;
    private int count;//购物车中不为0的商品总件数
    /**
     * Built with this dialog as its view, so its results come back through the callback methods
     * below.
     */
    private IShoppingCartViewPresenter presenter = new ShoppingCartViewPresenter(this);
    private IDialogCancelListener dialogCancelListener;

    /**
     * 重新赋值
     */
    private void initData() {
        // Both lists are cleared and refilled in place, so they stay the same list objects that
        // were given to the adapter when it was created. Activity items come first, then normal
        // items.
        dataList.clear();
        dataList.addAll(presenter.queryActivityItemList());
        dataList.addAll(presenter.queryNormalItemList());

        presentList.clear();
        presentList.addAll(presenter.queryPresentList());
    }

    public ShoppingCarDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // The reply arrives later through onCartDataGet, which is what first fills the lists and
        // the price.
        presenter.queryCartDataFromServer();//获取购物车最新数据
    }

    private void setTotalCount(int totalCount) {
        if (tvCount != null) {
            // The badge shows at most two digits, e.g. 100 gives "99+" and 99 gives "99". Nothing
            // happens while tvCount is still unbound.
            if (totalCount > 99) {
                tvCount.setText("99+");
            } else {
                tvCount.setText(totalCount + "");
            }
        }
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shopping_car_dialog;
    }

    @Override
    protected void initViews(View view) {
        // rl_bottom also routes to onClick but matches no case there, so a tap on it does nothing
        // instead of closing the dialog.
        rlCancel.setOnClickListener(this);
        rl_root.setOnClickListener(this);
        rl_container.setOnClickListener(this);
        btnSettlement.setOnClickListener(this);
        rl_bottom.setOnClickListener(this);
        rcyData.setLayoutManager(new LinearLayoutManager(activity));
    }

    public void setDialogCancelListener(IDialogCancelListener dialogCancelListener) {
        this.dialogCancelListener = dialogCancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener gets count, the plain sum of item totals from the last onCartDataGet, not
        // the available total shown on the badge.
        super.onCancel(dialog);
        if (dialogCancelListener != null) {
            dialogCancelListener.onGoodsDetailPageCancel(count);//关闭购物车
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_settlement://提交
                // Only items whose total is above zero become order lines. With an empty dataList
                // a toast is shown and nothing is opened.
                if (dataList != null && dataList.size() != 0) {
                    MobclickAgent.onEventValue(getBaseActivity(), "Quick_Settlement", new HashMap<String, String>(), 0);
                    List<OrderViewItemResult> list = new ArrayList<>();
                    for (ShoppingCartResult.ResultBean.AppCartListBean bean : dataList) {
                        OrderViewItemResult result = new OrderViewItemResult();
                        if (bean.getTotal() > 0) {
                            result.setTotal(bean.getTotal());
                            result.setItemId(bean.getItemId());
                            list.add(result);
                        }
                    }
                    // The dialog is closed only after OrderActivity has been started from the
                    // clicked view's context.
                    OrderActivity.startActivityForResult((Activity) v.getContext(), list, false);
                    cancel();
                } else {
                    toast("没有可以结算的商品哦！");
                }
                break;
            case R.id.rl_cancel://清空
                // Only dataList is passed, so present items are not sent. The removal result comes
                // back through onCartItemsRemoveSuccess, which fetches the cart again.
                presenter.removeFromCart(dataList);
                break;
            case R.id.rl_root:
            case R.id.rl_container:
                cancel();//关闭
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogGravity() {
        return super.getDialogGravity();
    }

    @Override
    public void onItemSelectStatusChanged(AppCartList appCartList) {
    }

    @Override
    public void onCarItemCountResetSuccess(String message, String total, Object data) {//总数量加减成功
        // data is cast to the cart item bean, and total must be a decimal integer string or
        // parseInt throws. Only this item's count and the list rows change here. Price and badge
        // are recomputed at the next onCartDataGet.
        ShoppingCartResult.ResultBean.AppCartListBean bean = (ShoppingCartResult.ResultBean.AppCartListBean) data;
        if (bean != null) {
            bean.setTotal(Integer.parseInt(total));
            rcyData.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean bean) {//全部删除成功
        // The whole cart is fetched again so lists, price and badge are rebuilt from server data.
        presenter.queryCartDataFromServer();
    }

    @Override
    public void onAddItemToCartSuccess(String message, Object data) {//添加到购物车成功
        presenter.queryCartDataFromServer();
    }

    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> selectedItemList) {

        // The lists come from the presenter's queries, not from result itself. result is used only
        // for the activity price and the adapter.
        initData();

        // Each row gets 90dp while there are fewer than four, e.g. 3 rows give 270dp and 0 rows
        // give 0. From four rows on, the height is fixed at 330dp and the list scrolls.
        if (dataList.size() + presentList.size() < 4) {
            ViewGroup.LayoutParams params = rcyData.getLayoutParams();
            params.height = Util.dip2px(activity, (90 * (dataList.size() + presentList.size())));
            rcyData.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = rcyData.getLayoutParams();
            params.height = Util.dip2px(activity, 330);
            rcyData.setLayoutParams(params);
        }

        rlCount.setVisibility(View.VISIBLE);

        // The sort is by item name, so activity items and normal items, appended in that order by
        // initData, end up interleaved.
        sortDataList(dataList);
        // The price adds appPrice times total for each dataList item (present items are left out),
        // plus the activity adjustment. For example, 2 × 12.5 plus 1 × 3 gives 28.0, a 5 reduction
        // gives 23.0, and the label reads "¥ 23.00".
        double price = 0;
        for (int i = 0; i < dataList.size(); i++) {
            price += dataList.get(i).getAppPrice() * dataList.get(i).getTotal();
        }
        price += getActivityPrice(result);
        // String.format without a Locale uses the device's default locale, which decides the
        // decimal separator.
        String priceZhengShu = String.format("%.2f", price);
        SpannableString spannableString = new SpannableString("¥ " + priceZhengShu);
        AbsoluteSizeSpan annSpan = new AbsoluteSizeSpan(20, true);//here set your point size
        // The "¥" sign is set at 20dip, and everything after it, the space and the amount, at
        // 28dip. The true argument makes the sizes dip rather than pixels.
        spannableString.setSpan(annSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan itemSpan = new AbsoluteSizeSpan(28, true);
        spannableString.setSpan(itemSpan, 1,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(spannableString);

        int totalCount = 0;
        for (ShoppingCartResult.ResultBean.AppCartListBean bean : dataList) {
            totalCount += bean.getTotal();
        }
        // count keeps the sum of totals for onCancel. The badge is then overwritten with the
        // presenter's available-item count, so the two can differ.
        count = totalCount;
        setTotalCount(totalCount);
        if (presenter != null) {
            int total = presenter.getTotalItemCountAvailable();
            setTotalCount(total);
        }
        // The adapter is created once, on the first reply. Later replies only notify it, because
        // the lists were refilled in place.
        if (mAdapter == null) {
            mAdapter = new ShoppingCarAdapter(activity, dataList, presentList);
            mAdapter.setCartResult(result);
            mAdapter.setOnItemCountChangeListener(new ShoppingCarAdapter.OnItemCountChangeListener() {
                @Override
                public void onItemCountChange(int type, ShoppingCartResult.ResultBean.AppCartListBean appCartListBean) {
                    // Type 1 is an increase. The checks run in order: the stock cap (total equals
                    // available), then the limit of 50, then zero, which re-adds the item, and
                    // otherwise the count becomes total + 1 (e.g. 3 of 10 available becomes 4).
                    if (type == 1) {
                        if (appCartListBean.getTotal() == appCartListBean.getAvailable()) {
                            toast("该商品库存不足~");
                        } else if (appCartListBean.getTotal() == 50) {
                            toast("一次性购买数量不能超过50哦~");
                        } else if (appCartListBean.getTotal() == 0) {
                            //0的时候，加才需要重新添加
                            presenter.addItemToCart(appCartListBean);
                        } else {
                            presenter.resetShoppingCartItemCount(appCartListBean.getTotal() + 1, appCartListBean);
                        }
                    } else if (type == 2) {
                        // Type 2 is a decrease, and it is ignored at zero. Going from 1 to 0 is a
                        // count reset to 0, not a removal.
                        if (appCartListBean.getTotal() > 0) {
                            presenter.resetShoppingCartItemCount(appCartListBean.getTotal() - 1, appCartListBean);
                        }
                    }
                }
            });
            rcyData.setAdapter(mAdapter);//将数据刷新到界面
        } else {
            rcyData.getAdapter().notifyDataSetChanged();
        }

        //购物车为空时关闭弹窗
        if (dataList.size() + presentList.size() == 0) {
            // Closing here runs only after the list and labels were already updated with the empty
            // data.
            cancel();
        }
    }

    private double getActivityPrice(ShoppingCartResult result) {//活动价钱
        // Returns the amount added to the goods total. It is 0 when there is no result, no
        // activity type or no cached rules. Otherwise the presenter's available activity items are
        // grouped by activity name and each group is matched against rules whose ruleName equals
        // that name.
        if (null == result) {
            return 0;
        }
        if (result.getResult() != null) {
            if (TextUtils.isEmpty(result.getResult().getActivityType())) {
                return 0;
            } else {
                List<ShoppingCartResult.ResultBean.AppCartListBean> availableList = presenter.getAvailableActItemList();
                HashMap<String, List<ShoppingCartResult.ResultBean.AppCartListBean>> actitems = new HashMap<>();
                //将商品按活动名称分组:即将购物车结果分类成一个个活动组
                for (ShoppingCartResult.ResultBean.AppCartListBean item : availableList) {
                    String key = item.getActivityName();
                    // A key can be null. A key present with a null list gets a fresh list, so
                    // every group ends up non-empty.
                    if (actitems.containsKey(key)) {
                        if (actitems.get(key) != null) {
                            actitems.get(key).add(item);
                        } else {
                            List<ShoppingCartResult.ResultBean.AppCartListBean> actList = new ArrayList<>();
                            actitems.put(key, actList);
                            actList.add(item);
                        }
                    } else {
                        List<ShoppingCartResult.ResultBean.AppCartListBean> actList = new ArrayList<>();
                        actitems.put(key, actList);
                        actList.add(item);
                    }
                }
                // HashMap key order is unspecified. This matters because a matching type "3" rule
                // returns at once, so which groups were counted before it varies.
                List<String> actNames = new ArrayList<>(actitems.keySet());
                double actRealPrice = 0;
                //比较活动规则和活动商品
                List<ActivityRule> rules = getActivityRulesFromCache();
                if (null == rules) {
                    return 0;
                }
                for (String name : actNames) {
                    for (ActivityRule rule : rules) {
                        if (null != rule.getRuleName() && rule.getRuleName().equals(name)) {
                            List<ShoppingCartResult.ResultBean.AppCartListBean> cartItems = actitems.get(name);
                            double allPrice, itemCount;
                            switch (rule.getRuleType()) {
                                case "3"://立减
                                    //订单减
                                    return 0;
                                case "4":
                                    //计算活动商品总价
                                    allPrice = 0;
                                    for (ShoppingCartResult.ResultBean.AppCartListBean item : cartItems) {
                                        allPrice += item.getAppPrice() * item.getTotal();
                                    }
                                    // If the group is worth at least leastAmount, then for each
                                    // returnList entry with this rule's id and a present list,
                                    // addAmount times the number of presents is added. For
                                    // example, 2 × 30 = 60 against 50 qualifies, and 2 presents at
                                    // 5 add 10.
                                    if (allPrice >= rule.getLeastAmount()) {
                                        if (null == result) {
                                            return 0;
                                        }
                                        List<ReturnList> lists = result.getResult().getReturnList();
                                        if (null != lists) {
                                            for (int i = 0; i < lists.size(); i++) {
                                                if (rule.getActRuleId().equals(lists.get(i).getResult().getRule().getActRuleId())
                                                        && (lists.get(i).getResult().getPersentList() != null)) {
                                                    //累加
                                                    actRealPrice += rule.getAddAmount() * (lists.get(i).getResult().getPersentList().size());
                                                }
                                            }
                                        }
                                    }
                                    // continue goes on to the next rule, so one group can match
                                    // several rules. Rule types other than 3, 4 and 5 change
                                    // nothing.
                                    continue;
                                case "5"://减满
                                    //计算活动商品总数
                                    itemCount = 0;
                                    for (ShoppingCartResult.ResultBean.AppCartListBean item : cartItems) {
                                        itemCount += item.getTotal();
                                    }
                                    // The reduction is applied once per matching rule however far
                                    // the count goes past itemNums. For example, 3 items with
                                    // itemNums 3 and reliefAmount 10 give −10.
                                    if (itemCount >= rule.getItemNums()) {
                                        //减免
                                        actRealPrice -= rule.getReliefAmount();
                                    }
                                    continue;
                            }
                        }
                    }
                }
                return actRealPrice;
            }
        } else {
            return 0;
        }
    }

    /**
     * 排序
     *
     * @param data
     */
    private void sortDataList(List<ShoppingCartResult.ResultBean.AppCartListBean> data) {
        // Sorts the list in place and stably by String.compareTo on item names, which is
        // case-sensitive UTF-16 order.
        Collections.sort(data, new Comparator<ShoppingCartResult.ResultBean.AppCartListBean>() {
            @Override
            public int compare(ShoppingCartResult.ResultBean.AppCartListBean o1, ShoppingCartResult.ResultBean.AppCartListBean o2) {
                return o1.getItemName().compareTo(o2.getItemName());
            }
        });
    }
}
