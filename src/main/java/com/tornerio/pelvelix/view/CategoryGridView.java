/*
 * Shows category icons and names in a five-column RecyclerView grid and opens CategoryActivity for
 * a tapped category. The constructor inflates the list and sets a grid layout manager and an
 * adapter over the given list. Each bind stores the category in the image view's tag. The holder's
 * click handler reads that tag, records an analytics event keyed by the category id and starts
 * CategoryActivity for a result. The context must be an Activity, since it is cast to one.
 */
package com.tornerio.pelvelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.tornerio.pelvelix.activities.CategoryActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.firstPage.CategoryList;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class CategoryGridView extends LinearLayout {
    private Activity context;

    public CategoryGridView(Context context,List<CategoryList> categoryList) {
        super(context);
        this.context = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_category,null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
        // content.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // If the inflated root is not a RecyclerView, nothing is added and this view stays empty.
        if(view instanceof RecyclerView){
            ((RecyclerView) view).setLayoutManager(new GridLayoutManager(context, 5));
            ((RecyclerView) view).setAdapter(new CategoryGridViewAdapter(categoryList));
            addView(view);
        }
    }

    class CategoryGridViewAdapter extends RecyclerView.Adapter<CategoryGridViewHolder>{

        private List<CategoryList> categoryListList;

        public CategoryGridViewAdapter( List<CategoryList> categoryListList) {
            this.categoryListList = categoryListList;
        }

        @Override
        public CategoryGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_category_item, null);
            return new CategoryGridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryGridViewHolder holder, int position) {
            CategoryList categoryList  = categoryListList.get(position);
            ImgLoader.load(context, categoryList.getImageUrl(), holder.mIvCat);
            holder.mTvCatName.setText(categoryList.getCategoryName());
            // The tag is rewritten on every bind, so a recycled holder's click always refers to
            // the category at its current position.
            holder.mIvCat.setTag(categoryList);
        }

        @Override
        public int getItemCount() {
            return categoryListList.size();
        }
    }
    class CategoryGridViewHolder extends RecyclerView.ViewHolder{
        ImageView mIvCat;
        TextView mTvCatName;

        public CategoryGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onViewClicked() {
            CategoryList categoryList = (CategoryList) mIvCat.getTag();
            String categoryId = categoryList.getCategoryId();
            // Records an event named by the category id, with no attributes and a value of 0,
            // through the Umeng analytics agent.
            MobclickAgent.onEventValue(getContext(), categoryId, new HashMap<String,String>(), 0);
            Intent intent = new Intent(context, CategoryActivity.class);
            intent.putExtra("data", categoryList);
            // The CategoryList itself goes in the "data" extra, and the result returns to the
            // hosting Activity under request code 1006.
            context.startActivityForResult(intent, 1006);
        }
    }
}
