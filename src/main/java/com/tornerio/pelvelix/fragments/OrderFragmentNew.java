/*
 * Lists the logged-in user's orders through BasePagedFragment with a page size of 10, using the
 * presenter, adapter, list view and request parameters supplied here. Each request carries the
 * token from LoginResultHolder; with no login result the parameters are null and the progress bar
 * is hidden. Loading start shows the progress bar, while loading end or failure hides it a second
 * later and shows the empty view when mDataList has no items. anotherOrder(OrderResult) turns an
 * order's details into goods and opens OrderActivity with them, refusing when the first item's
 * type is "3".
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.adapter.OrderNewAdapter;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.base.fragment.BasePagedFragment;
import com.tornerio.pelvelix.ipresenter.fragment.IOrderFragmentNewPresenter;
import com.tornerio.pelvelix.iviews.fragment.IOrderFragmentNew;
import com.pelvelix.annotation.Inject2;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.result.OrderData;
import com.pelvelix.entity.orderData.OrderResult;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class OrderFragmentNew extends BasePagedFragment<OrderResult, IOrderFragmentNewPresenter>
        implements IOrderFragmentNew<OrderResult>, PullToRefreshBase.OnRefreshListener {

    @Inject2
    private IOrderFragmentNewPresenter mPresenter;

    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    ProgressBar progressBar;

    View mViewNoOrder;

    /**
     * Created in initViews; onLoadingFinished posts to it, so initViews must have run first.
     */
    private Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mHandler = new Handler();
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public boolean isPageEnable() {
        return true;
    }


    @Override
    protected HashMap<String, Object> getRequestParams() {

        // Without a login result there is no token, so no parameters are built, and the empty view
        // is left as it was.
        if (LoginResultHolder.loginResult == null) {
            progressBar.setVisibility(View.GONE);
            return null;
        }
        mViewNoOrder.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();

        // A logged-in user yields, for example, {payStatus: "0", type: "1", token: the saved
        // token}, all values as strings.
        params.put("payStatus", "0");
        params.put("type", "1");
        params.put("token", LoginResultHolder.loginResult.getToken());
        return params;
    }

    void OnHaveLookClick() {
        // Only a MainActivity host switches to tab 1; under any other host the tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onTabChange(1);
        }
    }

    @Override
    protected PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return pullToRefreshRecyclerView;
    }

    @Override
    protected IOrderFragmentNewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected BasePageAdapter getAdapter() {
        // Each call builds a new adapter over the shared mDataList and passes this fragment to it.
        return new OrderNewAdapter(getActivity(), this, mDataList);
    }

    @Override
    protected void onLoadingStarted(int requestCode) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLoadingFinished() {
        // Hiding the bar one second later keeps it visible briefly even for a fast response; the
        // null check covers the field being cleared by unbind in the meantime.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        }, 1000);
        // A null list and an empty one both show the empty view, for example a first page that
        // returns 0 orders.
        if (mDataList != null && mDataList.size() > 0) {
            mViewNoOrder.setVisibility(View.GONE);
        } else {
            mViewNoOrder.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Empty body: reaching the last page shows no message.
     */
    @Override
    protected void onNoMore() {
    }

    @Override
    public void onDataGetFail() {
        // A failed request ends loading the same way, so with no earlier data the empty view
        // appears.
        onLoadingFinished();
    }

    /**
     * This page offers only the list and OrderNewAdapter's reorder (anotherOrder(OrderResult)
     * below, from the order's own details): the presenter's delete, cancel, repay and server
     * reorder answers have no button here.
     */
    @Override
    public void deleteOrderSuccess() {
    }

    @Override
    public void cancleOrderSuccess() {
    }

    @Override
    public void anotherOrderSuccess(List<borrowResult> result) {
    }

    @Override
    public void anotherOrder(OrderData result) {
    }

    @Override
    public void rePayAliSuccess(AliOrderResult result) {
    }

    @Override
    public void rePayWXSuccess(WXOrderResult result) {
    }

    /**
     * Overloads the interface's anotherOrder(OrderData), which is empty; this one works from the
     * order's own details.
     */
    public void anotherOrder(OrderResult orderResult) {
        // Serializing the details and reading them back through a tree parser converts whatever
        // getDetails returns into a typed ArrayList<CarGoods>.
        String s = JsonUtils.toJson(orderResult.getDetails());

        try {
            JsonNode jsonNode = JsonUtils.getMapper().readTree(s);
            JsonParser jsonParser = jsonNode.traverse();
            final ArrayList<CarGoods> list = JsonUtils.readValue(jsonParser, new TypeReference<ArrayList<CarGoods>>() {
            });

            if (list == null || list.size() == 0) {
                snack("订单为空或者没有商品");
            } else {

                // Only the first item's type is checked: details with types "3" then "1" are
                // refused, while "1" then "3" open OrderActivity.
                if ("3".equals(list.get(0).getItemType())) {
                    snack("借用商品不能再来一单");
                } else {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The list travels inside a nested Bundle under the extra "bundle", so the
                    // receiver reads that Bundle first and then "list" from it.
                    bundle.putSerializable("list", list);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }

        } catch (IOException e) {
            // A parse failure only prints the stack trace; the user sees no message.
            e.printStackTrace();
        }
    }
}
