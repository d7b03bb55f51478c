/*
 * Shows the results of a keyword search over one of two service lists, chosen by an integer tag
 * from the launching intent, in a vertical RecyclerView with an empty-state panel.
 * onActivityCreated reads key and tag, requests data and sets up the clicks. The presenter then
 * calls back ConsultationResult or FreSserviceResult, and each one dismisses the loading indicator
 * and either installs a fresh SearchServiceAdapter or shows the empty panel. The search button
 * repeats the request with the typed text. Every request needs a storeId in preferences; without
 * one, the user is sent to address management instead.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.SearchServiceAdapter;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.iviews.activity.ISearchServiceResultActivity;
import com.tornerio.pelvelix.presenters.activity.ISearchServiceActivityPresenter;
import com.pelvelix.entity4_0.SearchConsultEntity;
import com.pelvelix.entity4_0.SearchFreeServiceEntity;

import java.util.List;

public class SearchServiceResultActivity extends BaseActivity implements View.OnClickListener, ISearchServiceResultActivity {
    ISearchServiceActivityPresenter searchServiceActivityPresenter;
    RelativeLayout rlBack;
    EditText etSearchKey;
    LinearLayout llKeyWords;
    RelativeLayout rlRight;
    RecyclerView rcyResult;
    RelativeLayout rl_empty;

    /**
     * Keyword from the intent. getData falls back to it when given an empty string, and typed text
     * never replaces it.
     */
    private String key;
    /**
     * Stays 0 when the intent lacks the extra, and is passed unchanged to the presenter.
     */
    private int tag;

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_search_activity_title_bar;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_service_result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUmengName("搜索结果(免费服务或便民咨询)页");
        final Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
            tag = intent.getIntExtra("tag", 0);
        }
        getData();
        initView();
    }

    /**
     * An empty argument falls back to the intent keyword, e.g. getData("") searches for key. A new
     * presenter is built on every call.
     */
    private void getData(final String key) {
        final String key1 = TextUtils.isEmpty(key) ? this.key : key;
        searchServiceActivityPresenter = new ISearchServiceActivityPresenter(this);
        String storeId = readFromSP("storeId");
        if (TextUtils.isEmpty(storeId)) {
            toast("获取收货信息失败，请先设置默认地址");
            startActivity(new Intent(this, AddressManagerActivity.class));
        } else {
            showLoading();
            searchServiceActivityPresenter.getData(tag, storeId, key1);
        }
    }

    private void getData() {
        getData("");
    }

    private void initView() {
        rlBack.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        rcyResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void ConsultationResult(final List<SearchConsultEntity.ResultBean> data) {
        dismissLoading();
        if (data != null && data.size() > 0) {
            rl_empty.setVisibility(View.GONE);
            rcyResult.setVisibility(View.VISIBLE);
            // Uses mode 2 with the consultation list, whereas FreSserviceResult uses mode 1. Each
            // result replaces the adapter rather than appending to it.
            rcyResult.setAdapter(new SearchServiceAdapter(this, 2, data));
        } else {
            rcyResult.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FreSserviceResult(final List<SearchFreeServiceEntity.ResultBean> data) {
        dismissLoading();
        if (data != null && data.size() > 0) {
            rl_empty.setVisibility(View.GONE);
            rcyResult.setVisibility(View.VISIBLE);
            rcyResult.setAdapter(new SearchServiceAdapter(data, this, 1));
        } else {
            rcyResult.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                // Blank text shows a toast and sends no request.
                if (!TextUtils.isEmpty(etSearchKey.getText().toString()))
                    getData(etSearchKey.getText().toString());
                else
                    ToastHelper.show(this, "请输入有效关键字");
                break;
        }
    }
}
