/*
 * Shows promotional goods topics, sorted by descending weight, in one of three layouts chosen by
 * how many topics there are. One or two topics become fixed clickable images; any other count,
 * including null or empty, becomes a horizontal RecyclerView fed by the inner adapter and holder.
 * A tap opens OnSaleActivity with the tapped topic, except a recycler row whose rule and item
 * lists are both empty, which shows a toast. ButterKnife binding must run after inflation and
 * before the init methods read the fields.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OnSaleActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.views.BaseView;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.utils.PhoneUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoodsActivityView extends BaseView {
    private Context context;
    private GoodsActivityViewAdapter adapter;
    /**
     * Same list object the caller passed; the constructor sorts it in place, so the caller sees
     * the new order too.
     */
    private List<GoodsTopic> topics;
    RecyclerView mRcyView;
    ImageView ivActivityImg;
    ImageView ivActivityImg1;

    public GoodsActivityView(Context context, List<GoodsTopic> topics) {
        super(context);
        this.context = context;
        this.topics = topics;

        if (topics != null && topics.size() > 0) {
            Collections.sort(topics, new Comparator<GoodsTopic>() {
                @Override
                public int compare(GoodsTopic object1, GoodsTopic object2) {
                    // The negated difference puts higher weights first: weights 3 and 7 give
                    // -(3-7) = 4, so the weight-7 topic sorts ahead.
                    return -(object1.getWeight() - object2.getWeight());
                }
            });
        }
        // Inflating with this as root attaches the layout and returns this view; binding must
        // follow inflation so the fields exist before the init method uses them.
        if (topics != null && topics.size() == 1) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_goods_activity_item, this);
            ButterKnife.bind(this, view);
            init1view();
        } else if (topics != null && topics.size() == 2) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_goods_activity_two_item, this);
            ButterKnife.bind(this, view);
            init2view();
        } else {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_goods_activity, this);
            ButterKnife.bind(this, view);
            initview();
        }

    }

    private void init1view() {
        // Index 0 is the highest-weight topic after sorting; capturing it final makes the click
        // open exactly this topic.
        final GoodsTopic t = topics.get(0);
        ImgLoader.load(getContext(), t.getIndexImageUrl(), ivActivityImg);
        ivActivityImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSaleActivity.startOnSaleActivity(GoodsActivityView.this.getContext(), t);
            }
        });

    }

    private void init2view() {
        final GoodsTopic t = topics.get(0);
        ImgLoader.load(getContext(), t.getIndexImageUrl(), ivActivityImg);
        ivActivityImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSaleActivity.startOnSaleActivity(GoodsActivityView.this.getContext(), t);
            }
        });
        // The second-highest weight goes to the second image.
        final GoodsTopic t1 = topics.get(1);
        ImgLoader.load(getContext(), t1.getIndexImageUrl(), ivActivityImg1);
        ivActivityImg1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSaleActivity.startOnSaleActivity(GoodsActivityView.this.getContext(), t1);
            }
        });
    }

    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcyView.setLayoutManager(manager);
        // Recycler height is two fifths of screen width, e.g. 2 * 1080 / 5 = 432 on a 1080-pixel
        // screen; the -2 (wrap content) height is then overwritten with it.
        int width = PhoneUtils.getScreenWidth(context);
        int height = 2 * width / 5;
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width,
                -2);
        p.height = height;
        mRcyView.setLayoutParams(p);
        adapter = new GoodsActivityViewAdapter(topics);
        mRcyView.setAdapter(adapter);
    }

    class GoodsActivityViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
        ImageView mIvImg;
        TextView mTvTitle1;
        TextView mTvTitle2;

        public GoodsActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the topic set by the latest onBindViewHolder, so a recycled row opens
            // its current topic.
            GoodsTopic goodsTopic = (GoodsTopic) mIvImg.getTag();
            // The toast shows only when both lists are non-null and empty; if either is null or
            // has entries the activity opens.
            if ((goodsTopic.getActivityRuleList() != null && goodsTopic.getActivityRuleList().size() == 0)
                    && (goodsTopic.getItemList() != null && goodsTopic.getItemList().size() == 0)
                    ) {
                toast("哎呀，别点了，这里面啥都没有的~");
            } else {
                OnSaleActivity.startOnSaleActivity(mTvTitle1.getContext(), goodsTopic);
            }
        }
    }

    class GoodsActivityViewAdapter extends RecyclerView.Adapter {
        private List<GoodsTopic> topics;

        public GoodsActivityViewAdapter(List<GoodsTopic> topics) {
            this.topics = topics;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item gets explicit layout params below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_activity_item, null);
            // Row height matches the recycler height; width is 6/7 of it with integer division,
            // e.g. 432 * 6 / 7 = 370.
            int height = 2 * PhoneUtils.getScreenWidth(context) / 5;
            int width = height * 6 / 7;
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            return new GoodsActivityViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GoodsActivityViewHolder holder = (GoodsActivityViewHolder) viewHolder;
            GoodsTopic goodsTopic = topics.get(position);
            if ("4".equals(goodsTopic.getExhibitType())) {
            }
            ImgLoader.load(context, goodsTopic.getIndexImageUrl(), holder.mIvImg);
            holder.mTvTitle1.setText(goodsTopic.getExhibitName());
            holder.mTvTitle2.setText(goodsTopic.getSubHeading());
            // Stored for the holder's click handler, which reads the topic back from this tag.
            holder.mIvImg.setTag(goodsTopic);
        }

        @Override
        public int getItemCount() {
            // A null list, which also lands in this recycler layout, yields no rows.
            return topics == null ? 0 : topics.size();
        }
    }
}
