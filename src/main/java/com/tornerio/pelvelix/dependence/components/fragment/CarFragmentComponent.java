/*
 * Declares the contract that DaggerCarFragmentComponent implements: member injection into
 * CarFragment plus getters for a CarBiz and a CarAdapter.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.adapter.CarAdapter;
import com.tornerio.pelvelix.fragments.CarFragment;
import com.pelvelix.business.CarBiz;

import javax.inject.Singleton;

@Singleton
public interface CarFragmentComponent {
    void inject(CarFragment carFragment);

    CarBiz getCarBiz();
    CarAdapter getCarAdapter();
}
