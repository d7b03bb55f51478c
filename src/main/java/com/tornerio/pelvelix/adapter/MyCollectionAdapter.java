/*
 * Shows the user's collected goods in a swipe-menu RecyclerView list and tracks which of them are
 * selected for editing. onBindDataToView fills each row from a CollectionQuery and stores that
 * entity as the checkbox tag. The holder's click handlers read the tag back, so a tap acts on the
 * item last bound to that row. Checkbox taps update the item's flags and the static
 * CollectionActivityHolder.selectedItemIds set, then notify an OnItemClickListener. Increase taps
 * go to an ICollectionItemAddOrReduceListener. Both listeners are optional and are set after
 * construction.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.adapter.BaseSwapMenuAdapter;
import com.tornerio.pelvelix.holder.CollectionActivityHolder;
import com.tornerio.pelvelix.interfaces.ICollectionItemAddOrReduceListener;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.entity.CollectionQuery;
import com.pelvelix.utils.LogUtils;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapMenuCallback;

import java.util.List;

public class MyCollectionAdapter extends BaseSwapMenuAdapter<CollectionQuery> {

	private ICollectionItemAddOrReduceListener cartItemAddOrReduceListener;
	private OnItemClickListener onItemClickListener;

	public MyCollectionAdapter(Context context, List<CollectionQuery> dataList, SwapMenuCallback callback) {
		super(context, dataList, callback);
	}

	@Override
	protected RecyclerView.ViewHolder getHolder(View view) {

		return new MyCollectionHolder(view);
	}

	@Override
	protected int getViewHolderLayout() {

		return R.layout.item_my_collection;
	}

	@Override
	public int getItemCount() {

		// A null list is counted as empty, so the RecyclerView shows no rows instead of failing.
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	protected void onBindDataToView(final RecyclerView.ViewHolder holder, int position) {
		// The cast holds because getHolder creates only MyCollectionHolder instances.
		MyCollectionHolder h = (MyCollectionHolder) holder;
		final CollectionQuery me = mDataList.get(position);

		//加载商品图片
		String imageUrl = me.getImageUrl();
		// If the main image URL is null or empty, the middle-size image URL is loaded instead.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImgLoader.load(context, me.getImageUrl(), h.mIvCollection);
		} else {
			ImgLoader.load(context, me.getImageMiddleUrl(), h.mIvCollection);
		}

		//当前库存小于等于0则显示“已抢光”
		if (me.getAvailable() <= 0) {
			// When stock is zero or less, the sold-out label takes the place of the increase icon.
			h.mIvIncrease.setVisibility(View.GONE);
			h.mTvSoldOut.setVisibility(View.VISIBLE);
		} else {
			h.mIvIncrease.setVisibility(View.VISIBLE);
			h.mTvSoldOut.setVisibility(View.GONE);
		}

		//点击了编辑按钮后item显示可编辑控件
		boolean editFlag = me.isEditFlag();
		// This runs after the stock check, so edit mode hides the increase icon even for items in
		// stock. Outside edit mode the stock branch above has already set the icon.
		if (editFlag) {
			h.mCbEdit.setVisibility(View.VISIBLE);
			h.mIvIncrease.setVisibility(View.GONE);
		} else {
			h.mCbEdit.setVisibility(View.GONE);
		}

		// Order matters. An item not flagged noCheck is first reset to unchecked. Then cancleFlag
		// forces the box unchecked, or the check flag ticks it. Example: with noCheck false,
		// cancleFlag false and check true, the box ends checked; with check false it ends
		// unchecked. This way a recycled row does not keep the previous item's tick.
		if (!me.isNoCheck()) {
			h.mCbEdit.setChecked(false);
		}

		//全选
		if (me.isCancleFlag()) {
			h.mCbEdit.setChecked(false);
		} else if (me.isCheck()) {
			h.mCbEdit.setChecked(true);
		}

		//商品名称
		h.mTvGoodsName.setText(me.getItemName());
		//商品口味
		h.mTvFlavor.setVisibility(View.GONE);
		//商品规格
		h.mTvSpec.setText("规格: " + me.getItemSize());
		//商品价格
		String ifHasActivityPrice = me.getIfHasActivityPrice();
		// The activity price is used only when ifHasActivityPrice is exactly "1". Null, empty or
		// any other value shows the app price. Either value is narrowed to float for PriceView.
		if (!TextUtils.isEmpty(ifHasActivityPrice)) {
			if (ifHasActivityPrice.equals("1")) {
				float price = (float) me.getActivityPrice();
				h.mTvPrice.setValue(price);
			} else {
				float price = (float) me.getAppPrice();
				h.mTvPrice.setValue(price);
			}
		} else {
			float price = (float) me.getAppPrice();
			h.mTvPrice.setValue(price);
		}

		// onEdit and onIvViewClicked read this tag back to find the row's current item.
		h.mCbEdit.setTag(me);
	}

	class MyCollectionHolder extends RecyclerView.ViewHolder {
		ImageView mIvCollection;
		TextView mTvGoodsName;
		TextView mTvSpec;
		TextView mTvFlavor;
		PriceView mTvPrice;
		CheckBox mCbEdit;
		ImageView mIvIncrease;
		TextView mTvSoldOut;

		public MyCollectionHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Checking adds the collect id, as a string, to the shared selection set and sets the item's
		 * check flag. Unchecking removes it and clears the flag. The listener gets the new state
		 * either way.
		 */
		void onEdit() {
			CollectionQuery m = (CollectionQuery) mCbEdit.getTag();
			if (mCbEdit.isChecked()) {
				// The id is stored in string form, so collect id 42 becomes "42". The remove below
				// builds the same string so that it matches.
				CollectionActivityHolder.selectedItemIds.add(m.getCollectId() + "");
				m.setCheck(true);
				// Clearing cancleFlag stops the next bind from unchecking this row again.
				m.setCancleFlag(false);
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(true);
				}
				// Logs the whole selection set after each change, at error level.
				for (String id : CollectionActivityHolder.selectedItemIds) {
					LogUtils.logError("MyCollectionAdapter", "check id:" + id);
				}
			} else {
				// Unchecking clears only the check flag and leaves cancleFlag as it was.
				CollectionActivityHolder.selectedItemIds.remove(m.getCollectId() + "");
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(false);
				}
				m.setCheck(false);
				for (String id : CollectionActivityHolder.selectedItemIds) {
					LogUtils.logError("MyCollectionAdapter", "uncheck id:" + id);
				}
			}
		}

		public void onIvViewClicked(View v) {
			CollectionQuery collectionQuery = (CollectionQuery) mCbEdit.getTag();
			// With no listener set, the tap is ignored.
			if (cartItemAddOrReduceListener != null) {
				cartItemAddOrReduceListener.onIncreaseCount(v, collectionQuery);
			}
		}
	}

	/**
	 * 点击了多选框的监听事件
	 */
	public interface OnItemClickListener {
		void onItemClick(boolean flag);
	}

	public void setCartItemAddOrReduceListener(ICollectionItemAddOrReduceListener cartItemAddOrReduceListener) {
		this.cartItemAddOrReduceListener = cartItemAddOrReduceListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
