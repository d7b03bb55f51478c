/*
 * Lists GoodsTopic entries. Each row shows a banner image sized to the screen width, the topic's
 * exhibit name and a start/end date range. The bound topic is stored as the tag of the content
 * view. Tapping the row container reads it back and opens ActivityDetailActivity with the topic as
 * the "data" extra. The adapter keeps the list passed to its constructor and reports that list's
 * size as the item count.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ActivityDetailActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.entity.firstPage.GoodsTopic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MoreActivityAdapter extends RecyclerView.Adapter{
    private ArrayList<GoodsTopic> goodsTopic;
    private Activity activity;

    public MoreActivityAdapter(Activity activity,ArrayList<GoodsTopic> goodsTopic) {
        this.activity = activity;
        this.goodsTopic = goodsTopic;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the row's root element in the XML are not
        // applied to the inflated view.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_more_activity, null, false);
        return new MoreActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  GoodsTopic goodsTopic = this.goodsTopic.get(position);
        final MoreActivityHolder myholder = (MoreActivityHolder) holder;

        int screenWidth = PhoneUtils.getScreenWidth(activity);
        // The height keeps a 285:750 ratio to the width, and multiplying before dividing keeps
        // integer precision: a width of 1080 gives 1080*285/750 = 410.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth*285/750);
        myholder.ivActivtity.setLayoutParams(layoutParams);
        ImgLoader.load(activity, goodsTopic.getDetailImageUrl(), myholder.ivActivtity);

        myholder.mTvContent.setText(goodsTopic.getExhibitName());
        String saTime = dateFormat(goodsTopic.getStartTime());
        String enTime = dateFormat(goodsTopic.getEndTime());
        myholder.mTvTime.setText(saTime + "/" + enTime);

        // toActivity reads this tag, so it is refreshed on each bind so that a recycled holder
        // opens the topic it currently shows.
        myholder.mTvContent.setTag(goodsTopic);
    }

    @Override
    public int getItemCount() {
        return goodsTopic.size();
    }

    class MoreActivityHolder extends RecyclerView.ViewHolder{

        ImageView ivActivtity;
        TextView mTvContent;
        TextView mTvTime;

        public MoreActivityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void toActivity() {
            GoodsTopic topic = (GoodsTopic) mTvContent.getTag();

            Intent intent = new Intent(activity, ActivityDetailActivity.class);
            // The topic travels as an intent extra under the key "data", which the receiving
            // activity reads back.
            intent.putExtra("data", topic);
            activity.startActivity(intent);
        }
    }

    /**
     * 格式化日期
     *
     * @param millis 毫秒数
     * @return 格式化后的数据
     */
    private String dateFormat(long millis) {
        // If formatting throws, this stays null and that side of the range is shown as the text
        // "null".
        String dateStr = null;
        try {
            // The pattern gives a two-digit month and day joined by a hyphen, using the device's
            // default time zone and locale.
            dateStr = new SimpleDateFormat("MM-dd").format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }


}
