/*
 * Shows either free service results or consult results with one row layout, chosen by the tag
 * passed at construction. Each constructor fills only one of the two lists, and onBindViewHolder
 * and getItemCount pick a list by tag, so the tag must match the list that was given. Service rows
 * start a rent flow that sends signed-out users to login and others to an order for one unit.
 * Consult rows hand the listed phone number to Util.CallPhone.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.util.Util;
import com.pelvelix.entity4_0.SearchConsultEntity;
import com.pelvelix.entity4_0.SearchFreeServiceEntity;
import com.pelvelix.result.OrderViewItemResult;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    public static final int SERVICE_TYPE = 1;
    public static final int CONSULTATION_TYPE = 2;
    private int tag;

    List<SearchFreeServiceEntity.ResultBean> freeResultList;
    List<SearchConsultEntity.ResultBean> consultResultList;

    /**
     * Pair this constructor with SERVICE_TYPE; consultResultList stays null.
     */
    public SearchServiceAdapter(List<SearchFreeServiceEntity.ResultBean> freeResultList, Context context, int tag) {
        this.freeResultList = freeResultList;
        this.context = context;
        this.tag = tag;
    }

    /**
     * Pair this constructor with any tag other than SERVICE_TYPE; freeResultList stays null.
     */
    public SearchServiceAdapter(Context context, int tag, List<SearchConsultEntity.ResultBean> consultResultList) {
        this.context = context;
        this.tag = tag;
        this.consultResultList = consultResultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(this.context).inflate(R.layout.search_result_service, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
        // Any tag other than SERVICE_TYPE takes the consult branch.
        if (tag == SERVICE_TYPE) {
            final SearchFreeServiceEntity.ResultBean freeResultBean = freeResultList.get(position);
            serviceViewHolder.tvBtuName.setText("租用");
            ImgLoader.load(context, freeResultBean.getImageUrl(), serviceViewHolder.ivIcon);
            serviceViewHolder.tvTitle.setText(freeResultBean.getItemName());
            serviceViewHolder.tvDescribe.setText("押金: " + freeResultBean.getAppPrice());
            serviceViewHolder.tvPhone.setText("库存: " + freeResultBean.getAvailable());
            serviceViewHolder.tvLimit.setVisibility(View.VISIBLE);
            // A fresh listener on each bind captures this row's bean, so a recycled row rents the
            // item it currently shows.
            serviceViewHolder.btuOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRent(freeResultBean);
                }
            });
        } else {
            final SearchConsultEntity.ResultBean consultResultBean = consultResultList.get(position);
            serviceViewHolder.tvBtuName.setText("呼叫");
            serviceViewHolder.tvLimit.setVisibility(View.GONE);
            ImgLoader.load(context, consultResultBean.getImageUrl(), serviceViewHolder.ivIcon);
            serviceViewHolder.tvTitle.setText(consultResultBean.getTitle());
            serviceViewHolder.tvDescribe.setText("联系电话:");
            serviceViewHolder.tvPhone.setText(consultResultBean.getPhone1());
            serviceViewHolder.btuOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.CallPhone(context, consultResultBean.getPhone1());
                }
            });
        }
    }

    private void clickRent(SearchFreeServiceEntity.ResultBean freeResultBean) {
        // context must be a BaseActivity, because it is cast both for the login check and for
        // starting the order screen.
        boolean login = ((BaseActivity) context).isLogin();
        if (!login) {
            Intent openIntent = new Intent(context, LoginActivity.class);
            context.startActivity(openIntent);
        } else {
            // Builds a one-item order list holding this item's id with a total of 1.
            ArrayList<OrderViewItemResult> orderList = new ArrayList<>();
            OrderViewItemResult orderResult = new OrderViewItemResult();
            orderResult.setItemId(freeResultBean.getItemId());
            orderResult.setTotal(1);
            orderList.add(orderResult);
            OrderActivity.startActivityForResult(((BaseActivity) context),
                    orderList, true);
        }
    }

    @Override
    public int getItemCount() {
        // Example: SERVICE_TYPE with four free services gives four rows; the list not chosen by
        // the tag is never read.
        return tag == SERVICE_TYPE ? freeResultList.size() : consultResultList.size();
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;
        TextView tvDescribe;
        TextView tvPhone;
        TextView tvBtuName;
        RelativeLayout btuOpen;
        TextView tvLimit;

        public ServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
