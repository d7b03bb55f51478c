/*
 * Per-activity Dagger component that declares member injection for the three address screens, for
 * managing, adding and selecting addresses; DaggerAddressManagerActivityComponent implements it.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.AddAddressActivity;
import com.tornerio.pelvelix.activities.AddressManagerActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.dependence.scopes.PerActivity;

@PerActivity
public interface AddressManagerActivityComponent {
    void inject(AddressManagerActivity addressManagerActivity);

    void inject(AddAddressActivity addAddressActivity);

    void inject(SelectAddressActivity selectAddressActivity);
}
