/*
 * Requests page 1 once base setup finishes; subclasses supply the actual loading through getData.
 */
package com.tornerio.pelvelix.base.activity;

import android.os.Bundle;

public abstract class BaseCategoryActivity extends BaseActivity {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData(1);
    }

    public abstract void getData(int nextPageNum);

}
