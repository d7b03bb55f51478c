/*
 * Lists discount messages in a RecyclerView on top of BaseRecyclerAdapter, which supplies the data
 * list and activity used here. Binding shows each message's content and creation time, and shows
 * the circle marker unless the message's status is 1. A tap on the row or on its to-home view
 * hides the marker, sends a request with code 0xff01 carrying the login token and the message id,
 * and opens RedBagActivity. The bound MessageDiscount reaches the click handlers through the tag
 * on tvDiscountToHome.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.business.RequestBusiness;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.MessageDiscount;
import com.pelvelix.entity.Result;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageDiscountAdapter extends BaseRecyclerAdapter {

    public MessageDiscountAdapter(ArrayList dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new MessageDiscountHolder(v);
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, final int position) {
        final MessageDiscountHolder discountHolder = (MessageDiscountHolder) holder;
        final MessageDiscount messageDiscount = (MessageDiscount)mDataList.get(position);
        // update() later reads this tag to find the message id, so it has to be set on every bind,
        // rebinds of recycled holders included.
        discountHolder.tvDiscountToHome.setTag(messageDiscount);
        discountHolder.tvDiscountContent.setText(messageDiscount.getMessageContent());
        discountHolder.tvDiscountTime.setText(messageDiscount.getCreateTime());
        // Status 1 hides the marker but keeps its space (INVISIBLE); any other status shows it.
        if (((MessageDiscount) mDataList.get(position)).getStatus() == 1) {
            discountHolder.imgCircle.setVisibility(View.INVISIBLE);
        } else {
            discountHolder.imgCircle.setVisibility(View.VISIBLE);

        }


    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.msg_rcy_discount_item;
    }


    @Override
    protected void onRequestSuccess(Result result) {
        // 0xff01 is the request code that update() sends, so the response to a status update
        // arrives in this case, which takes no further action.
        switch (result.getRequestCode()) {
            case 0xff01: {


                break;
            }
        }
    }

    class MessageDiscountHolder extends RecyclerView.ViewHolder {
        TextView tvDiscountContent;
        TextView tvDiscountTime;
        TextView tvDiscountToHome;
        ImageView imgCircle;



        public MessageDiscountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void toMyHome() {
            // Hiding the marker at once updates the row before the server answers; the next bind
            // sets it again from the message's stored status.
            imgCircle.setVisibility(View.INVISIBLE);
            update();

            Intent intent = new Intent(mActivity, RedBagActivity.class);

            mActivity.startActivity(intent);
        }


        void toRedBag() {
            imgCircle.setVisibility(View.INVISIBLE);
            update();

            Intent intent = new Intent(mActivity, RedBagActivity.class);

            mActivity.startActivity(intent);
        }

        /**
         * Assumes LoginResultHolder.loginResult is set, since getToken is called on it without a
         * check; the request goes out with mActivity as its context.
         */
        private void update() {
            MessageDiscount messageDiscount = (MessageDiscount) tvDiscountToHome.getTag();
            HashMap<String,String> params = new HashMap<>();
            params.put("token", LoginResultHolder.loginResult.getToken());
            params.put("id",String.valueOf(messageDiscount.getId()));
            new RequestBusiness().request(0xff01,
                    params, null, mActivity);
        }
    }
}
