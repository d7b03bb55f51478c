/*
 * Lets the user pick a store and returns it to the calling activity. On creation the listeners are
 * wired and the search presenter is asked for every store. Its callbacks fill the city and area
 * selector, plus a RecyclerView whose adapter is built over mStoreList. Later city, area and
 * keyword results refill that same list and notify the adapter. A checkbox with an indicator image
 * shows or hides the selector. Typing in the search field unchecks it and queries again. Tapping a
 * store saves its id, sets a RESULT_OK result carrying the store, and finishes.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.SelectStoreAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.parts.IIsInRangeViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IStoreSearchViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IIsInRangeView;
import com.tornerio.pelvelix.iviews.parts.IStoreSearchView;
import com.tornerio.pelvelix.view.StoreSelectView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity4_0.AllStoreResult;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectStoreActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IIsInRangeView, IStoreSearchView, StoreSelectView.OnAreaSelectListener, StoreSelectView.OnCitySelectedListener {
    RecyclerView mRcv;
    EditText mEtKey;
    StoreSelectView mCitySelectView;
    CheckBox mCheckBox;
    ImageView mIvIndicator;
    TextView mTvCancle;
    @FieldMarker
    IIsInRangeViewPresenter isInRangeViewPresenter;
    ImageView mIvSearchDelete;
    @FieldMarker
    private IStoreSearchViewPresenter storeSearchViewPresenter;
    /**
     * The adapter is constructed over this instance, and every result callback refills it in place
     * with clear and addAll before notifying the adapter.
     */
    private List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> mStoreList = new ArrayList<>();

    @Override
    protected int getTitleLayoutId() {
        return R.layout.title_bar_select_store;
    }

    /**
     * Returns 90 dp converted to pixels for this screen by DensityUtil.
     */
    @Override
    protected int getStatusBarHeight() {
        return DensityUtil.dip2px(this, 90);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("选择店铺");
        setUmengName("选择店铺");
        initView();
        getData();
    }

    /**
     * Clearing the field fires the text watcher with an empty keyword. That reloads all stores and
     * hides both the clear icon and the action label.
     */
    void onSearchDelete() {
        mEtKey.setText("");
    }

    private void initView() {
        mCitySelectView.setOnCitySelectedListener(this);
        mCitySelectView.setOnAreaSelectListener(this);
        // Enter or the IME send action submits the search. The handler returns true in both cases,
        // so the key is consumed even when nothing is queried.
        mEtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    //店铺列表为空时先获取店铺列表，否则按关键字查询
                    String keyWord = mEtKey.getText().toString().trim();
                    // An empty list means no stores have been loaded yet, so submitting repeats
                    // the full load instead of searching. A blank keyword with a loaded list does
                    // nothing.
                    if (mStoreList == null || mStoreList.size() == 0) {
                        getData();
                    } else if (!TextUtils.isEmpty(keyWord)) {
                        storeSearchViewPresenter.getStoreListByKeyWord(keyWord);
                    }
                    return true;
                }
                return false;
            }
        });

        mEtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This setChecked runs while the checkbox listener is attached, so
                // onCheckedChanged hides the selector; any edit to the text therefore closes it.
                mCheckBox.setChecked(false);
                String keyWord = mEtKey.getText().toString().trim();
                // The else branch overrides this VISIBLE, so the label stays visible only for a
                // non-empty keyword. Example: typing "a" searches for "a" and shows the label and
                // clear icon; deleting back to "" requests all stores and hides both.
                mTvCancle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(keyWord)) {
                    storeSearchViewPresenter.getStoreListByKeyWord(keyWord);
                    mTvCancle.setVisibility(View.VISIBLE);
                    mTvCancle.setText("搜索");
                    mIvSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    storeSearchViewPresenter.queryAllAreaStores();
                    mTvCancle.setVisibility(View.GONE);
                    mIvSearchDelete.setVisibility(View.GONE);
                }
            }
        });

        // From this point, checking or unchecking swaps the indicator image and shows or hides the
        // selector through onCheckedChanged.
        mCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Has the same effect as onSearchDelete: the empty text makes the watcher reload all stores.
     */
    void onSelectCancle() {
        mEtKey.setText("");
    }

    /**
     * The listener is detached while unchecking so onCheckedChanged does not run. This method
     * instead sets the plain indicator and hides the selector itself, then reattaches the
     * listener.
     */
    void onSelectorClick() {
        mCitySelectView.hide();
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(false);
        mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box));
        mCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * The indicator image and the checkbox are separate views. A tap on the image is replayed as a
     * checkbox click, which toggles it and runs onCheckedChanged.
     */
    void onCheckBoxClick() {
        mCheckBox.performClick();
    }

    /**
     * The outcome comes back through onAllStoreListGet or getStoreListFail.
     */
    private void getData() {
        storeSearchViewPresenter.queryAllAreaStores();
    }

    @Override
    public void onSearchFail(AllStoreResult result) {
        toast(result.getMsg());
    }

    /**
     * Handles a full load. It clears the loading and failure views, gives the selector its city
     * list and city-to-area map, and rebuilds the store list with a fresh adapter. It then
     * preselects the cached location's city.
     */
    @Override
    public void onAllStoreListGet(List<String> cityList, HashMap<String, List<String>> areaMap, HashMap<String, List<AllStoreResult.ResultBean.AreasListBean.StoreListBean>> cityStoreMap, List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList) {
        dismissLoading();
        setLoadFailVisiable(View.GONE);
        mCitySelectView.setCityList(cityList);
        mCitySelectView.setAreaMap(areaMap);

        initViews(storeList);

        //把定位获得的城市设置为默认选中城市
        GaoDeLocationResult locationResult = getCachedLocation();
        // The located city is preselected only when it appears in cityList. A cached city missing
        // from the store data leaves the selector's selection unchanged.
        if (locationResult != null && cityList.contains(locationResult.getCity())) {
            mCitySelectView.setSelectedCity(locationResult.getCity());
        }
    }

    /**
     * Replaces the list with one city's stores; a null list leaves it empty. The list is scrolled
     * back to its top. This method expects the adapter that initViews installs to be present.
     */
    @Override
    public void onCityStoresGet(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList) {
        mStoreList.clear();
        if(storeList != null){
            mStoreList.addAll(storeList);
        }
        mRcv.getAdapter().notifyDataSetChanged();
        mRcv.scrollToPosition(0);
    }

    /**
     * Refills the list in place with keyword results, just as onCityStoresGet does. It notifies
     * only when an adapter exists, since a keyword can be typed before the full load sets one, and
     * it does not scroll.
     */
    @Override
    public void onSearchByKeyResultGet(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList) {
        mStoreList.clear();
        if (storeList != null) {
            mStoreList.addAll(storeList);
        }
        if (mRcv.getAdapter() != null) {
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Hides the loading indicator and shows the failure view. Reloading from that view goes
     * through onReloadTvClick.
     */
    @Override
    public void getStoreListFail() {
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);
    }

    /**
     * Runs on every full load, so each load installs a new LinearLayoutManager and a new adapter
     * over the same mStoreList.
     */
    private void initViews(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList) {
        mStoreList.clear();
        mStoreList.addAll(storeList);

        mRcv.setLayoutManager(new LinearLayoutManager(this));
        SelectStoreAdapter adapter = new SelectStoreAdapter(mStoreList);
        adapter.setOnItemClickListener(new SelectStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AllStoreResult.ResultBean.AreasListBean.StoreListBean store) {
                // The store id is saved with saveToSP under "storeId". The store itself is
                // serialized into a Bundle under "data", and that Bundle is put in the extra
                // "data". A caller must read the Bundle first and then its "data" entry.
                saveToSP("storeId", store.getStore_id());
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", store);
                i.putExtra("data", bundle);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        mRcv.setAdapter(adapter);
    }

    /**
     * Choosing an area closes the selector and unchecks the box without running onCheckedChanged,
     * because the listener is detached around setChecked. It then labels the checkbox with the
     * area and requests that area's stores.
     */
    @Override
    public void onAreaSelect(String area) {
        mCheckBox.setOnCheckedChangeListener(null);
        mCitySelectView.hide();
        mCheckBox.setChecked(false);
        mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box));
        mCheckBox.setOnCheckedChangeListener(this);
        mCheckBox.setText(area);

        storeSearchViewPresenter.getStoreListByArea(area);
    }

    /**
     * Shows the loading indicator before repeating the full load from the failure view.
     */
    @Override
    public void onReloadTvClick() {
        showLoading();
        getData();
    }

    /**
     * Checked shows the selected indicator and opens the selector. Unchecked restores the plain
     * indicator and hides the selector.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box_selected));
            mCitySelectView.show();
        } else {
            mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box));
            mCitySelectView.hide();
        }
    }

    /**
     * Empty city names are ignored. Otherwise the checkbox shows the city name and the presenter
     * is asked for that city's stores.
     */
    @Override
    public void onCitySelected(String city) {
        if (!TextUtils.isEmpty(city)) {
            mCheckBox.setText(city);
            storeSearchViewPresenter.getStoreListByCity(city);
        }
    }

    @Override
    public void onInRangeStoreInfoGet(IsInRangeResult.ResultBean store) {

    }
}
