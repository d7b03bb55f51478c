/*
 * Declares a @PerActivity component with one method that performs member injection into
 * PointActivity.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.PointActivity;
import com.tornerio.pelvelix.dependence.scopes.PerActivity;

@PerActivity
public interface PointActivityComponents {
    void inject(PointActivity pointActivity);
}
