/*
 * Lists stores in a RecyclerView and reports which one the user taps. Each row shows the store's
 * name, its address and its opening hours, and the bound StoreListBean is kept as the container's
 * tag. A tap reaches ViewHolder.onItemClick through the view binder, which passes the tagged bean
 * to the listener set through setOnItemClickListener.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity4_0.AllStoreResult;

import java.util.List;

/**
 * Description: 选择门店适配器
 */
public class SelectStoreAdapter extends RecyclerView
        .Adapter<SelectStoreAdapter.ViewHolder> {
    private List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> mStoreList;
    private OnItemClickListener onItemClickListener;

    public SelectStoreAdapter(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList) {
        this.mStoreList = storeList;
    }

    @Override
    public SelectStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_store, null);
        // The view is inflated without a parent, so width and height are set here to make the row
        // span the full list width.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectStoreAdapter.ViewHolder viewHolder, int i) {
        AllStoreResult.ResultBean.AreasListBean.StoreListBean bean = mStoreList.get(i);
        viewHolder.mTvStoreName.setText(bean.getStore_name());
        viewHolder.mTvStoreAddress.setText(bean.getStoreAddress());
        // The last three characters of a non-empty time are dropped, so "09:00:00" becomes
        // "09:00". An empty or null time shows as "--:--".
        String openStr = TextUtils.isEmpty(bean.getOpenTime()) ? "--:--" : bean.getOpenTime().substring(0, bean.getOpenTime().length() - 3);
        String closeStr = TextUtils.isEmpty(bean.getCloseTime()) ? "--:--" : bean.getCloseTime().substring(0, bean.getCloseTime().length() - 3);
        // With both times present, the text reads "营业时间：09:00~21:00".
        viewHolder.mTvOpeningTime.setText("营业时间：" + openStr + "~" + closeStr);
        // The tag carries the bound store so a click on a recycled row reports the current item.
        viewHolder.mContainer.setTag(bean);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mStoreList == null ? 0 : mStoreList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvStoreName;

        TextView mTvStoreAddress;

        TextView mTvOpeningTime;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onItemClick() {
            // The tag is read only when a listener is set, so taps without a listener do nothing.
            if (onItemClickListener != null) {
                AllStoreResult.ResultBean.AreasListBean.StoreListBean storeListBean = (AllStoreResult.ResultBean.AreasListBean.StoreListBean) mContainer.getTag();
                onItemClickListener.onItemClick(storeListBean);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AllStoreResult.ResultBean.AreasListBean.StoreListBean storeListBean);
    }
}
