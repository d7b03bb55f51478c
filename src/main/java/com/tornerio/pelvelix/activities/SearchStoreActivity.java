/*
 * Searches stores by keyword. Each change to the keyword field, or a press of the search button,
 * fetches the full store list with request code 256, and onRequestSuccess filters it on the
 * device. The response is nested by city, area and store; each store whose name or address
 * contains the trimmed keyword is appended to mDataList, and the recycler view's adapter is then
 * notified. Clearing the field, by typing or with its clear button, empties the list.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.dependence.components.activity.DaggerSearchStoreComponent;
import com.tornerio.pelvelix.dependence.components.activity.SearchStoreComponent;
import com.tornerio.pelvelix.dependence.modules.activity.SearchStoreModule;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.view.ClearEditText;
import com.pelvelix.baselib.activity.BaseFreshableListActivity;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.AreaWithCity;
import com.pelvelix.entity.AreaWithStore;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.StoreInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchStoreActivity extends BaseFreshableListActivity implements ClearEditText.OnClearClickListener {

    private SearchStoreComponent mComponent;

    ClearEditText mEtKeyWord;
    TextView mBtnSearch;
    TextView mTvNoData;

    /**
     * This list is passed to SearchStoreModule in onInject, so it is only cleared and refilled in
     * place and never reassigned.
     */
    private ArrayList<StoreInfo> mDataList = new ArrayList<>();
    private List<AreaWithCity> areaWithCities;

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected void onFirstPage(Result result) {
        if (mDataList!=null){
            mDataList.clear();
        }
        List<StoreInfo> storeInfoList = (List<StoreInfo>) result.getObj();
        // A missing or empty store list shows the no-results hint and redraws the now-cleared
        // list; otherwise only the no-data view is hidden.
        if (storeInfoList == null || storeInfoList.size() == 0) {
            snack("没有相关信息，换个关键词试试吧！~");
            mRcView.getAdapter().notifyDataSetChanged();
        } else {
            hideNoData();
        }
    }

    @Override
    protected void onInject() {
        // Both initRcView and dataGetter read mComponent, so they rely on this having run first.
        mComponent = DaggerSearchStoreComponent.builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .searchStoreModule(new SearchStoreModule(this,mDataList))
                .build();
        mComponent.inject(this);
    }

    @Override
    protected void onActivityCreate() {
        super.onActivityCreate();
        mEtKeyWord.setHint("请输入店铺名");
        mTvNoData.setText("");
        mEtKeyWord.setOnClearListener(this);
    }

    /**
     * An explicit search: a blank or whitespace-only keyword only shows a prompt; otherwise a
     * loading indicator is shown and page 1 is requested.
     */
    void searchBtn() {
        if (TextUtils.isEmpty(mEtKeyWord.getText().toString().trim())) {
            snack("请输入要搜索的关键词");
        } else {
            showLoading("全力搜索中...");
            getData(1);
        }
    }

    @Override
    public void onRequestSuccess(Result result) {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case 256:
                // The response is a list of cities, each holding areas, each holding stores; the
                // stores from all of them are merged into one flat result.
                areaWithCities = (List<AreaWithCity>) result.getObj();
                if (mDataList != null && mDataList.size()>0) {
                    mDataList.clear();
                }
                if (areaWithCities != null && areaWithCities.size() > 0) {
                    for (int i = 0; i < areaWithCities.size(); i++) {
                        ArrayList<AreaWithStore> areaWithStores = areaWithCities.get(i).getAreasList();
                        if (areaWithStores != null && areaWithStores.size() > 0) {
                            for (int j = 0; j < areaWithStores.size(); j++) {
                                List<StoreInfo> storeInfos = areaWithStores.get(j).getStoreList();
                                for (int k = 0; k < storeInfos.size(); k++) {
                                    StoreInfo s = storeInfos.get(k);
                                    String storeNmae = s.getStore_name();
                                    String storeAddress = s.getStoreAddress();
                                    // The keyword is read again for each store when the response
                                    // arrives, so it is the field's current text and not the text
                                    // that started the request. Matching is a case-sensitive
                                    // substring test: "Lake" matches the name "Lakeside Mall" or
                                    // any address containing it, but not "lakeside".
                                    String filter = mEtKeyWord.getText().toString().trim();
                                    if ((!TextUtils.isEmpty(storeAddress) && storeAddress.contains(filter))
                                            || (!TextUtils.isEmpty(storeNmae) && storeNmae.contains(filter))) {
                                        mDataList.add(s);
                                        LogUtils.logInfo(TAG, "s:" + s);
                                    }
                                }
                            }
                        }
                    }

                    // The emptiness check runs only after every city has been scanned, so the hint
                    // appears at most once per response.
                    if (mDataList != null && mDataList.size() == 0) {
                        snack("没有相关信息，换个关键词试试吧！~");
                    }
                    mRcView.getAdapter().notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Called by the text watcher on every edit. A non-blank keyword fetches page 1 without a
     * loading indicator, and a blank one empties the results at once.
     */
    void searchByKey() {
        if (!TextUtils.isEmpty(mEtKeyWord.getText().toString().trim())) {
            getData(1);
        } else {
            if (mDataList != null) {
                mDataList.clear();
                mRcView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void dataGetter(int page) {
        if (!TextUtils.isEmpty(mEtKeyWord.getText().toString().trim())) {
            // The page number is ignored and no keyword is sent: the whole store list is requested
            // with code 256, and the filtering happens in onRequestSuccess.
            mComponent.getSearchOtherBiz().getStoreList(256, null, this, this);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getRCViewLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initRcView(RecyclerView rc_view) {
        rc_view.setAdapter(mComponent.getSearchStoreAdapter());
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_search_bar;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_other;
    }

    /**
     * Clear-button callback from ClearEditText, registered in onActivityCreate; it empties the
     * results the same way a blank keyword does.
     */
    @Override
    public void onEditTextClear() {
        if (mDataList != null) {
            mDataList.clear();
            mRcView.getAdapter().notifyDataSetChanged();
        }
    }
}
