/*
 * Lists places from AMap's REST place service and turns a tapped place into a delivery address.
 * loadData (places around a point) and search (a keyword in a city) both send under REQ_PLACES.
 * onRequestSuccess uses each answer to replace mPois in full. A tap keeps the place in mPicked and
 * sends a REQ_STORE range check to the shop. That answer builds the AddressArea from the store and
 * mPicked's name. onAreaPicked then hands the area on and finishes the host activity.
 */
package com.tornerio.pelvelix.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.SearchPoiActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.pelvelix.baselib.fragment.BaseFragment;
import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.entity.AddressArea;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.GaoDeAddress;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址点列表：the places around a point (SelectPoiActivity's map centre) or found by a keyword in a
 * city (SearchPoiActivity), from AMap's place service as the address screens ask it. A tap asks the
 * shop which store serves the place, and hands place and store over as an AddressArea: as
 * SearchPoiActivity's result ("addressArea"), else posted as event 48, the way SelectPoiActivity
 * hands on a searched one.
 */
public class PoiListFragment extends BaseFragment {

    /**
     * Codes above 0xff00 come back from LegacyHttpUtils unparsed, with the raw answer.
     */
    private static final int REQ_PLACES = 0xff01;
    /**
     * This code is in the same unparsed range as REQ_PLACES; onRequestSuccess tells the two
     * answers apart by their code.
     */
    private static final int REQ_STORE = 0xff02;

    /**
     * Set in onViewCreate; each places answer refreshes its adapter, so answers need the view to
     * exist.
     */
    RecyclerView mRcvPoi;

    /**
     * Backs PoiAdapter. Each places answer replaces the whole list, so a search result drops the
     * nearby list.
     */
    private final List<GaoDeAddress.PoisBean> mPois = new ArrayList<>();
    /**
     * The place whose store lookup is pending. A second tap before the answer overwrites it, and
     * the address then takes the later place's name.
     */
    private GaoDeAddress.PoisBean mPicked;

    /**
     * @param point the centre to list places around; null lists nothing until loadData
     * @param from  the caller's tag, copied onto the AddressArea when it is SelectAddressActivity
     */
    public static PoiListFragment newInstance(LatLonPoint point, String from) {
        PoiListFragment fragment = new PoiListFragment();
        Bundle args = new Bundle();
        args.putParcelable("point", point);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poi_list;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View v) {
        mRcvPoi = (RecyclerView) v.findViewById(R.id.rcv_poi);
        mRcvPoi.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvPoi.setAdapter(new PoiAdapter());
        LatLonPoint point = getArguments().getParcelable("point");
        if (point != null) {
            loadData(point);
        }
    }

    /**
     * Reads the point's coordinates straight away, so point must not be null here.
     */
    public void loadData(LatLonPoint point) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_AMAP_API_KEY");
        params.put("location", point.getLatitude() + "," + point.getLongitude());
        params.put("radius", "100");
        params.put("offset", "24");
        LegacyHttpUtils.requestWithBase(REQ_PLACES, "http://restapi.amap.com/v3/place/around", params, this);
    }

    /**
     * Answers take the same path as loadData, so whichever request answers last fills the list.
     */
    public void search(String city, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_AMAP_API_KEY");
        params.put("keywords", keyword);
        params.put("city", city);
        LegacyHttpUtils.requestWithBase(REQ_PLACES, "http://restapi.amap.com/v3/place/text", params, this);
    }

    private void onPoiClick(GaoDeAddress.PoisBean poi) {
        mPicked = poi;
        showLoading("正在查询配送门店...");
        HashMap<String, String> params = new HashMap<>();
        // The place's location goes to the shop exactly as AMap returned it.
        params.put("center", poi.getLocation());
        LegacyHttpUtils.requestWithBase(REQ_STORE, "/app/location/open/isInRange.do", params, this);
    }

    @Override
    protected void onRequestSuccess(Result result) {
        switch (result.getRequestCode()) {
            case REQ_PLACES:
                GaoDeAddress places = JsonUtils.fromJson(result.getResponse(), GaoDeAddress.class);
                mPois.clear();
                // A null pois list just leaves the list empty instead of failing.
                if (places.getPois() != null) {
                    mPois.addAll(places.getPois());
                }
                // One full refresh, since the whole list may have changed.
                mRcvPoi.getAdapter().notifyDataSetChanged();
                break;
            case REQ_STORE:
                IsInRangeResult.ResultBean store = JsonUtils.fromJson(result.getResponse(), IsInRangeResult.class).getResult();
                // No store, or an empty store id, means the place is outside delivery; the screen
                // stays open so another place can be tapped.
                if (store == null || TextUtils.isEmpty(store.getStoreId())) {
                    snack("该地址暂不在配送范围内，换个地址试试吧~");
                } else {
                    AddressArea area = new AddressArea();
                    area.setAddNo(store.getStoreId());
                    area.setBranchName(store.getName());
                    // Only the place's name becomes the address; its location is not copied onto
                    // the area.
                    area.setAddress(mPicked.getName());
                    onAreaPicked(area);
                }
                break;
        }
    }

    private void onAreaPicked(AddressArea area) {
        FragmentActivity activity = getActivity();
        // Only SearchPoiActivity gets an activity result; any other host passes the pick on
        // through event 48.
        if (activity instanceof SearchPoiActivity) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("addressArea", area));
        } else {
            String from = getArguments().getString("from");
            // from is copied only when it names SelectAddressActivity, so receivers of event 48
            // can tell those picks apart.
            if (SelectAddressActivity.class.getSimpleName().equals(from)) {
                area.setFrom(from);
            }
            postRXEvent(48, area);
        }
        // The host activity is closed on both paths.
        activity.finish();
    }

    class PoiAdapter extends RecyclerView.Adapter<PoiHolder> {

        @Override
        public PoiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PoiHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi, parent, false));
        }

        @Override
        public void onBindViewHolder(PoiHolder holder, int position) {
            // The click listener captures the place at this position, so each rebind sets a new
            // listener for the place now shown.
            final GaoDeAddress.PoisBean poi = mPois.get(position);
            holder.mTvName.setText(poi.getName());
            holder.mTvAddress.setText(poi.getMyAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPoiClick(poi);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPois.size();
        }
    }

    static class PoiHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvAddress;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        PoiHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_poi_name);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_poi_address);
        }
    }
}
