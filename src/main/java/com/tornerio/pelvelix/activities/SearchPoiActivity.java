package com.tornerio.pelvelix.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.fragments.PoiListFragment;
import com.pelvelix.baselib.activity.BaseActivity;

/**
 * 搜索地址：SelectPoiActivity.onSearchPoi starts it with the located city's code ("cityCode", null
 * before the first fix). A keyword lists that city's places; the one picked comes back as the
 * "addressArea" extra of an OK result (PoiListFragment).
 */
public class SearchPoiActivity extends BaseActivity {

    EditText mEtKeyword;

    private PoiListFragment mPoiList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_poi;
    }

    @Override
    protected void onActivityCreate() {
        setTitle("搜索地址");
        mEtKeyword = (EditText) findViewById(R.id.et_poi_keyword);
        findViewById(R.id.btn_poi_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch();
            }
        });
        mPoiList = (PoiListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mPoiList == null) {
            mPoiList = PoiListFragment.newInstance(null, null);
            getSupportFragmentManager().beginTransaction().add(R.id.container, mPoiList).commit();
        }
    }

    void onSearch() {
        String keyword = mEtKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            snack("请输入要搜索的地址");
        } else {
            mPoiList.search(getIntent().getStringExtra("cityCode"), keyword);
        }
    }
}
