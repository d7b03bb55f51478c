/*
 * Declares a singleton-scoped component that injects ResetPwdActivity and exposes a UserBiz
 * getter.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.ResetPwdActivity;
import com.pelvelix.business.UserBiz;

import javax.inject.Singleton;

@Singleton
public interface UserComponent {
    void inject(ResetPwdActivity resetPwdActivity);

    UserBiz getUserBiz();
}
