/*
 * Pages through shopping cart entries as GoodsDetailDialogView pages in an endless loop. getCount
 * reports Integer.MAX_VALUE for any non-null list, and instantiateItem wraps the position with
 * modulo. Each page is a new view that receives whichever close and add-or-reduce listeners are
 * set when it is built. Listener setters therefore affect only pages created afterwards.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.view.GoodsDetailDialogView;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.List;

public class HorizontalPagerAdapter extends PagerAdapter {
    private List<ShoppingCartResult.ResultBean.AppCartListBean> mDataList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private GoodsDetailDialogView.OnCloseClickListener onCloseClickListener;
    private ICartItemAddOrReduceListener cartItemAddOrReduceListener;

    public HorizontalPagerAdapter(Context context, List<ShoppingCartResult.ResultBean.AppCartListBean> list) {
        mDataList = list;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives no pages. Any non-null list reports Integer.MAX_VALUE, so the list
        // must be non-empty for the modulo in instantiateItem.
        return mDataList == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so new data reaches existing pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is the page view itself, as returned by instantiateItem.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GoodsDetailDialogView mView = new GoodsDetailDialogView(mContext);
        mView.setOnCloseClickListener(onCloseClickListener);
        mView.setCartItemAddOrReduceListener(cartItemAddOrReduceListener);
        // With 3 entries, position 7 shows entry 1, because 7 mod 3 is 1.
        mView.setData(mDataList.get(position % mDataList.size()));
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it from the container
        // discards that page.
        container.removeView((View) object);
    }

    public void setOnCloseClickListener(GoodsDetailDialogView.OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setCartItemAddOrReduceListener(ICartItemAddOrReduceListener cartItemAddOrReduceListener) {
        this.cartItemAddOrReduceListener = cartItemAddOrReduceListener;
    }

}
