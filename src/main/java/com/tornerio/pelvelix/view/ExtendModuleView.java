/*
 * Shows a list of ActivityList entries as a two-column grid of image-and-name cells, and opens a
 * screen when certain cells are tapped. The constructor inflates item_extend_module into this
 * layout, binds rcView, and hands the list to ExtendModuleAdapter. The adapter loads each entry's
 * image and name into an ExtendModuleViewHolder and stores the entry as the name view's tag. The
 * holder's click handler reads that tag back to choose which activity to start through the shared
 * context.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.BorrowActivity;
import com.tornerio.pelvelix.activities.ConsultActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.entity.firstPage.ActivityList;

import java.util.List;

public class ExtendModuleView extends LinearLayout {

    private List<ActivityList> activityList;
    private final Context context;

    public ExtendModuleView(List<ActivityList> activityList, Context context) {
        super(context);
        this.activityList = activityList;
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extend_module, this);
        // inflate with this as root returns this view itself, so these params make the
        // ExtendModuleView as wide as the screen and as tall as its content.
        LayoutParams params = new LayoutParams(PhoneUtils.getScreenWidth(context), LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        // rcView stays null until this bind runs, so the two lines that use it must stay after it.
        ButterKnife.bind(this, view);
        rcView.setLayoutManager(new GridLayoutManager(context, 2));
        rcView.setAdapter(new ExtendModuleAdapter(activityList));

    }

    class ExtendModuleAdapter extends RecyclerView.Adapter<ExtendModuleViewHolder> {

        private List<ActivityList> activityList;

        public ExtendModuleAdapter(List<ActivityList> activityList) {
            this.activityList = activityList;
        }

        @Override
        public ExtendModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_extend_module_item, null);
            return new ExtendModuleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ExtendModuleViewHolder holder, int position) {
            ActivityList itemList = activityList.get(position);
            ImgLoader.load(context, itemList.getImageUrl(),holder.mIvExtends);
            holder.mTvName.setText(itemList.getActivityName());
            // The tag carries the bound entry to onClick, which has no position of its own to look
            // it up with.
            holder.mTvName.setTag(itemList);
            // With two columns, even positions fall in the left column and keep the divider, and
            // odd positions fall in the right column and hide it. For example, position 3 is the
            // right cell of the second row, so its divider is GONE. Both branches are needed
            // because a recycled holder keeps the visibility from its previous position.
            if (position%2 != 0) {
                holder.mViewDivider.setVisibility(GONE);
            } else {
                holder.mViewDivider.setVisibility(VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid instead of failing on size().
            return activityList == null ? 0 : activityList.size();
        }

    }

    class ExtendModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mIvExtends;
        TextView mTvName;
        View mViewDivider;

        public ExtendModuleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This tag is the entry set in onBindViewHolder; it is null if the holder has not been
            // bound yet.
            ActivityList activityList = (ActivityList) mTvName.getTag();
            if (activityList != null){
                // Only these two fixed names start an activity; any other name, or an empty one,
                // makes the tap do nothing.
                if (!TextUtils.isEmpty(activityList.getActivityName()) && activityList.getActivityName().equals("便民资讯")){
                    Intent intent = new Intent(context,ConsultActivity.class);
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(activityList.getActivityName()) && activityList.getActivityName().equals("免费服务")){//免费服务
                    Intent intent = new Intent(context,BorrowActivity.class);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Assigned by ExtendModuleView$$ViewBinder during initViews.
     */
    RecyclerView rcView;

}
