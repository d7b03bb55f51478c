/*
 * Holds a CarFragment and its list of CarGoods and hands them out, along with a new CarBiz and a
 * CarAdapter built over the same list, to the factory classes that call these provide methods. The
 * list is kept by reference, so the adapter and every caller of provideDataList share one set of
 * entries.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import android.app.Activity;

import com.tornerio.pelvelix.adapter.CarAdapter;
import com.tornerio.pelvelix.fragments.CarFragment;
import com.pelvelix.business.CarBiz;
import com.pelvelix.entity.CarGoods;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class CarFragmentModule {
    private CarFragment mCarFragment;
    /**
     * Raw type, but the constructor accepts only ArrayList<CarGoods>, and provideDataList returns
     * it under that type.
     */
    private final ArrayList mDataList;

    public CarFragmentModule(CarFragment carFragment,ArrayList<CarGoods> data) {
        mCarFragment = carFragment;
        mDataList = data;
    }

    @Singleton
    public CarBiz provideCarBiz() {
        return new CarBiz();
    }

    public Activity provideActivity() {
        // Returns null while the fragment is not attached to an activity, and the matching factory
        // turns that null into a NullPointerException.
        return this.mCarFragment.getActivity();
    }

    @Singleton
    public CarFragment provideCarFragment() {
        return mCarFragment;
    }

    @Singleton
    public ArrayList<CarGoods> provideDataList() {
        return mDataList;
    }

    @Singleton
    public CarAdapter provideCarAdapter(){
        // Each call builds a new adapter, but every adapter wraps the same list, so changing the
        // list affects all of them.
        return new CarAdapter(mDataList,mCarFragment);
    }

}
