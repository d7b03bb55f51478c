package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.fragments.ShoppingCartEditFragment;

public class EditShoppingCartActivity extends BaseActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_shopping_cart;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("编辑购物车");
        // A new ShoppingCartEditFragment is placed into fl_container only when the activity is
        // first created; on re-creation the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new ShoppingCartEditFragment()).commit();
        }
    }
}
