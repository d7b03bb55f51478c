/*
 * Shows the gifts on offer as rows with picture, name, size, stock, current price, struck-through
 * original price and a selection checkbox. The adapter keeps the same list it hands to
 * BasePageAdapter and fills rows from it in bindViewToHolder. Each row stores its ItemList as a
 * tag on the quantity text so that a tap on the row, routed in by the view binder, can find the
 * item again. The tap does not change the checkbox itself; it reports add, remove or an
 * out-of-stock alert to the IPresentActivity.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.iviews.activity.IPresentActivity;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.present.PresentRoot;
import com.pelvelix.utils.PresentHolder;

import java.util.List;

/**
 * 领取礼品的adapter.
 */

public class PresentAdapter extends BasePageAdapter<PresentAdapter.PresentViewHolder> {

    private IPresentActivity iPresentActivity;
    private List<ItemList> presents;

    public PresentAdapter(IPresentActivity iPresentActivity, Context context, IPagedView iPagedView, List<ItemList> mAdapterArray) {
        super(context, mAdapterArray, iPagedView);
        this.iPresentActivity = iPresentActivity;
        presents = mAdapterArray;
    }

    @Override
    protected void bindViewToHolder(PresentViewHolder holder, int position) {
        ItemList present = presents.get(position);

        //图片
        ImgLoader.load(context, present.getImageUrl(), holder.mIvPresent);
        //商品名称
        holder.mTvPresentName.setText(present.getItemName());
        //商品尺寸
        holder.mTvPresentSize.setText(present.getItemSize() + present.getItemUnit());
        //商品库存
        holder.mTvAvailable.setText("库存:" + present.getAvailable());
        //商品价格
        holder.mTvPrice.setText("￥" + present.getRetailPrice());
        //商品原价
        holder.mTvOriginalPrice.setText("￥" + present.getAppPrice());
        //商品数量
        holder.mTvPresentNum.setText("1");
        // The tag is how onItemClick finds the item for a row; because holders are reused, it is
        // overwritten on every bind so a click refers to the item currently shown.
        holder.mTvPresentNum.setTag(present);
        //商品选中状态
        holder.mCbPresent.setChecked(present.getIsSelected() == 1);

        if (PresentHolder.presentRoot != null){
            PresentRoot presentRoot = PresentHolder.presentRoot;
            if (presentRoot != null){
                String type = presentRoot.getResult().getActivity().getActivityType();
                if (!TextUtils.isEmpty(type) && type.equals("11")){
                }
            }
        }
    }

    @Override
    public PresentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the root layout_ attributes in item_present are not
        // applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_present, null);
        return new PresentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return presents == null ? 0 : presents.size();
    }

    /**
     * 礼品列表item ViewHolder
     */
    public class PresentViewHolder extends RecyclerView.ViewHolder{

        CheckBox mCbPresent;
        ImageView mIvPresent;
        TextView mTvPresentName;
        TextView mTvPresentSize;
        TextView mTvAvailable;

        TextView mTvPrice;

        TextView mTvOriginalPrice;

        TextView mTvPresentNum;

        LinearLayout mLLContent;

        ImageView mIvActivityPresent;

        public PresentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // setFlags replaces the paint's whole flag set, so the strike-through is added to the
            // existing flags.
            mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * Branches on the checkbox's current state: a selected gift is removed, while an
         * unselected one is added only when its available stock is above zero. For example, stock
         * 3 adds the gift and stock 0 shows an alert naming it. If the row has no tag yet, the
         * click does nothing.
         */
        void onItemClick(){
            ItemList tag = (ItemList) mTvPresentNum.getTag();
            if (tag != null){
                if (mCbPresent.isChecked()){
                    iPresentActivity.removePresent(tag);
                }else {
                    if (tag.getAvailable()>0){
                        iPresentActivity.addPresent(tag);
                    }else{
                        iPresentActivity.alert(tag.getItemName()+"库存不足,请重新选择！");
                    }

                }
            }
        }
    }
}
