/*
 * Lists category names as radio buttons, one per CategoryNameList, and takes each button's checked
 * state from the item's isChecked flag. A click reads the bound item from the button's tag and
 * passes it to the OnCategoryNameListener. The adapter never changes checked flags itself, so
 * whoever handles the click has to update them and refresh the list for the selection to change.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity.categoryData.CategoryNameList;

import java.util.List;

public class CategoryNameAdapter  extends RecyclerView.Adapter{

    private List<CategoryNameList> categoryResult;
    private BaseActivity activity;
    private OnCategoryNameListener onCategoryNameListener;

    public void setOnCategoryNameListener(OnCategoryNameListener onCategoryNameListener) {
        this.onCategoryNameListener = onCategoryNameListener;
    }

    public CategoryNameAdapter(BaseActivity activity, List<CategoryNameList> categoryResult) {
        this.activity = activity;
        this.categoryResult = categoryResult;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent means the root layout_ attributes of the row layout are dropped.
        return new CategoryNameHolder(LayoutInflater.from(activity).inflate(R.layout.item_category_name_rcy, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryNameHolder categoryNameHolder = (CategoryNameHolder) viewHolder;
        CategoryNameList categoryNameList = categoryResult.get(position);
        categoryNameHolder.rbName.setText(categoryNameList.getCategoryName());
        // The item is stored as the tag so the click handler gets the row's current data after
        // recycling.
        categoryNameHolder.rbName.setTag(categoryNameList);
        // setChecked runs on every bind so that a recycled button does not keep another row's
        // checked state.
        categoryNameHolder.rbName.setChecked(categoryNameList.isChecked());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return categoryResult == null ? 0 : categoryResult.size();
    }

    class CategoryNameHolder extends RecyclerView.ViewHolder {
        RadioButton rbName;

        public CategoryNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onViewClicked() {
            CategoryNameList categoryNameList = (CategoryNameList) rbName.getTag();
            if (onCategoryNameListener != null) {
                onCategoryNameListener.onClick(categoryNameList);
            }
        }
    }

    public interface OnCategoryNameListener {
        void onClick(CategoryNameList nameList);
    }
}
