/*
 * Cart screen that titles itself and hosts a CartNewFragment in fragment_content; the fragment is
 * added only on first creation, since a restored instance already brings its fragment back and
 * adding again would stack a second copy.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.fragments.CartNewFragment;

public class ShoppingCartNewActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shopping_cart_new;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("购物车");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, new CartNewFragment()).commit();
        }
    }
}
