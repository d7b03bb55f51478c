/*
 * Shows one GoodsTopic as a fixed three-row list: a header with a background image and the store
 * name, a middle row holding its own three-column grid of the topic's items, and a footer with the
 * activity rules. getItemViewType returns the position itself, so positions 0, 1 and 2 map
 * directly to header, content and footer in both onCreateViewHolder and onBindViewHolder. The
 * middle row passes the item list and the IActivityDetailActivity callback on to
 * ActivityItemAdapter, which handles the taps on items.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.iviews.activity.IActivityDetailActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.entity.firstPage.GoodsTopic;

public class ActivityDetailAdapter extends RecyclerView.Adapter {

    private IActivityDetailActivity activity;
    /**
     * Source for every row; while it is null getItemCount reports no rows, so the binding code
     * that dereferences it is never reached.
     */
    private GoodsTopic topic;
    private Context context;

    public ActivityDetailAdapter(Context context, IActivityDetailActivity activity, GoodsTopic topic) {
        this.context = context;
        this.activity = activity;
        this.topic = topic;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {  // header
            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_detail_header, null);
            int screenWidth = PhoneUtils.getScreenWidth(context);
            // Height keeps a 285:750 ratio to screen width, and multiplying before dividing limits
            // integer truncation: a width of 1080 gives 307800 / 750 = 410 px.
            view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, 285 * screenWidth / 750));
            viewHolder = new DetailHeaderViewHolder(view);

        } else if (viewType == 2) {  // footer

            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_fotter, null);
            viewHolder = new DetailRuleViewHolder(view);

        } else {  // middle content

            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_content, null);
            viewHolder = new DetailContentViewHolder(view);

        }


        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == 0) {
            DetailHeaderViewHolder holder = (DetailHeaderViewHolder) viewHolder;


            String backGroundUrl = topic.getBackGroundUrl();

            ImgLoader.load(context, backGroundUrl, holder.mIvBack);

            // The store name comes from a saved value read through the activity, not from the
            // topic.
            holder.mStoreName.setText(activity.readFromSP("storeName"));

        } else if (viewType == 2) {
            // footer
            DetailRuleViewHolder holder = (DetailRuleViewHolder) viewHolder;
            holder.mTvRule.setText(topic.getActivityRules());

        } else {
            // content
            DetailContentViewHolder holder = (DetailContentViewHolder) viewHolder;
            RecyclerView mRcv = holder.mRcv;
            // A new layout manager and adapter are attached on every bind, so a rebind replaces
            // the grid's contents with the topic's current item list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            mRcv.setLayoutManager(layoutManager);
            mRcv.setAdapter(new ActivityItemAdapter(context, activity, topic.getItemList()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With the position used as the type, each of the three rows gets its own type and no
        // holder is reused from one row for another.
        return position;
    }

    @Override
    public int getItemCount() {
        // Exactly three rows whenever a topic is set, whatever its number of items; the item count
        // only matters inside the nested grid.
        return topic == null ? 0 : 3;
    }


    class DetailHeaderViewHolder extends RecyclerView.ViewHolder {


        ImageView mIvBack;
        TextView mStoreName;

        public DetailHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class DetailContentViewHolder extends RecyclerView.ViewHolder {


        RecyclerView mRcv;

        public DetailContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    class DetailRuleViewHolder extends RecyclerView.ViewHolder {

        TextView mTvRule;

        public DetailRuleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
