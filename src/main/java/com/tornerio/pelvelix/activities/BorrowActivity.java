/*
 * Hosts one BorrowList1Fragment in the fl_content container and has no title area. The
 * category-bar click callbacks do nothing.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.fragments.BorrowList1Fragment;
import com.tornerio.pelvelix.view.CategoryBarView;

public class BorrowActivity extends BaseActivity implements CategoryBarView.OnLLClickListener {
    CategoryBarView categoryBarView;
    private BorrowList1Fragment fragment1;


    @Override
    protected int getTitleLayoutId() {
        // Returns 0 instead of a layout resource for the title area.
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the activity is recreated, the fragment manager restores the fragment, and this
        // lookup finds it, so no second copy is stacked on top.
        this.fragment1 = (BorrowList1Fragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Puts BorrowList1Fragment into R.id.fl_content of the fragment_borrow layout. A new
        // instance is created only when none is already in the container.
        if (this.fragment1 == null) {
            this.fragment1 = new BorrowList1Fragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, this.fragment1).commit();
        }
    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain both fl_content and cbv_view.
        return R.layout.fragment_borrow;
    }

    @Override
    public void onAllClick() {
    }

    @Override
    public void onCategoryClick() {
    }

    @Override
    public void onListClick() {
    }
}
