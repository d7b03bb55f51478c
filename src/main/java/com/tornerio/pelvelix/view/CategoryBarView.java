/*
 * Renders a category header bar with a banner image, a category title, a row of tap targets and a
 * container, llView, for a sort or filter panel. The constructor inflates the bar into itself,
 * binds fields and click handlers through CategoryBarView$$ViewBinder, then loads a placeholder
 * drawable into the banner. Taps on all, category and list go to an OnLLClickListener. Taps on
 * sort and screen put a new SortScreenView into llView, and the back icon finishes the hosting
 * Activity.
 */
package com.tornerio.pelvelix.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;

public class CategoryBarView extends LinearLayout {


    /**
     * This container is emptied and refilled with a fresh SortScreenView on each sort or screen
     * tap, and getLLView also hands it out.
     */
    LinearLayout llView;
    ImageView ivBananr;
    LinearLayout llCategoryView;
    TextView tvCategoryName;

    private Context context;
    private OnLLClickListener onLLClickListener;

    public void setOnLLClickListener(OnLLClickListener onLLClickListener) {
        this.onLLClickListener = onLLClickListener;
    }

    public CategoryBarView(Context context) {
        this(context, null);
    }

    public CategoryBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_bar, this);
        ButterKnife.bind(this, view);
        ImgLoader.loadResId(context,R.drawable.img_nosh,ivBananr);
    }

    public void updateCategoryName(String categoryName){
        // A null or empty name leaves the current title unchanged.
        if(!TextUtils.isEmpty(categoryName)){
            tvCategoryName.setText(categoryName);
        }
    }

    public LinearLayout getLLView(){
        return llView;
    }

    public LinearLayout getLLCategoryView(){
        return llCategoryView;
    }


    public void onLLViewClicked(View view) {
        SortScreenView screenView;
        switch (view.getId()) {
            case R.id.ll_category:
                // Forwarded taps do nothing when no listener is set.
                if (onLLClickListener != null) {
                    onLLClickListener.onCategoryClick();
                }
                break;
            case R.id.ll_all:
                if (onLLClickListener != null) {
                    onLLClickListener.onAllClick();
                }
                break;
            case R.id.ll_sort:
                // Sort and screen each rebuild the panel. Tapping sort twice discards the first
                // SortScreenView and adds a new one with the same label.
                llView.removeAllViews();
                screenView = new SortScreenView(getContext(),"智能排序");
                llView.addView(screenView);
                break;
            case R.id.ll_screen:
                llView.removeAllViews();
                screenView = new SortScreenView(getContext(),"全部");
                llView.addView(screenView);
                break;
            case R.id.ll_sort_list:
                if (onLLClickListener != null) {
                    onLLClickListener.onListClick();
                }
                break;
        }
    }
    public void onIvViewClicked(View view) {
        // The back icon casts the context to Activity and finishes it, so the bar must be created
        // with an Activity context.
        switch (view.getId()) {
            case R.id.iv_back:
                ((Activity)context).finish();
                break;
        }
    }


    public interface OnLLClickListener {
        void onAllClick();
        void onCategoryClick();

        void onListClick();
    }


}
