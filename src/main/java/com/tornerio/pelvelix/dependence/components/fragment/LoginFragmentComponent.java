/*
 * Declares the contract DaggerLoginFragmentComponent fulfils: inject LoginFragment and return one
 * cached UserBiz per component instance.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.fragments.LoginFragment;
import com.pelvelix.business.UserBiz;

import javax.inject.Singleton;

@Singleton
public interface LoginFragmentComponent {
    //    注入LoginFragment对象
    void inject(LoginFragment loginFragment);

    //    获取UserBiz对象
    UserBiz getUserBiz();
}
