/*
 * Shows a consult list as a single ConsultList1Fragment inside fl_content, with a CategoryBarView
 * whose click callbacks the activity accepts but ignores. The fragment is created on first launch
 * and looked up again after re-creation, so fragment1 always refers to the one instance in the
 * container.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.fragments.ConsultList1Fragment;
import com.tornerio.pelvelix.view.CategoryBarView;

public class ConsultActivity extends BaseActivity implements CategoryBarView.OnLLClickListener {
    private ConsultList1Fragment fragment1;
    CategoryBarView categoryBarView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置默认fragment
        if (savedInstanceState != null) {
            // The fragment manager has already restored the fragment, so it is only looked up.
            // Adding a new one here would stack a second list in the container.
            fragment1 = (ConsultList1Fragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
            return;
        }
        fragment1 = new ConsultList1Fragment();
        // The default list fragment is placed into fl_content once, when the activity is first created.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, fragment1).commit();
    }

    @Override
    protected int getTitleLayoutId() {
        // Returns 0 in place of a title layout id; what that does is decided by BaseActivity.
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void onAllClick() {

    }

    @Override
    public void onListClick() {

    }

    @Override
    public void onCategoryClick() {

    }


}
