/*
 * Declares a @PerActivity-scoped component whose only job is member injection into LoginActivity;
 * it exposes no getters.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.dependence.scopes.PerActivity;

@PerActivity
public interface LoginActivityComponent {
    //    注入LoginActivity对象
    void inject(LoginActivity loginActivity);
}
