/*
 * Shows the signed-in user's orders as a paged pull-to-refresh list and switches between the list,
 * an empty panel and a load-failure panel. getRequestParams supplies the token and a page size of
 * 10, and onLoadingFinished or onDataGetFail then decides which panel is visible. The presenter
 * calls back the reorder, repay, cancel and delete handlers, and most of them finish by reloading
 * page 1 through getData(1). View fields are filled by the binder and can be null outside bind and
 * unbind, hence the repeated null checks.
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.adapter.OrderAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.base.fragment.BasePagedFragment;
import com.tornerio.pelvelix.ipresenter.fragment.IOrderFragmentNewPresenter;
import com.tornerio.pelvelix.iviews.fragment.IOrderFragmentNew;
import com.tornerio.pelvelix.presenters.fragment.OrderFragmentNewPresenter;
import com.tornerio.pelvelix.util.WeiXinNotInstall;
import com.tornerio.pelvelix.wxapi.WXPay;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.alipaylib.AliPay;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.entity.orderDetailNew.ShareResult;
import com.pelvelix.result.OrderData;
import com.pelvelix.result.OrderGoodsDetailsList;
import com.pelvelix.result.OrderListResult;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.utils.PhoneUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderFragment extends BasePagedFragment<OrderListResult, IOrderFragmentNewPresenter> implements IOrderFragmentNew<OrderListResult>, PullToRefreshBase.OnRefreshListener {

    private OrderAdapter mAdapter;

    @FieldMarker
    private IOrderFragmentNewPresenter mPresenter;

    /**
     * Package-private so the binder in the same package can assign them.
     */
    PullToRefreshRecyclerView mPullToFresh;
    LinearLayout llNoOrder;
    LinearLayout llContent;
    View toolBar;
    LinearLayout mLLLoadFail;
    View viewMainFragmentStatusBar;

    private ShareResult shareResult;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setUmengName("订单");


        // The toolbar spans the full screen width. It is 70dp tall when running on API 19+ and the
        // optional status-bar view was bound, otherwise 45dp. For example, on API 21 with
        // view_main_fragment_status_bar in the layout the height is 70dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getStatusBarView() != null) {
            int screeWidth = PhoneUtils.getScreenWidth(getActivity());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screeWidth,
                    DensityUtil.dip2px(getContext(), 70));
            toolBar.setLayoutParams(linearParams);
        } else {
            int screeWidth = PhoneUtils.getScreenWidth(getActivity());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screeWidth, // 这里高度
                    DensityUtil.dip2px(getContext(), 45));
            toolBar.setLayoutParams(linearParams);

        }
    }

    /**
     * Wired to the tv_reload click by the binder; it shows the loading indicator and requests the
     * first page again.
     */
    void onReload() {
        showLoading();
        getData(1);
    }


    @Override
    protected View getStatusBarView() {
        return viewMainFragmentStatusBar;
    }

    @Override
    protected HashMap<String, Object> getRequestParams() {
        // While the views are unbound no parameters are produced and null is returned.
        if (llNoOrder == null || mPullToFresh == null) return null;
        LoginResult user = getBaseActivity().getLoginInfoFromSp();
        // With no stored login, the empty panel is shown instead of the list or the failure panel,
        // and null is returned so no token-less parameters are built.
        if (user == null) {
            mLLLoadFail.setVisibility(View.GONE);
            llNoOrder.setVisibility(View.VISIBLE);
            mPullToFresh.setVisibility(View.GONE);
            return null;
        } else {
            mPullToFresh.setVisibility(View.VISIBLE);
            llNoOrder.setVisibility(View.GONE);
        }

        // Only the token and page size are put here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", user.getToken());
        params.put("pageSize", getPageSize());
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新订单列表
     */
    public void refreshData() {
        getData(1);
    }


    @Override
    protected void onLoadingFinished() {
        // All four panels are touched below, so it returns early if any of them is unbound.
        if (llContent == null || mLLLoadFail == null || mPullToFresh == null || llNoOrder == null) return;
        llContent.setVisibility(View.VISIBLE);
        mLLLoadFail.setVisibility(View.GONE);
        // A null or empty mDataList counts as no orders and shows the empty panel in place of the
        // list.
        if (mDataList != null && mDataList.size() > 0) {
            mPullToFresh.setVisibility(View.VISIBLE);
            llNoOrder.setVisibility(View.GONE);
        } else {
            mPullToFresh.setVisibility(View.GONE);
            llNoOrder.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return mPullToFresh;
    }

    @Override
    protected IOrderFragmentNewPresenter getPresenter() {
        // When mPresenter is null, a new OrderFragmentNewPresenter bound to this view is returned
        // instead.
        return mPresenter != null ? mPresenter : new OrderFragmentNewPresenter(this);
    }

    @Override
    protected BasePageAdapter getAdapter() {
        // Created on first call and reused afterwards; it receives this fragment, mDataList and
        // the presenter.
        if (mAdapter == null) mAdapter = new OrderAdapter(getBaseActivity(), this, mDataList, getPresenter());
        return mAdapter;
    }

    @Override
    public int getPageSize() {
        // The same value is sent as pageSize in getRequestParams.
        return 10;
    }

    @Override
    public boolean isPageEnable() {
        return true;
    }

    @Override
    public void onDataGetFail() {
        // On failure the whole content area is hidden and the retry panel is shown; its reload
        // button leads back to onReload.
        dismissLoading();
        if (mPullToFresh != null) mPullToFresh.onRefreshComplete();
        if (llContent != null) llContent.setVisibility(View.GONE);
        if (mLLLoadFail != null) mLLLoadFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void anotherOrderSuccess(List<borrowResult> pro) {

        // Each borrowResult becomes an item carrying its id and quantity. The flag passed to
        // OrderActivity depends only on the first entry: item types ["3","1"] give true, ["1","3"]
        // give false.
        if (pro != null && pro.size() > 0) {
            ArrayList<OrderViewItemResult> list = new ArrayList<>();
            for (int i = 0; i < pro.size(); i++) {
                borrowResult detailsList = pro.get(i);
                OrderViewItemResult goodsItem = new OrderViewItemResult();
                goodsItem.setItemId(detailsList.getItemId());
                goodsItem.setTotal(detailsList.getNums());
                list.add(goodsItem);

            }
            if ("3".equals(pro.get(0).getItemType())) {
                OrderActivity.startActivityForResult(this, list, true);
            } else {
                OrderActivity.startActivityForResult(this, list, false);
            }
        } else {
            snack("订单为空或者没有商品");
        }

    }

    @Override
    public void anotherOrder(OrderData pro) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of either OK or canceled refreshes the list for request codes 1001 and 1002;
        // all other codes and results are ignored.
        if (resultCode == getBaseActivity().RESULT_OK||resultCode == getBaseActivity().RESULT_CANCELED){
            switch (requestCode) {
                case 1001:
                    refreshData();
                    break;

                case 1002:
                    refreshData();
                    break;
            }
        }
    }

    @Override
    public void rePayWXSuccess(WXOrderResult wxOrderResult) {
        // WXPay.pay runs only when WeiXinNotInstall.install returns false.
        if (!WeiXinNotInstall.install(getBaseActivity())) {
            //进入支付环节
            toast("进入支付环节");
            WXPay.pay(getBaseActivity(), wxOrderResult);
        }
    }

    @Override
    public void rePayAliSuccess(AliOrderResult pro) {

        StringBuffer sb = new StringBuffer();


        // Builds a comma-separated list of item names across all loaded orders: names inside one
        // order are joined by commas, and a comma is added between orders when text already exists
        // and the next order has details. Orders [A,B] and [C] give "A,B,C". With no loaded
        // orders, no payment is started.
        if(mDataList!=null&&mDataList.size()>0){
            for (OrderListResult orderListResult:mDataList){
                if (sb.length() > 0 && !orderListResult.getOrder().getDetails().isEmpty()) sb.append(",");
                for (OrderGoodsDetailsList orderDetailsList:orderListResult.getOrder().getDetails()){

                    if (orderListResult.getOrder().getDetails().indexOf(orderDetailsList) == orderListResult.getOrder().getDetails().size() - 1) {
                        sb.append(orderDetailsList.getItemName());
                    } else {
                        sb.append(orderDetailsList.getItemName() + ",");
                    }
                }
            }
            // With no item names, a fixed description and request code 65281 are used; otherwise
            // the joined names and 65282.
            if (TextUtils.isEmpty(sb.toString())){
                toast("进入支付环节");
                AliPay.pay(getBaseActivity(), 65281, "您的商品正在展示。。。", pro,
                        new ResultCallback() {
                            @Override
                            public void onResult(final Result result) {
                                if (result != null) {
                                    // The message toast is posted through runOnUiThread so it runs
                                    // on the main thread whatever thread delivers the callback.
                                    getBaseActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toast(result.getMsg());
                                        }
                                    });
                                    // Only result code 9000 triggers a reload of page 1; this call
                                    // is made directly in the callback, not inside the posted
                                    // Runnable.
                                    if (result.getCode() == 9000) {
                                        getData(1);
                                    }
                                }
                            }
                        });
            }else {
                toast("进入支付环节");
                AliPay.pay(getBaseActivity(), 65282, sb.toString(), pro,
                        new ResultCallback() {
                            @Override
                            public void onResult(final Result result) {
                                if (result != null) {
                                    getBaseActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toast(result.getMsg());
                                        }
                                    });
                                    if (result.getCode() == 9000) {
                                        getData(1);
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void cancleOrderSuccess() {
        // After a successful cancel, page 1 is reloaded so the list shows the new order state.
        toast("取消订单成功");
        getData(1);
    }

    @Override
    public void deleteOrderSuccess() {
        toast("删除订单成功");
        getData(1);
    }
}
