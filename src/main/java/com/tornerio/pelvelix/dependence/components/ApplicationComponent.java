/*
 * Declares one method that takes a UIApplicationLike to inject and returns a UIApplicationLike.
 */
package com.tornerio.pelvelix.dependence.components;

import com.tornerio.pelvelix.tinker.UIApplicationLike;

public interface ApplicationComponent {

    UIApplicationLike injectApplication(UIApplicationLike application);

}
