/*
 * Lists Consult entries. Each row shows an image, a title, a fixed contact-phone label with the
 * entry's first phone number, and a call button. getItemCount treats a null list as empty. Every
 * bind installs a new click listener that dials that row's phone through PhoneUtils, but only when
 * the number is non-empty. The limit view is always hidden.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity.Consult;
import com.pelvelix.utils.PhoneUtils;
import com.makeramen.RoundedImageView;

import java.util.List;

public class CousultList1Adapter extends RecyclerView.Adapter {
    private BaseActivity mContext;
    private List<Consult> mData;

    public CousultList1Adapter(List<Consult> data, BaseActivity context) {
        this.mData = data;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the XML root's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_borrow_consult_item, null);
        return new CousultHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CousultHolder cousultHolder = (CousultHolder) holder;
        // Declared final because the click listener below captures it.
        final Consult consult = mData.get(position);
        ImgLoader.load(mContext, consult.getImageUrl(), cousultHolder.rivCategoryGoods);
        cousultHolder.tvGoodsName.setText(consult.getTitle());
        cousultHolder.tvMoney.setText("联系电话:");
        cousultHolder.tvPhone.setText(consult.getPhone1());
        cousultHolder.btnService.setText("呼叫");
        // A new listener is attached on each bind because holders are recycled. The listener must
        // capture this row's consult, not one from an earlier bind.
        cousultHolder.btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(consult.getPhone1())) {
                    PhoneUtils.call(mContext, consult.getPhone1());
                }
            }
        });
        // The limit text is hidden on every row, including recycled ones.
        cousultHolder.tvLimit.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return mData == null ? 0 : mData.size();
    }

    class CousultHolder extends RecyclerView.ViewHolder {
        RoundedImageView rivCategoryGoods;
        TextView tvGoodsName;
        TextView tvMoney;
        TextView tvPhone;
        Button btnService;
        TextView tvLimit;

        public CousultHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
