/*
 * Shows one promotion topic passed in through the intent: a header image, a row of rule buttons
 * and a paged, pull-to-refresh list of its items with cart counters, plus a price total and a hint
 * bar about the promotion's thresholds. initData(Bundle) creates the handler and registers the
 * rule listener, then fills the views from the topic, and checking the first rule button starts
 * the first page load through the base class. After each load, onLoadingFinished() merges
 * cart-cache and favourite state into the items. updateList() then recomputes the price and
 * dispatches on the first rule's type ("3", "4" or "5") to pick a tier and word the hint.
 * selectedRule is shared state: it drives the request parameters, the delayed present queries and
 * the present screen opened from the hint bar.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.OnSaleAdapter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BasePagedActivity;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionCacheViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IOnSaleViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionCacheView;
import com.tornerio.pelvelix.iviews.parts.IOnSaleView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.presenters.parts.OnSaleViewPresenter;
import com.tornerio.pelvelix.view.DisplayTextView;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.SelectedPresentResult;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.PhoneUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for three presenters: the on-sale list, the cart and the collection cache.
 * Their results arrive in the on* callbacks below, and each one ends in a list redraw.
 */
public class OnSaleActivity extends BasePagedActivity<ItemList, IOnSaleViewPresenter> implements RadioGroup
.OnCheckedChangeListener, ICollectionCacheView, IOnSaleView, IShoppingCartView {

    /**
     * The view fields are set by OnSaleActivity$$ViewBinder, which lives in the same package and
     * can therefore assign these package-private fields.
     */
    ImageView imageView;
    View headerView;
    View statusBarView;
    DisplayTextView displayTextView;
    PriceView priceView;
    TextView tvChoosePresent;
    View orderLayout;
    TextView tvTitle;

    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    RadioButton rbRule1;
    RadioButton rbRule2;
    RadioButton rbRule3;
    RadioButton rbRule4;
    RadioButton rbRule5;
    RadioGroup rgRules;
    HorizontalScrollView scrollView;
    View viewLine;

    @FieldMarker
    private ICollectionCacheViewPresenter collectionCacheViewPresenter;
    /**
     * Source of cart state: queried for cached items and totals, and used to add items, change
     * their counts and commit pending changes.
     */
    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;
    /**
     * Created lazily by getPresenter(); getRunnable() also uses it directly to query the presents
     * chosen for selectedRule.
     */
    @FieldMarker
    private IOnSaleViewPresenter onSaleViewPresenter;
    /**
     * Topic read in initData() from the "data" extra that startOnSaleActivity() writes.
     */
    private GoodsTopic goodsTopic;
    /**
     * The current rule. It is set either by a rule button in onCheckedChanged() or by tier
     * matching in the dealWithType methods for item type "0". It is read by getRequestParams(),
     * the present query and the present-screen launch.
     */
    private ActivityRule selectedRule;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_on_sale;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    /**
     * Order matters here. The listener must be registered before initData() checks the first rule
     * button, so that the check reaches onCheckedChanged() and loads page 1. The handler must also
     * exist before any price update schedules runnables on it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        handler = new Handler();
        rgRules.setOnCheckedChangeListener(this);
        initData();
        initViews();
    }

    private void initViews() {
        int deviceWidth = PhoneUtils.getScreenWidth(this);
        // Keeps the header at a 750:350 ratio at full screen width: for example, 1080 px wide
        // gives 1080 * 350 / 750 = 504 px high, with integer division truncating any fraction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(deviceWidth, deviceWidth * 350 / 750);
        headerView.setLayoutParams(params);
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        // The rules entry appears when the topic has a rule image URL, a rule text, or both.
        if (TextUtils.isEmpty(goodsTopic.getOverBackGorundUrl()) && TextUtils.isEmpty(goodsTopic
                .getExhibitDescription())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("活动规则");
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both present opens the combined text-and-image rule screen, and an image
                    // alone opens the image screen. Otherwise the text must be non-empty, because
                    // the entry is hidden when both are empty.
                    if (!TextUtils.isEmpty(goodsTopic.getOverBackGorundUrl()) && !TextUtils.isEmpty(goodsTopic
                            .getExhibitDescription())) {
                        TextImgRuleActivity.Companion.startActivity(OnSaleActivity.this, goodsTopic
                                .getExhibitDescription(), goodsTopic.getOverBackGorundUrl());
                    } else if (!TextUtils.isEmpty(goodsTopic.getOverBackGorundUrl())) {
                        ImageRuleActivity.Companion.startActivity(OnSaleActivity.this, goodsTopic
                                .getOverBackGorundUrl());
                    } else {
                        TextRuleActivity.Companion.startActivity(OnSaleActivity.this, goodsTopic.getExhibitDescription
                                ());
                    }
                }
            });
        }
    }

    private void initData() {
        Intent mIntent = getIntent();
        // If the extra is missing, goodsTopic stays null and all the setup below is skipped.
        goodsTopic = (GoodsTopic) mIntent.getSerializableExtra("data");
        if (null != goodsTopic) {
            if (null != goodsTopic.getExhibitName()) {
                setTitle(goodsTopic.getExhibitName());
            }
            // Without a background URL, the header image is hidden rather than left blank.
            if (!TextUtils.isEmpty(goodsTopic.getBackGroundUrl())) {
                ImgLoader.load(this, goodsTopic.getBackGroundUrl(), imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            List<ActivityRule> activityRuleList = goodsTopic.getActivityRuleList();
            // With no rules, the rule bar is hidden and the topic's own items fill the list at
            // once, with no paged request; onRefresh() also skips loading in this case.
            if (activityRuleList == null || activityRuleList.size() == 0) {
                scrollView.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                mDataList.addAll(goodsTopic.getItemList());
                getAdapter().notifyDataSetChanged();
                return;
            }
            displayTextView.setVisibility(View.VISIBLE);
            // The first rule's type stands for the whole list. Types "3" and "4" are sorted
            // ascending by least amount and type "5" ascending by item count, so the buttons read
            // from the lowest threshold up. Any other type keeps the order as received.
            if ("4".equals(activityRuleList.get(0).getRuleType()) || "3".equals(activityRuleList.get(0).getRuleType
                    ())) {
                Collections.sort(activityRuleList, new Comparator<ActivityRule>() {
                    @Override
                    public int compare(ActivityRule lhs, ActivityRule rhs) {
                        return lhs.getLeastAmount() - rhs.getLeastAmount();
                    }
                });
            } else if ("5".equals(activityRuleList.get(0).getRuleType())) {
                Collections.sort(activityRuleList, new Comparator<ActivityRule>() {
                    @Override
                    public int compare(ActivityRule lhs, ActivityRule rhs) {
                        return lhs.getItemNums() - rhs.getItemNums();
                    }
                });
            }
            // rule buttons occupy the even child slots of the group
            for (int i = 0; i < activityRuleList.size(); i++) {
                // Rules beyond the even slots get no button: with 10 children, only rules 0 to 4
                // are shown, in children 0, 2, 4, 6 and 8.
                if (i * 2 < rgRules.getChildCount()) {
                    RadioButton child = (RadioButton) rgRules.getChildAt(i * 2);
                    child.setVisibility(View.VISIBLE);
                    child.setText(activityRuleList.get(i).getRuleName() + "");
                    child.setTag(activityRuleList.get(i));
                    // Checking the first button fires onCheckedChanged() through the listener set
                    // earlier, which stores this tag as selectedRule and loads page 1.
                    if (i == 0) {
                        child.setChecked(true);
                    }
                }
            }
            // Walks the even slots that have no rule and hides the child just before each one. For
            // example, 2 rules and 10 children give i = 2, 3, 4, which hides children 3, 5 and 7.
            for (int i = activityRuleList.size(); i * 2 < rgRules.getChildCount(); i++) {
                rgRules.getChildAt(i * 2 - 1).setVisibility(View.GONE);
            }
            // Item type "0" keeps the rules but hides the bar, because the tier is then picked
            // from the cart in dealWithType3/4/5 rather than by the user.
            if ("0".equals(goodsTopic.getItemType())) {
                scrollView.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checkout gathers normal and activity items from the cart presenter and passes only each
     * item's id and quantity to the order screen; an empty cart shows a prompt instead.
     */
    void toShoppingCart() {
        List<ShoppingCartResult.ResultBean.AppCartListBean> allList = new ArrayList<>();
        allList.addAll(shoppingCartViewPresenter.queryNormalItemList());
        allList.addAll(shoppingCartViewPresenter.queryActivityItemList());
        if (allList == null || allList.size() == 0) {
            toast("请挑选活动商品");
            return;
        }
        MobclickAgent.onEventValue(OnSaleActivity.this, "Settlement", new HashMap<String, String>(), 0);
        List<OrderViewItemResult> orderViewItemList = new ArrayList<>();
        for (ShoppingCartResult.ResultBean.AppCartListBean item : allList) {
            OrderViewItemResult orderViewItem = new OrderViewItemResult();
            orderViewItem.setTotal(item.getTotal());
            orderViewItem.setItemId(item.getItemId());
            orderViewItemList.add(orderViewItem);
        }
        OrderActivity.startActivityForResult(this, orderViewItemList, false);
    }

    /**
     * Stores the topic, a Serializable, under the "data" key that initData() reads.
     */
    public static void startOnSaleActivity(Context context, GoodsTopic topic) {
        Intent intent = new Intent(context, OnSaleActivity.class);
        intent.putExtra("data", topic);
        context.startActivity(intent);
    }

    /**
     * Called when the cart presenter has fresh cart data. It recomputes the total and hint and
     * redraws the counters; the list passed in is not read here.
     */
    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean>
            itemList) {
        LogUtils.logInfo(TAG, "onCartDataGet()");
        updateList();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList cartList) {

    }

    /**
     * Left empty, because list redraws go through updateList() and direct adapter notifications
     * instead.
     */
    @Override
    protected void notifyDataSetChanged() {

    }

    /**
     * After a page arrives, copies the cached cart state onto each item with the same item id, so
     * the counters and the price reflect the cart. Items that are not in the cart are reset to
     * quantity 0 with a null collect id, whatever the server sent.
     */
    @Override
    protected void onLoadingFinished() {
        for (int i = 0; i < mDataList.size(); i++) {
            ItemList itemList = mDataList.get(i);
            ShoppingCartResult.ResultBean.AppCartListBean cartListBean = shoppingCartViewPresenter.queryItemFromCache
                    (itemList.getItemId());
            if (cartListBean != null) {
                itemList.setTotal(cartListBean.getTotal());
                itemList.setCollectId(cartListBean.getCollectId());
                itemList.setAvailable(cartListBean.getAvailable());
                itemList.setCacheType(cartListBean.getCacheType());
                itemList.setId(cartListBean.getId());
            } else {
                itemList.setTotal(0);
                itemList.setCollectId(null);
            }
            // Favourite flags come from the local collection cache only when the user is logged
            // in; otherwise the loaded values stay.
            if (isLogin()) {
                if (collectionCacheViewPresenter.queryCollectionCache(itemList.getItemId()) != null) {
                    itemList.setIsFav("1");
                } else {
                    itemList.setIsFav("0");
                }
            }
        }
        updateList();
    }

    /**
     * The new quantity arrives as a string and must parse as an int, or Integer.parseInt throws
     * NumberFormatException. Only the list is redrawn here, not the price total.
     */
    @Override
    public void onCarItemCountResetSuccess(String cartId, String total, Object data) {
        ItemList item = (ItemList) data;
        if (item != null) {
            item.setTotal(Integer.parseInt(total));
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Removal zeroes the quantity and clears the collect id on the bean itself before redrawing.
     */
    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean cartListBean) {
        cartListBean.setTotal(0);
        cartListBean.setCollectId("");
        mRcv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Once items are loaded, every resume recomputes price and hint and redraws the list; with an
     * empty list nothing is done.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDataList != null && mDataList.size() > 0) {
            updateList();
        }
    }

    /**
     * A successful add always means quantity 1, because this class requests an add only for items
     * whose quantity is 0.
     */
    @Override
    public void onAddItemToCartSuccess(String cartId, Object data) {
        ItemList item = (ItemList) data;
        if (item != null) {
            item.setTotal(1);
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Central refresh: price and hint first, then the adapter redraw.
     */
    private void updateList() {
        updateTotalPrice();
        mRcv.getAdapter().notifyDataSetChanged();
    }

    /**
     * As in initData(), only the first rule's type picks the handler; types other than "3", "4"
     * and "5" leave the hint as it was.
     */
    private void updateTotalPrice() {
        double totalPrice = getTotalPrice();
        priceView.setValue((float) totalPrice);
        if (goodsTopic != null) {
            List<ActivityRule> activityRuleList = goodsTopic.getActivityRuleList();
            if (activityRuleList != null && activityRuleList.size() > 0) {
                if ("4".equals(activityRuleList.get(0).getRuleType())) {
                    dealWithType4(totalPrice, activityRuleList);
                } else if ("5".equals(activityRuleList.get(0).getRuleType())) {
                    dealWithType5(activityRuleList);
                } else if ("3".equals(activityRuleList.get(0).getRuleType())) {
                    dealWithType3(totalPrice, activityRuleList);
                }
            }
        }
    }

    /**
     * For item type "0", picks the highest amount tier the total reaches; for item type "1", it
     * checks the rule the user chose. A reached tier arms the action button to open the present
     * screen and schedules a present query. An unreached tier shows how much is missing.
     */
    private void dealWithType3(final double totalPrice, final List<ActivityRule> activityRuleList) {
        if (activityRuleList == null || activityRuleList.size() == 0) {
            return;
        }
        if ("0".equals(goodsTopic.getItemType())) {
            // Sorts the passed list in place, highest least amount first, so the first rule the
            // total reaches is the best tier: tiers 100, 200 and 300 with a total of 250 select
            // 200.
            Collections.sort(activityRuleList, new Comparator<ActivityRule>() {
                @Override
                public int compare(ActivityRule lhs, ActivityRule rhs) {
                    return rhs.getLeastAmount() - lhs.getLeastAmount();
                }
            });
            if (totalPrice > 0) {
                boolean hasMatchedRule = false;
                for (int i = 0; i < activityRuleList.size(); i++) {
                    if (totalPrice >= activityRuleList.get(i).getLeastAmount()) {
                        if ("5".equals(activityRuleList.get(i).getRuleType())) {
                            // In this branch the action button is hidden when the matched rule
                            // itself has type "5".
                            displayTextView.setActionBtnVisibility(View.GONE);
                        } else {
                            displayTextView.setActionBtnVisibility(View.VISIBLE);
                        }
                        // The click commits pending cart changes, then waits 300 ms behind the
                        // loading view before opening the present screen for selectedRule as it
                        // stands at that moment.
                        displayTextView.setOnActionBtnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                shoppingCartViewPresenter.commitCartChanges();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        PresentActivity.startActivity((Activity) OnSaleActivity.this.getBaseActivity(),
                                                selectedRule.getRuleName(), selectedRule.getActRuleId());
                                    }
                                }, 300);
                            }
                        });
                        hasMatchedRule = true;
                        selectedRule = activityRuleList.get(i);
                        // Cancels any present query still pending from an earlier update and
                        // schedules a fresh one 500 ms later, so a burst of quantity changes sends
                        // one query.
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(getRunnable(), 500);
                        }
                        break;
                    }
                }
                if (!hasMatchedRule) {
                    // No tier reached: after the descending sort the last rule has the lowest
                    // threshold, so the hint shows the distance to it. For example, threshold 100
                    // and total 60.5 give 39.5; the result is a double and prints as one, such as
                    // 40.0.
                    ActivityRule rule = activityRuleList.get(activityRuleList.size() - 1);
                    displayTextView.setTvDisplayText("提示：" + rule.getRuleName() + "，还差" +
                            (rule.getLeastAmount() - totalPrice) + "元满足换购要求");
                    displayTextView.setActionBtnVisibility(View.GONE);
                }
            } else {
                // Empty cart: walks the descending list backwards to name every rule from the
                // lowest threshold up, joined by a full-width comma.
                StringBuilder builder = new StringBuilder();
                for (int i = activityRuleList.size() - 1; i >= 0; i--) {
                    builder.append(activityRuleList.get(i).getRuleName());
                    if (i != 0) {
                        builder.append("，");
                    }
                }
                displayTextView.setTvDisplayText(builder.toString());
                displayTextView.setActionBtnVisibility(View.GONE);
            }
        } else if ("1".equals(goodsTopic.getItemType())) {
            // Item type "1" depends on the rule chosen with a radio button; before any choice
            // nothing changes.
            if (selectedRule == null) {
                return;
            }
            // An empty cart hides the hint bar entirely instead of showing a shortfall.
            if (totalPrice == 0) {
                displayTextView.setVisibility(View.GONE);
            } else {
                displayTextView.setVisibility(View.VISIBLE);
                if (totalPrice >= selectedRule.getLeastAmount()) {
                    displayTextView.setOnActionBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shoppingCartViewPresenter.commitCartChanges();
                            showLoading();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    PresentActivity.startActivity((Activity) OnSaleActivity.this.getBaseActivity(),
                                            selectedRule.getRuleName(), selectedRule.getActRuleId());
                                }
                            }, 300);
                        }
                    });
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(getRunnable(), 500);
                    }
                } else {
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() + "，还差" +
                            (selectedRule.getLeastAmount() - totalPrice) + "元满足赠送要求");
                    displayTextView.setActionBtnVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the present query, which reads selectedRule when it runs, and keeps it in runnable so
     * the next update can cancel it with removeCallbacks.
     */
    private Runnable getRunnable() {
        runnable = new Runnable() {
            @Override
            public void run() {
                showLoading();
                onSaleViewPresenter.querySelectedPresentData(selectedRule.getActRuleId());
            }
        };
        return runnable;
    }

    /**
     * Created in initData(Bundle) and drained in onDestroy(), so no delayed query or screen launch
     * runs after destruction.
     */
    private Handler handler;

    /**
     * Builds a runnable that, when the item's quantity is 0, sets cache type 2 and adds the item
     * to the cart, and otherwise requests quantity + 1. The quantity is read when the runnable
     * runs, not when it is built.
     */
    private Runnable getIncreaseRunnable(final ShoppingCartResult.ResultBean.AppCartListBean item) {
        increaseRunnable = new Runnable() {
            @Override
            public void run() {
                if (item.getTotal() == 0) {
                    item.setCacheType(2);
                    shoppingCartViewPresenter.addItemToCart(item);
                } else {
                    shoppingCartViewPresenter.resetShoppingCartItemCount(item.getTotal() + 1, item);
                }
            }
        };
        return increaseRunnable;
    }

    /**
     * Builds a runnable that requests quantity - 1, with the quantity read when it runs.
     */
    private Runnable getDecreaseRunnable(final ShoppingCartResult.ResultBean.AppCartListBean item) {
        increaseRunnable = new Runnable() {
            @Override
            public void run() {
                shoppingCartViewPresenter.resetShoppingCartItemCount(item.getTotal() - 1, item);
            }
        };
        return increaseRunnable;
    }


    /**
     * Type "5" tiers count items rather than money: the quantities of all loaded items are summed
     * and compared with each rule's item count. For this type the action button stays hidden and
     * no present query is scheduled.
     */
    private void dealWithType5(List<ActivityRule> activityRuleList) {
        if ("1".equals(goodsTopic.getItemType())) {
            if (selectedRule == null) {
                return;
            }
            int totalNum = 0;
            for (int i = 0; i < mDataList.size(); i++) {
                totalNum += mDataList.get(i).getTotal();
            }
            if (totalNum == 0) {
                displayTextView.setVisibility(View.GONE);
            } else {
                displayTextView.setVisibility(View.VISIBLE);
                // For example, a rule needing 5 items with 3 in the cart shows a shortfall of 2.
                if (totalNum >= selectedRule.getItemNums()) {
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() +
                            "，已满" + selectedRule.getItemNums() + "件");
                    displayTextView.setActionBtnVisibility(View.GONE);
                } else {
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() +
                            "，还差" + (selectedRule.getItemNums() - totalNum) + "件满足换购要求");
                    displayTextView.setActionBtnVisibility(View.GONE);
                }
            }
        } else if ("0".equals(goodsTopic.getItemType())) {
            // Highest item count first, so the first rule reached is the best tier, and that rule
            // also becomes selectedRule.
            Collections.sort(activityRuleList, new Comparator<ActivityRule>() {
                @Override
                public int compare(ActivityRule lhs, ActivityRule rhs) {
                    return rhs.getItemNums() - lhs.getItemNums();
                }
            });
            int totalNum = 0;
            for (int i = 0; i < mDataList.size(); i++) {
                totalNum += mDataList.get(i).getTotal();
            }
            if (totalNum != 0) {
                boolean hasMatchedRule = false;
                for (int i = 0; i < activityRuleList.size(); i++) {
                    if (totalNum >= activityRuleList.get(i).getItemNums()) {
                        displayTextView.setTvDisplayText("提示：" + activityRuleList.get(i).getRuleName() +
                                "，已满" + activityRuleList.get(i).getItemNums() + "件");
                        hasMatchedRule = true;
                        displayTextView.setActionBtnVisibility(View.GONE);
                        selectedRule = activityRuleList.get(i);
                        break;
                    }
                }
                if (!hasMatchedRule) {
                    // After the descending sort the last rule needs the fewest items, so the
                    // shortfall is measured against it.
                    ActivityRule rule = activityRuleList.get(activityRuleList.size() - 1);
                    displayTextView.setTvDisplayText("提示：" + rule.getRuleName() + "，还差" +
                            (rule.getItemNums() - totalNum) + "件满足换购要求");
                    displayTextView.setActionBtnVisibility(View.GONE);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = activityRuleList.size() - 1; i >= 0; i--) {
                    builder.append(activityRuleList.get(i).getRuleName());
                    if (i != 0) {
                        builder.append("，");
                    }
                }
                displayTextView.setTvDisplayText(builder.toString());
                displayTextView.setActionBtnVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as dealWithType3 for amount tiers, except that a reached tier always shows the
     * action button, in both the item type "0" and item type "1" branches.
     */
    private void dealWithType4(final double totalPrice, final List<ActivityRule> activityRuleList) {
        if (activityRuleList == null || activityRuleList.size() == 0) {
            return;
        }
        if ("0".equals(goodsTopic.getItemType())) {
            // Sorts the passed list in place, highest least amount first, so the first match is
            // the best tier reached.
            Collections.sort(activityRuleList, new Comparator<ActivityRule>() {
                @Override
                public int compare(ActivityRule lhs, ActivityRule rhs) {
                    return rhs.getLeastAmount() - lhs.getLeastAmount();
                }
            });
            if (totalPrice > 0) {
                boolean hasMatchedRule = false;
                for (int i = 0; i < activityRuleList.size(); i++) {
                    if (totalPrice >= activityRuleList.get(i).getLeastAmount()) {
                        displayTextView.setActionBtnVisibility(View.VISIBLE);
                        displayTextView.setOnActionBtnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shoppingCartViewPresenter.commitCartChanges();
                                showLoading();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        PresentActivity.startActivity((Activity) OnSaleActivity.this.getBaseActivity(),
                                                selectedRule.getRuleName(), selectedRule.getActRuleId());
                                    }
                                }, 300);
                            }
                        });
                        hasMatchedRule = true;
                        // Records the reached tier; the action button's click and the delayed
                        // query read it later.
                        selectedRule = activityRuleList.get(i);
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(getRunnable(), 500);
                        }
                        break;
                    }
                }
                if (!hasMatchedRule) {
                    ActivityRule rule = activityRuleList.get(activityRuleList.size() - 1);
                    displayTextView.setTvDisplayText("提示：" + rule.getRuleName() + "，还差" +
                            (rule.getLeastAmount() - totalPrice) + "元满足换购要求");
                    displayTextView.setActionBtnVisibility(View.GONE);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = activityRuleList.size() - 1; i >= 0; i--) {
                    builder.append(activityRuleList.get(i).getRuleName());
                    if (i != 0) {
                        builder.append("，");
                    }
                }
                displayTextView.setTvDisplayText(builder.toString());
                displayTextView.setActionBtnVisibility(View.GONE);
            }
        } else if ("1".equals(goodsTopic.getItemType())) {
            if (selectedRule == null) {
                return;
            }
            if (totalPrice == 0) {
                displayTextView.setVisibility(View.GONE);
            } else {
                displayTextView.setVisibility(View.VISIBLE);
                if (totalPrice >= selectedRule.getLeastAmount()) {
                    displayTextView.setActionBtnVisibility(View.VISIBLE);
                    displayTextView.setOnActionBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shoppingCartViewPresenter.commitCartChanges();
                            showLoading();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    PresentActivity.startActivity((Activity) OnSaleActivity.this.getBaseActivity(),
                                            selectedRule.getRuleName(), selectedRule.getActRuleId());
                                }
                            }, 300);
                        }
                    });
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(getRunnable(), 500);
                    }
                } else {
                    // For example, a threshold of 199 with a total of 150 reports 49.0 still
                    // missing.
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() + "，还差" +
                            (selectedRule.getLeastAmount() - totalPrice) + "元满足换购要求");
                    displayTextView.setActionBtnVisibility(View.GONE);
                }
            }
        }
    }

    private Runnable runnable;

    private Runnable increaseRunnable;

    private Runnable decreaseRunnable;

    /**
     * Sums quantity times unit price over the loaded items, using the activity price when the
     * item's flag is "1". For example, 2 items at activity price 8 plus 3 at app price 5 give 31.
     * Items not in the cart have quantity 0 after onLoadingFinished() and add nothing.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            ItemList itemList = mDataList.get(i);
            if ("1".equals(itemList.getIfHasActivityAmount())) {
                totalPrice += itemList.getActivityAmount() * itemList.getTotal();
            } else {
                totalPrice += itemList.getAppPrice() * itemList.getTotal();
            }
        }
        return totalPrice;
    }

    /**
     * Stores switch flag 1 through MainActivity.setSwitchFlag before starting MainActivity.
     */
    void onChoosePresentClick() {
        MainActivity.setSwitchFlag(this, 1);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * The null token removes every pending callback and message on the handler. The hint bar's and
     * the page's loading indicators and any open refresh are then closed before base teardown.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        displayTextView.stopLoading();
        dismissLoading();
        pullToRefreshRecyclerView.onRefreshComplete();
        super.onDestroy();
    }

    @Override
    public int getPageSize() {
        return 120;
    }

    @Override
    public boolean isPageEnable() {
        return true;
    }

    /**
     * A failed or empty load only closes the loading view and the pull indicator, leaving the
     * current list as it is.
     */
    @Override
    public void onDataGetFail() {
        dismissLoading();
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    protected void noData(String msg) {
        dismissLoading();
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    /**
     * Calls the base implementation directly, because this class overrides getData(int) with an
     * empty body.
     */
    @Override
    public void loadMore(int pageNum) {
        super.getData(pageNum);
    }

    /**
     * The only parameter is the selected rule's id; with no rule chosen, the request goes out with
     * an empty map.
     */
    @Override
    protected HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (selectedRule != null) {
            params.put("ruleId", selectedRule.getActRuleId());
        }
        return params;
    }

    @Override
    protected PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return pullToRefreshRecyclerView;
    }

    /**
     * Creates the presenter once and keeps it in onSaleViewPresenter, which getRunnable() also
     * uses.
     */
    @Override
    protected IOnSaleViewPresenter getPresenter() {
        if (onSaleViewPresenter == null) {
            onSaleViewPresenter = new OnSaleViewPresenter(this);
        }
        return onSaleViewPresenter;
    }

    /**
     * Returns the adapter already on the recycler view, or builds an OnSaleAdapter over mDataList
     * with the cart counter callbacks; a newly built adapter is not attached here.
     */
    @Override
    protected BasePageAdapter getAdapter() {
        BasePageAdapter adapter;
        if (mRcv.getAdapter() == null) {
            adapter = new OnSaleAdapter(this, mDataList, this);
            ((OnSaleAdapter) adapter).setCartItemAddOrReduceListener(new ICartItemAddOrReduceListener() {
                @Override
                public void onReduceCount(ShoppingCartResult.ResultBean.AppCartListBean cartListBean) {
                    // Ignores taps at quantity zero and while the loading view shows, so a recount
                    // already in flight is not stacked with another.
                    if (cartListBean.getTotal() <= 0) {
                        return;
                    }
                    if (!isLoadingViewLoading()) {
                        shoppingCartViewPresenter.resetShoppingCartItemCount(cartListBean.getTotal() - 1, cartListBean);
                    }
                }

                @Override
                public void onIncreaseCount(View v, ShoppingCartResult.ResultBean.AppCartListBean cartListBean) {
                    // Adding to the cart needs a login, so the user is sent to the login screen
                    // instead.
                    if (!isLogin()) {
                        toast("请先登录再添加购物车哟~");
                        toLoginActivity();
                        return;
                    }
                    MobclickAgent.onEventValue(OnSaleActivity.this, "kind_add", new HashMap<String, String>(), 0);
                    // Stops at the available stock: with 3 available and 3 already in the cart,
                    // the stock warning is shown.
                    if (cartListBean.getTotal() == cartListBean.getAvailable()) {
                        toast("该商品库存不足");
                    } else {
                        if (!isLoadingViewLoading()) {
                            int cartItemCount = cartListBean.getTotal();
                            // The first unit is an add with cache type 2, and later units are
                            // recounts to quantity + 1. They are confirmed in
                            // onAddItemToCartSuccess() and onCarItemCountResetSuccess()
                            // respectively.
                            if (cartItemCount == 0) {
                                cartListBean.setCacheType(2);
                                shoppingCartViewPresenter.addItemToCart(cartListBean);
                                return;
                            }
                            shoppingCartViewPresenter.resetShoppingCartItemCount(cartListBean.getTotal() + 1,
                                    cartListBean);
                        }
                    }
                }
            });
        } else {
            adapter = (BasePageAdapter) mRcv.getAdapter();
        }
        return adapter;
    }

    /**
     * Does nothing; this class loads pages through super.getData(int) from loadMore(), onRefresh()
     * and onCheckedChanged().
     */
    @Override
    protected void getData(int pageNum) {

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (isLoadingViewLoading()) {
        }
        // Without rules there is nothing to request, so the pull indicator closes at once;
        // otherwise page 1 is reloaded for selectedRule.
        if (goodsTopic == null || goodsTopic.getActivityRuleList() == null || goodsTopic.getActivityRuleList()
                .size() <= 0) {
            pullToRefreshRecyclerView.onRefreshComplete();
        } else {
            super.getData(1);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the group is cleared, which finds no view, so nothing changes.
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton == null) {
            return;
        }
        // Each rule button's tag holds its ActivityRule, set in initData(). Picking one scrolls to
        // the top and reloads page 1 with that rule's id.
        selectedRule = (ActivityRule) radioButton.getTag();
        if (null != selectedRule) {
            mRcv.scrollToPosition(0);
            showLoading();
            super.getData(1);
        }
    }

    /**
     * Handles the answer to the delayed present query, whose map is keyed by rule id. A non-empty
     * list for selectedRule means presents were already chosen, so the button offers to choose
     * again. An empty list means it offers the first choice, and type "4" names the add-on amount
     * in the button text.
     */
    @Override
    public void onSelectedPresentDataGet(SelectedPresentResult spr) {
        if (spr == null) {
            return;
        }
        if (spr.getResult() == null) {
            return;
        }
        HashMap<String, List<SelectedPresentResult.ResultBean.ItemBean>> presentMap = spr.getResult().getPresentMap();
        // A missing map, a missing selected rule or a map without its id leaves the hint
        // unchanged, as do rule types other than "3" and "4" below.
        if (presentMap != null && selectedRule != null && presentMap.containsKey(selectedRule.getActRuleId())) {
            List<SelectedPresentResult.ResultBean.ItemBean> itemBeen = presentMap.get(selectedRule.getActRuleId());
            if (itemBeen != null && itemBeen.size() > 0) {
                if ("3".equals(selectedRule.getRuleType())) {
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() + "，已挑选赠品，");
                    displayTextView.setActionBtnVisibility(View.VISIBLE);
                    displayTextView.setActionBtnText("重新挑选");
                } else if ("4".equals(selectedRule.getRuleType())) {
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() + "，已换购商品，");
                    displayTextView.setActionBtnVisibility(View.VISIBLE);
                    displayTextView.setActionBtnText("重新换购");
                }
            } else {
                if ("4".equals(selectedRule.getRuleType())) {
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() + "，已满"
                            + selectedRule.getLeastAmount() + "元，");
                    displayTextView.setActionBtnVisibility(View.VISIBLE);
                    displayTextView.setActionBtnText("加" + selectedRule.getAddAmount() + "元换购商品");
                } else if ("3".equals(selectedRule.getRuleType())) {
                    displayTextView.setTvDisplayText("提示：" + selectedRule.getRuleName() + "，已满"
                            + selectedRule.getLeastAmount() + "元，");
                    displayTextView.setActionBtnVisibility(View.VISIBLE);
                    displayTextView.setActionBtnText("挑选赠品");
                }
            }
        }
    }
}
